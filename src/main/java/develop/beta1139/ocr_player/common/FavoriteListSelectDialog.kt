/*
 * Shows the application's favorite lists in a non-cancelable dialog and reports the tapped row's
 * index to the host activity. onAttach takes the activity as ItemSelectListener, and the list
 * adapter calls onItemClick with the row position. The position is forwarded to the activity, and
 * the fragment then removes itself.
 */
package develop.beta1139.ocr_player.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.widget.ListView
import develop.beta1139.ocr_player.view.adapter.FavoriteListAdapter
import develop.beta1139.ocr_radio.R

class FavoriteListSelectDialog : DialogFragment(), FavoriteListAdapter.ItemClickListener {

    interface ItemSelectListener {
        fun onItemSelected(index: Int)
    }

    private class FavoriteCancelListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
        }
    }

    /**
     * Assigned from the host activity in onAttach, which runs before onCreateDialog. The activity
     * must implement ItemSelectListener.
     */
    private lateinit var listener: ItemSelectListener

    companion object Factory {
        fun create(): FavoriteListSelectDialog {
            return FavoriteListSelectDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val list = activity.getOcrRadioApplication().favoriteList
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.select_favorite_list_dialog, null)
        builder.setView(dialogLayout)
        // Back presses and outside touches don't dismiss the dialog, so the user must tap a row or
        // Cancel.
        isCancelable = false
        // The only button is labeled Cancel but registered as the positive button. It does nothing
        // beyond the default dismiss.
        builder.setPositiveButton("Cancel", FavoriteCancelListener())
        val dialog = builder.create()

        val listView = dialogLayout.findViewById<ListView>(R.id.list_view)
        // When favoriteList is null no adapter is set, so the list shows empty and only
        // Cancel is usable.
        list?.let {
            listView.adapter = FavoriteListAdapter(activity,
                    R.layout.select_favorite_list_dialog_list_item,
                    list,
                    this)
        }

        return dialog
    }

    /**
     * position is the adapter row, so the third list gives 2. Rows have no dialog button behind
     * them, so the fragment is removed here to close the dialog.
     */
    override fun onItemClick(position: Int) {
        listener.onItemSelected(position)
        fragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            listener = activity as ItemSelectListener
        } catch (e: ClassCastException) {
            DebugLog.log("e: " + e.toString())
        }
    }
}
