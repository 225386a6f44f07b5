/*
 * Describes one row of the popular-tracks list: an OcrMusicInfo, a favourite flag, the owning
 * PopularFragment and a background colour, bound into the popular_list_item layout. Callers chain
 * the setters and an id call, then add the model to an EpoxyController. The bind hooks then check
 * that the state recorded at add time has not changed. The first bind sets all four layout
 * variables; later binds over an earlier model of this type set only the ones whose value changed.
 * As in equals and hashCode, listItem is weighed only by whether it is null, while the other three
 * fields are compared by value.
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
import develop.beta1139.ocr_player.view.favorite.PopularFragment;
import develop.beta1139.ocr_radio.R;

public class PopularListItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Optional hooks, compared in equals and hashCode only by whether they are set.
     */
    private OnModelBoundListener<PopularListItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PopularListItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OcrMusicInfo listItem;
    private Boolean isFavorite;
    private PopularFragment fragment;
    /**
     * An Integer colour value passed to the layout unchanged; null is allowed.
     */
    private Integer backgroundColor;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The base addTo runs first, then the state is recorded for the checks made at bind time.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        // Throws if any field was changed after the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
        // The listener runs before the check, so a listener that mutates this model makes the
        // check fail.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // Base unbinding happens first; the listener is told afterwards.
        super.unbind(holder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    public PopularListItemModel setListItem(OcrMusicInfo ocrMusicInfo) {
        // The mutation check precedes the assignment in each setter, so the field keeps its old
        // value when the check throws.
        onMutation();
        this.listItem = ocrMusicInfo;
        return this;
    }

    public PopularListItemModel setFavorite(Boolean bool) {
        onMutation();
        this.isFavorite = bool;
        return this;
    }

    public PopularListItemModel setFragment(PopularFragment popularFragment) {
        onMutation();
        this.fragment = popularFragment;
        return this;
    }

    public PopularListItemModel setBackgroundColor(Integer num) {
        onMutation();
        this.backgroundColor = num;
        return this;
    }

    @Override
    public PopularListItemModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public PopularListItemModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public PopularListItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout must declare all four data variable ids used below.
        return R.layout.popular_list_item;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Sets listItem, isFavorite, fragment and backgroundColor in that order. The first id the
        // layout lacks throws, after the earlier ones were set. These ids must match the partial
        // bind below.
        if (!binding.setVariable(7, this.listItem)) {
            throw new IllegalStateException("The attribute listItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(6, this.isFavorite)) {
            throw new IllegalStateException("The attribute isFavorite was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(4, this.fragment)) {
            throw new IllegalStateException("The attribute fragment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(2, this.backgroundColor)) {
            throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> epoxyModel) {
        // With no earlier model of this type to compare against, all variables are set.
        if (!(epoxyModel instanceof PopularListItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        PopularListItemModel popularListItemModel = (PopularListItemModel) epoxyModel;
        // listItem is compared only by whether it is set
        if ((this.listItem == null) != (popularListItemModel.listItem == null)) {
            binding.setVariable(7, this.listItem);
        }
        // From here, each value is rebound only when it differs, and null against non-null counts
        // as a difference. For example, a colour of 5 over a previous 5 sets nothing, while null
        // over a previous 5 sets null.
        if (this.isFavorite != null) {
            if (!this.isFavorite.equals(popularListItemModel.isFavorite)) {
                binding.setVariable(6, this.isFavorite);
            }
        } else if (popularListItemModel.isFavorite != null) {
            binding.setVariable(6, this.isFavorite);
        }
        if (this.fragment != null) {
            if (!this.fragment.equals(popularListItemModel.fragment)) {
                binding.setVariable(4, this.fragment);
            }
        } else if (popularListItemModel.fragment != null) {
            binding.setVariable(4, this.fragment);
        }
        if (this.backgroundColor != null) {
            if (!this.backgroundColor.equals(popularListItemModel.backgroundColor)) {
                binding.setVariable(2, this.backgroundColor);
            }
        } else if (popularListItemModel.backgroundColor != null) {
            binding.setVariable(2, this.backgroundColor);
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            return true;
        }
        // The base state, such as the id, must match before any field is compared.
        if (!(o instanceof PopularListItemModel) || !super.equals(o)) {
            return false;
        }
        PopularListItemModel that = (PopularListItemModel) o;
        // Listeners count by presence, so different non-null listeners still compare equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Presence only, matching hashCode's 1 or 0 for listItem.
        if ((this.listItem == null) != (that.listItem == null)) {
            return false;
        }
        if (this.isFavorite == null ? that.isFavorite != null : !this.isFavorite.equals(that.isFavorite)) {
            return false;
        }
        // Compares with null handling: passes when both are null, or when both are set and equal.
        if (this.fragment == null ? that.fragment != null : !this.fragment.equals(that.fragment)) {
            return false;
        }
        // The last field decides the result: equal when both are null or when equals holds.
        if (this.backgroundColor != null) {
            z = this.backgroundColor.equals(that.backgroundColor);
        } else if (that.backgroundColor == null) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Same field order as equals, each step times 31. With no listeners and all fields null,
        // the result is the base hash times 31 to the sixth; setting only listItem adds 31 cubed
        // to that.
        int result = ((this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0) + (super.hashCode() * 31)) * 31;
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            i = 1;
        }
        result = ((result + i) * 31) + (this.listItem == null ? 0 : 1);
        result = ((result * 31) + (this.isFavorite != null ? this.isFavorite.hashCode() : 0)) * 31;
        i = this.fragment != null ? this.fragment.hashCode() : 0;
        result = (result + i) * 31;
        i = this.backgroundColor != null ? this.backgroundColor.hashCode() : 0;
        return result + i;
    }

    @Override
    public String toString() {
        // Shows the four bound values, then the base model's text.
        return "PopularListItemBindingModel_{listItem=" + this.listItem + ", isFavorite=" + this.isFavorite + ", fragment=" + this.fragment + ", backgroundColor=" + this.backgroundColor + "}" + super.toString();
    }
}
