/*
 * Gson result holder that maps JSON key flag to pageEnd and remixes to ocrInfo.
 */
package develop.beta1139.ocr_player.storage

import com.google.gson.annotations.SerializedName

open class LatestResult (
        @SerializedName("flag") open var pageEnd: List<LatestResultPageEnd>,
        @SerializedName("remixes") open var ocrInfo: List<LatestResultOcrInfo>
) {
}
