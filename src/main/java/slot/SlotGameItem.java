/*
 * A Groupie row binding one slot game's description into the item_sd_slot_content layout; it keeps
 * the game it was built with, and each bind call writes that text afresh, so a recycled view shows
 * this row's game.
 */
package slot;

import app.databinding2.ItemSdSlotContentBinding;
import com.selvenia.v9.R;
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.xwray.groupie.databinding.BindableItem;

/** One game of a slot statement day (under the day's header): the game's description. */
public final class SlotGameItem extends BindableItem<ItemSdSlotContentBinding> {
    public final ProductTransactionSummaryResponse.SlotTransaction.Game game;

    public SlotGameItem(ProductTransactionSummaryResponse.SlotTransaction.Game game) {
        this.game = game;
    }

    @Override
    public void bind(ItemSdSlotContentBinding binding, int position) {
        binding.text.setText(game.getDescription());
    }

    @Override
    public int getLayout() {
        return R.layout.item_sd_slot_content;
    }
}
