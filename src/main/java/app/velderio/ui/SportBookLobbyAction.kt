/*
 * Wraps two deferred lobby actions as a Function0, chosen by kind, which the two secondary
 * constructors set. Kind 0 handles a segment change on a SportBookLobbyFragment. It resets the
 * lobby and, depending on which segment view was passed, either refreshes the current section or
 * switches the product tab and reloads lobby data. Kind 1 builds a label of two names joined by
 * the versus string, colouring only that middle part. The color field holds the passed int in both
 * kinds: a category code for kind 0 and a colour for kind 1.
 */
package app.velderio.ui

import android.os.Looper
import android.os.Handler
import app.util.show
import app.util.hide
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.HorizontalScrollView
import androidx.databinding.ViewDataBinding
import android.text.SpannableString
import app.util.SpanUtils
import app.util.AppConfig
import app.util.ProductCategory
import com.n8.sbk.utils.SegmentController
import com.n8.sbk.view.sportbook.SportBookLobbyFragment
import com.selvenia.v9.R

internal class SportBookLobbyAction(
    val kind: Int,
    private val color: Int,
    private val target: Any,
    private val extra: Any,
) : Function0<Any?> {
    /**
     * Kind 0: i is the product category code, used only when the filter segment is the source.
     */
    constructor(fragment: SportBookLobbyFragment, controller: SegmentController, i: Int) : this(
        0,
        extra = controller,
        target = fragment,
        color = i,
    )

    /**
     * Kind 1: i is the colour int for the versus span, and the binding only supplies a Context for
     * the string.
     */
    constructor(list: List<*>, i: Int, binding: ViewDataBinding) : this(
        1,
        extra = binding,
        target = list,
        color = i,
    )

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val fragment = target as SportBookLobbyFragment
                val i = color
                // Compared with == against the two segment views to tell which one fired. Any
                // other view only gets the reset and a fresh SportTypeAdapter.
                val controller = extra as View
                fragment.resetLobby(false)

                fragment.sportListAdapter = SportTypeAdapter()
                fragment.binding?.tabList?.adapter = null
                if (controller == fragment.binding?.segmentControl) {
                    fragment.binding?.descText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    fragment.binding?.listView?.let { listView ->
                        listView.hide()
                    }
                    fragment.showLoading(false)
                    fragment.updateRefreshIntervals()
                    // hasData is true only for segment indexes 3 and 4, and it dims iconRight to
                    // 0.2 alpha.
                    fragment.hasData = listOf(3, 4).contains(fragment.binding?.segmentControl?.selectedIndex)
                    if (fragment.bbStatus == 3) {
                        fragment.loadFavouriteEvents()
                    }
                    fragment.binding?.iconRight?.alpha = if (fragment.hasData) 0.2f else 1.0f
                    // Posts SportBookLobbyTask to the main looper with a 1 ms delay, so it runs
                    // after the current message finishes.
                    Handler(Looper.getMainLooper()).postDelayed(SportBookLobbyTask(fragment, 20), 1L)
                } else if (controller == fragment.binding?.filterSegment) {
                    (fragment.binding?.segmentControl?.parent as HorizontalScrollView).scrollTo(0, 0)
                    fragment.hasPendingRequest = true
                    fragment.pendingBetCount = null
                    try {
                        fragment.binding?.filterSegment?.let { segment ->
                            segment.show()
                        }
                        fragment.binding?.motionLayout?.let { layout ->
                            layout.show()
                        }
                        // Picks the ProductCategory whose code equals i, falling back to
                        // AppConfig.defaultTab. The filter segment is then set to that category's
                        // code, so an unknown i selects the default tab's position.
                        val resolvedCategory = ProductCategory.values()
                            .firstOrNull { it.code == i }
                            ?: AppConfig.defaultTab
                        AppConfig.currentTab = resolvedCategory

                        fragment.binding?.filterSegment?.let { segment ->
                            segment.setSelectedIndex(resolvedCategory.code)
                        }
                        fragment.binding?.pager?.let { pager ->
                            pager.setAdapter(null)
                        }
                        fragment.setupCoverVideo()
                        fragment.showLoading(true)
                        // Lobby data is requested unless the new tab is BB or IM and the
                        // maintenance info marks that product as true. A null flag still loads.
                        if ((AppConfig.currentTab != ProductCategory.BB || fragment.maintenanceInfo.isBB != true) &&
                            (AppConfig.currentTab != ProductCategory.IM || fragment.maintenanceInfo.isIM != true)
                        ) {
                            SportBookLobbyFragment.observeLobbyData(fragment)
                        }
                    } catch (e: Exception) {
                        // Exceptions here are printed and ignored, so steps that already ran stay
                        // applied.
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val list = target as List<*>
                // With two or more names, the result is the first name, the versus string padded
                // with spaces, then the second name, and only the middle is coloured. Names after
                // the second are ignored. One name gives just that name, and an empty list gives
                // an empty string, with no span.
                val spannedName = if (list.size > 1) {
                    val name1 = (list.firstOrNull() as String?) ?: ""
                    val colorStr = (extra as ViewDataBinding).root.context.getString(R.string.versus)
                    val name2 = (list.getOrNull(1) as String?) ?: ""
                    SpanUtils.concat(
                        SpanUtils.concat(
                            SpannableString(name1),
                            SpanUtils.withSpan(
                                SpannableString(" $colorStr "),
                                ForegroundColorSpan(color),
                            ),
                        ),
                        SpannableString(name2),
                    )
                } else {
                    SpannableString(list.firstOrNull() as String? ?: "")
                }
                return spannedName
            }
        }
        // Kind 0 returns Unit; only kind 1 returns the built text.
        return Unit
    }
}
