/*
 * Binds a layout inflated as several root views, which is why it takes a View[] argument. It
 * exposes one FilterView and two images through FilterImagesBinding. With no id map, mapBindings
 * fills the three slots from the views' binding tags alone.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.FilterView;

public final class FilterStatusBinding extends FilterImagesBinding  {

    
    public long dirtyFlags;
    
    public FilterStatusBinding(DataBindingComponent Id, View[] varlet) {
        this(Id, varlet, ViewDataBinding.mapBindings(Id, varlet, 3, null, null));
        }

    // Takes the views mapped once by the public constructor.
    private FilterStatusBinding(DataBindingComponent Id, View[] varlet, Object[] bindings) {
        // varlet[0] becomes the root, so an empty array throws ArrayIndexOutOfBoundsException.
        // Slot 1 is the FilterView, and slots 0 and 2 are the two images.
        super(Id, varlet[0], (FilterView) bindings[1],
                (AppCompatImageView) bindings[0],
                (AppCompatImageView) bindings[2]);
                dirtyFlags = -1L;
                filterView.setTag(null);
                image1.setTag(null);
                image2.setTag(null);
                // The array overload tags every root view with this binding.
                setRootTag(varlet);
            invalidateAll();
        }
        @Override
        public final void executeBindings() {
            synchronized(this) {
                // Nothing is written to the views, so clearing the flag is the whole pass.
                dirtyFlags = 0L;
              }
        }
        
        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) return true;
                }
          return false;
            }
        
        @Override
        public final void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
                }
                requestRebind();
            }
            @Override
        public final boolean setVariable(int variableId, final Object variable) {
                    return true;
              }
              @Override
        public final boolean onFieldChange(int localFieldId, final Object observable, final int switch1) {
            return false;
            }
}
