/*
 * Holds the FormValidator used by the two validation coroutines and the LiveData they post into:
 * messageData and resultData start with no value, while statusData starts with an empty list and
 * statusView is the same object.
 */
package app.model;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;
import app.popup.FormValidator;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

public final class ValidationViewModel extends JobCancellingViewModel {
    public final FormValidator regexUtils;
    public final MutableLiveData statusData = new MutableLiveData(EmptyList.INSTANCE);
    public final MutableLiveData statusView = statusData;
    public final MutableLiveData messageData;
    public final MutableLiveData resultData;

    public ValidationViewModel(FormValidator formValidator) {
        Intrinsics.checkNotNullParameter(formValidator, "regexUtils");
        this.regexUtils = formValidator;
        this.messageData = new MutableLiveData();
        this.resultData = new MutableLiveData();
    }
}
