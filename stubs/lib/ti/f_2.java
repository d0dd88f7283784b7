// Stand-in: okhttp3.internal.http.RealInterceptorChain under its R8 name, a view of the chain an
// interceptor gets (d: set only in a network interceptor, e: request, f: connect timeout in ms).
package ti;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class f_2 {
    public final Interceptor.Chain chain;
    public final Object d;
    public final Request e;
    public final int f;

    public f_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.d = chain.connection();
        this.e = chain.request();
        this.f = chain.connectTimeoutMillis();
    }

    /** Chain.proceed(request) */
    public Response b(Request request) throws java.io.IOException {
        return chain.proceed(request);
    }

    /**
     * copy$default: the chain with the values whose mask bit is clear (8 connect, 16 read, 32
     * write timeout, in ms) replaced; index, exchange and request always come from the chain.
     */
    public static f_2 a(f_2 from, int index, Object exchange, Request request, int connect, int read, int write, int mask) {
        Interceptor.Chain chain = from.chain;
        if ((mask & 8) == 0) chain = chain.withConnectTimeout(connect, TimeUnit.MILLISECONDS);
        if ((mask & 16) == 0) chain = chain.withReadTimeout(read, TimeUnit.MILLISECONDS);
        if ((mask & 32) == 0) chain = chain.withWriteTimeout(write, TimeUnit.MILLISECONDS);
        return new f_2(chain);
    }
}
