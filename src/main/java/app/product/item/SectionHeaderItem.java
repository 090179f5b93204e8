/*
 * Renders a section header row: a title taken from the section's game list type, and a More label
 * whose click is wired to a ProductClickLambda built from this item. The ProductSectionHandler
 * passed in is kept as onMoreClick.
 */
package app.product.item;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.support.SingleClickKt;

import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.response.product.SectionProductGameResponse;
import com.v9.app.domain.type.GameListType;
import com.selvenia.v9.R;

import app.databinding2.SectionHeaderBaseBinding;

import app.lobby2.ProductClickLambda;
import app.lobby2.ProductSectionHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Section header item for displaying game category headers in the product view.
 *
 * This item displays:
 * - Section title
 * - "More" button with a click handler
 */
public final class SectionHeaderItem extends com.xwray.groupie.databinding.BindableItem {
    public final SectionProductGameResponse section;
    /**
     * Typed as Function1, so the ProductSectionHandler assigned in the constructor implements it.
     */
    public final Function1 onMoreClick;

    @Override
    public int getLayout() {
        return R.layout.item_section_row;
    }

    @Override
    public void bind(ViewDataBinding viewBinding, int position) {
        SectionHeaderBaseBinding sectionHeaderBaseBinding = (SectionHeaderBaseBinding) viewBinding;
        Intrinsics.checkNotNullParameter(sectionHeaderBaseBinding, "viewBinding");
        TextView textView = sectionHeaderBaseBinding.typeMessage;
        // Cleared first so that a reused row does not keep the previous section's title when the
        // new type has no title.
        textView.setText("");
        GameListType gameListType = this.section.getGameListType();
        Integer valueOf = null;
        // Only CasinoLobbyGame and MoreLobbyGame carry a title resource; any other type, including
        // null, leaves the title empty.
        if (gameListType instanceof GameListType.CasinoLobbyGame) {
            valueOf = Integer.valueOf(((GameListType.CasinoLobbyGame) gameListType).getType().getTitleRes());
        } else if (gameListType instanceof GameListType.MoreLobbyGame) {
            valueOf = Integer.valueOf(((GameListType.MoreLobbyGame) gameListType).getType().getTitleRes());
        }
        if (valueOf != null) {
            textView.setText(sectionHeaderBaseBinding.getRoot().getContext().getString(valueOf.intValue()));
        }
        V9TextView tvMore = sectionHeaderBaseBinding.tvMore;
        Intrinsics.checkNotNullExpressionValue(tvMore, "tvMore");
        // The listener holds a ProductClickLambda constructed with selector 2 and this item.
        SingleClickKt.setOnSingleClickListener(tvMore, 500, null, (kotlin.jvm.functions.Function1) new ProductClickLambda(2, this));
    }

    public SectionHeaderItem(SectionProductGameResponse sectionProductGameResponse, ProductSectionHandler productSectionHandler) {
        // Only the section is checked for null; the handler is stored as given.
        Intrinsics.checkNotNullParameter(sectionProductGameResponse, "section");
        this.section = sectionProductGameResponse;
        this.onMoreClick = productSectionHandler;
    }
}
