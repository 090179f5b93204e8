/*
 * Hosts a child fragment inside a full-screen dialog and styles the dialog window from four
 * settings: a calendar flag, an app-bar flag and two optional color resource ids. The settings
 * come in through the constructor and are written to the saved-state bundle in
 * onSaveInstanceState. They are read back in onViewCreated, because a fragment recreated by the
 * system goes through the no-argument constructor and would otherwise lose them. The child is
 * added on attach, and after a restore it is recovered as the first fragment in the child manager.
 * onViewCreated then applies background colors, the app bar, dismiss handlers and system bar
 * colors to the window.
 */
package app.common.base;

import android.graphics.Color;
import android.view.WindowManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding2.AppBarBinding;
import app.databinding2.WalletContainerBinding;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.selvenia.v9.R;

import androidx.core.content.ContextCompat;

import androidx.core.view.WindowCompat;

import java.util.List;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import app.ui.support.SingleClickKt;

public final class ConfigurableDialogFragment extends DialogFragment implements KoinComponent {
   /**
    * Set in onCreateView and null before that, so each use below checks it first.
    */
   public WalletContainerBinding binding;
   /**
    * Must be assigned before attach, since onAttach is the only place it is added to the
    * container.
    */
   public Fragment contentFragment;
   /**
    * A color resource id, not a color value; it is resolved with ContextCompat.getColor and paints
    * both the container background and the status bar.
    */
   public Integer dialogColor;
   /**
    * Color resource id for the content frame background; null leaves the layout's own background.
    */
   public Integer dialogContentColor;
   /**
    * When true, a tap on the content frame dismisses the dialog and the window background becomes
    * transparent.
    */
   public boolean isCalendar;
   /**
    * When true, shows a reduced app bar with a bottom-up window animation; when false, the window
    * is laid out behind the system bars.
    */
   public boolean isShowAppBar;

   /**
    * Used when the system recreates the fragment: flags false and no colors until onViewCreated
    * restores them from saved state.
    */
   public ConfigurableDialogFragment() {
      this(false, false, null, null);
   }

   public ConfigurableDialogFragment(boolean isCalendar, boolean isShowAppBar, Integer dialogColor, Integer dialogContentColor) {
      this.isCalendar = isCalendar;
      this.isShowAppBar = isShowAppBar;
      this.dialogColor = dialogColor;
      this.dialogContentColor = dialogContentColor;
   }

