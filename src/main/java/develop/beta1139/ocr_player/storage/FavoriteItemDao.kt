/*
 * Keeps favorite tracks in a Realm file named favoriteitem.realm and offers add, lookup, sorted
 * listing, delete, and tab-separated backup and restore. Construction opens the Realm. On the
 * first launch only, it also fills an empty store from a bundled JSON list. Both add overloads and
 * both del overloads identify a favorite by its music URL, while isContain(String) matches on mId.
 * Every write runs between begin and commit on the shared realm field. restore and
 * loadFavoriteList first delete all stored items in one transaction, then add each new item in its
 * own transaction.
 */
package develop.beta1139.ocr_player.storage

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import develop.beta1139.ocr_player.common.AppUtils
import develop.beta1139.ocr_player.common.DebugLog
import develop.beta1139.ocr_player.common.getBooleanPref
import develop.beta1139.ocr_player.common.putBooleanPref

import io.realm.Realm

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type

class FavoriteItemDao(mContext: Context) {

    val realm: Realm = Realm.getInstance(mContext, "favoriteitem.realm")
    private val KeyIsFirstLaunch: String = "keyIsFirstLaunch"

    init {
        // The flag is cleared before the asset is read. If reading or parsing then throws, the
        // exception is swallowed and the default list is not tried again on later launches.
        if (mContext.getBooleanPref(KeyIsFirstLaunch, true)) {

            // 最初の1回限りのみ実行する処理
            mContext.putBooleanPref(KeyIsFirstLaunch, false)

            // お気に入りが空なら assets の初期リストを登録する
            if (count() == 0) {
                val assetManager: android.content.res.AssetManager = mContext.getResources().getAssets()
                var inputStream: InputStream? = null
                try {
                    inputStream = assetManager.open("default_favorite_list.json")
                    val data = AppUtils.readStream(inputStream)
                    val listType: Type = object : TypeToken<List<FavoriteItemNotRealm>>() {}.getType()
                    val itemList: List<FavoriteItemNotRealm> = Gson().fromJson(data, listType)
                    // Seeding is guarded by count() being zero, because addAll itself stores every
                    // entry without a duplicate check.
                    addAll(itemList)
                } catch (e: Exception) {
                } finally {
                    inputStream?.close()
                }
            }

        } // if (mContext.getBooleanPref(KeyIsFirstLaunch, true))
    }

    /**
     * Creates one stored item per entry in a single transaction, with no duplicate check. An empty
     * list still opens and commits an empty transaction.
     */
    fun addAll(list: List<FavoriteItemNotRealm>) {
        realm.beginTransaction()
        list.forEach {
            val item: FavoriteItem = realm.createObject(FavoriteItem::class.java)
            item.mId = it.mId
            item.mGameTitle = it.mGameTitle
            item.mMusicTitle = it.mMusicTitle
            item.mImageUrl = it.mImageUrl
            item.mMusicUrl = it.mMusicUrl
            item.mCreator = it.mCreator
        }
        realm.commitTransaction()
    }

    /**
     * Adds only when no stored item has the same mMusicUrl; mId and the other fields are not
     * compared. createObject has to run inside the open transaction.
     */
    fun add(favoriteItem: FavoriteItemNotRealm) {
        DebugLog.log("music title: " + favoriteItem.mMusicTitle)
        if (isContain(favoriteItem)) {
            // すでに登録されているので何もしない
        } else {
            realm.beginTransaction()
            val item: FavoriteItem = realm.createObject(FavoriteItem::class.java)
            item.mId = favoriteItem.mId
            item.mGameTitle = favoriteItem.mGameTitle
            item.mMusicTitle = favoriteItem.mMusicTitle
            item.mImageUrl = favoriteItem.mImageUrl
            item.mMusicUrl = favoriteItem.mMusicUrl
            item.mCreator = favoriteItem.mCreator
            realm.commitTransaction()
        }
    }

