/*
 * Writes and deletes records in the Firebase Realtime Database under fixed top-level paths, whose
 * references the companion holds and every instance shares. Each write method gets a new unique
 * child key from push() and sets the value there. Each delete removes the child with the given
 * key. Download and user records go under their own paths but take their keys from the favorite
 * reference.
 */
package develop.beta1139.ocr_player.storage

import android.os.Build

import com.google.firebase.database.FirebaseDatabase

import develop.beta1139.ocr_player.common.DebugLog

import java.util.Calendar
import java.util.TimeZone

class FirebaseDao {

    fun deleteFavoriteList(id: String) {
        DebugLog.log("id: " + id)
        mFavoriteList.child(id).removeValue()
    }

    /**
     * The generated key is only used here and is not returned, so the caller does not learn it
     * from this method.
     */
    fun <T> writeFavoriteList(value: T) {
        val postId = mFavoriteList.push().key
        DebugLog.log("value: " + value)
        mFavoriteList.child(postId).setValue(value)
    }

    fun deleteFavorite(id: String) {
        DebugLog.log("id: " + id)
        mDatabase.child(id).removeValue()
    }

    fun <T> writeFavorite(value: T) {
        val postId = mDatabase.push().key
        DebugLog.log("value: " + value)
        mDatabase.child(postId).setValue(value)
    }

    fun writeDownloadInfo(fileName: String) {
        val database = FirebaseDatabase.getInstance().getReference("userDownload")
        val postId = mDatabase.push().key
        val userDownload = linkedMapOf(Pair("fileName", fileName))
        database.child(postId).setValue(userDownload)
    }

    /*
     *  ユーザ情報を蓄積する
     */
    fun writeUserInfo() {
        val database = FirebaseDatabase.getInstance().getReference("user")
        val postId = mDatabase.push().key
        val device = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.PRODUCT
        val date = Calendar.getInstance(TimeZone.getTimeZone("JST")).time.toString()
        val user = linkedMapOf(Pair("phone", device))
        user.put("date", date)
        // The store field is always the string true, since the two compared literals are equal.
        user.put("store", ("store" == "store").toString())
        database.child(postId).setValue(user)
    }

    companion object {
        val mDatabase = FirebaseDatabase.getInstance().getReference("favorite")
        val mServiceDatabase = FirebaseDatabase.getInstance().getReference("service")
        val mFavoriteList = FirebaseDatabase.getInstance().getReference("favoriteList")
    }
}
