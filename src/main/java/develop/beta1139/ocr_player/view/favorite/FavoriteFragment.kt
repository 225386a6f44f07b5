/*
 * Shows the saved favorites as a list, along with the controls of the favorites player. Store data
 * goes through FavoriteListController into a RecyclerView, and the store and activity are bound to
 * the layout. onCreateView needs the application's audio service: without it, the activity is
 * flagged to restart and finished, and nothing else is wired. Store changes, the favorites
 * player's fast ticks and its source changes are watched through one CompositeDisposable, which is
 * cleared in onDestroyView. Seeking, playback, like counts and removal are all dispatched as
 * actions through the application's action creator, not handled here.
 */
package develop.beta1139.ocr_player.view.favorite

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsIntent
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import develop.beta1139.ocr_player.common.DebugLog
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.common.showToast
import develop.beta1139.ocr_player.controller.FavoriteListController
import develop.beta1139.ocr_player.databinding.FragmentFavoriteBinding
import develop.beta1139.ocr_player.network.LikeAPI
import develop.beta1139.ocr_player.service.AudioService
import develop.beta1139.ocr_player.service.Debouncer
import develop.beta1139.ocr_player.service.ImagePreviewDialog
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm
import develop.beta1139.ocr_player.swipe.HorizontalAutoScroller
import develop.beta1139.ocr_player.view.activity.MainActivity
import develop.beta1139.ocr_player.viewmodel.Action.ActionType
import develop.beta1139.ocr_radio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class FavoriteFragment : Fragment() {

    companion object {
        fun newInstance() = FavoriteFragment()
    }

    /**
     * Assigned first thing in onCreateView; every other member reads it, so none of them may run
     * before onCreateView.
     */
    private lateinit var mBinding: FragmentFavoriteBinding

    /**
     * Created only after the audio-service check passes; the tick and source-change subscriptions
     * are their only users.
     */
    private lateinit var titleTextScroller: HorizontalAutoScroller
    private lateinit var musicTextScroller: HorizontalAutoScroller
    /**
     * clear() disposes the held subscriptions but leaves the container usable, so a recreated view
     * can add to it again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built on first access, which is the adapter assignment in onCreateView, with this fragment
     * passed in.
     */
    private val controller by lazy { FavoriteListController(this@FavoriteFragment) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate<FragmentFavoriteBinding>(inflater, R.layout.fragment_favorite, container, false)

        // Without a running audio service the activity is finished and restarted
        if (activity.getOcrRadioApplication().audioService == null) {
            (activity as MainActivity).setRestartOnDestroy(true)
            activity.finish()
            // The binding is already inflated, so the fragment still returns a view while the
            // activity finishes.
            return mBinding.root
        }

        setupRecyclerView()
        mBinding.recyclerView.adapter = controller.adapter
        // The list is sorted here and again on every favoriteChanged event, so the initial and
        // updated lists share one order.
        controller.setData(activity.getOcrRadioApplication().mStore.favorites.sort())

        mBinding.viewModel = activity.getOcrRadioApplication().mStore

        mBinding.activity = activity as MainActivity

        titleTextScroller = HorizontalAutoScroller(mBinding.titleScrollView)
        musicTextScroller = HorizontalAutoScroller(mBinding.musicScrollView)

        // The emitted value is only logged; the whole list is re-read from the store and replaced
        // on each change.
        disposables.add(activity.getOcrRadioApplication().mStore.favoriteChanged.subscribe { data ->
            DebugLog.log("data: $data")
            controller.setData(activity.getOcrRadioApplication().mStore.favorites.sort())
        })

        disposables.add(activity.getOcrRadioApplication().audioService!!.mFavPlayer
                .getFastTicks()
                .subscribe {
                    // Text scrolls only once the player reports a position above zero, so titles
                    // stay still before playback starts.
                    if (activity.getOcrRadioApplication().audioService!!.mFavPlayer.getCurrentPosition() > 0) {
                        titleTextScroller.advance()
                        musicTextScroller.advance()
                    }
                })

        disposables.add(activity.getOcrRadioApplication().audioService!!.mFavPlayer
                .getSourceChanged().subscribe {
                    // Both scrollers go back to their starting state whenever the player switches
                    // to another source.
                    titleTextScroller.reset()
                    musicTextScroller.reset()
                })

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by code arrives with fromUser false and is ignored, so only the
                // user's drags become actions.
                if (fromUser)
                    activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.FAV_PROGRESS_CHANGED, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The start and stop tracking actions carry an empty string as their payload.
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.FAV_START_TRACKING_TOUCH, "")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.FAV_STOP_TRACKING_TOUCH, "")
            }
        })

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After clear() the composite is not disposed, so this check passes on every view
        // teardown.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    private fun setupRecyclerView() {
        // A new LinearLayoutManager is vertical by default, so the divider is drawn between rows.
        val itemDecor = DividerItemDecoration(mBinding.recyclerView.context, LinearLayoutManager(activity).orientation)
        itemDecor.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider))
        mBinding.recyclerView.addItemDecoration(itemDecor)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    fun playFavoriteItem(favoriteItem: FavoriteItemNotRealm) {
        // Whatever other source is active is stopped before the favorite starts. For example,
        // LATEST sends STOP_LATEST and then PLAY_FAV_FROM_LIST_ITEM. Any source type not listed
        // sends no stop action, and the play action still follows.
        when (activity.getOcrRadioApplication().audioService!!.sourceType) {
            AudioService.SourceType.LIVE -> {
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_LIVE, favoriteItem)
            }
            AudioService.SourceType.LATEST -> {
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_LATEST, favoriteItem)
            }
            AudioService.SourceType.POPULAR -> {
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_POPULAR, favoriteItem)
            }
            AudioService.SourceType.RANKING -> {
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_RANKING, favoriteItem)
            }
            else -> {
            }
        }

        activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.PLAY_FAV_FROM_LIST_ITEM, favoriteItem)
    }

    fun showRemoveDialog(favoriteItem: FavoriteItemNotRealm) {
        val fragment = RemoveFavoriteDialog()
        // Must be set before show(): the dialog reads the item back from its arguments when OK is
        // pressed.
        fragment.favoriteItem = favoriteItem
        // Back presses and outside touches can't dismiss it, so only the OK and Cancel buttons
        // close it.
        fragment.isCancelable = false
        fragment.show(activity.supportFragmentManager, "")
    }

    fun likeRemix(id: String) {
        // Only one like request is sent per cooldown period
        if (Debouncer.isCooldownOver()) {
            Debouncer.reset()
        } else {
            val text = getString(R.string.please_wait, Debouncer.getRemainingSeconds().toInt())
            activity.showToast(text)
            return
        }

        // The id must be numeric text, since toInt() throws otherwise. The request runs on the IO
        // scheduler, and its result is delivered on the main thread because it shows toasts and
        // dispatches actions.
        disposables.add(LikeAPI().postLike(id.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The returned value is the like count: it is shown before the "times
                            // liked" text and dispatched with the id as a Pair.
                            activity.showToast(it.toString() + getString(R.string.times_liked))
                            activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.UPDATE_LIKE_COUNT, Pair(id.toInt(), it))
                        },
                        {
                            // Every failure shows the same toast, and the cooldown started above
                            // still applies.
                            activity.showToast(getString(R.string.network_error))
                        }))
    }

    fun openRemixPage(favoriteItem: FavoriteItemNotRealm) {
        val customTabsIntent = CustomTabsIntent.Builder()
                .setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back_black_24dp))
                .setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                .addDefaultShareMenuItem()
                .build()

        // The id is zero-padded to five digits, so "42" gives OCR00042; ids over 99999 simply
        // print more digits. Locale.US keeps the digits ASCII whatever the device locale.
        val url = "https://ocremix.org/remix/OCR${"%05d".format(Locale.US, favoriteItem.mId.toInt())}"
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    }

    fun handleViewClick(view: View) {
        ImagePreviewDialog.showEnlarged(view, activity)
    }

    // region remove favorite dialog
    class RemoveFavoriteDialog : DialogFragment() {
        // Kept in the arguments, so a dialog that the system makes again after a rotation still has it.
        var favoriteItem: FavoriteItemNotRealm
            get() = arguments.getSerializable("favoriteItem") as FavoriteItemNotRealm
            set(value) { arguments = Bundle().apply { putSerializable("favoriteItem", value) } }

        /**
         * The OK button dispatches the removal with the item stored in the arguments. Cancel has
         * an empty handler, so the button only closes the dialog.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(getString(R.string.really_remove_favorite))
                    .setCancelable(false)
                    .setPositiveButton("OK") { _, _ ->
                        activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.REMOVE_FAVORITE_ICON_CLICK, favoriteItem)
                    }
                    .setNegativeButton("Cancel") { _, _ -> }

            return builder.create()
        }
    }
    // endregion
}
