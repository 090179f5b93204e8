package app.lobby.events;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.betting.SbkBBViewModel;
import app.betting.SbkIMViewModel;
import app.campaign2.CampaignViewModel;
import app.languagepicker.LanguageSettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Builds one ViewModel lazily for a fragment; index picks the class: 0 SbkIMViewModel, 1
 * SbkBBViewModel, 2 LanguageSettingsViewModel, anything else CampaignViewModel.
 */
public final class FragmentViewModelLazy extends Lambda implements Function0 {
    public final int index;
    public final Fragment fragment;
    public final Function0 storeProducer;

    public final ViewModel createViewModel() {
        int index = this.index;
        Fragment fragment = this.fragment;
        Function0 storeProducer = this.storeProducer;
        // All branches differ only in the class passed, so adding a ViewModel means adding a case
        // here with the next index.
        switch (index) {
            case 0: {
                // The store comes from storeProducer, not the fragment, so the ViewModel lives as
                // long as whatever owner the producer returns and is shared with others that read
                // that store.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                // Fails fast if the fragment has no default creation extras rather than passing
                // null on.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkIMViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 1: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkBBViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 2: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LanguageSettingsViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            default: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CampaignViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
        }
    }

    /**
     * Every index leads to the same call; the type choice is made inside createViewModel.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            default:
                return createViewModel();
        }
    }

    /**
     * The arity 0 given to the superclass matches invoke taking no arguments.
     */
    public FragmentViewModelLazy(Fragment fragment, FragmentArgumentsSupplier storeProducer, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
        this.storeProducer = storeProducer;
    }
}
