/*
 * Binds one list row's views to a music item, a favorite flag and a LatestFragment, and sends the
 * row's clicks back to that fragment. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object's lock and asks for a rebind. executeBindings then snapshots and clears those
 * bits and rewrites only the views whose bits were set. The five click listeners all call into
 * _internalCallbackOnClick with a fixed source id, and that method reads the current musicInfo and
 * listener at click time. Instances come from bind, which first checks the root view's layout tag.
 */
package develop.beta1139.ocr_player.databinding;

import develop.beta1139.ocr_player.view.ImageLoader;
import develop.beta1139.ocr_radio.R;

/**
 * Implementing the generated OnClickListener.Listener lets every click listener built in the
 * constructor route into _internalCallbackOnClick on this instance.
 */
public class LatestListItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the latest_item_container id to slot 9 of the bindings array, so mapBindings finds that
     * view by id, not by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.latest_item_container, 9);
    }

    // views
    public final android.widget.TextView creatorView;
    public final android.widget.ImageView favoriteButton;
    public final android.widget.TextView gameTitleView;
    public final android.widget.ImageView coverImage;
    public final android.widget.LinearLayout itemContainer;
    public final android.widget.ImageView moreButton;
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.TextView postedDateView;
    public final android.widget.TextView musicTitleView;
    public final android.widget.ImageView actionButton;
    // variables
    private develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo;
    private java.lang.Boolean isFavorite;
    private develop.beta1139.ocr_player.view.favorite.LatestFragment listener;
    // listeners
    private final android.view.View.OnClickListener cardClickListener;
    private final android.view.View.OnClickListener likeClickListener;
    private final android.view.View.OnClickListener coverClickListener;
    private final android.view.View.OnClickListener favoriteClickListener;
    private final android.view.View.OnClickListener actionClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LatestListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 10 slots, indices 0 to 9. Slot 0 is the root CardView, slot 9 comes
        // from sViewsWithIds, and the other slots come from tagged views, whose tags the following
        // setTag(null) calls clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.creatorView = (android.widget.TextView) bindings[6];
        this.creatorView.setTag(null);
        this.favoriteButton = (android.widget.ImageView) bindings[8];
        this.favoriteButton.setTag(null);
        this.gameTitleView = (android.widget.TextView) bindings[3];
        this.gameTitleView.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.coverImage.setTag(null);
        // itemContainer is located by id through sViewsWithIds, so no tag is cleared for it.
        this.itemContainer = (android.widget.LinearLayout) bindings[9];
        this.moreButton = (android.widget.ImageView) bindings[7];
        this.moreButton.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.postedDateView = (android.widget.TextView) bindings[1];
        this.postedDateView.setTag(null);
        this.musicTitleView = (android.widget.TextView) bindings[4];
        this.musicTitleView.setTag(null);
        this.actionButton = (android.widget.ImageView) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        likeClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        coverClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        favoriteClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        actionClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit, so the
        // first executeBindings also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The bits are 0x1 musicInfo, 0x2 isFavorite, 0x4 listener and 0x8 full rebind.
                // Setting only 0x8 still refreshes everything, because every mask tested in
                // executeBindings (0x9, 0xa, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter or invalidateAll until the next pass. A listener-only change (0x4) also
            // counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the generated variable id: 7 is musicInfo, 6 is isFavorite and 4 is
        // listener. Any other id changes nothing and returns false. A value of the wrong type for
        // a known id fails in the cast with ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setMusicInfo((develop.beta1139.ocr_player.storage.OcrMusicInfo) variable);
        }
        else if (6 == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setListener((develop.beta1139.ocr_player.view.favorite.LatestFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMusicInfo(develop.beta1139.ocr_player.storage.OcrMusicInfo MusicInfo) {
        this.musicInfo = MusicInfo;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses for its snapshot. A
            // change made during a pass therefore keeps its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIsFavorite(java.lang.Boolean IsFavorite) {
        this.isFavorite = IsFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setListener(develop.beta1139.ocr_player.view.favorite.LatestFragment Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x4 is in none of the masks that executeBindings tests, so a new listener
            // repaints nothing. Clicks read this.listener directly when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means setters called while views are
        // being updated leave bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String musicInfoGetMCreator = null;
        boolean isFavoriteBoolean1 = false;
        java.lang.String musicInfoGetMPostedDate = null;
        java.lang.String musicInfoMGameTitle = null;
        // Each field is read once into a local, so the whole pass works from one set of values.
        develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo = this.musicInfo;
        java.lang.String musicInfoMMusicTitle = null;
        java.lang.String javaLangStringByMusicInfoMCreator = null;
        java.lang.String musicInfoMImageUrl = null;
        java.lang.Boolean isFavorite = this.isFavorite;
        android.graphics.drawable.Drawable isFavoriteDrawable = null;
        develop.beta1139.ocr_player.view.favorite.LatestFragment listener = this.listener;

        // Mask 0x9 means musicInfo changed or a full rebind is under way.
        if ((dirtyFlags & 0x9L) != 0) {
                // When musicInfo is null, every text value and the image URL stay null.
                if (musicInfo != null) {
                    // read musicInfo.creator
                    musicInfoGetMCreator = musicInfo.getMCreator();
                    // read musicInfo.postedDate
                    musicInfoGetMPostedDate = musicInfo.getMPostedDate();
                    // read musicInfo.gameTitle
                    musicInfoMGameTitle = musicInfo.getMGameTitle();
                    // read musicInfo.musicTitle
                    musicInfoMMusicTitle = musicInfo.getMMusicTitle();
                    // read musicInfo.imageUrl
                    musicInfoMImageUrl = musicInfo.getMImageUrl();
                }

            // This string is built even when musicInfo is null, and Java concatenation then gives
            // "by null". For example, creator "X" gives "by X".
            javaLangStringByMusicInfoMCreator = "by " + musicInfoGetMCreator;
        }
        // Mask 0xa means isFavorite changed or a full rebind. safeUnbox turns a null isFavorite
        // into false, so the outlined heart is chosen.
        if ((dirtyFlags & 0xaL) != 0) {
                // read isFavorite
                isFavoriteBoolean1 = android.databinding.DynamicUtil.safeUnbox(isFavorite);
            if((dirtyFlags & 0xaL) != 0) {
                if(isFavoriteBoolean1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read isFavorite ? @drawable/ic_favorite_black_24dp : @drawable/ic_favorite_border_black_24dp
                isFavoriteDrawable = isFavoriteBoolean1 ? getDrawableFromResource(favoriteButton, R.drawable.ic_favorite_black_24dp) : getDrawableFromResource(favoriteButton, R.drawable.ic_favorite_border_black_24dp);
        }
        // Views are written only after every value is computed. ImageLoader.loadImage receives a
        // null URL when musicInfo is null.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creatorView, javaLangStringByMusicInfoMCreator);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleView, musicInfoMGameTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.postedDateView, musicInfoGetMPostedDate);
            ImageLoader.loadImage(this.coverImage, musicInfoMImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleView, musicInfoMMusicTitle);
        }
        // Listeners are attached only on a full rebind (the constructor or invalidateAll). The
        // listener objects are final, so later passes can skip this step.
        if ((dirtyFlags & 0x8L) != 0) {
            this.favoriteButton.setOnClickListener(favoriteClickListener);
            this.coverImage.setOnClickListener(coverClickListener);
            // moreButton carries the id-4 listener, whose callback passes the item's id to
            // likeMusic.
            this.moreButton.setOnClickListener(likeClickListener);
            this.cardView.setOnClickListener(cardClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The heart icon depends only on isFavorite, so changing that flag repaints only
            // favoriteButton.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, isFavoriteDrawable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor, and callbackArg_0
        // is the clicked view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.LatestFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // musicInfo is passed even when it is null; only listener is checked.
                    listener.playMusic(musicInfo);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.LatestFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // musicInfo != null
                boolean musicInfoJavaLangObjectNull = false;

                // This case also needs a non-null musicInfo, because it calls getMId on it before
                // handing the id to likeMusic.
                if (listener != null) {
                listenerJavaLangObjectNull = true;

                musicInfoJavaLangObjectNull = (musicInfo) != (null);
                if (listenerJavaLangObjectNull&&musicInfoJavaLangObjectNull) {
                    listener.likeMusic(musicInfo.getMId());
                }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                develop.beta1139.ocr_player.view.favorite.LatestFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Passes the clicked cover view rather than the item; this case never reads
                    // musicInfo.
                    listener.showMenu(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.LatestFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // The shown code does not change isFavorite here, so the heart icon changes
                    // only when setIsFavorite is called again.
                    listener.toggleFavorite(musicInfo);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.LatestFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openRemixPage(musicInfo);
                }
                break;
            }
        }
    }
    /**
     * Accepts only a view whose tag equals "layout/latest_list_item_0". Any other tag, including
     * null, throws a RuntimeException.
     */
    public static LatestListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // view tag
        final Object tag = view.getTag();
        if (!"layout/latest_list_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new LatestListItemBinding(bindingComponent, view);
    }
}
