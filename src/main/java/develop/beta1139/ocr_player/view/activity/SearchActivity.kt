/*
 * Runs a search screen that lists matching tracks and plays them through the shared search player.
 * It also offers favorites, likes, sharing, downloads and voice input. Text in the search field is
 * sampled every half second, and each new value resets paging and fetches page 1. Scrolling near
 * the end of the list appends later pages to the cached searchResult. searchResult, page and
 * listController are state shared by both fetch paths, and the favorite and play handlers rebuild
 * their rows from searchResult. Playback, favorite and like requests go out as actions through the
 * application's action creator, chosen by the audio service's current source and play state.
 */
package develop.beta1139.ocr_player.view.activity

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.support.customtabs.CustomTabsIntent
import android.support.v4.app.ShareCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import com.google.android.gms.ads.AdRequest
import develop.beta1139.ocr_player.common.AppUtils
import develop.beta1139.ocr_player.common.DebugLog
import develop.beta1139.ocr_player.common.getIntPref
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.common.showToast
import develop.beta1139.ocr_player.controller.SearchListController
import develop.beta1139.ocr_player.databinding.ActivitySearchBinding
import develop.beta1139.ocr_player.network.LikeAPI
import develop.beta1139.ocr_player.network.SearchAPI
import develop.beta1139.ocr_player.service.AudioService
import develop.beta1139.ocr_player.service.Debouncer
import develop.beta1139.ocr_player.service.DownloadService
import develop.beta1139.ocr_player.service.ImagePreviewDialog
import develop.beta1139.ocr_player.storage.FavoriteItemDao
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm
import develop.beta1139.ocr_player.storage.OcrMusicInfo
import develop.beta1139.ocr_player.storage.SearchResult
import develop.beta1139.ocr_player.storage.SearchResultOcrInfo
import develop.beta1139.ocr_player.swipe.AnalyticsLogger
import develop.beta1139.ocr_player.swipe.HorizontalAutoScroller
import develop.beta1139.ocr_player.swipe.KeyboardVisibilityListener
import develop.beta1139.ocr_player.util.VoiceSearchHelper
import develop.beta1139.ocr_player.viewmodel.Action
import develop.beta1139.ocr_radio.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.TimeUnit

class SearchActivity : AppCompatActivity() {
    /**
     * Bound in onCreate; every member that touches views relies on onCreate having run first.
     */
    private lateinit var mBinding: ActivitySearchBinding
    /**
     * Recreated for each first page and set to null whenever results are cleared; appended pages
     * reuse it, so while it is null a merged page updates searchResult but nothing is redrawn.
     */
    private var listController: SearchListController? = null
    /**
     * Holds the first page plus every appended page for the current keyword; null means no
     * results, which makes the favorite and play handlers do nothing and lets loadNextPage skip
     * its end check.
     */
    private var searchResult: SearchResult? = null

    /**
     * Number of the last page merged into searchResult; set to 1 for each new keyword and after a
     * failed next page, and incremented only when a next page is kept.
     */
    private var page = 1
    /**
     * Used for first-page searches only; loadNextPage creates its own SearchAPI.
     */
    val searchApi = SearchAPI()
    /**
     * Read once in onCreate and written into the search field, where the keyword poll picks it up.
     */
    private val searchWord: String? by lazy {
        intent.getStringExtra(searchWordKey)
    }

    /**
     * Lazy so the same instance is added in onStart and removed in onStop, since removal needs
     * that identity; it mirrors keyboard state into the store's keyboardVisible flag.
     */
    private val keyboardLayoutListener: KeyboardVisibilityListener by lazy {
        val listener = KeyboardVisibilityListener(window, windowManager) { state ->
            when(state) {
                KeyboardVisibilityListener.KeyboardState.Open -> {
                    getOcrRadioApplication().mStore.keyboardVisible.set(true)
                }

                KeyboardVisibilityListener.KeyboardState.Closed -> {
                    getOcrRadioApplication().mStore.keyboardVisible.set(false)
                }
            }
        }
        listener
    }

