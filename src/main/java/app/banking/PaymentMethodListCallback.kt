package app.banking

import app.banking.methods.PaymentMethodItem
import app.home.item.SystemAnnouncementItem
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.domain.entity.SystemAnnouncement
import com.xwray.groupie.Group
import kotlin.jvm.internal.Lambda

/**
 * The payment method screen's observers, by kind: 0 the member, 3 the method list's result, 4 the
 * announcement fetch's result, 5 the announcement itself. As on the deposit form (BankFormCallback
 * 8/9), the fetch result goes through handleApiResult and the announcement is bound into a banner
 * at the top of the list (walletSection, the first section); the methods fill the grid section.
 */
class PaymentMethodListCallback(
    private val fragment: PaymentMethodSelectionFragment<*>,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // The member's own use on this screen is lost: not in the tree.
            0 -> Unit
            3 -> fragment.handleApiResult(p1 as ApiResult<*>, isShowDialog = true, onSuccess = { showMethods(it) })
            4 -> fragment.handleApiResult(p1 as ApiResult<*>)
            else -> showAnnouncement(p1 as SystemAnnouncement?)
        }
    }

    private fun showMethods(data: Any?) {
        val methods = (data as? List<*>)?.filterIsInstance<PaymentMethod>() ?: return
        fragment.methodSection.update(methods.map { PaymentMethodItem(it, null) as Group })
    }

    private fun showAnnouncement(announcement: SystemAnnouncement?) {
        val banner = fragment.walletSection.getGroupCount().takeIf { it > 0 }
            ?.let { fragment.walletSection.getGroup(0) as? SystemAnnouncementItem }
        if (banner != null) {
            banner.bindAnnouncement(announcement)
        } else {
            fragment.walletSection.update(listOf(SystemAnnouncementItem(announcement)))
        }
    }
}
