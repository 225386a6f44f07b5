/*
 * Turns UI action keys into dispatched actions and, for a few keys, loads data from remote sources
 * first. handleAction is the single entry point. Most keys go straight back to the
 * ActionDispatcher, while fetch keys start an RxJava request on the io scheduler or a one-shot
 * Firebase query. The callbacks of those requests build OcrMusicInfo or FavoriteItem values and
 * then dispatch a result or a failure action. The ranking and latest fetches also write each
 * received track into the local music table through musicInfoDao, refreshing its favorite flag
 * from FavoriteItemDao. The random live fetch retries itself on failure, using retryCount, which
 * it shares with the by-id fetch.
 */
package develop.beta1139.ocr_player.viewmodel

import android.content.Context
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import develop.beta1139.ocr_player.common.AppUtils
import develop.beta1139.ocr_player.common.DebugLog
import develop.beta1139.ocr_player.common.getIntPref
import develop.beta1139.ocr_player.common.showToast
import develop.beta1139.ocr_player.network.LatestAPI
import develop.beta1139.ocr_player.network.RankingAPI
import develop.beta1139.ocr_player.network.RemixAPI
import develop.beta1139.ocr_player.storage.FavoriteItem
import develop.beta1139.ocr_player.storage.FavoriteItemDao
import develop.beta1139.ocr_player.storage.FirebaseDao
import develop.beta1139.ocr_player.storage.OcrMusicInfo
import develop.beta1139.ocr_player.storage.OcrMusicInfoDao
import develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount
import develop.beta1139.ocr_player.view.activity.MainActivity
import develop.beta1139.ocr_radio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds the context used for DAOs, preferences, toasts and strings, and the dispatcher that
 * receives every result. Besides these it keeps only the retry counter and the music DAO.
 */
class PlayerPresenter(private val context: Context, private val dispatcher: ActionDispatcher) {
    /**
     * Counts consecutive failures of the random live fetch. fetchLiveInfo increments it on error,
     * and both live fetches set it back to 0 on success, so a successful by-id fetch also clears a
     * running count.
     */
    private var retryCount = 0
    /**
     * Created once per presenter and shared by the ranking and latest callbacks, which insert new
     * tracks into it or update the favorite flag of tracks it already holds.
     */
    val musicInfoDao = OcrMusicInfoDao(context)

