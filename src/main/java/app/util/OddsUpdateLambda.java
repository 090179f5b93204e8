/*
 * Provides a no-argument callback whose branch is chosen by kind, with the seven Object fields
 * cast to different types in each branch. Kind 0 compares an old and a new bet option's odds and
 * updates the odds visuals. When the odds moved, it also plays the up or down arrow and
 * reschedules an OddsRunnable on the handler five seconds later. Any other kind builds view-model
 * creation extras from an owner supplier and an optional bundle supplier. It then delegates to
 * nj.p_2.F with the fragment's Koin scope.
 */
package app.util;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import betting.BetOptionHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralOddsLottie;
import extras.CreationExtras;
import extras.EmptyCreationExtras;
import extras.MutableCreationExtras;
import kotlin.jvm.functions.Function0;
import app.transport.events.OddsRunnable;
import params.ScopeParam;
import org.koin.core.qualifier.Qualifier;
import kotlin.Unit;
import results.Failure;
import runtime.BetLockState;
import kotlin.jvm.internal.Lambda;
import savedstate.SavedStateOwner;
import org.koin.core.scope.Scope;
import app.util.Views;

import java.util.Map;

public final class OddsUpdateLambda extends Lambda implements Function0 {
    /**
     * 0 selects the odds-update branch; every other value selects the view-model branch.
     */
    public final int kind;
    public final Object option;
    public final Object newOption;
    public final Object state;
    public final Object lottie;
    public final Object handler;
    public final Object drawable;
    public final Object view;

    @Override
    public final Object invoke() {
        boolean ascending = false;
        CreationExtras extraProps = null;
        switch (this.kind) {
            case 0:
                GeneralBetOption newOption = (GeneralBetOption) this.option;
                // Animation needs all of these: a previous option exists, the new option isn't
                // locked, and the lock-state flag is true. Failing any one leads to a plain
                // applyOddsState with no change and no direction.
                if (newOption != null && !((GeneralBetOption) this.newOption).getBetLocked() && ((BetLockState) this.state).value) {
                    GeneralBetOption newOption1 = (GeneralBetOption) this.newOption;
                    // Despite its name, this is true when the odds are unchanged. For example,
                    // 1.85 to 1.85 gives true; 1.85 to 1.90 gives false with ascending true; 1.90
                    // to 1.85 gives false with ascending false.
                    boolean hasProgressed2 = newOption1.getOdds() == newOption.getOdds();
                    if (newOption1.getOdds() > newOption.getOdds()) {
                        ascending = true;
                    }

                    BetOptionHelper.applyOddsState(newOption1, (GeneralOddsLottie) this.lottie, (GradientDrawable) this.drawable, (View) this.view, !hasProgressed2, ascending);
                    // odds moved: show the matching arrow and restart its animation
                    if (!hasProgressed2) {
                        Views.showIf(((GeneralOddsLottie) this.lottie).getUp(), ascending);
                        Views.showIf(((GeneralOddsLottie) this.lottie).getDown(), !ascending);
                        LottieAnimationView up = ((GeneralOddsLottie) this.lottie).getUp();
                        if (ascending) {
                            up.setProgress(0.0F);
                            up.e();
                        }

                        LottieAnimationView down = ((GeneralOddsLottie) this.lottie).getDown();
                        if (!ascending) {
                            down.setProgress(0.0F);
                            down.e();
                        }

                        Handler handler = (Handler) this.handler;
                        // Removing every pending callback first means a new change restarts the
                        // 5000 ms delay instead of queueing a second runnable.
                        handler.removeCallbacksAndMessages(null);
                        OddsRunnable oddsRunnable = new OddsRunnable((GeneralOddsLottie) this.lottie, (GeneralBetOption) this.newOption, (GradientDrawable) this.drawable, (View) this.view, 7);
                        handler.postDelayed(oddsRunnable, 5000L);
                    }
                } else {
                    BetOptionHelper.applyOddsState((GeneralBetOption) this.newOption, (GeneralOddsLottie) this.lottie, (GradientDrawable) this.drawable, (View) this.view, false, false);
                }

                return Unit.INSTANCE;
            default:
                // In this branch, option is a supplier of the ViewModelStoreOwner and newOption an
                // optional supplier of a Bundle.
                ViewModelStoreOwner ownerEager1 = (ViewModelStoreOwner) ((Function0) this.option).invoke();
                ViewModelStore viewModelStore = ownerEager1.getViewModelStore();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerEager.viewModelStore");
                Function0 extrasEager = (Function0) this.newOption;
                Bundle bundle;
                // extras built from the bundle, or empty extras when there are none
                if (extrasEager != null) {
                    bundle = (Bundle) extrasEager.invoke();
                    if (bundle != null) {
                        // An empty bundle leaves extraProps null, which the check below turns into
                        // EmptyCreationExtras.
                        if (bundle.keySet().isEmpty()) {
                            extraProps = null;
                        } else {
                            Object result;
                            // Any Throwable while building is turned into a Failure result, which
                            // maps to null and then to empty extras. For instance, an owner that
                            // isn't a SavedStateOwner throws ClassCastException on the cast below
                            // and ends up with EmptyCreationExtras.
                            try {
                                MutableCreationExtras extra = new MutableCreationExtras(0);
                                Map map = extra.map;
                                map.put(SavedStateHandleSupport.DEFAULT_ARGS_KEY, bundle);
                                map.put(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, ownerEager1);
                                map.put(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, (SavedStateOwner) ownerEager1);
                                result = extra;
                            } catch (Throwable t) {
                                result = kotlin.ResultKt.createFailure(t);
                            }

                            extraProps = (CreationExtras) (result instanceof Failure ? null : result);
                        }

                        if (extraProps == null) {
                            extraProps = EmptyCreationExtras.INSTANCE;
                        }
                    } else {
                        extraProps = EmptyCreationExtras.INSTANCE;
                    }
                } else {
                    extraProps = EmptyCreationExtras.INSTANCE;
                }

                // state is the Fragment whose Koin scope resolves the view model.
                Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((Fragment) this.state);
                // The remaining fields are reused here: lottie as the ScopeParam, handler as the
                // String key, drawable as the Qualifier and view as the parameters supplier.
                return nj.p_2.F((ScopeParam) this.lottie, viewModelStore, (String) this.handler, extraProps, (Qualifier) this.drawable, scope, (Function0) this.view);
        }
    }

    public OddsUpdateLambda(Object option, Object newOption, Object state, Object lottie, Object handler, Object drawable, Object view, int kind) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.kind = kind;
        this.option = option;
        this.newOption = newOption;
        this.state = state;
        this.lottie = lottie;
        this.handler = handler;
        this.drawable = drawable;
        this.view = view;
    }
}
