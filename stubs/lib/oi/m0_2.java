// Stand-in: okhttp3.Request.Builder under its R8 name, handing on to a real builder.
package oi;

import okhttp3.Request;

public final class m0_2 {
    public final Request.Builder builder;

    /** request.newBuilder() */
    public m0_2(n0_2 request) {
        this.builder = request.request.newBuilder();
    }

    /** Request.Builder.header(name, value) */
    public m0_2 a(String name, String value) {
        builder.header(name, value);
        return this;
    }

    /** Request.Builder.build() */
    public n0_2 b() {
        return new n0_2(builder.build());
    }
}
