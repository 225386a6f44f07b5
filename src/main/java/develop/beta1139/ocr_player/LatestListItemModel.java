/*
 * Describes one row of the latest-tracks list: an OcrMusicInfo, a favourite flag and the owning
 * LatestFragment, bound into the latest_list_item layout. Setters and an id call build the model,
 * and addTo hands it to the controller. The bind hooks check that it was not changed since then,
 * and a full or partial data bind pushes the values into the row. Unlike the other two fields,
 * listItem takes part in equals, hashCode and the partial bind only through whether it is null, so
 * two models holding different non-null items compare equal.
 */
package develop.beta1139.ocr_player;

import android.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import develop.beta1139.ocr_player.storage.OcrMusicInfo;
import develop.beta1139.ocr_player.view.favorite.LatestFragment;
import develop.beta1139.ocr_radio.R;

public class LatestListItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Optional bind and unbind hooks; equality and hashing look only at whether each one is set.
     */
    private OnModelBoundListener<LatestListItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LatestListItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OcrMusicInfo listItem;
    private Boolean isFavorite;
    private LatestFragment fragment;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model after the base addTo, so the pre-bind and post-bind checks have a
        // state to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        // Fails the bind if the model's state differs from what was recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
        // Called before the post-bind check, so a listener that changes the model triggers that
        // check.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base unbinding runs first, then the optional listener.
        super.unbind(holder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    public LatestListItemModel setListItem(OcrMusicInfo ocrMusicInfo) {
        // Mutation check first, then assignment, in every setter here, so a rejected change leaves
        // the old value in place.
        onMutation();
        this.listItem = ocrMusicInfo;
        return this;
    }

    /**
     * Takes a Boolean, so null is allowed and is bound to the layout as null.
     */
    public LatestListItemModel setFavorite(Boolean bool) {
        onMutation();
        this.isFavorite = bool;
        return this;
    }

    public LatestListItemModel setFragment(LatestFragment latestFragment) {
        onMutation();
        this.fragment = latestFragment;
        return this;
    }

    @Override
    public LatestListItemModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public LatestListItemModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public LatestListItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // This layout must declare data variables for all three ids used below.
        return R.layout.latest_list_item;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Binding order is listItem, isFavorite, fragment. The first id the layout lacks throws,
        // after the earlier ones were already set. These ids must match the partial bind below.
        if (!binding.setVariable(7, this.listItem)) {
            throw new IllegalStateException("The attribute listItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(6, this.isFavorite)) {
            throw new IllegalStateException("The attribute isFavorite was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(4, this.fragment)) {
            throw new IllegalStateException("The attribute fragment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> epoxyModel) {
        // Any model of another type is bound in full.
        if (!(epoxyModel instanceof LatestListItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        LatestListItemModel latestListItemModel = (LatestListItemModel) epoxyModel;
        // listItem is compared only by whether it is set
        if ((this.listItem == null) != (latestListItemModel.listItem == null)) {
            binding.setVariable(7, this.listItem);
        }
        // isFavorite and fragment are rebound only when their value changes. For example, true
        // over a previous true sets nothing, while null over a previous false sets null.
        if (this.isFavorite != null) {
            if (!this.isFavorite.equals(latestListItemModel.isFavorite)) {
                binding.setVariable(6, this.isFavorite);
            }
        } else if (latestListItemModel.isFavorite != null) {
            binding.setVariable(6, this.isFavorite);
        }
        if (this.fragment != null) {
            if (!this.fragment.equals(latestListItemModel.fragment)) {
                binding.setVariable(4, this.fragment);
            }
        } else if (latestListItemModel.fragment != null) {
            binding.setVariable(4, this.fragment);
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            return true;
        }
        if (!(o instanceof LatestListItemModel) || !super.equals(o)) {
            return false;
        }
        LatestListItemModel that = (LatestListItemModel) o;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // listItem counts only by presence, in line with hashCode and the partial bind.
        if ((this.listItem == null) != (that.listItem == null)) {
            return false;
        }
        // This comparison handles nulls: it passes when both are null, or when both are set and
        // equal.
        if (this.isFavorite == null ? that.isFavorite != null : !this.isFavorite.equals(that.isFavorite)) {
            return false;
        }
        if (this.fragment != null) {
            z = this.fragment.equals(that.fragment);
        } else if (that.fragment == null) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Mirrors equals in order, with multiply-by-31 steps: 1 or 0 for each listener and for
        // listItem's presence, then the value hashes of isFavorite and fragment. With nothing set,
        // the result is the base hash times 31 to the fifth.
        int result = ((this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0) + (super.hashCode() * 31)) * 31;
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            i = 1;
        }
        result = ((result + i) * 31) + (this.listItem == null ? 0 : 1);
        i = (result * 31) + (this.isFavorite != null ? this.isFavorite.hashCode() : 0);
        return (i * 31) + (this.fragment != null ? this.fragment.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists the bound values in declaration order, then appends the base model's text.
        return "LatestListItemBindingModel_{listItem=" + this.listItem + ", isFavorite=" + this.isFavorite + ", fragment=" + this.fragment + "}" + super.toString();
    }
}
