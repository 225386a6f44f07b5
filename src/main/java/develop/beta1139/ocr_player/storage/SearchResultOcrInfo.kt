/*
 * Holds one search hit read from JSON: id, titles, links and creator, without the posted date or
 * like count.
 */
package develop.beta1139.ocr_player.storage

import com.google.gson.annotations.SerializedName

class SearchResultOcrInfo(

    @SerializedName("id")
    var mId: Int = 0,

    @SerializedName("game_title")
    var mGameTitle: String = "",

    @SerializedName("music_title")
    var mMusicTitle: String = "",

    @SerializedName("music_url")
    var mMusicUrl: String = "",

    @SerializedName("image_url")
    var mImageUrl: String = "",

    @SerializedName("creator")
    var mCreator: String = ""
)
