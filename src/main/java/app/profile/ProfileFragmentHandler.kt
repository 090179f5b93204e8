/*
 * Routes the profile screen's callbacks through one function object whose kind integer picks the
 * action: invoke casts the untyped argument and either acts at once or forwards to one of five
 * helpers that switch on the same kind. Several kinds create further handlers with other kinds, so
 * one result feeds the next; for example, kind 9 passes its result to handleApiResult with a kind
 * 8 handler for success. Actions reach the fragment's holders, adapter and view model, and launch
 * continuation objects in viewModelScope. Each kind must be paired with the argument type its
 * branch casts to.
 */
package app.profile

import android.view.View
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui.lambda.LambdaDispatcher
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.member.GetWithdrawalBalanceResponse
import com.v9.app.data.services.model.response.member.SendAMessageResponse
import com.v9.app.data.services.model.response.message.GetUnreadInboxCountResponse
import com.v9.app.data.services.model.response.referafriend.ReferAFriendRewardsResponse
import com.v9.app.data.services.model.response.statement.GetBetJalroToResponse
import com.v9.app.domain.entity.Member
import com.v9.app.domain.entity.PromoNotificationDetail
import com.v9.app.domain.entity.Promotion
import com.v9.app.domain.type.SocialMediaPageType
import com.v9.app.domain.type.StaticContentType
import com.v9.app.ui.memberprofile.ProfileFragment
import com.selvenia.v9.R
import app.databinding2.FormBaseBinding
import app.terms.TermsAndConditionsDialog
import app.profile2.PromoNotificationItem
import app.profile2.VipProfileItem
import app.profile2.ReferAFriendItem
import app.profile2.ReferAFriendPreLoginItem
import kotlinx.coroutines.launch
import com.xwray.groupie.Group
import app.matchdetails.adapter.DetailsBindingItem
import app.matchdetails.adapter.ShowAllFooter
import app.promotion.detail.PromotionDetailFragmentArgs
import app.popup.ContactLinks
import staticweb.StaticWebViewArgs
import app.util.showAlertDialog
import app.util.showAlert

/**
 * Callback shared by [ProfileFragment]; [kind] selects which action runs.
 */
class ProfileFragmentHandler(val fragment: ProfileFragment, val kind: Int) : (Any?) -> Unit {

