/*
 * Shows a row of bet-type labels, one per integer code, with one of them marked selected. Sport
 * category 1 takes each label from BetTypeFilter, and any other category takes it from EnumHelper.
 * A tap stores the new index and rebinds the whole list. Binding the selected item then calls the
 * SelectionCallback with its code and position, so the callback fires each time that item is
 * bound.
 */
package app.velderio.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.EnumHelper
import app.util.BetTypeFilter
import com.selvenia.v9.R

class BetTypeAdapter2(
    private val betTypes: List<Int>,
    private var selectedIndex: Int,
    private val sportCategory: Int,
    private val selectedBetType: SelectionCallback
) : RecyclerView.Adapter<BetTypeViewHolder2>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BetTypeViewHolder2 {
        // The view is inflated without a parent and then given explicit RecyclerView params: its
        // width wraps the label and its height fills the row.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.n8sbk_item_sbklobby_bettype, null).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
        }
        // The holder keeps this adapter, so the bind code reads and changes the selection through
        // holder.adapter.
        return BetTypeViewHolder2(this, view)
    }

    /**
     * Besides the label, binding sets the item margins: a 3-unit gap goes only between neighbours.
     * With three items the left/right margins are 0/3, 3/3 and 3/0.
     */
    override fun onBindViewHolder(holder: BetTypeViewHolder2, position: Int) {
        val betTypeValue = betTypes[position]

        with(holder.betTypeName) {
            val betTypeStr =
                when (holder.adapter.sportCategory) {
                    // The code is matched against BetTypeFilter ids here; on the other branch it
                    // is matched against EnumHelper's mapped codes, and that entry's string
                    // resource is used.
                    1 -> BetTypeFilter.values().firstOrNull { it.id == betTypeValue }?.nameResId
                    else -> EnumHelper._values().firstOrNull { EnumHelper.getMappedCode(it) == betTypeValue }?.let { EnumHelper.getStringResId(it) }
                } as Int
            text = context.getString(betTypeStr)
            isSelected = position == holder.adapter.selectedIndex
            setOnClickListener {
                holder.adapter.selectedIndex = position
                // Every item is rebound, so the old item loses its selected state and the new one
                // gains it and fires the callback.
                holder.adapter.notifyDataSetChanged()
            }

            // The selected bet type is reported whenever its item is bound.
            if (position == holder.adapter.selectedIndex) {
                holder.adapter.selectedBetType.onSelectionChanged(holder.adapter.betTypes[position], position)

            }
        }
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(
            if (position == 0) 0 else 3,
            0,
            if (position != itemCount - 1) 3 else 0,
            0
        )
    }

    override fun getItemCount() = betTypes.size
}
