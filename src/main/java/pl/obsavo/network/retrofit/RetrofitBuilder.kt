package pl.obsavo.network.retrofit

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit instances on the server's address and the shared HTTP client.
 */
class RetrofitBuilder(
    private val serverAddress: String,
    private val httpClientProvider: HttpClientProvider,
) {
    /**
     * A new Retrofit on each call, all sharing the provider's one OkHttpClient.
     */
    fun build(): Retrofit = Retrofit.Builder()
        .baseUrl(serverAddress)
        .client(httpClientProvider.client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
}
