/*
 * Puts an image delivered through ImageLoadListener callbacks into an icon of one RecyclerView
 * holder. The kind fixed at construction picks the holder type. Kind 0 casts the holder to
 * OutrightSelectionViewHolder and fills its iconView. Any other value casts it to
 * OutrightSectionViewHolder and fills its eventIcon.
 */
package app.velderio.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import image.ImageLoadListener;
import app.jalvedor.OutrightSectionViewHolder;

public final class ImageLoadTarget implements ImageLoadListener {
   public final RecyclerView.ViewHolder holder;
   /**
    * Must match the holder's class, or the casts in both callbacks throw ClassCastException.
    */
   public final int kind;

   public ImageLoadTarget(RecyclerView.ViewHolder holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public void onBitmapLoaded(Bitmap bitmap) {
      // The bitmap is wrapped in a BitmapDrawable built with the target view's own Resources, so
      // it is sized for that view's display density.
      switch (this.kind) {
         case 0:
            OutrightSelectionViewHolder outrightHolder = (OutrightSelectionViewHolder)this.holder;
            Resources resources = outrightHolder.iconView.getResources();
            outrightHolder.iconView.setImageDrawable(new BitmapDrawable(resources, bitmap));
            return;
         default:
            OutrightSectionViewHolder sectionHolder = (OutrightSectionViewHolder)this.holder;
            Resources resources2 = sectionHolder.eventIcon.getResources();
            sectionHolder.eventIcon.setImageDrawable(new BitmapDrawable(resources2, bitmap));
      }
   }

   @Override
   public void onDrawableLoaded(Drawable drawable) {
      switch (this.kind) {
         case 0:
            ((OutrightSelectionViewHolder)this.holder).iconView.setImageDrawable(drawable);
            break;
         default:
            ((OutrightSectionViewHolder)this.holder).eventIcon.setImageDrawable(drawable);
      }
   }
}
