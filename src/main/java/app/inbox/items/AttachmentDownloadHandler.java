package app.inbox.items;

import com.v9.app.domain.entity.message.Attachment;

import app.functions.LambdaBase;

import app.functions.ResultCallback;

import app.types.EuroTabTypeDefaults;

import app.ui.multitype.MultiTypeItem;

public final class AttachmentDownloadHandler extends LambdaBase implements ResultCallback {
    public final int kind;
    public final MultiTypeItem viewModel;
    public final Attachment attachment;

    public AttachmentDownloadHandler(MultiTypeItem ChatMessageViewModel, Attachment attachment, int kind2) {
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
                owner.callback.invoke(item.getDownloadPath());
                return;
            default:
                owner.callback.invoke(item.getDownloadPath());
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        EuroTabTypeDefaults eurotabtypedefaults = EuroTabTypeDefaults.INSTANCE;
        switch (this.kind) {
            case 0:
                onDownload(((Number) p1).intValue());
                return eurotabtypedefaults;
            default:
                onDownload(((Number) p1).intValue());

                return eurotabtypedefaults;
        }
    }
}
