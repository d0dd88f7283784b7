// Stand-in: okhttp3.MediaType under the name app/json uses.
package httpbody;

import okhttp3.MediaType;

public final class ContentType {
    public final MediaType mediaType;

    public ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
