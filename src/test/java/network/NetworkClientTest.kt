/*
 * Tests the app's network stack under Robolectric: the JWT the token manager makes, where the
 * client adds a bearer header and when a stored token is reused or renewed. It also covers the
 * retry after a 401 and the longer timeouts on enhance paths. Most checks go through sent, which
 * records the request as the app's interceptors left it and answers 200 locally, so no server is
 * reached. Only the 401 test calls the server that TestNetwork.client starts. Tokens are read back
 * with claims, which verifies them with a key.
 */
package network

import app.di.modules.createTokenManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import network.TestNetwork.app
import network.TestNetwork.base
import network.TestNetwork.claims
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {
    private val prefs get() = app.getSharedPreferences("snap_edit", 0)

    @Before
    fun setUp() = TestNetwork.clearRemoteConfig()

    /** What the app's client sends for a request, answered locally. */
    private fun sent(request: Request, client: OkHttpClient = TestNetwork.appClient()): Request {
        var seen: Request? = null
        // Interceptors added here run after the app's own, so seen is the request as they changed
        // it; answering without proceed keeps the call local.
        client.newBuilder().addInterceptor(Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }).build().newCall(request).execute().close()
        return seen!!
    }

    private fun get(url: String) = Request.Builder().url(url).build()

    @Test
    fun tokenHasTheClaimsAndExpiresAfterTheConfiguredMinutes() {
        val manager = createTokenManager(app)
        val token = manager.getToken()!!
        // Nothing was stored, so getToken started a session; five minutes by default.
        val createdAt = manager.tokenStorage.tokenStore.getStoredToken()!!.createdAt!!
        assertEquals(createdAt + 5 * 60_000, token.expiresAt)
        val claims = claims(token.token)
        assertEquals("ignore", claims.subject)
        assertEquals("android", claims["platform"])
        assertEquals("3.1.2", claims["version"])
        // Compared in whole seconds, since the JWT exp claim holds seconds.
        assertEquals(token.expiresAt / 1000, claims.expiration.time / 1000)

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("KEY_APP_CONFIG" to """{"jwtDurationInMinutes":30}"""))
        // The remote duration applies at the next getToken: the session start stays, and the
        // expiry moves to 30 minutes after it.
        assertEquals(createdAt + 30 * 60_000, manager.getToken()!!.expiresAt)
    }

    @Test
    fun tokenIsSignedWithTheRemoteKeyElseTheBundledOne() {
        val remoteKey = "cmVtb3RlLWNvbmZpZy1rZXktb2YtdGhpcnR5LXR3by1ieXRlcw=="
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("KEY_API_KEY" to remoteKey))
        // When a remote key is set, it signs the token, so only that key verifies it.
        assertEquals("ignore", claims(createTokenManager(app).getToken()!!.token, remoteKey).subject)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("KEY_API_KEY" to " "))
        // A blank key is passed over, and the app's api_key string signs the token instead.
        assertEquals("ignore", claims(createTokenManager(app).getToken()!!.token).subject)
    }

    @Test
    fun bearerGoesOnlyToTheBaseEndpointAndOnlyWhenNoneIsSet() {
        val bearer = sent(get(base + "api/templates/v1/categories")).header("Authorization")!!
        assertEquals("ignore", claims(bearer.removePrefix("Bearer ")).subject)
        // Other hosts get no header, and a header already set is kept.
        assertNull(sent(get("https://api.unsplash.com/search/photos")).header("Authorization"))
        val own = Request.Builder().url(base + "api/rmbg/v1").header("Authorization", "Basic own").build()
        assertEquals("Basic own", sent(own).header("Authorization"))
    }

    @Test
    fun storedTokenIsSentUntilItIsAboutToExpire() {
        val now = System.currentTimeMillis()
        prefs.edit().putString("ACCESS_TOKEN", "stored").putLong("ACCESS_TOKEN_EXPIRED_AT", now + 600_000).commit()
        // With ten minutes left, the stored token is sent as it is.
        assertEquals("Bearer stored", sent(get(base + "api/x")).header("Authorization"))

        prefs.edit().putLong("ACCESS_TOKEN_EXPIRED_AT", now + 30_000).commit()
        // Thirty seconds left counts as about to expire, so a new token is made, stored and sent
        // with over a minute left. The renewal margin therefore lies between 30 seconds and 10
        // minutes.
        val fresh = sent(get(base + "api/x")).header("Authorization")
        assertNotEquals("Bearer stored", fresh)
        assertEquals("Bearer " + prefs.getString("ACCESS_TOKEN", null), fresh)
        assertTrue(prefs.getLong("ACCESS_TOKEN_EXPIRED_AT", 0) > now + 60_000)
    }

    @Test
    fun rejectedTokenIsRefreshedAndTheRequestRetried() {
        val hourAgo = System.currentTimeMillis() - 3_600_000
        // The session is an hour old, so the token built from it has expired and the server says 401.
        prefs.edit().putLong("TOKEN_CREATED_AT", hourAgo).commit()
        val response = TestNetwork.client().newCall(get(base + "api/templates/v1/categories")).execute()
        assertEquals(200, response.code)
        // priorResponse is the first 401, and the retry went out with a token from a renewed
        // session.
        assertEquals(401, response.priorResponse!!.code)
        assertTrue(prefs.getLong("TOKEN_CREATED_AT", 0) > hourAgo)
        response.close()
    }

    @Test
    fun enhancePathsGetTwiceTheConnectTimeout() {
        val client = TestNetwork.appClient().newBuilder()
            .connectTimeout(3, TimeUnit.SECONDS).readTimeout(7, TimeUnit.SECONDS).writeTimeout(9, TimeUnit.SECONDS).build()
        var timeouts = listOf<Int>()
        val recording = client.newBuilder().addInterceptor(Interceptor { chain ->
            timeouts = listOf(chain.connectTimeoutMillis(), chain.readTimeoutMillis(), chain.writeTimeoutMillis())
            chain.proceed(chain.request())
        }).build()
        sent(get(base + "api/enhance/v2/pro"), recording)
        // An enhance path gets twice the connect timeout on all three: 2 × 3000 = 6000 ms. Other
        // paths keep 3000, 7000 and 9000.
        assertEquals(listOf(6000, 6000, 6000), timeouts)
        sent(get(base + "api/templates/v1/categories"), recording)
        assertEquals(listOf(3000, 7000, 9000), timeouts)

        // Only an application interceptor may change timeouts.
        val network = TestNetwork.client().newBuilder().addNetworkInterceptor(TimeoutInterceptor()).build()
        // OkHttp throws IllegalStateException when a network interceptor changes a timeout.
        assertThrows(IllegalStateException::class.java) { network.newCall(get(base + "api/enhance/v2")).execute() }
    }
}
