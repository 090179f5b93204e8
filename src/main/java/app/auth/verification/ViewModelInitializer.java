/*
 * Zero-argument function object used through INSTANCE. invoke keeps no state and passes null to
 * the MutableLiveData constructor, so each holder starts with an explicit null value.
 */
package app.auth.verification;

public final class ViewModelInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Shared instance. Each invoke returns a new androidx.lifecycle.MutableLiveData.
     */
    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();

    public ViewModelInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new androidx.lifecycle.MutableLiveData(null);
    }
}
