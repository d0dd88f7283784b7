// Stand-in: okhttp3.Headers under its R8 name, a view of real Headers.
package oi;

import okhttp3.Headers;

public final class a0_2 {
    public final Headers headers;

    public a0_2(Headers headers) {
        this.headers = headers;
    }

    /** Headers.get(name) */
    public String b(String name) {
        return headers.get(name);
    }

    /** Headers.newBuilder() */
    public e7.b_2 g() {
        return new e7.b_2(headers.newBuilder());
    }
}