    /**
     * Works like the other add but copies from a FavoriteItem, so a new stored object is always
     * created rather than storing the given instance.
     */
    fun add(favoriteItem: FavoriteItem) {
        DebugLog.log("music title: " + favoriteItem.mMusicTitle)
        if (isContain(favoriteItem)) {
            // すでに登録されているので何もしない
        } else {
            realm.beginTransaction()
            val item: FavoriteItem = realm.createObject(FavoriteItem::class.java)
            item.mId = favoriteItem.mId
            item.mGameTitle = favoriteItem.mGameTitle
            item.mMusicTitle = favoriteItem.mMusicTitle
            item.mImageUrl = favoriteItem.mImageUrl
            item.mMusicUrl = favoriteItem.mMusicUrl
            item.mCreator = favoriteItem.mCreator
            realm.commitTransaction()
        }
    }

    fun dumpAll() {
        val items = realm.where(FavoriteItem::class.java).findAll()
        DebugLog.log("=== DB dump all ===")
        for (item in items) {
            DebugLog.log("mid: " + item.mId + ", game title: " + item.mGameTitle + ", music title: " + item.mMusicTitle + ", creator: " + item.mCreator)
        }
        DebugLog.log("===================")
    }

    /**
     * Matches on mId, unlike the two object overloads below, which match on mMusicUrl.
     */
    fun isContain(id: String): Boolean {
        val items = realm.where(FavoriteItem::class.java).equalTo("mId", id).findFirst()
        return (items != null)
    }

    fun isContain(favoriteItem: FavoriteItem): Boolean {
        val items = realm.where(FavoriteItem::class.java).equalTo("mMusicUrl", favoriteItem.mMusicUrl).findFirst()
        return (items != null)
    }

    fun isContain(favoriteItem: FavoriteItemNotRealm): Boolean {
        val items = realm.where(FavoriteItem::class.java).equalTo("mMusicUrl", favoriteItem.mMusicUrl).findFirst()
        return (items != null)
    }

    /**
     * Returns Realm's query results typed as a List, so the items stay tied to this realm instead
     * of being copied.
     */
    fun findAll(): List<FavoriteItem> {
        return realm.where(FavoriteItem::class.java).findAll()
    }

    /**
     * Counts by loading every item and taking the size of the result.
     */
    fun count(): Int {
        return realm.where(FavoriteItem::class.java).findAll().size
    }

    /**
     * Orders by mGameTitle ascending, then by mMusicTitle ascending among equal game titles, and
     * copies each item into a plain FavoriteItemNotRealm. realmToNotRealm throws if any stored
     * field is null.
     */
    fun sort(): List<FavoriteItemNotRealm> {
        val items = realm.where(FavoriteItem::class.java).findAllSorted("mGameTitle", true, "mMusicTitle", true)
        val listOfNotRealm: MutableList<FavoriteItemNotRealm> = mutableListOf()
        items.forEach {
            listOfNotRealm.add(FavoriteItemNotRealm.realmToNotRealm(it))
        }
        return listOfNotRealm
    }

    /**
     * Clearing the query results inside the transaction deletes every matched object from the
     * Realm.
     */
    fun deleteAll() {
        realm.beginTransaction()
        val items = realm
                .where(FavoriteItem::class.java)
                .findAll()
        items.clear()
        realm.commitTransaction()
    }

    /**
     * Deletes every stored item whose mMusicUrl equals the given one, so duplicates that share a
     * URL are removed together. Nothing happens when none matches.
     */
    fun del(favoriteItem: FavoriteItemNotRealm) {
        DebugLog.log("music title: " + favoriteItem.mMusicTitle)
        if (isContain(favoriteItem)) {
            realm.beginTransaction()
            val items = realm
                    .where(FavoriteItem::class.java)
                    .equalTo("mMusicUrl", favoriteItem.mMusicUrl)
                    .findAll()
            items.clear()
            realm.commitTransaction()
        } else {
            // 何もしない
        }
    }

    /**
     * Same deletion by mMusicUrl, but it takes a stored item instead of a plain copy.
     */
    fun del(favoriteItem: FavoriteItem) {
        DebugLog.log("music title: " + favoriteItem.mMusicTitle)
        if (isContain(favoriteItem)) {
            realm.beginTransaction()
            val items = realm
                    .where(FavoriteItem::class.java)
                    .equalTo("mMusicUrl", favoriteItem.mMusicUrl)
                    .findAll()
            items.clear()
            realm.commitTransaction()
        } else {
            // 何もしない
        }
    }

