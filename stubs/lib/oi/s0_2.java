// Stand-in: okhttp3.Response under its R8 name, a view of a real Response (field c: its request).
package oi;

import okhttp3.Response;

public final class s0_2 {
    public final Response response;
    public final n0_2 c;

    public s0_2(Response response) {
        this.response = response;
        this.c = new n0_2(response.request());
    }
}
