/*
 * Builds a new Retrofit instance, with its own OkHttp client, on every call; each API class calls
 * it once when constructed.
 */
package develop.beta1139.ocr_player.network

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    fun createRetrofit(): Retrofit {
        val builder = OkHttpClient.Builder()
        // Every request sent through this client passes UserAgentInterceptor first.
        builder.addInterceptor(UserAgentInterceptor)
        val httpClient = builder.build()

        // The base URL comes from the remix.server.url system property, or the default when it is
        // unset; Gson parses bodies and the RxJava2 adapter allows Single and Observable returns.
        return Retrofit.Builder()
                .baseUrl(System.getProperty("remix.server.url", "http://remix-server.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient).build()
    }
}
