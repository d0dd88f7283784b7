/*
 * Creates HS256-signed JWT access tokens whose expiry is the stored token's creation time plus a
 * configured lifetime. getToken first makes sure the store holds a token, refreshing it once if
 * empty. It then signs with the key read under KEY_API_KEY, falling back to the api_key string
 * resource. Any failure leaves the result null.
 */
package network;

import android.app.Application;
import android.content.Context;

import auth.AccessToken;

import cache.StoredToken;

import config.AppConfig;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import ixvelio.app.magiccut.R;

import storage.TokenStorage;

public final class TokenManager {
    public final TokenStorage tokenStorage;
    public final Context context;

    public TokenManager(TokenStorage tokenStorage2, Application application) {
        this.tokenStorage = tokenStorage2;
        this.context = application;
    }

    public final AccessToken getToken() {
        TokenStorage storage = this.tokenStorage;
        AccessToken accessToken = null;
        try {
            StoredToken storedToken = storage.tokenStore.getStoredToken();
            // If the store is still empty after the refresh, the current time is used as the start
            // instead.
            if (storedToken == null) {
                storage.tokenStore.refresh();
            }
            StoredToken refreshedToken = storage.tokenStore.getStoredToken();
            Long createdAt;
            if (refreshedToken != null) {
                createdAt = refreshedToken.createdAt;
            } else {
                createdAt = null;
            }
            long startTime = createdAt != null ? createdAt.longValue() : System.currentTimeMillis();
            Integer jwtDurationInMinutes = AppConfig.getConfig().getJwtDurationInMinutes();
            // Token lifetime defaults to five minutes
            long expiresAt = (jwtDurationInMinutes != null ? jwtDurationInMinutes.intValue() : 5) * 60000L + startTime;
            String apiKey = com.facebook.appevents.i_2.D().d("KEY_API_KEY");
            // A blank key counts as missing, so a whitespace-only value is never used as the
            // signing key.
            if (kotlin.text.StringsKt.isBlank(apiKey)) {
                apiKey = null;
            }
            if (apiKey == null) {
                apiKey = this.context.getString(R.string.api_key);
            }
            String jwt = Jwts.builder().setSubject("ignore").claim("platform", "android").claim("version", "3.1.2")
                    .setExpiration(new Date(expiresAt)).signWith(SignatureAlgorithm.HS256, apiKey).compact();
            accessToken = new AccessToken(expiresAt, jwt);
        } catch (Exception e) {
            timber.log.Timber.Forest.e(e);
        }
        return accessToken;
    }
}
