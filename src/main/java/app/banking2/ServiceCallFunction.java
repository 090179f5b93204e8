/*
 * Wraps one of thirty service calls as a Kotlin two-argument function reference, so it can be
 * passed wherever a Function2 of request and continuation is expected. The integer id chosen at
 * construction drives everything. ownerOf, nameOf and signatureOf supply the interface, method
 * name and JVM descriptor that FunctionReferenceImpl keeps as reference metadata. invoke
 * dispatches on the same id to the bound receiver. Ids 8 to 12 take typed request classes and are
 * called directly from invoke, and every other id goes through invokeRequest with a V9Request.
 */
package app.banking2;

import service.BankingApi;
import service.CampaignApi;
import service.ChatApi;
import service.MessageApi;
import service.OtpApi;
import service.ProductEventApi;

import com.v9.app.data.services.model.base.V9Request;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.v9.app.data.services.model.request.chat.GetUnreadMsgSizeRequest;
import com.v9.app.data.services.model.request.product.ProductEventRequest;
import com.v9.app.data.services.model.request.product.SpecialLeagueListRequest;
import com.v9.app.data.services.model.request.product.SpecialLeagueTabRequest;

/** Two-argument function reference to a service call, selected by id. */
public final class ServiceCallFunction extends FunctionReferenceImpl implements Function2 {

    /**
     * Id 0 and any unlisted id map to getSupportedBanks on BankingApi.
     */
    public final int id;

    /**
     * obj must implement the interface that the dispatch code casts to for id i. For example, new
     * ServiceCallFunction(7, campaignApi) later calls campaignApi.getCampaignSummary, and a
     * receiver of another type fails with ClassCastException on the first call.
     */
    public ServiceCallFunction(int i, Object obj) {
        // Arity 2 matches the request and continuation arguments. super must run before id is
        // assigned, so the static helpers take i as a parameter instead of reading the field.
        super(2, obj, ownerOf(i), nameOf(i), signatureOf(i), 0);
        // Set once after super, and both dispatch methods switch on it for every call.
        this.id = i;
    }

