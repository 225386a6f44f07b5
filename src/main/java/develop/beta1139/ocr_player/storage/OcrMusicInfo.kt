/*
 * Realm-stored music record. RealmObject subclasses must be open, and the defaults give Realm the
 * no-argument constructor it needs.
 */
package develop.beta1139.ocr_player.storage

import io.realm.RealmObject

open class OcrMusicInfo (
        var mId: Int = 0,
        var mPostedDate: String = "",
        var mMusicUrl : String = "",
        var mImageUrl : String = "",
        var mGameTitle: String = "",
        var mMusicTitle: String = "",
        var mIsFavorite: Boolean = false,
        var mCreator : String = ""
): RealmObject()
