package vip

import app.common.base.DataBindingItem
import app.databinding2.ProfileVipBackgroundBinding
import com.selvenia.v9.R
import com.v9.app.domain.entity.VipLevel
import formatting.formatAmount

/** One VIP level row (item_vip_level): its name and the stake it needs; the member's level is marked selected. */
class VipLevelItem(
    private val level: VipLevel,
    private val current: Boolean,
) : DataBindingItem<ProfileVipBackgroundBinding>() {

    override fun getLayout(): Int = R.layout.item_vip_level

    override fun bind(viewBinding: ProfileVipBackgroundBinding, position: Int) {
        viewBinding.root.isSelected = current
        viewBinding.profileVip.titleText.text = level.vipLevelName
        viewBinding.profileVip.messageText.text = "${formatAmount(level.requiredStakeAmount)} ${level.currencyCode}"
    }
}
