package vip

import android.view.View
import android.widget.TextView
import app.common.base.DataBindingItem
import app.databinding2.BonusInfoBinding
import com.selvenia.v9.R
import com.v9.app.domain.entity.VipBonusType

/**
 * One bonus kind's values (item_vip_bonus_values): maximum bonus, free spins and turnover; a value the
 * kind does not have (null, or the negative cap of the daily rebate) hides its row.
 */
class VipBonusItem(private val bonus: VipBonusType) : DataBindingItem<BonusInfoBinding>() {

    override fun getLayout(): Int = R.layout.item_vip_bonus_values

    override fun bind(viewBinding: BonusInfoBinding, position: Int) {
        val root = viewBinding.root
        show(root, R.id.clMaximumBonus, R.id.tvMaximunmBonusValue, bonus.maxBonusAmount)
        show(root, R.id.clFreeSpin, R.id.tvFreeSpinValue, bonus.freeSpin)
        show(root, R.id.clTurnOver, R.id.tvTurnoverValue, bonus.turnOverRate)
    }

    private fun show(root: View, rowId: Int, valueId: Int, value: Int?) {
        val shown = value != null && value >= 0
        root.findViewById<View>(rowId)?.visibility = if (shown) View.VISIBLE else View.GONE
        if (shown) root.findViewById<TextView>(valueId)?.text = value.toString()
    }
}
