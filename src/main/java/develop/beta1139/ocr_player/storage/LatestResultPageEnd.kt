/*
 * Gson model holding the boolean read from the JSON key isEnd.
 */
package develop.beta1139.ocr_player.storage

import com.google.gson.annotations.SerializedName

class LatestResultPageEnd (
    @SerializedName("isEnd") var mIsEnd: Boolean
)