    /**
     * True while a next-page request is outstanding; the scroll listener checks it so scrolling
     * starts no second request before the first returns.
     */
    private var loadingMore = false

    private lateinit var titleTextScroller: HorizontalAutoScroller
    private lateinit var musicTextScroller: HorizontalAutoScroller
    /**
     * Rows before the end at which a next page is requested, e.g. with 40 items and row 25 the
     * last visible one, 40 <= 25 + 15 triggers loading.
     */
    private val prefetchDistance = 15
    /**
     * Ties the permission prompt raised in DownloadClickListener to the check in
     * onRequestPermissionsResult.
     */
    private val storagePermissionRequestCode = 30

    companion object Keys {
        private var searchWordKey = "keySearchWord"

        /**
         * Defaults to an empty word, which opens the screen with an empty field.
         */
        fun newIntent(context: Context, searchWord: String = ""): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(searchWordKey, searchWord)
            return intent
        }
    }

    /**
     * Views must be bound first, because the scrollers, listeners and streams set up after it all
     * reach into mBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log("")
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        mBinding.playerViewModel = getOcrRadioApplication().mStore
        getOcrRadioApplication().mStore.initialize()
        mBinding.activity = this

        mBinding.resultList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // These scrollers advance on the player's fast ticks and reset on source changes, as
        // subscribed below.
        titleTextScroller = HorizontalAutoScroller(mBinding.titleScrollView)
        musicTextScroller = HorizontalAutoScroller(mBinding.musicScrollView)
        mBinding.resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(mBinding.resultList, dx, dy)

                val itemCount = mBinding.resultList.adapter.itemCount
                val layoutManager = (mBinding.resultList.layoutManager as LinearLayoutManager)

                // Load the next page once the end of the list comes near
                if (itemCount <= (layoutManager.findLastVisibleItemPosition() + prefetchDistance) && !loadingMore) {
                    loadNextPage()
                }
            }
        })
        // Shows the soft keyboard when the screen opens, so the search field is ready for typing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The purchase file is read once here to pick ads or no ads; onDestroy repeats the check
        // to decide whether the ad view must be destroyed.
        if(isPurchased()) {
            hideAd()
        }else {
            loadAd()
        }

        // Seek bar events become search-player actions; drag start and stop are sent with an empty
        // payload.
        mBinding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are dispatched, so progress set in code does not loop back.
                if (fromUser)
                    getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.SEARCH_PROGRESS_CHANGED, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.SEARCH_START_TRACKING_TOUCH, "")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.SEARCH_STOP_TRACKING_TOUCH, "")
            }
        })

        // Fast ticks scroll the title and track text only once playback position is past 0, so the
        // text stays still at the start.
        subscriptions.add(getOcrRadioApplication().audioService!!.mSearchPlayer.getFastTicks().subscribe {
            if(getOcrRadioApplication().audioService!!.mSearchPlayer.getCurrentPosition() > 0) {
                titleTextScroller.advance()
                musicTextScroller.advance()
            }
        })

        // A new source sends both scrollers back to their start.
        subscriptions.add(getOcrRadioApplication().audioService!!.mSearchPlayer.getSourceChanged().subscribe {
            titleTextScroller.reset()
            musicTextScroller.reset()
        })

        // Polls the search field and searches again whenever its text has changed
        keywordDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .map {
                    // Sampled every 500 ms; distinctUntilChanged lets only changed text through,
                    // e.g. ticks reading "ab", "ab", "abc" give two searches, not three.
                    mBinding.searchField.text.toString()
                }
                .distinctUntilChanged()
                .concatMapEager { keyword ->
                    if(keyword.isNotEmpty()) AnalyticsLogger.logContentSelected(this, "search_action", "search: $keyword")

                    // Every new keyword restarts paging, so pages fetched for the previous word
                    // are not continued.
                    page = 1
                    // Zipping with just(keyword) tags the response with the word it answers, and
                    // SearchResultPairer makes the pair. concatMapEager subscribes to searches at
                    // once but emits them in keyword order, so an earlier word's late reply cannot
                    // land after a newer one.
                    Observable.zip(Observable.just(keyword), searchApi.search(keyword, page), SearchResultPairer)
                }
                .retry { throwable ->
                    // The error comes on the request's thread; the list is emptied on the main one.
                    runOnUiThread {
                        searchResult = null
                        getOcrRadioApplication().mStore.emptyList.set(true)
                        listController?.setData(null, null, null)
                        listController = null
                    }
                    // Returning true resubscribes the whole chain: the interval restarts, and
                    // distinctUntilChanged starts fresh, so the current text is searched again at
                    // the next tick. Search errors are therefore retried here rather than passed
                    // on.
                    true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                { result ->
                    if (result.second.ocrInfo == null || result.second.ocrInfo.isEmpty()) {
                        searchResult = null
                        getOcrRadioApplication().mStore.emptyList.set(true)
                        listController?.setData(null, null, null)
                        listController = null
                        return@subscribe
                    }
                    searchResult = result.second
                    // searchResult was assigned just above on the main thread, so it is non-null
                    // here.
                    val ocrList = searchResult!!.ocrInfo.toOcrMusicInfoList()
                    getOcrRadioApplication().mStore.emptyList.set(ocrList.isEmpty())
                    // A new controller for each first page, with its adapter swapped in below, so
                    // rows from the previous keyword are not carried over.
                    listController = SearchListController(this)
                    searchResult?.let {
                        // pageEnd[0].mIsEnd tells the controller whether more pages exist, and
                        // result.first is the keyword this page was fetched for.
                        listController?.setData(ocrList, it.pageEnd[0].mIsEnd, result.first)
                    }
                    mBinding.resultList.adapter = listController?.adapter
                },
                { error ->
                    DebugLog.log("error: $error")
                    searchResult = null
                    getOcrRadioApplication().mStore.emptyList.set(true)
                    listController?.setData(null, null, null)
                    listController = null
                })

        // Filling the field is enough to search, because the next poll tick reads this text.
        mBinding.searchField.setText(searchWord)

        // prevButton is shown only when VoiceSearchHelper reports availability.
        if(VoiceSearchHelper.isAvailable(this)) {
            mBinding.prevButton.visibility = View.VISIBLE
        }else{
            mBinding.prevButton.visibility = View.GONE
        }
    }

    /**
     * Fetches page+1 of the field's current text and appends its rows to searchResult. page
     * advances only when the page is kept.
     */
    private fun loadNextPage(){
        val current = searchResult
        // Stops once the last kept page reported the end; with no searchResult, the request still
        // goes out.
        if(current != null && current.pageEnd[0].mIsEnd) return

        // Uses the field's current text, which may differ from the keyword of the first page if it
        // was edited since; the next keyword poll then starts that word over.
        val word =  mBinding.searchField.editableText.toString()
        val searchApi = SearchAPI()
        // Set before subscribing and cleared first in both callbacks, so the scroll listener
        // starts no second request until this one finishes.
        loadingMore = true
        searchApi.search(word, page+1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                { searchResult ->
                    loadingMore = false
                    // A page of a word that has since been edited is dropped.
                    if (word != mBinding.searchField.text.toString()) return@subscribe
                    page++
                    this.searchResult?.pageEnd = searchResult.pageEnd
                    // Old rows come first and then the new page's, e.g. 20 kept plus 20 fetched
                    // gives 40. The controller receives the full list, not just the new rows.
                    val mergedList = mutableListOf<SearchResultOcrInfo>()
                    this.searchResult?.ocrInfo?.forEach {
                        mergedList.add(it)
                    }
                    searchResult.ocrInfo.forEach {
                        mergedList.add(it)
                    }
                    // Stored back so the click handlers and later pages see every row.
                    this.searchResult?.ocrInfo = mergedList
                    val ocrInfoList = mergedList.toOcrMusicInfoList()
                    getOcrRadioApplication().mStore.emptyList.set(ocrInfoList.isEmpty())
                    this.searchResult?.let {
                        // The keyword passed is the one this page was fetched for, which the check
                        // above has shown still equals the field.
                        listController?.setData(ocrInfoList, it.pageEnd[0].mIsEnd, word)
                    }
                },
                { error ->
                    loadingMore = false
                    // A failed page clears everything as a failed first page does, so the list
                    // stays empty until the field's text changes and the poll searches again.
                    page = 1
                    searchResult = null
                    getOcrRadioApplication().mStore.emptyList.set(true)
                    listController?.setData(null, null, null)
                    listController = null
                    DebugLog.log("error: $error")
                })
    }
    /**
     * Holds the player-stream subscriptions from onCreate until onDestroy.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * The keyword poll, held apart from the other subscriptions and disposed on its own in
     * onDestroy.
     */
    private var keywordDisposable: Disposable? = null

    override fun onStart() {
        super.onStart()
        // The keyboard listener is attached only while the activity is started.
        registerLayoutListener()
    }

    override fun onResume() {
        super.onResume()
        DebugLog.log("")
    }

    override fun onPause() {
        super.onPause()
        DebugLog.log("")
    }

    override fun onStop() {
        // Detached here, pairing with the registration in onStart.
        unregisterLayoutListener()
        super.onStop()
        DebugLog.log("")
    }

    /**
     * Disposing both streams stops ticks, retries and callbacks from reaching this activity's
     * views. Search playback is stopped only when search is the current source, so other sources
     * keep playing.
     */
    override fun onDestroy() {
        super.onDestroy()
        DebugLog.log("")
        if(! subscriptions.isDisposed)
            subscriptions.dispose()
        keywordDisposable?.dispose()
        val audioService: AudioService = getOcrRadioApplication().audioService!!
        if(audioService.sourceType == AudioService.SourceType.SEARCH)
            getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.STOP_SEARCH, "")
        // The same purchase check as onCreate decides whether the ad view is destroyed.
        if(! isPurchased()) {
            mBinding.adView.destroy()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        DebugLog.log("onActivityResult requestCode:$requestCode resultCode: $resultCode")

        // Only a successful result for VoiceSearchHelper's request code is used; the top
        // recognition hit goes into the field, and the poll then searches it.
        if (data != null && requestCode == VoiceSearchHelper.requestCode() && resultCode == RESULT_OK) {
            val thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if(thingsYouSaid.size > 0) {
                mBinding.searchField.setText(thingsYouSaid[0])
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home finishes the activity, and the call still falls through to the superclass.
        when (item!!.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Zip combiner that pairs a keyword, as first, with its page-1 result, as second.
     */
    object SearchResultPairer : BiFunction<String, SearchResult, Pair<String, SearchResult>> {
        override fun apply(t1: String, t2: SearchResult): Pair<String, SearchResult> {
            return Pair(t1, t2)
        }
    }

    /**
     * Only "&amp;" is un-escaped in the titles and creator. The favorite flag is looked up per
     * item.
     */
    private fun List<SearchResultOcrInfo>.toOcrMusicInfoList():  MutableList<OcrMusicInfo> {

        val ocrInfoList = mutableListOf<OcrMusicInfo>()
        // One DAO serves the whole list; isContain is called once per row with the id as a string,
        // e.g. id 1234 is looked up as "1234".
        val favoriteItemDao = FavoriteItemDao(this@SearchActivity)

        this.forEach {
            val info = OcrMusicInfo(
                    mId = it.mId,
                    mMusicUrl = it.mMusicUrl,
                    mImageUrl = it.mImageUrl,
                    mGameTitle = it.mGameTitle.replace("&amp;", "&"),
                    mMusicTitle = it.mMusicTitle.replace("&amp;", "&"),
                    mIsFavorite = favoriteItemDao.isContain(it.mId.toString()),
                    mCreator = it.mCreator.replace("&amp;", "&"))
            ocrInfoList.add(info)
        }
        return ocrInfoList
    }

    /**
     * Reads a private file named "purchase"; only a first line exactly equal to "1" counts as
     * purchased. A missing or unreadable file leaves the result false through the catch.
     */
    private fun isPurchased(): Boolean {
        var purchased = false
        try {
            val fis = openFileInput("purchase")
            val bufferedReader = BufferedReader(InputStreamReader(fis))
            var s = bufferedReader.readLine()
            if(s == null) {
                purchased = false
            } else {
                purchased = s == "1"
                bufferedReader.close()
            }
        }catch (e: Exception) {
            DebugLog.log("purchase file read error")
        }
        return purchased
    }

    private fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        mBinding.adView.loadAd(adRequest)
    }

    private fun hideAd() {
        mBinding.adViewContainer.visibility = View.GONE
    }

    /**
     * Rebuilds the rows from searchResult, which re-reads each favorite flag from the DAO, flips
     * the tapped row and redraws the list. It then dispatches add or remove.
     */
    fun onFavoriteClick(view: View, id: Int) {
        if(searchResult == null) return
        val ocrInfoList = searchResult!!.ocrInfo.toOcrMusicInfoList().toMutableList()
        var toUpdateIndex = 0
        var i = 0
        ocrInfoList.forEach {
            if(it.mId == id) {
                toUpdateIndex = i
            }
            i++
        }
        ocrInfoList[toUpdateIndex].mIsFavorite = ! ocrInfoList[toUpdateIndex].mIsFavorite
        val item = ocrInfoList.find{it.mId == id}
        if(item != null) {
            searchResult?.let {
                listController?.setData(ocrInfoList, it.pageEnd[0].mIsEnd, mBinding.searchField.text.toString())
            }
            val favoriteItem = AppUtils.toFavoriteItem(item)
            val favoriteItemDao = FavoriteItemDao(this)
            // The choice follows what the DAO holds, not the flipped flag: a stored item is
            // removed and a missing one is added.
            if(favoriteItemDao.isContain(id.toString())) {
                getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.REMOVE_FAVORITE_ICON_CLICK, favoriteItem)
            }else {
                getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.ADD_FAVORITE_ITEM, favoriteItem)
            }
        }
    }

    /**
     * Opens the track's page in a Custom Tab, with the id zero-padded to five digits, e.g. 42
     * becomes 00042.
     */
    fun openOcremixPage(view: View, id: Int) {
        val builder = CustomTabsIntent.Builder()
        val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back_black_24dp)

        val customTabsIntent = builder.setCloseButtonIcon(icon)
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .addDefaultShareMenuItem()
                .build()
        val uriString = "https://ocremix.org/remix/OCR" + String.format(Locale.US, "%05d", id)
        customTabsIntent.launchUrl(this, Uri.parse(uriString))
    }

    /**
     * Stops whichever other source is active before asking for the tapped search item; for SEARCH
     * or NONE, no stop is sent.
     */
    fun onListItemPlayClick(view: View, id: Int) {
        val audioService: AudioService = getOcrRadioApplication().audioService!!
        when(audioService.sourceType) {
            AudioService.SourceType.LIVE ->
                getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.STOP_LIVE, "")
            AudioService.SourceType.FAVORITE ->
                getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.STOP_FAV, "")
            AudioService.SourceType.LATEST ->
                getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.STOP_LATEST, "")
            AudioService.SourceType.RANKING ->
                getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.STOP_RANKING, "")
            AudioService.SourceType.POPULAR ->
                getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.STOP_POPULAR, "")
            else -> {}
        }
        if(searchResult != null) {
            // The item is looked up by id in rows rebuilt from searchResult; an id not in the
            // current results sends nothing.
            val item = searchResult!!.ocrInfo.toOcrMusicInfoList().find{it.mId == id}
            if(item != null) {
                getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.PLAY_SEARCH_FROM_LIST_ITEM, item)
            }
        }
    }

    /**
     * Hands playback from another source to search: when playing, stopAction is sent first and
     * then playAction; when paused, only playAction is sent; any other state does nothing.
     */
    private fun switchAndPlay(stopAction: Action.ActionType, playAction: Action.ActionType) {
        val audioService: AudioService = getOcrRadioApplication().audioService!!
        when(audioService.playState) {
            AudioService.PlayState.PLAY -> {
                getOcrRadioApplication().mActionCreator.handleAction(stopAction, "")
                getOcrRadioApplication().mActionCreator.handleAction(playAction, "")
            }
            AudioService.PlayState.PAUSE -> {
                getOcrRadioApplication().mActionCreator.handleAction(playAction, "")
            }
            else -> {}
        }
    }

    /**
     * Toggle for the player bar. With no source it starts search playback, and another source is
     * handed over through switchAndPlay. With search as the source, a playing track is stopped and
     * a paused one resumed.
     */
    fun onPlaySearchClick() {
        val audioService: AudioService = getOcrRadioApplication().audioService!!
        when(audioService.sourceType) {
            AudioService.SourceType.NONE -> {
                getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.PLAY_SEARCH, "")
            }
            AudioService.SourceType.LIVE -> {
                switchAndPlay(Action.ActionType.STOP_LIVE, Action.ActionType.PLAY_SEARCH)
            }
            AudioService.SourceType.FAVORITE -> {
                switchAndPlay(Action.ActionType.STOP_FAV, Action.ActionType.PLAY_SEARCH)
            }
            AudioService.SourceType.LATEST -> {
                switchAndPlay(Action.ActionType.STOP_LATEST, Action.ActionType.PLAY_SEARCH)
            }
            AudioService.SourceType.POPULAR -> {
                switchAndPlay(Action.ActionType.STOP_POPULAR, Action.ActionType.PLAY_SEARCH)
            }
            AudioService.SourceType.RANKING -> {
                switchAndPlay(Action.ActionType.STOP_RANKING, Action.ActionType.PLAY_SEARCH)
            }
            AudioService.SourceType.SEARCH -> {
                when(audioService.playState) {
                    AudioService.PlayState.PLAY -> {
                        getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.STOP_SEARCH, "")
                    }
                    AudioService.PlayState.PAUSE -> {
                        getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.PLAY_SEARCH, "")
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    private fun registerLayoutListener() {
        // The listener is attached to rootLayout's view tree, so it is called on that tree's
        // global layout passes.
        mBinding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    private fun unregisterLayoutListener() {
        mBinding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
    }

    fun startVoiceSearch() {
        // A launch failure, such as no recognizer being present, is only logged, so the tap does
        // nothing.
        try{
            startActivityForResult(VoiceSearchHelper.createIntent(), VoiceSearchHelper.requestCode())
        }catch(e: Exception) {
            DebugLog.log("e: $e")
        }
    }

    fun onDownloadClick() {
        // Downloads the track held in the audio service's liveMusic, not a list row; nothing
        // happens when liveMusic is null.
        val audioService: AudioService = getOcrRadioApplication().audioService!!
        val item = audioService.liveMusic.get()
        if(item != null)
            downloadMusic(AppUtils.toFavoriteItem(item))
    }

    /**
     * Confirm handler for the download dialog. It downloads at once below API 23 or when write
     * permission is already held; otherwise it requests the permission, and
     * onRequestPermissionsResult starts the download after a grant.
     */
    class DownloadClickListener(private val favoriteItem: FavoriteItemNotRealm, private val activity: SearchActivity): DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface?, i: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    activity.startDownload(favoriteItem.mMusicUrl)
                } else {
                    if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), activity.storagePermissionRequestCode)
                    } else if(activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), activity.storagePermissionRequestCode)
                        activity.showToast(activity.getString(R.string.permission_required))
                    }else{
                        activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), activity.storagePermissionRequestCode)
                    }
                }
            } else {
                activity.startDownload(favoriteItem.mMusicUrl)
            }
        }
    }

    /**
     * After a grant, the URL is taken from whatever track liveMusic holds when the result arrives.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == storagePermissionRequestCode
                && grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val audioService: AudioService = getOcrRadioApplication().audioService!!
            val item = audioService.liveMusic.get()
            startDownload(item?.mMusicUrl)
        }
    }

    fun downloadMusic(favoriteItem: FavoriteItemNotRealm) {
        AppUtils.showDownloadDialog(this, favoriteItem.mGameTitle, favoriteItem.mMusicTitle, favoriteItem.mCreator, DownloadClickListener(favoriteItem, this))
    }

    private fun startDownload(url: String?) {
        // A null URL returns at once, with no service started.
        var uri = url ?: return

        // Point the URL at the mirror server chosen in the settings
        when(getIntPref("selected_server_id", 0)) {
            1 -> {
                uri = uri.replace("http://ocrmirror.org", "http://ocr.blueblue.fr")
            }
            2 -> {
                uri = uri.replace("http://ocrmirror.org", "http://iterations.org")
            }
        }

        val intent = Intent(applicationContext, DownloadService::class.java)
        intent.putExtra(DownloadService.getFilePathKey(), uri)
        // Only one DownloadService runs at a time; while one is listed as running, a dialog is
        // shown instead of starting another.
        if(isDownloadServiceRunning()){
            AlertDialog.Builder(this)
                    .setMessage(getString(R.string.cannot_download))
                    .setPositiveButton("Close", null)
                    .create()
                    .show()
        }else {
            startService(intent)
        }
    }

    fun isDownloadServiceRunning(): Boolean {
        // Scans every running service the ActivityManager reports, matching on DownloadService's
        // class name.
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DownloadService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun shareCurrentMusic() {
        val audioService: AudioService = getOcrRadioApplication().audioService!!
        val item = audioService.liveMusic.get()
        if(item != null) {
            // The shared text holds the game title, the track title and the track's page address,
            // with the id zero-padded to five digits, separated by blank lines.
            val bodyText = "${item.mGameTitle}\n\n${item.mMusicTitle}\n\nhttp://ocremix.org/remix/${String.format(Locale.US, "OCR%05d", item.mId)}\n"

            val shareBuilder = ShareCompat.IntentBuilder.from(this)
            shareBuilder.setChooserTitle(getString(R.string.choose_send_app))
            shareBuilder.setSubject(getString(R.string.share_subject))
            shareBuilder.setText(bodyText)
            shareBuilder.setType("text/plain")
            shareBuilder.startChooser()
        }
    }

    fun likeMusic(musicId: Int) {
        // Likes go out only after Debouncer's cooldown. reset starts a new cooldown before the
        // request, so a failed request still uses it up.
        if (Debouncer.isCooldownOver()) {
            Debouncer.reset()
            LikeAPI().postLike(musicId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                    {
                        // The returned count is shown and forwarded with the music id as
                        // UPDATE_LIKE_COUNT.
                        showToast(it.toString() + getString(R.string.times_liked))
                        getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.UPDATE_LIKE_COUNT, Pair(musicId, it))
                    },
                    {
                        showToast(getString(R.string.network_error))
                    })
        } else {
            // Otherwise the remaining seconds, truncated to an Int, fill the please_wait message.
            val text = getString(R.string.please_wait, Debouncer.getRemainingSeconds().toInt())
            showToast(text)
        }
    }

    fun onClickImage(view: View) {
        // Delegates to ImagePreviewDialog with the tapped view.
        ImagePreviewDialog.showEnlarged(view, this)
    }
}
