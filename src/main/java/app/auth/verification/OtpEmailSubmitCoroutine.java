package app.auth.verification;

import app.common.base.JobCancellingViewModel;
import app.model.FieldValidatorAdapter;

/**
 * Coroutine body that stores the given email on the view model and posts its validation result to
 * loadingState.
 */
public final class OtpEmailSubmitCoroutine extends pp.h_2 implements vp.p_2 {
    public final EditPhoneOtpViewModel viewModel;
    public final String email;

    public OtpEmailSubmitCoroutine(EditPhoneOtpViewModel editPhoneOtpViewModel, String str, np.d_2 continuation) {
        super(2, continuation);
        this.viewModel = editPhoneOtpViewModel;
        this.email = str;
    }

    @Override
    public final np.d_2 create(Object obj, np.d_2 continuation) {
        return new OtpEmailSubmitCoroutine(this.viewModel, this.email, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and returns the same value it passes in. The body has no
        // suspension point.
        OtpEmailSubmitCoroutine coroutine = (OtpEmailSubmitCoroutine) create((kotlinx.coroutines.b0_2) obj, (np.d_2) obj2);
        kp.j_2 unit = kp.j_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.G0(obj);
        EditPhoneOtpViewModel editPhoneOtpViewModel = this.viewModel;
        // The email is stored in phoneNumber, so readers of that field see the email.
        editPhoneOtpViewModel.phoneNumber = this.email;
        JobCancellingViewModel.postValidationError(this.email, new FieldValidatorAdapter(27, editPhoneOtpViewModel.regexUtils), editPhoneOtpViewModel.loadingState);
        return kp.j_2.a;
    }
}
