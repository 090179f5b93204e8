/*
 * Tests DownloadWorker.fetchFile, whose flow of states is collected whole with toList. A 30000
 * character file is served, and the states are expected to start with IdleState and pass through
 * several DownloadingState values ending at 100. The last state is expected to be FinishedState
 * holding the saved file. A path the server does not have is expected to end in ErrorState.
 */
package download

import app.banking2.StandInBackend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app update's download: the file is saved chunk by chunk with its progress, a failed fetch ends in ErrorState. */
@RunWith(RobolectricTestRunner::class)
class FetchFileTest {
    @get:Rule
    val backend = StandInBackend()

    private fun worker() = DownloadWorker(RuntimeEnvironment.getApplication(), backend.koin.get())

    @Test
    fun theFileIsSavedWithItsProgress() = runBlocking {
        // "0123456789" repeated 3000 times is 30000 characters, and that length is passed as the
        // expected size.
        val content = "0123456789".repeat(3000)
        backend.server.putFile("/apk/v9-2.3.0.apk", content)
        val states = worker().fetchFile("https://files.example/apk/v9-2.3.0.apk", content.length.toLong()).toList()
        assertSame(IdleState.INSTANCE, states.first())
        assertTrue(states.count { it is DownloadingState } > 1)
        // DownloadingState(100) is compared by equality and must be the state just before the last
        // one.
        assertEquals(DownloadingState(100), states[states.size - 2])
        val file = (states.last() as FinishedState).file
        // The saved file takes its name from the last path segment of the URL, v9-2.3.0.apk.
        assertEquals("v9-2.3.0.apk", file.name)
        assertEquals(content, file.readText())
    }

    @Test
    fun aMissingFileEndsInError() = runBlocking {
        // No expected length is passed here, and only the first and last states are checked.
        val states = worker().fetchFile("https://files.example/apk/none.apk", null).toList()
        assertSame(IdleState.INSTANCE, states.first())
        assertTrue(states.last() is ErrorState)
    }
}
