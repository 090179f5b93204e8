/*
 * A JobCancellingViewModel subclass that declares no fields or methods of its own.
 */
package app.auth.verification;

import app.common.base.JobCancellingViewModel;

public final class ViewModelStub extends JobCancellingViewModel {
    public ViewModelStub() {
        new androidx.lifecycle.MutableLiveData();
    }
}
