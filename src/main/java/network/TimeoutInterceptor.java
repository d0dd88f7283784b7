package network;

import java.util.concurrent.TimeUnit;

import oi.c0_2;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import oi.n0_2;
import oi.s0_2;

/**
 * Gives enhance requests longer timeouts; every other request proceeds with the chain's existing
 * settings.
 */
public final class TimeoutInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        ti.f_2 realInterceptorChain = new ti.f_2(chain);
        n0_2 request = realInterceptorChain.e;
        c0_2 url = request.a;
        Response response;
        if (!kotlin.text.StringsKt.contains(url.b(), "api/enhance/v2", false) && !kotlin.text.StringsKt.contains(url.b(), "api/enhance/v2/pro", false)) {
            response = realInterceptorChain.b(request);
        } else {
            wl.a_2 logger = wl.c_2.a;
            logger.j("LogService");
            logger.a("Update timeout for enhance image");
            // Enhance requests get twice the connect timeout for connecting, reading and writing
            int timeout = realInterceptorChain.f * 2;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Timeouts can only be changed from an application interceptor; registered as a
            // network interceptor, this throws.
            if (realInterceptorChain.d != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
            }
            long duration = timeout;
            ti.f_2 withConnectTimeout = ti.f_2.a(realInterceptorChain, 0, null, null, pi.b_2.b("connectTimeout", duration, unit), 0, 0, 55);
            if (withConnectTimeout.d != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
            }
            // Each copy starts from the previous one, so the read and write steps keep the connect
            // change.
            ti.f_2 withReadTimeout = ti.f_2.a(withConnectTimeout, 0, null, null, 0, pi.b_2.b("readTimeout", duration, unit), 0, 47);
            if (withReadTimeout.d != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
            }
            response = ti.f_2.a(withReadTimeout, 0, null, null, 0, 0, pi.b_2.b("writeTimeout", duration, unit), 31).b(request);
        }
        return response;
    }
}
