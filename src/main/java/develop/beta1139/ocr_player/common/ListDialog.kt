/*
 * Offers upload and download in a non-cancelable list dialog and reports the chosen action to the
 * host activity. onAttach takes the activity as ListDialogListener. The Cancel button only
 * dismisses the dialog.
 */
package develop.beta1139.ocr_player.common

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import develop.beta1139.ocr_radio.R

class ListDialog : DialogFragment() {

    interface ListDialogListener {
        fun onUploadSelected()
        fun onDownloadSelected()
    }

    private class ListCancelListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
        }
    }

    private lateinit var listener: ListDialogListener

    companion object Factory

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Order matters here: the click handler maps index 0 to upload and index 1 to download.
        val items = arrayOf<CharSequence>(getString(R.string.upload), getString(R.string.download))

        val builder = AlertDialog.Builder(activity)
        builder.setItems(items, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                when (which) {
                    0 -> listener.onUploadSelected()
                    1 -> listener.onDownloadSelected()
                    else -> {}
                }
            }
        })
        // Only a row tap or the Cancel button closes the dialog; back presses and outside touches
        // are ignored.
        isCancelable = false
        builder.setPositiveButton("Cancel", ListCancelListener())

        return builder.create()
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            listener = activity as ListDialogListener
        } catch (e: ClassCastException) {
            DebugLog.log("e: " + e.toString())
        }
    }
}
