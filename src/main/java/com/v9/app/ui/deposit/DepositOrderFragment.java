/*
 * Order screen for a created deposit, whose reference, logo, process time and amount all come from
 * the create-order response in the navigation arguments. setupViews shows a horizontal receipt
 * list and a submit button, starts the customer service countdown and starts a pulsing animator.
 * setupObservers wires the receipt and upload-status LiveData to ReceiptSelectionAction handlers.
 * The countdown keeps its state in csCountDown and reposts countDownTask each second on the chat
 * entry's root view. onDestroyView cancels that task and tears down the animator, so setupViews
 * must rebuild both for each new view. The right button leaves the flow only while no receipt is
 * uploading.
 */
package com.v9.app.ui.deposit;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.BankingOrderFragment;

import app.popup.AttachmentPicker;

import app.passcode.FragmentAction;

import com.v9.app.domain.entity.ReceiptToUpload;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.databinding2.ChatEntryBinding;
import app.databinding2.BetOptionIds;
import app.databinding2.RecyclerBaseBinding2;

import app.util.Alerts;

import app.deposit.DepositClickListener;
import app.deposit.ReceiptSelectionAction;
import app.deposit.DepositOrderFragmentArgs;
import app.deposit.ReceiptUploadViewModel;

import androidx.navigation.NavArgsLazy;

import com.xwray.groupie.GroupieAdapter;

import app.lobby.events.FragmentArgumentsSupplier;

import kotlin.jvm.internal.Reflection;

import androidx.core.content.ContextCompat;

import app.live.GoalAnimatorListener;

import app.ui.click.AnimationUpdateListener;

import app.util.UiTaskRunner;

import app.banking3.FragmentObserver;

public final class DepositOrderFragment extends BankingOrderFragment<ReceiptUploadViewModel> {
   public static final int $stable = 0;
   public int retryCount;
   public ValueAnimator pulseAnimator;
   public int uploadIndex;
   public final NavArgsLazy navArgs$delegate = new NavArgsLazy(
      Reflection.getOrCreateKotlinClass(DepositOrderFragmentArgs.class),
      new FragmentArgumentsSupplier(this, 7)
   );
   public final GroupieAdapter uploadAdapter = new GroupieAdapter();
   public final int maxRetries = 3;
   // Seconds left before the customer service chat entry becomes clickable
   public int csCountDown = -1;
   public final int pollIntervalSeconds = 3;
   public final AttachmentPicker csChatLauncher = new AttachmentPicker(this, new ReceiptSelectionAction(this, 0));
   /**
    * Runnable that updateCsCountDown posts with a one-second delay and that onDestroyView removes
    * from the chat entry's root.
    */
   public final FragmentAction countDownTask = new FragmentAction(this, 2);

   @Override
   public final Integer getAppBarTitle() {
      return R.string.deposit;
   }

   public final DepositOrderFragmentArgs getNavArgs() {
      return (DepositOrderFragmentArgs) this.navArgs$delegate.getValue();
   }

   /**
    * Runs one countdown step. While csCountDown is positive it shows the value, decrements it and
    * posts countDownTask for one second later. At zero or below it makes the chat entry clickable
    * and colours its text and both icons green. Starting from 3, the title reads 3s and the field
    * becomes 2. With no binding or chat layout nothing happens and no further step is posted.
    */
   public final void updateCsCountDown() {
      BetOptionIds binding = getBinding();
      if (binding != null) {
         ChatEntryBinding csBinding = binding.orderCsLayout;
         if (csBinding != null) {
            int countDown = this.csCountDown;
            TextView titleText = csBinding.titleText;
            if (countDown > 0) {
               titleText.setText(countDown + "s");
               --this.csCountDown;
               csBinding.getRoot().postDelayed(this.countDownTask, 1000L);
            } else {
               csBinding.getRoot().setOnClickListener(new DepositClickListener(this, 0));
               titleText.setText(getString(R.string.banking_deposit_cs_chat));
               int color = ContextCompat.getColor(csBinding.getRoot().getContext(), R.color.green_00DA87);
               titleText.setTextColor(color);
               csBinding.rightIcon.setColorFilter(color);
               csBinding.leftIcon.setColorFilter(color);
            }
         }
      }
   }

   @Override
   public final void setupObservers() {
      super.setupObservers();
      getViewModel()
         .receiptsLiveData
         .observe(getViewLifecycleOwner(), new FragmentObserver(14, new ReceiptSelectionAction(this, 1)));
      getViewModel()
         .uploadStatusLiveData
         .observe(getViewLifecycleOwner(), new FragmentObserver(15, new ReceiptSelectionAction(this, 2)));
   }

