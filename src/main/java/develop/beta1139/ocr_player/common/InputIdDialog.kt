/*
 * Asks for a music id in a text field held within 1 and a given maximum, then passes the text to
 * the host activity on OK. Factory.create packs the current and maximum ids into arguments, and
 * onCreateDialog reads them back and builds the view. The fragment watches its own text field and
 * clamps each edit as it happens. The host activity must implement InputIdListener, which onAttach
 * takes from it.
 */
package develop.beta1139.ocr_player.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import develop.beta1139.ocr_radio.R

class InputIdDialog : DialogFragment(), TextWatcher {

    interface InputIdListener {
        fun onInputConfirmed(id: String)
    }

    private class InputIdCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    lateinit var titleView: TextView
    lateinit var editText: EditText
    lateinit var dialogLayout: View
    /**
     * These defaults are overwritten from the arguments in onCreateDialog.
     */
    private var currentId: Int = 1
    private var maxId: Int = 3500

    private lateinit var listener: InputIdListener

    companion object Factory {
        /**
         * The ids go into arguments because arguments survive fragment recreation, unlike
         * constructor parameters.
         */
        fun create(currentId: Int, maxId: Int): InputIdDialog {
            val dialog = InputIdDialog()
            val bundle = Bundle()
            bundle.putInt("currentId", currentId)
            bundle.putInt("maxId", maxId)

            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        currentId = arguments.getInt("currentId")
        maxId = arguments.getInt("maxId")

        val builder = AlertDialog.Builder(activity)
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dialogLayout = inflater.inflate(R.layout.input_id_dialog, null)
        builder.setView(dialogLayout)

        titleView = dialogLayout.findViewById(R.id.title)
        titleView.text = "Input music id (1 - " + maxId + ")"
        editText = dialogLayout.findViewById(R.id.edit_text)
        // The initial text is set before the watcher is added, so it does not pass through
        // afterTextChanged.
        editText.setText(currentId.toString(), TextView.BufferType.NORMAL)
        editText.addTextChangedListener(this)

        isCancelable = false
        builder.setPositiveButton("OK", object: DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                val editText = dialogLayout.findViewById<EditText>(R.id.edit_text)
                listener.onInputConfirmed(editText.text.toString())
            }
        })
        builder.setNegativeButton("Cancel", InputIdCancelListener())
        val dialog = builder.create()
        // Runs once the dialog is on screen, when the soft keyboard can be shown. The cursor is
        // placed at the end of the prefilled id.
        dialog.setOnShowListener {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val editText1 = dialogLayout.findViewById<EditText>(R.id.edit_text)
            editText1.setSelection(editText1.text.length)
            imm.showSoftInput(editText1, 0)
        }

        return dialog
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            listener = activity as InputIdListener
        } catch (e: ClassCastException) {
            DebugLog.log("e: " + e.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Clamps each edit. Empty text or "0" reverts to currentId, and a value above maxId becomes
     * maxId; with maxId 3500, typing 40000 yields 3500. setText calls back into this method, which
     * then leaves the new in-range text unchanged.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (editable.toString() == "") {
            editText.setText(currentId.toString(), TextView.BufferType.NORMAL)
        } else if (editable.toString() == "0") {
            editText.setText(currentId.toString(), TextView.BufferType.NORMAL)
        } else if (editable.toString().toInt() > maxId) {
            editText.setText(maxId.toString(), TextView.BufferType.NORMAL)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
