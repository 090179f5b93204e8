package app.referafriend

import androidx.lifecycle.viewModelScope
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.domain.type.FilterReferAFriendStatusType
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

suspend fun ReferAFriendViewModel.load(initial: Boolean) {
    if (initial) {
        mutableRecords.value = FilterReferAFriendStatusType.values().map { ReferAFriendFilterItem(it) }
        // Stores the date range (the last 30 days) as a pair; a later load reads it back.
        // Set at once (on the main thread): the load started below reads it back straight away.
        mutableTutorial.value = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -30) }.time to Date()
        // The initial call only seeds state, then starts a non-initial load in a new coroutine.
        viewModelScope.launch { load(false) }
        return
    }
    // Returns without publishing if the range or either date is missing.
    @Suppress("UNCHECKED_CAST")
    mutableReward.postValue((mutableTutorial.value as Pair<Date?, Date?>? ?: return).let {
        recordListUseCase.fetchReferrerHistory(it.first ?: return, it.second ?: return)
    }.toUnitResponse())
}
