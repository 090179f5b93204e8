package app.model;

import androidx.lifecycle.r0_2;

import app.common.base.JobCancellingViewModel;
import app.popup.FormValidator;
import app.ui.support.Intrinsics;

import kotlin.collections.EmptyList;

/**
 * This holds the validation outputs. statusView is the same object as statusData.
 */
public final class ValidationViewModel extends JobCancellingViewModel {
    public final FormValidator regexUtils;
    /**
     * It starts out holding an empty list, so observers receive a value at once, without waiting
     * for the first update.
     */
    public final r0_2 statusData = new r0_2(EmptyList.INSTANCE);
    public final r0_2 statusView = statusData;
    public final r0_2 messageData;
    public final r0_2 resultData;

    public ValidationViewModel(FormValidator formValidator) {
        Intrinsics.i(formValidator, "regexUtils");
        this.regexUtils = formValidator;
        // These two have no starting value until a validation posts to them.
        this.messageData = new r0_2();
        this.resultData = new r0_2();
    }
}
