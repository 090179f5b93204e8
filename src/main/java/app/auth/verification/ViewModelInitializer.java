package app.auth.verification;

public final class ViewModelInitializer extends wp.h_2 implements vp.a_2 {
    /**
     * Shared instance. Each invoke returns a new androidx.lifecycle.r0_2.
     */
    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();

    public ViewModelInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new androidx.lifecycle.r0_2(null);
    }
}
