/*
 * Stands for one of thirty methods as a two-argument Kotlin function reference, chosen by the
 * index given at construction. The constructor works out the owner class, method name and JVM
 * signature from that index so the reference reports the right target, and the receiver passed in
 * is the object every call runs on. Calling invoke with index 0 runs the lobby's popular-event
 * navigation against a SportBookLobbyFragment receiver. Every other index goes to dispatchRequest,
 * which calls the matching suspend method of a MemberApi or BankingApi receiver. The receiver's
 * type must match the index, or the casts throw ClassCastException.
 */
package app.velderio.ui;

import android.os.BaseBundle;

import app.databinding.MainPageBinding;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.IMSport;
import com.n8.sbk.utils.SegmentController;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.v9.app.data.services.model.base.V9Request;
import com.selvenia.v9.R;

import service.BankingApi;
import service.MemberApi;
import kotlin.Unit;
import com.n8.sbk.view.sportbook.ActionWithArguments;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;
import java.util.Iterator;

// Function reference that stands either for SportBookLobbyFragment.onSelectedIMPopularEvent (index 0)
// or for one of the member and banking API calls (indexes 1 to 29).
public final class DispatchFunction extends FunctionReferenceImpl implements Function2 {
    // Selects which referenced method this instance stands for.
    public final int index;

    /**
     * Arity 2 and flags 0 go to FunctionReferenceImpl along with the receiver o. The three helpers
     * below must agree on the same index, so adding a target means extending all of them and
     * dispatchRequest together.
     */
    public DispatchFunction(int index, Object o) {
        super(2, o, ownerOf(index), nameOf(index), signatureOf(index), 0);
        this.index = index;
    }

    /**
     * Maps index ranges to the declaring class: 1 to 18 give MemberApi, 19 to 29 give BankingApi,
     * and anything else falls through to SportBookLobbyFragment, including 0, negatives and values
     * above 29. For example, index 20 fails the first test, passes the second and returns
     * BankingApi.
     */
    private static Class<?> ownerOf(int index) {
        if (index >= 1 && index <= 18) {
            return MemberApi.class;
        }
        if (index >= 19 && index <= 29) {
            return BankingApi.class;
        }
        return SportBookLobbyFragment.class;
    }

    /**
     * The default branch covers index 0 and every out-of-range value, which keeps the name
     * consistent with ownerOf's fallback to SportBookLobbyFragment.
     */
    private static String nameOf(int index) {
        switch (index) {
            case 1:
                return "forgetPassword";
            case 2:
                return "getActiveSessions";
            case 3:
                return "getMemberBalance";
            case 4:
                return "getMemberProfile";
            case 5:
                return "getReferrerHistory";
            case 6:
                return "getVipProfile";
            case 7:
                return "getWithdrawalBalanceInfo";
            case 8:
                return "kickOutSession";
            case 9:
                return "logout";
            case 10:
                return "getReferrerSummary";
            case 11:
                return "registerMember";
            case 12:
                return "resetPassword";
            case 13:
                return "leaveAMessage";
            case 14:
                return "updateMemberEmail";
            case 15:
                return "updateLanguage";
            case 16:
                return "updateMemberPassword";
            case 17:
                return "updateMemberPhone";
            case 18:
                return "updateProfile";
            case 19:
                return "addBankCard";
            case 20:
                return "getBankingInfo";
            case 21:
                return "cancelWithdrawalTransaction";
            case 22:
                return "getDepositInfo";
            case 23:
                return "getDepositPaymentOptionDetails";
            case 24:
                return "getDepositSupportedBanks";
            case 25:
                return "getPendingWithdrawal";
            case 26:
                return "getWithdrawalInfo";
            case 27:
                return "getWithdrawalPaymentOptionDetails";
            case 28:
                return "submitDeposit";
            case 29:
                return "submitWithdrawal";
            default:
                return "onSelectedIMPopularEvent";
        }
    }

