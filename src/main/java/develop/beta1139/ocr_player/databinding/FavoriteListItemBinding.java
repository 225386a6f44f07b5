/*
 * Binds one favorite entry to the views of a list row (creator, game and music titles, thumbnail,
 * a background colour chosen by position) and routes the row's clicks to a FavoriteFragment. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose inputs changed. The
 * five click listeners are built once with fixed source ids and attached only on a full rebind;
 * they read the current item and listener when clicked. Instances come from bind, which checks the
 * root view's tag first.
 */
package develop.beta1139.ocr_player.databinding;

import android.view.View;

import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm;
import develop.beta1139.ocr_player.view.ImageLoader;
import develop.beta1139.ocr_player.view.favorite.FavoriteFragment;
import develop.beta1139.ocr_radio.R;

public class FavoriteListItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.TextView creatorText;
    public final android.widget.ImageView removeButton;
    public final android.widget.LinearLayout itemLayout;
    public final android.widget.TextView gameTitleText;
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.ImageView likeButton;
    public final android.widget.TextView musicTitleText;
    public final android.widget.ImageView openPageButton;
    private FavoriteItemNotRealm favoriteItem;
    private FavoriteFragment listener;
    private Integer position;
    // 0x1 item, 0x2 listener, 0x4 position, 0x8 full rebind
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener likeListener;
    private final android.view.View.OnClickListener deleteListener;
    private final android.view.View.OnClickListener thumbnailListener;
    private final android.view.View.OnClickListener openPageListener;
    private final android.view.View.OnClickListener itemListener;

    public FavoriteListItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Collects the layout's tagged views into an array of 8, indexed 0 to 7, which the casts
        // below pick from.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.creatorText = (android.widget.TextView) bindings[5];
        // Clears the tag that mapBindings used to locate the view.
        this.creatorText.setTag(null);
        this.removeButton = (android.widget.ImageView) bindings[7];
        this.removeButton.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.gameTitleText = (android.widget.TextView) bindings[2];
        this.gameTitleText.setTag(null);
        this.thumbnailImage = (android.widget.ImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.likeButton = (android.widget.ImageView) bindings[6];
        this.likeButton.setTag(null);
        this.musicTitleText = (android.widget.TextView) bindings[3];
        this.musicTitleText.setTag(null);
        this.openPageButton = (android.widget.ImageView) bindings[4];
        this.openPageButton.setTag(null);
        setRootTag(view);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 item, 2 thumbnail,
        // 3 menu, 4 play, 5 remove.
        this.likeListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.deleteListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.thumbnailListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.openPageListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.itemListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flags with 0x8. That bit lies inside both the 0x9 and 0xc
        // masks, so the first executeBindings fills every view and attaches every listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: any pending item or position bits are dropped, which is
            // harmless because 0x8 alone already runs every block.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than these three, so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (7 == variableId) {
            setFavoriteItem((FavoriteItemNotRealm) variable);
        } else if (4 == variableId) {
            setListener((FavoriteFragment) variable);
        } else if (2 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock. Only the dirty bit is synchronized, and the view
     * update waits for the next executeBindings.
     */
    public void setFavoriteItem(FavoriteItemNotRealm favoriteItem) {
        this.favoriteItem = favoriteItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(FavoriteFragment listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x2 appears in no mask in executeBindings, so a new listener changes no view.
            // Clicks pick it up because they read the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String favoriteItemMCreator = null;
        java.lang.String favoriteItemMGameTitle = null;
        java.lang.String favoriteItemMMusicTitle = null;
        java.lang.String favoriteItemMImageUrl = null;
        java.lang.String favoriteItemMCreator1 = null;
        int backgroundColor = 0;
        boolean positionEqualsNegative1 = false;
        int positionInt = 0;

        synchronized (this) {
            // Snapshot and reset under the lock. A setter that runs while binding is in progress
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteItemNotRealm favoriteItem = this.favoriteItem;
        FavoriteFragment listener = this.listener;
        Integer position = this.position;
        // Runs when the item changed (0x1) or on a full rebind (0x8). With a null item all four
        // strings stay null, and the creator text becomes "by null" through string concatenation.
        if ((dirtyFlags & 0x9L) != 0) {

            if (favoriteItem != null) {
                // read favoriteItem.creator
                favoriteItemMCreator = favoriteItem.getMCreator();
                // read favoriteItem.gameTitle
                favoriteItemMGameTitle = favoriteItem.getMGameTitle();
                // read favoriteItem.musicTitle
                favoriteItemMMusicTitle = favoriteItem.getMMusicTitle();
                // read favoriteItem.imageUrl
                favoriteItemMImageUrl = favoriteItem.getMImageUrl();
            }
            // read ("by ") + (favoriteItem.creator)
            favoriteItemMCreator1 = ("by ") + (favoriteItemMCreator);
        }
        // Runs when the position changed (0x4) or on a full rebind. safeUnbox turns a null
        // position into 0. For example, -1 gives colorPrimary, while 3 or null gives
        // list_item_gray.
        if ((dirtyFlags & 0xcL) != 0) {

            // read position.intValue()
            positionInt = android.databinding.DynamicUtil.safeUnbox(position);
            // read position.intValue() == -1
            positionEqualsNegative1 = (positionInt) == (-1);
            if ((dirtyFlags & 0xcL) != 0) {
                if (positionEqualsNegative1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read position.intValue() == -1 ? @color/colorPrimary : @color/list_item_gray
            backgroundColor = positionEqualsNegative1 ? getColorFromResource(this.itemLayout, R.color.colorPrimary) : getColorFromResource(this.itemLayout, R.color.list_item_gray);
        }

        // Same 0x9 condition as the read above, so views are written only when their strings were
        // just recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creatorText, favoriteItemMCreator1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleText, favoriteItemMGameTitle);
            // The thumbnail goes through ImageLoader instead of a text adapter; a null URL is
            // passed as is when the item is null.
            ImageLoader.loadImage(thumbnailImage, favoriteItemMImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleText, favoriteItemMMusicTitle);
        }
        // Listeners are attached only on a full rebind. They are fixed objects that look up the
        // item and listener when clicked, so later item changes need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.removeButton.setOnClickListener(deleteListener);
            this.itemLayout.setOnClickListener(itemListener);
            this.thumbnailImage.setOnClickListener(thumbnailListener);
            this.likeButton.setOnClickListener(likeListener);
            this.openPageButton.setOnClickListener(openPageListener);
        }
        // The background is rebuilt as a drawable from the colour resolved above. The 0xc mask
        // matches the block that computed backgroundColor.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean listenerNotNull;
        switch (sourceId) {
            case 1: {
                FavoriteItemNotRealm favoriteItem = this.favoriteItem;
                FavoriteFragment listener = this.listener;
                listenerNotNull = listener == null ? false : true;
                if (listenerNotNull) {
                    // The item is passed even when it is null; only the listener is checked.
                    listener.playFavoriteItem(favoriteItem);
                }
                break;
            }
            case 2: {
                FavoriteFragment listener = this.listener;
                listenerNotNull = listener == null ? false : true;
                if (listenerNotNull) {
                    // Only the clicked view is forwarded here, not the item.
                    listener.handleViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                FavoriteItemNotRealm favoriteItem = this.favoriteItem;
                FavoriteFragment listener = this.listener;
                listenerNotNull = listener == null ? false : true;
                if (listenerNotNull) {
                    listener.openRemixPage(favoriteItem);
                }
                break;
            }
            case 4: {
                FavoriteItemNotRealm favoriteItem = this.favoriteItem;
                FavoriteFragment listener = this.listener;
                // listener != null
                listenerNotNull = listener != null;
                // favoriteItem != null
                boolean favoriteItemNotNull = (favoriteItem == null ? 0 : 1) != 0;
                // Both flags are computed beforehand, so the non-short-circuit & cannot
                // dereference a null. getMId is reached only when the listener and the item are
                // both non-null.
                if ((listenerNotNull) & (favoriteItemNotNull)) {
                    listener.likeRemix(favoriteItem.getMId());
                }
                break;
            }
            case 5: {
                FavoriteItemNotRealm favoriteItem = this.favoriteItem;
                FavoriteFragment listener = this.listener;

                listenerNotNull = listener == null ? false : true;
                if (listenerNotNull) {
                    // As in case 1, the item reaches the dialog call without a null check.
                    listener.showRemoveDialog(favoriteItem);
                }
                break;
            }
        }
    }

    public static FavoriteListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from favorite_list_item, so the fixed indices in the
        // constructor line up with the expected views.
        if (!"layout/favorite_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteListItemBinding(bindingComponent, view);
    }
}
