// Stand-in: okhttp3.Request under its R8 name, a view of a real Request (fields a url, b method,
// c headers, d body, e tags); `request` is the real one handed to OkHttp.
package oi;

import java.util.Map;

import okhttp3.Request;

public final class n0_2 {
    public final Request request;
    public final c0_2 a;
    public final String b;
    public final a0_2 c;
    public final q0_2 d;
    public final Map e;

    public n0_2(Request request) {
        this.request = request;
        this.a = new c0_2(request.url());
        this.b = request.method();
        this.c = new a0_2(request.headers());
        this.d = request.body() == null ? null : new q0_2(request.body());
        this.e = request.getTags$okhttp();
    }

    @SuppressWarnings("unchecked")
    public n0_2(c0_2 url, String method, a0_2 headers, q0_2 body, Map tags) {
        Request.Builder builder = new Request.Builder().url(url.url).headers(headers.headers)
                .method(method, body == null ? null : body.body);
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