    /**
     * Builds the JVM descriptor of the target. Each API method takes a V9Request plus a
     * Continuation and returns Object, the JVM form of a Kotlin suspend function; for index 3 this
     * gives getMemberBalance followed by that parameter list. Any other index gets the fixed
     * descriptor of onSelectedIMPopularEvent, which takes an Event and an int and returns void.
     */
    private static String signatureOf(int index) {
        if (index >= 1 && index <= 29) {
            return nameOf(index) + "(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
        }
        return "onSelectedIMPopularEvent(Lcom/n8/sbk/model/sbkmodel/im/Event;I)V";
    }

    @Override // vp.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only index 0 is handled inline: obj must be an Event, and obj2 must be a Number whose
        // int value later becomes the fragment's pendingBetCount.
        switch (this.index) {
            case 0: {
                Event event = (Event) obj;
                int intValue = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(event, "p0");
                SportBookLobbyFragment sportBookLobbyFragment = (SportBookLobbyFragment) this.receiver;
                int defaultIndex = SportBookLobbyFragment.ZERO;
                // Calling getClass on the cast receiver throws NullPointerException when there is
                // no receiver, before the event lookup starts.
                sportBookLobbyFragment.getClass();
                int eventId = event.getEventId();
                java.util.List<IMSport> arrayList = sportBookLobbyFragment.cachedList;
                // With no cached sport list, no navigation happens and the call still returns
                // Unit.
                if (arrayList != null) {
                    Iterator<IMSport> it = arrayList.iterator();
                    int sportId = 0;
                    // Scans every event of every sport without stopping early. If the same event
                    // id appears under several sports, the last one seen wins; if none matches,
                    // sportId stays 0.
                    while (it.hasNext()) {
                        IMSport iMSport = it.next();
                        Iterator<Event> it2 = iMSport.getEvents().iterator();
                        while (it2.hasNext()) {
                            if (it2.next().getEventId() == eventId) {
                                sportId = iMSport.getSportId();
                            }
                        }
                    }
                    ActionWithArguments action;
                    // Soccer (1) and basketball (2) get their own destinations. Any other id,
                    // including the 0 left when no event matched, goes to the other-sports
                    // destination with that id as selectedSport. Example: an event found under
                    // sport 5 navigates to otherSportsDetails with selectedSport 5.
                    if (sportId == 1) {
                        action = new ActionWithArguments(R.id.action_navSportBook_to_soccerDetails);
                        action.arguments.putInt("selectedSport", 1);
                    } else if (sportId == 2) {
                        action = new ActionWithArguments(R.id.action_navSportBook_to_basketBallDetails);
                        action.arguments.putInt("selectedSport", 2);
                    } else {
                        action = new ActionWithArguments(R.id.action_navSportBook_to_otherSportsDetails);
                        if (sportId != 3) {
                            action.arguments.putInt("selectedSport", sportId);
                        } else {
                            action.arguments.putInt("selectedSport", 3);
                        }
                    }
                    // The bundle also carries the event id and, as selectedLeague, the id of the
                    // event's competition; a null competition would throw NullPointerException
                    // here.
                    int eventId2 = event.getEventId();
                    action.arguments.putInt("selectedEvent", eventId2);
                    int competitionId = event.getCompetition().getCompetitionId();
                    BaseBundle bundle = action.arguments;
                    bundle.putInt("selectedLeague", competitionId);
                    MainPageBinding mainPageBinding = sportBookLobbyFragment.binding;
                    SegmentController segmentController;
                    Integer selectedIndex;
                    // The segment control's selected index becomes selectedGamePlay. If the
                    // binding or segment control is missing, selectedIndex stays null and
                    // checkNotNull throws instead of navigating.
                    if (mainPageBinding != null && (segmentController = mainPageBinding.segmentControl) != null) {
                        selectedIndex = segmentController.getSelectedIndex();
                    } else {
                        selectedIndex = null;
                    }
                    Intrinsics.checkNotNull(selectedIndex);
                    bundle.putInt("selectedGamePlay", selectedIndex);
                    // pendingBetCount is written before navigateWithBundle, so it already holds
                    // the passed int when navigation starts.
                    sportBookLobbyFragment.pendingBetCount = intValue;
                    sportBookLobbyFragment.navigateWithBundle(action);
                }
                return Unit.INSTANCE;
            }
            default:
                // Every index other than 0 expects a V9Request and a Continuation; other argument
                // types throw ClassCastException here.
                return dispatchRequest((V9Request) obj, (Continuation) obj2);
        }
    }

    /**
     * Calls the receiver's suspend method for this index and returns its raw result, which may be
     * the coroutine suspension marker rather than a response. The default branch handles 29 and
     * any index outside 1 to 28, and always casts the receiver to BankingApi, so a receiver of
     * another type throws there.
     */
    public final Object dispatchRequest(V9Request request, Continuation continuation) {
        switch (this.index) {
            case 1:
                return ((MemberApi) this.receiver).forgetPassword(request, continuation);
            case 2:
                return ((MemberApi) this.receiver).getActiveSessions(request, continuation);
            case 3:
                return ((MemberApi) this.receiver).getMemberBalance(request, continuation);
            case 4:
                return ((MemberApi) this.receiver).getMemberProfile(request, continuation);
            case 5:
                return ((MemberApi) this.receiver).getReferrerHistory(request, continuation);
            case 6:
                return ((MemberApi) this.receiver).getVipProfile(request, continuation);
            case 7:
                return ((MemberApi) this.receiver).getWithdrawalBalanceInfo(request, continuation);
            case 8:
                return ((MemberApi) this.receiver).kickOutSession(request, continuation);
            case 9:
                return ((MemberApi) this.receiver).logout(request, continuation);
            case 10:
                return ((MemberApi) this.receiver).getReferrerSummary(request, continuation);
            case 11:
                return ((MemberApi) this.receiver).registerMember(request, continuation);
            case 12:
                return ((MemberApi) this.receiver).resetPassword(request, continuation);
            case 13:
                return ((MemberApi) this.receiver).leaveAMessage(request, continuation);
            case 14:
                return ((MemberApi) this.receiver).updateMemberEmail(request, continuation);
            case 15:
                return ((MemberApi) this.receiver).updateLanguage(request, continuation);
            case 16:
                return ((MemberApi) this.receiver).updateMemberPassword(request, continuation);
            case 17:
                return ((MemberApi) this.receiver).updateMemberPhone(request, continuation);
            case 18:
                return ((MemberApi) this.receiver).updateProfile(request, continuation);
            // From index 19 on, the receiver is used as a BankingApi, matching the range in
            // ownerOf.
            case 19:
                return ((BankingApi) this.receiver).addBankCard(request, continuation);
            case 20:
                return ((BankingApi) this.receiver).getBankingInfo(request, continuation);
            case 21:
                return ((BankingApi) this.receiver).cancelWithdrawalTransaction(request, continuation);
            case 22:
                return ((BankingApi) this.receiver).getDepositInfo(request, continuation);
            case 23:
                return ((BankingApi) this.receiver).getDepositPaymentOptionDetails(request, continuation);
            case 24:
                return ((BankingApi) this.receiver).getDepositSupportedBanks(request, continuation);
            case 25:
                return ((BankingApi) this.receiver).getPendingWithdrawal(request, continuation);
            case 26:
                return ((BankingApi) this.receiver).getWithdrawalInfo(request, continuation);
            case 27:
                return ((BankingApi) this.receiver).getWithdrawalPaymentOptionDetails(request, continuation);
            case 28:
                return ((BankingApi) this.receiver).submitDeposit(request, continuation);
            default:
                return ((BankingApi) this.receiver).submitWithdrawal(request, continuation);
        }
    }

}
