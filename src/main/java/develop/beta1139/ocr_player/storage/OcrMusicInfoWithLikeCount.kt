/*
 * Plain data class with OcrMusicInfo's fields plus a like count. getLikeCountText turns that count
 * into text, so 12 becomes "12".
 */
package develop.beta1139.ocr_player.storage

data class OcrMusicInfoWithLikeCount (
    var mId: Int = 0,
    var mPostedDate: String = "",
    var mMusicUrl : String = "",
    var mImageUrl : String = "",
    var mGameTitle: String = "",
    var mMusicTitle: String = "",
    var mIsFavorite: Boolean = false,
    var mCreator : String = "",
    var mLikeCount : Int = 0
) {
    fun getLikeCountText() = mLikeCount.toString()
}
