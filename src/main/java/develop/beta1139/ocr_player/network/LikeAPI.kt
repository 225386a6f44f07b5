/*
 * Sends a like for a remix id as a GET with an id query parameter and returns the server's integer
 * reply as an Observable.
 */
package develop.beta1139.ocr_player.network

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

class LikeAPI {
    private val likeService = RetrofitFactory.createRetrofit().create(LikeAPIService::class.java)
    interface LikeAPIService {
        @GET("ocr/remixes/like_v2.php/")
        fun like(@Query("id") id: Int): Observable<Int>
    }

    fun postLike(id: Int): Observable<Int> {
        return likeService.like(id)
    }
}
