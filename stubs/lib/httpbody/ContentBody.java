// Stand-in: the RequestBody of okhttp3.RequestBody.create(MediaType, ByteString) under the name
// app/json uses (the int is the R8 lambda-group index and selects nothing here).
package httpbody;

import java.io.IOException;

import bytes.ByteBlock;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ContentBody extends RequestBody {
    public final ContentType contentType;
    public final ByteBlock content;

    public ContentBody(ContentType contentType, ByteBlock content, int kind) {
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public MediaType contentType() {
        return contentType.mediaType;
    }

    @Override
    public long contentLength() {
        return content.bytes.size();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content.bytes);
    }
}
