/*
 * Stops a dialog by setting its stopped flag under the dialog's own lock, then calls update()
 * after releasing that lock.
 */
package id;

public final class StopHandle {
    public final JalveDorDialog target;
    public StopHandle(JalveDorDialog jalveDorDialog) {this.target = jalveDorDialog;}

    public final void stop() {
        JalveDorDialog jalveDorDialog = this.target;
        synchronized (jalveDorDialog) {
            jalveDorDialog.stopped = true;
        }
        this.target.update();
    }
}
