package pl.obsavo.network.retrofit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds one OkHttpClient when constructed. It adds every interceptor from both sets and uses
 * timeoutMs for both the connect and the read limit.
 */
class HttpClientProvider(
    networkInterceptors: Set<Interceptor>,
    interceptors: Set<Interceptor>,
    retryOnConnectionFailure: Boolean,
    timeoutMs: Long,
) {
    /**
     * For example, timeoutMs 15000 allows 15 s to connect and 15 s per read, while 0 means no
     * limit in OkHttp.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .apply { networkInterceptors.forEach { addNetworkInterceptor(it) } }
        .apply { interceptors.forEach { addInterceptor(it) } }
        .retryOnConnectionFailure(retryOnConnectionFailure)
        .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        .build()
}
