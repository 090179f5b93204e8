/*
 * Runs a statement query for one product type over a date range. queryStatements builds a text key
 * from all the query inputs and posts it to queryKeyLiveData. It then builds a
 * SettleAndUnsettleStatementRequest with day-bounded dates, product ids, a status type, an SSO
 * token and a cash-out filter. Finally it picks the sport, live casino, slot or lottery use case
 * by product type and returns what loadSummary returns for the key and request. The ALL type gets
 * an immediate failure result instead.
 */
package app.cashout;

import androidx.lifecycle.MutableLiveData;

import app.banking.usecase.PaymentOptionMapper;
import app.banking2.StatementViewModel;
import app.member.GetSsoTokenUseCase;
import app.sbk.util.SbkUtils;


import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.base.ResponseError;
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest;
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.v9.app.domain.type.CashoutFilterType;
import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductGroupType;
import com.v9.app.domain.type.ProductType;


import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import contracts.StatementRepository;

public final class StatementInteractor extends PaymentOptionMapper {

    public final StatementRepository statementRepository;
    public final CashOutStatementUseCase sportStatementUseCase;
    public final LiveCasinoSummaryService liveCasinoStatementUseCase;
    public final SlotStatementUseCase slotStatementUseCase;
    public final LotterySummaryService lotteryStatementUseCase;
    public final GetSsoTokenUseCase ssoTokenUseCase;
    /**
     * Written with postValue, so it may be set off the main thread. If a new key is posted before
     * the last one is delivered, only the newer key is delivered.
     */
    public final MutableLiveData<String> queryKeyLiveData = new MutableLiveData<String>();

    public StatementInteractor(StatementRepository statementRepository,
                               CashOutStatementUseCase getSportStatementUseCase,
                               LiveCasinoSummaryService getLiveCasinoStatementUseCase,
                               SlotStatementUseCase getSlotStatementUseCase,
                               LotterySummaryService getLotteryStatementUseCase,
                               GetSsoTokenUseCase getSSOTokenUseCase) {
        this.statementRepository = statementRepository;
        this.sportStatementUseCase = getSportStatementUseCase;
        this.liveCasinoStatementUseCase = getLiveCasinoStatementUseCase;
        this.slotStatementUseCase = getSlotStatementUseCase;
        this.lotteryStatementUseCase = getLotteryStatementUseCase;
        this.ssoTokenUseCase = getSSOTokenUseCase;
    }

    @Nullable
    public final Object queryStatements(@NotNull Date startTime,
            @NotNull Date endTime,
            @NotNull ArrayList<Product> products,
            @NotNull ProductType product,
            @Nullable Integer cashoutFilterId,
            boolean includeCashOut,
            boolean containCashOutFilter,
            @NotNull Continuation<? super ApiResult<ProductTransactionSummaryResponse>> continuation) {
        // products is a Collection, so the capacity is its size; the 10 only applies to iterables
        // without a known size.
        ArrayList<Integer> keyProductIds = new ArrayList<Integer>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(products, 10));
        Iterator keyIterator = products.iterator();
        while (keyIterator.hasNext()) {
            keyProductIds.add(((Product) keyIterator.next()).getProductId());
        }
        // Example: products with ids 1 and 2, includeCashOut true, no filter id, product id 1 and
        // containCashOutFilter false give "[1, 2]-true-null-1-<start>-<end>-false", with the dates
        // from formatIsoDate. Two queries share a key only when all seven parts match.
        String queryKey = keyProductIds + "-" + includeCashOut + "-" + cashoutFilterId + "-" + product.getProductId() + "-" + SbkUtils.formatIsoDate(startTime) + "-" + SbkUtils.formatIsoDate(endTime) + "-" + containCashOutFilter;
        this.queryKeyLiveData.postValue(queryKey);
        String queryKeyLog = "querykey:"+queryKey;
        System.out.println(queryKeyLog);
        ProductTransactionSummaryResponse summary = null;
        Map productSummaries = (Map) ((StatementViewModel) this.statementRepository).productSummaries.getValue();
        if (productSummaries != null) {
            summary = (ProductTransactionSummaryResponse) productSummaries.get(queryKey);
        }
        String summaryLog = "querykey:"+summary;
        System.out.println(summaryLog);

        // 幫 UseCase 取得實際資訊
        SettlementSummaryService useCase;
        ArrayList productIds;
        SettleAndUnsettleStatementRequest request;
        Object cashoutFilterType;
        // Every supported branch assigns useCase and breaks out of this labelled block. This is
        // what makes useCase definitely assigned at the final call.
        selectUseCase: {
            // 開始日期 + 開始時間
            String startDate = SbkUtils.formatStartOfDay(startTime);
            String endDate = SbkUtils.formatEndOfDay(endTime);
            ArrayList<Integer> requestProductIds = new ArrayList<Integer>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(products, 10));

            Iterator productIterator = products.iterator();

            while(productIterator.hasNext()) {
                Object item = productIterator.next();
                Product productItem = (Product)item;
                requestProductIds.add(productItem.getProductId());
            }

            productIds = requestProductIds;
            Integer statusType = null;
            // containCashOutFilter takes priority over cashoutFilterId; otherwise a given id is
            // sent as is. With no id, only types in the Sports group get 3. For example,
            // LIVE_CASINO with no id sends null, SPORTS with no id sends 3, and any product with
            // id 5 and no cash-out filter sends 5.
            if (containCashOutFilter) {
                statusType = 3;
            } else if (cashoutFilterId == null) {
                if (ProductGroupType.Sports.getProductTypeList().contains(product)) {
                    statusType = 3;
                }
            } else {
                statusType = cashoutFilterId;
            }

            String ssoToken = this.ssoTokenUseCase.getSsoToken();
            request = new SettleAndUnsettleStatementRequest(startDate, endDate, productIds, statusType, ssoToken);
            // The filter type wraps cashoutFilterId even when it is null, and it is set on the
            // request alongside the status type.
            cashoutFilterType = (containCashOutFilter) ? new CashoutFilterType.IncludeCashOut(cashoutFilterId) : new CashoutFilterType.NoIncludeCashOut(cashoutFilterId);
            request.setCashoutFilterType((CashoutFilterType)cashoutFilterType);
            // The key is already posted when ALL is rejected, so observers still see a key for a
            // query that returns GeneralError without reaching any use case. Any unlisted type
            // throws NoWhenBranchMatchedException.
            switch (product) {
                case SPORTS:
                case VIRTUAL_SPORTS:
                case E_SPORTS:
                    useCase = this.sportStatementUseCase;
                    break selectUseCase;
                case LIVE_CASINO:
                    useCase = this.liveCasinoStatementUseCase;
                    break selectUseCase;
                case SLOT:
                case CARD_GAMES:
                case TURBO_GAMES:
                    useCase = this.slotStatementUseCase;
                    break selectUseCase;
                case LOTTERY:
                    useCase = this.lotteryStatementUseCase;
                    break selectUseCase;
                case ALL:
                    return new ApiResult.Failure(new ResponseError.GeneralError(), null);
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

        }

        // The result, including any suspension marker, goes back to the caller unchanged.
        return useCase.loadSummary(queryKey, request, product, includeCashOut, (Continuation) continuation);
    }
}
