/*
 * Checks text lookup after a CMS object parsed with Gson is loaded, and the defaults DangerResult
 * takes when JSON fields are absent.
 */
package com.dramenia.sbk.mg.cms

import com.dramenia.sbk.mg.jalvedor.data.api.DangerResult
import com.dramenia.sbk.mg.model.gson.Cms
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CmsManagerTest {

    @Test
    fun textsComeFromTheLoadedCmsAndFallBackToTheKey() {
        val cms = Gson().fromJson(
            """{"language":"en","version":7,"localeStringMap":{"home":"Home","1st":"First"}}""", Cms::class.java)
        // Loading goes into global state on CmsManager. The lookups below read what this call
        // stored, so another test that loads a CMS replaces it.
        CmsManager.loadFromCms(cms)

        assertTrue(CmsManager.isLoaded())
        assertEquals(7L, CmsManager.getVersion())
        assertEquals("Home", CmsText.getText(CmsKey.home))
        assertEquals("First", CmsKey._1st.translate())
        // inplay is not in the map, so the key's own name comes back. translate on a plain string
        // falls back the same way, to best_of_3.
        assertEquals("inplay", CmsText.get(CmsKey.inplay))
        assertEquals("best_of_3", CmsText.translate("best_of_3"))
    }

    @Test
    fun dangerCheckDefaultsWhenFieldsAreMissing() {
        val result = Gson().fromJson("""{"t":[{"bid":"B1"}]}""", DangerResult::class.java)

        // Only t is present, so the return code reads -1 and the flag false. The one ticket has
        // only bid set, so its status reads -1 and its bet items are an empty list.
        assertEquals(-1, result.getReturnCode())
        assertFalse(result.isEnableFlag())
        assertEquals("B1", result.getTickets()[0].getBetId())
        assertEquals(-1, result.getTickets()[0].getTicketStatus())
        assertTrue(result.getTickets()[0].getBetItems().isEmpty())
    }
}
