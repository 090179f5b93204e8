/*
 * Shows a horizontally scrolling row of filter chips inside a RelativeLayout and reports chip
 * choices to an OnSelectListener. setData feeds FilterItem lists into the private FilterAdapter,
 * whose view holders style each chip by its activeMark flag. scrollToFilterType asks the adapter
 * to mark the chip for a MopFilterType, which may open a single-choice dialog of sub-types, and
 * then scrolls to that chip. Scroll position is saved into and reapplied from an EventCardState
 * that the caller supplies. Set shiftPositionRecorder before relying on position keeping, and set
 * the listener before any selection, or choices go unreported.
 */
package com.dramenia.sbk.mg.filterMenu

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.base.BindingViewHolder
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.MopFilterType
import com.dramenia.sbk.mg.databinding.FilterMenuBinding
import com.dramenia.sbk.mg.mainoddspage.EventCardState
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.ArrayUtils

class FilterMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {


    /**
     * The lazy delegates are declared above the init block, so they exist when setupViews first
     * touches them; moving init above them would break that.
     */
    private val adapter: FilterAdapter by lazy {
        FilterAdapter()
    }
    private val layoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
    /**
     * Built in code rather than inflated, and assigned in setupViews from init, so it is ready
     * before any public method runs.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * A scroll snapshot owned by the caller. While it is null, both saving and reapplying the
     * scroll position do nothing.
     */
    var shiftPositionRecorder: EventCardState? = null
    /**
     * When false, setData drops incoming lists entirely, keeping the current items and scroll.
     */
    var updatesEnabled = true
    private var onSelectListener: OnSelectListener? = null

    init {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        // Wraps its content and is centred vertically inside this layout.
        recyclerView = RecyclerView(context).apply {
            val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(CENTER_VERTICAL)
            layoutParams = params
        }
        addView(recyclerView)
        recyclerView.apply {
            addItemDecoration(FilterItemDecoration(context, R.dimen.sbk_filter_menu_board,
                this@FilterMenu.layoutManager, horizontalBoard = true)
            )
            // 设置滑动view是否响应嵌套滑动事件
            isNestedScrollingEnabled = false
            setAdapter(this@FilterMenu.adapter)
            layoutManager = this@FilterMenu.layoutManager
            addOnScrollListener(FilterScrollListener(this@FilterMenu))
        }

    }

    /**
     * Writes the current scroll state into shiftPositionRecorder rather than applying it; setData
     * later reads it back. Example: first visible item 3 with its left edge at 40px and a 12px
     * board dimension stores position 3, offset 28. With no visible children, the layout manager
     * gives -1, no view is found, and the offset becomes 0.
     */
    fun restoreScrollPosition() {
        shiftPositionRecorder?.let { record ->
            val offset = layoutManager.findFirstVisibleItemPosition()
            val firstChild = layoutManager.findViewByPosition(offset)
            val goodPadding = context.resources.getDimensionPixelOffset(R.dimen.sbk_filter_menu_board)
            record.position = offset
            record.offset = firstChild?.let { it.left - goodPadding } ?: 0
        }
    }

    fun scrollToFilterType(type: MopFilterType) {
        // Returns 0 when no chip has this type, so the row then scrolls to the first chip.
        val position = adapter.selectFilterType(type)
        recyclerView.smoothScrollToPosition(position ?: 0)
        restoreScrollPosition()
    }

    fun setData(data: List<FilterItem>) {
        // takeIf yields null when updates are disabled, which skips the whole block.
        adapter.takeIf { updatesEnabled }?.run {
            items = data
            notifyDataSetChanged()
            // Reapplies the last saved position, so replacing the items does not jump the row back
            // to the start.
            shiftPositionRecorder?.let { status ->
                layoutManager.scrollToPositionWithOffset(status.position, status.offset)
            }
        }
    }

