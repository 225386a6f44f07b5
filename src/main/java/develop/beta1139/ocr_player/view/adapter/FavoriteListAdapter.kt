/*
 * Binds FavoriteListItem entries to rows, each showing a title, the number of remixes in the
 * item's list and a formatted posted date. Row taps are reported to the caller by position through
 * ItemClickListener. ArrayAdapter takes its row count from the same items list that getView
 * indexes into.
 */
package develop.beta1139.ocr_player.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import develop.beta1139.ocr_player.storage.FavoriteListItem
import develop.beta1139.ocr_radio.R
import java.text.SimpleDateFormat
import java.util.Date

internal class FavoriteListAdapter internal constructor(context: Context,
                                                        private val resourceId: Int,
                                                        private val items: List<FavoriteListItem>,
                                                        private val callback: FavoriteListAdapter.ItemClickListener) : ArrayAdapter<FavoriteListItem>(context, resourceId, items) {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * The pattern uses the default locale and time zone, and one instance serves every row of this
     * adapter.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is, so every field below is reassigned on each bind.
        // Inflating with a null parent means the layout root's layout params are not applied.
        val view = convertView ?: inflater.inflate(resourceId, null)
        // The listener is replaced on every bind so a recycled row reports its current position,
        // not the one it was first built for.
        view.setOnClickListener { callback.onItemClick(position) }
        val item = items[position]

        view.findViewById<TextView>(R.id.title).text = item.title
        // list must be non-null, because the !! throws on a null list.
        view.findViewById<TextView>(R.id.music_num).text = "${item.list!!.size} remixes"
        val postedTimeMS = item.postedTimeMS
        // When the time is null, posted_date is emptied, so a recycled row shows no other list's date.
        if (postedTimeMS != null) {
            // postedTimeMS is read as epoch milliseconds, so a value of 0 shows 1970/01/01
            // 00:00:00 in UTC, shifted to the device's time zone.
            view.findViewById<TextView>(R.id.posted_date).text = "Posted at " + dateFormat.format(Date(postedTimeMS.toLong()))
        } else view.findViewById<TextView>(R.id.posted_date).text = ""
        return view
    }

    internal interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
