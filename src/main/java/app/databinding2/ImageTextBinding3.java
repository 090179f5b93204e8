/*
 * Abstract binding base that keeps an icon, a title text and a root ConstraintLayout, and declares
 * no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    public final ImageView icon;
    public final V9TextView title;
    public final ConstraintLayout root;

    /**
     * The parameter order is view, icon, root, title, component, which differs from the order the
     * fields are assigned below.
     */
    public ImageTextBinding3(View view, ImageView icon, ConstraintLayout root, V9TextView title, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.icon = icon;
        this.title = title;
        this.root = root;
    }
}
