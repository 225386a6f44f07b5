/*
 * Renders the main screen for inspection rather than checking it. start waits for the service's
 * latest list, ranking list and live track, clicks the icon, then moves the pager through its five
 * pages. For each page it prints the visible texts gathered by texts and draws the whole window
 * into a bitmap saved as a PNG under target. Nothing is asserted, so a failure comes from a wait,
 * a lookup or a write throwing.
 */
package develop.beta1139.ocr_player

import android.graphics.Bitmap
import android.graphics.Canvas
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import develop.beta1139.ocr_radio.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: opens MainActivity in its host, Robolectric, with the remix server replacement running,
 * plays the All tab, prints what each tab shows and writes a PNG of each tab's screen.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
class StartApp : Host() {
    @Test
    fun start() {
        val activity = startMain().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        // The pages are read only after all three sources have arrived, so the printed lists are
        // filled.
        waitFor("the lists") { service.latestList.isNotEmpty() && service.rankingList.isNotEmpty() && service.liveMusic.get() != null }
        activity.onClickIcon()
        idle(2000)
        for (tab in 0 until 5) {
            pager.currentItem = tab
            idle(500)
            val root = activity.window.decorView
            // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>;
            // the !! fails the run if that page has no fragment or view.
            val page = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:$tab")!!.view!!
            println("== ${pager.adapter!!.getPageTitle(tab)!!.trim()}: " + texts(page).joinToString(" | "))
            // The bitmap takes the decor view's size, and native graphics mode is what makes draw
            // put real pixels on the canvas.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screen-$tab.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screen: ${file.absolutePath}")
        }
    }

    /**
     * Walks the tree depth first: a view that is not shown drops its whole subtree, groups add
     * their children's texts in order, and only non-blank TextView texts are kept, which includes
     * buttons since they are TextViews.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
