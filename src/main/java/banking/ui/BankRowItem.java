/*
 * Groupie row that binds a Bank to an icon and a maintenance text. The icon is loaded with Glide
 * from a fixed base address plus the bank's icon path. The text view is cleared, shown only while
 * the bank is under maintenance, and then filled with a label and the formatted end date.
 */
package banking.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.databinding.BindableItem;
import app.databinding2.ImageTextBinding2;
import app.sbk.util.SbkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.v9.app.domain.entity.Bank;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class BankRowItem extends BindableItem {
   public final Bank bank;

   @Override
   public final void bind(ViewDataBinding binding, int position) {
      ImageTextBinding2 viewBinding = (ImageTextBinding2) binding;
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      ImageView iconImage = viewBinding.iconImage;
      RequestManager requestManager = Glide.with(iconImage);
      Bank bank = this.bank;
      // Glide.with(view) ties the request to the view's lifecycle, and into replaces any earlier
      // load on the same image view.
      requestManager.load("https://cdn.example/" + bank.getIconPath()).into(iconImage);
      TextView titleText = viewBinding.titleText;
      // Cleared first because row views are reused; without this, a row could keep text left by an
      // earlier bank.
      titleText.setText("");
      app.util.Views.showIf(titleText, bank.isMaintenance());
      if (bank.isMaintenance()) {
         String label = viewBinding.getRoot().getContext().getString(R.string.banking_maintenance_end_desc);
         String maintenanceEndDate = bank.getMaintenanceEndDate();
         // With no end date the text shows only the label.
         titleText.setText(label
               + (maintenanceEndDate != null ? " " + SbkUtils.formatDateString(maintenanceEndDate, false, true, false, 29) : ""));
      }
   }

   public BankRowItem(Bank bank) {
      super();
      Intrinsics.checkNotNullParameter(bank, "item");
      this.bank = bank;
   }

   @Override
   public final int getLayout() {
      return R.layout.item_bank_row;
   }
}