    /**
     * Groups ids by interface: 1 to 5 BankingApi, 6 and 7 CampaignApi, 8 ChatApi, 9 to 12
     * ProductEventApi, 13 to 28 MessageApi and 29 OtpApi.
     */
    private static Class ownerOf(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return BankingApi.class;
            case 6:
            case 7:
                return CampaignApi.class;
            case 8:
                return ChatApi.class;
            case 9:
            case 10:
            case 11:
            case 12:
                return ProductEventApi.class;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return MessageApi.class;
            case 29:
                return OtpApi.class;
            // The owner is reference metadata only; the actual call depends on the runtime class
            // of receiver and the casts in the dispatch methods.
            default:
                return BankingApi.class;
        }
    }

    /**
     * Must stay aligned with ownerOf and signatureOf case by case, since the three describe one
     * method. Changing an id's target means editing all three switches and the matching dispatch
     * case.
     */
    private static String nameOf(int i) {
        switch (i) {
            case 1:
                return "updateBankCardDefaultDeposit";
            case 2:
                return "updateBankCardDefaultWithdrawal";
            case 3:
                return "updateBankCardStatus";
            case 4:
                return "uploadReceipt";
            case 5:
                return "verifySubmitWithdrawal";
            case 6:
                return "getCurrentDraw";
            case 7:
                return "getCampaignSummary";
            case 8:
                return "getUnreadMsgSize";
            case 9:
                return "previewMatchCardEvent";
            case 10:
                return "getSpecialLeagueList";
            case 11:
                return "getSpecialLeagueTab";
            case 12:
                return "getLiveEventsStream";
            case 13:
                return "deleteDraftMessage";
            case 14:
                return "deleteMessage";
            case 15:
                return "getSystemAnnouncement";
            case 16:
                return "getEffectiveAnnouncementList";
            case 17:
                return "getDraftMessageDetails";
            case 18:
                return "getDraftMessageList";
            case 19:
                return "getInboxMessages";
            case 20:
                return "getMessageDetails";
            case 21:
                return "getOutboxMessages";
            case 22:
                return "getPromotionNotificationList";
            case 23:
                return "getUnreadInboxCount";
            case 24:
                return "readAll";
            case 25:
                return "saveDraftMessage";
            case 26:
                return "composeMessage";
            case 27:
                return "replyMessage";
            case 28:
                return "updateReadStatus";
            case 29:
                return "sendOtp";
            default:
                // getSupportedBanks is the name reported for id 0, matching case 0 in
                // invokeRequest.
                return "getSupportedBanks";
        }
    }

    /**
     * Returns JVM method descriptors, each taking a request and a Continuation and returning
     * Object, the compiled shape of a suspend function. Ids 8 to 12 name typed request classes,
     * matching the casts in invoke, while every other id declares V9Request.
     */
    private static String signatureOf(int i) {
        switch (i) {
            case 1:
                // Ids 1 to 7 and 13 to 29 share this parameter shape, so only the method name
                // differs between them.
                return "updateBankCardDefaultDeposit(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 2:
                return "updateBankCardDefaultWithdrawal(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 3:
                return "updateBankCardStatus(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 4:
                return "uploadReceipt(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 5:
                return "verifySubmitWithdrawal(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 6:
                return "getCurrentDraw(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 7:
                return "getCampaignSummary(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 8:
                // This descriptor names GetUnreadMsgSizeRequest, which is why invoke handles id 8
                // itself instead of casting to V9Request.
                return "getUnreadMsgSize(Lcom/v9/app/data/services/model/request/chat/GetUnreadMsgSizeRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 9:
                return "previewMatchCardEvent(Lcom/v9/app/data/services/model/request/product/ProductEventRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 10:
                return "getSpecialLeagueList(Lcom/v9/app/data/services/model/request/product/SpecialLeagueListRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 11:
                return "getSpecialLeagueTab(Lcom/v9/app/data/services/model/request/product/SpecialLeagueTabRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 12:
                return "getLiveEventsStream(Lcom/v9/app/data/services/model/request/product/ProductEventRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 13:
                return "deleteDraftMessage(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 14:
                return "deleteMessage(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 15:
                return "getSystemAnnouncement(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 16:
                return "getEffectiveAnnouncementList(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 17:
                return "getDraftMessageDetails(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 18:
                return "getDraftMessageList(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 19:
                return "getInboxMessages(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 20:
                return "getMessageDetails(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 21:
                return "getOutboxMessages(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 22:
                return "getPromotionNotificationList(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 23:
                return "getUnreadInboxCount(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 24:
                return "readAll(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 25:
                return "saveDraftMessage(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 26:
                return "composeMessage(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 27:
                return "replyMessage(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 28:
                return "updateReadStatus(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 29:
                return "sendOtp(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            default:
                return "getSupportedBanks(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
        }
    }

    /**
     * Handles the V9Request-based calls: BankingApi for 0 to 5, CampaignApi for 6 and 7, and
     * MessageApi for 13 to 28. Ids not listed here, 29 among them, reach sendOtp through the
     * default branch with receiver cast to OtpApi.
     */
    public final Object invokeRequest(V9Request request, Continuation continuation) {
        switch (this.id) {
            case 0:
                // For example, id 0 with a BankingApi receiver calls getSupportedBanks. The result
                // is whatever that suspend method returns, which may be the coroutine suspension
                // marker.
                return ((BankingApi) this.receiver).getSupportedBanks(request, continuation);
            case 1:
                // Ids 1 to 5 act on BankingApi card and withdrawal calls. For example, id 4 calls
                // uploadReceipt with the wrapped request.
                return ((BankingApi) this.receiver).updateBankCardDefaultDeposit(request, continuation);
            case 2:
                return ((BankingApi) this.receiver).updateBankCardDefaultWithdrawal(request, continuation);
            case 3:
                return ((BankingApi) this.receiver).updateBankCardStatus(request, continuation);
            case 4:
                return ((BankingApi) this.receiver).uploadReceipt(request, continuation);
            case 5:
                return ((BankingApi) this.receiver).verifySubmitWithdrawal(request, continuation);
            case 6:
                // Ids 6 and 7 need a CampaignApi receiver, although the default owner reported by
                // ownerOf is BankingApi.
                return ((CampaignApi) this.receiver).getCurrentDraw(request, continuation);
            case 7:
                return ((CampaignApi) this.receiver).getCampaignSummary(request, continuation);
            // MessageApi ids 13 to 28 follow nameOf one to one, so id 19 calls getInboxMessages
            // and id 26 calls composeMessage. Ids 8 to 12 have no case here because invoke handles
            // them before delegating.
            case 13:
                return ((MessageApi) this.receiver).deleteDraftMessage(request, continuation);
            case 14:
                return ((MessageApi) this.receiver).deleteMessage(request, continuation);
            case 15:
                return ((MessageApi) this.receiver).getSystemAnnouncement(request, continuation);
            case 16:
                return ((MessageApi) this.receiver).getEffectiveAnnouncementList(request, continuation);
            case 17:
                return ((MessageApi) this.receiver).getDraftMessageDetails(request, continuation);
            case 18:
                return ((MessageApi) this.receiver).getDraftMessageList(request, continuation);
            case 19:
                return ((MessageApi) this.receiver).getInboxMessages(request, continuation);
            case 20:
                return ((MessageApi) this.receiver).getMessageDetails(request, continuation);
            case 21:
                return ((MessageApi) this.receiver).getOutboxMessages(request, continuation);
            case 22:
                return ((MessageApi) this.receiver).getPromotionNotificationList(request, continuation);
            case 23:
                return ((MessageApi) this.receiver).getUnreadInboxCount(request, continuation);
            case 24:
                return ((MessageApi) this.receiver).readAll(request, continuation);
            case 25:
                return ((MessageApi) this.receiver).saveDraftMessage(request, continuation);
            case 26:
                return ((MessageApi) this.receiver).composeMessage(request, continuation);
            case 27:
                return ((MessageApi) this.receiver).replyMessage(request, continuation);
            case 28:
                return ((MessageApi) this.receiver).updateReadStatus(request, continuation);
            default:
                return ((OtpApi) this.receiver).sendOtp(request, continuation);
        }
    }

    /**
     * Entry point used through Function2, where obj is the request and obj2 the Continuation. A
     * request of the wrong class for the id fails at the cast, for example a V9Request passed with
     * id 10.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 8:
                // The request is cast to the class named in the descriptor before ChatApi is
                // called, so id 8 never expects a V9Request.
                GetUnreadMsgSizeRequest getUnreadMsgSizeRequest = (GetUnreadMsgSizeRequest) obj;
                return ((ChatApi) this.receiver).getUnreadMsgSize(getUnreadMsgSizeRequest, (Continuation) obj2);
            // Ids 9 and 12 both take a ProductEventRequest but call different ProductEventApi
            // methods, previewMatchCardEvent and getLiveEventsStream.
            case 9:
                ProductEventRequest productEventRequest = (ProductEventRequest) obj;
                return ((ProductEventApi) this.receiver).previewMatchCardEvent(productEventRequest, (Continuation) obj2);
            case 10:
                SpecialLeagueListRequest specialLeagueListRequest = (SpecialLeagueListRequest) obj;
                return ((ProductEventApi) this.receiver).getSpecialLeagueList(specialLeagueListRequest, (Continuation) obj2);
            case 11:
                SpecialLeagueTabRequest specialLeagueTabRequest = (SpecialLeagueTabRequest) obj;
                return ((ProductEventApi) this.receiver).getSpecialLeagueTab(specialLeagueTabRequest, (Continuation) obj2);
            case 12:
                ProductEventRequest productEventRequest2 = (ProductEventRequest) obj;
                return ((ProductEventApi) this.receiver).getLiveEventsStream(productEventRequest2, (Continuation) obj2);
            // Every id outside 8 to 12 is cast to V9Request and Continuation, then dispatched
            // again by invokeRequest on the same id.
            default:
                return invokeRequest((V9Request) obj, (Continuation) obj2);
        }
    }
}
