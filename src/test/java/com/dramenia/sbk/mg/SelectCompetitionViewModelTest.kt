/*
 * Checks the limit on selected competitions and how the action event reaches observers, under
 * Robolectric with the main looper idled by hand. After eight selections a ninth is refused with
 * REACH_MAX, and the set stays non-empty. Freeing one slot then lets the ninth in. The second test
 * registers two observers on a resumed lifecycle owner and expects both to receive
 * REFRESH_COMPETITION_LIST from one selection.
 */
package com.dramenia.sbk.mg

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dramenia.sbk.mg.viewmodel.SelectCompetitionViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectCompetitionViewModelTest {

    @Test
    fun theNinthCompetitionIsRefused() {
        val vm = SelectCompetitionViewModel()
        for (id in 1..8) vm.selectCompetition(id, true)
        vm.selectCompetition(9, true)
        // Idling the main looper runs the posted work, so the LiveData values read below are up to
        // date.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(vm.isCompetitionSelected(9))
        assertEquals(SelectCompetitionViewModel.Action.REACH_MAX, vm.actionEvent.value)
        assertEquals(SelectCompetitionViewModel.IdSetStatus.NOT_EMPTY, vm.statusLiveData.value)

        vm.selectCompetition(3, false)
        // Deselecting 3 brings the count back to seven, so 9 is accepted and the set holds 1, 2
        // and 4 through 9.
        vm.selectCompetition(9, true)
        assertArrayEquals(intArrayOf(1, 2, 4, 5, 6, 7, 8, 9), vm.getSelectedIdArray().sortedArray())
    }

    @Test
    fun everyObserverGetsTheAction() {
        val vm = SelectCompetitionViewModel()
        // lateinit lets the owner's lambda return the registry created on the next line, which
        // itself needs the owner.
        lateinit var registry: LifecycleRegistry
        val owner = LifecycleOwner { registry }
        // RESUMED makes both observers active, so they receive values as soon as they are posted.
        registry = LifecycleRegistry(owner).apply { currentState = Lifecycle.State.RESUMED }
        val seen = mutableListOf<SelectCompetitionViewModel.Action?>()
        vm.actionEvent.observe(owner) { seen += it }
        vm.actionEvent.observe(owner) { seen += it }

        vm.selectCompetition(1, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(List(2) { SelectCompetitionViewModel.Action.REFRESH_COMPETITION_LIST }, seen)
    }
}
