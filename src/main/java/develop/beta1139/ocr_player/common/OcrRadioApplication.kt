/*
 * Holds process-wide state: the shared ActionDispatcher with the PlayerPresenter and
 * PlayerViewModel built on it, the current AudioService, a playing flag and cached favorite lists.
 * onCreate sets up the Picasso singleton, picks night mode from a stored preference and turns the
 * view model's toast commands into localized toasts. It also registers two Firebase listeners: one
 * prunes duplicate and excess favorites, and the other refreshes favoriteList and prunes excess
 * lists. onTerminate stops the view model and disposes the toast subscription.
 */
package develop.beta1139.ocr_player.common

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.support.v7.app.AppCompatDelegate

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso
import com.squareup.picasso.OkHttp3Downloader

import develop.beta1139.ocr_player.service.AudioService
import develop.beta1139.ocr_player.storage.FavoriteItem
import develop.beta1139.ocr_player.storage.FavoriteListItem
import develop.beta1139.ocr_player.storage.FirebaseDao
import develop.beta1139.ocr_player.view.activity.MainActivity
import develop.beta1139.ocr_player.viewmodel.ActionDispatcher
import develop.beta1139.ocr_player.viewmodel.PlayerPresenter
import develop.beta1139.ocr_player.viewmodel.PlayerViewModel
import develop.beta1139.ocr_radio.R

import io.reactivex.disposables.CompositeDisposable

class OcrRadioApplication : Application() {
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Lazy, so PlayerPresenter and PlayerViewModel share one Dispatcher created on first use.
     */
    val mDispatcher: ActionDispatcher by lazy { ActionDispatcher() }
    /**
     * onCreate reads mStore for its toast commands, so mStore is built at startup; mActionCreator
     * is built on its first read elsewhere.
     */
    val mActionCreator: PlayerPresenter by lazy { PlayerPresenter(this, mDispatcher) }
    val mStore: PlayerViewModel by lazy { PlayerViewModel(this, mDispatcher) }
    var audioService: AudioService? = null
    var playing: Boolean = false
    /**
     * Null until the first FavoriteListListener snapshot arrives, then replaced as a whole on
     * every change.
     */
    var favoriteList: List<FavoriteListItem>? = null

