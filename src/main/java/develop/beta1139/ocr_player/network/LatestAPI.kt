/*
 * Fetches one page of latest remixes: getLatest sends the page number as the page query parameter
 * of a GET and returns the parsed LatestResult as a Single.
 */
package develop.beta1139.ocr_player.network

import develop.beta1139.ocr_player.storage.LatestResult

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

class LatestAPI {
    private val latestService: LatestAPIService = RetrofitFactory.createRetrofit().create(LatestAPIService::class.java)

    fun getLatest(page: Int): Single<LatestResult> {
        return latestService.fetchLatestResult(page)
    }

    interface LatestAPIService {
        @GET("ocr/remixes/latest_v2.php/")
        fun fetchLatestResult(@Query("page") page: Int): Single<LatestResult>
    }
}