    /**
     * Compares key against each Action.ActionType in order and runs the first match; a key that
     * matches nothing only produces a log line. value is typed Any, so it cannot be null, yet most
     * forwarded actions replace it with null. The list-item plays, progress changes, favorite
     * add/remove, upload/download, UPDATE_SERVER and UPDATE_LIKE_COUNT branches pass it on.
     */
    fun handleAction(key: Action.ActionKey, value: Any) {
        DebugLog.log("key: $key")
        when {
            // Both FETCH_LIVE_INFO keys pick a random remix; the boolean only tells the callback
            // whether to dispatch the plain result or the AND_PLAY result.
            key == Action.ActionType.FETCH_LIVE_INFO -> {
                fetchLiveInfo(false)
            }
            key == Action.ActionType.FETCH_LIVE_INFO_BY_ID -> {
                // value must be a String here, or the cast throws ClassCastException before any
                // request is made.
                fetchLiveInfoById(false, value as String)
            }
            key == Action.ActionType.PLAY_LIVE -> {
                // This branch and most that follow are pass-throughs that wrap the same type in a
                // new Action, so the listeners on the dispatcher do the actual work.
                dispatcher.dispatch(Action(Action.ActionType.PLAY_LIVE, null))
            }
            key == Action.ActionType.PLAY_SEARCH_FROM_LIST_ITEM -> {
                dispatcher.dispatch(Action(Action.ActionType.PLAY_SEARCH_FROM_LIST_ITEM, value))
            }
            key == Action.ActionType.PLAY_LATEST -> {
                dispatcher.dispatch(Action(Action.ActionType.PLAY_LATEST, null))
            }
            key == Action.ActionType.PLAY_RANKING -> {
                dispatcher.dispatch(Action(Action.ActionType.PLAY_RANKING, null))
            }
            key == Action.ActionType.FETCH_LIVE_INFO_AND_PLAY -> {
                fetchLiveInfo(true)
            }
            key == Action.ActionType.FETCH_LIVE_INFO_AND_PLAY_BY_ID -> {
                fetchLiveInfoById(true, value as String)
            }
            key == Action.ActionType.STOP_LIVE -> {
                dispatcher.dispatch(Action(Action.ActionType.STOP_LIVE, null))
            }
            key == Action.ActionType.RESET_SEARCH -> {
                dispatcher.dispatch(Action(Action.ActionType.RESET_SEARCH, null))
            }
            key == Action.ActionType.LIVE_FAVORITE_ICON_CLICK -> {
                // The favorite count is read from storage on every click, and adding is refused
                // with a toast once the count has reached MainActivity.LIMITS. With LIMITS items
                // stored the click is blocked; with one fewer it is forwarded.
                if (FavoriteItemDao(context).findAll().size >= MainActivity.LIMITS) {
                    context.showToast(context.getString(R.string.can_not_add_more_favorite_music))
                } else {
                    dispatcher.dispatch(Action(Action.ActionType.LIVE_FAVORITE_ICON_CLICK, null))
                }
            }
            key == Action.ActionType.REMOVE_FAVORITE_ICON_CLICK -> {
                dispatcher.dispatch(Action(Action.ActionType.REMOVE_FAVORITE_ICON_CLICK, value))
            }
            key == Action.ActionType.INIT_FAVORITE_PLAYER -> {
                dispatcher.dispatch(Action(Action.ActionType.INIT_FAVORITE_PLAYER, null))
            }
            key == Action.ActionType.PLAY_FAV -> {
                dispatcher.dispatch(Action(Action.ActionType.PLAY_FAV, null))
            }
            key == Action.ActionType.PLAY_SEARCH -> {
                dispatcher.dispatch(Action(Action.ActionType.PLAY_SEARCH, null))
            }
            key == Action.ActionType.STOP_FAV -> {
                dispatcher.dispatch(Action(Action.ActionType.STOP_FAV, null))
            }
            key == Action.ActionType.PLAY_POPULAR -> {
                dispatcher.dispatch(Action(Action.ActionType.PLAY_POPULAR, null))
            }
            key == Action.ActionType.STOP_POPULAR -> {
                dispatcher.dispatch(Action(Action.ActionType.STOP_POPULAR, null))
            }
            key == Action.ActionType.STOP_LATEST -> {
                dispatcher.dispatch(Action(Action.ActionType.STOP_LATEST, null))
            }
            key == Action.ActionType.STOP_RANKING -> {
                dispatcher.dispatch(Action(Action.ActionType.STOP_RANKING, null))
            }
            key == Action.ActionType.STOP_SEARCH -> {
                dispatcher.dispatch(Action(Action.ActionType.STOP_SEARCH, null))
            }
            key == Action.ActionType.SKIP_FAV -> {
                dispatcher.dispatch(Action(Action.ActionType.SKIP_FAV, null))
            }
            key == Action.ActionType.SKIP_LATEST -> {
                dispatcher.dispatch(Action(Action.ActionType.SKIP_LATEST, null))
            }
            key == Action.ActionType.SKIP_RANKING -> {
                dispatcher.dispatch(Action(Action.ActionType.SKIP_RANKING, null))
            }
            key == Action.ActionType.SKIP_FAV_AND_PLAY -> {
                dispatcher.dispatch(Action(Action.ActionType.SKIP_FAV_AND_PLAY, null))
            }
            key == Action.ActionType.SKIP_POPULAR -> {
                dispatcher.dispatch(Action(Action.ActionType.SKIP_POPULAR, null))
            }
            key == Action.ActionType.SKIP_POPULAR_AND_PLAY -> {
                dispatcher.dispatch(Action(Action.ActionType.SKIP_POPULAR_AND_PLAY, null))
            }
            key == Action.ActionType.SKIP_LATEST_AND_PLAY -> {
                dispatcher.dispatch(Action(Action.ActionType.SKIP_LATEST_AND_PLAY, null))
            }
            key == Action.ActionType.SKIP_RANKING_AND_PLAY -> {
                dispatcher.dispatch(Action(Action.ActionType.SKIP_RANKING_AND_PLAY, null))
            }
            key == Action.ActionType.PLAY_FAV_FROM_LIST_ITEM -> {
                dispatcher.dispatch(Action(Action.ActionType.PLAY_FAV_FROM_LIST_ITEM, value))
            }
            key == Action.ActionType.PLAY_LATEST_FROM_LIST_ITEM -> {
                dispatcher.dispatch(Action(Action.ActionType.PLAY_LATEST_FROM_LIST_ITEM, value))
            }
            key == Action.ActionType.PLAY_RANKING_FROM_LIST_ITEM -> {
                dispatcher.dispatch(Action(Action.ActionType.PLAY_RANKING_FROM_LIST_ITEM, value))
            }
            key == Action.ActionType.PLAY_POPULAR_FROM_LIST_ITEM -> {
                dispatcher.dispatch(Action(Action.ActionType.PLAY_POPULAR_FROM_LIST_ITEM, value))
            }
            key == Action.ActionType.FETCH_OCR_LATEST_INFO -> {
                // Fetch keys take no value, and the result or error action is dispatched later
                // from the request callback, not during this call.
                fetchLatestInfo()
            }
            key == Action.ActionType.FETCH_OCR_RANKING_INFO -> {
                fetchRankingInfo()
            }
            key == Action.ActionType.ADD_FAVORITE_ITEM -> {
                // Same stored-count check as LIVE_FAVORITE_ICON_CLICK. When it refuses, nothing is
                // dispatched and value is dropped.
                if (FavoriteItemDao(context).findAll().size >= MainActivity.LIMITS) {
                    context.showToast(context.getString(R.string.can_not_add_more_favorite_music))
                } else {
                    dispatcher.dispatch(Action(Action.ActionType.ADD_FAVORITE_ITEM, value))
                }
            }
            key == Action.ActionType.INIT_POPULAR_INFO -> {
                // Only the initial popular load checks connectivity first. Without a network it
                // dispatches POPULAR_LOAD_ERROR at once instead of querying Firebase;
                // UPDATE_POPULAR_DATA below queries without this check.
                if (AppUtils.isNetworkAvailable(context)) {
                    initPopularInfo()
                } else {
                    dispatcher.dispatch(Action(Action.ActionType.POPULAR_LOAD_ERROR, null))
                }
            }
            key == Action.ActionType.UPDATE_POPULAR_DATA -> {
                updatePopularData()
            }
            key == Action.ActionType.UPDATE_RANKING_DATA -> {
                updateRankingData()
            }
            key == Action.ActionType.LOADED_FAVORITE_DATA -> {
                dispatcher.dispatch(Action(Action.ActionType.LOADED_FAVORITE_DATA, null))
            }
            key == Action.ActionType.DELETE_ALL_FAVORITE -> {
                dispatcher.dispatch(Action(Action.ActionType.DELETE_ALL_FAVORITE, null))
            }
            key == Action.ActionType.SEARCH_START_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.SEARCH_START_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.SEARCH_STOP_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.SEARCH_STOP_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.SEARCH_PROGRESS_CHANGED -> {
                // Progress changes carry value through, while the start and stop tracking-touch
                // branches around them send null.
                dispatcher.dispatch(Action(Action.ActionType.SEARCH_PROGRESS_CHANGED, value))
            }
            key == Action.ActionType.LIVE_START_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.LIVE_START_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.LIVE_STOP_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.LIVE_STOP_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.LIVE_PROGRESS_CHANGED -> {
                dispatcher.dispatch(Action(Action.ActionType.LIVE_PROGRESS_CHANGED, value))
            }
            key == Action.ActionType.FAV_START_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.FAV_START_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.FAV_STOP_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.FAV_STOP_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.FAV_PROGRESS_CHANGED -> {
                dispatcher.dispatch(Action(Action.ActionType.FAV_PROGRESS_CHANGED, value))
            }
            key == Action.ActionType.RANKING_START_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.RANKING_START_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.RANKING_STOP_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.RANKING_STOP_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.RANKING_PROGRESS_CHANGED -> {
                dispatcher.dispatch(Action(Action.ActionType.RANKING_PROGRESS_CHANGED, value))
            }
            key == Action.ActionType.LATEST_START_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.LATEST_START_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.LATEST_STOP_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.LATEST_STOP_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.LATEST_PROGRESS_CHANGED -> {
                dispatcher.dispatch(Action(Action.ActionType.LATEST_PROGRESS_CHANGED, value))
            }
            key == Action.ActionType.POPULAR_START_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.POPULAR_START_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.POPULAR_STOP_TRACKING_TOUCH -> {
                dispatcher.dispatch(Action(Action.ActionType.POPULAR_STOP_TRACKING_TOUCH, null))
            }
            key == Action.ActionType.POPULAR_PROGRESS_CHANGED -> {
                dispatcher.dispatch(Action(Action.ActionType.POPULAR_PROGRESS_CHANGED, value))
            }
            key == Action.ActionType.UPLOAD_FAVORITE_LIST -> {
                // The upload and download payloads are forwarded untouched; this class never reads
                // them.
                dispatcher.dispatch(Action(Action.ActionType.UPLOAD_FAVORITE_LIST, value))
            }
            key == Action.ActionType.DOWNLOAD_FAVORITE_LIST -> {
                dispatcher.dispatch(Action(Action.ActionType.DOWNLOAD_FAVORITE_LIST, value))
            }
            key == Action.ActionType.UPDATE_SERVER -> {
                dispatcher.dispatch(Action(Action.ActionType.UPDATE_SERVER, value))
            }
            key == Action.ActionType.SELECT_REPEAT_LIVE -> {
                // The repeat-mode branches and a few later ones dispatch with key itself, which
                // equals the matched constant, so they behave like the other pass-throughs.
                dispatcher.dispatch(Action(key, null))
            }
            key == Action.ActionType.SELECT_REPEAT_ONE_LIVE -> {
                dispatcher.dispatch(Action(key, null))
            }
            key == Action.ActionType.SELECT_REPEAT_FAV -> {
                dispatcher.dispatch(Action(key, null))
            }
            key == Action.ActionType.SELECT_REPEAT_ONE_FAV -> {
                dispatcher.dispatch(Action(key, null))
            }
            key == Action.ActionType.SELECT_REPEAT_LATEST -> {
                dispatcher.dispatch(Action(key, null))
            }
            key == Action.ActionType.SELECT_REPEAT_ONE_LATEST -> {
                dispatcher.dispatch(Action(key, null))
            }
            key == Action.ActionType.SELECT_REPEAT_RANKING -> {
                dispatcher.dispatch(Action(key, null))
            }
            key == Action.ActionType.SELECT_REPEAT_ONE_RANKING -> {
                dispatcher.dispatch(Action(key, null))
            }
            key == Action.ActionType.SELECT_REPEAT_POPULAR -> {
                dispatcher.dispatch(Action(key, null))
            }
            key == Action.ActionType.SELECT_REPEAT_ONE_POPULAR -> {
                dispatcher.dispatch(Action(key, null))
            }
            key == Action.ActionType.UPDATE_LIKE_COUNT -> {
                dispatcher.dispatch(Action(key, value))
            }
            key == Action.ActionType.PLAY_FROM_START -> {
                dispatcher.dispatch(Action(key, null))
            }
            else -> {
                // An unknown key is dropped apart from this log, so a new ActionType does nothing
                // until it gets a branch here.
                DebugLog.log("action not found. $key")
            }
        }
    }

