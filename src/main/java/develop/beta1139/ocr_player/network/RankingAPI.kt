/*
 * Fetches one page of the ranking: getRanking passes the page number as a query parameter to a
 * Retrofit service built at construction and returns the parsed RankingResult as a Single.
 */
package develop.beta1139.ocr_player.network

import develop.beta1139.ocr_player.storage.RankingResult

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

class RankingAPI {
    private val rankingService = RetrofitFactory.createRetrofit().create(RankingAPIService::class.java)


    fun getRanking(page: Int): Single<RankingResult> {
        return rankingService.fetchRankingResult(page)
    }

    interface RankingAPIService {
        @GET("ocr/remixes/ranking_v2.php/")
        fun fetchRankingResult(@Query("page") page: Int): Single<RankingResult>
    }
}
