/*
 * A mutation that replaces a document's whole contents with the stored ObjectValue, then overlays
 * transform results on top. applyToLocalView computes those results from the write time and marks
 * the document with state 1 and version NONE. applyToRemoteDocument uses the server's transform
 * results and version and sets state 2. equals also compares transforms, while hashCode covers
 * only the base and the value, so equal objects still hash alike.
 */
package mutation;

import app.ui.util.WriteTime;

import java.util.HashMap;
import java.util.List;

import model.DocumentKey;
import model.MutableDocument;
import model.ObjectValue;
import model.SnapshotVersion;

/**
 * A mutation that sets a document to the contained value.
 */
public final class SetMutation extends FetchDialogTask {

    public final ObjectValue value;

    public SetMutation(DocumentKey key, ObjectValue value,
                       JalveDorDialog baseVector, List combineParams) {
        super(key, baseVector, combineParams);
        this.value = value;
    }

    @Override
    public OnEventClickListener getFieldMask() {
        return null;
    }

    @Override
    public OnEventClickListener applyToLocalView(MutableDocument maybeDocument, OnEventClickListener baseDoc,
                                                 WriteTime mutationDate) {
        verifyDocument(maybeDocument);
        // When the precondition rejects the document, the document is left untouched and baseDoc
        // is passed through unchanged.
        if (!precondition.isValidFor(maybeDocument)) {
            return baseDoc;
        }

        HashMap transformResults = localTransformResults(mutationDate, maybeDocument);
        // Transform results are written into this new ObjectValue, not into the stored value
        // field, so each application starts from the same value.
        ObjectValue doc = new ObjectValue(value.copy());
        doc.setAll(transformResults);
        // The document keeps its current version during the update, and that version is then
        // replaced by NONE below.
        maybeDocument.update(maybeDocument.version, doc);
        maybeDocument.documentState = 1;
        maybeDocument.version = SnapshotVersion.NONE;
        // This path returns null, unlike the rejected-precondition path, which returns baseDoc.
        return null;
    }

    @Override
    public void applyToRemoteDocument(MutableDocument maybeDocument, JalveDorAdapter mutationResult) {
        verifyDocument(maybeDocument);
        ObjectValue doc = new ObjectValue(value.copy());
        HashMap transformResults = serverTransformResults(maybeDocument, mutationResult.transformResults);
        doc.setAll(transformResults);
        // Unlike the local path, the version here comes from the server result.
        maybeDocument.update(mutationResult.version, doc);
        maybeDocument.documentState = 2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SetMutation that = (SetMutation) o;
        return baseEquals(that) && value.equals(that.value) && transforms.equals(that.transforms);
    }

    @Override
    public int hashCode() {
        int result = baseHashCode();
        result = (31 * result) + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SetMutation{" + baseToString() + ", value=" + value + "}";
    }
}
