/*
 * Feeds the pager one fragment and one label per tab, with the page count taken from a companion
 * value that all instances share. The pager calls getCount for the number of pages, getItem to
 * build a page's fragment and getPageTitle for its tab label.
 */
package develop.beta1139.ocr_player.view.adapter

import android.content.Context
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import develop.beta1139.ocr_player.view.favorite.FavoriteFragment
import develop.beta1139.ocr_player.view.favorite.LatestFragment
import develop.beta1139.ocr_player.view.favorite.LiveFragment
import develop.beta1139.ocr_player.view.favorite.PopularFragment
import develop.beta1139.ocr_player.view.favorite.RankingFragment
import develop.beta1139.ocr_radio.R

/**
 * Five tabs. Position N picks the Nth fragment in getItem and the Nth title in getPageTitle, so both
 * orders must stay in step.
 */
class TabPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter keeps the fragments it has created in the FragmentManager and calls
        // getItem only when a position has none yet.
        return when (position) {
            0 -> FavoriteFragment.newInstance()
            1 -> LatestFragment.create()
            2 -> LiveFragment.create()
            3 -> PopularFragment.newInstance()
            4 -> RankingFragment.create()
            else -> LiveFragment.create()
        }
    }

    override fun getCount(): Int {
        return getTabCount()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position){
            // The two spaces on each side of every title widen the tab label.
            0 -> "  " + context.getString(R.string.favorite) + "  "
            1 -> "  " + context.getString(R.string.latest) + "  "
            // Position 2 is titled with the All string while its page is LiveFragment.
            2 -> "  " + context.getString(R.string.All) + "  "
            3 -> "  " + context.getString(R.string.popular) + "  "
            4 -> "  " + context.getString(R.string.ranking) + "  "
            else -> ""
        }
    }
    companion object {
        /**
         * getCount reads this value, so raising it past 5 would send the extra pages to
         * LiveFragment with an empty title.
         */
        private var tabCount = 5
        fun getTabCount(): Int {
            return tabCount
        }
    }
}
