/*
 * Base fragment for data-bound screens, holding the inflated binding, a lazily built loading
 * dialog and a MemberViewModel resolved through Koin. Subclasses inflate through inflateBinding
 * and read the result with getBinding. onDestroyView runs an optional destroy callback, detaches
 * list adapters in the binding's view tree and drops the binding. The navigation helpers use the
 * NavHostFragment's controller and either navigate forward or pop back to a destination already on
 * the back stack.
 */
package app.ui.player;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import helper.ActivityHost;
import app.lobby.events.LifecycleListener;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.ui.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch3.ActionDispatcher;

import com.v9.app.MainActivity;
import com.v9.app.ui.statement.SDUnSettledProductTransactionFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import app.betting.MemberViewModel;
import org.koin.core.context.GlobalContext;

public class BindingFragment <B extends ViewDataBinding> extends androidx.fragment.app.Fragment implements LifecycleListener, KoinComponent {

    /**
     * Built by ActionDispatcher on the first getStateHolder call; LazyKt.lazy with no mode given
     * is synchronized.
     */
    public final Lazy lazyStateHolder;
    public final Lazy lazyViewModel;
    /**
     * Null before inflateBinding and after onDestroyView; getBinding returns it unchecked.
     */
    public B binding;
    /**
     * Invoked once by onDestroyView and then cleared, so each new view needs its own callback.
     */
    public Function0 destroyCallback;


    public BindingFragment() {
        ActionDispatcher stateHolderInitializer = new ActionDispatcher(7, this);
        this.lazyStateHolder = LazyKt.lazy(stateHolderInitializer);
        // Kind 0 makes the supplier return this fragment as the view-model owner.
        FragmentSupplier ownerSupplier = new FragmentSupplier(this, 0);
        // Koin's by viewModel(): resolved once, on first use, in the owner's view-model store.
        this.lazyViewModel = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MemberViewModel.class), null, ownerSupplier, null, null, null);

    }


    public final void navigateTo(int destId, Bundle args) {
        // findNavController throws IllegalStateException when this fragment is not hosted in a
        // navigation graph.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(destId, args, null);
    }

    public final void openUnsettledTransactions() {
        FragmentActivity activity = this.getActivity();
        ActivityHost activityRef;

        // When the activity is not an ActivityHost, no sheet is shown.
        if (activity instanceof ActivityHost) {
            activityRef = (ActivityHost) activity;
        } else {
            activityRef = null;
        }

        if (activityRef != null) {
            // The cast assumes every ActivityHost reaching here is a MainActivity.
            MainActivity mainActivity = (MainActivity) activityRef;
            app.util.BottomSheets.showAsBottomSheet(new SDUnSettledProductTransactionFragment(), mainActivity, true, new Bundle());
        }

    }

    // Detaches the adapters of list views in the tree, releasing them first where supported.
    public final void releaseViews(View view) {
        if (view instanceof RecyclerView) {
            if (view instanceof ViewPager2) {
                ((ViewPager2)view).removeAllViews();
                RecyclerView.Adapter pagerAdapter = ((ViewPager2)view).getAdapter();

                if (pagerAdapter != null) {


                    ((ViewPager2)view).setAdapter(null);
                }
            } else {
                ((RecyclerView)view).removeAllViews();
                RecyclerView.Adapter adapter = ((RecyclerView)view).getAdapter();

                if (adapter != null) {


                    ((RecyclerView)view).setAdapter(null);
                }
            }
        } else if (view instanceof ViewGroup) {
            // Recursion descends only through plain ViewGroups; a RecyclerView's children are
            // removed rather than visited.
            Iterator iterator = androidx.core.view.ViewGroupKt.getChildren((ViewGroup)view).iterator();

            while(iterator.hasNext()) {
                View child = (View)iterator.next();

                this.releaseViews(child);
            }
        }

    }

    // Pops back to the destination when it can be reached, otherwise navigates to it.
    public void navigateToDestination(Integer des, boolean popIncllusive, Bundle args, boolean avoidWhenNull) {
        // A null des with avoidWhenNull true does nothing; otherwise a null des targets the
        // graph's start destination.
        if (des != null || !avoidWhenNull) {
            NavDestination currentDes = androidx.navigation.fragment.NavHostFragment.findNavController(this).getCurrentDestination();
            Integer currentId = currentDes != null ? currentDes.getId() : null;

            if (!Intrinsics.areEqual(currentId, des)) {
                this.onDestroyView();
                NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
                int targetId = des != null ? des : navController.getGraph().getStartDestinationId();

                if (des != null) {
                    boolean found = false;

                    // getBackStackEntry throws when the id is not on the back stack, and the catch
                    // turns that into found being false.
                    try {
                        navController.getBackStackEntry(targetId);
                        found = true;
                    } catch (Throwable ignored) {
                    }
                    // A pop cannot pass arguments, so it is used only when args is null; for
                    // example, des 5 on the stack with null args pops to 5, while non-null args
                    // navigate afresh.
                    if (found && args == null) {
                        navController.popBackStack(targetId, popIncllusive);
                        return;
                    }
                } else if (!popIncllusive) {
                    navController.popBackStack(navController.getGraph().getStartDestinationId(), false);
                    return;
                }

                this.navigateTo(targetId, args);

            }
        }
    }


    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }


    @Override
    public final void observeLifecycle(final LiveData liveData) {
    }


    @Override
    public void onDestroyView() {

        Function0 destroyCallback = this.destroyCallback;

        if (destroyCallback != null) {
            destroyCallback.invoke();
        }

        // Adapters are detached before the binding is cleared, so list views stop referencing them
        // once the view is gone.
        ViewDataBinding saveBinding = this.binding;

        if (saveBinding != null) {
            View root = saveBinding.getRoot();
            if (root != null) {
                this.releaseViews(root);
            }

        }

        this.binding = null;
        this.destroyCallback = null;
        super.onDestroyView();
    }

    public final void inflateBinding(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        this.binding = (B)DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    public final B getBinding() {
        return this.binding;
    }

    public final LoadingDialog getStateHolder() {
        return (LoadingDialog)this.lazyStateHolder.getValue();
    }

    public final MemberViewModel getViewModel() {
        return (MemberViewModel)this.lazyViewModel.getValue();
    }

    // Falls back to the top of the visible window frame when the dimension is missing.
    public final int getStatusBarHeight() {
        Resources resources = this.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int sbHeight;

        // An id of 0 means the dimen is absent, so the visible frame's top is used; with no
        // activity or window the rect stays empty and 0 is returned.
        if (resId > 0) {
            resources = this.getResources();
            sbHeight = resources.getDimensionPixelSize(resId);
        } else {
            Rect rect = new Rect();
            Activity activity = this.getActivity();
            View view = null;

            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    view = window.getDecorView();
                }
            }

            if (view != null) {
                view.getWindowVisibleDisplayFrame(rect);
            }

            sbHeight = rect.top;
        }
        return sbHeight;

    }
}
