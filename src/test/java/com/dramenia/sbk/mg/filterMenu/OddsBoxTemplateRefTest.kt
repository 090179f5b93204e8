/*
 * Checks that the ODD and EVEN template refs carry CMS keys that resolve to Odd and Even once a
 * CMS object holding the odd, odds and even texts is loaded.
 */
package com.dramenia.sbk.mg.filterMenu

import com.dramenia.sbk.mg.cms.CmsManager
import com.dramenia.sbk.mg.model.gson.Cms
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class OddsBoxTemplateRefTest {

    @Test
    fun oddAndEvenBoxesShowTheirOwnWords() {
        val cms = Gson().fromJson(
            """{"language":"en","version":1,"localeStringMap":{"odd":"Odd","odds":"Odds","even":"Even"}}""", Cms::class.java)
        CmsManager.loadFromCms(cms)

        // cmsKey is nullable, so !! fails the test with a NullPointerException if either ref has
        // no key.
        assertEquals("Odd", CmsManager.getText(OddsBoxTemplateRef.ODD.cmsKey!!))
        assertEquals("Even", CmsManager.getText(OddsBoxTemplateRef.EVEN.cmsKey!!))
    }
}
