/*
 * Shows a row of bet-type labels in a RecyclerView, one per entry of betTypes, with
 * selectedPosition marking the highlighted one. Binding a row picks its label from the current
 * product tab and soccerMarketCount. When the bound row is the selected one, it pushes that bet
 * type's id to the lobby through bridge, cast to SportBookLobbyFragment. Clicks go to
 * DispatchClickListener with the adapter, position and bet type.
 */
package app.velderio.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.net.CommonUtils2
import app.util.AppConfig
import app.util.BetTypeOption
import app.util.ProductCategory
import com.n8.sbk.view.sportbook.SportBookLobbyFragment
import com.selvenia.v9.R

class BetTypeAdapter(val bridge: JalveDorCallbacks) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the highlighted row. onBindViewHolder pulls it back to the bound position when it
     * points past the last item, e.g. 5 with only 3 items.
     */
    var selectedPosition = 0
    var soccerMarketCount = 0
    var betTypes = listOf<BetTypeOption>()

    override fun getItemId(i: Int): Long {
        return (betTypes[i]).id.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as BetTypeViewHolder
        val betType = betTypes[i]
        val bindingAdapterPosition = viewHolder.bindingAdapterPosition
        val adapter: BetTypeAdapter = viewHolder.adapter
        if (adapter.selectedPosition > adapter.itemCount - 1) {
            adapter.selectedPosition = bindingAdapterPosition
        }
        val currentTab: ProductCategory? = AppConfig.currentTab
        val imCategory = ProductCategory.IM
        val textView: TextView = viewHolder.betTypeNameText
        // Under the IM tab the WINNER option is relabelled. It becomes the 1x2 string when
        // soccerMarketCount is exactly 1, and otherwise takes MONEYLINE's name. Every other case
        // uses the option's own name.
        viewHolder.betTypeNameText.text = textView.context.getString(if (currentTab == imCategory) {
            if (betType == BetTypeOption.WINNER) {
                if (adapter.soccerMarketCount == 1) {
                    R.string.n8sbk_sport_1x2
                } else {
                    BetTypeOption.MONEYLINE.nameResId
                }
            } else {
                betType.nameResId
            }
        } else {
            betType.nameResId
        })
        // Binding the selected row also applies its filter id on the fragment, so each rebind of
        // that row calls applyFilterIndex again.
        textView.isSelected = bindingAdapterPosition == adapter.selectedPosition
        if (textView.isSelected) {
            (adapter.bridge as SportBookLobbyFragment).applyFilterIndex(betType.id)
        }
        textView.setOnClickListener(DispatchClickListener(adapter, bindingAdapterPosition, betType, 1))
        // The outer edge of the first and last rows gets no margin and inner sides get 3 px, so a
        // single item has 0 on both sides.
        val layoutParams = viewHolder.itemView.layoutParams

        (layoutParams as RecyclerView.LayoutParams).setMargins(if (i == 0) 0 else 3, 0, if (i == itemCount - 1) 0 else 3, 0)
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate = CommonUtils2.inflateView(group, "parent", R.layout.n8sbk_item_sbklobby_bettype, null)
        inflate.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BetTypeViewHolder(this, inflate)
    }

    override fun getItemCount(): Int {
        return betTypes.size
    }
}
