/*
 * Rebuilds a Day from a parcel: reads its Calendar, then one byte counted as true when nonzero.
 */
package appointment.scheduler

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

class DayCreator : Parcelable.Creator<Day> {
    override fun createFromParcel(source: Parcel) = Day(
        source.readValue(Calendar::class.java.classLoader) as Calendar,
        source.readByte() != 0x00.toByte(),
    )
    override fun newArray(size: Int) = arrayOfNulls<Day?>(size = size)
}
