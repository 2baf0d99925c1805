package app.api

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network client: one OkHttp client and a Retrofit (Gson, RxJava 2 calls) that creates the
 * app's REST API services.
 *
 * The base URL is read from the system property [BASE_URL_PROPERTY] ("valrazo.api.baseUrl"), so a
 * run points the app at the local server in stubs/; without it the app calls that server on
 * this machine ([DEFAULT_BASE_URL]).
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "valrazo.api.baseUrl"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8765/"

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    /**
     * The signed-in user's session token (the server's answer to a sign-in or sign-up), sent with
     * each request as a bearer token; null or empty sends none. The component points it at the
     * kept user.
     */
    @Volatile
    var sessionToken: () -> String? = { null }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor { chain ->
            val token = sessionToken()
            val request = chain.request()
            chain.proceed(
                if (token.isNullOrEmpty()) request
                else request.newBuilder().header("Authorization", "Bearer $token").build()
            )
        }.build()
    }

    fun retrofit(baseUrl: String = this.baseUrl): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(EmptyBodyConverterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    fun apiService(baseUrl: String = this.baseUrl): ApiService =
        retrofit(baseUrl).create(ApiService::class.java)

    fun commerceWebService(baseUrl: String = this.baseUrl): CommerceWebService =
        retrofit(baseUrl).create(CommerceWebService::class.java)

    /**
     * An empty answer body (an upload URL's answer, a bodyless success) reads as null instead of
     * failing in Gson.
     */
    private object EmptyBodyConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: java.lang.reflect.Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
            return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else next.convert(body) }
        }
    }
}
