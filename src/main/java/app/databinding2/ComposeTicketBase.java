/*
 * Holds the views of a ticket compose screen as public final fields, so callers reach each view
 * directly instead of looking it up by id. A subclass finds the views and passes them to the one
 * protected constructor. This class only stores them and leaves every binding method that
 * ViewDataBinding declares abstract to that subclass.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding ComposeTicketBinding: the views it hands up, named by their ids. */
public abstract class ComposeTicketBase extends ViewDataBinding {
    /**
     * The picker and three V9InputView fields, like every field here, are set once in the
     * constructor and never reassigned.
     */
    public final com.v9.app.common.view.v9picker.V9PickerView categoryPickerView;
    public final com.v9.app.common.view.V9InputView etCategory;
    public final com.v9.app.common.view.V9InputView etMessage;
    public final com.v9.app.common.view.V9InputView etSubject;
    public final androidx.appcompat.widget.AppCompatImageView ivAttach;
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final androidx.appcompat.widget.AppCompatImageView ivSend;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView rvUpload;
    public final com.google.android.material.card.MaterialCardView tilInput;

    /**
     * Arguments are stored by position, so a subclass must pass the views in exactly this order; a
     * null argument is stored as it is.
     */
    protected ComposeTicketBase(Object bindingComponent, View root, com.v9.app.common.view.v9picker.V9PickerView categoryPickerView, com.v9.app.common.view.V9InputView etCategory, com.v9.app.common.view.V9InputView etMessage, com.v9.app.common.view.V9InputView etSubject, androidx.appcompat.widget.AppCompatImageView ivAttach, androidx.appcompat.widget.AppCompatImageView ivClose, androidx.appcompat.widget.AppCompatImageView ivSend, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rvUpload, com.google.android.material.card.MaterialCardView tilInput) {
        // A local field count of 0 reserves no observable slots in ViewDataBinding, so this layer
        // tracks no data changes.
        super(bindingComponent, root, 0);
        this.categoryPickerView = categoryPickerView;
        this.etCategory = etCategory;
        this.etMessage = etMessage;
        this.etSubject = etSubject;
        this.ivAttach = ivAttach;
        this.ivClose = ivClose;
        this.ivSend = ivSend;
        this.progressBar = progressBar;
        this.rvUpload = rvUpload;
        this.tilInput = tilInput;
    }
}
