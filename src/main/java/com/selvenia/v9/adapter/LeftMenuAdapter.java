/*
 * Feeds a side-menu RecyclerView from a list of menu objects, choosing a row layout for each item
 * type and filling each row in its own way: a member profile header, plain or submenu entries with
 * badges, a strip of product tiles, and back, language and confirm rows. getItemViewType returns
 * each item's type value, and onCreateViewHolder maps that value back to a layout, so each holder
 * only has the views of its own layout. Language rows share state: mSelectLang holds the pending
 * choice and mLangConfirm holds the confirm row added to the data, and setContent resets both.
 * Tapping the confirm row saves the choice and restarts the home screen.
 */
package com.selvenia.v9.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvenia.v9.R;
import com.selvenia.v9.activity.HomeActivity;
import com.selvenia.v9.bean.MemberInfoBean;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.MenuObject;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.widget.GemProfileView;

import java.util.Collection;
import java.util.List;

public class LeftMenuAdapter extends BaseAdapter<MenuObject, LeftMenuAdapter.MenuListHolder> {

    /**
     * Used for resources, preference access through the data manager and launching activities; the
     * confirm row also casts it to Activity.
     */
    private Context mContext;
    private IOnProductClick mOnProductClick;
    /**
     * Profile shown in the header row; while it is null the header row is left unfilled.
     */
    private MemberInfoBean mMemberProfileObject = null;
    /**
     * Handler created on the constructing thread; it drives the one-second maintenance countdowns
     * on product tiles.
     */
    private Handler mHandler = new Handler();
    /**
     * The single confirm row added when a language other than the saved one is tapped; null while
     * no confirm row exists.
     */
    private MenuObject mLangConfirm = null;
    /**
     * Language code currently chosen in the menu; it can differ from the saved code until the
     * choice is confirmed.
     */
    private String mSelectLang;

    public LeftMenuAdapter(Context context, IOnItemClick onItemClick, IOnProductClick onProductClick) {
        super(onItemClick);
        mContext = context;
        // May be null; the product tile listener checks it before forwarding a tap.
        mOnProductClick = onProductClick;
    }

    @Override
    public void setContent(Collection<MenuObject> array) {
        // Reloading content resets the pending language to the saved one and drops the confirm row
        // object, so the old one is never reused against the new list.
        mSelectLang = DataManager.getInstance().getLangCode(mContext);
        mLangConfirm = null;
        super.setContent(array);
    }

    public List<MenuObject> getMenuGroup() {
        return getData();
    }

    public void setMemberProfile(MemberInfoBean mMemberProfileObject) {
        this.mMemberProfileObject = mMemberProfileObject;
        // Redraws every row so the header row picks up the new profile.
        notifyDataSetChanged();
    }

    @Override
    public MenuObject getItem(int position) {
        return getData().get(position);
    }