    /**
     * Each branch casts p1 to the type its kind expects; a different type throws
     * ClassCastException, and so does null wherever the target type is non-null, as for kinds 0,
     * 1, 3, 23 and 24.
     */
    override fun invoke(p1: Any?) {
        val b = fragment
        when (kind) {
            0 -> {
                val type = p1 as StaticContentType
                // Contact us has its own destination; every other static content type opens the
                // shared web view, with the type passed under the staticContentType key.
                if (type == StaticContentType.CONTACT_US) {
                    b.navigateTo(R.id.contactUsFragment)
                } else {
                    val map = HashMap<String, Any>()
                    map["staticContentType"] = type
                    b.navigateTo(R.id.staticWebViewFragment, StaticWebViewArgs(map).toBundle())
                }
            }
            1 -> {
                val type = p1 as SocialMediaPageType
                val fragmentActivity = b.requireActivity()
                // The detected language selects the per-language resources used below for the page
                // URLs and the support email address.
                val you = b.viewModel.getLanguageUseCase.detectLanguage()
                when (type) {
                    SocialMediaPageType.FACEBOOK -> { ContactLinks.openFacebook(fragmentActivity, you) }
                    SocialMediaPageType.INSTAGRAM -> {
                        val string = fragmentActivity.resources.getString(you.instagramPageRes)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(string))
                        // Setting the package aims the link at that one app; if no activity
                        // matches, startActivity throws ActivityNotFoundException and the catch
                        // retries with the same URL and no package, so any handler for the link
                        // can open it.
                        intent.setPackage("com.instagram.android")
                        try {
                            fragmentActivity.startActivity(intent)
                        } catch (e2: ActivityNotFoundException) {
                            fragmentActivity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(string))
                            )
                        }
                    }
                    SocialMediaPageType.YOUTUBE -> {
                        val string = fragmentActivity.resources.getString(you.youtubePageRes)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(string))
                        // Same app-first, then generic fallback as the Instagram branch, using the
                        // language's YouTube page resource.
                        intent.setPackage("com.google.android.youtube")
                        try {
                            fragmentActivity.startActivity(intent)
                        } catch (e2: ActivityNotFoundException) {
                            fragmentActivity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(string))
                            )
                        }
                    }
                    SocialMediaPageType.BLOG -> { ContactLinks.openBlog(fragmentActivity, you) }
                    SocialMediaPageType.LIVECHAT -> { b.navigationToRightPage("profile_social_media") }
                    SocialMediaPageType.EMAIL -> { ContactLinks.sendEmail(fragmentActivity, fragmentActivity.getString(you.supportEmailRes)) }
                    else -> {}
                }
            }
            // the login flag (memberLiveData): signed in, the member's full list is shown
            2 -> { onLoadingStateChanged(p1 as Boolean?) }
            // Kinds 3, 5 and 6 all reach onMessageAction, which branches again: 3 sends the string
            // as a message, 5 opens the cancel-withdrawal confirmation and 6 shows it as terms
            // text.
            3 -> { onMessageAction(p1 as String) }
            // Kinds 4 and 15 share onPromotionClicked: kind 4 needs a non-null promotion and loads
            // it, while kind 15 opens its detail screen.
            4 -> { onPromotionClicked(p1 as Promotion?) }
            5 -> { onMessageAction(p1 as String) }
            6 -> { onMessageAction(p1 as String) }
            7 -> {
                val response = p1 as SendAMessageResponse?
                if (response != null) {
                    // Only a true result clears the input field, hides the keyboard and shows the
                    // success alert; a false result or a null response changes nothing on screen.
                    if (response.result) {
                        val na2 = b.sectionCallbacks.binding as FormBaseBinding?
                        na2?.inputField?.setText("")
                        b.hideKeyboard()
                        showAlert(
                            b.requireView(), b.requireActivity(),
                            b.resources.getString(R.string.successful_alert),
                            b.resources.getString(R.string.alert_success_sent_message)
                        )
                    }
                    response.result
                }
            }
            8 -> {
                // A null response leaves the displayed unread count as it was.
                val response = p1 as GetUnreadInboxCountResponse?
                if (response != null) { b.launcherHolder.bindCount(response.umcTotal) }
            }
            // Kinds 9, 12, 13, 16, 17, 20 and 22 all go through onApiResult, which picks the
            // success handler for each.
            9 -> { onApiResult(p1 as ApiResult<*>) }
            10 -> { onLoadingStateChanged(p1 as Boolean?) }
            11 -> { onLoadingStateChanged(p1 as Boolean?) }
            12 -> { onApiResult(p1 as ApiResult<*>) }
            13 -> { onApiResult(p1 as ApiResult<*>) }
            14 -> { onLoadingStateChanged(p1 as Boolean?) }
            15 -> { onPromotionClicked(p1 as Promotion?) }
            16 -> { onApiResult(p1 as ApiResult<*>) }
            17 -> { onApiResult(p1 as ApiResult<*>) }
            18 -> { onPromoListChanged(p1 as List<PromoNotificationDetail>?) }
            19 -> { onLoadingStateChanged(p1 as Boolean?) }
            20 -> { onApiResult(p1 as ApiResult<*>) }
            21 -> {
                // Both refer items receive the rewards and are redrawn; the signed-in item is cast
                // as non-null, so tutorialHolder must hold a ReferAFriendItem, while the pre-login
                // item may be absent.
                val response = p1 as ReferAFriendRewardsResponse?
                if (response != null) {
                    (b.tutorialHolder.value as ReferAFriendItem).rewardsResponse = response
                    (b.tutorialHolder.value as ReferAFriendItem).notifyChanged()
                    (b.biometricHolder.value as ReferAFriendPreLoginItem?)?.rewardsResponse = response
                    (b.biometricHolder.value as ReferAFriendPreLoginItem?)?.notifyChanged()
                }
            }
            22 -> { onApiResult(p1 as ApiResult<*>) }
            23 -> {
                val detail = p1 as PromoNotificationDetail
                val viewModel = b.viewModel
                // The single promo ID is wrapped in a one-element list so the same continuation
                // that marks a whole list read (kind 25) serves here.
                val list = listOf(detail.promoId.toString())
                viewModel.viewModelScope.launch(block = MarkPromosReadContinuation(viewModel, list))
            }
            24 -> {
                // The flag is stored before the reload so the rebuild in onPromoListChanged's last
                // branch reads it and shows the full list instead of only the first spanCount
                // items.
                b.pendingRefresh = p1 as Boolean
                val viewModel = b.viewModel
                viewModel.viewModelScope.launch { viewModel.loadProfilePromotionNotification() }
            }
            25 -> { onPromoListChanged(p1 as List<PromoNotificationDetail>?) }
            26 -> { onPromoListChanged(p1 as List<PromoNotificationDetail>?) }
            27 -> {
                val response = p1 as GetWithdrawalBalanceResponse?
                if (response != null) { b.dialogHolder.bindBalance(response) }
            }
            else -> {
                // Every kind not matched above, including any value past 27, lands here and
                // expects a statement response.
                val response = p1 as GetBetJalroToResponse?
                if (response != null) { b.statementHolder.setUnsettledCount(response.unsettleWagerCount) }
            }
        }
    }

     /**
      * Passes the result to the fragment's handleApiResult and, per kind, picks the handler that
      * receives the success value and whether errors are shown: 9 goes to 8 (unread count), 12 to
      * 11 (activity recreate), 16 to 15 (promotion detail, errors shown), 17 to 7 (sent message),
      * 20 to 19 (user data refresh, errors shown). Kind 13 passes no success handler, and 22 and
      * any other kind go to 21.
      */
     fun onApiResult(result: ApiResult<*>) {
         val b = fragment
         when (kind) {
             9 -> b.handleApiResult(result, onSuccess = ProfileFragmentHandler(b, 8))
             12 -> b.handleApiResult(result, onSuccess = ProfileFragmentHandler(b, 11))
             13 -> b.handleApiResult(result)
             16 -> b.handleApiResult(result, showError = true, onSuccess = ProfileFragmentHandler(b, 15))
             17 -> b.handleApiResult(result, onSuccess = ProfileFragmentHandler(b, 7))
             20 -> b.handleApiResult(result, showError = true, onSuccess = ProfileFragmentHandler(b, 19))
             else -> b.handleApiResult(result, onSuccess = ProfileFragmentHandler(b, 21))
         }
     }

     /**
      * The flag means something different per kind: kind 2 treats true as signed in, 10 acts only
      * on false, 14 acts only on false, and 11 and 19 ignore it.
      */
     fun onLoadingStateChanged(isLoading: Boolean?) {
         val a1 = fragment
         when (kind) {
             2 -> {
                 // A null value counts as not signed in, so the pre-login section list is built.
                 val hasAccess = isLoading == true
                 val j1 = a1.itemCallbacks
                 val h1 = a1.menuHolder
                 // The two lists set which sections the adapter shows and in what order; the
                 // signed-in list gives the VIP item the current member and two
                 // ProfileFragmentAction callbacks (kinds 11 and 12), while the other gets a VIP
                 // item with nothing set.
                 val list = if (hasAccess) {
                     listOf(VipProfileItem(a1.viewModel.member.value,
                         ProfileFragmentAction(a1, 11), ProfileFragmentAction(a1, 12)),
                         a1.dialogHolder, a1.launcherHolder, a1.diffHelper, a1.statementHolder,
                         h1, a1.tutorialHolder.value as ReferAFriendItem, a1.createItemCallbacks(), a1.sectionCallbacks, j1)
                 } else {
                     // (the pre-login refer item is left out when there is no banner URL)
                     listOfNotNull(VipProfileItem(null, null, null),
                         h1, a1.biometricHolder.value as ReferAFriendPreLoginItem?, a1.createItemCallbacks(), j1)
                 }
                 // The sections are swapped in first, and LoadAllContinuation is then launched in
                 // viewModelScope to load their data.
                 a1.adapter.update(list)
                 val viewModel = a1.viewModel
                 viewModel.viewModelScope.launch(block = LoadAllContinuation(viewModel))
             }
             10 -> {
                 // The !! throws on null; false posts the kind 1 biometric runnable to the UI
                 // thread, and nothing runs when mainActivity() returns null.
                 if (!isLoading!!) {
                     a1.mainActivity()?.runOnUiThread(BiometricPromptRunnable(a1, 1))
                 }
             }
             // Reached as kind 12's success handler; the value is ignored and the whole activity
             // is recreated.
             11 -> { a1.requireActivity().recreate() }
             14 -> {
                 if (isLoading == false) {
                     // True leaves the refresh indicator running; only false ends it, and a
                     // missing binding or layout skips the call.
                     a1.binding?.refreshLayout?.finishRefresh()
                 }
             }
             else -> {
                 // Kind 19 lands here, directly or as kind 20's success handler, and refreshes
                 // user data whatever the value.
                 a1.mainActivity()?.refreshUserData()
             }
         }
     }

     fun onMessageAction(h1: String) {
         val a1 = fragment
         when (kind) {
             3 -> {
                 val b1 = a1.viewModel
                 // The string becomes the message body; SendMessageContinuation emits the call's
                 // result on the view model's result flow.
                 b1.viewModelScope.launch(block = SendMessageContinuation(b1, h1))
             }
             5 -> {
                 val string = a1.resources.getString(R.string.statement_cancel_withdrawal_desc)
                 val string1 = a1.resources.getString(R.string.statement_cancel_withdrawal)
                 val string2 = a1.resources.getString(R.string.keep)
                 val string3 = a1.resources.getString(R.string.alert_btn_cancel)
                 // The confirmation text and button labels come from resources, and the kind 14
                 // LambdaDispatcher is given the string so the dialog's action can use it.
                 a1.showAlertDialog(string, string1, string3,
                     LambdaDispatcher(a1, 14, h1),
                     string2)
             }
             else -> {
                 // A new dialog is created and shown on each call, with the string as its body and
                 // no fragment tag.
                 val dialog = TermsAndConditionsDialog()
                 dialog.body = h1
                 dialog.show(a1.childFragmentManager, null)
             }
         }
     }

     /**
      * Kind 18 updates the menu holder's promotions, 25 marks every promo in the list as read, and
      * 26 rebuilds the promo section from the list.
      */
     fun onPromoListChanged(list: List<PromoNotificationDetail>?) {
         val a1 = fragment
         when (kind) {
             18 -> {
                 // A null list is passed on as empty, so the holder's promotions are always
                 // replaced.
                 a1.menuHolder.setPromotions(list ?: emptyList<PromoNotificationDetail>())
                 val list2 = list ?: emptyList()
                 val noDataBinding = a1.menuHolder.binding as app.databinding2.PromotionBinding2?
                 if (noDataBinding != null) {
                     // The no-data view is shown only for an empty or null list and hidden
                     // otherwise.
                     noDataBinding.clNoData.visibility = if (list2.isEmpty()) View.VISIBLE else View.GONE
                 }
             }
             25 -> {
                 // The !! throws on a null list; an empty list still launches the mark-read
                 // continuation, just with no IDs.
                 val promoList = list!!
                 val arrayList3 = ArrayList<String>(promoList.size)
                 for (x1 in promoList) {
                     arrayList3.add(x1.promoId.toString())
                 }
                 val b1 = a1.viewModel
                 b1.viewModelScope.launch(block = MarkPromosReadContinuation(b1, arrayList3))
             }
             else -> if (list != null) {
                 // With pendingRefresh set the whole list is shown, otherwise the first spanCount
                 // items; for example, 7 promos with spanCount 3 show 3, and take returns the
                 // whole list when it is shorter.
                 val arrayList: List<PromoNotificationDetail> = if (a1.pendingRefresh) list else list.take(a1.spanCount)
                 // The header and footer get the full list and its size, not the cut list, so the
                 // footer can compare the total with spanCount; its kind 24 handler sets
                 // pendingRefresh and reloads.
                 val f1 = DetailsBindingItem(list, ProfileFragmentAction(a1, 13), ProfileFragmentHandler(a1, 25))
                 val c2 = ShowAllFooter(list.size, a1.spanCount, a1.pendingRefresh, ProfileFragmentHandler(a1, 24), 1)
                 // The flag is true for every shown item except one whose position equals the full
                 // list's size; with 7 promos cut to 3 all three get true, and only when all 7 are
                 // shown does the last one get false.
                 val arrayList2 = arrayList.mapIndexed { index, x ->
                     PromoNotificationItem(index + 1 != list.size, x, ProfileFragmentHandler(a1, 23))
                 }
                 // The header goes first and the footer last around the items, then the whole
                 // group list goes to diffHelper.update.
                 val list3: MutableList<Group> = arrayList2.toMutableList()
                 list3.add(0, f1)
                 list3.add(c2)
                 a1.diffHelper.update(list3)
             }
         }
     }

     /**
      * Kind 4 launches LoadPromotionContinuation, where !! throws on null; every other kind, 15
      * included, ignores null and opens the detail screen with the promotion as its argument.
      */
     fun onPromotionClicked(promotion: Promotion?) {
         when (kind) {
             4 -> {
                 val b1 = fragment.viewModel
                 b1.viewModelScope.launch(block = LoadPromotionContinuation(b1, promotion!!))
             }
             else -> if (promotion != null) {
                 val map = HashMap<String, Any>()
                 map["promotion"] = promotion
                 fragment.navigateTo(
                     R.id.promotionDetailFragment,
                     PromotionDetailFragmentArgs(map).toBundle()
                 )
             }
         }
     }
}
