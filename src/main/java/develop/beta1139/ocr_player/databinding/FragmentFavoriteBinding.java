/*
 * Keeps a favorite-playback screen's views in step with a PlayerViewModel's observables, and sends
 * its button clicks to a MainActivity. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings() later takes and clears those bits, re-reads
 * only the observables whose bits are set, re-registers on them and writes the results into the
 * views. All twelve click listeners share one entry point, _internalCallbackOnClick, which picks
 * an activity handler by the listener's number and does nothing while no activity is set.
 * Instances come from bind(), which checks the root view's layout tag, and from the constructor,
 * which maps all 29 view slots and then marks everything dirty.
 */
package develop.beta1139.ocr_player.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import develop.beta1139.ocr_player.view.ImageLoader;
import develop.beta1139.ocr_player.service.AudioService;
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm;
import develop.beta1139.ocr_player.view.activity.MainActivity;
import develop.beta1139.ocr_player.viewmodel.PlayerViewModel;
import develop.beta1139.ocr_radio.R;

/**
 * Binds the favorite fragment layout. Each bit of mDirtyFlags stands for something whose change
 * needs a rebind, and executeBindings() refreshes only the views whose bits are set.
 */
public class FragmentFavoriteBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 24 to 28 of the views array. These five views (icon container,
     * recycler view, both scroll views and the skip icon container) are found by id instead of by
     * binding tag, and executeBindings() never writes to any of them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_container, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
        sViewsWithIds.put(R.id.title_scroll_view, 26);
        sViewsWithIds.put(R.id.music_scroll_view, 27);
        sViewsWithIds.put(R.id.skip_icon_container, 28);
    }
    // views
    @NonNull
    public final TextView titleView;
    /**
     * Shown only while the view model's ready flag is true (bit 0x200) and gone otherwise. Its
     * clicks go through listener 12 to onClickFavorite.
     */
    @NonNull
    public final ImageView favoriteButton;
    /**
     * Gets its text from the view model's title observable (bit 0x10) and its visibility from
     * getSubtitleVisibility (bit 0x4). The titleView above gets the subtitle observable's text
     * (bit 0x40) instead.
     */
    @NonNull
    public final TextView subtitleView;
    /**
     * Shares the panel visibility value with topDivider, bottomDivider and bottomSpacer. All four
     * are set together in the 0xb000 block.
     */
    @NonNull
    public final LinearLayout controlsContainer;
    @NonNull
    public final LinearLayout iconContainer;
    @NonNull
    public final View topDivider;
    /**
     * Slot 0, the layout root. It only has its binding tag cleared and takes no bound value.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * repeatButton, shuffleButton and skipNextButton get their listeners and their clickable state
     * in the 0xb000 block, not in the one-time 0x8000 block. So they stop taking clicks whenever
     * the panel value is not 0.
     */
    @NonNull
    private final ImageView repeatButton;
    @NonNull
    private final ImageView shuffleButton;
    /**
     * Bound once to listener 3, which calls onClickSkipPrevious.
     */
    @NonNull
    private final ImageView skipPreviousButton;
    @NonNull
    private final ImageView skipNextButton;
    /**
     * Bound once to listener 5, which calls onClickMenu, the same handler that moreButton's
     * listener 8 reaches.
     */
    @NonNull
    private final AppCompatImageView menuButton;

    /**
     * Shows the drawable from getIcon (bit 0x100). Its click listener carries number 7, which
     * calls onClickSkipNext.
     */
    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView musicTitleView;
    /**
     * Its image is loaded from the favorite item's image URL (bit 0x400). Clicks go through
     * listener 6 to onClickImage, the only handler that receives the clicked view.
     */
    @NonNull
    public final ImageView favoriteImage;

    /**
     * Tinted from the repeat mode (bit 0x8). Clicks go through listener 10 to onClickPlay, and
     * pauseButton's listener 9 goes to onClickPause.
     */
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView pauseButton;
    /**
     * Three bits drive it: max from getMaxProgress (0x1), secondary progress from
     * getSecondaryProgress (0x2) and progress from getProgress (0x20). Each is refreshed on its
     * own.
     */
    @NonNull
    public final SeekBar seekBar;
    /**
     * Bound to listener 11, which calls onClickSkipPrevious, the same handler as
     * skipPreviousButton.
     */
    @NonNull
    public final ImageView backButton;
    /**
     * Bound to listener 8, which calls onClickMenu.
     */
    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View bottomSpacer;
    // variables
    @Nullable
    private MainActivity mActivity;
    /**
     * Read once per pass into a local in executeBindings(). While it is null, every observable
     * read is skipped. Text then binds as null, the Integer visibilities unbox to 0 and
     * favoriteButton becomes GONE.
     */
    @Nullable
    private PlayerViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener backClickListener;
    /**
     * All twelve listeners are created in the constructor with a fixed number, and each calls back
     * into this binding. Because the fields are final, which number reaches which handler can only
     * change in the constructor together with the switch.
     */
    @Nullable
    private final View.OnClickListener favoriteClickListener;
    @Nullable
    private final View.OnClickListener pauseClickListener;
    @Nullable
    private final View.OnClickListener playClickListener;
    @Nullable
    private final View.OnClickListener menuClickListener;
    @Nullable
    private final View.OnClickListener imageClickListener;
    @Nullable
    private final View.OnClickListener nextClickListener;
    @Nullable
    private final View.OnClickListener skipPreviousClickListener;
    @Nullable
    private final View.OnClickListener menuButtonClickListener;
    @Nullable
    private final View.OnClickListener skipNextIconClickListener;
    @Nullable
    private final View.OnClickListener repeatClickListener;
    @Nullable
    private final View.OnClickListener shuffleClickListener;
    // status bits
    private long mDirtyFlags = -1L;
    @NonNull
    public final HorizontalScrollView titleScrollView;
    @NonNull
    public final FrameLayout skipIconContainer;
    /**
     * Its visibility comes from getEmptyVisibility (bit 0x80). It takes no text binding.
     */
    @NonNull
    private final TextView countView;
    @NonNull
    public final HorizontalScrollView musicScrollView;


    /**
     * The 14 passed up matches the local field ids 0 to 13 dispatched in onFieldChange. The
     * 29 matches view indexes 0 to 28. Both must change together with the layout.
     */
    public FragmentFavoriteBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 14);
        // Fills a 29-slot array by walking the root. Slots 0 to 23 come from binding tags and
        // slots 24 to 28 from the ids in sViewsWithIds, so each cast below must match the layout's
        // view at that slot.
        final Object[] views = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Each view found through its binding tag has that tag reset to null once captured. The
        // five views found by id are assigned without this step.
        this.titleView = (TextView) views[17];
        this.titleView.setTag(null);
        this.favoriteButton = (ImageView) views[22];
        this.favoriteButton.setTag(null);
        this.subtitleView = (TextView) views[19];
        this.subtitleView.setTag(null);

        this.controlsContainer = (LinearLayout) views[9];
        this.controlsContainer.setTag(null);
        this.iconContainer = (LinearLayout) views[24];
        this.topDivider = (View) views[7];
        this.topDivider.setTag(null);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.countView = (TextView) views[1];
        this.countView.setTag(null);
        this.repeatButton = (ImageView) views[2];
        this.repeatButton.setTag(null);
        this.loadingProgress = (ProgressBar) views[20];
        this.loadingProgress.setTag(null);
        this.shuffleButton = (ImageView) views[3];
        this.shuffleButton.setTag(null);
        this.skipPreviousButton = (ImageView) views[4];
        this.skipPreviousButton.setTag(null);
        this.skipNextButton = (ImageView) views[5];
        this.skipNextButton.setTag(null);
        this.menuButton = (AppCompatImageView) views[6];
        this.menuButton.setTag(null);
        this.musicScrollView = (HorizontalScrollView) views[27];
        this.thumbnailView = (ImageView) views[13];
        this.thumbnailView.setTag(null);
        this.gameTitleView = (TextView) views[11];
        this.gameTitleView.setTag(null);
        this.musicTitleView = (TextView) views[12];
        this.musicTitleView.setTag(null);
        this.favoriteImage = (ImageView) views[10];
        this.favoriteImage.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) views[25];
        this.playButton = (ImageView) views[16];
        this.playButton.setTag(null);
        this.pauseButton = (ImageView) views[15];
        this.pauseButton.setTag(null);
        this.seekBar = (SeekBar) views[18];
        this.seekBar.setTag(null);
        this.backButton = (ImageView) views[21];
        this.backButton.setTag(null);
        this.moreButton = (ImageView) views[14];
        this.moreButton.setTag(null);
        this.skipIconContainer = (FrameLayout) views[28];
        this.titleScrollView = (HorizontalScrollView) views[26];
        this.bottomDivider = (View) views[23];
        this.bottomDivider.setTag(null);
        this.bottomSpacer = (View) views[8];
        this.bottomSpacer.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Each listener's number must equal a case in _internalCallbackOnClick. For example, 11 reaches
        // onClickBack and 12 reaches onClickFavorite. Renumbering one without the switch sends
        // clicks to the wrong handler.
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 11);
        this.favoriteClickListener = new android.databinding.generated.callback.OnClickListener(this, 12);
        this.pauseClickListener = new android.databinding.generated.callback.OnClickListener(this, 9);
        this.playClickListener = new android.databinding.generated.callback.OnClickListener(this, 10);
        this.menuClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.imageClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.nextClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.skipPreviousClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.menuButtonClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.skipNextIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.repeatClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.shuffleClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // This runs last so the first executeBindings() pass sees every listener and view field already
        // assigned.
        this.invalidateAll();
    }

    /**
     * This overwrites the flags with 0x8000 rather than OR-ing it in. Every view mask in executeBindings()
     * includes 0x8000, so one full pass refreshes all views. It also binds the click listeners
     * that are set only under that bit. The -1L initial value never reaches executeBindings(), because the
     * constructor calls this first.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set. That includes bits set after executeBindings() took its
     * snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Its visibility comes from getLoadingVisibility (bit 0x800).
     */
    @NonNull
    private final ProgressBar loadingProgress;
    /**
     * Text is the favorite item's game title (bit 0x400). A null item or null observable binds
     * null text.
     */
    @NonNull
    public final TextView gameTitleView;

    /**
     * Found by id only. No binding touches it.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids 1 and 12 match the ones passed to notifyPropertyChanged in the setters. A value
        // of the wrong type fails at the cast with ClassCastException. Any other id returns false
        // so the caller knows the variable was not taken.
        switch (variableId) {
            case 1:
                setActivity((MainActivity) variable);
                return true;
            case 12:
                setViewModel((PlayerViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public MainActivity getActivity() {
        return mActivity;
    }

    public PlayerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Bit 0x4000 is outside the 0xbfff mask in executeBindings(), so a new activity refreshes no view. The
     * handlers read mActivity only when a click arrives. With null, every click is ignored.
     */
    public void setActivity(@Nullable MainActivity mActivity) {
        this.mActivity = mActivity;
        synchronized (this) {
            // 状態変更を知らせるフラグの更新
            mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 is part of every field mask in executeBindings(), such as 0x9001 and 0x9800. Swapping the view
     * model therefore re-reads all thirteen observables from it.
     */
    public void setViewModel(@Nullable PlayerViewModel mViewModel) {
        // Moves local field 12's listener from the old view model to the new one before the field
        // changes; null unregisters. A whole-object change notification from the new model then
        // lands in onChangeViewModel and sets 0x1000.
        updateRegistration(12, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            // 状態変更を知らせるフラグの更新
            mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number given to updateRegistration for that observable, and each id
        // marks bit 1 << id; for example, 5 (progress) sets 0x20 and 13 sets 0x2000. An unknown id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeMaxTime((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeBufferedTime((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeProgressState((android.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeRepeatMode((android.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeTitle((android.databinding.ObservableField) object, fieldId);
            case 5:
                return onChangeProgress((android.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeSubtitle((android.databinding.ObservableField) object, fieldId);
            case 7:
                return onChangeCount((android.databinding.ObservableField) object, fieldId);
            case 8:
                return onChangeThumbnail((android.databinding.ObservableField) object, fieldId);
            case 9:
                return onChangeVisibility((android.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onChangeFavorite((android.databinding.ObservableField) object, fieldId);
            case 11:
                return onChangeIndex((android.databinding.ObservableField) object, fieldId);
            case 12:
                return onChangeViewModel((PlayerViewModel) object, fieldId);
            case 13:
                return onChangeMode((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMaxTime(android.databinding.ObservableInt object, int fieldId) {
        // Only notifications with fieldId 0 mark the bit and return true. Any other property id
        // returns false, so that change schedules no refresh. The same holds for every onChange
        // method below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBufferedTime(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressState(android.databinding.ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRepeatMode(android.databinding.ObservableField<AudioService.RepeatMode> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(android.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(android.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(android.databinding.ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThumbnail(android.databinding.ObservableField<Drawable> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 drives only favoriteButton's visibility.
     */
    private boolean onChangeVisibility(android.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFavorite(android.databinding.ObservableField<FavoriteItemNotRealm> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIndex(android.databinding.ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 is in every observable mask, so one whole-object notification from the view model
     * makes the next pass re-read and re-register all thirteen observables.
     */
    private boolean onChangeViewModel(PlayerViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 lies only inside mask 0xb000, so a panel change refreshes the four panel views
     * and the three enable-dependent buttons, and nothing else.
     */
    private boolean onChangeMode(android.databinding.ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock before any view work. A change that arrives
        // during the pass sets a fresh bit, and hasPendingBindings() then reports it for the next pass instead of
        // losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int progressValue = 0;
        android.databinding.ObservableInt maxTime = null;
        int bufferedTimeValue = 0;
        int progressStateValue = 0;
        // Read once so every block in this pass uses the same view model. A later setViewModel
        // sets 0x1000 again and gets its own pass.
        PlayerViewModel viewModel = mViewModel;
        int maxTimeValue = 0;
        int skipNextTint = 0;
        String titleValue = null;
        int modeValue = 0;
        String subtitleValue = null;
        int countValue = 0;
        String favoriteImageUrl = null;
        boolean controlsEnabled = false;
        int favoriteButtonVisibility = 0;
        String favoriteMusicTitle = null;
        String favoriteGameTitle = null;
        int shuffleTint = 0;
        int repeatTint = 0;
        int playTint = 0;
        int indexValue = 0;
        Drawable thumbnailValue = null;
        int pauseTint = 0;

        // 0xbfff is every bit except 0x4000. A pass triggered only by setActivity (flags 0x4000)
        // skips all reads here, and then also skips every view write, since no view mask contains
        // 0x4000.
        if ((dirtyFlags & 0xbfffL) != 0) {
            // Each block's mask is its own bit plus 0x1000 (view model changed) and 0x8000
            // (invalidate all); for example, 0x9001 = 0x8000 | 0x1000 | 0x1. A maxTime-only change
            // (flags 0x1) runs just this block and later updates just seekBar.setMax.
            if ((dirtyFlags & 0x9001L) != 0) {
                if (viewModel != null) {
                    maxTime = viewModel.getFavorite().getMaxProgress();
                }
                // Registration runs even when viewModel is null, so the observable from a previous
                // view model is unregistered and stops marking field 0 dirty.
                updateRegistration(0, maxTime);

                // 対象のデータの取得
                if (maxTime != null) {
                    maxTimeValue = maxTime.get();
                }
            }

            if ((dirtyFlags & 0x9002L) != 0) {
                android.databinding.ObservableInt bufferedTime = null;
                if (viewModel != null) {
                    bufferedTime = viewModel.getFavorite().getSecondaryProgress();
                }
                updateRegistration(1, bufferedTime);

                // 対象のデータの取得
                if (bufferedTime != null) {
                    bufferedTimeValue = bufferedTime.get();
                }
            }

            if ((dirtyFlags & 0x9004L) != 0) {
                android.databinding.ObservableField<Integer> progressState = null;
                if (viewModel != null) {
                    progressState = viewModel.getFavorite().getSubtitleVisibility();
                }
                updateRegistration(2, progressState);

                // A null observable or null value unboxes to 0, so the visibility binds as 0.
                progressStateValue = android.databinding.DynamicUtil.safeUnbox(progressState != null ? progressState.get() : null);
            }

            if ((dirtyFlags & 0x9008L) != 0) {
                android.databinding.ObservableField<AudioService.RepeatMode> repeatMode = null;
                if (viewModel != null) {
                    repeatMode = viewModel.getFavorite().getRepeatMode();
                }
                updateRegistration(3, repeatMode);

                // True only when the mode equals ALL. A null observable or a null value counts as
                // false.
                boolean repeatAll = (repeatMode != null ? repeatMode.get() : null) == AudioService.RepeatMode.ALL;
                if ((dirtyFlags & 0x9008L) != 0) {
                    if (repeatAll) {
                        dirtyFlags |= 0x2000000L | 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L | 0x4000000L;
                    }
                }
                // With ALL, play is tinted with the accent color and pause with gray. With any
                // other mode, or none, the two colors swap.
                playTint = repeatAll ? getColorFromResource(playButton, R.color.colorAccent) : getColorFromResource(playButton, R.color.colorGrayText);
                pauseTint = repeatAll ? getColorFromResource(pauseButton, R.color.colorGrayText) : getColorFromResource(pauseButton, R.color.colorAccent);
            }

            if ((dirtyFlags & 0x9010L) != 0) {
                android.databinding.ObservableField<String> title = null;
                if (viewModel != null) {
                    title = viewModel.getFavorite().getTitle();
                }
                updateRegistration(4, title);

                // 対象のデータの取得
                if (title != null) {
                    titleValue = title.get();
                }
            }

            if ((dirtyFlags & 0x9020L) != 0) {
                android.databinding.ObservableInt progress = null;
                if (viewModel != null) {
                    progress = viewModel.getFavorite().getProgress();
                }
                updateRegistration(5, progress);

                // 対象のデータの取得
                if (progress != null) {
                    progressValue = progress.get();
                }
            }

            if ((dirtyFlags & 0x9040L) != 0) {
                android.databinding.ObservableField<String> subtitle = null;
                if (viewModel != null) {
                    subtitle = viewModel.getFavorite().getSubtitle();
                }
                updateRegistration(6, subtitle);

                // 対象のデータの取得
                if (subtitle != null) {
                    subtitleValue = subtitle.get();
                }
            }

            if ((dirtyFlags & 0x9080L) != 0) {
                android.databinding.ObservableField<Integer> count = null;
                if (viewModel != null) {
                    count = viewModel.getFavorite().getEmptyVisibility();
                }
                updateRegistration(7, count);

                // Null unboxes to 0 here as well, so countView binds visibility 0 when no value is
                // present.
                countValue = android.databinding.DynamicUtil.safeUnbox(count != null ? count.get() : null);
            }

            if ((dirtyFlags & 0x9100L) != 0) {
                android.databinding.ObservableField<Drawable> thumbnail = null;
                if (viewModel != null) {
                    thumbnail = viewModel.getFavorite().getIcon();
                }
                updateRegistration(8, thumbnail);

                // 対象のデータの取得
                if (thumbnail != null) {
                    thumbnailValue = thumbnail.get();
                }
            }

            if ((dirtyFlags & 0x9200L) != 0) {
                android.databinding.ObservableBoolean visibility = null;
                if (viewModel != null) {
                    visibility = viewModel.getFavorite().getReady();
                }
                updateRegistration(9, visibility);

                boolean visible;
                if (visibility != null) {
                    visible = visibility.get();
                }
                else {
                    // A missing ready observable counts as not ready, which later sets
                    // favoriteButton to GONE.
                    visible = false;
                }
                if ((dirtyFlags & 0x9200L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                favoriteButtonVisibility = visible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x9400L) != 0) {
                android.databinding.ObservableField<FavoriteItemNotRealm> favorite = null;
                if (viewModel != null) {
                    favorite = viewModel.getFavorite().getItem();
                }
                updateRegistration(10, favorite);

                FavoriteItemNotRealm favoriteItem = null;
                if (favorite != null) {
                    favoriteItem = favorite.get();
                }
                // With no item, the URL and both titles stay null. Both title views then bind null
                // text, and ImageLoader receives a null URL.
                if (favoriteItem != null) {
                    // 対象のデータの取得
                    favoriteImageUrl = favoriteItem.getMImageUrl();
                    favoriteGameTitle = favoriteItem.getMGameTitle();
                    favoriteMusicTitle = favoriteItem.getMMusicTitle();
                }
            }

            if ((dirtyFlags & 0x9800L) != 0) {
                android.databinding.ObservableField<Integer> index = null;
                if (viewModel != null) {
                    index = viewModel.getFavorite().getLoadingVisibility();
                }
                updateRegistration(11, index);

                indexValue = android.databinding.DynamicUtil.safeUnbox(index != null ? index.get() : null);
            }

            // 0xb000 = 0x8000 | 0x2000 | 0x1000, so the panel block runs on a full invalidate, a
            // view model change or a panel value change.
            if ((dirtyFlags & 0xb000L) != 0) {
                android.databinding.ObservableField<Integer> mode = null;
                if (viewModel != null) {
                    mode = viewModel.getFavorite().getPanelVisibility();
                }
                updateRegistration(13, mode);

                modeValue = android.databinding.DynamicUtil.safeUnbox(mode != null ? mode.get() : null);
                // 操作ボタンはmodeの値が0の時だけ有効
                controlsEnabled = (modeValue == 0);
                if ((dirtyFlags & 0xb000L) != 0) {
                    if (controlsEnabled) {
                        dirtyFlags |= 0x80000L | 0x200000L | 0x800000L | 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L | 0x100000L | 0x400000L | 0x10000000L;
                    }
                }
                // The panel value is a View visibility constant, and View.VISIBLE is 0. For
                // example, GONE (8) hides the four panel views and also makes all three tints the
                // disabled color. VISIBLE makes them the enabled color.
                shuffleTint = controlsEnabled ? getColorFromResource(shuffleButton, R.color.colorEnableIcon) : getColorFromResource(shuffleButton, R.color.colorDisableIcon);

                repeatTint = controlsEnabled ? getColorFromResource(repeatButton, R.color.colorEnableIcon) : getColorFromResource(repeatButton, R.color.colorDisableIcon);

                skipNextTint = controlsEnabled ? getColorFromResource(skipNextButton, R.color.colorEnableIcon) : getColorFromResource(skipNextButton, R.color.colorDisableIcon);
            }
        }

        // titleView receives the subtitle observable's text, not the title's.
        if ((dirtyFlags & 0x9040L) != 0) {
            // データのバインド
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitleValue);
        }

        if ((dirtyFlags & 0x9200L) != 0) {
            // ウィジェットの状態の更新
            this.favoriteButton.setVisibility(favoriteButtonVisibility);
        }

        // Only invalidateAll() sets 0x8000, so these nine listeners are attached on the first pass
        // and are not re-attached by later passes.
        if ((dirtyFlags & 0x8000L) != 0) {
            // イベントのバインド
            this.favoriteButton.setOnClickListener(favoriteClickListener);
            this.skipPreviousButton.setOnClickListener(skipPreviousClickListener);
            this.menuButton.setOnClickListener(menuButtonClickListener);
            this.thumbnailView.setOnClickListener(nextClickListener);
            this.favoriteImage.setOnClickListener(imageClickListener);
            this.playButton.setOnClickListener(playClickListener);
            this.pauseButton.setOnClickListener(pauseClickListener);
            this.backButton.setOnClickListener(backClickListener);
            this.moreButton.setOnClickListener(menuClickListener);
        }

        if ((dirtyFlags & 0x9004L) != 0) {
            // ウィジェットの状態の更新
            this.subtitleView.setVisibility(progressStateValue);
        }

        if ((dirtyFlags & 0x9010L) != 0) {
            // データのバインド
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, titleValue);
        }

        if ((dirtyFlags & 0xb000L) != 0) {
            // ウィジェットの状態の更新
            this.controlsContainer.setVisibility(modeValue);
            this.topDivider.setVisibility(modeValue);

            // Sets the listener and then the clickable state. With controlsEnabled false, the
            // three buttons keep a listener but take no clicks.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.repeatButton, repeatClickListener, controlsEnabled);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.shuffleButton, shuffleClickListener, controlsEnabled);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.skipNextButton, skipNextIconClickListener, controlsEnabled);

            this.bottomDivider.setVisibility(modeValue);
            this.bottomSpacer.setVisibility(modeValue);
            // setImageTintList exists from API 21. On older builds the tints are computed but
            // never applied.
            if (getBuildSdkInt() > 20) {
                // ウィジェットの状態の更新
                this.repeatButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(repeatTint));
                this.shuffleButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(shuffleTint));
                this.skipNextButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(skipNextTint));
            }
        }

        if ((dirtyFlags & 0x9080L) != 0) {
            // ウィジェットの状態の更新
            this.countView.setVisibility(countValue);
        }

        if ((dirtyFlags & 0x9800L) != 0) {
            // ウィジェットの状態の更新
            this.loadingProgress.setVisibility(indexValue);
        }

        if ((dirtyFlags & 0x9100L) != 0) {
            // データのバインド
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, thumbnailValue);
        }

        // The two titles and the image all depend on the same item, so they refresh together under
        // bit 0x400.
        if ((dirtyFlags & 0x9400L) != 0) {
            // データのバインド
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleView, favoriteGameTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleView, favoriteMusicTitle);

            // カスタムのバインダ
            ImageLoader.loadImage(this.favoriteImage, favoriteImageUrl);
        }

        if ((dirtyFlags & 0x9008L) != 0) {
            // The same API-21 guard applies to the play and pause tints chosen from the repeat
            // mode.
            if (getBuildSdkInt() > 20) {
                // ウィジェットの状態の更新
                this.playButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(playTint));
                this.pauseButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(pauseTint));
            }
        }

        if ((dirtyFlags & 0x9020L) != 0) {
            // カスタムのバインダ
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, progressValue);
        }

        // The buffered amount goes to the secondary progress, shown beside the main progress on
        // the same bar.
        if ((dirtyFlags & 0x9002L) != 0) {
            // データのバインド
            this.seekBar.setSecondaryProgress(bufferedTimeValue);
        }

        if ((dirtyFlags & 0x9001L) != 0) {
            // データのバインド
            this.seekBar.setMax(maxTimeValue);
        }
    }

    // Listener
    @Override
    public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
        // Reset on every call, so each case decides from mActivity's current value alone.
        boolean activityNonNull = false;
        // _sourceId is the number given to the listener in the constructor. An id with no case
        // falls through and does nothing.
        switch(_sourceId) {
            case 1: {
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull = (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickRepeat();
                }
                break;
            }
            case 2: {
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull = (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickShuffle();
                }
                break;
            }
            case 3: {
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull =
                        (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickSkipPrevious();
                }
                break;
            }
            case 4: {
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull =
                        (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickSkipNext();
                }
                break;
            }
            case 5: {
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull =
                        (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickMenu();
                }
                break;
            }
            // Number 6 comes from favoriteImage, and the clicked view is passed on to
            // onClickImage.
            case 6: {
                // 画像クリック
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull =
                        (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickImage(callbackArg_0);
                }
                break;
            }
            // Number 7 comes from thumbnailView and reaches the same onClickSkipNext handler as
            // case 4 from skipNextButton.
            case 7: {
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull =
                        (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickSkipNext();
                }
                break;
            }
            case 8: {
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull =
                        (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickMenu();
                }
                break;
            }
            case 9: {
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull =
                        (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickPause();
                }
                break;
            }
            case 10: {
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull =
                        (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickPlay();
                }
                break;
            }
            // Number 11 comes from backButton and calls onClickSkipPrevious, the same handler as
            // case 3.
            case 11: {
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull =
                        (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickSkipPrevious();
                }
                break;
            }
            // Number 12 comes from favoriteButton, which is visible only while the ready flag is
            // true.
            case 12: {
                // 全てのコンポーネントがNonnullかチェック
                activityNonNull =
                        (mActivity) != (null);

                // 全てのコンポーネントがNonnullなら実行
                if (activityNonNull) {
                    // コールバックの実行
                    mActivity.onClickFavorite();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentFavoriteBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including none, throws before any
        // view is cast.
        if (!"layout/fragment_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A null bindingComponent is passed on unchanged to the constructor.
        return new FragmentFavoriteBinding(bindingComponent, view);
    }
}
