// Stand-in: okhttp3.Request under its R8 name, a view of a real Request (fields a url, b method,
// c headers, d body, e tags); `request` is the real one handed to OkHttp. It stays because
// TokenAuthRequest reads the tags and calls the constructor, both internal in OkHttp 4.12.
package oi;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class n0_2 {
    public final Request request;
    public final HttpUrl a;
    public final String b;
    public final Headers c;
    public final RequestBody d;
    public final Map e;

    public n0_2(Request request) {
        this.request = request;
        this.a = request.url();
        this.b = request.method();
        this.c = request.headers();
        this.d = request.body();
        this.e = request.getTags$okhttp();
    }

    @SuppressWarnings("unchecked")
    public n0_2(HttpUrl url, String method, Headers headers, RequestBody body, Map tags) {
        // Builder.method checks the method and body (a GET with a body throws), which OkHttp's
        // internal Request constructor does not.
        Request.Builder builder = new Request.Builder().url(url).headers(headers)
                .method(method, body);
        for (Object entry : tags.entrySet()) {
            Map.Entry<Class<Object>, Object> tag = (Map.Entry<Class<Object>, Object>) entry;
            builder.tag(tag.getKey(), tag.getValue());
        }
        this.request = builder.build();
        this.a = url;
        this.b = method;
        this.c = headers;
        this.d = body;
        this.e = tags;
    }
}
