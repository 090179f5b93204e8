/*
 * Holds a banking repository and a preferences store as a use case; the constructor rejects a null
 * for either argument before storing it, so both final fields are non-null once construction
 * succeeds.
 */
package app.banking4;

import app.banking2.BankingListViewModel;
import app.popup.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class BankingDetailsViewModel extends UseCase {
   public final BankingListViewModel bankingRepository;
   public final PreferencesStore sessionUtils;

   public BankingDetailsViewModel(BankingListViewModel bankingRepository, PreferencesStore sessionUtils) {
      super();
      Intrinsics.checkNotNullParameter(bankingRepository, "bankingRepository");
      Intrinsics.checkNotNullParameter(sessionUtils, "sessionUtils");
      this.bankingRepository = bankingRepository;
      this.sessionUtils = sessionUtils;
   }
}
