/*
 * Header row of a collapsible Groupie section. bind writes the title, optionally followed by a
 * count in parentheses, and shows a loading animation while loading is set. It rotates the close
 * icon according to expanded and routes taps on the divider through a ClickDispatcher built with
 * this item and the binding. registerGroupDataObserver and unregisterGroupDataObserver keep parent
 * pointing at the Group the item currently sits in. bind reads the mutable expanded and loading
 * flags each time it runs, so changing them shows only after the item is rebound.
 */
package app.statement3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.MarketLineBindingBase;
import app.ui.clicks.ClickDispatcher;

import com.selvenia.v9.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.Item;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupDataObserver;
import org.koin.core.Koin;
import com.xwray.groupie.databinding.BindableItem;
import org.koin.core.component.KoinComponent;
import statement.StatusUpdateAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.koin.core.context.GlobalContext;

public final class ExpandableSectionItem extends BindableItem implements KoinComponent {
    public static final int DEFAULT_INDEX = 0;
    public final String title;
    /**
     * Optional list: when it is non-null and showCount is set, its size is the number shown after
     * the title.
     */
    public final List items;
    /**
     * Number shown after the title when items is null or showCount is false; a null value here
     * shows no number at all.
     */
    public final Integer count;
    public final boolean showCount;
    public boolean expanded;
    public boolean loading;
    public final String queryKey;
    public final Function2 onExpandChanged;
    public final Function1 listener;
    /** The Groupie group holding this item (the Section it was added to), null while it is in none. */
    public Group parent;


    /**
     * title, queryKey and onExpandChanged are checked and throw on null; items, count and listener
     * may be null.
     */
    public ExpandableSectionItem(String title, List items, Integer count, boolean showCount, boolean expanded, boolean loading, String queryKey, StatusUpdateAction onExpandChanged, Function1 listener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(queryKey, "queryKey");
        Intrinsics.checkNotNullParameter(onExpandChanged, "onExpandChanged");
        this.title = title;
        this.items = items;
        this.count = count;
        this.showCount = showCount;
        this.expanded = expanded;
        this.loading = loading;
        this.queryKey = queryKey;
        this.onExpandChanged = onExpandChanged;
        this.listener = listener;
    }

    /** Groupie registers the group an item is added to as its observer; a Section is the item's parent. */
    @Override
    public void registerGroupDataObserver(GroupDataObserver groupDataObserver) {
        super.registerGroupDataObserver(groupDataObserver);
        this.parent = groupDataObserver instanceof Group ? (Group) groupDataObserver : null;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver groupDataObserver) {
        super.unregisterGroupDataObserver(groupDataObserver);
        // Clears parent only when the departing observer is the one recorded, so a newer
        // registration with another group is not wiped out.
        if (this.parent == groupDataObserver) {
            this.parent = null;
        }
    }

    @Override
    public boolean hasSameContentAs(Item other) {
        Intrinsics.checkNotNullParameter(other, "other");
        ExpandableSectionItem otherItem = other instanceof ExpandableSectionItem ? (ExpandableSectionItem) other : null;
        return otherItem != null ? otherItem.expanded != this.expanded : equals(other);
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, int i) {
        MarketLineBindingBase marketLineBindingBase = (MarketLineBindingBase) viewDataBinding;
        Intrinsics.checkNotNullParameter(marketLineBindingBase, "viewBinding");
        String text = this.title;
        List list = this.items;
        // Example: title "Bets" with 3 items and showCount true gives "Bets (3)". With showCount
        // false and count 5 it gives "Bets (5)". With count null it stays "Bets".
        if (list != null && this.showCount) {
            Integer size = Integer.valueOf(list.size());
            StringBuilder builder = new StringBuilder();
            builder.append(text);
            builder.append(" (");
            builder.append(size);
            builder.append(')');
            text = builder.toString();
        } else {
            Integer num = this.count;
            if (num != null) {
                StringBuilder countBuilder = new StringBuilder();
                countBuilder.append(text);
                countBuilder.append(" (");
                countBuilder.append(num);
                countBuilder.append(')');
                text = countBuilder.toString();
            }
        }
        marketLineBindingBase.titleText.setText(text);
        View loadingView = marketLineBindingBase.loadingAnimation;
        Intrinsics.checkNotNullExpressionValue(loadingView, "lavLoading");
        // GONE rather than INVISIBLE, so the animation takes no space when nothing is loading.
        loadingView.setVisibility(this.loading ? View.VISIBLE : View.GONE);
        // Expanded turns the icon half a turn; collapsed resets it to 0, so a recycled view always
        // gets an explicit angle.
        marketLineBindingBase.closeIcon.setRotation(this.expanded ? -180.0f : 0.0f);
        marketLineBindingBase.divider.setOnClickListener(new ClickDispatcher(this, 26, marketLineBindingBase));
    }

    @Override
    public int getLayout() {
        return R.layout.item_sd_product_expand;
    }

    @Override
    public Koin getKoin() {
        // Resolves through the global Koin context, so Koin must already be started when this item
        // is asked for dependencies.
        return GlobalContext.INSTANCE.get();
    }
}
