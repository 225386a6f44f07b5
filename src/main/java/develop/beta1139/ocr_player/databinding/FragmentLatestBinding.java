/*
 * Drives the latest-track player screen from a PlayerViewModel. Each observable read from the
 * model's latest state is registered under its own local field id, 0 to 13, with the model itself
 * at 9. A change sets that id's bit in mDirtyFlags and asks for a rebind. executeBindings() takes
 * and clears the bits, re-reads only the matching observables and writes only the matching views.
 * Bit 0x200 (new model) and 0x8000 (full rebind) match every field block, and clicks reach the
 * MainActivity set at the moment of the click.
 */
package develop.beta1139.ocr_player.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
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
 * Binds the fragment_latest layout to a PlayerViewModel and a MainActivity: observed fields set
 * dirty bits, executeBindings() rewrites only the views whose bits are set, and clicks are forwarded to the
 * activity.
 */
public class FragmentLatestBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Public views are filled once in the constructor from the bindings array and never
     * reassigned; some of them, such as recyclerView and the two scroll views, are never written
     * by this class.
     */
    public final TextView titleText;
    public final ImageView lockImage;
    public final TextView timeText;
    public final LinearLayout titleContainer;
    public final HorizontalScrollView musicScrollView;
    public final ImageView gameImage;
    public final TextView gameTitleText;
    public final TextView musicTitleText;
    public final ImageView albumImage;
    public final RecyclerView recyclerView;
    public final ImageView repeatButton;
    public final ImageView shuffleButton;
    public final TextView favoriteButton;
    public final SeekBar progressBar;
    public final ImageView nextButton;
    public final ImageView previousButton;
    public final FrameLayout skipIconContainer;
    public final HorizontalScrollView titleScrollView;
    public final View underLine;
    // one bit per observed field and variable; 0x8000 requests a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Private views are written only by executeBindings(); the rest of the app has no handle on
     * them through this class.
     */
    private final RelativeLayout rootLayout;
    private final ProgressBar titleProgress;
    private final ProgressBar loadingProgress;
    private final LinearLayout errorContainer;
    /**
     * One listener object per clickable view, each built with the source id that
     * _internalCallbackOnClick switches on; they are attached only during a full rebind.
     */
    private final View.OnClickListener shuffleClickListener;
    private final View.OnClickListener lockClickListener;
    private final View.OnClickListener repeatClickListener;
    private final View.OnClickListener favoriteClickListener;
    private final View.OnClickListener gameImageClickListener;
    private final View.OnClickListener albumClickListener;
    private final View.OnClickListener previousClickListener;
    private final View.OnClickListener nextClickListener;

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that take part in no binding expression to their slots in the
     * bindings array, which places them at indices 18 to 22.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 18);
        sViewsWithIds.put(R.id.title_scroll_view, 19);
        sViewsWithIds.put(R.id.music_scroll_view, 20);
        sViewsWithIds.put(R.id.skip_icon_container, 21);
        sViewsWithIds.put(R.id.under_line, 22);
    }

    // variables
    private MainActivity mActivity;
    /**
     * Both variables are plain fields, but only the view model is also observed, under local field
     * 9.
     */
    private PlayerViewModel mViewModel;

    public FragmentLatestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the number of local field ids, 0 to 13, that onFieldChange() dispatches on.
        super(bindingComponent, root, 14);
        // Fills 23 slots: 0 to 17 for views that carry binding expressions and 18 to 22 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[9];
        // Clearing the tag removes the marker mapBindings used to locate this view, so the tag is
        // free for other use; views at 18 to 22 never had such a marker and are not cleared.
        this.titleText.setTag(null);
        this.lockImage = (ImageView) bindings[14];
        this.lockImage.setTag(null);
        this.timeText = (TextView) bindings[11];
        this.timeText.setTag(null);
        this.titleContainer = (LinearLayout) bindings[1];
        this.titleContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleProgress = (ProgressBar) bindings[12];
        this.titleProgress.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[15];
        this.loadingProgress.setTag(null);
        this.errorContainer = (LinearLayout) bindings[16];
        this.errorContainer.setTag(null);
        this.musicScrollView = (HorizontalScrollView) bindings[20];
        this.gameImage = (ImageView) bindings[5];
        this.gameImage.setTag(null);
        this.gameTitleText = (TextView) bindings[3];
        this.gameTitleText.setTag(null);
        this.musicTitleText = (TextView) bindings[4];
        this.musicTitleText.setTag(null);
        this.albumImage = (ImageView) bindings[2];
        this.albumImage.setTag(null);
        this.recyclerView = (RecyclerView) bindings[18];
        this.repeatButton = (ImageView) bindings[8];
        this.repeatButton.setTag(null);
        this.shuffleButton = (ImageView) bindings[7];
        this.shuffleButton.setTag(null);
        this.favoriteButton = (TextView) bindings[17];
        this.favoriteButton.setTag(null);
        this.progressBar = (SeekBar) bindings[10];
        this.progressBar.setTag(null);
        this.nextButton = (ImageView) bindings[13];
        this.nextButton.setTag(null);
        this.previousButton = (ImageView) bindings[6];
        this.previousButton.setTag(null);
        this.skipIconContainer = (FrameLayout) bindings[21];
        this.titleScrollView = (HorizontalScrollView) bindings[19];
        this.underLine = (View) bindings[22];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        this.shuffleClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.lockClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.repeatClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.favoriteClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.gameImageClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.albumClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.previousClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.nextClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Queues the first full bind; until it runs no click listener is attached and every view
        // shows its layout defaults.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any pending bits; nothing is lost because every test mask
     * in executeBindings() includes 0x8000, so all views are rewritten.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        // requestRebind() schedules executeBindings() for a later frame instead of running it
        // here, so several changes in a row are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, including 0x4000 from setActivity, which executeBindings() clears
        // without rewriting a view.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only ids 1 and 12, the same ids the two setters pass to notifyPropertyChanged;
        // any other id returns false and leaves both variables untouched, and an object of the
        // wrong type for either id fails on the cast.
        if (1 == variableId) {
            setActivity((MainActivity) variable);
        } else if (12 == variableId) {
            setViewModel((PlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public MainActivity getActivity() {
        return mActivity;
    }

    public PlayerViewModel getViewModel() {
        return mViewModel;
    }

    public void setActivity(MainActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // 0x4000 lies outside the 0xbfff mask in executeBindings(), so this only makes hasPendingBindings() report pending
            // work; no view is rewritten for it.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(PlayerViewModel ViewModel) {
        // Moves local field 9 from the old model to the new one: the old model's listener is
        // removed, and a null model leaves id 9 with no registration.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every field block in executeBindings() tests 0x200, so all 13 observables are read
            // again from the new model and re-registered; without this the views would keep
            // following the old model's observables.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered under localFieldId reports a change; the boolean
        // returned decides whether a rebind is requested, so unknown ids and ignored property ids
        // cause none.
        switch (localFieldId) {
            case 0:
                return onChangeTitleFlag((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeMusicFlag((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeLoadState((android.databinding.ObservableField<PlayerViewModel.LoadState>) object, fieldId);
            case 3:
                return onChangeProgressMax((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeSecondaryProgress((android.databinding.ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeTitleText((android.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeErrorFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeRepeatColor((android.databinding.ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeFavoriteItem((android.databinding.ObservableField<FavoriteItemNotRealm>) object, fieldId);
            case 9:
                return onChangeViewModel((PlayerViewModel) object, fieldId);
            case 10:
                return onChangeAlbumImage((android.databinding.ObservableField<Drawable>) object, fieldId);
            case 11:
                return onChangeRepeatMode((android.databinding.ObservableField<AudioService.RepeatMode>) object, fieldId);
            case 12:
                return onChangeProgressPosition((android.databinding.ObservableInt) object, fieldId);
            case 13:
                return onChangeSubtitleText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1; in executeBindings() index 0 holds the field from getSeekBarMax.
     */
    private boolean onChangeTitleFlag(android.databinding.ObservableInt TitleFlag, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what set() on an ObservableInt or
        // ObservableField reports; any other property id is ignored. Local field 0 is the latest
        // state's getMaxProgress() observable, and its bit reaches only progressBar.setMax.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2; in executeBindings() index 1 holds the field from getSeekBarSecondaryProgress.
     */
    private boolean onChangeMusicFlag(android.databinding.ObservableInt MusicFlag, int fieldId) {
        // Local field 1 is the latest state's getSecondaryProgress() observable; its bit reaches
        // only progressBar.setSecondaryProgress.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is the load-state field; bit 0x4 drives the visibility of both loadingProgress
     * and errorContainer.
     */
    private boolean onChangeLoadState(android.databinding.ObservableField<PlayerViewModel.LoadState> LoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8; in executeBindings() index 3 holds the field from getTitleContainerVisibility.
     */
    private boolean onChangeProgressMax(android.databinding.ObservableField<Integer> ProgressMax, int fieldId) {
        // Local field 3 is the Integer from getPanelVisibility(); bit 0x8 updates titleContainer's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10; in executeBindings() index 4 holds the field from getTitleProgressVisibility.
     */
    private boolean onChangeSecondaryProgress(android.databinding.ObservableField<Integer> SecondaryProgress, int fieldId) {
        // Local field 4 is the Integer from getLoadingVisibility(); bit 0x10 updates
        // titleProgress's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 is the title string, shown in titleText.
     */
    private boolean onChangeTitleText(android.databinding.ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40; in executeBindings() index 6 holds the field from getLockVisible.
     */
    private boolean onChangeErrorFlag(android.databinding.ObservableBoolean ErrorFlag, int fieldId) {
        // Local field 6 is the ObservableBoolean from getLocal(); bit 0x40 shows or hides
        // lockImage.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80; in executeBindings() index 7 holds the field from getTimeTextVisibility.
     */
    private boolean onChangeRepeatColor(android.databinding.ObservableField<Integer> RepeatColor, int fieldId) {
        // Local field 7 is the Integer from getSubtitleVisibility(); bit 0x80 changes only
        // timeText's visibility, not its text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFavoriteItem(android.databinding.ObservableField<FavoriteItemNotRealm> FavoriteItem, int fieldId) {
        // Local field 8 is the current item; its single bit 0x100 refreshes three views at once:
        // game title, music title and album image.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PlayerViewModel ViewModel, int fieldId) {
        // Local field 9 is the view model itself; a whole-object change sets the same 0x200 bit as
        // setViewModel, so every observable is read and registered again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlbumImage(android.databinding.ObservableField<Drawable> AlbumImage, int fieldId) {
        // Local field 10 is the Drawable from getIcon(), which is shown in gameImage.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRepeatMode(android.databinding.ObservableField<AudioService.RepeatMode> RepeatMode, int fieldId) {
        // Local field 11 is the repeat mode; bit 0x800 recomputes the tints of both the repeat and
        // the shuffle button.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressPosition(android.databinding.ObservableInt ProgressPosition, int fieldId) {
        // Local field 12 is the playback position; bit 0x1000 moves only the seek bar's progress.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000; in executeBindings() index 13 holds the field from getTimeText.
     */
    private boolean onChangeSubtitleText(android.databinding.ObservableField<String> SubtitleText, int fieldId) {
        // Local field 13 is the subtitle string, written as timeText's text; timeText's visibility
        // comes from field 7.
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
        // Bits are copied and cleared under the lock, so a change arriving while views are being
        // written sets fresh bits and schedules another pass instead of being wiped at the end.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity activity = mActivity;
        PlayerViewModel viewModel = mViewModel;
        // These defaults stand when the model or an observable is null: 0 for ints, which is also
        // View.VISIBLE, and null for strings and drawables.
        int progressBarMax = 0;
        int progressBarSecondaryProgress = 0;
        int loadingProgressVisibility = 0;
        int errorContainerVisibility = 0;
        int titleContainerVisibility = 0;
        int titleProgressVisibility = 0;
        String titleTextText = null;
        int lockImageVisibility = 0;
        int timeTextVisibility = 0;
        String gameTitle = null;
        String musicTitle = null;
        String albumImageUrl = null;
        Drawable gameImageDrawable = null;
        int repeatButtonTint = 0;
        int shuffleButtonTint = 0;
        int progressBarProgress = 0;
        String timeTextText = null;

        // Each block below tests its own bit together with 0x200 and 0x8000. For example, a
        // position change sets 0x1000, which matches 0x9200 but no other mask, so only the seek
        // bar's progress is re-read and written.
        if ((dirtyFlags & 0xbfffL) != 0) {
            if ((dirtyFlags & 0x8201L) != 0) {
                android.databinding.ObservableInt seekBarMax = null;
                // With no model the observable stays null, the next call unregisters id 0, and the
                // seek bar max falls back to 0.
                if (viewModel != null) {
                    seekBarMax = viewModel.getLatest().getMaxProgress();
                }
                // Registering on every read keeps id 0 attached to whatever observable the model
                // returns now; passing null detaches the previous one.
                updateRegistration(0, seekBarMax);
                if (seekBarMax != null) {
                    progressBarMax = seekBarMax.get();
                }
            }
            if ((dirtyFlags & 0x8202L) != 0) {
                android.databinding.ObservableInt seekBarSecondaryProgress = null;
                if (viewModel != null) {
                    seekBarSecondaryProgress = viewModel.getLatest().getSecondaryProgress();
                }
                updateRegistration(1, seekBarSecondaryProgress);
                if (seekBarSecondaryProgress != null) {
                    progressBarSecondaryProgress = seekBarSecondaryProgress.get();
                }
            }
            if ((dirtyFlags & 0x8204L) != 0) {
                android.databinding.ObservableField<PlayerViewModel.LoadState> loadStateField = null;
                if (viewModel != null) {
                    loadStateField = viewModel.getLatest().getLoadState();
                }
                updateRegistration(2, loadStateField);
                PlayerViewModel.LoadState loadState = null;
                if (loadStateField != null) {
                    loadState = loadStateField.get();
                }
                // Both flags are false when the state is null or any other value, so both views
                // end up GONE; Loading shows only loadingProgress and Error only errorContainer.
                boolean loadStateLoading = loadState == PlayerViewModel.LoadState.Loading;
                boolean loadStateError = loadState == PlayerViewModel.LoadState.Error;
                if ((dirtyFlags & 0x8204L) != 0) {
                    dirtyFlags |= loadStateLoading ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x8204L) != 0) {
                    dirtyFlags |= loadStateError ? 0x200000L : 0x100000L;
                }
                loadingProgressVisibility = loadStateLoading ? View.VISIBLE : View.GONE;
                errorContainerVisibility = loadStateError ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8208L) != 0) {
                android.databinding.ObservableField<Integer> titleContainerVisibilityField = null;
                if (viewModel != null) {
                    titleContainerVisibilityField = viewModel.getLatest().getPanelVisibility();
                }
                updateRegistration(3, titleContainerVisibilityField);
                // safeUnbox turns a missing Integer into 0, so a null field or value leaves
                // titleContainer VISIBLE instead of throwing.
                titleContainerVisibility = android.databinding.DynamicUtil.safeUnbox(titleContainerVisibilityField != null ? titleContainerVisibilityField.get() : null);
            }
            if ((dirtyFlags & 0x8210L) != 0) {
                android.databinding.ObservableField<Integer> titleProgressVisibilityField = null;
                if (viewModel != null) {
                    titleProgressVisibilityField = viewModel.getLatest().getLoadingVisibility();
                }
                updateRegistration(4, titleProgressVisibilityField);
                // The same unboxing applies: a null field or value makes titleProgress VISIBLE.
                titleProgressVisibility = android.databinding.DynamicUtil.safeUnbox(titleProgressVisibilityField != null ? titleProgressVisibilityField.get() : null);
            }
            if ((dirtyFlags & 0x8220L) != 0) {
                android.databinding.ObservableField<String> titleTextField = null;
                if (viewModel != null) {
                    titleTextField = viewModel.getLatest().getTitle();
                }
                updateRegistration(5, titleTextField);
                if (titleTextField != null) {
                    titleTextText = titleTextField.get();
                }
            }
            if ((dirtyFlags & 0x8240L) != 0) {
                android.databinding.ObservableBoolean lockVisibleField = null;
                if (viewModel != null) {
                    lockVisibleField = viewModel.getLatest().getLocal();
                }
                updateRegistration(6, lockVisibleField);
                // A null observable counts as false, so lockImage is GONE unless getLocal() holds
                // true.
                boolean lockVisible = lockVisibleField != null ? lockVisibleField.get() : false;

                if ((dirtyFlags & 0x8240L) != 0) {
                    dirtyFlags |= lockVisible ? 0x20000L : 0x10000L;
                }
                lockImageVisibility = lockVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8280L) != 0) {
                android.databinding.ObservableField<Integer> timeTextVisibilityField = null;
                if (viewModel != null) {
                    timeTextVisibilityField = viewModel.getLatest().getSubtitleVisibility();
                }
                updateRegistration(7, timeTextVisibilityField);
                // A null field or value unboxes to 0, so timeText is VISIBLE by default.
                timeTextVisibility = android.databinding.DynamicUtil.safeUnbox(timeTextVisibilityField != null ? timeTextVisibilityField.get() : null);
            }
            if ((dirtyFlags & 0x8300L) != 0) {
                android.databinding.ObservableField<FavoriteItemNotRealm> currentItemField = null;
                if (viewModel != null) {
                    currentItemField = viewModel.getLatest().getItem();
                }
                updateRegistration(8, currentItemField);
                // A null item leaves all three strings null, which clears both titles and hands
                // ImageLoader a null URL.
                FavoriteItemNotRealm localFavoriteItem = currentItemField != null ? currentItemField.get() : null;
                if (localFavoriteItem != null) {
                    musicTitle = localFavoriteItem.getMMusicTitle();
                    albumImageUrl = localFavoriteItem.getMImageUrl();
                    gameTitle = localFavoriteItem.getMGameTitle();
                }
            }
            if ((dirtyFlags & 0x8600L) != 0) {
                android.databinding.ObservableField<Drawable> gameImageField = null;
                if (viewModel != null) {
                    gameImageField = viewModel.getLatest().getIcon();
                }
                updateRegistration(10, gameImageField);
                if (gameImageField != null) {
                    gameImageDrawable = gameImageField.get();
                }
            }
            if ((dirtyFlags & 0x8a00L) != 0) {
                android.databinding.ObservableField<AudioService.RepeatMode> repeatModeField = null;
                if (viewModel != null) {
                    repeatModeField = viewModel.getLatest().getRepeatMode();
                }
                updateRegistration(11, repeatModeField);
                AudioService.RepeatMode localRepeatMode = null;
                if (repeatModeField != null) {
                    localRepeatMode = repeatModeField.get();
                }
                // Only ALL is tested; any other mode, or a null one, takes the other branch of
                // each choice below.
                boolean repeatModeAll = localRepeatMode == AudioService.RepeatMode.ALL;

                if ((dirtyFlags & 0x8a00L) != 0) {
                    dirtyFlags |= repeatModeAll ? 0x800000L : 0x400000L;
                    dirtyFlags |= repeatModeAll ? 0x2000000L : 0x1000000L;
                }
                // The two tints mirror each other: with ALL the repeat button gets colorAccent and
                // shuffle colorGrayText, while any other mode makes repeat gray and shuffle
                // accented. Each color is resolved through its own button's resources.
                shuffleButtonTint = repeatModeAll ? getColorFromResource(shuffleButton, R.color.colorGrayText) : getColorFromResource(shuffleButton, R.color.colorAccent);
                repeatButtonTint = repeatModeAll ? getColorFromResource(repeatButton, R.color.colorAccent) : getColorFromResource(repeatButton, R.color.colorGrayText);
            }
            if ((dirtyFlags & 0x9200L) != 0) {
                android.databinding.ObservableInt seekBarProgress = null;
                if (viewModel != null) {
                    seekBarProgress = viewModel.getLatest().getProgress();
                }
                updateRegistration(12, seekBarProgress);
                if (seekBarProgress != null) {
                    progressBarProgress = seekBarProgress.get();
                }
            }
            if ((dirtyFlags & 0xa200L) != 0) {
                android.databinding.ObservableField<String> timeTextField = null;
                if (viewModel != null) {
                    timeTextField = viewModel.getLatest().getSubtitle();
                }
                updateRegistration(13, timeTextField);
                if (timeTextField != null) {
                    timeTextText = timeTextField.get();
                }
            }
        }
        // Listeners are attached only on a full rebind; the constructor's invalidateAll() makes
        // the first pass one.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.lockImage.setOnClickListener(this.lockClickListener);
            this.gameImage.setOnClickListener(this.gameImageClickListener);
            this.albumImage.setOnClickListener(this.albumClickListener);
            this.repeatButton.setOnClickListener(this.repeatClickListener);
            this.shuffleButton.setOnClickListener(this.shuffleClickListener);
            this.favoriteButton.setOnClickListener(this.favoriteClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.previousButton.setOnClickListener(this.previousClickListener);
        }
        // Each write uses the same mask as its read above, so a view is touched only when its
        // value was just computed; otherwise the default locals would overwrite views whose data
        // did not change.
        if ((dirtyFlags & 0x8220L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextText);
        }
        if ((dirtyFlags & 0x8240L) != 0) {
            this.lockImage.setVisibility(lockImageVisibility);
        }
        if ((dirtyFlags & 0x8280L) != 0) {
            this.timeText.setVisibility(timeTextVisibility);
        }
        // timeText has two separate bindings: its visibility under bit 0x80 and its text under
        // 0x2000.
        if ((dirtyFlags & 0xa200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextText);
        }
        if ((dirtyFlags & 0x8208L) != 0) {
            this.titleContainer.setVisibility(titleContainerVisibility);
        }
        if ((dirtyFlags & 0x8210L) != 0) {
            this.titleProgress.setVisibility(titleProgressVisibility);
        }
        // Both views depend on the one load-state bit, so they are always rewritten together.
        if ((dirtyFlags & 0x8204L) != 0) {
            this.loadingProgress.setVisibility(loadingProgressVisibility);
            this.errorContainer.setVisibility(errorContainerVisibility);
        }
        if ((dirtyFlags & 0x8600L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.gameImage, gameImageDrawable);
        }
        if ((dirtyFlags & 0x8300L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleText, gameTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleText, musicTitle);
            // The album image is loaded from the item's URL through ImageLoader, while gameImage
            // takes a Drawable straight from the model.
            ImageLoader.loadImage(this.albumImage, albumImageUrl);
        }
        if ((dirtyFlags & 0x8a00L) != 0) {
            // image tints need API 21
            if (getBuildSdkInt() >= 21) {
                // Below API 21 the tints are computed but never applied, so both buttons keep
                // their layout colors.
                this.repeatButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(repeatButtonTint));
                this.shuffleButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(shuffleButtonTint));
            }
        }
        if ((dirtyFlags & 0x9200L) != 0) {
            // The binding adapter calls setProgress only when the new value differs from the bar's
            // current progress.
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, progressBarProgress);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            this.progressBar.setSecondaryProgress(progressBarSecondaryProgress);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            this.progressBar.setMax(progressBarMax);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mActivity is read at click time, which is why a new activity needs no view rewrite;
        // while no activity is set, every click is ignored.
        MainActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;
        // sourceId is the number each listener was built with in the constructor: 1 album image, 2
        // game image, 3 previous, 4 shuffle, 5 repeat, 6 next, 8 favorite.
        switch (sourceId) {
            case 1: {
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    // Only the album image click passes the clicked view on; the other handlers
                    // take no arguments.
                    activity.onClickImage(callbackArg_0);
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClickIcon();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClickSkipPrevious();
                }
                break;
            }
            case 4: {
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClickShuffle();
                }
                break;
            }
            case 5: {
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClickRepeat();
                }
                break;
            }
            case 6: {
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClickSkipNext();
                }
                break;
            }
            case 7: {
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClickRepeat();
                }
                break;
            }
            case 8: {
                activityJavaLangObjectNull = activity != null;
                if (activityJavaLangObjectNull) {
                    activity.onClickFavorite();
                }
                break;
            }
        }
    }

    /**
     * Only a root whose tag is this layout's marker string is accepted; any other view, including
     * one with no tag, throws before a binding is built.
     */
    public static FragmentLatestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_latest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLatestBinding(bindingComponent, view);
    }

}