    /**
     * The adapter's list starts empty, not null, so this returns an empty list before the first
     * setData.
     */
    fun getData(): List<FilterItem>? = adapter.items

    /**
     * Also handed to the adapter, where every selection report in this class is made.
     */
    fun setOnSelectListener(listener: OnSelectListener) {
        onSelectListener = listener
        adapter.setListener(listener)
    }

    private inner class FilterAdapter : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

        /**
         * Holds the caller's list reference, and selectFilterType mutates the FilterItem objects
         * in place, so the caller sees the activeMark changes.
         */
        var items: List<FilterItem> = emptyList()
        private var listener: OnSelectListener? = null
        /**
         * Always true, so every path that selects a chip sets activeMark to true.
         */
        private val selectable = true

        // 选择对应的筛选项并返回其位置
        // 不需要展开子列表时，选择只需要isSelect = selectable
        fun selectFilterType(type: MopFilterType): Int {
            // Tracks three things in one pass. selectedIndex is the last chip that was active when
            // visited, hasSubMenu says whether a dialog opened, and position is the matched chip's
            // index, left at 0 when nothing matches. Example: chips A (active), B and C, where C
            // has no sub-types. A sets selectedIndex to 0 and is cleared, B is cleared, and C is
            // reported, marked active and returned as 2.
            var selectedIndex = -1
            var hasSubMenu = false
            var position = 0
            items.forEachIndexed { index, item ->
                if (item.activeMark) {
                    selectedIndex = index
                }
                if (item.type == type) {
                    // A dialog opens only when the chip has sub-types and either has none chosen
                    // yet or is already the active chip. Otherwise the chip's stored sub-type is
                    // reported directly.
                    if (item.subTypes.isNotEmpty() && (item.subType == MopFilterType.NON || item.activeMark)) {
                        hasSubMenu = true
                        // 当有次级列表时，弹出单选对话框
                        AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert).run {
                            // -1 opens the dialog with nothing pre-checked; otherwise the last
                            // entry equal to the stored sub-type is checked.
                            val checkedItem = if (item.subType == MopFilterType.NON) {
                                -1
                            } else {
                                item.subTypes.indexOfLast { it == item.subType }
                            }
                            // The click lambda runs after the loop has finished, so it reads the
                            // final value of the shared selectedIndex variable, not the value at
                            // dialog creation.
                            setSingleChoiceItems(ArrayUtils.toDisplayNames(item.subTypes), checkedItem) { dialog, which ->
                                if (listener != null) {
                                    // Read before the clearing below, because selectedIndex may be
                                    // this same chip.
                                    val newHandle = item.activeMark
                                    if (selectedIndex > -1) {
                                        // Clears the previously active chip, which the step after
                                        // the loop kept lit while the dialog was open.
                                        items[selectedIndex].activeMark = false
                                    }
                                    item.activeMark = selectable
                                    // which indexes into subTypes; an index outside the list falls
                                    // back to NON.
                                    listener?.onSelectionChanged(
                                        FilterCondition(
                                            type = item.type,
                                            subType = item.subTypes.getOrNull(which) ?: MopFilterType.NON,
                                            subTypes = item.subTypes,
                                        )
                                    )

                                    // For an already active chip with a single sub-type, the flag
                                    // is true again after the listener returns, even if the
                                    // listener reset it.
                                    if (newHandle && item.subTypes.size == 1) {
                                        // 是当前选中项，重新选择需要恢复显示
                                        item.activeMark = true
                                    }
                                }
                                // Dismissed on every pick, even when no listener is set and
                                // nothing else happens.
                                dialog?.dismiss()
                            }
                            create()
                        }.show()
                        // The method returns before the user chooses, so only the scroll target is
                        // known at this point.
                        position = index

                    } else {
                        // Reports the chip's stored sub-type unchanged, which may be NON.
                        listener?.onSelectionChanged(
                            FilterCondition(
                                item.type,
                                item.subType,
                                item.subTypes,
                            )
                        )
                        item.activeMark = selectable
                        position = index
                    }
                } else {
                    // Every non-matching chip is cleared during the loop, including the previously
                    // active one, which the step after the loop may light again.
                    item.activeMark = false
                }

            }
            // 如果弹起了次级列表，恢复原来的选中项，等待回调返回结果
            if (hasSubMenu && selectedIndex > -1) {
                // Example: A is active and C opens a dialog. The loop sets selectedIndex to 0 and
                // clears A, and this line lights A again until a sub-type is picked.
                items[selectedIndex].activeMark = true
            }

