/*
 * Dispatches many unrelated UI callbacks through one function object. invoke reads the integer
 * kind fixed at construction, casts the argument and the captured target to the types that kind
 * expects, and either handles the event itself or passes it to handleClick, handleItemSelected or
 * handleResult. Each helper branches on kind again, so a kind must be routed to a helper that
 * lists it; any kind a helper does not list falls into that helper's else branch. State lives in
 * the target objects and in CampaignBanner's shared fields, not in the dispatcher, and a kind
 * paired with the wrong target fails with ClassCastException at its first cast.
 */
package app.dispatch3

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.setFragmentResult
import app.auth.verification.VerifyOtpFragmentArgs
import app.bankaccount.form.BankAccountPickerItem
import app.bankaccount.form.MemberBankAccountItem
import app.bankaccount.form.PersonalDetailFormItem
import app.banking.BankingOptionFragment
import app.banking.methods.PaymentMethodItem
import jalvedor.JalveDorDialogFragment
import app.campaign2.CampaignLayoutUpdater
import app.databinding2.CampaignBinding
import app.di.ApiServices
import app.di.ConfigHolder
import app.di.NetworkModule
import app.di.RepositoryModule
import app.di.StorageModule
import app.euro.EuroBannerTopListItem
import app.euro.EuroMatchItem
import app.koin.AppGlobals
import app.lobby.events.BetOptionAdapter
import app.compose.MailCategoryNameGetter
import app.compose.MailCategoryNameGetterAlt
import app.popup.CampaignBanner
import app.matchdetails.adapter.ShowAllFooter
import app.model.ValidationViewModel
import app.payment.PaymentMethodHeaderItem
import app.profile2.FooterItem
import app.profile2.PromoNotificationItem
import app.profile2.SalutationItem
import app.profile2.StatementItem
import mapping.BBEventMapper
import app.sbk.util2.OddsFormatter
import app.util.ApiConstants
import app.sbk.util.SbkUtils
import app.ui.items.CalendarItem
import app.ui.items.MultiItem
import app.ui.selection.SelectableItem
import app.util.Resource
import app.util.UiHelper
import com.n8.sbk.model.appmodel.auth.ResponseMemberBalance
import com.n8.sbk.model.sbkmodel.GeneralBetOption
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup
import com.n8.sbk.model.sbkmodel.bb.BBMatchDetailDataModel
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting
import com.n8.sbk.view.sportbook.general.GeneralOutrightDetailsFragment
import com.v9.app.V9App
import com.v9.app.common.ui.calender.CalenderFragment
import com.v9.app.common.view.V9InputView
import com.v9.app.common.view.PasswordStrengthHandler
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.domain.entity.CalenderModel
import com.v9.app.domain.type.MailCategoryType
import com.v9.app.ui.messages.MailCategoryDialogFragment
import com.v9.app.ui.otp.OtpMethodSpecialInputFragment
import com.selvenia.v9.R
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import app.util.show
import app.util.hide
import app.util.showIf
import app.util.dpToPx
import app.util.showAlert

