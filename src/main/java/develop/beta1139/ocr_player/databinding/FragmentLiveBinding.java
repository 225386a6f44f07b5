/*
 * Binds the live-player screen's views to a PlayerViewModel and sends their clicks to a
 * MainActivity. Each observable in the view model's live state is watched in a numbered slot from
 * 0 to 11, and the view model itself in slot 12. A change in any slot sets one bit in a shared
 * dirty mask and asks for a rebind. executeBindings later takes and clears that mask under the
 * object's lock, recomputes only the values whose bits are set, re-registers the observables it
 * read and writes the results into the views. Each click listener carries a source id, and
 * _internalCallbackOnClick routes that id to the activity held at the moment of the click.
 */
package develop.beta1139.ocr_player.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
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

import develop.beta1139.ocr_player.service.AudioService;
import develop.beta1139.ocr_player.storage.OcrMusicInfo;
import develop.beta1139.ocr_player.view.ImageLoader;
import develop.beta1139.ocr_player.view.activity.MainActivity;
import develop.beta1139.ocr_player.viewmodel.PlayerViewModel;
import develop.beta1139.ocr_radio.R;

/**
 * Keeps three pieces of state: the two bound variables, a long bit mask of pending work and a
 * fixed set of view references found once in the constructor. Bits 0x1 through 0x800 stand for
 * observable slots 0 to 11, 0x1000 for the view model, 0x2000 for the activity and 0x4000 for a
 * full refresh.
 */
