/*
 * Adds a Bearer Authorization header to requests aimed at the base endpoint when they carry none.
 * If the stored expiry under ACCESS_TOKEN_EXPIRED_AT is more than a minute away, the token read
 * back under ACCESS_TOKEN is reused. Otherwise TokenManager builds a new token, which is attached
 * and written back with its expiry so that later requests can reuse it.
 */
package network;

import android.app.Application;
import android.content.Context;

import auth.AccessToken;

import java.util.Calendar;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import okhttp3.Request;
import oi.s0_2;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;

public final class AuthInterceptor implements Interceptor {
    public final TokenManager tokenProvider;
    public final Context context;

    public AuthInterceptor(TokenManager tokenManager, Application context2) {
        this.tokenProvider = tokenManager;
        this.context = context2;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        ti.f_2 realInterceptorChain = new ti.f_2(chain);
        Request request = realInterceptorChain.e;
        Request.Builder builder = request.newBuilder();
        String authorization = request.headers().get("Authorization");
        // A header the caller set is left untouched, and requests whose URL lacks the
        // base_endpoint string pass through with no header added.
        if (authorization == null || authorization.length() == 0) {
            String url = request.url().url().toString();
            String string = this.context.getString(R.string.base_endpoint);
            // The match is case-sensitive and runs over the full URL text, so the endpoint string
            // may appear anywhere in it.
            if (kotlin.text.StringsKt.contains(url, string, false)) {
                // Fetch a new token when the stored one expires within a minute
                if (com.facebook.appevents.i_2.A(com.facebook.appevents.i_2.w(), "ACCESS_TOKEN_EXPIRED_AT")
                        - Calendar.getInstance().getTimeInMillis() < 60000L) {
                    AccessToken token = this.tokenProvider.getToken();
                    // When no token can be built, the original request is sent without an
                    // Authorization header.
                    if (token == null) {
                        return realInterceptorChain.b(request);
                    }
                    String accessToken = token.token;
                    builder.header("Authorization", "Bearer " + accessToken);
                    com.facebook.appevents.i_2.V(com.facebook.appevents.i_2.w(), "ACCESS_TOKEN", accessToken);
                    MagicCutApplication application = com.facebook.appevents.i_2.w();
                    com.facebook.appevents.i_2.T(token.expiresAt, application, "ACCESS_TOKEN_EXPIRED_AT");
                } else {
                    // With nothing stored, the header becomes "Bearer " with an empty token rather
                    // than being left out.
                    String storedToken = com.facebook.appevents.i_2.E(com.facebook.appevents.i_2.w(), "ACCESS_TOKEN");
                    builder.header("Authorization", "Bearer ".concat(storedToken == null ? "" : storedToken));
                }
            }
        }
        return realInterceptorChain.b(builder.build());
    }
}
