/*
 * Groups a search response into its flag array and its remixes array.
 */
package develop.beta1139.ocr_player.storage

import com.google.gson.annotations.SerializedName

open class SearchResult(
    @SerializedName("flag")
    var pageEnd: List<SearchResultPageEnd>,

    @SerializedName("remixes")
    var ocrInfo: List<SearchResultOcrInfo>
)
