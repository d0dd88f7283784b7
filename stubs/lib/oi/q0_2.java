// Stand-in: okhttp3.RequestBody under its R8 name, holding the real body.
package oi;

import okhttp3.RequestBody;

public final class q0_2 {
    public final RequestBody body;

    public q0_2(RequestBody body) {
        this.body = body;
    }
}
