/*
 * Gives the tests the Robolectric application, the base endpoint, the app's OkHttpClient from Koin
 * and a client that reaches StandInServer through StandInHosts. client starts the server with base
 * and the app's key before it builds, and api builds an ApiService on that client. claims verifies
 * a JWT with a base64 key, by default the api_key string.
 */
package network

import android.app.Application
import app.di.modules.createApiService
import app.di.modules.createConverterFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import io.jsonwebtoken.Claims
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.io.Decoders
import ixvelio.app.magiccut.R
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import standin.StandInHosts
import standin.StandInServer

/** The app's client as the app builds it, with the stand-in hosts and server of the tests. */
object TestNetwork {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val base: String get() = app.getString(R.string.base_endpoint)

    fun clearRemoteConfig() =
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("KEY_API_KEY" to "", "KEY_APP_CONFIG" to ""))

    /** The app's client as its Koin modules build it. */
    fun appClient(): OkHttpClient = GlobalContext.get().get()

    fun client(): OkHttpClient {
        StandInServer.start(base, app.getString(R.string.api_key))
        // StandInHosts runs after the app's interceptors, and newBuilder leaves the Koin client
        // unchanged.
        return appClient().newBuilder().addInterceptor(StandInHosts(base)).build()
    }

    fun api(): ApiService = createApiService(app, client(), createConverterFactory(Gson()))

    fun claims(jwt: String, key: String = app.getString(R.string.api_key)): Claims =
        Jwts.parserBuilder().setSigningKey(Decoders.BASE64.decode(key)).build().parseClaimsJws(jwt).body
}

/** Runs one of ApiService's suspend calls. */
fun <T> await(call: suspend () -> Response<T>): Response<T> = runBlocking { call() }
