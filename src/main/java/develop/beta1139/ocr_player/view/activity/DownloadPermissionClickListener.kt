/*
 * Handles a dialog button press by downloading a favorite item's music URL, checking the
 * external-storage write permission first on Android 6.0 and later. If the permission is already
 * granted, or on older versions where it is granted at install, MainActivity.startDownload runs at
 * once. Otherwise a permission request goes out with the supplied requestCode, and the result
 * reaches the activity tagged with that code.
 */
package develop.beta1139.ocr_player.view.activity

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import develop.beta1139.ocr_player.common.showToast
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm
import develop.beta1139.ocr_radio.R

internal class DownloadPermissionClickListener (private val item: FavoriteItemNotRealm, private val activity: MainActivity, private val requestCode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //マシュマロ以上の権限チェック
            when {
                activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED -> {
                    MainActivity.startDownload(activity, item.mMusicUrl)
                }
                // This branch is reached only when the permission is not granted and the system
                // suggests a rationale; it requests again without a toast.
                activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                    activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
                }
                // Reaching here means the permission is not granted and no rationale is suggested,
                // so a toast explains why the request appears.
                activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED -> {
                    activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
                    val msg: String = activity.getString(R.string.permission_required)
                    activity.showToast(msg)
                }
                else -> {
                    activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
                }
            }
        } else {
            MainActivity.startDownload(activity, item.mMusicUrl)
        }
    }
}
