/*
 * Shows a bottom-sheet dialog that lists every participating game of a promotion in a recycler
 * view. The caller must assign gameList before the view is created. onViewCreated wires the image
 * click, configures the list, and then fills the Groupie adapter with one MultiItem per game, each
 * with its own ComposeResultLambda bound to this dialog.
 */
package app.promotion.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.domain.entity.ParticipateGame;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;

import app.common.base.BaseDialogFragment;
import app.compose.ComposeResultLambda;
import app.databinding2.ImageRecyclerBaseBinding;
import app.ui.listeners2.ParticipatingGamesToolbarClickListener;
import com.xwray.groupie.GroupieAdapter;
import app.ui.items.MultiItem;
import app.util.Views;
import kotlin.jvm.internal.Intrinsics;

public final class ParticipatingGamesDialogFragment extends BaseDialogFragment<PromotionDetailViewModel, ImageRecyclerBaseBinding> {

    public final GroupieAdapter gameAdapter = new GroupieAdapter();
    public kotlin.jvm.functions.Function2 callback;
    public List gameList;
    public static final int DEFAULT_INDEX =
            0;

    @Override
    public final int getLayout() {
        return R.layout.dialog_participating_games;
    }

    @Override
    public final int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageRecyclerBaseBinding recyclerBaseBinding = this.getBinding();
        GroupieAdapter participateGameAdapter = this.gameAdapter;
        // With no binding, the click and list setup is skipped, but the items below are still
        // built and passed to the adapter.
        if (recyclerBaseBinding != null) {
            ParticipatingGamesToolbarClickListener listener = new ParticipatingGamesToolbarClickListener(9, this);
            recyclerBaseBinding.imageView.setOnClickListener(listener);
            RecyclerView recyclerView = recyclerBaseBinding.recyclerView;
            // A null item animator turns off the default change animations when update replaces
            // the items.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(participateGameAdapter);
            Context context = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Adds 10 dp of spacing, converted to pixels, between the list's items.
            app.util.Views.addSpacing(recyclerView, context, Views.dpToPx(10));
        }
        // A null gameList is a fatal error, raised through Intrinsics.throwUninitializedPropertyAccessException before any items are built.
        Iterable list = this.gameList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameList");
            throw null;
        }
        // Presized to the list's size, or to 10 when the Iterable is not a Collection.
        ArrayList list2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ParticipateGame game : (Iterable<ParticipateGame>) list) {
            list2.add(new MultiItem(game, new ComposeResultLambda(2, this)));
        }
        // update hands the whole new list to the Groupie adapter, replacing the items it held
        // before.
        participateGameAdapter.update(list2);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
