/*
 * Adapts a one-argument Kotlin function to an attachment download. invoke takes the argument as a
 * Number and calls onDownload, which passes the attachment's download path to the owning item's
 * callback.
 */
package app.inbox.items;

import com.v9.app.domain.entity.message.Attachment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.ui.multitype.MultiTypeItem;

public final class AttachmentDownloadHandler extends Lambda implements Function1 {
    public final int kind;
    public final MultiTypeItem viewModel;
    public final Attachment attachment;

    public AttachmentDownloadHandler(MultiTypeItem ChatMessageViewModel, Attachment attachment, int kind2) {
        // Arity 1 matches Function1.
        super(1);
        this.kind = kind2;
        this.viewModel = ChatMessageViewModel;
        this.attachment = attachment;
    }

    public final void onDownload(int index) {
        int kindValue = this.kind;
        Attachment item = this.attachment;
        MultiTypeItem owner = this.viewModel;
        switch (kindValue) {
            case 0:
                // The owning MultiTypeItem's callback receives the attachment's download path.
                owner.callback.invoke(item.getDownloadPath());
                return;
            default:
                owner.callback.invoke(item.getDownloadPath());
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A non-Number argument throws ClassCastException here, and a null one throws
                // NullPointerException.
                onDownload(((Number) p1).intValue());
                return unit;
            default:
                onDownload(((Number) p1).intValue());

                return unit;
        }
    }
}
