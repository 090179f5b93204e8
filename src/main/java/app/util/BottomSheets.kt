@file:JvmName("BottomSheets")

package app.util

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bottomsheet.ContainerBottomSheetFragment

/**
 * Shows this fragment in a [ContainerBottomSheetFragment] over [activity]; [args], when given,
 * become the fragment's arguments. [expanded], [fullHeight] and the two colours are handed to the
 * sheet.
 */
@JvmOverloads
fun Fragment.showAsBottomSheet(
    activity: FragmentActivity,
    isCancelable: Boolean = false,
    args: Bundle? = null,
    expanded: Boolean = false,
    fullHeight: Boolean = false,
    @ColorRes backgroundColor: Int? = null,
    @ColorRes navigationBarColor: Int? = null,
): ContainerBottomSheetFragment {
    if (args != null) arguments = args
    val sheet = ContainerBottomSheetFragment()
    sheet.contentFragment = this
    sheet.isCancelable = isCancelable
    sheet.expanded = expanded
    sheet.fullHeight = fullHeight
    sheet.backgroundColor = backgroundColor
    sheet.navigationBarColor = navigationBarColor
    sheet.show(activity.supportFragmentManager, ContainerBottomSheetFragment.TAG)
    return sheet
}

/** Closes the [ContainerBottomSheetFragment] of [activity] that shows this fragment, if any. */
fun Fragment.dismissBottomSheet(activity: FragmentActivity) {
    activity.supportFragmentManager.fragments
        .filterIsInstance<ContainerBottomSheetFragment>()
        .lastOrNull { it.contentFragment === this }
        ?.dismiss()
}
