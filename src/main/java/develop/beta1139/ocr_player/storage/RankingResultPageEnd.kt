/*
 * Wraps the single Boolean read from the JSON key isEnd.
 */
package develop.beta1139.ocr_player.storage

import com.google.gson.annotations.SerializedName

class RankingResultPageEnd(
    @SerializedName("isEnd")
    var mIsEnd: Boolean
)
