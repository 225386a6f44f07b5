/*
 * Describes the single row that follows the search results. It has no fields, so it binds nothing
 * and its bind hooks have nothing to check.
 */
package develop.beta1139.ocr_player;

import android.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import develop.beta1139.ocr_radio.R;

/**
 * The "next" row at the end of the search results while more pages exist; it binds no data.
 */
public class SearchListNextBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model for Epoxy's checks like any other row, though with no fields nothing
        // can change.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
    }

    @Override
    public SearchListNextBindingModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.search_list_next;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }
}
