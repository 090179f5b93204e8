/*
 * A single Kotlin function-reference class stands in for nine bound members on different
 * receivers. kind is fixed at construction and selects the owner class, the member name and the
 * JVM signature handed to FunctionReferenceImpl, as well as the branch that invoke runs. Kind 0
 * and unlisted values compute password strength. Kinds 1 to 3 and 8 validate a string and return
 * an error message or null. Kinds 4 and 5 toggle a game favourite, kind 6 reacts to a loading
 * flag, and kind 7 stores a referral code. The receiver must be of the owner class for its kind,
 * or the cast in invoke throws.
 */
package app.auth.verification;

import app.lobby2.FavouriteToggleCoroutine;
import app.gamelist.GameListFragment2;
import app.gamelist.GameListViewModel;
import app.gamelist.ToggleFavouriteCoroutine;
import app.home.item.FavEventsRunnable;
import app.lobby2.BaseSportsViewModel;
import app.lobby2.LobbyBaseFragment;
import app.popup.FormValidator;
import com.v9.app.domain.entity.GameProduct;
import com.v9.app.ui.product.main.SportsProductFragment;
import com.selvenia.v9.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import signup.SignupViewModel;

import java.util.List;

// One function reference class shared by several bound members; kind selects the member.
public final class ValidatorFunctionAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * The constructor parameter is called arity but is stored here as the kind. The arity given to
     * the superclass is always 1.
     */
    public final int kind;

    /**
     * Kinds 4 to 7 map to their own classes. Kinds 0 to 3, kind 8 and any unlisted value map to
     * FormValidator.
     */
    private static Class<?> ownerOf(int i) {
        switch (i) {
            case 4:
                return GameListFragment2.class;
            case 5:
                return LobbyBaseFragment.class;
            case 6:
                return SportsProductFragment.class;
            case 7:
                return SignupViewModel.class;
            default:
                return FormValidator.class;
        }
    }

    /**
     * Kind 0 and any unlisted value share the name checkPwdStrength. Function-reference equality
     * compares owner, name and signature together with the receiver, so two adapters of the same
     * kind on the same receiver compare equal.
     */
    private static String nameOf(int i) {
        switch (i) {
            case 1:
                return "checkBankAccountNumber";
            case 2:
                return "checkRequired";
            case 3:
                return "checkFullName";
            case 4:
                return "onProductGameFavoriteClicked";
            case 5:
                return "onProductGameCasinoFavoriteClicked";
            case 6:
                return "onLoading";
            case 7:
                return "onReferCodeChange";
            case 8:
                return "checkPwd";
            default:
                return "checkPwdStrength";
        }
    }

    /**
     * These are JVM descriptors. For example, (Ljava/lang/String;)Ljava/lang/Integer; means the
     * member takes a String and returns an Integer, and (Z)Z means it takes a boolean and returns
     * a boolean.
     */
    private static String signatureOf(int i) {
        switch (i) {
            case 1:
                return "checkBankAccountNumber(Ljava/lang/String;)Ljava/lang/String;";
            case 2:
                return "checkRequired(Ljava/lang/String;)Ljava/lang/String;";
            case 3:
                return "checkFullName(Ljava/lang/String;)Ljava/lang/String;";
            case 4:
                return "onProductGameFavoriteClicked(Lcom/v9/app/domain/entity/GameProduct;)V";
            case 5:
                return "onProductGameCasinoFavoriteClicked(Lcom/v9/app/domain/entity/GameProduct;)V";
            case 6:
                return "onLoading(Z)Z";
            case 7:
                return "onReferCodeChange(Ljava/lang/String;)V";
            case 8:
                return "checkPwd(Ljava/lang/String;)Ljava/lang/String;";
            default:
                return "checkPwdStrength(Ljava/lang/String;)Ljava/lang/Integer;";
        }
    }

    public ValidatorFunctionAdapter(int arity, Object receiver) {
        super(1, receiver, ownerOf(arity), nameOf(arity), signatureOf(arity), 0);
        this.kind = arity;
    }

    /**
     * Both branches are identical, so the result is the Integer from passwordStrength whatever the
     * kind.
     */
    public final Integer checkPasswordStrength(String password) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "p0");
                return ((FormValidator) this.receiver).passwordStrength(password);
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "p0");
                return ((FormValidator) this.receiver).passwordStrength(password);
        }
    }

    /**
     * Kinds 1 and 3 delegate to FormValidator. Kind 2 checks inline: an empty string returns the
     * localized rgx_field_required message, while any non-empty string, even " ", returns null.
     * Every other kind, including 8, validates the value as a password.
     */
    public final String validateField(String value) {
        switch (this.kind) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p0");
                return ((FormValidator) this.receiver).validateBankAccountNumber(value);
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p0");
                FormValidator validator = (FormValidator) this.receiver;
                validator.getClass();
                return value.length() == 0 ? validator.context.getResources().getString(R.string.rgx_field_required) : null;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p0");
                return ((FormValidator) this.receiver).validateFullName(value);
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p0");
                return ((FormValidator) this.receiver).validatePassword(value);
        }
    }

    @Override
    public final Object invoke(Object p) {
        // Kinds 4, 5 and 7 run only for their side effects and return this Unit.
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return checkPasswordStrength((String) p);
            case 1:
                return validateField((String) p);
            case 2:
                return validateField((String) p);
            case 3:
                return validateField((String) p);
            case 4:
                onFavoriteClicked((GameProduct) p);
                return result;
            case 5:
                onFavoriteClicked((GameProduct) p);
                return result;
            case 6:
                // When loading is true, the banner adapter is updated with a list of two new
                // FavEventsRunnable(0) items; when it is false, the banner is left alone.
                // Boolean.TRUE is returned either way, which matches the (Z)Z signature.
                boolean loading = ((Boolean) p).booleanValue();
                SportsProductFragment fragment = (SportsProductFragment) this.receiver;
                int i = SportsProductFragment.DEFAULT_ZERO;
                fragment.getClass();
                if (loading) {
                    Object[] homeItemArr = new FavEventsRunnable[2];
                    for (int i2 = 0; i2 < 2; i2++) {
                        FavEventsRunnable bannerDefSize = new FavEventsRunnable(0);
                        homeItemArr[i2] = bannerDefSize;
                    }
                    List bannerDefSize2 = kotlin.collections.CollectionsKt.listOf(homeItemArr);
                    fragment.getBannerAdapter().update(bannerDefSize2);
                }
                return Boolean.TRUE;
            case 7:
                String referCode = (String) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referCode, "p0");
                SignupViewModel referCodeViewModel = (SignupViewModel) this.receiver;
                referCodeViewModel.getClass();
                // Overwritten on every change, including with an empty string.
                referCodeViewModel.referralCode = referCode;
                return result;
            case 8:
                return validateField((String) p);
            default:
                return checkPasswordStrength((String) p);
        }
    }

    /**
     * Kind 4 uses GameListFragment2's view model and ToggleFavouriteCoroutine. Every other kind
     * uses LobbyBaseFragment with FavouriteToggleCoroutine. In both cases the coroutine is
     * launched in the view model's scope, so the click returns before the toggle finishes.
     */
    public final void onFavoriteClicked(GameProduct gameProduct) {
        switch (this.kind) {
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameProduct, "p0");
                GameListFragment2 fragment = (GameListFragment2) this.receiver;
                int i = GameListFragment2.DEFAULT_VALUE7;
                GameListViewModel viewModel = (GameListViewModel) fragment.getViewModel();
                viewModel.getClass();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ToggleFavouriteCoroutine(viewModel, gameProduct).run((kotlin.coroutines.Continuation) continuation));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameProduct, "p0");
                LobbyBaseFragment fragment2 = (LobbyBaseFragment) this.receiver;
                int i2 = LobbyBaseFragment.INITIAL_INDEX;
                BaseSportsViewModel viewModel2 = (BaseSportsViewModel) fragment2.getViewModel();
                viewModel2.getClass();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FavouriteToggleCoroutine(viewModel2, gameProduct).run((kotlin.coroutines.Continuation) continuation));
                return;
        }
    }
}