// One callback class shared by many call sites; [kind] selects the behaviour and [target] is the captured owner.
class SwitchDispatcher(
    val kind: Int,
    val target: Any
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * The suppression covers the casts of item.extra and payload to function types, which cannot
     * be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleClick(view: View) {
        // invoke routes kinds 11, 13, 16, 17, 20–26 and 28 here; 28, and any unlisted kind, lands
        // in the else branch.
        when (kind) {
            // A tap on a calendar cell: blank cells are ignored, and other cells pass their
            // CalenderModel to the optional callback stored in item.extra.
            11 -> {
                val item = target as MultiItem
                if (!(item.data as CalenderModel).isBlank) {
                    // The cast is to a nullable function type, so a missing callback makes the
                    // next call a no-op instead of an error.
                    val extra = item.extra as ((CalenderModel) -> Any?)?
                    extra?.invoke(item.data as CalenderModel)
                }
            }

            // Collapses the campaign banner to its short layout and starts a looping nudge
            // animation on it.
            13 -> {
                CampaignBanner.tracker?.applyLayoutWidth(false)
                val binding = target as CampaignBinding
                val shortLayout = binding.clCampaignShort
                shortLayout.show()
                // Alpha is set to 0 before the animation so the short layout fades in from fully
                // transparent to opaque.
                shortLayout.alpha = 0.0f
                shortLayout.animate().alpha(1.0f).start()
                val longLayout = binding.clCampaignLong
                longLayout.hide()
                // Read after hide(), so this records the long layout's visibility as it is once
                // hiding has been applied.
                CampaignBanner.initialState = longLayout.visibility == View.VISIBLE
                CampaignBanner.callback?.invoke(
                    CampaignBanner.visible,
                    CampaignBanner.initialState,
                    true
                )
                // The animator is kept in a shared field and created only once; later taps reuse
                // the running one rather than stacking new animators on the same view.
                if (CampaignBanner.slideAnimator == null) {
                    // Moves the short layout between 0 and 10 pixels down over one second,
                    // reversing each time and repeating forever.
                    val animator = ObjectAnimator.ofFloat(shortLayout, "translationY", 0.0f, 10.0f)
                    animator.duration = 1000L
                    animator.repeatMode = ValueAnimator.REVERSE
                    animator.repeatCount = ValueAnimator.INFINITE
                    CampaignBanner.slideAnimator = animator
                    animator.start()
                }
            }

            // The detail callback runs first, then the icon flag flips and notifyChanged makes the
            // list rebind the header with the new icon.
            16 -> {
                val item = target as PaymentMethodHeaderItem
                item.onDetailClick.invoke()
                item.usePurpleIcon = !item.usePurpleIcon
                item.notifyChanged()
            }

            17 -> {
                val item = target as PaymentMethodItem
                // A null listener makes the tap a no-op.
                item.listener?.invoke(item.paymentMethod)
            }

            // The payload must be a no-argument function; anything else throws ClassCastException.
            20 -> ((target as EuroMatchItem).payload as Function0<*>).invoke()

            21 -> (target as EuroBannerTopListItem).bannerSource.invoke()

            // The listener receives the opposite of expanded, read after updateViews has run.
            22, 24 -> {
                val footer = target as ShowAllFooter
                footer.updateViews()
                footer.listener?.invoke(!footer.expanded)
            }

            23 -> (target as FooterItem).onLogoutClick.invoke()

            // The remove callback runs only when the item has a detail; without one the tap does
            // nothing.
            25 -> {
                val item = target as PromoNotificationItem
                val detail = item.detail
                if (detail != null) {
                    item.onRemoveClick?.invoke(detail)
                }
            }

            26 -> (target as StatementItem).onCashOutClick?.invoke()

            else -> {
                // Opens the OTP verification screen, passing the current journey on in the
                // argument map under "journey".
                val fragment = target as OtpMethodSpecialInputFragment
                val journey = fragment.args.journey
                fragment.navigateTo(
                    R.id.verifyOTPFragment,
                    VerifyOtpFragmentArgs(hashMapOf("journey" to journey)).toBundle()
                )
            }
        }
    }

    /**
     * invoke routes kinds 18 and 19 here; 19 reaches the else branch.
     */
    fun handleItemSelected(item: SelectableItem) {
        when (kind) {
            18 -> {
                // Selections that are not SalutationItem are ignored.
                val salutation = item as? SalutationItem
                if (salutation != null) {
                    val form = target as PersonalDetailFormItem
                    // The edit flag is set before the callback so the form already counts the name
                    // as edited when the salutation change is handled.
                    form.isFullNameEdited = true
                    form.onSalutationSelected.invoke(salutation.salutationType)
                }
            }

            else -> {
                // Selections that are not MemberBankAccountItem are ignored.
                val account = item as? MemberBankAccountItem
                if (account != null) {
                    (target as BankAccountPickerItem).setSelectedBankAccount(account.bankAccount)
                }
            }
        }
    }

    /**
     * The suppression covers the cast of the mapped bet option groups to
     * List<GeneralBetOptionGroup>.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleResult(it: Resource) {
        // Kind 3 updates the balance dialog; every other kind, which from invoke means kind 6,
        // loads outright bet groups.
        when (kind) {
            3 -> {
                // Status is shifted down by one: 1 becomes 0 and takes the data path, 2 becomes 1
                // and shows the message as a toast, 3 becomes 2 and does nothing, and any other
                // value matches no branch.
                val status = it.status - 1
                if (status == 0) {
                    val self = target as JalveDorDialogFragment
                    self.binding.progressBar.hide()
                    val data = it.data
                    if (data != null) {
                        val rs = data as ResponseMemberBalance
                        // The payout amount is only taken from the response when the code matches.
                        // The text shown comes from ApiConstants.oddsMargin, not from the response.
                        if (rs.code == "GNR00001") {
                            self.payoutAmount = rs.body.balance
                            self.binding.tvJalvedorBalance.text = OddsFormatter.formatAmount(ApiConstants.oddsMargin)
                        }
                        self.binding.progressBar.hide()
                    }
                    // The window flag is cleared on every success, with or without data, even when
                    // the code does not match.
                    self.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                } else if (status == 1) {
                    // On failure the spinner is hidden and touch input is restored before the
                    // message is shown, so the dialog does not stay blocked.
                    val self = target as JalveDorDialogFragment
                    self.binding.progressBar.hide()
                    self.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    // message is converted with toString(), so a null message is shown as the text
                    // "null".
                    UiHelper.showToast(it.message.toString(), 3)
                } else if (status == 2) {
                    Unit
                }
            }

            else -> {
                // Same status shift as kind 3: 0 maps data, 1 shows a toast, 2 is ignored.
                val status = it.status - 1
                if (status == 0) {
                    // Nothing changes when the response or its data is null.
                    val response = it.data as BBResponse<*>?
                    if (response?.data != null) {
                        val self = target as GeneralOutrightDetailsFragment
                        // The mapped groups are stored on the outright before setupRecyclerView
                        // receives the same list.
                        self.outright.betSelectionGroup =
                            BBEventMapper.toBetOptionGroups((response.data as BBMatchDetailDataModel).mg) as List<GeneralBetOptionGroup>
                        self.setupRecyclerView(self.outright.betSelectionGroup)
                    }
                } else if (status == 1) {
                    UiHelper.showToast(it.message.toString(), 3)
                } else if (status == 2) {
                    Unit
                }
            }
        }
    }

    /**
     * Routes each kind to its handler. Kind 7 returns a Boolean, kind 8 returns a Handler, and
     * every other kind returns Unit.
     */
    override fun invoke(p0: Any?): Any {
        // Only kinds 7 and 8 return early; every other path ends at the final return Unit.
        when (kind) {
            // handleResult runs only when ResourceEvents.take returns a non-null Resource for the
            // argument.
            3, 6 -> app.lobby.events.ResourceEvents.take(p0)?.let { handleResult(it) }
            7 -> {
                val setting = p0 as JalveDorSetting
                val self = target as JalveDorSetting
                // Returns true only when both refId and seriesValue match. For example, same refId
                // but seriesValue 2 against 3 gives false.
                return !(setting.refId != self.refId || setting.seriesValue != self.seriesValue)
            }

            8 -> {
                // One Handler per market/selection pair
                val betOption = p0 as GeneralBetOption
                // For marketId 12 and selectionId 5 the key is "12-5", so every option with that
                // pair shares one Handler.
                val key = "${betOption.marketId}-${betOption.selectionId}"
                val cache = (target as BetOptionAdapter).itemCache
                // A cached Handler is reused; otherwise a new one bound to the main looper is
                // created, stored under the key and returned.
                val handler = cache[key] ?: Handler(Looper.getMainLooper())
                cache[key] = handler
                return handler
            }

            // Configures the Koin application: the app is registered as the Android context, then
            // the six modules are loaded in one list.
            9 -> {
                val koinApplication = p0 as KoinApplication
                koinApplication.androidContext(target as V9App)
                koinApplication.modules(
                    listOf(
                        RepositoryModule.module,
                        ApiServices.koinConfig,
                        NetworkModule.module,
                        StorageModule.INSTANCE,
                        ConfigHolder.CONFIG,
                        AppGlobals.sessionFlags
                    )
                )
            }

            // The argument must be a View, though handleClick reads its data from target rather
            // than from the view.
            11, 13, 16, 17, 20, 21, 22, 23, 24, 25, 26, 28 -> handleClick(p0 as View)

            12 -> {
                val model = p0 as CalenderModel
                val self = target as CalendarItem
                // Tapping an inactive day only shows alerts: the 30-day limit alert when
                // rangeOffset is non-zero, and the above-21 alert when useNowLimit is set. Both
                // can appear for one tap, and the selection is not changed.
                if (!model.isActive) {
                    val offset = self.rangeOffset
                    val fragment = self.fragment
                    if (offset < 0 || offset > 0) {
                        val rootView = fragment.view?.rootView
                        val activity = fragment.requireActivity()
                        val message = fragment.context?.getString(R.string.alert_limit_30) ?: ""
                        showAlert(rootView, activity, message)
                    }
                    if (self.useNowLimit) {
                        val rootView = fragment.view?.rootView
                        val activity = fragment.requireActivity()
                        val message = fragment.context?.getString(R.string.alert_above_21_years_old) ?: ""
                        showAlert(rootView, activity, message)
                    }
                } else {
                    // The label lets a completed multi-day range return early, skipping the
                    // single-day selection at the end of the block.
                    run selection@{
                        if (self.singleDate) {
                            // Single selection: toggle the tapped day
                            val selected = self.events.firstOrNull {
                                // A match needs both the same id and the same ISO time, so the
                                // same id on another date does not count.
                                it._id == model._id && it.ISODateTime == model.ISODateTime
                            }
                            // map is used only for its side effects on each day; the list it
                            // returns is discarded.
                            self.days.map { day ->
                                if (model._id == day._id && model.ISODateTime == day.ISODateTime) {
                                    // Tapping the day that is already the selected event deselects
                                    // it; any other tap selects it. All other days are cleared.
                                    val isSelected = !(selected != null && selected == model)
                                    day.isSelected = isSelected
                                    day._bg = if (isSelected) R.drawable.bg_rounded_calender_select else 0
                                    self.events.clear()
                                    if (isSelected) {
                                        self.events.add(day)
                                    }
                                } else {
                                    day.isSelected = false
                                    day._bg = 0
                                }
                                Unit
                            }
                            // date follows the last tapped day even when that tap deselected it.
                            self.date = model.ISODateTime
                        } else {
                            // Range selection: the third tap starts over
                            if (++self.rangeMode == 3) {
                                self.events.clear()
                                self.date = ""
                                self.endDate = ""
                                self.rangeMode = 0
                            }
                            if (self.date.isEmpty()) {
                                self.date = model.ISODateTime
                            } else {
                                // Tapping the current end day again also moves the start there,
                                // collapsing the range to that day.
                                if (self.endDate == model.ISODateTime) {
                                    self.date = model.ISODateTime
                                }
                                self.endDate = model.ISODateTime
                            }
                            // On the first tap of a range, start and end are both set to the
                            // tapped day.
                            if (self.date.isNotEmpty() && self.endDate.isEmpty()) {
                                self.date = model.ISODateTime
                                self.endDate = model.ISODateTime
                            } else {
                                // A date that fails to parse counts as time 0, so it sorts before
                                // any parsed date.
                                val startTime = SbkUtils.parseDate(self.date, false, 3)?.time ?: 0L
                                val endTime = SbkUtils.parseDate(self.endDate, false, 3)?.time ?: 0L
                                // Example: tap the 5th, then the 8th. The second tap sets endDate
                                // to the 8th, and the loop adds four selected entries, the 5th to
                                // the 8th inclusive.
                                if (startTime < endTime) {
                                    val startValue = SbkUtils.parseDate(self.date, false, 3)
                                    val endValue = SbkUtils.parseDate(self.endDate, false, 3)
                                    // rangeMode is forced to 2, so the next tap increments it to 3
                                    // and starts a new range.
                                    self.rangeMode = 2
                                    self.events.clear()
                                    val calendar = Calendar.getInstance()
                                    if (startValue != null) {
                                        calendar.time = startValue
                                    }
                                    while (calendar.time.compareTo(endValue) <= 0) {
                                        val isoDate = SbkUtils.formatIsoDate(calendar.time)
                                        self.events.add(
                                            CalenderModel(
                                                calendar.get(Calendar.DAY_OF_MONTH),
                                                calendar.get(Calendar.DAY_OF_MONTH).toString(),
                                                0,
                                                R.drawable.bg_rounded_calender_select,
                                                R.color.white,
                                                isoDate,
                                                isSelected = true,
                                                isToday = !self.useNowLimit &&
                                                    calendar.get(Calendar.DAY_OF_MONTH) == self.today &&
                                                    self.calendar.get(Calendar.MONTH) == self.month &&
                                                    self.calendar.get(Calendar.YEAR) == Calendar.getInstance().apply { timeInMillis = self.nowMillis }.get(Calendar.YEAR),
                                                isActive = true
                                            )
                                        )
                                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                                    }
                                    return@selection
                                }
                                // Tapping a day before the start restarts the range from that day,
                                // with rangeMode 1 as after a first tap. Equal times change
                                // neither date nor rangeMode.
                                if (startTime > endTime) {
                                    self.date = model.ISODateTime
                                    self.endDate = model.ISODateTime
                                    self.rangeMode = 1
                                }
                            }
                            // Reached when no multi-day range was built; the tapped day becomes
                            // the only highlighted event.
                            self.events.clear()
                            self.events.add(model)
                            model.isSelected = true
                            model._bg = R.drawable.bg_rounded_calender_select
                        }
                    }
                    // The fragment is updated only while its binding exists.
                    val calenderFragment = self.fragmentRef
                    if (calenderFragment != null) {
                        val start = self.date
                        val end = self.endDate
                        if (calenderFragment.binding != null) {
                            val isRange = calenderFragment.isRangeMode
                            if (isRange) {
                                // The fragment keeps its own tap counter alongside rangeMode, with
                                // the same reset on the third tap.
                                if (++calenderFragment.selectionCount == 3) {
                                    calenderFragment.startDate = ""
                                    calenderFragment.endDate = ""
                                    calenderFragment.selectionCount = 0
                                }
                                if (calenderFragment.startDate.isEmpty()) {
                                    calenderFragment.startDate = model.ISODateTime
                                } else {
                                    if (calenderFragment.endDate == model.ISODateTime) {
                                        calenderFragment.startDate = model.ISODateTime
                                    }
                                    calenderFragment.endDate = model.ISODateTime
                                }
                                val startTime = SbkUtils.parseDate(calenderFragment.startDate, false, 3)?.time ?: 0L
                                val endTime = SbkUtils.parseDate(calenderFragment.endDate, false, 3)?.time ?: 0L
                                // Unlike the item logic above, equal times also reset the
                                // fragment's range to the tapped day with a count of 1.
                                if (startTime >= endTime) {
                                    calenderFragment.startDate = model.ISODateTime
                                    calenderFragment.endDate = model.ISODateTime
                                    calenderFragment.selectionCount = 1
                                } else {
                                    calenderFragment.selectionCount = 2
                                }
                                println("range date check : start: ${calenderFragment.startDate} , end: ${calenderFragment.endDate}")
                            } else {
                                // In single mode the fragment's start and end both take the item's
                                // date.
                                calenderFragment.startDate = start
                                calenderFragment.endDate = start
                            }
                            // The UI is given the item's dates captured before this block, with
                            // the end passed only in range mode.
                            calenderFragment.updateCalendarUI(start, if (isRange) end else "")
                        }
                    }
                    // Runs whether or not the binding check passed, publishing the current events
                    // list through the view model's statusData.
                    val listFragment = self.fragmentRef
                    if (listFragment != null) {
                        (listFragment.viewModel as ValidationViewModel).statusData.value = self.events
                    }
                }
            }

            18, 19 -> handleItemSelected(p0 as SelectableItem)

            // Returns the chosen mail category's ordinal to the requesting fragment, then closes
            // the dialog.
            27 -> {
                val category = p0 as MailCategoryType
                val fragment = target as MailCategoryDialogFragment
                val requestKey = MailCategoryNameGetter.INSTANCE.toString()
                val result = arrayOf(MailCategoryNameGetterAlt.INSTANCE.toString() to category.ordinal)
                // The result is set before navigateUp so it is already delivered under the request
                // key when the dialog leaves the back stack.
                fragment.setFragmentResult(requestKey, androidx.core.os.bundleOf(*result))
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
        return Unit
    }
}
