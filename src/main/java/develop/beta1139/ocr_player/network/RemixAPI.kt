/*
 * Looks up one remix by id: getRemix passes the id as a query parameter to a Retrofit service
 * created at construction and emits the parsed RemixResultOcrInfo.
 */
package develop.beta1139.ocr_player.network

import develop.beta1139.ocr_player.storage.RemixResultOcrInfo

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

class RemixAPI {
    private val remixService: RemixAPIService = RetrofitFactory.createRetrofit().create(RemixAPIService::class.java)

    interface RemixAPIService {
        @GET("ocr/remixes/remix_v2.php/")
        fun fetchRemix(@Query("id") id: Int): Observable<RemixResultOcrInfo>
    }

    fun getRemix(id: Int): Observable<RemixResultOcrInfo> {
        return remixService.fetchRemix(id)
    }
}
