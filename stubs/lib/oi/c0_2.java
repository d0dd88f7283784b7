// Stand-in: okhttp3.HttpUrl under its R8 name, a view of a real HttpUrl.
package oi;

import java.net.URL;

import okhttp3.HttpUrl;

public final class c0_2 {
    public final HttpUrl url;

    public c0_2(HttpUrl url) {
        this.url = url;
    }

    /** HttpUrl.url() */
    public URL h() {
        return url.url();
    }

    /** HttpUrl.encodedPath() */
    public String b() {
        return url.encodedPath();
    }
}
