/*
 * Holds one record parsed from JSON by Gson. Each SerializedName ties a JSON key to a property,
 * and because every parameter has a default, keys missing from the JSON keep these defaults.
 */
package develop.beta1139.ocr_player.storage

import com.google.gson.annotations.SerializedName

class LatestResultOcrInfo (
        @SerializedName("id") var mId: Int = 0,
        @SerializedName("game_title") var mGameTitle: String = "",
        @SerializedName("music_title") var mMusicTitle: String = "",
        @SerializedName("music_url") var mMusicUrl : String = "",
        @SerializedName("image_url") var mImageUrl : String = "",
        @SerializedName("creator") var mCreator : String = "",
        @SerializedName("posted_date") var mPostedDate: String = ""
)
