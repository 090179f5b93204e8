/*
 * Handles one fragment result for one of six screens, chosen by the case index given at
 * construction. invoke receives the request key and the bundle and passes them to
 * onFragmentResult. That method reads the value stored under resultKey, applies it to the target
 * screen, and then clears the result of that name from the parent fragment manager of the given
 * fragment. Clearing runs in every case, whether or not a value was found, so a stored result is
 * not handed out again.
 */
package app.banking;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding2.InputBaseBinding;
import app.databinding2.TabPagerBinding;

import com.v9.app.common.view.V9InputView;
import com.v9.app.domain.entity.Bank;
import com.v9.app.ui.banking.BankingMainFragment;
import com.v9.app.ui.createcard.CreateCardFragment;
import com.v9.app.ui.deposit.DepositFragment;
import com.v9.app.ui.norranix.NorraNixFragment;
import com.v9.app.ui.withdrawal.WithdrawalFragment;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

import app.common.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.norranix.NorraNixViewModel;

import app.card.CreateCardViewModel;

import app.banking.ui.BankPickerItem;

import app.gamelist.GameListFragment2;

import app.gamelist.GameListViewModel;

import app.gamelist.UpdateGameListContinuation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;


public final class FragmentResultListener  extends Lambda implements Function2
{
	/**
	 * str is both the bundle key that is read and the result name that is cleared. baseFragment is
	 * cast to the screen type that matches i, so a mismatched pair throws ClassCastException when
	 * the result arrives.
	 */
	public FragmentResultListener(String str, Fragment fragment2, BaseFragment baseFragment, int i)
	{
		super(2);
		this.caseIndex = i;
	 this.resultKey = str; 
	 this.fragment = fragment2; 
	 this.target = baseFragment; }

public final void onFragmentResult(Bundle bundle, String s)
	{
		switch (caseIndex)
		{
			case 0:
			{
				Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");
				Intrinsics.checkNotNullParameter(bundle, "bundle");
				// getBoolean returns false for a missing key, so an absent flag leaves the pager
				// where it is.
				if (bundle.getBoolean(resultKey))
				{
					BankingMainFragment bankingFragment = (BankingMainFragment) target;
					int defaultValue = BankingMainFragment.DEFAULT_VALUE;
					TabPagerBinding binding = bankingFragment.getBinding();
					if (binding != null)
					{
						ViewPager2 pager = binding.pager;
						if (pager != null)
						{
							// Jumps to the first page without a smooth-scroll animation.
							pager.setCurrentItem(0, false);
						}
					}
				}
				String name = resultKey;
				Intrinsics.checkNotNullExpressionValue(name, "name");
				fragment.getParentFragmentManager().clearFragmentResult(name);
				break;
			}
			case 1:
			{
				Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");
				Intrinsics.checkNotNullParameter(bundle, "bundle");
				Bank parcelable = (Bank) bundle.getParcelable(resultKey);
				if (parcelable != null)
				{
					CreateCardFragment createCardFragment = (CreateCardFragment) this.target;
					int defaultValue = CreateCardFragment.DEFAULT_VALUE;
					CreateCardViewModel viewModel = createCardFragment.getViewModel();
					viewModel.getClass();
					// postValue hands the bank to the main thread, so observers see it later
					// rather than during this call.
					viewModel.cardInput.postValue(parcelable);
				}
				String name = resultKey;
				Intrinsics.checkNotNullExpressionValue(name, "name");
				fragment.getParentFragmentManager().clearFragmentResult(name);
				break;
			}
			case 2:
			{
				Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");
				Intrinsics.checkNotNullParameter(bundle, "bundle");
				Bank bank = (Bank) bundle.getParcelable(resultKey);
				// The target is cast before the bank is checked, so the cast runs even when the
				// bundle holds no bank.
				DepositFragment depositFragment = (DepositFragment) target;
				depositFragment.getClass();
				if (bank != null)
				{
					BankPickerItem pickerItem = depositFragment.depositState;
					if (pickerItem != null)
					{
						// The picker's stored bank is updated first, then the bank name is shown
						// in its input view.
						pickerItem.selectedBank = bank;
						InputBaseBinding inputBinding = (InputBaseBinding) pickerItem.binding;
						if (inputBinding != null)
						{
							V9InputView inputView = inputBinding.inputView;
							if (inputView != null)
							{
								String bankName = bank.getBankName();
								int defaultValue = V9InputView.DEFAULT_INDEX;
								inputView.setInputText(bankName, false);
							}
						}
					}
				}
				String name = resultKey;
				Intrinsics.checkNotNullExpressionValue(name, "name");
				fragment.getParentFragmentManager().clearFragmentResult(name);
				break;
			}
			case 3:
			{
				Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");
				Intrinsics.checkNotNullParameter(bundle, "bundle");
				Bank bank1 = (Bank) bundle.getParcelable(resultKey);
				if (bank1 != null)
				{
					NorraNixViewModel viewModel = NorraNixFragment.getFragmentViewModel((NorraNixFragment) this.target);
					viewModel.getClass();
					// setValue delivers at once and must run on the main thread, unlike the
					// postValue used for the card screen.
					viewModel.addressLiveData.setValue(bank1);
				}
				String name = resultKey;
				Intrinsics.checkNotNullExpressionValue(name, "name");
				fragment.getParentFragmentManager().clearFragmentResult(name);
				break;
			}
			case 4:
			{
				Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");
				Intrinsics.checkNotNullParameter(bundle, "bundle");
				if (bundle.getBoolean(resultKey))
				{
					GameListFragment2 gameListFragment2 = (GameListFragment2) target;
					GameListViewModel viewModel = GameListFragment2.getGameListViewModel(gameListFragment2);
					// The filter list is read through getViewModel(), while the update runs on the
					// view model from getGameListViewModel. The job runs on the IO dispatcher in
					// that view model's scope, so it is cancelled when the view model is cleared.
					List filterList = ((GameListViewModel) gameListFragment2.getViewModel()).items;
					viewModel.getClass();
					Intrinsics.checkNotNullParameter(filterList, "filterList");
						kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateGameListContinuation(viewModel, filterList, null));

				}

				String name = resultKey;
				Intrinsics.checkNotNullExpressionValue(name, "name");
				fragment.getParentFragmentManager().clearFragmentResult(name);
				break;
			}
			default:
			{
				Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");
				Intrinsics.checkNotNullParameter(bundle, "bundle");
				if (bundle.getBoolean(resultKey))
				{
					WithdrawalFragment withdrawalFragment = (WithdrawalFragment) this.target;
					// A true flag resubmits the withdrawal with true passed in; a false or missing
					// flag only clears the result.
					withdrawalFragment.submitWithdrawal(true);
				}

				String name = resultKey;
				Intrinsics.checkNotNullExpressionValue(name, "name");
				fragment.getParentFragmentManager().clearFragmentResult(name);
				break;
			}
		}


	}
	// caseIndex: 0=BankingMainFragment, 1=CreateCard, 2=Deposit, 3=NorraNix, 4=GameList, any other=Withdrawal
	public final String resultKey;
	public final Fragment fragment;
	public final BaseFragment target;
	public final int caseIndex;

	/**
	 * Adapts the two-argument function call: the first argument is the request key and the second
	 * is the result bundle. The call always returns Unit.
	 */
	public final Object invoke(Object key, Object result)
	{
		String requestKey = (String)key;
		Bundle bundle = (Bundle)result;
		onFragmentResult(bundle, requestKey);
		return Unit.INSTANCE;
	}
}
