/*
 * Shows directory listings in an alert dialog so the user can walk the file system and pick a
 * file. showDirectory lists folders and files whose names end in the suffix, and sorts them by
 * name. Tapping a folder, or the Up button, reopens the dialog with another listing. Tapping a
 * file, or Cancel, reports the result to the listener, with null for Cancel.
 */
package develop.beta1139.ocr_player.view.custom

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import java.io.File

class FilePickerActivity(private val mContext: Context, private val mListener: FileSelectListener) : Activity(), DialogInterface.OnClickListener {
    private val suffix: String = "backup"
    /**
     * Kept in the same order as the dialog's item labels, so the tapped position indexes straight
     * into it.
     */
    private var entries: MutableList<File>? = null

    // OnClickListener for the dialog's item list
    override fun onClick(dialog: DialogInterface, which: Int) {
        val selected = entries!![which]
        if (selected.isDirectory) {
            showDirectory(selected.absolutePath + "/")
        } else {
            mListener.onFileSelected(selected)
        }
    }

    fun showDirectory(dirPath: String) {
        val dir = File(dirPath)
        val dirContents =  dir.listFiles()
        val entriesMap = HashMap<String?, File?>()
        val filenames: MutableList<String?> = ArrayList<String?>()

        if (dirContents != null) {
            for (i in dirContents.indices) {
                val f = dirContents[i]
                if (f.isDirectory) {
                    filenames.add(f.name + "/")
                    // The map and the list grow together, so filenames[entriesMap.size] is the
                    // name just added. The trailing slash keeps a folder's key apart from a file
                    // of the same name.
                    entriesMap[filenames[entriesMap.size]] = f
                } else if (suffix == "" || f.name.matches(("^.*" + suffix + "$").toRegex())) {
                    filenames.add(f.name)
                    entriesMap[filenames[entriesMap.size]] = f
                }
            }

            // Sorts names without regard to case, so "Music/" comes before "notes.backup".
            filenames.sortWith(FileNameComparator)

            entries = mutableListOf()
            for (filename in filenames)
                entriesMap[filename]?.let { entries!!.add(it) }
        }

        with(AlertDialog.Builder(mContext)) {
            setTitle(dirPath)
            setItems(filenames.toTypedArray(), this@FilePickerActivity)
            setCancelable(false)
            with(setPositiveButton("Up") { dialog, which ->
                if (dirPath != "/") {
                    // Drop the trailing slash, then cut back to the previous one
                    val trimmedPath = dirPath.substring(0, dirPath.length - 1)
                    // For "/a/b/", the trimmed path is "/a/b", which gives "/a/".
                    val subDirPath = trimmedPath.substring(0, trimmedPath.lastIndexOf("/") + 1)
                    showDirectory(subDirPath)
                } else {
                    // At the root, Up shows the root again.
                    showDirectory(dirPath)
                }
            }) { setNegativeButton("Cancel") { _, _ -> mListener.onFileSelected(null) } }
            show()
        }
    }

    private object FileNameComparator : Comparator<String?> {
        override fun compare(filename1: String?, filename2: String?): Int {
            return filename1!!.toLowerCase().compareTo(filename2!!.toLowerCase())
        }
    }

    interface FileSelectListener {
        fun onFileSelected(file: File?)
    }

}
