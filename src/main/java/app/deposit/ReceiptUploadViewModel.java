/*
 * Holds the receipts chosen for upload and exposes them, along with an upload status, as LiveData.
 * updateReceiptUploadState marks receipts as uploading or uploaded and then republishes the
 * receipt list so observers redraw it.
 */
package app.deposit;

import androidx.lifecycle.MutableLiveData;

import com.v9.app.domain.entity.ReceiptToUpload;

import app.flow.BankingOrderViewModel;

import app.member.CurrencyCodeViewModel;

import app.member.GetMemberUseCase;

import app.member.RefreshMemberBalanceUseCase;

import deposit.BankingViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReceiptUploadViewModel extends BankingOrderViewModel {
    public final BankingViewModel uploadReceiptUseCase;
    /**
     * The same list object is held by mutableReceipts, so changes to its entries show through the
     * LiveData once a value is posted.
     */
    public final ArrayList<ReceiptToUpload> receipts;
    public final MutableLiveData mutableReceipts;
    public final MutableLiveData receiptsLiveData;
    public final MutableLiveData uploadStatus;
    public final MutableLiveData uploadStatusLiveData;

    public ReceiptUploadViewModel(CurrencyCodeViewModel getMemberCurrencyCodeUseCase, GetMemberUseCase getMemberUseCase, BankingViewModel uploadReceiptUseCase, RefreshMemberBalanceUseCase getMemberBalanceUseCase) {
        super(getMemberCurrencyCodeUseCase, getMemberUseCase, getMemberBalanceUseCase);
        Intrinsics.checkNotNullParameter(getMemberCurrencyCodeUseCase, "getMemberCurrencyCodeUseCase");
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
        Intrinsics.checkNotNullParameter(uploadReceiptUseCase, "uploadReceiptUseCase");
        Intrinsics.checkNotNullParameter(getMemberBalanceUseCase, "getMemberBalanceUseCase");
        this.uploadReceiptUseCase = uploadReceiptUseCase;
        this.receipts = new ArrayList();
        this.mutableReceipts = new MutableLiveData(this.receipts);
        // Both LiveData fields point to one object, and the same holds for uploadStatus and
        // uploadStatusLiveData.
        this.receiptsLiveData = mutableReceipts;
        this.uploadStatus = new MutableLiveData();
        this.uploadStatusLiveData = uploadStatus;
    }

    public final void updateReceiptUploadState(List<ReceiptToUpload> receiptsToUpload, boolean isUploading, Boolean isUploaded) {
        Iterator<ReceiptToUpload> it = receiptsToUpload.iterator();
        while (it.hasNext()) {
            ReceiptToUpload receiptToUpload = it.next();
            receiptToUpload.setUploading(isUploading);
            // A null isUploaded leaves each receipt's uploaded flag as it was, so only the
            // uploading flag changes.
            if (isUploaded != null) {
                receiptToUpload.setUploaded(isUploaded);
            }
        }
        // Posts the whole receipts list, not just the given receipts, and still posts when the
        // input is empty. postValue delivers on the main thread, so this may be called from a
        // background coroutine.
        this.mutableReceipts.postValue(this.receipts);
    }
}
