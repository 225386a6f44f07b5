package develop.beta1139.ocr_player

import develop.beta1139.ocr_player.viewmodel.Action.ActionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest : Host() {
    @Test
    fun starts() {
        startMain()
        app.mActionCreator.handleAction(ActionType.FETCH_OCR_LATEST_INFO, "")
        waitFor("latest") { service.latestList.isNotEmpty() }
        assertEquals(10, service.latestList.size)
    }
}
