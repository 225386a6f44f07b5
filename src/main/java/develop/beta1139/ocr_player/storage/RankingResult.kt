/*
 * Gson model holding the JSON arrays under flag and remixes as two lists.
 */
package develop.beta1139.ocr_player.storage

import com.google.gson.annotations.SerializedName

open class RankingResult (
        @SerializedName("flag") var pageEnd: List<RankingResultPageEnd>,
        @SerializedName("remixes") var ocrInfo: List<RankingResultOcrInfo>
)
