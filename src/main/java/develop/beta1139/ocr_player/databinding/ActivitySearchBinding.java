/*
 * Keeps the search screen's views in step with a PlayerViewModel and sends five button clicks to a
 * SearchActivity. A setter or an observable change sets a bit in mDirtyFlags under the object's
 * lock and asks for a rebind. executeBindings() then takes and clears the flags in one step. It
 * re-reads only the observables whose masks match, registers each again under its local id, and
 * writes only the views fed by those values. Clicks pass through OnClickListener stubs that carry
 * a source id into _internalCallbackOnClick, which reads the current activity at click time.
 * bind() checks the root's layout tag before building the binding.
 */
package develop.beta1139.ocr_player.databinding;

import android.view.View;

import develop.beta1139.ocr_radio.R;

/**
 * Binds the search screen's views to a SearchActivity, which handles clicks, and to a
 * PlayerViewModel, which supplies what is shown. Each observed view-model value owns one bit in
 * mDirtyFlags, and executeBindings() touches only the views whose bits are set.
 */
public class ActivitySearchBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no bound expression to slots 19–25 of the bindings
     * array. Slots 0–18 are filled by mapBindings from the views' binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.editText, 21);
        sViewsWithIds.put(R.id.title_scroll_view, 22);
        sViewsWithIds.put(R.id.music_scroll_view, 23);
        sViewsWithIds.put(R.id.adview_container, 24);
        sViewsWithIds.put(R.id.adView, 25);
    }
    // views
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.RelativeLayout adViewContainer;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView playButton;
    public final android.widget.TextView subtitleText;
    public final android.widget.EditText searchField;
    /**
     * controlsLayout and bottomPanel always receive the same visibility value, so they are shown
     * and hidden together.
     */
    private final android.widget.LinearLayout controlsLayout;
    /**
     * Its visibility comes from getLoadingVisibility(), an Integer that is passed to setVisibility
     * unchanged.
     */
    private final android.widget.ProgressBar loadingProgress;
    private final android.widget.RelativeLayout bottomPanel;
    /**
     * Written in the same step as resultList and given the opposite visibility.
     */
    private final android.widget.TextView emptyText;
    public final android.widget.HorizontalScrollView musicScrollView;
    /**
     * Shows the drawable from getSearch().getIcon(), and a click on it calls startVoiceSearch().
     */
    public final android.widget.ImageView prevButton;
    public final android.widget.LinearLayout musicLayout;
    public final android.widget.TextView gameTitleText;
    public final android.widget.TextView musicTitleText;
    /**
     * Its image is loaded through ImageLoader from the current item's image URL, and a click on it
     * passes the view itself to onClickImage().
     */
    public final android.widget.ImageView coverImage;
    public final android.support.v7.widget.RecyclerView resultList;
    /**
     * Progress, secondary progress and max each have their own dirty bit, so a change in one value
     * does not rewrite the other two.
     */
    public final android.widget.SeekBar progressBar;
    public final android.widget.ImageView nextButton;
    public final android.widget.HorizontalScrollView titleScrollView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.support.v7.widget.AppCompatImageView menuButton;
    // variables
    private develop.beta1139.ocr_player.view.activity.SearchActivity activity;
    /**
     * May be null. Every read then falls back to null, 0 or false, and its observables are
     * unregistered on the next pass.
     */
    private develop.beta1139.ocr_player.viewmodel.PlayerViewModel playerViewModel;
    private develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo;
    // bit mask of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener clickListener1;
    /**
     * The five listeners are created once in the constructor and attached only when bit 0x10000 is
     * set. invalidateAll() sets that bit for the first pass.
     */
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener5;

    /**
     * Maps the layout into 26 slots and casts each slot to its field's type. It clears the binding
     * tags of the bound views, builds the click stubs, and schedules a full first pass.
     */
    public ActivitySearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 equals the number of local field ids, 0–13, routed in onFieldChange. Adding an
        // observed value means raising both.
        super(bindingComponent, root, 14);
        // If a view in the layout has a different type from the cast here, the cast throws
        // ClassCastException, so the layout and these fields must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[25];
        this.adViewContainer = (android.widget.RelativeLayout) bindings[24];
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[19];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root. Clearing its tag here means a later bind() call on the same root
        // fails its tag check.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[11];
        this.titleText.setTag(null);
        this.playButton = (android.widget.ImageView) bindings[16];
        this.playButton.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[13];
        this.subtitleText.setTag(null);
        this.searchField = (android.widget.EditText) bindings[21];
        this.controlsLayout = (android.widget.LinearLayout) bindings[10];
        this.controlsLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[14];
        this.loadingProgress.setTag(null);
        this.bottomPanel = (android.widget.RelativeLayout) bindings[18];
        this.bottomPanel.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[3];
        this.emptyText.setTag(null);
        this.musicScrollView = (android.widget.HorizontalScrollView) bindings[23];
        this.prevButton = (android.widget.ImageView) bindings[9];
        this.prevButton.setTag(null);
        this.musicLayout = (android.widget.LinearLayout) bindings[5];
        this.musicLayout.setTag(null);
        this.gameTitleText = (android.widget.TextView) bindings[7];
        this.gameTitleText.setTag(null);
        this.musicTitleText = (android.widget.TextView) bindings[8];
        this.musicTitleText.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[6];
        this.coverImage.setTag(null);
        this.resultList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.resultList.setTag(null);
        this.progressBar = (android.widget.SeekBar) bindings[12];
        this.progressBar.setTag(null);
        this.nextButton = (android.widget.ImageView) bindings[15];
        this.nextButton.setTag(null);
        this.titleScrollView = (android.widget.HorizontalScrollView) bindings[22];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[20];
        this.divider1 = (android.view.View) bindings[4];
        this.divider1.setTag(null);
        this.divider2 = (android.view.View) bindings[17];
        this.divider2.setTag(null);
        this.menuButton = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.menuButton.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        clickListener1 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The source ids 1–5 given here must match the cases of _internalCallbackOnClick. The field names do
        // not follow the ids; see the wiring in executeBindings() for which button gets which listener.
        clickListener2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        clickListener3 = new android.databinding.generated.callback.OnClickListener(this, 4);
        clickListener4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        clickListener5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Must come after the listener stubs are built, because the first pass attaches them to
        // the views.
        invalidateAll();
    }

    /**
     * This overwrites the flags rather than ORing them. 0x10000 is part of every mask in executeBindings(), so
     * any pending bits are still covered. Bit 0x4000 lies outside those masks, so dropping it
     * changes nothing.
     */
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at -1L. The constructor's call to this method replaces that
                // value before any pass reads it.
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings() rather than running it here.
        requestRebind();
    }

    /**
     * Reports whether any binding is still pending. It reads under the same lock the setters and
     * executeBindings() use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass started only by setActivity leaves this true until executeBindings() clears
            // the field, even though that pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a generic variable id to its typed setter: 1 for the activity, 10 for the music info,
     * 12 for the view model. A value of the wrong type throws ClassCastException in the cast. An
     * unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((develop.beta1139.ocr_player.view.activity.SearchActivity) variable);
        }
        else if (10 == variableId) {
            setMusicInfo((develop.beta1139.ocr_player.storage.OcrMusicInfo) variable);
        }
        else if (12 == variableId) {
            setPlayerViewModel((develop.beta1139.ocr_player.viewmodel.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4000, which no mask in executeBindings() tests. The click handlers read this.activity when they
     * fire, so a new activity takes effect without re-binding any view.
     */
    public develop.beta1139.ocr_player.view.activity.SearchActivity getActivity() {
        return activity;
    }

    public develop.beta1139.ocr_player.viewmodel.PlayerViewModel getPlayerViewModel() {
        return playerViewModel;
    }

    /**
     * Example: when only this setter has run, dirtyFlags is 0x4000. Since 0x4000 & 0x13fff is 0,
     * executeBindings() takes its else branch and no view method runs.
     */
    public void setActivity(develop.beta1139.ocr_player.view.activity.SearchActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Unlike the other setters, it marks no bit and requests no rebind, so calling it alone
     * changes no view. The titles and cover shown come from the view model's getItem().
     */
    public void setMusicInfo(develop.beta1139.ocr_player.storage.OcrMusicInfo MusicInfo) {
        this.musicInfo = MusicInfo;
    }
    /**
     * 8 is the local field id that onFieldChange routes to onChangeViewModelPlayer, which
     * sets the same bit 0x100 as this setter. Bit 0x100 sits in every mask in executeBindings(), so a new view
     * model, or null, re-reads every observed value.
     */
    public void setPlayerViewModel(develop.beta1139.ocr_player.viewmodel.PlayerViewModel PlayerViewModel) {
        // Registers the new view model under local id 8 and drops the listener on the previous
        // one, so change notifications from the view model reach onFieldChange case 8.
        updateRegistration(8, PlayerViewModel);
        this.playerViewModel = PlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Passes the variable id this setter has in setVariable, as setActivity does with 1.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Local field id to dirty bit: 0 titleVisibility 0x1, 1 cover 0x2, 2 title 0x4, 3
     * progressVisibility 0x8, 4 musicInfo 0x10, 5 positionSeek 0x20, 6 favorite 0x40, 7 count
     * 0x80, 8 view model 0x100, 9 playing 0x200, 10 subtitle 0x400, 11 secondary 0x800, 12 max
     * 0x1000, 13 results 0x2000. These ids must match those passed with each observable in executeBindings(). An
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleVisibility((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCover((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibility((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMusicInfo((android.databinding.ObservableField<develop.beta1139.ocr_player.storage.OcrMusicInfo>) object, fieldId);
            case 5 :
                return onChangeViewModelPositionSeek((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelFavorite((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCount((android.databinding.ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelPlayer((develop.beta1139.ocr_player.viewmodel.PlayerViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelPlaying((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelSecondary((android.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelMax((android.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelResults((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit; ObservableField.set and the other Observable setters report
     * that id. Returning true lets the base class request a rebind. Any other property id returns
     * false and schedules nothing.
     */
    private boolean onChangeViewModelTitleVisibility(android.databinding.ObservableField<Integer> viewModelTitleVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCover(android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelCover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(android.databinding.ObservableField<Integer> viewModelProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change here re-reads the whole item, so the game title, music title and image URL always
     * update together.
     */
    private boolean onChangeViewModelMusicInfo(android.databinding.ObservableField<develop.beta1139.ocr_player.storage.OcrMusicInfo> viewModelMusicInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPositionSeek(android.databinding.ObservableInt viewModelPositionSeek, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFavorite(android.databinding.ObservableBoolean viewModelFavorite, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCount(android.databinding.ObservableField<Integer> viewModelCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached through the registration made in setPlayerViewModel. Unlike the other handlers, it
     * watches the view model object itself rather than one of its fields.
     */
    private boolean onChangeViewModelPlayer(develop.beta1139.ocr_player.viewmodel.PlayerViewModel viewModelPlayer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Fed by getKeyboardVisible(). This value decides whether controlsLayout and bottomPanel are
     * shown.
     */
    private boolean onChangeViewModelPlaying(android.databinding.ObservableBoolean viewModelPlaying, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<String> viewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSecondary(android.databinding.ObservableInt viewModelSecondary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMax(android.databinding.ObservableInt viewModelMax, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Fed by getEmptyList(). It drives emptyText and resultList, which are given opposite
     * visibilities whenever they are written.
     */
    private boolean onChangeViewModelResults(android.databinding.ObservableBoolean viewModelResults, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads every needed value into locals first, then writes views. Each view write is guarded by
     * the same mask as the read that feeds it, so the 0 or null placeholders set for skipped reads
     * never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> viewModelTitleVisibility = null;
        java.lang.String viewModelTitleValue = null;
        develop.beta1139.ocr_player.view.activity.SearchActivity activity = this.activity;
        int viewModelTitleVisibilityValue = 0;
        android.graphics.drawable.Drawable viewModelCoverValue = null;
        int viewModelProgressVisibilityValue = 0;
        // Copied once so every read in this pass uses the same view model, even if
        // setPlayerViewModel runs during the pass.
        develop.beta1139.ocr_player.viewmodel.PlayerViewModel viewModel = playerViewModel;
        java.lang.String viewModelSubtitleValue;
        int resultListVisibility;
        int controlsVisibility;
        java.lang.String musicInfoImageUrl;
        int viewModelSecondaryValue;
        int emptyTextVisibility;
        int playButtonVisibility;
        java.lang.String musicInfoMusicTitle;
        int viewModelPositionSeekValue;
        int loadingProgressVisibility;
        java.lang.String musicInfoGameTitle;
        int viewModelMaxValue;

        // 0x13fff is bits 0–13 plus 0x10000, which leaves out 0x4000. Example: when the
        // ObservableInt from getProgress() changes, dirtyFlags is 0x20. Only the 0x10120 block
        // then reads, and only setProgress runs.
        if ((dirtyFlags & 0x13fffL) != 0) {
            // Each inner mask is the value's own bit combined with 0x100 (new view model) and
            // 0x10000 (full invalidation). For example, 0x10101 = 0x10000 | 0x100 | 0x1, so
            // replacing the view model re-reads every value.
            if ((dirtyFlags & 0x10101L) != 0) {
                // read viewModel.titleVisibility
                if (viewModel != null) {
                    // With a null view model the observable stays null. The registration below
                    // then drops any earlier listener, and the visibility becomes 0, the value of
                    // View.VISIBLE.
                    viewModelTitleVisibility = viewModel.getSearch().getSubtitleVisibility();
                }
                // Id 0 must match the case in onFieldChange that sets 0x1. The call is made
                // even when the observable is null. Each read below pairs its id with its bit the
                // same way.
                updateRegistration(0, viewModelTitleVisibility);
                // safeUnbox turns a null Integer into 0 instead of throwing on unboxing.
                viewModelTitleVisibilityValue = android.databinding.DynamicUtil.safeUnbox(viewModelTitleVisibility != null ? viewModelTitleVisibility.get() : null);
            }
            if ((dirtyFlags & 0x10102L) != 0) {
                // read viewModel.cover
                android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelCover = viewModel != null ? viewModel.getSearch().getIcon() : null;
                updateRegistration(1, viewModelCover);
                if (viewModelCover != null) {
                    viewModelCoverValue = viewModelCover.get();
                }
            }
            if ((dirtyFlags & 0x10104L) != 0) {
                // read viewModel.title
                android.databinding.ObservableField<java.lang.String> viewModelTitle = viewModel != null ? viewModel.getSearch().getTitle() : null;
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x10108L) != 0) {
                // read viewModel.progressVisibility
                android.databinding.ObservableField<java.lang.Integer> viewModelProgressVisibility = viewModel != null ? viewModel.getSearch().getPanelVisibility() : null;
                updateRegistration(3, viewModelProgressVisibility);
                viewModelProgressVisibilityValue = android.databinding.DynamicUtil.safeUnbox(viewModelProgressVisibility != null ? viewModelProgressVisibility.get() : null);
            }
            if ((dirtyFlags & 0x10110L) != 0) {
                // read viewModel.musicInfo
                android.databinding.ObservableField<develop.beta1139.ocr_player.storage.OcrMusicInfo> viewModelMusicInfo = viewModel != null ? viewModel.getSearch().getItem() : null;
                updateRegistration(4, viewModelMusicInfo);
                // A null item, or a null view model, leaves all three strings null. Both title
                // views then show empty text, and loadImage receives a null URL.
                develop.beta1139.ocr_player.storage.OcrMusicInfo viewModelMusicInfoValue = viewModelMusicInfo != null ? viewModelMusicInfo.get() : null;
                if (viewModelMusicInfoValue != null) {
                    musicInfoImageUrl = viewModelMusicInfoValue.getMImageUrl();
                    musicInfoMusicTitle = viewModelMusicInfoValue.getMMusicTitle();
                    musicInfoGameTitle = viewModelMusicInfoValue.getMGameTitle();
                } else {
                    musicInfoGameTitle = null;
                    musicInfoMusicTitle = null;
                    musicInfoImageUrl = null;
                }
            } else {
                musicInfoGameTitle = null;
                musicInfoMusicTitle = null;
                musicInfoImageUrl = null;
            }
            if ((dirtyFlags & 0x10120L) != 0) {
                // read viewModel.positionSeek
                android.databinding.ObservableInt viewModelPositionSeek = viewModel != null ? viewModel.getSearch().getProgress() : null;
                updateRegistration(5, viewModelPositionSeek);
                viewModelPositionSeekValue = viewModelPositionSeek != null ? viewModelPositionSeek.get() : 0;
            } else {
                viewModelPositionSeekValue = 0;
            }
            if ((dirtyFlags & 0x10140L) != 0) {
                // read viewModel.favorite
                android.databinding.ObservableBoolean viewModelFavorite = viewModel != null ? viewModel.getSearch().getReady() : null;
                updateRegistration(6, viewModelFavorite);
                boolean viewModelFavoriteGet = viewModelFavorite != null ? viewModelFavorite.get() : false;
                if ((dirtyFlags & 0x10140L) != 0) {
                    if (viewModelFavoriteGet) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // read viewModel.favorite.get() ? View.VISIBLE : View.GONE
                playButtonVisibility = viewModelFavoriteGet ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                playButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x10180L) != 0) {
                // read viewModel.count
                android.databinding.ObservableField<java.lang.Integer> viewModelCount = viewModel != null ? viewModel.getSearch().getLoadingVisibility() : null;
                updateRegistration(7, viewModelCount);
                loadingProgressVisibility = android.databinding.DynamicUtil.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
            } else {
                loadingProgressVisibility = 0;
            }
            if ((dirtyFlags & 0x10300L) != 0) {
                // read viewModel.playing
                android.databinding.ObservableBoolean viewModelPlaying = viewModel != null ? viewModel.getKeyboardVisible() : null;
                updateRegistration(9, viewModelPlaying);
                boolean viewModelPlayingGet = viewModelPlaying != null ? viewModelPlaying.get() : false;
                if ((dirtyFlags & 0x10300L) != 0) {
                    if (viewModelPlayingGet) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read viewModel.playing.get() ? View.GONE : View.VISIBLE
                controlsVisibility = viewModelPlayingGet ? android.view.View.GONE : android.view.View.VISIBLE;
            } else {
                controlsVisibility = 0;
            }
            if ((dirtyFlags & 0x10500L) != 0) {
                // read viewModel.subtitle
                android.databinding.ObservableField<java.lang.String> viewModelSubtitle = viewModel != null ? viewModel.getSearch().getSubtitle() : null;
                updateRegistration(10, viewModelSubtitle);
                viewModelSubtitleValue = viewModelSubtitle != null ? viewModelSubtitle.get() : null;
            } else {
                viewModelSubtitleValue = null;
            }
            if ((dirtyFlags & 0x10900L) != 0) {
                // read viewModel.secondary
                android.databinding.ObservableInt viewModelSecondary = viewModel != null ? viewModel.getSearch().getSecondaryProgress() : null;
                updateRegistration(11, viewModelSecondary);
                viewModelSecondaryValue = viewModelSecondary != null ? viewModelSecondary.get() : 0;
            } else {
                viewModelSecondaryValue = 0;
            }
            if ((dirtyFlags & 0x11100L) != 0) {
                // read viewModel.max
                android.databinding.ObservableInt viewModelMax = viewModel != null ? viewModel.getSearch().getMaxProgress() : null;
                updateRegistration(12, viewModelMax);
                viewModelMaxValue = viewModelMax != null ? viewModelMax.get() : 0;
            } else {
                viewModelMaxValue = 0;
            }
            if ((dirtyFlags & 0x12100L) != 0) {
                // read viewModel.resultDataSet
                android.databinding.ObservableBoolean viewModelResults = viewModel != null ? viewModel.getEmptyList() : null;
                updateRegistration(13, viewModelResults);
                boolean viewModelResultsGet = viewModelResults != null ? viewModelResults.get() : false;
                // read viewModel.resultDataSet.get() ? View.GONE : View.VISIBLE
                resultListVisibility = viewModelResultsGet ? android.view.View.GONE : android.view.View.VISIBLE;
                if ((dirtyFlags & 0x12100L) != 0) {
                    if (viewModelResultsGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read viewModel.resultDataSet.get() ? View.VISIBLE : View.GONE
                emptyTextVisibility = viewModelResultsGet ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                emptyTextVisibility = 0;
                resultListVisibility = 0;
            }
        } else {
            // Nothing observed is dirty, and every view write below is guarded by a mask inside
            // 0x13fff. None of these placeholders is written to a view.
            playButtonVisibility = 0;
            viewModelPositionSeekValue = 0;
            loadingProgressVisibility = 0;
            musicInfoGameTitle = null;
            viewModelMaxValue = 0;
            musicInfoMusicTitle = null;
            controlsVisibility = 0;
            musicInfoImageUrl = null;
            viewModelSubtitleValue = null;
            viewModelSecondaryValue = 0;
            emptyTextVisibility = 0;
            resultListVisibility = 0;
        }
        if ((dirtyFlags & 0x10500L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x10140L) != 0) {
            this.playButton.setVisibility(playButtonVisibility);
        }
        // Listeners are attached only on a full invalidation; replacing the view model does not
        // attach them again. Source ids: playButton 5 (shareCurrentMusic), prevButton 3
        // (startVoiceSearch), coverImage 2 (onClickImage), nextButton 4 (onPlaySearchClick),
        // menuButton 1 (onDownloadClick).
        if ((dirtyFlags & 0x10000L) != 0) {
            this.playButton.setOnClickListener(this.clickListener5);
            this.prevButton.setOnClickListener(this.clickListener1);
            this.coverImage.setOnClickListener(this.clickListener4);
            this.nextButton.setOnClickListener(this.clickListener3);
            this.menuButton.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.subtitleText.setVisibility(viewModelTitleVisibilityValue);
        }
        if ((dirtyFlags & 0x10104L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleValue);
        }
        // Both containers take the same value, computed from getKeyboardVisible().
        if ((dirtyFlags & 0x10300L) != 0) {
            this.controlsLayout.setVisibility(controlsVisibility);
            this.bottomPanel.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x10180L) != 0) {
            this.loadingProgress.setVisibility(loadingProgressVisibility);
        }
        // Both writes share one mask, so the two views never get out of step with each other.
        if ((dirtyFlags & 0x12100L) != 0) {
            this.emptyText.setVisibility(emptyTextVisibility);
            this.resultList.setVisibility(resultListVisibility);
        }
        if ((dirtyFlags & 0x10102L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.prevButton, viewModelCoverValue);
        }
        if ((dirtyFlags & 0x10108L) != 0) {
            this.musicLayout.setVisibility(viewModelProgressVisibilityValue);
            this.divider1.setVisibility(viewModelProgressVisibilityValue);
            this.divider2.setVisibility(viewModelProgressVisibilityValue);
        }
        if ((dirtyFlags & 0x10110L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleText, musicInfoGameTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleText, musicInfoMusicTitle);
            // Called again on every item change, passing the view and the current URL, which may
            // be null.
            develop.beta1139.ocr_player.view.ImageLoader.loadImage(this.coverImage, musicInfoImageUrl);
        }
        if ((dirtyFlags & 0x10120L) != 0) {
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, viewModelPositionSeekValue);
        }
        if ((dirtyFlags & 0x10900L) != 0) {
            this.progressBar.setSecondaryProgress(viewModelSecondaryValue);
        }
        // Runs after setProgress and setSecondaryProgress within the same pass when several of
        // these bits are set together.
        if ((dirtyFlags & 0x11100L) != 0) {
            this.progressBar.setMax(viewModelMaxValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Called by the OnClickListener stubs with the id each stub was built with. The activity
        // is read into a local once, so setActivity cannot swap it between the null check and the
        // call. With no activity the click does nothing, and an unknown id does nothing either.
        switch(sourceId) {
            // Comes from clickListener2, which is attached to menuButton.
            case 1: {
                // localize variables for thread safety
                // activity
                develop.beta1139.ocr_player.view.activity.SearchActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null ? activity.onDownloadClick() : null
                if(activityJavaLangObjectNull) {
                    activity.onDownloadClick();
                }
                break;
            }
            // Comes from clickListener4, which is attached to coverImage. The clicked view is
            // passed on to the activity.
            case 2: {
                // localize variables for thread safety
                // activity
                develop.beta1139.ocr_player.view.activity.SearchActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null ? activity.onClickImage(callbackArg_0) : null
                if(activityJavaLangObjectNull) {
                    activity.onClickImage(callbackArg_0);
                }
                break;
            }
            // Comes from clickListener1, which is attached to prevButton.
            case 3: {
                // localize variables for thread safety
                // activity
                develop.beta1139.ocr_player.view.activity.SearchActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null ? activity.startVoiceSearch() : null
                if(activityJavaLangObjectNull) {
                    activity.startVoiceSearch();
                }
                break;
            }
            // Comes from clickListener3, which is attached to nextButton.
            case 4: {
                // localize variables for thread safety
                // activity
                develop.beta1139.ocr_player.view.activity.SearchActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null ? activity.onPlaySearchClick() : null
                if(activityJavaLangObjectNull) {
                    activity.onPlaySearchClick();
                }
                break;
            }
            // Comes from clickListener5, which is attached to playButton.
            case 5: {
                // localize variables for thread safety
                // activity
                develop.beta1139.ocr_player.view.activity.SearchActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // activity != null ? activity.shareCurrentMusic() : null
                if(activityJavaLangObjectNull) {
                    activity.shareCurrentMusic();
                }
                break;
            }
        }
    }
    /**
     * Accepts only a root whose tag is the activity_search layout tag. Any other view throws
     * RuntimeException, including a root already bound, since the constructor cleared its tag.
     */
    public static ActivitySearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if(!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