public class FragmentLiveBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * A null value tells mapBindings that this layout pulls in no included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indices for views that have an id but no bound expression. Such
     * views are still found by mapBindings, which gives musicScroll, titleScroll and
     * skipIconContainer their references.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 31 to 33 come after the tagged views (0 to 30), so the 34-slot array from
        // mapBindings covers them all.
        sViewsWithIds.put(R.id.title_scroll_view, 31);
        sViewsWithIds.put(R.id.music_scroll_view, 32);
        sViewsWithIds.put(R.id.skip_icon_container, 33);
    }

    /**
     * Only click handlers read this field, and they read it when the click happens. A new activity
     * therefore takes effect without recomputing any view value.
     */
    private MainActivity mActivity;
    private PlayerViewModel mViewModel;
    public final TextView titleText;
    public final ImageView skipNextButton;
    public final TextView statusText;
    public final ImageView retryButton;
    private final FrameLayout frameContainer;
    private final LinearLayout controlsLayout;
    private final ProgressBar loadingProgress;
    private final TextView idText;
    private final RelativeLayout miniPlayer;
    private final ImageView coverImage;
    private final TextView gameTitleText;
    private final TextView creatorText;
    private final ProgressBar progressBar;
    private final LinearLayout errorLayout;
    private final LinearLayout favoriteLayout;
    private final ImageView favoriteIcon;
    private final RelativeLayout rootRelative;
    private final View divider;
    public final HorizontalScrollView musicScroll;
    public final TextView infoTitle;
    public final ImageView iconImage;
    public final LinearLayout actionsLayout;
    public final TextView gameTitleLabel;
    public final TextView creatorLabel;
    public final ImageView coverThumb;
    public final ImageView shuffleButton;
    public final ImageView repeatButton;
    public final TextView retryLabel;
    public final SeekBar seekBar;
    public final ImageView favoriteToggle;
    public final ImageView menuButton;
    public final FrameLayout skipIconContainer;
    public final HorizontalScrollView titleScroll;
    public final View overlay;
    /**
     * Each listener wraps this object with a fixed source id, and _internalCallbackOnClick
     * switches on that id. They are final and created once, so every rebind attaches the same
     * instances.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    /**
     * Starts with every bit set. The constructor replaces this with the full-refresh bit through
     * invalidateAll before any binding runs.
     */
    private long mDirtyFlags = -1;

    public FragmentLiveBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 is the number of observable registration slots, 0 to 12, that onFieldChange and
        // updateRegistration address.
        super(bindingComponent, root, 13);
        // Walks the view tree from root and returns an array of 34 views indexed by binding index.
        // Views are found either by their layout tag or through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[16];
        // Clears the tag that mapBindings used to find this view, so the tag slot is left free for
        // other code. Each tagged view below gets the same treatment.
        this.titleText.setTag(null);
        this.skipNextButton = (ImageView) bindings[21];
        this.skipNextButton.setTag(null);
        this.statusText = (TextView) bindings[18];
        this.statusText.setTag(null);
        this.retryButton = (ImageView) bindings[4];
        this.retryButton.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.controlsLayout = (LinearLayout) bindings[1];
        this.controlsLayout.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[19];
        this.loadingProgress.setTag(null);
        this.idText = (TextView) bindings[2];
        this.idText.setTag(null);
        this.miniPlayer = (RelativeLayout) bindings[23];
        this.miniPlayer.setTag(null);
        this.coverImage = (ImageView) bindings[24];
        this.coverImage.setTag(null);
        this.gameTitleText = (TextView) bindings[25];
        this.gameTitleText.setTag(null);
        this.creatorText = (TextView) bindings[27];
        this.creatorText.setTag(null);
        this.progressBar = (ProgressBar) bindings[28];
        this.progressBar.setTag(null);
        this.errorLayout = (LinearLayout) bindings[29];
        this.errorLayout.setTag(null);
        this.favoriteLayout = (LinearLayout) bindings[3];
        this.favoriteLayout.setTag(null);
        this.favoriteIcon = (ImageView) bindings[5];
        this.favoriteIcon.setTag(null);
        this.rootRelative = (RelativeLayout) bindings[6];
        this.rootRelative.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        // This view was found by id through sViewsWithIds rather than by tag, so it has no binding
        // tag to clear. The same holds for skipIconContainer and titleScroll.
        this.musicScroll = (HorizontalScrollView) bindings[32];
        this.infoTitle = (TextView) bindings[26];
        this.infoTitle.setTag(null);
        this.iconImage = (ImageView) bindings[12];
        this.iconImage.setTag(null);
        this.actionsLayout = (LinearLayout) bindings[8];
        this.actionsLayout.setTag(null);
        this.gameTitleLabel = (TextView) bindings[10];
        this.gameTitleLabel.setTag(null);
        this.creatorLabel = (TextView) bindings[11];
        this.creatorLabel.setTag(null);
        this.coverThumb = (ImageView) bindings[9];
        this.coverThumb.setTag(null);
        this.shuffleButton = (ImageView) bindings[15];
        this.shuffleButton.setTag(null);
        this.repeatButton = (ImageView) bindings[14];
        this.repeatButton.setTag(null);
        this.retryLabel = (TextView) bindings[30];
        this.retryLabel.setTag(null);
        this.seekBar = (SeekBar) bindings[17];
        this.seekBar.setTag(null);
        this.favoriteToggle = (ImageView) bindings[20];
        this.favoriteToggle.setTag(null);
        this.menuButton = (ImageView) bindings[13];
        this.menuButton.setTag(null);
        this.skipIconContainer = (FrameLayout) bindings[33];
        this.titleScroll = (HorizontalScrollView) bindings[31];
        this.overlay = (View) bindings[22];
        this.overlay.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The listeners have to exist before invalidateAll, because the first executeBindings
        // attaches them to views when it sees the full-refresh bit.
        this.mCallback8 = new OnClickListener(this, 8);
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback7 = new OnClickListener(this, 7);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback11 = new OnClickListener(this, 11);
        this.mCallback9 = new OnClickListener(this, 9);
        this.mCallback10 = new OnClickListener(this, 10);
        // Sets the full-refresh bit and schedules the first pass, so every view gets its initial
        // value and its click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR. This is harmless because every mask tested in
            // executeBindings includes 0x4000, so this single bit makes every section recompute.
            mDirtyFlags = 0x4000L;
        }
        // Only schedules the work; views change when executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including only the activity bit 0x2000, counts as pending even though
            // that bit alone changes no view.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than 1 or 12, so a caller can tell that this
        // layout has no such variable.
        boolean variableSet = true;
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

    /**
     * No registration is made for the activity because it is not observed. Only its own dirty bit
     * is set, and no view setter tests that bit on its own.
     */
    public void setActivity(MainActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    public void setViewModel(PlayerViewModel ViewModel) {
        // Moves slot 12's listener to the new view model, or removes it when ViewModel is null, so
        // property changes on the view model reach onFieldChange case 12.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1000 is part of every section mask in executeBindings. Replacing the view
            // model therefore recomputes all values and re-registers slots 0 to 11 against the new
            // model's observables.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that updateRegistration used. Returning true asks the
        // base class to schedule a rebind; an unknown slot returns false and is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCoverImage((ObservableField<Drawable>) object, fieldId);
            case 2:
                return onChangeProgressMax((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangePlayState((ObservableField<PlayerViewModel.LoadState>) object, fieldId);
            case 4:
                return onChangeLoadingFlag((ObservableInt) object, fieldId);
            case 5:
                return onChangeMusicInfo((ObservableField<OcrMusicInfo>) object, fieldId);
            case 6:
                return onChangeServiceMode((ObservableField<AudioService.RepeatMode>) object, fieldId);
            case 7:
                return onChangeFavoriteFlag((ObservableInt) object, fieldId);
            case 8:
                return onChangeIdText((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeFavoriteVisible((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeSecondaryProgress((ObservableField<Integer>) object, fieldId);
            case 11:
                return onChangeSeekProgress((ObservableInt) object, fieldId);
            case 12:
                return onChangeViewModel((PlayerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // A fieldId of 0 means the whole observable changed, which is how a value set on an
        // ObservableField is reported. Any other field id leaves the mask unchanged and returns
        // false. The same test is used by every handler below.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 feeds only the title section, so a new title rewrites titleText and
                // nothing else.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCoverImage(ObservableField<Drawable> CoverImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressMax(ObservableField<Integer> ProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 2 is registered to the live subtitle visibility, so this bit refreshes only
                // statusText's visibility.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayState(ObservableField<PlayerViewModel.LoadState> PlayState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 3 is registered to the live load state. Its bit drives the visibility of
                // most of the screen, so one change here can show or hide more than ten views.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(ObservableInt LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 4 is registered to the live secondary progress, which goes into the seek
                // bar's secondary progress.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMusicInfo(ObservableField<OcrMusicInfo> MusicInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 5 is registered to the current music item. Its bit rewrites the id, titles,
                // creator, cover images and favorite icon together.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeServiceMode(ObservableField<AudioService.RepeatMode> ServiceMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 6 is registered to the repeat mode and controls only the two button tints.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFavoriteFlag(ObservableInt FavoriteFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 7 is registered to the live progress, so this bit moves only the seek bar
                // position.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIdText(ObservableField<String> IdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 8 is registered to the live subtitle text shown in statusText.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFavoriteVisible(ObservableBoolean FavoriteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 9 is registered to the live ready flag, which decides whether
                // skipNextButton is shown.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryProgress(ObservableField<Integer> SecondaryProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 10 is registered to the live loading visibility applied to loadingProgress.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeekProgress(ObservableInt SeekProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 11 is registered to the live maximum progress, used as the seek bar's max.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PlayerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Uses the same bit as setViewModel, so a property change on the view model
                // refreshes every section, just as replacing it does.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the mask in one locked step. A change that arrives while this method
        // runs sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableField<String> viewModelTitle = null;
        MainActivity activity = mActivity;
        String musicTitle = null;
        int loadingVisibility = 0;
        int errorVisibility = 0;
        int statusVisibility = 0;
        int successVisibility = 0;
        boolean isSuccess = false;
        String imageUrl = null;
        Drawable icon = null;
        PlayerViewModel viewModel = mViewModel;
        String title = null;
        // Bits above 0x4000 that are set on dirtyFlags in this method are local only. They are set
        // after their tests and are never copied back to mDirtyFlags.
        if ((0x5008L & dirtyFlags) != 0L && (0x5008L & dirtyFlags) != 0L) {
            dirtyFlags |= 0x4000000L;
        }
        String gameTitle;
        int secondaryProgress;
        String idString;
        int progress;
        int shuffleTint;
        String byCreator;
        int repeatTint;
        String status;
        Drawable favoriteDrawable;
        int skipVisibility;
        int loadingProgressVisibility;
        int maxProgress;
        // 0x5fff covers slots 0 to 11, the view model and the full-refresh bit. When only the
        // activity bit 0x2000 is set, the else branch assigns defaults instead, and no setter
        // below runs.
        if ((0x5fffL & dirtyFlags) != 0L) {
            // Each section mask combines one slot bit with 0x1000 and 0x4000. For example, 0x5001
            // runs this section when the title changes, the view model changes or everything is
            // refreshed.
            if ((0x5001L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getLive().getTitle();
                }
                // Re-registering on every pass keeps slot 0 pointed at whatever observable the
                // current view model returns. Passing null, when there is no view model, drops the
                // old listener.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    title = viewModelTitle.get();
                }
            }
            if ((0x5002L & dirtyFlags) != 0L) {
                ObservableField<Drawable> viewModelIcon;
                if (viewModel != null) {
                    viewModelIcon = viewModel.getLive().getIcon();
                } else {
                    viewModelIcon = null;
                }
                updateRegistration(1, viewModelIcon);
                if (viewModelIcon != null) {
                    icon = viewModelIcon.get();
                }
            }
            if ((0x5004L & dirtyFlags) != 0L) {
                ObservableField<Integer> viewModelStatusVisibility;
                if (viewModel != null) {
                    viewModelStatusVisibility = viewModel.getLive().getSubtitleVisibility();
                } else {
                    viewModelStatusVisibility = null;
                }
                updateRegistration(2, viewModelStatusVisibility);
                // A null observable or null value unboxes to 0, which is View.VISIBLE, so missing
                // data leaves statusText shown.
                statusVisibility = DynamicUtil.safeUnbox(viewModelStatusVisibility != null ? viewModelStatusVisibility.get() : null);
            }
            if ((0x5008L & dirtyFlags) != 0L) {
                ObservableField<PlayerViewModel.LoadState> viewModelLoadState;
                if (viewModel != null) {
                    viewModelLoadState = viewModel.getLive().getLoadState();
                } else {
                    viewModelLoadState = null;
                }
                updateRegistration(3, viewModelLoadState);
                PlayerViewModel.LoadState loadState;
                if (viewModelLoadState != null) {
                    loadState = viewModelLoadState.get();
                } else {
                    loadState = null;
                }
                // A null or unknown state makes all three tests false. In that case the loading
                // bar, the error layout and every success-only view below end up GONE.
                boolean isLoading = loadState == PlayerViewModel.LoadState.Loading;
                isSuccess = loadState == PlayerViewModel.LoadState.Success;
                boolean isError = loadState == PlayerViewModel.LoadState.Error;
                if ((0x5008L & dirtyFlags) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((0x5008L & dirtyFlags) != 0L) {
                    if (isSuccess) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((0x5008L & dirtyFlags) != 0L) {
                    if (isError) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Each state shows exactly one group. For example, Error gives errorLayout VISIBLE
                // while progressBar and the success views get GONE.
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
                successVisibility = isSuccess ? View.VISIBLE : View.GONE;
                errorVisibility = isError ? View.VISIBLE : View.GONE;
            }
            if ((0x5010L & dirtyFlags) != 0L) {
                ObservableInt viewModelSecondaryProgress;
                if (viewModel != null) {
                    viewModelSecondaryProgress = viewModel.getLive().getSecondaryProgress();
                } else {
                    viewModelSecondaryProgress = null;
                }
                updateRegistration(4, viewModelSecondaryProgress);
                if (viewModelSecondaryProgress != null) {
                    // Falls back to 0 when there is no observable. The else branch below does the
                    // same when this section is not dirty, but its setter is skipped in that case
                    // anyway.
                    secondaryProgress = viewModelSecondaryProgress.get();
                } else {
                    secondaryProgress = 0;
                }
            } else {
                secondaryProgress = 0;
            }
            if ((0x5020L & dirtyFlags) != 0L) {
                ObservableField<OcrMusicInfo> viewModelMusicInfo;
                if (viewModel != null) {
                    viewModelMusicInfo = viewModel.getLive().getItem();
                } else {
                    viewModelMusicInfo = null;
                }
                updateRegistration(5, viewModelMusicInfo);
                OcrMusicInfo info;
                if (viewModelMusicInfo != null) {
                    info = viewModelMusicInfo.get();
                } else {
                    info = null;
                }
                int mId;
                String mCreator;
                boolean mIsFavorite;
                // With no item, the id becomes 0, the favorite flag becomes false and the text
                // fields become null, so the views are cleared rather than left showing the
                // previous item.
                if (info != null) {
                    mCreator = info.getMCreator();
                    musicTitle = info.getMMusicTitle();
                    mId = info.getMId();
                    mIsFavorite = info.getMIsFavorite();
                    gameTitle = info.getMGameTitle();
                    imageUrl = info.getMImageUrl();
                } else {
                    gameTitle = null;
                    mIsFavorite = false;
                    mId = 0;
                    mCreator = null;
                }
                if ((0x5020L & dirtyFlags) != 0L) {
                    if (mIsFavorite) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Java string concatenation turns a null creator into the text "null", so with no
                // item this reads "by null" and idString reads "id 0".
                byCreator = "by " + mCreator;
                idString = "id " + mId;
                // The favorite flag picks between the filled and the outlined heart drawable, and
                // favoriteIcon's own resources are used to load it.
                favoriteDrawable = mIsFavorite
                        ? getDrawableFromResource(this.favoriteIcon, R.drawable.ic_favorite_black_24dp)
                        : getDrawableFromResource(this.favoriteIcon, R.drawable.ic_favorite_border_black_24dp);
            } else {
                // Each of these is read only under the 0x5020 mask, so the null values here never
                // reach a view.
                byCreator = null;
                favoriteDrawable = null;
                idString = null;
                gameTitle = null;
                musicTitle = null;
                imageUrl = null;
            }
            if ((0x5040L & dirtyFlags) != 0L) {
                ObservableField<AudioService.RepeatMode> viewModelPlayMode;
                if (viewModel != null) {
                    viewModelPlayMode = viewModel.getLive().getRepeatMode();
                } else {
                    viewModelPlayMode = null;
                }
                updateRegistration(6, viewModelPlayMode);
                // Only RepeatMode.ALL counts here. ALL tints shuffle with colorAccent and repeat
                // with colorGrayText; any other mode or a null value swaps the two colors.
                boolean isAll = (viewModelPlayMode != null ? viewModelPlayMode.get() : null) == AudioService.RepeatMode.ALL;
                if ((0x5040L & dirtyFlags) != 0L) {
                    if (isAll) {
                        dirtyFlags |= 0x40000L | 0x100000L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x80000L;
                    }
                }
                if (isAll) {
                    // For example, with RepeatMode.ALL shuffleButton gets colorAccent and
                    // repeatButton gets colorGrayText. For any other mode the two colors trade
                    // places.
                    shuffleTint = getColorFromResource(this.shuffleButton, R.color.colorAccent);
                } else {
                    shuffleTint = getColorFromResource(this.shuffleButton, R.color.colorGrayText);
                }
                repeatTint = isAll
                        ? getColorFromResource(this.repeatButton, R.color.colorGrayText)
                        : getColorFromResource(this.repeatButton, R.color.colorAccent);
            } else {
                // A tint of 0 would be transparent, but it is never applied, because the setter
                // uses the same 0x5040 mask as this section.
                repeatTint = 0;
                shuffleTint = 0;
            }
            if ((0x5080L & dirtyFlags) != 0L) {
                ObservableInt viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getLive().getProgress();
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(7, viewModelProgress);
                if (viewModelProgress != null) {
                    progress = viewModelProgress.get();
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
            if ((0x5100L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelStatusText;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.getLive().getSubtitle();
                } else {
                    viewModelStatusText = null;
                }
                updateRegistration(8, viewModelStatusText);
                if (viewModelStatusText != null) {
                    status = viewModelStatusText.get();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
            if ((0x5200L & dirtyFlags) != 0L) {
                ObservableBoolean viewModelSkipNextVisible;
                if (viewModel != null) {
                    // The ready flag from the live state decides skip-next visibility: true gives
                    // VISIBLE and false, or no observable, gives GONE.
                    viewModelSkipNextVisible = viewModel.getLive().getReady();
                } else {
                    viewModelSkipNextVisible = null;
                }
                updateRegistration(9, viewModelSkipNextVisible);
                boolean skipNextVisible;
                if (viewModelSkipNextVisible != null) {
                    skipNextVisible = viewModelSkipNextVisible.get();
                } else {
                    skipNextVisible = false;
                }
                if ((0x5200L & dirtyFlags) != 0L) {
                    if (skipNextVisible) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                skipVisibility = skipNextVisible ? View.VISIBLE : View.GONE;
            } else {
                skipVisibility = 0;
            }
            if ((0x5400L & dirtyFlags) != 0L) {
                ObservableField<Integer> viewModelLoadingVisibility;
                if (viewModel != null) {
                    viewModelLoadingVisibility = viewModel.getLive().getLoadingVisibility();
                } else {
                    viewModelLoadingVisibility = null;
                }
                updateRegistration(10, viewModelLoadingVisibility);
                // As with the status visibility, a missing value unboxes to 0 and shows
                // loadingProgress.
                loadingProgressVisibility = DynamicUtil.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.get() : null);
            } else {
                loadingProgressVisibility = 0;
            }
            if ((0x5800L & dirtyFlags) != 0L) {
                ObservableInt viewModelMaxProgress;
                if (viewModel != null) {
                    viewModelMaxProgress = viewModel.getLive().getMaxProgress();
                } else {
                    viewModelMaxProgress = null;
                }
                updateRegistration(11, viewModelMaxProgress);
                if (viewModelMaxProgress != null) {
                    maxProgress = viewModelMaxProgress.get();
                } else {
                    maxProgress = 0;
                }
            } else {
                maxProgress = 0;
            }
        } else {
            // Reached only when no slot, view-model or full-refresh bit is set. Every setter below
            // tests its own mask, so these defaults are never written to a view.
            byCreator = null;
            skipVisibility = 0;
            title = null;
            secondaryProgress = 0;
            icon = null;
            imageUrl = null;
            favoriteDrawable = null;
            maxProgress = 0;
            isSuccess = false;
            successVisibility = 0;
            statusVisibility = 0;
            errorVisibility = 0;
            gameTitle = null;
            repeatTint = 0;
            shuffleTint = 0;
            status = null;
            loadingProgressVisibility = 0;
            loadingVisibility = 0;
            musicTitle = null;
            progress = 0;
            idString = null;
        }
        int miniPlayerVisibility;
        // isSuccess is computed only inside the load-state section, so this visibility is derived
        // under the same 0x5008 mask. It is GONE for any state except Success.
        if ((0x5008L & dirtyFlags) != 0L) {
            if ((0x5008L & dirtyFlags) != 0L) {
                if (isSuccess) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            miniPlayerVisibility = isSuccess ? View.VISIBLE : View.GONE;
        } else {
            miniPlayerVisibility = 0;
        }
        if ((0x5001L & dirtyFlags) != 0L) {
            // Runs only when the title slot, the view model or a full refresh is dirty. Other
            // views keep their current text.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Only a full refresh attaches listeners, and that happens in the constructor's first
        // pass. Later passes leave them in place because the instances never change.
        if ((0x4000L & dirtyFlags) != 0L) {
            this.skipNextButton.setOnClickListener(mCallback10);
            this.retryButton.setOnClickListener(mCallback2);
            // favoriteLayout, favoriteIcon and favoriteToggle each call onClickFavorite through
            // their own source ids 1, 3 and 9.
            this.favoriteLayout.setOnClickListener(mCallback1);
            this.favoriteIcon.setOnClickListener(mCallback3);
            this.iconImage.setOnClickListener(mCallback5);
            this.coverThumb.setOnClickListener(mCallback4);
            this.shuffleButton.setOnClickListener(mCallback8);
            this.repeatButton.setOnClickListener(mCallback7);
            this.retryLabel.setOnClickListener(mCallback11);
            this.favoriteToggle.setOnClickListener(mCallback9);
            this.menuButton.setOnClickListener(mCallback6);
        }
        if ((0x5200L & dirtyFlags) != 0L) {
            this.skipNextButton.setVisibility(skipVisibility);
        }
        if ((0x5100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((0x5004L & dirtyFlags) != 0L) {
            this.statusText.setVisibility(statusVisibility);
        }
        if ((0x5008L & dirtyFlags) != 0L) {
            // Every view set to successVisibility is shown only in the Success state. For example,
            // a change from Success to Loading hides them all and shows progressBar in the same
            // pass.
            this.retryButton.setVisibility(successVisibility);
            this.controlsLayout.setVisibility(successVisibility);
            this.miniPlayer.setVisibility(miniPlayerVisibility);
            this.progressBar.setVisibility(loadingVisibility);
            this.errorLayout.setVisibility(errorVisibility);
            this.favoriteIcon.setVisibility(successVisibility);
            this.rootRelative.setVisibility(successVisibility);
            this.divider.setVisibility(successVisibility);
            this.actionsLayout.setVisibility(successVisibility);
            this.overlay.setVisibility(successVisibility);
        }
        if ((0x5400L & dirtyFlags) != 0L) {
            this.loadingProgress.setVisibility(loadingProgressVisibility);
        }
        if ((0x5020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.idText, idString);
            // The same imageUrl feeds both coverImage and coverThumb, so both show the current
            // item's picture.
            ImageLoader.loadImage(this.coverImage, imageUrl);
            TextViewBindingAdapter.setText(this.gameTitleText, gameTitle);
            TextViewBindingAdapter.setText(this.creatorText, byCreator);
            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteDrawable);
            TextViewBindingAdapter.setText(this.infoTitle, musicTitle);
            TextViewBindingAdapter.setText(this.gameTitleLabel, gameTitle);
            // creatorLabel is given musicTitle, the same value that infoTitle receives on the line
            // above.
            TextViewBindingAdapter.setText(this.creatorLabel, musicTitle);
            ImageLoader.loadImage(this.coverThumb, imageUrl);
        }
        if ((0x5002L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, icon);
        }
        // image tint lists need API 21
        if ((0x5040L & dirtyFlags) != 0L && getBuildSdkInt() >= 21) {
            this.shuffleButton.setImageTintList(Converters.convertColorToColorStateList(shuffleTint));
            this.repeatButton.setImageTintList(Converters.convertColorToColorStateList(repeatTint));
        }
        if ((0x5800L & dirtyFlags) != 0L) {
            // Setting the max first matters because a seek bar clamps progress to its current max.
            // For example, with an old max of 100, a new max of 300 and a progress of 250, setting
            // the progress first would store 100.
            this.seekBar.setMax(maxProgress);
        }
        if ((0x5080L & dirtyFlags) != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        if ((0x5010L & dirtyFlags) != 0L) {
            // The secondary progress is set last, after the max it is measured against.
            this.seekBar.setSecondaryProgress(secondaryProgress);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickFavorite();
                }
                break;
            }
            case 2: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickRetry();
                }
                break;
            }
            case 3: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickFavorite();
                }
                break;
            }
            case 4: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    // Only the cover-thumbnail click (id 4) passes the clicked view on to the
                    // activity.
                    activity.onClickImage(callbackArg_0);
                }
                break;
            }
            case 5: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickIcon();
                }
                break;
            }
            case 6: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickMenu();
                }
                break;
            }
            case 7: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickRepeat();
                }
                break;
            }
            case 8: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickShuffle();
                }
                break;
            }
            case 9: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickFavorite();
                }
                break;
            }
            case 10: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickSkipNext();
                }
                break;
            }
            case 11: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    // Ids 2 and 11 both call onClickRetry; they come from retryButton and
                    // retryLabel.
                    activity.onClickRetry();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds a binding for a view tree that was already inflated.
     */
    public static FragmentLiveBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, which marks the view tree as inflated from this
        // layout; any other tag, including null, throws before any view is looked up.
        if (!"layout/fragment_live_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentLiveBinding(bindingComponent, root);
    }
}
