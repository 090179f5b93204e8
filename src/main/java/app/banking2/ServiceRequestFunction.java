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
    public final int kind;

    /**
     * service is cast in invoke to the interface that owner(kind) names. Passing a service of a
     * different type fails with a ClassCastException on the first call, not here.
     */
    public ServiceRequestFunction(int kind, Object service) {
        // The owner, name and signature are worked out from kind before the field is set. This is
        // why the three helpers are static and take kind as an argument.
        super(2, service, owner(kind), name(kind), signature(kind));
        this.kind = kind;
    }

    public final Object invoke(V9Request v9Request, Continuation continuation) {
        // Kind 29, and any value not listed, falls through to getLotteryBetDetail.
        switch (this.kind) {
            case 0:
                return ((OtpApi) this.b).sendRegisterOTPCode(v9Request, continuation);
            case 1:
                return ((OtpApi) this.b).updateMemberVerifyOtp(v9Request, continuation);
            case 2:
                return ((OtpApi) this.b).validateMemberPhone(v9Request, continuation);
            case 3:
                return ((OtpApi) this.b).verifyOTP(v9Request, continuation);
            case 4:
                return ((LobbyApi) this.b).getGameLobby(v9Request, continuation);
            case 5:
                return ((LobbyApi) this.b).getCasinoLobby(v9Request, continuation);
            case 6:
                return ((LobbyApi) this.b).getFavoriteLobby(v9Request, continuation);
            case 7:
                return ((LobbyApi) this.b).getMoreLobby(v9Request, continuation);
            case 8:
                return ((LobbyApi) this.b).getProducts(v9Request, continuation);
            case 9:
                return ((LobbyApi) this.b).getProductURL(v9Request, continuation);
            case 10:
                return ((LobbyApi) this.b).getSlotLobby(v9Request, continuation);
            case 11:
                return ((LobbyApi) this.b).updateFavoriteGame(v9Request, continuation);
            case 12:
                return ((LobbyApi) this.b).updateSlotFavoriteGame(v9Request, continuation);
            case 13:
                return ((PromotionApi) this.b).claimPromotion(v9Request, continuation);
            case 14:
                return ((PromotionApi) this.b).getPromotions(v9Request, continuation);
            case 15:
                return ((PromotionApi) this.b).getPromotionDetails(v9Request, continuation);
            case 16:
                return ((CommonApi) this.b).healthCheck(v9Request, continuation);
            case 17:
                return ((CommonApi) this.b).getHeroBanner(v9Request, continuation);
            case 18:
                return ((StatementApi) this.b).getAccountJalroTo(v9Request, continuation);
            case 19:
                return ((StatementApi) this.b).getAdjustmentStatement(v9Request, continuation);
            case 20:
                return ((StatementApi) this.b).getBetJalroTo(v9Request, continuation);
            case 21:
                return ((StatementApi) this.b).getCardGameSettledBet(v9Request, continuation);
            case 22:
                return ((StatementApi) this.b).getCardGameUnSettledBet(v9Request, continuation);
            case 23:
                return ((StatementApi) this.b).getDepositStatement(v9Request, continuation);
            case 24:
                return ((StatementApi) this.b).getESportSettledBet(v9Request, continuation);
            case 25:
                return ((StatementApi) this.b).getESportUnSettledBet(v9Request, continuation);
            case 26:
                return ((StatementApi) this.b).getLiveCasinoBetDetail(v9Request, continuation);
            case 27:
                return ((StatementApi) this.b).getLiveCasinoSettledBet(v9Request, continuation);
            case 28:
                return ((StatementApi) this.b).getLiveCasinoUnSettledBet(v9Request, continuation);
            default:
                return ((StatementApi) this.b).getLotteryBetDetail(v9Request, continuation);
        }
    }

    /**
     * This generic two-argument entry point casts its arguments and forwards them to the typed
     * overload. A request that is not a V9Request, or a continuation of the wrong type, throws a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object request, Object continuation) {
        return invoke((V9Request) request, (Continuation) continuation);
    }

    /**
     * Kind 0 has no case of its own. It reaches OtpApi through the default branch, which matches
     * sendRegisterOTPCode in invoke.
     */
    private static Class<?> owner(int kind) {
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
            case 29:
                return StatementApi.class;
            default:
                return OtpApi.class;
        }
    }

    /**
     * Kind 0 comes from the default branch, as sendRegisterOTPCode. Each string must match the
     * method that invoke calls for the same kind.
     */
    private static String name(int kind) {
        switch (kind) {
            case 1:
                return "updateMemberVerifyOtp";
            case 2:
                return "validateMemberPhone";
            case 3:
                return "verifyOTP";
            case 4:
                return "getGameLobby";
            case 5:
                return "getCasinoLobby";
            case 6:
                return "getFavoriteLobby";
            case 7:
                return "getMoreLobby";
            case 8:
                return "getProducts";
            case 9:
                return "getProductURL";
            case 10:
                return "getSlotLobby";
            case 11:
                return "updateFavoriteGame";
            case 12:
                return "updateSlotFavoriteGame";
            case 13:
                return "claimPromotion";
            case 14:
                return "getPromotions";
            case 15:
                return "getPromotionDetails";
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
                return "getCardGameUnSettledBet";
            case 23:
                return "getDepositStatement";
            case 24:
                return "getESportSettledBet";
            case 25:
                return "getESportUnSettledBet";
            case 26:
                return "getLiveCasinoBetDetail";
            case 27:
                return "getLiveCasinoSettledBet";
            case 28:
                return "getLiveCasinoUnSettledBet";
            case 29:
                return "getLotteryBetDetail";
            default:
                return "sendRegisterOTPCode";
        }
    }

    /**
     * These are JVM method descriptors. Every method takes a V9Request and a kotlin Continuation
     * and returns Object. Kind 0 comes from the default branch.
     */
    private static String signature(int kind) {
        switch (kind) {
            case 1:
                return "updateMemberVerifyOtp(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 2:
                return "validateMemberPhone(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 3:
                return "verifyOTP(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 4:
                return "getGameLobby(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 5:
                return "getCasinoLobby(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 6:
                return "getFavoriteLobby(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 7:
                return "getMoreLobby(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 8:
                return "getProducts(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 9:
                return "getProductURL(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 10:
                return "getSlotLobby(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 11:
                return "updateFavoriteGame(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 12:
                return "updateSlotFavoriteGame(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 13:
                return "claimPromotion(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 14:
                return "getPromotions(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 15:
                return "getPromotionDetails(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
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
                return "getCardGameUnSettledBet(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 23:
                return "getDepositStatement(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 24:
                return "getESportSettledBet(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 25:
                return "getESportUnSettledBet(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 26:
                return "getLiveCasinoBetDetail(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 27:
                return "getLiveCasinoSettledBet(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 28:
                return "getLiveCasinoUnSettledBet(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 29:
                return "getLotteryBetDetail(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            default:
                return "sendRegisterOTPCode(Lcom/v9/app/data/services/model/base/V9Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
        }
    }
}
