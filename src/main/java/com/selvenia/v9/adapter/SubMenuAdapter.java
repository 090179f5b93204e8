/*
 * Adapter for a sub-menu list of MenuObject rows, where each row's view type is the ordinal of its
 * MenuItemType. Creating a holder inflates one shared row layout for the BACK, SINGLE and MULTI
 * types. Binding fills only the title and icon, looking both up by resource name at run time
 * through mContext. Holder fields carry ButterKnife annotations that
 * SubMenuAdapter$ViewHolder_ViewBinding fills by id.
 */
package com.selvenia.v9.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.model.MenuObject;
import com.selvenia.v9.widget.GemProfileView;

import java.util.Collection;

/**
 * Rows are typed by MenuObject.MenuItemType. Every row gets its title and icon bound here; the
 * remaining view fields are bound but left as they come from the layout.
 */
public class SubMenuAdapter extends BaseAdapter<MenuObject, SubMenuAdapter.ViewHolder> {

    /**
     * Used only for resource lookups while binding; layouts are inflated from the parent's
     * context.
     */
    private Context mContext;

    public SubMenuAdapter(Context context, IOnItemClick iOnItemClick) {
        super(iOnItemClick);
        mContext = context;
    }

    @Override
    public void setContent(Collection<MenuObject> contentList) {
        super.setContent(contentList);
    }

    @Override
    public int getItemViewType(int position) {
        // Both onCreateViewHolder and onBindViewHolder compare view types against ordinals, so
        // reordering the MenuItemType constants changes the numbers but not the matching.
        return getData().get(position).getMenuItemType().ordinal();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // All three row kinds share one layout; BACK rows differ only by the icon chosen when
        // binding.
        if (viewType == MenuObject.MenuItemType.BACK.ordinal() || viewType == MenuObject.MenuItemType.SINGLE.ordinal()|| viewType == MenuObject.MenuItemType.MULTI.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_parent_item_left_menu, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The title is a string resource name and the icon a mipmap name, as in LeftMenuAdapter;
        // BACK rows show the back icon.
        MenuObject item = getData().get(position);
        // getIdentifier returns 0 when no string of that name exists, and getString rejects id 0
        // with a Resources.NotFoundException.
        holder.txtItemTitle.setText(mContext.getString(mContext.getResources().getIdentifier(item.getTitle(), "string", mContext.getPackageName())));
        // Uses the holder's view type, which here is the item's MenuItemType ordinal.
        if (holder.getItemViewType() == MenuObject.MenuItemType.BACK.ordinal()) {
            APIHelper.setDrawable(holder.imgItemIcon, R.mipmap.back_icon);
        } else {
            holder.imgItemIcon.setImageResource(mContext.getResources().getIdentifier(item.getIconResource(), "mipmap", mContext.getPackageName()));
        }
    }

    /**
     * Non-static inner class; its fields are package-private so the binding class in this package
     * can assign them.
     */
    public class ViewHolder extends BaseHolder {

        @BindView(R.id.txtItemTitle)
        TextView txtItemTitle;
        @BindView(R.id.imgItemIcon)
        ImageView imgItemIcon;
        @BindView(R.id.imgItemRightIcon)
        ImageView imgItemRightIcon;
        @BindView(R.id.imgItemFlagIcon)
        ImageView imgItemFlagIcon;
        @BindView(R.id.layItem)
        RelativeLayout layItem;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.userGem)
        GemProfileView userGem;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.userBalance)
        TextView userBalance;
        @BindView(R.id.txtLevelID)
        TextView txtLevelID;
        @BindView(R.id.layProduct)
        LinearLayout layProduct;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
