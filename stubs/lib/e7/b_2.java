// Stand-in: okhttp3.Headers.Builder under its R8 name, handing on to a real builder.
package e7;

import okhttp3.Headers;

public final class b_2 {
    public final Headers.Builder builder;

    public b_2(Headers.Builder builder) {
        this.builder = builder;
    }

    /** Headers.Builder.removeAll(name) */
    public b_2 f(String name) {
        builder.removeAll(name);
        return this;
    }

    /** Headers.Builder.add(name, value) */
    public b_2 a(String name, String value) {
        builder.add(name, value);
        return this;
    }

    /** Headers.Builder.build() */
    public oi.a0_2 d() {
        return new oi.a0_2(builder.build());
    }
}
