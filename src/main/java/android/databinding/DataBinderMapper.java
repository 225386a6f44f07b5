/*
 * Maps a layout resource id to that layout's binding class, so the data-binding runtime can build
 * a binding for a view. The one method checks the id against each of the app's thirteen layouts in
 * turn. On a match it binds the view with the component it was given.
 */
package android.databinding;

import android.view.View;

import develop.beta1139.ocr_player.databinding.ActivitySearchBinding;
import develop.beta1139.ocr_player.databinding.AlarmSettingDialogBinding;
import develop.beta1139.ocr_player.databinding.FavoriteListItemBinding;
import develop.beta1139.ocr_player.databinding.FragmentFavoriteBinding;
import develop.beta1139.ocr_player.databinding.FragmentLatestBinding;
import develop.beta1139.ocr_player.databinding.FragmentLiveBinding;
import develop.beta1139.ocr_player.databinding.FragmentPopularBinding;
import develop.beta1139.ocr_player.databinding.FragmentRankingBinding;
import develop.beta1139.ocr_player.databinding.LatestListItemBinding;
import develop.beta1139.ocr_player.databinding.PopularListItemBinding;
import develop.beta1139.ocr_player.databinding.RankingListItemBinding;
import develop.beta1139.ocr_player.databinding.SearchListItemBinding;
import develop.beta1139.ocr_player.databinding.SearchListNextBinding;
import develop.beta1139.ocr_radio.R;

/**
 * Written by hand in place of the class the data-binding compiler generates per app: finds the
 * binding class of a layout for DataBindingUtil.
 */
class DataBinderMapper {
    // the app's minSdkVersion
    static final int TARGET_MIN_SDK = 21;

    /**
     * Ids are compared one at a time and the first equal one wins, so each layout id may appear
     * only once. A new layout with a binding needs its own line here, or this mapper returns null
     * for it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_search) return ActivitySearchBinding.bind(view, component);
        if (layoutId == R.layout.alarm_setting_dialog) return AlarmSettingDialogBinding.bind(view, component);
        if (layoutId == R.layout.favorite_list_item) return FavoriteListItemBinding.bind(view, component);
        if (layoutId == R.layout.fragment_favorite) return FragmentFavoriteBinding.bind(view, component);
        if (layoutId == R.layout.fragment_latest) return FragmentLatestBinding.bind(view, component);
        if (layoutId == R.layout.fragment_live) return FragmentLiveBinding.bind(view, component);
        if (layoutId == R.layout.fragment_popular) return FragmentPopularBinding.bind(view, component);
        if (layoutId == R.layout.fragment_ranking) return FragmentRankingBinding.bind(view, component);
        if (layoutId == R.layout.latest_list_item) return LatestListItemBinding.bind(view, component);
        if (layoutId == R.layout.popular_list_item) return PopularListItemBinding.bind(view, component);
        if (layoutId == R.layout.ranking_list_item) return RankingListItemBinding.bind(view, component);
        if (layoutId == R.layout.search_list_item) return SearchListItemBinding.bind(view, component);
        if (layoutId == R.layout.search_list_next) return SearchListNextBinding.bind(view, component);
        // Any id not listed above, zero included, ends here with no binding.
        return null;
    }
}
