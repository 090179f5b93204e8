package app.util

import com.n8.sbk.model.sbkmodel.StreamVideoGroup
import com.n8.sbk.model.sbkmodel.im.StreamVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The soccer details screen reads the lobby's saved live streams by sport, then by event. */
@RunWith(RobolectricTestRunner::class)
class BetPreferencesLiveStreamsTest {

    @Test
    fun savedStreamsAreGroupedBySportThenEvent() {
        val prefs = BetPreferences(RuntimeEnvironment.getApplication())
        val video = StreamVideo("main", 1, 1, "https://localhost/a.m3u8")
        prefs.saveLiveStreamUrls(
            listOf(StreamVideoGroup(1, 10, mutableListOf(video)), StreamVideoGroup(1, 11, mutableListOf()),
                StreamVideoGroup(2, 20, mutableListOf(video))), ProductCategory.IM
        )
        val streams = prefs.getLiveStreams(ProductCategory.IM)
        assertEquals(setOf(1, 2), streams.keys)
        assertEquals(setOf(10, 11), streams[1]!!.keys)
        assertEquals("https://localhost/a.m3u8", streams[2]!![20]!![0].url)
        assertTrue(prefs.getLiveStreams(ProductCategory.BB).isEmpty())
    }
}
