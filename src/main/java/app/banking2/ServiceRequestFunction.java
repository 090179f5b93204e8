/*
 * Wraps one method of a service interface as a two-argument Kotlin function taking a V9Request and
 * a Continuation, so a service call can be passed wherever a Function2 is expected. The integer
 * kind, fixed at construction, drives four parallel switches: invoke picks the method to call on
 * the bound receiver, while owner, name and signature supply the metadata handed to
 * FunctionReferenceImpl. Kinds 0 to 29 are mapped, grouped by service: 0 to 3 OtpApi, 4 to 12
 * LobbyApi, 13 to 15 PromotionApi, 16 and 17 CommonApi, 18 to 29 StatementApi. Adding a kind means
 * adding it to all four switches with the same method.
 */
package app.banking2;

import service.CommonApi;
import service.LobbyApi;
import service.OtpApi;
import service.PromotionApi;
import service.StatementApi;
import com.v9.app.data.services.model.base.V9Request;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound reference to a service call; kind selects which service method is invoked.
public final class ServiceRequestFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Set once in the constructor and read on every invoke, so one instance keeps calling the same
     * method.
     */
    public final int kind;

    /**
     * The service must be an instance of the type that owner(kind) returns. Nothing checks it
     * until the cast inside invoke, so a mismatch fails there with a ClassCastException, not here.
     * For example, kind 14 with a PromotionApi gives a function that calls getPromotionList.
     */
    public ServiceRequestFunction(int kind, Object service) {
        // Arity 2 matches the request and continuation arguments, and the service becomes the
        // bound receiver that invoke reads back as this.receiver. Kotlin's equality and toString
        // for function references use the owner, name, signature and receiver passed here.
        super(2, service, owner(kind), name(kind), signature(kind), 0);
        this.kind = kind;
    }

    /**
     * Calls the chosen method directly and returns its result unchanged: for a suspending service
     * method that is either the reply or the coroutine suspension marker. Nothing is wrapped and
     * no error is handled here.
     */
    public final Object invoke(V9Request v9Request, Continuation continuation) {
        // Each case casts the bound receiver to the service that owns the method, so the
        // receiver's type must match the group the kind falls in.
        switch (this.kind) {
            // Kind 0 is the only kind with its own case here and none in owner, name and
            // signature, which cover it in their default branches; the four OTP kinds share one
            // receiver type.
            case 0:
                return ((OtpApi) this.receiver).sendRegisterOtp(v9Request, continuation);
            case 1:
                return ((OtpApi) this.receiver).updateMemberVerifyOtp(v9Request, continuation);
            case 2:
                return ((OtpApi) this.receiver).validateMemberPhone(v9Request, continuation);
            case 3:
                return ((OtpApi) this.receiver).verifyOtp(v9Request, continuation);
            // Kinds 4 to 12 cover the LobbyApi calls. Kinds 11 and 12 are the two favourite
            // updates, spelled favourite and favorite exactly as the interface methods are named.
            case 4:
                return ((LobbyApi) this.receiver).getLobbyGame(v9Request, continuation);
            case 5:
                return ((LobbyApi) this.receiver).getCasinoLobby(v9Request, continuation);
            case 6:
                return ((LobbyApi) this.receiver).getFavouriteLobbyGame(v9Request, continuation);
            case 7:
                return ((LobbyApi) this.receiver).getMoreLobby(v9Request, continuation);
            case 8:
                return ((LobbyApi) this.receiver).getProductList(v9Request, continuation);
            case 9:
                return ((LobbyApi) this.receiver).getProductUrl(v9Request, continuation);
            case 10:
                return ((LobbyApi) this.receiver).getSlotGame(v9Request, continuation);
            case 11:
                return ((LobbyApi) this.receiver).updateFavouriteLobbyGame(v9Request, continuation);
            case 12:
                return ((LobbyApi) this.receiver).updateFavoriteSlotGame(v9Request, continuation);
            // Kinds 13 to 15 are the same three PromotionApi methods that PromotionViewModel calls
            // through its own lambdas.
            case 13:
                return ((PromotionApi) this.receiver).claimPromotion(v9Request, continuation);
            case 14:
                return ((PromotionApi) this.receiver).getPromotionList(v9Request, continuation);
            case 15:
                return ((PromotionApi) this.receiver).getPromotionDetail(v9Request, continuation);
            case 16:
                return ((CommonApi) this.receiver).healthCheck(v9Request, continuation);
            case 17:
                return ((CommonApi) this.receiver).getHeroBanner(v9Request, continuation);
            // Kinds 18 onward go to StatementApi, through the cases up to 28 here and the default
            // branch for 29.
            case 18:
                return ((StatementApi) this.receiver).getAccountJalroTo(v9Request, continuation);
            case 19:
                return ((StatementApi) this.receiver).getAdjustmentStatement(v9Request, continuation);
            case 20:
                return ((StatementApi) this.receiver).getBetJalroTo(v9Request, continuation);
            case 21:
                return ((StatementApi) this.receiver).getCardGameSettledBet(v9Request, continuation);
            case 22:
                return ((StatementApi) this.receiver).getCardGameUnsettledBet(v9Request, continuation);
            case 23:
                return ((StatementApi) this.receiver).getDepositStatement(v9Request, continuation);
            case 24:
                return ((StatementApi) this.receiver).getEsportSettledBet(v9Request, continuation);
            case 25:
                return ((StatementApi) this.receiver).getEsportUnsettledBet(v9Request, continuation);
            case 26:
                return ((StatementApi) this.receiver).getLiveCasinoBetDetail(v9Request, continuation);
            case 27:
                return ((StatementApi) this.receiver).getLiveCasinoSettledBet(v9Request, continuation);
            case 28:
                return ((StatementApi) this.receiver).getLiveCasinoUnsettledBet(v9Request, continuation);
            // Kind 29 has no case of its own and reaches getLotteryBetDetail through this default,
            // which matches case 29 in owner, name and signature.
            default:
                return ((StatementApi) this.receiver).getLotteryBetDetail(v9Request, continuation);
        }
    }

    /**
     * Erased entry point from Function2, taken when the reference is held as a generic function.
     * The casts require a V9Request and a Continuation; any other argument types throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object request, Object continuation) {
        return invoke((V9Request) request, (Continuation) continuation);
    }

    /**
     * Kind 0 has no case of its own. It reaches OtpApi through the default branch, which matches
     * sendRegisterOtp in invoke.
     */
    private static Class<?> owner(int kind) {
        // Cases fall through in groups, with one return per service, matching the casts in invoke.
        switch (kind) {
            case 1:
            case 2:
            case 3:
                return OtpApi.class;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return LobbyApi.class;
            case 13:
            case 14:
            case 15:
                return PromotionApi.class;
            case 16:
            case 17:
                return CommonApi.class;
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
            // Kind 29 is listed here, although invoke reaches it only through its default branch.
            case 29:
                return StatementApi.class;
            default:
                return OtpApi.class;
        }
    }

    /**
     * Kind 0 comes from the default branch, as sendRegisterOtp. Each string must match the
     * method that invoke calls for the same kind.
     */
    private static String name(int kind) {
        // One string per kind, matching invoke case by case; for example, kind 20 gives
        // getBetJalroTo, the StatementApi method that invoke calls for 20.
        switch (kind) {
            case 1:
                return "updateMemberVerifyOtp";
            case 2:
                return "validateMemberPhone";
            case 3:
                return "verifyOtp";
            case 4:
                return "getLobbyGame";
            case 5:
                return "getCasinoLobby";
            case 6:
                return "getFavouriteLobbyGame";
            case 7:
                return "getMoreLobby";
            case 8:
                return "getProductList";
            case 9:
                return "getProductUrl";
            case 10:
                return "getSlotGame";
            case 11:
                return "updateFavouriteLobbyGame";
            case 12:
                return "updateFavoriteSlotGame";
            case 13:
                return "claimPromotion";
            case 14:
                return "getPromotionList";
            case 15:
                return "getPromotionDetail";
            case 16:
                return "healthCheck";
            case 17:
                return "getHeroBanner";
            case 18:
                return "getAccountJalroTo";
            case 19:
                return "getAdjustmentStatement";
            case 20:
                return "getBetJalroTo";
            case 21:
                return "getCardGameSettledBet";
            case 22:
                return "getCardGameUnsettledBet";
            case 23:
                return "getDepositStatement";
            case 24:
                return "getEsportSettledBet";
            case 25:
                return "getEsportUnsettledBet";
            case 26:
                return "getLiveCasinoBetDetail";
            case 27:
                return "getLiveCasinoSettledBet";
            case 28:
                return "getLiveCasinoUnsettledBet";
            case 29:
                return "getLotteryBetDetail";
            default:
                return "sendRegisterOtp";
        }
    }

    /**
     * Returns the JVM descriptor for each kind's method: the name, then the V9Request and
     * Continuation parameter types, then Object as the return type, which is how a suspend
     * function with one argument is compiled. If a method is renamed, its entry here and in name
     * must change together.
     */
    private static String signature(int kind) {
        switch (kind) {
            case 1:
                // For kind 1 this reads as updateMemberVerifyOtp taking (V9Request, Continuation)
                // and returning Object; the descriptors differ from one another only in the method
                // name.
                return "updateMemberVerifyOtp(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 2:
                return "validateMemberPhone(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 3:
                return "verifyOtp(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 4:
                return "getLobbyGame(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 5:
                return "getCasinoLobby(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 6:
                return "getFavouriteLobbyGame(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 7:
                return "getMoreLobby(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 8:
                return "getProductList(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 9:
                return "getProductUrl(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 10:
                return "getSlotGame(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 11:
                return "updateFavouriteLobbyGame(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 12:
                return "updateFavoriteSlotGame(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 13:
                return "claimPromotion(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 14:
                return "getPromotionList(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 15:
                return "getPromotionDetail(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 16:
                return "healthCheck(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 17:
                return "getHeroBanner(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 18:
                return "getAccountJalroTo(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 19:
                return "getAdjustmentStatement(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 20:
                return "getBetJalroTo(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 21:
                return "getCardGameSettledBet(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 22:
                return "getCardGameUnsettledBet(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 23:
                return "getDepositStatement(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 24:
                return "getEsportSettledBet(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 25:
                return "getEsportUnsettledBet(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 26:
                return "getLiveCasinoBetDetail(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 27:
                return "getLiveCasinoSettledBet(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 28:
                return "getLiveCasinoUnsettledBet(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 29:
                return "getLotteryBetDetail(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            // Reached by kind 0, which gives the sendRegisterOtp descriptor for the method that
            // case 0 of invoke calls.
            default:
                return "sendRegisterOtp(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
        }
    }
}
