/*
 * Describes one remix entry mapped from JSON keys, with the same fields as the ranking entry
 * except like_count.
 */
package develop.beta1139.ocr_player.storage

import com.google.gson.annotations.SerializedName

/**
 * The defaults, zero and empty strings, give this class a no-argument constructor.
 */
class RemixResultOcrInfo(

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
    var mCreator: String = "",

    @SerializedName("posted_date")
    var mPostedDate: String = ""
)
