/*
 * Events a hosting fragment can receive from child screens. NoOpCallbacks implements every method
 * as empty, so a child with no such parent can call them freely.
 */
package app.ui.clicks;

public  interface ViewCallbacks {


    public void onDimensionsChanged(int width, int height);

    public void onStatusChanged(int newStatus, String iso);

    public void onFlagChanged(String name, boolean value);

    public void onFlagUpdated(String name, boolean value);

    public void setLoading(boolean isLoading);

    public void setActive(boolean active);

    public void onClosed();

    public void onReset();

    public void onRetry();

}
