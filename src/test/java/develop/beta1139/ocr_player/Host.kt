package develop.beta1139.ocr_player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.squareup.picasso.Picasso
import develop.beta1139.ocr_player.common.OcrRadioApplication
import develop.beta1139.ocr_player.service.AudioService
import develop.beta1139.ocr_player.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import remixserver.RemixServer
import java.io.File

/**
 * Plays the host's part for the app under Robolectric: the remix server replacement runs and the app
 * is pointed at it, the services that the app starts and binds are created as Android would, and the
 * app's process ends after each test (the statics of Picasso's singleton and the like cooldown with it).
 */
abstract class Host {
    lateinit var server: RemixServer
    val app: OcrRadioApplication get() = RuntimeEnvironment.getApplication() as OcrRadioApplication

    @Before
    fun startServer() {
        server = RemixServer.start(0, File("stubs/remix-server/remixes.json"))
        System.setProperty("remix.server.url", server.baseUrl())
    }

    @After
    fun stopAll() {
        app.onTerminate()
        server.stop()
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        endLikeCooldown()
    }

    fun endLikeCooldown() {
        Class.forName("develop.beta1139.ocr_player.service.Debouncer").getDeclaredField("lastTimeMillis").apply { isAccessible = true }.set(null, 0L)
    }

    /** Starts MainActivity with AudioService started and bound. */
    fun startMain(intent: Intent? = null): ActivityController<MainActivity> {
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        service.onStartCommand(Intent(app, AudioService::class.java), 0, 1)
        shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, AudioService::class.java), service.onBind(null))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return main
    }

    val service: AudioService get() = app.audioService!!

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
    }

    /** Runs the main looper, its clock too, until the condition holds; network answers arrive on other threads. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle(10)
            Thread.sleep(5)
        }
    }
}
