/*
 * Parcelable description of a maintenance window that can be passed between Android components and
 * picks the user message to show for it.
 */
package com.v9.app.data.services.model.base

import android.os.Parcelable
import com.v9.app.domain.type.MaintenanceType
import com.selvenia.v9.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class Maintenance(
    val endTime: String,
    val maintenance: Boolean,
    val startTime: String,
    val type: String,
) : Parcelable {

    /**
     * Matches the scheduled type ignoring case and uses schedule_mm; any other type, including
     * unknown text, uses emergency_mm.
     */
    val maintenanceMessageRes get() = (
        if (type.equals(MaintenanceType.Scheduled.value, ignoreCase = true)) R.string.schedule_mm else R.string.emergency_mm
        )
}