   @Override
   public final void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // When the field is null, as after recreation through the no-argument constructor, nothing
      // is added, and the restored child stays the only one.
      Fragment contentFragment = this.contentFragment;
      if (contentFragment != null) {
         FragmentManager childFragmentManager = this.getChildFragmentManager();
         childFragmentManager.beginTransaction().add(R.id.content, contentFragment).commit();
      }
   }

   @Override
   public final Koin getKoin() {
      // Resolves the Koin container from the global context, so Koin must already be started
      // before injection goes through this component.
      return org.koin.core.context.GlobalContext.INSTANCE.get();
   }

   @Override
   public final int getTheme() {
      // A full-screen black theme without a title bar; the window's bar colors and background are
      // changed later in onViewCreated.
      return android.R.style.Theme_Black_NoTitleBar;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // If inflation yields no binding, no root view is returned and every styling step that needs
      // the binding is skipped.
      WalletContainerBinding binding = (WalletContainerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_in_dialog, container, false);
      this.binding = binding;
      return binding != null ? binding.getRoot() : null;
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      outState.putBoolean("isShowAppBar", this.isShowAppBar);
      outState.putBoolean("isCalendar", this.isCalendar);
      Integer color = this.dialogColor;
      // Colors are written only when set, so a missing key on restore means null.
      if (color != null) {
         outState.putInt("dialogColor", color);
      }

      color = this.dialogContentColor;
      if (color != null) {
         outState.putInt("dialogContentColor", color);
      }

      super.onSaveInstanceState(outState);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // A non-null bundle means recreation; the values read back replace the defaults the
      // no-argument constructor left.
      if (savedInstanceState != null) {
         this.isShowAppBar = savedInstanceState.getBoolean("isShowAppBar");
         this.isCalendar = savedInstanceState.getBoolean("isCalendar");
         Integer savedDialogColor;
         // containsKey keeps a missing color apart from 0, because Bundle.getInt returns 0 for an
         // absent key.
         if (savedInstanceState.containsKey("dialogColor")) {
            savedDialogColor = savedInstanceState.getInt("dialogColor");
         } else {
            savedDialogColor = null;
         }

         this.dialogColor = savedDialogColor;
         Integer savedContentColor;
         if (savedInstanceState.containsKey("dialogContentColor")) {
            savedContentColor = savedInstanceState.getInt("dialogContentColor");
         } else {
            savedContentColor = null;
         }

         this.dialogContentColor = savedContentColor;
         List fragments = this.getChildFragmentManager().getFragments();
         Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
         // The child manager restores the child itself; it is taken back as the first child, or
         // null if there is none, so the app bar title lookup below still finds it.
         this.contentFragment = (Fragment)CollectionsKt.firstOrNull(fragments);
      }

      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            if (this.isCalendar) {
               WalletContainerBinding binding = this.binding;
               if (binding != null) {
                  FrameLayout content = binding.contentFrame;
                  Intrinsics.checkNotNullExpressionValue(content, "content");
                  // Variant 0 of DismissClickListener dismisses the Dialog object directly.
                  SingleClickKt.setOnSingleClickListener(content, 500, null, new DismissClickListener(this, 0));
               }

               // With a transparent window background only the content frame and container are
               // painted.
               window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            Integer dialogColor = this.dialogColor;
            if (dialogColor != null) {
               // The Integer is a resource id resolved against the binding's context into an ARGB
               // color before it is set.
               int colorRes = dialogColor;
               WalletContainerBinding binding = this.binding;
               if (binding != null) {
                  int color = ContextCompat.getColor(binding.getRoot().getContext(), colorRes);
                  binding.container.setBackgroundColor(color);
               }
            }

            Integer dialogContentColor = this.dialogContentColor;
            if (dialogContentColor != null) {
               int colorRes = dialogContentColor;
               WalletContainerBinding binding = this.binding;
               if (binding != null) {
                  int color = ContextCompat.getColor(binding.getRoot().getContext(), colorRes);
                  binding.contentFrame.setBackgroundColor(color);
               }
            }

            if (this.isShowAppBar) {
               WalletContainerBinding binding = this.binding;
               if (binding != null) {
                  AppBarBinding appBar = binding.walletHeader;
                  if (appBar != null) {
                     View root = appBar.getRoot();
                     Intrinsics.checkNotNullExpressionValue(root, "root");
                     // Only the title and the close icon stay visible; the currency, wallet,
                     // balance, CS and favorite controls are hidden.
                     root.setVisibility(View.VISIBLE);
                     View ivInGameCurrency = appBar.ivInGameCurrency;
                     Intrinsics.checkNotNullExpressionValue(ivInGameCurrency, "ivInGameCurrency");
                     ivInGameCurrency.setVisibility(View.GONE);
                     View btnWallet = appBar.btnWallet;
                     Intrinsics.checkNotNullExpressionValue(btnWallet, "btnWallet");
                     btnWallet.setVisibility(View.GONE);
                     View clBalance = appBar.clBalance;
                     Intrinsics.checkNotNullExpressionValue(clBalance, "clBalance");
                     clBalance.setVisibility(View.GONE);
                     View btnCS = appBar.btnCS;
                     Intrinsics.checkNotNullExpressionValue(btnCS, "btnCS");
                     btnCS.setVisibility(View.GONE);
                     View btnFavorite = appBar.btnFavorite;
                     Intrinsics.checkNotNullExpressionValue(btnFavorite, "btnFavorite");
                     btnFavorite.setVisibility(View.GONE);
                     Fragment contentFragment = this.contentFragment;
                     BaseFragment baseFragment;
                     // The title is set only when the content fragment is a BaseFragment returning
                     // a non-null string resource id; otherwise tvTitle keeps its layout text.
                     if (contentFragment instanceof BaseFragment) {
                        baseFragment = (BaseFragment)contentFragment;
                     } else {
                        baseFragment = null;
                     }

                     if (baseFragment != null) {
                        Integer appBarTitle = baseFragment.getAppBarTitle();
                        if (appBarTitle != null) {
                           appBar.tvTitle.setText(this.getString(appBarTitle));
                        }
                     }

                     AppCompatImageView ivClose = appBar.ivClose;
                     Intrinsics.checkNotNullExpressionValue(ivClose, "ivClose");
                     // Variant 1 calls DialogFragment.dismiss on this fragment.
                     SingleClickKt.setOnSingleClickListener(ivClose, 500, null, new DismissClickListener(this, 1));
                     // The bottom-up animation is applied only in the app-bar case.
                     window.getAttributes().windowAnimations = R.style.BottomUpDialogAnimation;
                  }
               }
            } else {
               // Without an app bar the content is laid out edge to edge, behind the status and
               // navigation bars.
               WindowCompat.setDecorFitsSystemWindows(window, false);
            }

            Context context = this.requireContext();
            Integer statusBarColor = this.dialogColor;
            // With dialogColor null the status bar gets android.R.color.transparent; with a set id
            // it matches the container background set above.
            window.setStatusBarColor(ContextCompat.getColor(context, statusBarColor != null ? statusBarColor : android.R.color.transparent));
            window.setNavigationBarColor(ContextCompat.getColor(this.requireContext(), android.R.color.transparent));
            // This flag is what lets the window draw the status and navigation bar colors set just
            // above.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         }
      }
   }
}
