/*
 * Lengthens timeouts for image enhancement calls and passes every other request on unchanged. When
 * the encoded path contains api/enhance/v2, the doubled connect timeout is set in turn as the new
 * connect, read and write timeout. Each setting produces a new chain copy, and only the last copy
 * sends the request.
 */
package network;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import okhttp3.Request;
import oi.s0_2;

public final class TimeoutInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        ti.f_2 realInterceptorChain = new ti.f_2(chain);
        Request request = realInterceptorChain.e;
        HttpUrl url = request.url();
        Response response;
        if (!kotlin.text.StringsKt.contains(url.encodedPath(), "api/enhance/v2", false) && !kotlin.text.StringsKt.contains(url.encodedPath(), "api/enhance/v2/pro", false)) {
            response = realInterceptorChain.b(request);
        } else {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("LogService");
            logger.d("Update timeout for enhance image");
            // Enhance requests get twice the connect timeout for connecting, reading and writing
            int timeout = realInterceptorChain.f * 2;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Every derived copy is checked the same way, so a non-null d on any of them throws
            // before the request is sent.
            if (realInterceptorChain.d != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
            }
            // All three timeouts take this one value in milliseconds; for example, a 10000 ms
            // connect timeout gives 20000 ms each. checkDuration rejects negative values.
            long duration = timeout;
            ti.f_2 withConnectTimeout = ti.f_2.a(realInterceptorChain, 0, null, null, okhttp3.internal.Util.checkDuration("connectTimeout", duration, unit), 0, 0, 55);
            if (withConnectTimeout.d != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
            }
            ti.f_2 withReadTimeout = ti.f_2.a(withConnectTimeout, 0, null, null, 0, okhttp3.internal.Util.checkDuration("readTimeout", duration, unit), 0, 47);
            if (withReadTimeout.d != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
            }
            // Only this final copy, carrying all three new timeouts, proceeds with the request.
            response = ti.f_2.a(withReadTimeout, 0, null, null, 0, 0, okhttp3.internal.Util.checkDuration("writeTimeout", duration, unit), 31).b(request);
        }
        return response;
    }
}
