/*
 * Binds the games popup layout. mapBindings collects its nine view slots, and the constructor
 * casts them into locals instead of passing them to the base class. Unlike the other bindings
 * here, the base constructor gets a null third argument and runs before the lookup. After
 * construction, dirtyFlags alone drives the rebind cycle: invalidateAll sets it to 1 and schedules
 * a rebind, executeBindings resets it to 0, and hasPendingBindings reports it as pending while it
 * is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LeagueHeaderBaseBinding2;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class GamesPopupBinding extends LeagueHeaderBaseBinding2 {
   /**
    * Assigns slots 1 to 8 to the popup's child ids; slot 0 is the root ConstraintLayout.
    */
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags = -1L;

   public GamesPopupBinding(View view, DataBindingComponent component) {
      super((Object)component, view, (Object)null);
      // Nine slots are slot 0 for the root plus the eight ids in viewIdMap. If a layout view's
      // type differs from a cast below, construction fails with ClassCastException.
      Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, (ViewDataBinding.IncludedLayouts)null, viewIdMap);
      Barrier barrier = (Barrier)bindings[6];
      ImageView ivClose = (ImageView)bindings[3];
      ImageView ivGamesExit = (ImageView)bindings[8];
      ImageView ivProductInfo = (ImageView)bindings[4];
      View line = (View)bindings[1];
      RecyclerView rvGames = (RecyclerView)bindings[7];
      V9TextView tvMainTitle = (V9TextView)bindings[2];
      V9TextView tvSubTitle = (V9TextView)bindings[5];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(view);
      // Marks the binding dirty so that the first scheduled pass runs executeBindings.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.line, 1);
      viewIdMap.put(R.id.tvMainTitle, 2);
      viewIdMap.put(R.id.ivClose, 3);
      viewIdMap.put(R.id.ivProductInfo, 4);
      viewIdMap.put(R.id.tvSubTitle, 5);
      viewIdMap.put(R.id.barrier, 6);
      viewIdMap.put(R.id.rvGames, 7);
      viewIdMap.put(R.id.ivGamesExit, 8);
   }
}