    // Reloads the ranking; entries without any like are left out
    private fun updateRankingData() {
        // Requests ranking page 1 on the io scheduler and handles the reply on the main thread, so
        // the DAO writes and the dispatch below run on the UI thread. The processing matches
        // fetchRankingInfo; only the success and failure action types differ.
        RankingAPI().getRanking(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result ->
                            val favoriteDao = FavoriteItemDao(context)
                            // Every entry is written to the local table before the like filter, so
                            // tracks with zero likes are still stored.
                            val list = result.ocrInfo.map {
                                // Looked up once per entry by the id string, then shared by both
                                // copies and by the DAO update.
                                val isFavorite = favoriteDao.isContain(it.mId.toString())
                                // Only "&amp;" is unescaped, and only in a single pass.
                                // "&amp;amp;" becomes "&amp;", and other entities such as "&lt;"
                                // are left as they are. URLs are not touched.
                                val ocrMusicInfo = OcrMusicInfo(it.mId,
                                        it.mPostedDate,
                                        it.mMusicUrl,
                                        it.mImageUrl,
                                        it.mGameTitle.replace("&amp;", "&"),
                                        it.mMusicTitle.replace("&amp;", "&"),
                                        isFavorite,
                                        it.mCreator.replace("&amp;", "&")
                                )
                                // A second copy with the same unescaped fields plus the like count
                                // converted to Int; only this copy is returned from the map.
                                val ocrWithLikeCountInfo = OcrMusicInfoWithLikeCount(it.mId,
                                        it.mPostedDate,
                                        it.mMusicUrl,
                                        it.mImageUrl,
                                        it.mGameTitle.replace("&amp;", "&"),
                                        it.mMusicTitle.replace("&amp;", "&"),
                                        isFavorite,
                                        it.mCreator.replace("&amp;", "&"),
                                        it.mLikeCount.toInt())
                                // A new track is inserted whole, while a known track only gets its
                                // favorite flag refreshed, so titles or URLs that change on the
                                // server are not written for it.
                                if (!musicInfoDao.isContain(ocrMusicInfo)) {
                                    musicInfoDao.add(ocrMusicInfo)
                                } else {
                                    musicInfoDao.updateFavorite(it.mId, isFavorite)
                                }
                                // A zero like count maps to null, and filterNotNull drops those
                                // entries while keeping the order. For example, counts 5, 0, 2
                                // give a two-item list of the first and third entries. Any nonzero
                                // count, negative included, is kept.
                                if (ocrWithLikeCountInfo.mLikeCount != 0) ocrWithLikeCountInfo else null
                            }.filterNotNull()
                            // The filtered list can be empty when every entry has zero likes, and
                            // it is still dispatched as a success.
                            dispatcher.dispatch(Action(Action.ActionType.UPDATE_RANKING_DATA, list))
                        },
                        {
                            DebugLog.log("e: $it")
                            // A failed request is only logged and turned into
                            // UPDATE_RANKING_DATA_FAIL, with no retry.
                            dispatcher.dispatch(Action(Action.ActionType.UPDATE_RANKING_DATA_FAIL, null))
                        }
                )
    }

    private fun updatePopularData() {
        // Reads at most the last 100 children of the Firebase reference, once. The listener is not
        // kept, so later database changes never arrive here. The parsing matches initPopularInfo;
        // only the dispatched action types differ.
        FirebaseDao.mDatabase.limitToLast(100).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot?) {
                // A null snapshot dispatches nothing, neither data nor failure.
                snapshot?.let {
                    val results = ArrayList<FavoriteItem>()
                    it.children.forEach {
                        // value is nullable and toString is called on it directly, so a missing
                        // child becomes the literal string "null" rather than an error. Items keep
                        // the child order of the snapshot.
                        val mid = it.child("mid").value.toString()
                        val mgameTitle = it.child("mgameTitle").value.toString()
                        val mmusicTitle = it.child("mmusicTitle").value.toString()
                        val mimageUrl = it.child("mimageUrl").value.toString()
                        val mmusicUrl = it.child("mmusicUrl").value.toString()
                        val mcreator = it.child("mcreator").value.toString()
                        val item = FavoriteItem(mid, mgameTitle, mmusicTitle, mimageUrl, mmusicUrl, mcreator)
                        results.add(item)
                    }
                    // Sent as an ArrayList of FavoriteItem, which is empty when the reference has
                    // no children.
                    dispatcher.dispatch(Action(Action.ActionType.UPDATE_POPULAR_DATA, results))
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Unlike the initial load, this failure is not logged and maps to
                // UPDATE_POPULAR_DATA_FAIL.
                dispatcher.dispatch(Action(Action.ActionType.UPDATE_POPULAR_DATA_FAIL, null))
            }

        })
    }

    private fun initPopularInfo() {
        // Same one-shot query of the last 100 children as updatePopularData, reached from
        // handleAction only after it has seen a network connection.
        FirebaseDao.mDatabase.limitToLast(100).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot?) {
                snapshot?.let {
                    val favoriteList = ArrayList<FavoriteItem>()
                    it.children.forEach {
                        val mid = it.child("mid").value.toString()
                        val mgameTitle = it.child("mgameTitle").value.toString()
                        val mmusicTitle = it.child("mmusicTitle").value.toString()
                        val mimageUrl = it.child("mimageUrl").value.toString()
                        val mmusicUrl = it.child("mmusicUrl").value.toString()
                        val mcreator = it.child("mcreator").value.toString()
                        val item = FavoriteItem(mid, mgameTitle, mmusicTitle, mimageUrl, mmusicUrl, mcreator)
                        favoriteList.add(item)
                    }
                    // The result goes out as INIT_POPULAR_INFO, the same type as the incoming key.
                    dispatcher.dispatch(Action(Action.ActionType.INIT_POPULAR_INFO, favoriteList))
                }
            }

            // The first load failed, so the popular tab shows its error.
            override fun onCancelled(error: DatabaseError) {
                // Logs an empty message; the DatabaseError itself is not recorded.
                DebugLog.log("")
                dispatcher.dispatch(Action(Action.ActionType.POPULAR_LOAD_ERROR, null))
            }
        })
    }

    private fun fetchRankingInfo() {
        // Fetches ranking page 1 with the same mapping, storage writes and zero-like filter as
        // updateRankingData, but reports FETCH_OCR_RANKING_INFO or RANKING_LOAD_ERROR.
        RankingAPI().getRanking(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            val favoriteDao = FavoriteItemDao(context)
                            // Here it is shadowed: the outer it is the ranking response, and the
                            // inner one is each entry of ocrInfo.
                            val list = it.ocrInfo.map {
                                val isFavorite = favoriteDao.isContain(it.mId.toString())
                                val ocrMusicInfo = OcrMusicInfo(it.mId,
                                        it.mPostedDate,
                                        it.mMusicUrl,
                                        it.mImageUrl,
                                        it.mGameTitle.replace("&amp;", "&"),
                                        it.mMusicTitle.replace("&amp;", "&"),
                                        isFavorite,
                                        it.mCreator.replace("&amp;", "&")
                                )
                                val ocrWithLikeCountInfo = OcrMusicInfoWithLikeCount(it.mId,
                                        it.mPostedDate,
                                        it.mMusicUrl,
                                        it.mImageUrl,
                                        it.mGameTitle.replace("&amp;", "&"),
                                        it.mMusicTitle.replace("&amp;", "&"),
                                        isFavorite,
                                        it.mCreator.replace("&amp;", "&"),
                                        it.mLikeCount.toInt())
                                if (!musicInfoDao.isContain(ocrMusicInfo)) {
                                    musicInfoDao.add(ocrMusicInfo)
                                } else {
                                    musicInfoDao.updateFavorite(it.mId, isFavorite)
                                }
                                if (ocrWithLikeCountInfo.mLikeCount != 0) ocrWithLikeCountInfo else null
                            }.filterNotNull()
                            dispatcher.dispatch(Action(Action.ActionType.FETCH_OCR_RANKING_INFO, list))
                        },
                        {
                            DebugLog.log("e: $it")
                            dispatcher.dispatch(Action(Action.ActionType.RANKING_LOAD_ERROR, null))
                        }
                )
    }

    private fun fetchLatestInfo() {
        // Loads page 1 of the latest list and stores or refreshes each track as the ranking paths
        // do. It then dispatches every entry with no like filter and no like count.
        LatestAPI().getLatest(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            val favoriteDao = FavoriteItemDao(context)
                            val list = it.ocrInfo.map {
                                val isFavorite = favoriteDao.isContain(it.mId.toString())
                                val ocrMusicInfo = OcrMusicInfo(it.mId,
                                        it.mPostedDate,
                                        it.mMusicUrl,
                                        it.mImageUrl,
                                        it.mGameTitle.replace("&amp;", "&"),
                                        it.mMusicTitle.replace("&amp;", "&"),
                                        isFavorite,
                                        it.mCreator.replace("&amp;", "&"))
                                if (!musicInfoDao.isContain(ocrMusicInfo)) {
                                    musicInfoDao.add(ocrMusicInfo)
                                } else {
                                    musicInfoDao.updateFavorite(it.mId, isFavorite)
                                }
                                // The map returns the OcrMusicInfo itself, so the dispatched list
                                // has one item per server entry, in server order.
                                ocrMusicInfo
                            }
                            dispatcher.dispatch(Action(Action.ActionType.FETCH_OCR_LATEST_INFO, list))
                        },
                        {
                            DebugLog.log("e: $it")
                            // A failure is logged and reported as LATEST_LOAD_ERROR, with no
                            // retry.
                            dispatcher.dispatch(Action(Action.ActionType.LATEST_LOAD_ERROR, null))
                        }
                )
    }

    // ID指定されたLIVE情報取ってくるやつ
    private fun fetchLiveInfoById(andPlay: Boolean, id: String) {
        // id.toInt() runs before the request is built, so a non-numeric id throws
        // NumberFormatException in the caller rather than reaching the error callback.
        RemixAPI().getRemix(id.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Clears the count shared with the retry loop of fetchLiveInfo.
                            retryCount = 0
                            val favoriteDao = FavoriteItemDao(context)
                            // The favorite lookup uses a FavoriteItem built from the raw titles,
                            // before "&amp;" is unescaped. The ranking and latest paths look up by
                            // the id string instead.
                            val isFav = favoriteDao.isContain(FavoriteItem(it.mId.toString(),
                                    it.mGameTitle,
                                    it.mMusicTitle,
                                    it.mImageUrl,
                                    it.mMusicUrl))
                            // The dispatched track carries the unescaped titles and creator.
                            // Unlike the ranking and latest paths, nothing is written to
                            // musicInfoDao.
                            val ocr = OcrMusicInfo(it.mId,
                                    it.mPostedDate,
                                    it.mMusicUrl,
                                    it.mImageUrl,
                                    it.mGameTitle.replace("&amp;", "&"),
                                    it.mMusicTitle.replace("&amp;", "&"),
                                    isFav,
                                    it.mCreator.replace("&amp;", "&"))
                            DebugLog.log("ocr: $ocr")
                            // andPlay only selects the action type; the payload is the same
                            // OcrMusicInfo either way.
                            if (andPlay) {
                                dispatcher.dispatch(Action(Action.ActionType.FETCH_LIVE_INFO_AND_PLAY, ocr))
                            } else {
                                dispatcher.dispatch(Action(Action.ActionType.FETCH_LIVE_INFO, ocr))
                            }
                        },
                        {
                            DebugLog.log("e: $it")
                            // A failed by-id fetch shows a plain toast and dispatches nothing, so
                            // no LIVE_LOAD_ERROR reaches the listeners and no retry is made.
                            context.showToast("Error")
                        }
                )
    }

    private fun fetchLiveInfo(andPlay: Boolean) {
        // -1 is the default that marks no stored id and so keeps the 5000 bound.
        val storedId = context.getIntPref("latest_music_id_key", -1)
        // Random id bounded by the latest stored music id, or by 5000 when none is stored
        var randomId = AppUtils.nextRandom(5000)
        if (storedId != -1) {
            // For example, a stored id of 1200 passes 1201 as the bound.
            randomId = AppUtils.nextRandom(storedId + 1)
        }
        // Every call, including each retry, draws a fresh random id, so each retry asks for a
        // different remix rather than repeating the failed one.
        RemixAPI().getRemix(randomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // A success ends the retry chain and starts the next failure run from
                            // zero.
                            retryCount = 0
                            val favoriteDao = FavoriteItemDao(context)
                            // The favorite lookup uses the raw titles, before "&amp;" is
                            // unescaped.
                            val isFav = favoriteDao.isContain(FavoriteItem(it.mId.toString(),
                                    it.mGameTitle,
                                    it.mMusicTitle,
                                    it.mImageUrl,
                                    it.mMusicUrl))
                            // Built the same way as in fetchLiveInfoById, and likewise not stored
                            // in musicInfoDao.
                            val ocr = OcrMusicInfo(it.mId,
                                    it.mPostedDate,
                                    it.mMusicUrl,
                                    it.mImageUrl,
                                    it.mGameTitle.replace("&amp;", "&"),
                                    it.mMusicTitle.replace("&amp;", "&"),
                                    isFav,
                                    it.mCreator.replace("&amp;", "&"))
                            DebugLog.log("ocrLiveInfo: $ocr")
                            if (andPlay) {
                                dispatcher.dispatch(Action(Action.ActionType.FETCH_LIVE_INFO_AND_PLAY, ocr))
                            } else {
                                dispatcher.dispatch(Action(Action.ActionType.FETCH_LIVE_INFO, ocr))
                            }
                        },
                        {
                            DebugLog.log("e: $it")
                            // Tries another random id, giving up after 10 failures in a row
                            retryCount++
                            if (retryCount < 10) {
                                // Each failure starts a new request from inside the error
                                // callback. If every request fails, failures 1 through 9 leave
                                // retryCount at 1 to 9 and retry, and the tenth failure makes it
                                // 10. That gives 10 requests in total before LIVE_LOAD_ERROR.
                                fetchLiveInfo(andPlay)
                            } else {
                                dispatcher.dispatch(Action(Action.ActionType.LIVE_LOAD_ERROR, null))
                            }
                        }
                )
    }
}