   @Override
   public final void setupViews() {
      super.setupViews();
      setRightButtonEnabled(true);
      BetOptionIds binding = getBinding();
      if (binding != null) {
         RecyclerBaseBinding2 uploadBinding = binding.uploadLayout;
         View uploadRoot = uploadBinding.getRoot();
         uploadRoot.setVisibility(View.VISIBLE);
         RecyclerView recyclerView = uploadBinding.recyclerView;
         recyclerView.setItemAnimator(null);
         Context context = recyclerView.getContext();
         recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
         recyclerView.setAdapter(this.uploadAdapter);
         // Queued with post, so UiTaskRunner runs on a later pass of the main thread's queue,
         // after this setup has returned.
         recyclerView.post(new UiTaskRunner(recyclerView, 11, this));
         DepositClickListener uploadClickListener = new DepositClickListener(this, 1);
         binding.btnSubmit.setOnClickListener(uploadClickListener);
      }

      BetOptionIds csHolderBinding = getBinding();
      if (csHolderBinding != null) {
         View csRoot = csHolderBinding.orderCsLayout.getRoot();
         csRoot.setVisibility(View.VISIBLE);
         // The countdown starts from the order response's value and the first step runs at once,
         // so a value of 0 or less enables the chat entry immediately.
         this.csCountDown = getNavArgs().getCreateDepositOrderResponse().getCsCountDown();
         updateCsCountDown();
         // The animator is created only when none exists. onDestroyView resets the field to null,
         // so the next view gets a new one. It animates a value between 1.0 and 1.05, and with
         // REVERSE mode and INFINITE repeats it swings back and forth, 180 ms each way, until it
         // is cancelled.
         if (this.pulseAnimator == null) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 1.05F);
            this.pulseAnimator = animator;
            if (animator != null) {
               animator.setRepeatCount(ValueAnimator.INFINITE);
            }

            ValueAnimator pulse = this.pulseAnimator;
            if (pulse != null) {
               pulse.setRepeatMode(ValueAnimator.REVERSE);
            }

            pulse = this.pulseAnimator;
            if (pulse != null) {
               pulse.setDuration(180L);
            }

            Animator pulseAsAnimator = this.pulseAnimator;
            if (pulseAsAnimator != null) {
               pulseAsAnimator.addListener(new GoalAnimatorListener(2, this));
            }

            pulse = this.pulseAnimator;
            if (pulse != null) {
               pulse.addUpdateListener(new AnimationUpdateListener(6, this));
            }

            pulse = this.pulseAnimator;
            if (pulse != null) {
               pulse.start();
            }
         }
      }
   }

   @Override
   public final void onDestroyView() {
      // Listeners are removed before cancel because cancel notifies any remaining listeners of the
      // cancel and the end, and those callbacks would then run against a view that is being
      // destroyed.
      Animator pulseAsAnimator = this.pulseAnimator;
      if (pulseAsAnimator != null) {
         pulseAsAnimator.removeAllListeners();
      }

      ValueAnimator pulse = this.pulseAnimator;
      if (pulse != null) {
         pulse.removeAllUpdateListeners();
      }

      pulse = this.pulseAnimator;
      if (pulse != null) {
         pulse.cancel();
      }

      this.pulseAnimator = null;
      BetOptionIds binding = getBinding();
      if (binding != null) {
         ChatEntryBinding csBinding = binding.orderCsLayout;
         if (csBinding != null) {
            View csRoot = csBinding.getRoot();
            if (csRoot != null) {
               // Drops any pending countdown step so it cannot run after the view is gone.
               csRoot.removeCallbacks(this.countDownTask);
            }
         }
      }

      super.onDestroyView();
   }

   @Override
   public final String getReferenceNo() {
      // Each of these getters reads the navigation arguments again on every call, and NavArgsLazy
      // returns the same args object each time.
      return getNavArgs().getCreateDepositOrderResponse().getReferenceNo();
   }

   @Override
   public final String getLogoUrl() {
      return getNavArgs().getCreateDepositOrderResponse().getPaymentMethod().getImageUrl();
   }

   @Override
   public final String getProcessTime() {
      return getNavArgs().getCreateDepositOrderResponse().getProcessTime();
   }

   @Override
   public final String getAmountText() {
      return getNavArgs().getCreateDepositOrderResponse().getAmount();
   }

   @Override
   public final void onRightButtonClicked() {
      // Scans the receipts and stops at the first one that is still uploading. An empty list
      // counts as not uploading.
      ArrayList receipts = getViewModel().receipts;
      boolean isUploading;
      if (!(receipts instanceof Collection) || !receipts.isEmpty()) {
         Iterator iterator = receipts.iterator();

         while (true) {
            if (!iterator.hasNext()) {
               isUploading = false;
               break;
            }

            if (((ReceiptToUpload) iterator.next()).isUploading()) {
               isUploading = true;
               break;
            }
         }
      } else {
         isUploading = false;
      }

      // While a receipt is uploading, an alert is shown and the screen stays. Otherwise the back
      // stack is popped back to bankingMainFragment.
      if (isUploading) {
         Alerts.showAlertDialog(
            this,
            getString(R.string.banking_uploading_receipt), null, null, null, null, null, true);
      } else {
         popToBackStackUntil(R.id.bankingMainFragment);
      }
   }
}
