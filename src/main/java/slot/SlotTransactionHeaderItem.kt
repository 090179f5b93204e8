package slot

import android.widget.TextView
import app.databinding2.SimpleLayoutBinding
import app.sbk.util.formatDateString
import com.selvenia.v9.R
import com.v9.app.domain.type.WagerStatementStatusType
import com.xwray.groupie.databinding.BindableItem

/**
 * Header of one slot statement day: the provider's product name, the day, the number of stakes
 * and the day's status (blank while it has none).
 */
class SlotTransactionHeaderItem(
    val productName: String,
    val date: String,
    val stakeCount: Int,
    val status: WagerStatementStatusType?,
) : BindableItem<SimpleLayoutBinding>() {

    override fun getLayout(): Int = R.layout.item_sd_slot_header

    override fun bind(viewBinding: SimpleLayoutBinding, position: Int) {
        val root = viewBinding.root
        root.findViewById<TextView>(R.id.tvProductName).text = productName
        root.findViewById<TextView>(R.id.tvDateTime).text = date.formatDateString()
        root.findViewById<TextView>(R.id.tvStakeCount).text = stakeCount.toString()
        root.findViewById<TextView>(R.id.tvWinLoss).text = status?.let { root.context.getString(it.titleRes) }.orEmpty()
    }
}
