/*
 * Immutable, serializable copy of a favorite with six non-null strings. realmToNotRealm copies a
 * stored FavoriteItem and throws NullPointerException if any of its six fields is null, because
 * each one is read with !!.
 */
package develop.beta1139.ocr_player.storage

data class FavoriteItemNotRealm(
        val mId: String,
        val mGameTitle: String,
        val mMusicTitle: String,
        val mImageUrl: String,
        val mMusicUrl: String,
        val mCreator: String
) : java.io.Serializable {
    companion object {
        fun realmToNotRealm(realm: FavoriteItem): FavoriteItemNotRealm {
            return FavoriteItemNotRealm(
                    realm.mId!!,
                    realm.mGameTitle!!,
                    realm.mMusicTitle!!,
                    realm.mImageUrl!!,
                    realm.mMusicUrl!!,
                    realm.mCreator!!
            )
        }
    }
}
