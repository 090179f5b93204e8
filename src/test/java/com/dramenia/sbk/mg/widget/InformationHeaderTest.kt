/*
 * Checks that ThemeController loads colours keyed by their SbkColor names, and that
 * InformationHeader and SettingSwitch draw with those colours. The header test also checks the
 * title text and that the close listener gets the clicked view. The switch test checks that the
 * row's background follows its on state.
 */
package com.dramenia.sbk.mg.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import org.robolectric.RuntimeEnvironment
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InformationHeaderTest {

    @Test
    fun headerTakesTheThemeColoursAndReportsClose() {
        // The map mixes good entries with a key that names no SbkColor and a value that is not a
        // colour. The load still reports ready, and the bad value leaves color_A4 null.
        ThemeController.getInstance().load(mapOf("color_P1" to "#102030", "color_P4_1" to "#FFEEDD", "no_such_color" to "#000000",
            "color_A4" to "not a colour"))
        assertTrue(ThemeController.isReady())
        assertEquals(null, ThemeController.getInstance().getColor(SbkColor.color_A4))

        val header = InformationHeader(RuntimeEnvironment.getApplication())
        // The title text comes from name; the asserts below expect color_P4_1 on the title and
        // color_P1 as the header background.
        header.name = "Rules"
        var closed: Any? = null
        header.setOnClickClose { closed = it }

        val title = header.findViewById<android.widget.TextView>(com.dramenia.sbk.mg.R.id.tvTitle)
        val close = header.findViewById<android.view.View>(com.dramenia.sbk.mg.R.id.btnClose)
        assertEquals("Rules", title.text.toString())
        assertEquals(Color.parseColor("#FFEEDD"), title.currentTextColor)
        assertEquals(Color.parseColor("#102030"), (header.background as ColorDrawable).color)
        // Nothing is reported before the click. Afterwards the listener holds the close view
        // itself, which assertSame checks by identity.
        assertFalse(closed != null)
        close.performClick()
        assertSame(close, closed)
    }

    @Test
    fun switchRowShowsTheSelectedColourWhenOn() {
        ThemeController.getInstance().load(mapOf("color_P4_2" to "#FFFFFF", "color_P3_1_OP8_1" to "#123456"))
        val row = SettingSwitch(RuntimeEnvironment.getApplication())

        row.setOn(true)
        assertTrue(row.isOn)
        // current gives the drawable the background shows in its present state: color_P3_1_OP8_1
        // when on, and color_P4_2 (white) when off.
        assertEquals(Color.parseColor("#123456"), (row.background.current as ColorDrawable).color)
        row.setOn(false)
        assertEquals(Color.WHITE, (row.background.current as ColorDrawable).color)
    }
}
