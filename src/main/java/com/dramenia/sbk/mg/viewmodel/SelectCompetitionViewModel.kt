/*
 * Tracks a set of selected competition ids, capped at eight, and reports changes through two
 * channels: one-shot actions and an empty or non-empty status. selectCompetition updates the set,
 * then posts REFRESH_COMPETITION_LIST on success or REACH_MAX when full, and reposts the status in
 * both cases. clear empties the set and also reposts the status. Callers read membership or a
 * snapshot array of the ids.
 */
package com.dramenia.sbk.mg.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dramenia.sbk.mg.common.LiveEvent
import javax.inject.Inject

class SelectCompetitionViewModel @Inject constructor() : BaseViewModel() {
    enum class Action {
        REACH_MAX,
        REFRESH_COMPETITION_LIST
    }

    enum class IdSetStatus {
        EMPTY,
        NOT_EMPTY
    }

    val actionEvent = LiveEvent<Action>()
    val statusLiveData = MutableLiveData<IdSetStatus>()

    private val selectedIds = mutableSetOf<Int>()
    private val maxSelection = 8

    // Returns false when adding would exceed the selection limit
    private fun updateSelection(id: Int, selected: Boolean): Boolean {
        return when {
            !selected -> {
                selectedIds.remove(id)
                true
            }
            // A new id is added only while the set holds fewer than eight. With eight ids,
            // selecting another one hits the else branch, and that includes re-selecting an id
            // already in the set.
            selectedIds.size != maxSelection -> {
                selectedIds.add(id)
                true
            }
            else -> {
                actionEvent.postValue(Action.REACH_MAX)
                false
            }
        }
    }

    /**
     * postValue delivers on the main thread later, so observers see the new status after this call
     * returns.
     */
    fun refreshStatus() {
        statusLiveData.postValue(
            when {
                selectedIds.isEmpty() -> IdSetStatus.EMPTY
                else -> IdSetStatus.NOT_EMPTY
            }
        )
    }

    fun selectCompetition(id: Int, selected: Boolean) {
        if (updateSelection(id, selected)) {
            actionEvent.postValue(Action.REFRESH_COMPETITION_LIST)
        }
        refreshStatus()
    }

    fun isCompetitionSelected(id: Int): Boolean {
        return selectedIds.contains(id)
    }

    fun clear() {
        selectedIds.clear()
        refreshStatus()
    }

    /**
     * toIntArray builds a new array, so later selection changes do not alter the returned one.
     */
    fun getSelectedIdArray() = selectedIds.toIntArray()
}
