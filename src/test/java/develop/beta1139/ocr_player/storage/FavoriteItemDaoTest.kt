/*
 * Checks the favourites store through FavoriteItemDao: its first-launch seed, add, lookup, delete,
 * sort, and the tab-separated backup that archive writes and restore reads. Every test but the
 * first clears the store with deleteAll before adding its own items, so its results do not depend
 * on the seed.
 */
package develop.beta1139.ocr_player.storage

import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import develop.beta1139.ocr_player.Host
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FavoriteItemDaoTest : Host() {
    private val context get() = app
    /**
     * The music URL is built from the id, so two items share a URL only when they share an id.
     */
    private fun item(id: String, game: String, music: String) =
            FavoriteItemNotRealm(id, game, music, "", "http://ocrmirror.org/files/music/remixes/$id.mp3", "someone")

    @Test
    fun firstLaunchSeedsTheListOnce() {
        val dao = FavoriteItemDao(context)
        assertEquals(5, dao.count())
        assertEquals("Electric Rain", dao.findAll()[0].mMusicTitle)
        dao.deleteAll()
        // A new dao after deleteAll finds the store empty and does not seed it again.
        assertEquals(0, FavoriteItemDao(context).count())
    }

    @Test
    fun addSkipsAKnownMusicUrlAndFindsByIdOrItem() {
        val dao = FavoriteItemDao(context)
        dao.deleteAll()
        dao.add(item("7", "Game", "Song"))
        // Same id gives the same URL, so this add is skipped even with other titles.
        dao.add(item("7", "Other game", "Other song"))
        assertEquals(1, dao.count())
        assertTrue(dao.isContain("7"))
        assertFalse(dao.isContain("8"))
        // An item is matched by music URL: id 9 carrying item 7's URL counts as present.
        assertTrue(dao.isContain(item("9", "x", "y").copy(mMusicUrl = dao.findAll()[0].mMusicUrl!!)))
        dao.del(item("7", "Game", "Song"))
        assertFalse(dao.isContain("7"))
    }

    @Test
    fun sortOrdersByGameThenMusicTitle() {
        val dao = FavoriteItemDao(context)
        dao.deleteAll()
        dao.addAll(listOf(item("1", "B", "a"), item("2", "A", "z"), item("3", "A", "b")))
        // Game title first, then music title: A/b, A/z, B/a gives ids 3, 2, 1.
        assertEquals(listOf("3", "2", "1"), dao.sort().map { it.mId })
    }

    @Test
    fun restoreReadsTheArchiveBackSkippingMalformedLines() {
        val dao = FavoriteItemDao(context)
        dao.deleteAll()
        dao.addAll(listOf(item("1", "Game", "One"), item("2", "Game", "Two")))
        val path = dao.archive("test")
        assertEquals(File(Environment.getExternalStorageDirectory(), "OCR_Player/backup/test.backup").path, path)
        val file = File(path)
        // Each line holds the six fields in constructor order joined by tabs, so the empty fourth
        // field shows as two tabs in a row.
        assertEquals("1\tGame\tOne\t\thttp://ocrmirror.org/files/music/remixes/1.mp3\tsomeone", file.readLines()[0])
        file.appendText("3\tonly three\tfields\n")
        dao.deleteAll()
        dao.add(item("9", "Gone", "Gone"))
        // restore replaces what is stored: item 9 is gone and the three-field line is skipped.
        dao.restore(file)
        assertEquals(listOf("1", "2"), dao.sort().map { it.mId })
        // a plain file where the folder should be: the write fails and names no backup file
        val folder = File(Environment.getExternalStorageDirectory(), "OCR_Player/backup")
        folder.deleteRecursively()
        folder.writeText("")
        assertFalse(dao.archive("test") == path)
    }
}
