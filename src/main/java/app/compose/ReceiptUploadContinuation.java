/*
 * Holds the suspended state of ComposeViewModel.buildAttachmentMessages. The receipt collections,
 * the iterator and the current receipts persist between suspensions, and result receives the value
 * the coroutine resumes with.
 */
package app.compose;

import com.v9.app.domain.entity.ReceiptToUpload;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ReceiptUploadContinuation extends ContinuationImpl {
    public Collection collectedReceipts;
    public Collection pendingReceipts;
    public Object result;
    public int state;
    public ReceiptToUpload currentReceipt;
    public final ComposeViewModel viewModel;
    public ReceiptToUpload nextReceipt;
    public Iterator receiptIterator;

    public ReceiptUploadContinuation(ComposeViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of state is set before buildAttachmentMessages is re-entered with this same
        // instance, while the lower bits keep the step that was reached.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.buildAttachmentMessages(this);
    }
}
