package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients of the app's backends. Their base URL is one setting, the system
 * property app.server.url, which the start command and the tests point at the stand-in server on
 * this machine (stubs/server); unset, it is that server's default port on loopback.
 */
object ApiClients {
    const val BASE_URL_PROPERTY = "app.server.url"

    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: "http://127.0.0.1:8765/"

    /**
     * The football API; every request carries the API key that [apiToken] gives (the remote
     * setting api_token) as its APIkey parameter.
     */
    fun footballApi(apiToken: () -> String?): FootballApi {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val url = request.url.newBuilder()
                    .addQueryParameter("APIkey", apiToken().orEmpty())
                    .build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
        return retrofit(client).create(FootballApi::class.java)
    }

    /** News, highlights, reels and push subscriptions. */
    fun backendApi(): AppBackendApi = retrofit(OkHttpClient()).create(AppBackendApi::class.java)

    private fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/** Prefix of the news images, which the news backend gives as paths on itself. */
val imageBaseUrl: String
    get() = ApiClients.baseUrl()
