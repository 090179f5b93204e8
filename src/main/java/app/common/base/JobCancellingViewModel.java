/*
 * A base ViewModel that keeps coroutine jobs in a map and cancels each of them when it is cleared,
 * plus static helpers that run form validators and post the results to LiveData. The helpers use
 * postValue, so they may be called off the main thread. A null error from a validator is posted as
 * an empty string, so observers get "" rather than null for valid input.
 */
package app.common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;


public abstract class JobCancellingViewModel extends ViewModel {
   /**
    * Each value must be a Job, because onCleared casts every value to Job.
    */
   public final HashMap jobs = new HashMap<>();

   public static void postConfirmPasswordError(
      String newPassword,
      String confirmNewPass,
      Function2 passwordMatcher,
      Function1 strengthCalculator,
      MutableLiveData errorLiveData,
      MutableLiveData passStrengthLiveData
   ) {
      Intrinsics.checkNotNullParameter(confirmNewPass, "confirmNewPass");
      Intrinsics.checkNotNullParameter(errorLiveData, "errorLiveData");
      Intrinsics.checkNotNullParameter(passStrengthLiveData, "passStrengthLiveData");
      String error = (String)passwordMatcher.invoke(newPassword, confirmNewPass);
      errorLiveData.postValue(error == null ? "" : error);
      // Strength is computed from the confirmation text, not from newPassword; an empty
      // confirmation posts null and the calculator is not called.
      passStrengthLiveData.postValue(confirmNewPass.length() == 0 ? null : strengthCalculator.invoke(confirmNewPass));
   }

   public static void postValidationError(
      String value,
      Function1 validator,
      MutableLiveData errorLiveData
   ) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(errorLiveData, "errorLiveData");
      String error = (String)validator.invoke(value);
      errorLiveData.postValue(error == null ? "" : error);
   }

   public static void postValidationErrorAndStrength(
      String value,
      Function1 validator,
      Function1 strengthCalculator,
      MutableLiveData errorLiveData,
      MutableLiveData passStrengthLiveData
   ) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(errorLiveData, "errorLiveData");
      Intrinsics.checkNotNullParameter(passStrengthLiveData, "passStrengthLiveData");
      String error = (String)validator.invoke(value);
      errorLiveData.postValue(error == null ? "" : error);
      // For "abc" both LiveData get a computed value; for "" the error is still posted but
      // strength is null.
      passStrengthLiveData.postValue(value.length() == 0 ? null : strengthCalculator.invoke(value));
   }

   @Override
   public void onCleared() {
      HashMap jobs = this.jobs;
      for (Map.Entry entry : (Set<Map.Entry>)jobs.entrySet()) {
         ((Job)entry.getValue()).cancel((java.util.concurrent.CancellationException)null);
      }

      // Emptied after cancelling so the cancelled jobs are no longer referenced.
      jobs.clear();
   }
}
