/*
 * Abstract binding that holds two image views and two text views, assigned once by a subclass and
 * exposed as final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class FourViewBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    
    public final AppCompatImageView ivImg;
    
    
    public final AppCompatImageView ivImgWin;
    
    
    public final V9TextView firstTextView;
    
    
    public final V9TextView tvYou;
    
        public FourViewBaseBinding(Object _bindingComponent, View _root,
        AppCompatImageView firstImageView, AppCompatImageView secondImageView, V9TextView firstTextView, V9TextView secondTextView
        ) {
            // Registers zero observable fields.
            super(_bindingComponent, _root, 0);
                    // Parameters map by position: firstImageView to ivImg, secondImageView to
                    // ivImgWin, firstTextView to firstTextView, and secondTextView to tvYou.
                    this.ivImg = firstImageView;
                    this.ivImgWin = secondImageView;
                    this.firstTextView = firstTextView;
                    this.tvYou = secondTextView;
        }
        
}
