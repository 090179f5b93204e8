@file:JvmName("BottomSheets")

package app.util

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.base.FragmentHostBottomSheet

/**
 * Shows this fragment in a [FragmentHostBottomSheet] over [activity] (the sheet opens expanded at
 * full height); [args], when given, become the fragment's arguments. The colour resources, when
 * given, paint the sheet's content and the navigation bar once the sheet starts.
 */
@JvmOverloads
fun Fragment.showAsBottomSheet(
    activity: FragmentActivity,
    isCancelable: Boolean = false,
    args: Bundle? = null,
    @ColorRes backgroundColor: Int? = null,
    @ColorRes navigationBarColor: Int? = null,
): FragmentHostBottomSheet {
    if (args != null) arguments = args
    // A fragment already in a sheet stays in it; its view is made anew, so it shows its new arguments.
    hostSheet(activity)?.let { shown ->
        if (isAdded) {
            shown.childFragmentManager.beginTransaction().detach(this).commitNow()
            shown.childFragmentManager.beginTransaction().attach(this).commitNow()
        }
        return shown
    }
    val sheet = FragmentHostBottomSheet()
    sheet.contentFragment = this
    sheet.isCancelable = isCancelable
    if (backgroundColor != null || navigationBarColor != null) {
        sheet.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                val context = sheet.requireContext()
                backgroundColor?.let { sheet.view?.setBackgroundColor(ContextCompat.getColor(context, it)) }
                navigationBarColor?.let { sheet.dialog?.window?.navigationBarColor = ContextCompat.getColor(context, it) }
            }
        })
    }
    sheet.show(activity.supportFragmentManager, FragmentHostBottomSheet::class.java.simpleName)
    return sheet
}

/** Closes the [FragmentHostBottomSheet] of [activity] that shows this fragment, if any. */
fun Fragment.dismissBottomSheet(activity: FragmentActivity) {
    hostSheet(activity)?.dismiss()
}

/** The [FragmentHostBottomSheet] of [activity] that shows this fragment, if any. */
private fun Fragment.hostSheet(activity: FragmentActivity): FragmentHostBottomSheet? =
    activity.supportFragmentManager.fragments
        .filterIsInstance<FragmentHostBottomSheet>()
        .lastOrNull { it.contentFragment === this }
