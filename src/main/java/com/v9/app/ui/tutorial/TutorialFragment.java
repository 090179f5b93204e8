/*
 * Steps through a short series of tutorial images for one page type, which is chosen by the
 * navigation arguments. setupViews wires taps on the root view and on the skip text, pads the
 * bottom edge, and shows the first image. Each showCurrentPage call moves pageIndex forward by
 * one. When the list for the page type has no image at that index, it calls closeTutorial.
 * closeTutorial writes false to a preference key, either for this page type or for all tutorials,
 * and then dismisses the bottom sheet.
 */
package com.v9.app.ui.tutorial;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.lobby.events.FragmentArgumentsSupplier;

import app.common.base.BaseFragment;

import app.databinding2.IconTextBinding2;


import com.v9.app.common.utils.AnalyticManager;
import com.v9.app.common.view.V9TextView;
import com.v9.app.domain.type.TutorialPageType;
import com.selvenia.v9.R;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import app.util.Views;

import kotlin.Pair;
import kotlin.Unit;

import androidx.navigation.NavArgsLazy;

import app.tutorial.TutorialPreferencesStore;

import kotlin.jvm.internal.Reflection;

import app.ui.support.SingleClickKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import tutorial.TutorialArgs;
import tutorial.TutorialClickLambda;
import tutorial.TutorialViewModel;

public final class TutorialFragment extends BaseFragment<TutorialViewModel, IconTextBinding2> {

    public static final int DEFAULT_TYPE = 0;

    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TutorialArgs.class), new FragmentArgumentsSupplier(this, 28));

    /**
     * Index of the image on screen. It starts at -1 so that the first showCurrentPage call moves
     * it to 0.
     */
    public int pageIndex = -1;

    // Skipping all pages turns the tutorial off entirely; otherwise only the current page type is marked as seen.
    public final void closeTutorial(boolean skipAll) {
        if (skipAll) {
            TutorialViewModel tutorialViewModel = getViewModel();
            Boolean bool = Boolean.FALSE;
            // Skip-all writes false under the shared key KeyShowTutorial and also records
            // tutorial_skip_all as true in the member info sent to analytics.
            data.prefs.PreferenceValues.putValue(tutorialViewModel.setSkipAllTutorialUseCase.preferences, "KeyShowTutorial", bool);
            AnalyticManager.INSTANCE.updateMemberInfo(new Pair("tutorial_skip_all", Boolean.TRUE));
        } else {
            TutorialViewModel tutorialViewModel2 = getViewModel();
            TutorialPageType tutorialPageType = ((TutorialArgs) this.navArgs.getValue()).getPageType();
            Intrinsics.checkNotNullExpressionValue(tutorialPageType, "args.pageType");
            tutorialViewModel2.getClass();
            TutorialPreferencesStore dataStore = tutorialViewModel2.setShowTutorialUseCase;
            dataStore.getClass();
            // The per-type key appends the enum constant's name; for example, Sport gives
            // KeyShowTutorial-Sport.
            String join = "KeyShowTutorial-" + tutorialPageType.name();
            Boolean bool2 = Boolean.FALSE;
            data.prefs.PreferenceValues.putValue(dataStore.preferences, join, bool2);
        }
        // The dismissal runs in both branches, after the preference has been written.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        app.util.BottomSheets.dismissBottomSheet(this, requireActivity);
    }

    /**
     * Advances the index before choosing an image. For Sport, the first call shows index 0 and the
     * second shows index 1. The third call finds nothing at index 2, so the tutorial closes.
     */
    public final void showCurrentPage() {
        List list;
        int i10 = this.pageIndex + 1;
        this.pageIndex = i10;
        // Each page type has a fixed list of images: four for Profile, two for Sport, and one each
        // for RAF and SBKJalveDor.
        switch (((TutorialArgs) this.navArgs.getValue()).getPageType()) {
            case Profile:
                list = CollectionsKt.listOf(new Integer[]{R.drawable.tutorial_profile_1, R.drawable.tutorial_profile_2,
                        R.drawable.tutorial_profile_3, R.drawable.tutorial_profile_4});
                break;
            case RAF:
                list = CollectionsKt.listOf(R.drawable.tutorial_raf_1);
                break;
            case Sport:
                list = CollectionsKt.listOf(new Integer[]{R.drawable.tutorial_sport_1, R.drawable.tutorial_sport_2});
                break;
            case SBKJalveDor:
                list = CollectionsKt.listOf(R.drawable.tutorial_sbk_jalvedor_1);
                break;
            default:
                // Reached only by a page type that has no case above.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // shown stays null when the index is past the end of the list or when the binding or image
        // view is missing. Either case closes the tutorial.
        Unit shown = null;
        Integer num2 = (Integer) CollectionsKt.getOrNull(list, i10);
        if (num2 != null) {
            int intValue = num2.intValue();
            IconTextBinding2 iconTextBinding2 = getBinding();
            if (iconTextBinding2 != null) {
                ImageView imageView = iconTextBinding2.iconView;
                if (imageView != null) {
                    imageView.setImageResource(intValue);
                    shown = Unit.INSTANCE;
                }
            }
        }
        // No image left for this index: the tutorial is finished.
        if (shown == null) {
            closeTutorial(false);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public final void setupObservers() {}

    @Override
    public final void setupViews() {
        IconTextBinding2 iconTextBinding2 = getBinding();
        if (iconTextBinding2 != null) {
            View root = iconTextBinding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            SingleClickKt.setOnSingleClickListener(root, 500, null, new TutorialClickLambda(this, 0));
            V9TextView v9TextView = iconTextBinding2.textView;
            Intrinsics.checkNotNullExpressionValue(v9TextView, "tvSkip");
            SingleClickKt.setOnSingleClickListener(v9TextView, 500, null, new TutorialClickLambda(this, 1));
            // A fixed 44 dp bottom padding is the default. On Android 10 and later it is replaced
            // just below.
            iconTextBinding2.getRoot().setPadding(0, 0, 0, Views.dpToPx(44));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Bottom padding follows the navigation bar insets on newer devices.
                WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(requireActivity().getWindow().getDecorView());
                Insets bounds;
                int bottom;
                // With no root insets, or no navigation-bar insets, the bar height counts as 0.
                if (insets != null && (bounds = insets.getInsets(WindowInsetsCompat.Type.navigationBars())) != null) {
                    bottom = bounds.bottom;
                } else {
                    bottom = 0;
                }
                // The bottom padding is the navigation bar height minus 22 dp. For example, a 132
                // px bar on a screen where 22 dp equals 66 px gives 66 px of padding.
                iconTextBinding2.getRoot().setPadding(0, 0, 0, bottom - Views.dpToPx(22));
            }
        }
        // The first image appears only after the listeners and the padding are set.
        showCurrentPage();
    }
}
