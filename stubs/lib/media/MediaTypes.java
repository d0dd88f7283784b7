// Stand-in: okhttp3.MediaType.get(String) under the name app/json uses.
package media;

import httpbody.ContentType;
import okhttp3.MediaType;

public final class MediaTypes {
    public static ContentType fromString(String value) {
        return new ContentType(MediaType.get(value));
    }
}