            return position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
            return FilterViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun setListener(listener: OnSelectListener) {
            this.listener = listener
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            holder.bind(items[position])
        }

        /**
         * Inflates FilterMenuBinding through BindingViewHolder; binding is nullable there, so each
         * use goes through a safe call.
         */
        inner class FilterViewHolder(parent: ViewGroup) :
                BindingViewHolder<FilterItem, FilterMenuBinding>(parent, FilterMenuBinding::inflate) {

            /**
             * Set to the bound FilterItem each time applyStyle runs.
             */
            var item: FilterItem? = null

            /**
             * One click listener per holder, built around the holder itself and assigned to the
             * binding on each bind.
             */
            private val clickListener: View.OnClickListener = FilterItemClickListener(this)


            override fun bind(t: FilterItem) {
                // Styling runs first and also records the item on the holder.
                applyStyle(t)
                binding?.apply {
                    clickListener = this@FilterViewHolder.clickListener
                    item = t
                    // A type without a key shows empty text instead of failing.
                    tvFilterMenu.text = t.type.key?.let { CmsText.getText(it) }.orEmpty()
                    // Only the active chip shows its sub-type label, so an inactive chip never
                    // shows a chosen sub-type.
                    tvFilterMenuSub.text = if (t.activeMark) {
                        t.subType.key?.let { CmsText.getText(it) }.orEmpty()
                    } else {
                        ""
                    }
                    // 没有值的时候不显示
                    val subMenuContent = tvFilterMenuSub.text
                    tvFilterMenuSub.visibility = if (TextUtils.isEmpty(subMenuContent)) View.GONE else View.VISIBLE
                }
            }

            /**
             * Active chips get the A3 colours with the orange rounded drawable. Inactive chips get
             * the P3 greys with the gray drawable. In both cases ThemeApplier then tints the same
             * background view.
             */
            fun applyStyle(type: FilterItem) {
                item = type
                if (type.activeMark) {
                    binding?.run {
                        ThemeApplier.applyColor(tvFilterMenu, SbkColor.color_A3)
                        ThemeApplier.applyColor(tvFilterMenuSub, SbkColor.color_A3_OP56)
                        clFilterMenu.setBackgroundResource(R.drawable.sbk_round_rect_orange)
                        ThemeApplier.applyBackground(clFilterMenu, null, SbkColor.color_A3, 1)
                        ThemeApplier.applyColor(imgFilterMenu, SbkColor.color_A3)
                    }
                } else {
                    binding?.run {
                        ThemeApplier.applyColor(tvFilterMenu, SbkColor.color_P3_9_OP64)
                        ThemeApplier.applyColor(tvFilterMenuSub, SbkColor.color_P3_5_OP32)
                        clFilterMenu.setBackgroundResource(R.drawable.sbk_round_rect_gray)
                        ThemeApplier.applyBackground(clFilterMenu, null, SbkColor.color_P3_9_OP32, 1)
                        ThemeApplier.applyColor(imgFilterMenu, SbkColor.color_P3_5_OP32)
                    }
                }
            }
        }
    }

    interface OnSelectListener {
        /**
         * Receives the chip type, the chosen or stored sub-type, and the chip's full sub-type
         * list.
         */
        fun onSelectionChanged(condition: FilterCondition)

        fun onFilterTypeSelected(type: MopFilterType)
    }
}
