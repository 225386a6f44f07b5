@file:JvmName("ImageLoader")

package develop.beta1139.ocr_player.view

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

// Loads from the cache only first and falls back to a normal load on failure.
fun loadImage(imageView: ImageView, url: String?) {
    // A null or empty url loads nothing and leaves the view as it is.
    if (url != null && url != "") {
        Picasso.get().load(url)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(imageView, object : Callback {
                override fun onSuccess() {
                }
                // The second load has no offline policy, so it may use the network.
                override fun onError(e: Exception) {
                    Picasso.get().load(url).into(imageView)
                }
            })
    }
}
