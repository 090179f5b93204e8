/*
 * Abstract binding that holds two ConstraintLayouts, an ImageView and a V9TextView, each assigned
 * once from the subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class CardBaseBinding extends ViewDataBinding {

    
    public final ConstraintLayout firstLayout;
    
    
    public final ConstraintLayout secondLayout;
    
    
    public final ImageView imageView;
    
    
    public final V9TextView textView;
    
        public CardBaseBinding(Object _bindingComponent, View _root,
        ConstraintLayout firstLayout, ConstraintLayout secondLayout, ImageView imageView, V9TextView textView
        ) {
            // The 0 registers no observable fields, so no field change on these views can trigger
            // a rebind.
            super(_bindingComponent, _root, 0);
                    this.firstLayout = firstLayout;
                    this.secondLayout = secondLayout;
                    this.imageView = imageView;
                    this.textView = textView;
        }
        
}
