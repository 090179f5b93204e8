/*
 * Forwards each click to presenter.onViewShown with the clicked view, letting one instance serve
 * several views.
 */
package app.databinding;

public final class JalveDorClickListener2 implements android.view.View.OnClickListener{
    public app.ui.callback.ViewCallback presenter;
    @Override
    public void onClick(android.view.View arg0) {
        this.presenter.onViewShown(arg0); 
    }
}