    @Override
    public MenuListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = null;
        // The view type is the value from getItemViewType converted back to the enum; MULTI,
        // SINGLE and any type not listed share the plain menu layout.
        switch (MenuObject.MenuItemType.valueOf(viewType)) {
            case DETAIL: // User info
                // Each layout is inflated without a parent, so layout attributes on its root
                // element are not applied.
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_profile_item_left_menu, null);
                break;
            case BACK: // Back
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_back_item_left_menu, null);
                break;
            case MULTI:
            case SINGLE: // Menu
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_parent_item_left_menu, null);
                break;
            case PRODUCT: // Product
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_product_menu_left_menu, null);
                break;
            case BOTTOM: // Bottom function
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_bottom_item_left_menu, null);
                break;
            case CONFIRM: // Setting (change language) confirm
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_confirm_item_left_menu, null);
                break;
            case DIVIDER: // Divider
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_divider_item_left_menu, null);
                break;
            case LANGUAGE: // Setting language selection
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_language_item_left_menu, null);
                break;
            default:
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_parent_item_left_menu, null);
                break;
        }
        // Every row, whatever its layout, gets the same holder class and the same row click
        // handling.
        return new MenuListHolder(item, getIOnItemClick());
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay the inverse of the valueOf mapping used when creating and binding holders, or
        // rows would get the wrong layout.
        return getData().get(position).getMenuItemType().getValue();
    }

    @Override
    public void onBindViewHolder(final MenuListHolder holder, int position) {
        final MenuObject item = getData().get(position);
        switch (MenuObject.MenuItemType.valueOf(holder.getItemViewType())) {
            case DETAIL: // User info
                // User Gem
                if (holder.userGem != null && mMemberProfileObject != null) {
                    // Posted so the code runs after layout, when the gem view's height is known.
                    holder.userGem.post(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), mMemberProfileObject.getVipGem());
                            // Scales the gem to 70% of the view height and keeps its aspect ratio:
                            // for a 100px view and a 140x200 bitmap, desiredHeight is 70, the
                            // ratio 200/70 is about 2.86, and the width 140/2.86 gives 49, so the
                            // bitmap becomes 49x70.
                            float desiredHeight = holder.userGem.getHeight() * 0.7f;
                            float tempRatio = bitmap.getHeight() / desiredHeight;
                            float desiredWidth = bitmap.getWidth() / tempRatio;

                            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) desiredWidth, (int) desiredHeight, true);
                            holder.userGem.setBitmap(scaled);
                            holder.userGem.setPercentage(mMemberProfileObject.getVipPercentage());
                            holder.userGem.invalidate();
                        }
                    });
                    // Name
                    holder.userName.setText(mMemberProfileObject.getMemberName());
                    // Balance
                    holder.userBalance.setText(Utility.getBalanceFormat(mMemberProfileObject.getMainBalance(), DataManager.getInstance().getCurrencyCode(mContext)));
                    // VIP Level
                    holder.txtLevelID.setText("" + mMemberProfileObject.getVIPLevelID());
                    // Info
                    if (mMemberProfileObject.getProfileCompletenessStatus() == 0) {
                        holder.imgInfohint.setVisibility(View.GONE);
                    } else {
                        holder.imgInfohint.setVisibility(View.VISIBLE);
                        if (mMemberProfileObject.getProfileCompletenessStatus() == 1) {
                            holder.imgInfohint.setImageResource(R.mipmap.ic_msg);
                        } else {
                            holder.imgInfohint.setImageResource(R.mipmap.ic_hint);
                        }
                    }
                }
                break;
            case MULTI:
            case SINGLE: // Menu
                // Only rows whose layout has a title view are filled, and this branch then assumes
                // the icon and right-icon views exist too.
                if (holder.txtItemTitle != null) {
                    // right icon
                    if (item.getSubmenu().size() > 0) {
                        holder.imgItemRightIcon.setVisibility(View.VISIBLE);
                        holder.imgItemRightIcon.setImageResource(R.mipmap.ic_right);
                    } else {
                        holder.imgItemRightIcon.setVisibility(View.GONE);
                    }
                    // title
                    holder.txtItemTitle.setSelected(false);
                    // The title is a string resource name resolved at run time. A name with no
                    // matching resource gives id 0, and getString then throws.
                    String itemTitle = mContext.getString(mContext.getResources().getIdentifier(item.getTitle(), "string", mContext.getPackageName()));
                    holder.txtItemTitle.setText(itemTitle);
                    // icon
                    int iconId = mContext.getResources().getIdentifier(item.getIconResource(), "mipmap", mContext.getPackageName());
                    // The cast assumes the title's parent in this layout is a RelativeLayout.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.txtItemTitle.getLayoutParams();
                    if (!item.getIconResource().isEmpty()) {
                        holder.imgItemIcon.setVisibility(View.VISIBLE);
                        holder.imgItemIcon.setImageResource(iconId);
                        params.setMargins(Utility.convertDpToPixel(mContext, 15), Utility.convertDpToPixel(mContext, 0), Utility.convertDpToPixel(mContext, 0), Utility.convertDpToPixel(mContext, 0));
                    } else {
                        holder.imgItemIcon.setVisibility(View.GONE);
                        params.setMargins(Utility.convertDpToPixel(mContext, 30), Utility.convertDpToPixel(mContext, 0), Utility.convertDpToPixel(mContext, 0), Utility.convertDpToPixel(mContext, 0));
                    }
                    holder.txtItemTitle.setLayoutParams(params);
                }

                // badge
                if (holder.txtBadge != null) {
                    MenuObject.ActionType actionType = MenuObject.ActionType.valueOf(item.getAction());
                    // Visibility depends only on the count; text and style are set only for
                    // message and announcement actions.
                    if (item.getBadgeInfo() == 0) {
                        holder.txtBadge.setVisibility(View.GONE);
                    } else {
                        holder.txtBadge.setVisibility(View.VISIBLE);
                    }
                    switch (actionType) {
                        case COMMUNICATION_MESSAGE:
                            // Counts above 99 are capped: 150 shows "99+" and 7 shows "7".
                            if (item.getBadgeInfo() > 99) {
                                holder.txtBadge.setText("99+");
                            } else {
                                holder.txtBadge.setText("" + item.getBadgeInfo());
                            }
                            holder.txtBadge.setTextColor(Color.WHITE);
                            holder.txtBadge.setBackgroundResource(R.drawable.bg_circle_red);
                            break;
                        case COMMUNICATION_ANNOUNCEMENT:
                            // Announcement badges show no number, only the message icon as
                            // background.
                            holder.txtBadge.setText("");
                            holder.txtBadge.setBackgroundResource(R.mipmap.ic_msg);
                            break;
                    }
                }
                break;

            case PRODUCT: // Product
                if (item.getProduct().size() > 0) {
                    // Old tiles are removed first because holders are reused. Removing a tile
                    // detaches it, so its countdown runnable stops at its next tick.
                    if (holder.layProduct.getChildCount() != 0) {
                        holder.layProduct.removeAllViews();
                    }
                    // One tile is inflated for each product, each with its own views and click
                    // listener. finalI and productObj are final copies that the listener and
                    // runnable can capture.
                    for (int iii = 0; iii < item.getProduct().size(); ++iii) {
                        final ProductBean productObj = item.getProduct().get(iii);
                        final int finalI = iii;
                        final View product = LayoutInflater.from(mContext).inflate(R.layout.view_item_product_item_left_menu, null);
                        TextView txtProduct = (TextView) product.findViewById(R.id.txtProduct);
                        View divider = (View) product.findViewById(R.id.divider);
                        ImageView imgProduct = (ImageView) product.findViewById(R.id.imgProduct);
                        ImageView imgMaintenance = (ImageView) product.findViewById(R.id.imgMaintenance);
                        RelativeLayout layMaintenance = (RelativeLayout)product.findViewById(R.id.layMaintenance);
                        final TextView txtCountDown = (TextView) product.findViewById(R.id.txtCountDown);
                        final ProgressBar progressCountDown = (ProgressBar) product.findViewById(R.id.progressCountDown);

                        txtProduct.setText(mContext.getString(item.getProduct().get(iii).getProductDisplayName()));

                        if (productObj.isMaintenance()) {
                            // Scheduled maintenance replaces the name with a live countdown; any
                            // other maintenance type keeps the name and shows the maintenance
                            // icon.
                            if (productObj.getMaintenanceType().toLowerCase().equals("scheduled")) {
                                layMaintenance.setVisibility(View.VISIBLE);
                                txtProduct.setVisibility(View.GONE);
                                // The helper returns text and progress joined by a comma: the part
                                // before the comma is shown as text, and the part after is parsed
                                // as the progress bar value.
                                String result = Utility.getTheTimeDiffWithMaintenEnd(productObj);
                                txtCountDown.setText(result.split(",")[0]);
                                progressCountDown.setProgress(Integer.valueOf(result.split(",")[1]));
                                // Refresh the countdown every second until maintenance ends or
                                // the product view is removed by a later bind
                                mHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        // "00:00:00,0" is the result that ends the countdown; the
                                        // helper is called again to refresh both values on each
                                        // tick.
                                        if (product.getParent() != null && !Utility.getTheTimeDiffWithMaintenEnd(productObj).equals("00:00:00,0")){
                                            String result = Utility.getTheTimeDiffWithMaintenEnd(productObj);
                                            txtCountDown.setText(result.split(",")[0]);
                                            progressCountDown.setProgress(Integer.valueOf(result.split(",")[1]));
                                            mHandler.postDelayed(this, 1000);
                                        }
                                    }
                                }, 1000);
                            }else {
                                imgMaintenance.setVisibility(View.VISIBLE);
                                layMaintenance.setVisibility(View.GONE);
                                txtProduct.setVisibility(View.VISIBLE);
                            }
                        } else {
                            imgMaintenance.setVisibility(View.GONE);
                            layMaintenance.setVisibility(View.GONE);
                            txtProduct.setVisibility(View.VISIBLE);
                        }

                        // Every tile gets 10dp left, 10dp top and 6dp bottom margins; only the
                        // last tile also gets a 10dp right margin.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        if (iii != item.getProduct().size() - 1) {
                            params.setMargins(Utility.convertDpToPixel(mContext, 10), Utility.convertDpToPixel(mContext, 10), 0, Utility.convertDpToPixel(mContext, 6));
                        } else {
                            params.setMargins(Utility.convertDpToPixel(mContext, 10), Utility.convertDpToPixel(mContext, 10), Utility.convertDpToPixel(mContext, 10), Utility.convertDpToPixel(mContext, 6));
                        }

                        // The first tile is drawn selected with the highlight icon unless it is
                        // under maintenance. Only the first tile can show its divider, and only
                        // when its product code is "9988".
                        if (iii == 0) {
                            if(productObj.isMaintenance()){
                                txtProduct.setActivated(true);
                                txtProduct.setSelected(false);
                                imgProduct.setImageResource(productObj.getLeftMenuIcon());
                            }else{
                                txtProduct.setActivated(false);
                                txtProduct.setSelected(true);
                                imgProduct.setImageResource(productObj.getLeftMenuHightLightIcon());
                            }

                            if (productObj.getProduct().equals("9988")) {
                                divider.setVisibility(View.VISIBLE);
                            }else{
                                divider.setVisibility(View.GONE);
                            }
                        } else {
                            if(productObj.isMaintenance()){
                                txtProduct.setActivated(true);
                                imgProduct.setImageResource(productObj.getLeftMenuIcon());
                            }else{
                                txtProduct.setActivated(false);
                                imgProduct.setImageResource(productObj.getLeftMenuHightLightIcon());
                            }
                            imgProduct.setImageResource(item.getProduct().get(iii).getLeftMenuIcon());
                        }
                        // Log the tap and pass the product on
                        product.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The product is read again by index from the item's list when the
                                // tap happens.
                                ProductBean eProducts = item.getProduct().get(finalI);
                                // Logs an analytics event chosen by product code. Codes not listed
                                // log nothing, and some codes share one event name; the tap is
                                // forwarded afterwards either way.
                                switch (eProducts.getProduct()) {
                                    case "180":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductAll_click");
                                        break;
                                    case "1600":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductsVirtualSports_click");
                                        break;
                                    case "200":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductSBK_click");
                                        break;
                                    case "3070":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductSBK_click");
                                        break;
                                    case "3080":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductIBC_click");
                                        break;
                                    case "400":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductAgileslot_click");
                                        break;
                                    case "150":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductClubV9_click");
                                        break;
                                    case "402":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductSlots_click");
                                        break;
                                    case "1700":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductClubVelvet_click");
                                        break;
                                    case "250":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductKeno_click");
                                        break;
                                    case "251":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductLotto_click");
                                        break;
                                    case "2301":
                                        FirebaseUtil.logEvent(mContext, "leftMenuProductSlots_click");
                                        break;
                                }

                                if (mOnProductClick != null) {
                                    mOnProductClick.onProductClick(item.getProduct().get(finalI));
                                }
                            }
                        });
                        // Added with the margins computed above, in product list order.
                        holder.layProduct.addView(product, params);
                    }
                }
                break;

            case BACK: // Back
                if (holder.txtItemTitle != null) {
                    holder.txtItemTitle.setSelected(false);
                    // Back rows use the same run-time lookup of the title by resource name as menu
                    // rows.
                    String itemTitle = mContext.getString(mContext.getResources().getIdentifier(item.getTitle(), "string", mContext.getPackageName()));
                    holder.txtItemTitle.setText(itemTitle);
                }
                break;
            case LANGUAGE: // Setting language selection
                if (holder.txtItemTitle != null) {
                    String itemTitle = mContext.getString(mContext.getResources().getIdentifier(item.getTitle(), "string", mContext.getPackageName()));
                    holder.txtItemTitle.setText(itemTitle);
                    // The flag comes from the item's language code.
                    holder.imgItemIcon.setImageResource(getImageResourceByLangCode(item.getLang()));
                    // Only the row matching the pending choice shows the check icon, so after a
                    // tap and rebind the mark moves to the tapped language.
                    if (mSelectLang.equals(item.getLang())) {
                        holder.imgItemRightIcon.setVisibility(View.VISIBLE);
                        holder.imgItemRightIcon.setSelected(true);
                    } else {
                        holder.imgItemRightIcon.setVisibility(View.GONE);
                    }
                }
                break;
            case CONFIRM:
                if (holder.txtItemTitle != null) {
                    // The listener sits on the title text, not the row, so only taps on the title
                    // confirm.
                    holder.txtItemTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Acts only when a language is pending and it differs from the saved
                            // one.
                            if (mSelectLang != null && !mSelectLang.equals(DataManager.getInstance().getLangCode(mContext))) {
                                // The broadcast carries is_floating_show set to true and is sent
                                // before the activity is finished.
                                Intent intent = new Intent("com.selvenia.v9.FLOATING_SHOW");
                                intent.putExtra("is_floating_show", true);

                                mContext.sendBroadcast(intent);
                                ((Activity) mContext).finish();
                                DataManager.getInstance().setLangCode(mContext, mSelectLang);
                                Utility.setLocaleFromSharePreferences(mContext);
                                Utility.setIsActivityRecreate(true);
                                Intent intentNew = new Intent(mContext, HomeActivity.class);
                                intentNew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mContext.startActivity(intentNew);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Maps a language code to its flag icon; any code not listed gets the English flag. A null
     * code throws, as switching on a null String does.
     */
    private int getImageResourceByLangCode(String lang) {
        switch (lang) {
            case "th-th":
                return R.mipmap.flag_thai;
            case "vi-vn":
                return R.mipmap.flag_vietnam;
            case "km-kh":
                return R.mipmap.flag_khmer;
            case "id-id":
                return R.mipmap.flag_indonesia;
        }
        return R.mipmap.flag_english;
    }

    /**
     * Holder for every row type; which bound fields are non-null depends on the layout inflated
     * for that row.
     */
    public class MenuListHolder extends BaseHolder {
        @BindView(R.id.txtItemTitle)
        TextView txtItemTitle;
        @BindView(R.id.imgItemIcon)
        ImageView imgItemIcon;
        @BindView(R.id.imgItemRightIcon)
        ImageView imgItemRightIcon;
        @BindView(R.id.txtBadge)
        TextView txtBadge;
        @BindView(R.id.imgInfohint)
        ImageView imgInfohint;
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

        /**
         * Handles taps on every row: language rows update the pending choice here, and all other
         * rows go to the item listener with their position.
         */
        MenuListHolder(View itemView, final IOnItemClick onItemClick) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 means the holder no longer has an adapter position, for example while it
                    // is being removed, so the tap is ignored.
                    if (getAdapterPosition() == -1) {
                        return;
                    }
                    MenuObject item = getData().get(getAdapterPosition());
                    if (item.getActionType().equals(MenuObject.ActionType.SETTING_LANGUAGE)) {
                        if (!item.getLang().equals(DataManager.getInstance().getLangCode(mContext))) {
                            // The confirm row object is created once and then reused until
                            // setContent or a return to the saved language clears it.
                            if (mLangConfirm == null) {
                                mLangConfirm = new MenuObject();
                                mLangConfirm.setEnable(true);
                                // Confirm item type
                                mLangConfirm.setType(8);
                            }
                            // The contains check keeps the confirm row from being added twice when
                            // several other languages are tapped in turn; the row is appended at
                            // the end of the list.
                            if (!getData().contains(mLangConfirm)) {
                                getData().add(mLangConfirm);
                            }
                            mSelectLang = item.getLang();
                        } else {
                            // Tapping the saved language removes the confirm row and resets the
                            // choice; if no confirm row exists, nothing changes.
                            if (item.getLang().equals(DataManager.getInstance().getLangCode(mContext)) && mLangConfirm != null) {
                                getData().remove(mLangConfirm);
                                mLangConfirm = null;
                                mSelectLang = item.getLang();
                            }
                        }

                        // A full refresh is used because the list size may have changed and the
                        // check mark moves between rows.
                        notifyDataSetChanged();
                    } else {
                        onItemClick.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Called with the tapped product tile, after its analytics event has been logged.
     */
    public interface IOnProductClick {
        void onProductClick(ProductBean ePoduct);
    }
}
