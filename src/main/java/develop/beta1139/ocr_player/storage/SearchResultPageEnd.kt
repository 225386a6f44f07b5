/*
 * Element of the flag list, holding the Boolean read from isEnd.
 */
package develop.beta1139.ocr_player.storage

import com.google.gson.annotations.SerializedName

class SearchResultPageEnd(
    @SerializedName("isEnd")
    var mIsEnd: Boolean
)