    override fun onCreate() {
        super.onCreate()
        initPicasso()

        // A missing key reads as 0, so the light theme is the default; any nonzero value selects
        // night mode.
        val themSetting = getIntPref("key_them_setting", 0)
        DebugLog.log("themSetting: $themSetting")
        if (themSetting == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        // notify
        disposables.add(mStore.getToastCommands().subscribe { command ->
            when (command) {
                "failed" -> showToast(getString(R.string.failed))
                "loaded" -> showToast(getString(R.string.loaded))
                "upload" -> showToast(getString(R.string.uploaded))
                "add" -> showToast(getString(R.string.added))
                "del" -> showToast(getString(R.string.deleted))
                "sort" -> showToast(getString(R.string.sorted))
                "download" -> showToast(getString(R.string.downloaded))
                else -> {
                }
            }
        })

        // Each listener gets the current data once when it is registered, then again after every
        // change under its reference.
        FirebaseDao.mFavoriteList.addValueEventListener(FavoriteListListener())
        FirebaseDao.mDatabase.addValueEventListener(FavoriteDataListener())
    }

    override fun onTerminate() {
        super.onTerminate()
        // Stops the view model before disposing the subscription to its toast commands.
        mStore.stop()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Not an inner class, so it reaches no application state; its only effect is deleting entries
     * through FirebaseDao.
     */
    private class FavoriteDataListener : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot?) {
            snapshot?.let {
                // idList and childList are filled in step, so an index found in childList gives
                // the key to delete from idList.
                val idList = mutableListOf<String>()
                val childList = mutableListOf<FavoriteItem>()
                it.children.forEach {
                    idList.add(it.key.toString())
                    // Each field goes through a string template, so a missing child becomes the
                    // text null; two entries that both lack mid therefore count as duplicates.
                    val item = FavoriteItem(
                            mId = "${it.child("mid").value}",
                            mGameTitle = "${it.child("mgameTitle").value}",
                            mMusicTitle = "${it.child("mmusicTitle").value}",
                            mImageUrl = "${it.child("mimageUrl").value}",
                            mMusicUrl = "${it.child("mmusicUrl").value}",
                            mCreator = "${it.child("mcreator").value}"
                    )
                    childList.add(item)
                }

                // With two or more children, every later child sharing an earlier child's mId is
                // deleted by key, and the earliest copy stays. Example: mIds a, b, a deletes index
                // 2.
                if (childList.size > 1) {
                    val dao = FirebaseDao()
                    (0..childList.size - 2).forEach { i ->
                        //find duplicated data
                        val duplicatedDataIndexList = ((i + 1)..(childList.size - 1)).filter { childList[i].mId == childList[it].mId }
                        //delete duplicated data
                        duplicatedDataIndexList.forEach { duplicatedIndex ->
                            DebugLog.log("deleted duplicated data title: ${childList[duplicatedIndex].mGameTitle}")
                            // Deleted indexes stay in the scan, so with mIds a, a, a index 1 is
                            // deleted once and index 2 twice, for i = 0 and for i = 1.
                            dao.deleteFavorite(idList[duplicatedIndex])
                        }
                    }
                }

                //delete old data
                if (it.childrenCount > MainActivity.maxFavoriteCount) {
                    // childrenCount still counts duplicates deleted above, and the first entries
                    // in snapshot order go first: with 5 children and a limit of 3, indexes 0 and
                    // 1 are deleted.
                    val dao = FirebaseDao()
                    (0L until (it.childrenCount - MainActivity.maxFavoriteCount)).forEach { i ->
                        DebugLog.log("delete firebase data - title: ${childList[i.toInt()].mGameTitle}, id: ${idList[i.toInt()]}")
                        dao.deleteFavorite(idList[i.toInt()])
                    }
                }
            }
        }

        override fun onCancelled(error: DatabaseError?) {
        }

    }

    /**
     * Inner, so it can assign the application's favoriteList.
     */
    private inner class FavoriteListListener : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot?) {
            snapshot?.let {
                val idList = mutableListOf<String>()
                it.children.forEach {
                    idList.add(it.key.toString())
                }
                // Each child becomes a FavoriteListItem made of its title, its postedTimeMS as
                // text and its list children as FavoriteItems; missing values become the text
                // null.
                favoriteList = it.children.map { list ->
                    FavoriteListItem("${list.child("title").value}", "${list.child("postedTimeMS").value}",
                            ArrayList(list.child("list").children.map { item ->
                                FavoriteItem("${item.child("mid").value}", "${item.child("mgameTitle").value}",
                                        "${item.child("mmusicTitle").value}", "${item.child("mimageUrl").value}",
                                        "${item.child("mmusicUrl").value}", "${item.child("mcreator").value}")
                            }))
                }

                // favoriteList was assigned above, so it still holds the lists deleted here, which
                // are taken from the front of snapshot order: 12 lists with a limit of 10 delete
                // indexes 0 and 1.
                if (it.childrenCount > MainActivity.maxFavoriteListCount) {
                    val dao = FirebaseDao()
                    (0L until it.childrenCount - MainActivity.maxFavoriteListCount).forEach {
                        dao.deleteFavoriteList(idList[it.toInt()])
                    }
                }
            }
        }

        override fun onCancelled(error: DatabaseError?) {
        }

    }

    private fun initPicasso() {
        val builder = Picasso.Builder(this)
        // Int.MAX_VALUE, which is 2,147,483,647 bytes or about 2 GiB, is the disk cache limit
        // given to OkHttp3Downloader, while the memory LruCache holds up to 100,000,000 bytes.
        val cacheSize = Int.MAX_VALUE
        val okHttpDownloader = OkHttp3Downloader(this, cacheSize.toLong())
        builder.downloader(okHttpDownloader)
        val picassoCacheSize = 100_000_000 // 100mb
        val picassoCache = LruCache(picassoCacheSize)
        builder.memoryCache(picassoCache)
        Picasso.setSingletonInstance(builder.build())
    }

    private val mUiModeManager by lazy { this.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager }
}
