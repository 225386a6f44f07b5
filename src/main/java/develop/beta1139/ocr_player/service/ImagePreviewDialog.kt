/*
 * Opens a title-less dialog showing an ImageView's bitmap at full screen width, with height scaled
 * to keep the bitmap's aspect ratio.
 */
package develop.beta1139.ocr_player.service

import android.app.Activity
import android.app.Dialog
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView

object ImagePreviewDialog {
    fun showEnlarged(view: View, activity: Activity) {
        val imageView = view as ImageView
        if (imageView.drawable != null) {
            val imageViewBig = ImageView(activity)
            val bitmap = (imageView.drawable as BitmapDrawable).bitmap
            imageViewBig.setImageBitmap(bitmap)
            val wm = activity.windowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            val width = size.x

            imageViewBig.scaleType = ImageView.ScaleType.FIT_XY
            val dialog = Dialog(activity)
            // requestFeature must run before setContentView or the window rejects it.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(imageViewBig)
            // Multiplying before dividing keeps integer precision: a 400x300 bitmap on a 1080-wide
            // screen gives 1080*300/400 = 810.
            dialog.getWindow().setLayout(width, width*bitmap.height/bitmap.width)
            dialog.show()
        }
    }
}
