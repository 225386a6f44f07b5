/*
 * Prompts for a title and hands the typed text, unchecked and possibly empty, to the host activity
 * when OK is pressed. onAttach takes the activity as TitleListener. onCreateDialog inflates the
 * layout and brings up the keyboard once the dialog shows.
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
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import develop.beta1139.ocr_radio.R

class TitleInputDialog : DialogFragment() {

    interface TitleListener {
        fun onTitleConfirmed(title: String)
    }

    private class TitleCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    private lateinit var listener: TitleListener

    companion object Factory

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.input_title_dialog, null)
        builder.setView(dialogLayout)

        isCancelable = false
        builder.setPositiveButton("OK", object: DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // The field is read at click time from the inflated layout, so the latest typed
                // text is what gets sent.
                val editText = dialogLayout.findViewById<EditText>(R.id.edit_text)
                listener.onTitleConfirmed(editText.text.toString())
            }
        })
        builder.setNegativeButton("Cancel", TitleCancelListener())
        val dialog = builder.create()
        // The keyboard request waits for the show event, when the field is on screen. The cursor
        // is placed after any existing text.
        dialog.setOnShowListener {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val editText = dialogLayout.findViewById<EditText>(R.id.edit_text)
            editText.setSelection(editText.text.length)
            imm.showSoftInput(editText, 0)
        }

        return dialog
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            listener = activity as TitleListener
        } catch (e: ClassCastException) {
            DebugLog.log("e: " + e.toString())
        }
    }
}
