/*
 * Builds the network objects that the Koin definitions hand out: a TokenManager over TokenStorage,
 * a Gson converter factory, an OkHttpClient and a Retrofit ApiService. The client and the
 * converter feed createApiService, which reads the base URL from a string resource when it is
 * called. OkHttp runs application interceptors in the order they are added, so the auth
 * interceptor handles each request before TimeoutInterceptor does.
 */
package app.di.modules

import android.app.Application
import android.content.Context
import app.json.GsonConverterFactory
import com.google.gson.Gson
import ixvelio.app.magiccut.R
import network.ApiService
import network.TimeoutInterceptor
import network.TokenAuthenticator
import network.TokenManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import storage.TokenStorage

// What the network definitions of the Koin modules create.

fun createTokenManager(application: Application): TokenManager = TokenManager(TokenStorage(application), application)

fun createConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory(gson)

/** The bearer token on base endpoint calls ([authInterceptor]), longer timeouts for enhance calls, a fresh token on 401. */
fun createOkHttpClient(authInterceptor: Interceptor, tokenManager: TokenManager): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(TimeoutInterceptor())
        .authenticator(TokenAuthenticator(tokenManager))
        .build()

/**
 * Retrofit requires the base URL to end with a slash; otherwise building the service throws.
 */
fun createApiService(context: Context, client: OkHttpClient, converterFactory: Converter.Factory): ApiService =
    Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_endpoint))
        .client(client)
        .addConverterFactory(converterFactory)
        .build()
        .create(ApiService::class.java)
