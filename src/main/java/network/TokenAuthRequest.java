/*
 * Coroutine body that TokenAuthenticator runs for a rejected response. It forces the token store
 * to refresh, gets a new JWT from TokenManager, and saves it with its expiry. It then returns a
 * copy of the failed request carrying the new token, or null when no token could be made. create
 * builds a fresh instance from the captured authenticator and response on each start.
 */
package network;

import auth.AccessToken;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import oi.n0_2;
import okhttp3.RequestBody;
import oi.s0_2;

import ixvelio.app.magiccut.MagicCutApplication;

public final class TokenAuthRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super n0_2>, Object> {
    public final TokenAuthenticator $authenticator;
    public final s0_2 $response;

    /**
     * Arity 2 matches Function2; the continuation is resumed with the body's result.
     */
    public TokenAuthRequest(TokenAuthenticator authenticator, s0_2 response, Continuation continuation) {
        super(2, continuation);
        this.$authenticator = authenticator;
        this.$response = response;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super n0_2> continuation) {
        // Runs a fresh copy made by create, so each start gets its own instance.
        return ((TokenAuthRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new TokenAuthRequest(this.$authenticator, this.$response, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure; the body itself never suspends.
        ResultKt.throwOnFailure(obj);
        TokenAuthenticator authenticator = this.$authenticator;
        // Refreshing before getToken means the JWT expiry is computed from the createdAt the store
        // holds after the refresh.
        authenticator.tokenProvider.tokenStorage.tokenStore.refresh();
        AccessToken token = authenticator.tokenProvider.getToken();
        n0_2 newRequest;
        if (token != null) {
            String accessToken = token.token;
            com.facebook.appevents.i_2.V(com.facebook.appevents.i_2.w(), "ACCESS_TOKEN", accessToken);
            MagicCutApplication application = com.facebook.appevents.i_2.w();
            com.facebook.appevents.i_2.T(token.expiresAt, application, "ACCESS_TOKEN_EXPIRED_AT");
            // Copy the failed request with its Authorization header replaced by the new token
            n0_2 request = this.$response.c;
            String method = request.b;
            RequestBody body = request.d;
            Map tags = request.e;
            Map tagsCopy;
            // An empty tag map gets a new mutable map instead of a copy, so later changes never
            // touch the original request's tags.
            if (tags.isEmpty()) {
                tagsCopy = new LinkedHashMap<>();
            } else {
                tagsCopy = MapsKt.toMutableMap(tags);
            }
            Headers.Builder headersBuilder = request.c.newBuilder();
            // removeAll before add leaves exactly one Authorization header, so the rejected Bearer
            // value is not sent alongside the new one.
            headersBuilder.removeAll("Authorization");
            headersBuilder.add("Authorization", "Bearer ".concat(accessToken));
            HttpUrl url = request.a;
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            Headers headers = headersBuilder.build();
            Map immutableTags;
            // Empty tags become the shared empty map; otherwise a read-only copy is stored, so the
            // new request's tags can't change after it is built.
            if (tagsCopy.isEmpty()) {
                immutableTags = MapsKt.emptyMap();
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tagsCopy));
            }
            // URL, method and body are reused as they are; only the headers and the tag map are
            // new.
            newRequest = new n0_2(url, method, headers, body, immutableTags);
        } else {
            newRequest = null;
        }
        return newRequest;
    }
}
