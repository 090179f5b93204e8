package app.ui.clicks;

/**
 * Fallback used when the parent fragment does not implement ViewCallbacks, so callers never need a
 * null check. Every method ignores its arguments.
 */
public final class NoOpCallbacks implements ViewCallbacks {


    @Override
    public void onDimensionsChanged(int width, int height) {
        // no op
    }

    @Override
    public void onStatusChanged(int newStatus, String realStatus) {
        // no op
    }

    @Override
    public void onFlagChanged(String name, boolean value) {
        // no op
    }

    @Override
    public void onFlagUpdated(String name, boolean value) {
        // no op
    }

    @Override
    public void onClosed() {
        // no op
    }

    @Override
    public void onReset() {
        // no op
    }

    @Override
    public void onRetry() {
        // no op
    }

    @Override
    public void setLoading(boolean isLoading) {
        // no op
    }

    @Override
    public void setActive(boolean active) {
        // no op
    }
}
