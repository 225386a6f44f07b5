/*
 * Stores OcrMusicInfo records in one Realm file that is opened when the DAO is built, and every
 * method works on that same instance. add and del match records by mMusicUrl, while updateFavorite
 * and fetch look them up by mId. add returns early when the URL is already stored, so it never
 * writes two records with the same URL.
 */
package develop.beta1139.ocr_player.storage

import android.content.Context
import develop.beta1139.ocr_player.common.DebugLog
import io.realm.Realm

class OcrMusicInfoDao (mContext: Context) {
    val realm: Realm = Realm.getInstance(mContext, "onrMusicInfoForLatest.realm")

    /**
     * The write is wrapped in a transaction because Realm rejects changes to managed objects
     * outside one. The id must already be stored, since findFirst finds no object otherwise.
     */
    fun updateFavorite(id: Int, isFavorite: Boolean){
        val info = realm.where(OcrMusicInfo::class.java).equalTo("mId", id).findFirst()
        realm.beginTransaction()
        info.mIsFavorite = isFavorite
        realm.commitTransaction()
    }

    fun fetch(id: Int): OcrMusicInfo {
        return realm.where(OcrMusicInfo::class.java).equalTo("mId", id).findFirst()
    }

    //OCRIDがDBに存在するかを確認する
    fun isContain(id: Int): Boolean{
        return realm.where(OcrMusicInfo::class.java).equalTo("mId", id).findFirst() != null
    }

    //mMusicUrlと合致するオブジェクトがDBに存在するかを確認する
    fun isContain(ocrMusicInfo: OcrMusicInfo): Boolean{
        return realm.where(OcrMusicInfo::class.java).equalTo("mMusicUrl", ocrMusicInfo.mMusicUrl).findFirst() != null
    }

    fun add(ocrMusicInfo: OcrMusicInfo){
        if (isContain(ocrMusicInfo)) return

        val info: OcrMusicInfo
        realm.beginTransaction()
        // createObject returns a managed object, so each field is copied onto it while the
        // transaction is still open.
        info = realm.createObject(OcrMusicInfo::class.java)

        info.mId = ocrMusicInfo.mId
        info.mPostedDate = ocrMusicInfo.mPostedDate
        info.mMusicUrl = ocrMusicInfo.mMusicUrl
        info.mImageUrl = ocrMusicInfo.mImageUrl
        info.mGameTitle = ocrMusicInfo.mGameTitle
        info.mMusicTitle = ocrMusicInfo.mMusicTitle
        info.mIsFavorite = ocrMusicInfo.mIsFavorite
        info.mCreator = ocrMusicInfo.mCreator
        realm.commitTransaction()
    }

    fun del(ocrMusicInfo: OcrMusicInfo){
        DebugLog.log("music title: " + ocrMusicInfo.mMusicTitle)
        if(isContain(ocrMusicInfo)) {
            realm.beginTransaction()
            val res = realm.where(OcrMusicInfo::class.java)
                    .equalTo("mMusicUrl",ocrMusicInfo.mMusicUrl)
                    .findAll()
            // clear deletes every match from the database, so all records sharing this URL are
            // removed, not just the first.
            with(res){
                this.clear()
            }
            realm.commitTransaction()
        }

        dumpAll()
    }

    /**
     * Returns the live RealmResults, typed as a List.
     */
    fun findAll(): List<OcrMusicInfo>{
        return realm.where(OcrMusicInfo::class.java).findAll()
    }

    fun dumpAll(){
        val results = realm.where(OcrMusicInfo::class.java).findAll()
        DebugLog.log("=== DB dump all ===")
        results.forEach{
            DebugLog.log("mid: " + it.mId + ", game title: " + it.mGameTitle  + ", music title: " + it.mMusicTitle)
        }
        DebugLog.log("===================")
    }
}
