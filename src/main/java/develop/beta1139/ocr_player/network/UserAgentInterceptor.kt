package develop.beta1139.ocr_player.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * One singleton instance is shared by every client that RetrofitFactory builds.
 */
object UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // The request is rebuilt with the original method and body, so only the builder's header call
        // changes it.
        val requestBuilder = original.newBuilder()
                .method(original.method(), original.body())
                .header("User-Agent", "OCRP7.1.1")
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