    // お気に入りをタブ区切りで外部ストレージに書き出し、そのパスを返す
    fun archive(file: String): String {
        // Backups always go under OCR_Player/backup in external storage. The directory is created
        // when missing, and the outcome is only logged.
        val myDir = File(android.os.Environment.getExternalStorageDirectory(), "OCR_Player/backup/")
        val backupFile = file + ".backup"
        try {
            if (!myDir.exists()) {
                val result = myDir.mkdirs()
                DebugLog.log("result: " + result)
            }

            val isDir = myDir.isDirectory()
            DebugLog.log("myDir: " + myDir + " Directory exists: " + isDir)

            // This local shadows the parameter. The name written is the parameter plus .backup, so
            // archive("fav") writes fav.backup.
            val file = File(myDir, backupFile)
            var backupData: String = ""
            val favoriteItems = findAll()
            for (item in favoriteItems) {
                // One line per favorite, with six tab-separated fields in constructor order. A
                // null field becomes the text null through string concatenation.
                val itemLine = item.mId + "\t" + item.mGameTitle + "\t" + item.mMusicTitle + "\t" + item.mImageUrl + "\t" + item.mMusicUrl + "\t" + item.mCreator + "\n"
                backupData += (itemLine)
            }
            val outputStream = FileOutputStream(file)
            // use closes the stream even when write throws.
            outputStream.use { it.write(backupData.toByteArray(Charsets.UTF_8)) }
        } catch (e: IOException) {
            // A failed write reports its error instead of a path to a file that is not there.
            return e.toString()
        }

        // On success the path is rebuilt from the same parts, so archive("fav") returns the
        // external storage path followed by /OCR_Player/backup/fav.backup.
        return android.os.Environment.getExternalStorageDirectory()
                .toString() + "/OCR_Player/backup/" + backupFile
    }

    /**
     * Replaces all favorites. The deletion commits first, then each item goes through add, which
     * skips any music URL already stored, so when the list repeats a URL only the first item is
     * kept.
     */
    fun loadFavoriteList(list: List<FavoriteItem>) {
        val favoriteItems = realm.where(FavoriteItem::class.java).findAll()
        // 既存のお気に入り登録をすべて削除
        realm.beginTransaction()
        favoriteItems.clear()
        realm.commitTransaction()
        list.forEach {
            // お気に入り登録
            add(it)
        }
    }

    // ファイルを読み込み favoriteItems に追加
    fun restore(file: File){
        // All lines are read before anything is deleted, so an IOException while opening or
        // reading leaves the current favorites intact. An empty but readable file ends with no
        // favorites at all.
        try {
            //ファイル読み込み
            val fr = FileReader(file)
            val br = BufferedReader(fr)
            var line: String?
            val favoriteItems = mutableListOf<FavoriteItem>()

            line = br.readLine()
            while (line != null) {
                //テキスト表示
                DebugLog.log("line: " + line)
                val items = line.split("\t")
                // Only lines that split into exactly six fields are kept. A title containing a tab
                // gives seven fields, and that line is dropped. Fields that archive wrote as null
                // come back as the text null.
                if (items.size == 6) {
                    favoriteItems.add(FavoriteItem(items[0], items[1], items[2], items[3], items[4], items[5]))
                }
                line = br.readLine()
            }

            // 読み取り終了
            br.close()
            fr.close()

            // restore items
            val favoriteItemRealmResults = realm.where(FavoriteItem::class.java).findAll()
            // 既存のお気に入り登録をすべて削除
            realm.beginTransaction()
            // Existing items are deleted before the parsed ones are added. Each add runs in its
            // own transaction and skips music URLs already stored.
            favoriteItemRealmResults.clear()
            realm.commitTransaction()
            favoriteItems.forEach {
                // お気に入り登録
                add(it)
            }
        } catch(e: IOException) {
        }
    }
}
