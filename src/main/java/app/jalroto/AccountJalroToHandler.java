/*
 * Turns an account statement response into three row groups on the fragment: deposits go to
 * transactionRowOne, withdrawals to transactionRowTwo, and promotion plus adjustment to
 * transactionRowThree. Each group starts with a header item, and a transaction item follows for
 * each nonzero success or pending count. Promotion and adjustment rows are built in separate
 * lists, padded to the same length and then interleaved, so each promotion row sits beside an
 * adjustment row. A null response leaves all three groups as they were.
 */
package app.jalroto;

import com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse;
import com.v9.app.domain.type.BankingTransactionType;
import com.v9.app.domain.type.TransactionStatusType;
import com.v9.app.ui.jalroto.JalroToFragment;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.xwray.groupie.Item;
import app.misc.TaskWrapper;
import kotlin.ranges.RangesKt;
import kotlin.collections.IntIterator;
import app.statement.ui.JalroToAmountHeaderItem;
import app.statement.ui.JalroToHeaderItem;
import app.statement.ui.JalroToTransactionItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccountJalroToHandler extends Lambda implements Function1 {
    /**
     * Fragment whose three row groups are replaced on each invocation.
     */
    public final JalroToFragment fragment;

    public AccountJalroToHandler(JalroToFragment jalroToFragment) {
        super(1);
        this.fragment = jalroToFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        GetAccountJalroToResponse response = (GetAccountJalroToResponse) obj;
        if (response != null) {
            BankingTransactionType depositType = BankingTransactionType.Deposit;
            // The header's last argument is true only when both counts are zero or below: success
            // 0 and pending 0 gives true, while success 2 and pending 0 gives false.
            List depositItems = CollectionsKt.mutableListOf(new Item[]{new JalroToHeaderItem(R.drawable.ic_statement_deposit, depositType, response.getDeposit().getSuccessCount() <= 0 && response.getDeposit().getPendingCount() <= 0)});
            if (response.getDeposit().getSuccessCount() > 0) {
                // The seventh argument is true only when no pending row will follow, because the
                // success row is then the last in the group. For example, pending 0 gives true and
                // pending 3 gives false.
                depositItems.add(new JalroToTransactionItem(depositType, TransactionStatusType.Success, response.getDeposit().getSuccessCount(), response.getDeposit().getSuccessAmount(), false, false, response.getDeposit().getPendingCount() <= 0, null, null, 944));
            }
            if (response.getDeposit().getPendingCount() > 0) {
                // A pending row is always the last row in its group when present, so it passes
                // true in both trailing flag positions.
                depositItems.add(new JalroToTransactionItem(depositType, TransactionStatusType.Pending, response.getDeposit().getPendingCount(), Double.valueOf(response.getDeposit().getPendingAmount()), false, true, true, null, null, 912));
            }
            JalroToFragment jalroToFragment = this.fragment;
            // The whole deposit group is replaced by the list built above, header included.
            jalroToFragment.transactionRowOne.update(depositItems);
            BankingTransactionType withdrawalType = BankingTransactionType.Withdrawal;
            List withdrawalItems = CollectionsKt.mutableListOf(new Item[]{new JalroToHeaderItem(R.drawable.ic_statement_withdrawal, withdrawalType, response.getWithdrawal().getSuccessCount() <= 0 && response.getWithdrawal().getPendingCount() <= 0)});
            if (response.getWithdrawal().getSuccessCount() > 0) {
                withdrawalItems.add(new JalroToTransactionItem(withdrawalType, TransactionStatusType.Success, response.getWithdrawal().getSuccessCount(), Double.valueOf(response.getWithdrawal().getSuccessAmount()), false, false, response.getWithdrawal().getPendingCount() <= 0, null, null, 944));
            }
            if (response.getWithdrawal().getPendingCount() > 0) {
                // Of all the rows built here, only the withdrawal pending row carries
                // isAbleToCancel and a TaskWrapper holding the fragment and the whole response.
                // Every deposit row passes false and null in those positions.
                withdrawalItems.add(new JalroToTransactionItem(withdrawalType, TransactionStatusType.Pending, response.getWithdrawal().getPendingCount(), Double.valueOf(response.getWithdrawal().getPendingAmount()), response.getWithdrawal().isAbleToCancel(), true, true, null, new TaskWrapper(jalroToFragment, 19, response), 384));
            }
            jalroToFragment.transactionRowTwo.update(withdrawalItems);
            // These four flags are computed once because they choose both the header "empty" flags
            // and which rows are built below.
            boolean hasPromotionSuccess = response.getPromotion().getSuccessCount() > 0;
            boolean hasPromotionPending = response.getPromotion().getPendingCount() > 0;
            boolean hasAdjustmentSuccess = response.getAdjustment().getSuccessCount() > 0;
            boolean hasAdjustmentPending = response.getAdjustment().getPendingCount() > 0;
            BankingTransactionType promotionType = BankingTransactionType.Promotion;
            Boolean promotionFlag = Boolean.TRUE;
            BankingTransactionType adjustmentType = BankingTransactionType.Adjustment;
            Boolean adjustmentFlag = Boolean.FALSE;
            // Both amount headers go into one list, promotion first. Each shows only its success
            // amount. The Boolean passed here is TRUE for promotion and FALSE for adjustment, and
            // the same value is reused for every row of that type, padding included.
            List bonusItems = CollectionsKt.mutableListOf(new Item[]{new JalroToAmountHeaderItem(R.drawable.ic_statement_promotion, promotionType, response.getPromotion().getSuccessAmount(), promotionFlag, !hasPromotionSuccess && !hasPromotionPending), new JalroToAmountHeaderItem(R.drawable.ic_statement_adjustment, adjustmentType, response.getAdjustment().getSuccessAmount(), adjustmentFlag, !hasAdjustmentSuccess && !hasAdjustmentPending)});
            ArrayList promotionItems = new ArrayList<>();
            if (hasPromotionSuccess) {
                // Promotion and adjustment rows use Approved rather than Success and pass a null
                // amount, unlike deposit and withdrawal rows.
                promotionItems.add(new JalroToTransactionItem(promotionType, TransactionStatusType.Approved, response.getPromotion().getSuccessCount(), null, false, false, !hasPromotionPending, promotionFlag, null, 664));
            }
            if (hasPromotionPending) {
                promotionItems.add(new JalroToTransactionItem(promotionType, TransactionStatusType.Pending, response.getPromotion().getPendingCount(), null, false, true, true, promotionFlag, null, 664));
            }
            ArrayList adjustmentItems = new ArrayList<>();
            if (hasAdjustmentSuccess) {
                adjustmentItems.add(new JalroToTransactionItem(adjustmentType, TransactionStatusType.Approved, response.getAdjustment().getSuccessCount(), null, false, false, !hasAdjustmentPending, adjustmentFlag, null, 664));
            }
            if (hasAdjustmentPending) {
                adjustmentItems.add(new JalroToTransactionItem(adjustmentType, TransactionStatusType.Pending, response.getAdjustment().getPendingCount(), null, false, true, true, adjustmentFlag, null, 664));
            }
            // Pad the shorter side with empty rows so promotion and adjustment rows pair up
            int sizeDifference = adjustmentItems.size() - promotionItems.size();
            // A positive difference means the adjustment list is longer. For example, adjustment 2
            // and promotion 0 gives 2, so two placeholder promotion rows with count 0 and all
            // flags false are appended.
            if (sizeDifference > 0) {
                IntIterator iterator = RangesKt.until(0, sizeDifference).iterator();
                while (iterator.hasNext()) {
                    iterator.nextInt();
                    promotionItems.add(new JalroToTransactionItem(BankingTransactionType.Promotion, TransactionStatusType.Pending, 0, null, false, false, false, Boolean.TRUE, null, 664));
                }
            } else if (sizeDifference < 0) {
                // A negative difference means the promotion list is longer. For example, promotion
                // 2 and adjustment 1 gives -1, so one placeholder adjustment row is appended.
                IntIterator iterator2 = RangesKt.until(0, Math.abs(sizeDifference)).iterator();
                while (iterator2.hasNext()) {
                    iterator2.nextInt();
                    adjustmentItems.add(new JalroToTransactionItem(BankingTransactionType.Adjustment, TransactionStatusType.Pending, 0, null, false, false, false, Boolean.FALSE, null, 664));
                }
            }
            // After padding, both lists hold the same number of rows (0 to 2), so iterating over
            // the adjustment size covers both lists. The order comes out as promotion 0,
            // adjustment 0, promotion 1, adjustment 1.
            IntIterator rowIterator = RangesKt.until(0, adjustmentItems.size()).iterator();
            while (rowIterator.hasNext()) {
                int index = rowIterator.nextInt();
                JalroToTransactionItem promotionItem = (JalroToTransactionItem) kotlin.collections.CollectionsKt.getOrNull(promotionItems, index);
                if (promotionItem != null) {
                    // Only the last row on each side gets a bottom margin, and that row may be a
                    // placeholder. For example, with a size of 2, index 0 is false and index 1 is
                    // true.
                    promotionItem.showBottomMargin = index == promotionItems.size() - 1;
                    bonusItems.add(promotionItem);
                }
                JalroToTransactionItem adjustmentItem = (JalroToTransactionItem) kotlin.collections.CollectionsKt.getOrNull(adjustmentItems, index);
                if (adjustmentItem != null) {
                    adjustmentItem.showBottomMargin = index == adjustmentItems.size() - 1;
                    bonusItems.add(adjustmentItem);
                }
            }
            // Replaces the third group with both headers followed by the interleaved rows.
            jalroToFragment.transactionRowThree.update(bonusItems);
        }
        return Unit.INSTANCE;
    }
}
