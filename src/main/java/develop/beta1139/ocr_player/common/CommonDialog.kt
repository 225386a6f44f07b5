/*
 * Shows a message dialog with OK and Cancel buttons that the user cannot cancel, with the message
 * passed through the fragment arguments by newInstance. onAttach casts the hosting activity to
 * onDialogButtonClickListener, and OK calls its onButtonClick; Cancel only closes the dialog.
 */
package develop.beta1139.ocr_player.common

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog

class CommonDialog : DialogFragment() {
    interface onDialogButtonClickListener {
        fun onButtonClick()
    }

    companion object {
        fun newInstance(message: String): CommonDialog {
            val frag = CommonDialog()
            val args = Bundle()
            args.putString("message", message)
            frag.arguments = args
            return frag
        }
    }

    private lateinit var mOnDialogButtonClickListener: onDialogButtonClickListener

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            // If the activity does not implement the listener, the ClassCastException only goes to
            // DebugLog, which discards it, and the listener stays unset.
            mOnDialogButtonClickListener = activity as onDialogButtonClickListener
        } catch (e: ClassCastException) {
            DebugLog.log("e: $e")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = arguments.getString("message")
        val builder = AlertDialog.Builder(activity)
        // With isCancelable false, a back press or an outside touch does not dismiss the dialog,
        // so only the two buttons close it.
        isCancelable = false
        builder.setMessage(message)

        builder.setPositiveButton("OK", { _, _ ->
            mOnDialogButtonClickListener.onButtonClick()
        })
        builder.setNegativeButton("Cancel", CancelListener)
        return builder.create()
    }

    private object CancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            //do nothing
        }
    }
}
