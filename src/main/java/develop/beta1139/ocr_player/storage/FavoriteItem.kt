/*
 * Realm-stored favorite track with six nullable text fields. Every parameter has a default, so a
 * no-argument constructor exists. notRealmToRealm copies a plain FavoriteItemNotRealm field by
 * field into a new instance that is not yet stored.
 */
package develop.beta1139.ocr_player.storage

import io.realm.RealmObject

/**
 * Columnクラス
 * お気に入り登録する要素はこのクラスインスタンスにまとめておく。
 */
open class FavoriteItem (
        open var mId: String? = null,
        open var mGameTitle: String? = null,
        open var mMusicTitle: String? = null,
        open var mImageUrl: String? = null,
        open var mMusicUrl: String? = null,
        open var mCreator: String? = null
) : RealmObject() {

    companion object {
        fun notRealmToRealm(notRealm: FavoriteItemNotRealm): FavoriteItem {
            return FavoriteItem(notRealm.mId, notRealm.mGameTitle, notRealm.mMusicTitle,
                    notRealm.mImageUrl, notRealm.mMusicUrl, notRealm.mCreator)
        }
    }
}
