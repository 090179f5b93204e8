/*
 * A mutation that carries only a key and base data, with no value or field mask. Both apply
 * methods fail an internal assertion, so it only works where neither one is ever called. Equality
 * and the hash rely on the base fields alone.
 */
package mutation;

import app.messaging.util.AppConfig;
import app.ui.util.WriteTime;

import model.DocumentKey;
import model.MutableDocument;

/**
 * A mutation that may only be used in transactions.
 */
public final class VerifyMutation extends FetchDialogTask {

    public VerifyMutation(DocumentKey key, JalveDorDialog baseVector) {
        super(key, baseVector);
    }

    @Override
    public OnEventClickListener getFieldMask() {
        return null;
    }

    @Override
    public OnEventClickListener applyToLocalView(MutableDocument maybeDocument, OnEventClickListener baseDoc, WriteTime mutationDate) {
        // throw null raises a NullPointerException if failInternalAssertion ever returns, so the
        // method cannot complete normally and needs no return value.
        AppConfig.failInternalAssertion("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public void applyToRemoteDocument(MutableDocument maybeDocument, JalveDorAdapter mutationResult) {
        AppConfig.failInternalAssertion("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VerifyMutation that = (VerifyMutation) o;
        return baseEquals(that);
    }

    @Override
    public int hashCode() {
        return baseHashCode();
    }

    @Override
    public String toString() {
        return "VerifyMutation{" + baseToString() + "}";
    }
}
