/*
 * Runs a paged search: search sends the word and page as the searchword and page query parameters
 * of a GET and emits the parsed SearchResult as an Observable.
 */
package develop.beta1139.ocr_player.network

import develop.beta1139.ocr_player.storage.SearchResult

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

class SearchAPI {
    private val searchService = RetrofitFactory.createRetrofit().create(SearchAPIService::class.java)

    fun search(searchWord: String, page: Int): Observable<SearchResult> {
        return searchService.fetchSearchResult(searchWord, page)
    }

    interface SearchAPIService {
        @GET("ocr/remixes/search_v2.php/")
        fun fetchSearchResult(@Query("searchword") searchWord: String, @Query("page") page: Int): Observable<SearchResult>
    }
}
