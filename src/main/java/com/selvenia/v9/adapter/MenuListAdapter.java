/*
 * Backs an expandable drawer menu. setData turns arrays of icon names and group types, a header
 * list and a header-to-children map into group objects, and the adapter serves groups and children
 * from that list. Group rows and child rows inflate one layout and keep their holder in the view's
 * tag. Groups show a title and an icon resolved by name, plus a current-language flag on the
 * language entry; a negative group type gives a divider row. Children show their title, with an
 * icon for sub menu type 0.
 */
package com.selvenia.v9.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.DrawerMenuChildObj;
import com.selvenia.v9.model.SubMenuObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MenuListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Filled only by setData, so the menu has no groups until that has been called.
     */
    private ArrayList<DrawerMenuChildObj> drawerMenuChildObjects;


    public MenuListAdapter(Context context) {
        this.context = context;
        drawerMenuChildObjects = new ArrayList<>();
    }

    /**
     * Appends one group per header and never clears, so a second call lists each group twice.
     * icons and groupTypes are read at the header's index and must be at least as long as the
     * header list, or an ArrayIndexOutOfBoundsException is thrown; children are looked up in the
     * map by the header string.
     */
    public void setData(String[] icons, int[] groupTypes, List<String> listDataHeader, Map<String, List<SubMenuObject>> listDataChild) {
        for(int i = 0; i < listDataHeader.size(); i++) {
            String group_name = listDataHeader.get(i);
            List<SubMenuObject> subMenuInfo = listDataChild.get(group_name);

            drawerMenuChildObjects.add(new DrawerMenuChildObj(icons[i], groupTypes[i], group_name, subMenuInfo));
        }
    }

    @Override
    public int getGroupCount() {
        return drawerMenuChildObjects.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return drawerMenuChildObjects.get(groupPosition).getSize();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return drawerMenuChildObjects.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return drawerMenuChildObjects.get(groupPosition).getString(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions, so group 3 has id 3, and an id changes whenever its group moves.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        MenuListHolder menuListHolder;
        // A null convertView means there is no row to reuse, so one is inflated, given a holder,
        // and the holder is kept in its tag; otherwise the tag returns the holder made earlier.
        if(convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout parameters on the layout's root are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.view_item_parent_item_left_menu, null);

            menuListHolder = new MenuListHolder(convertView);

            convertView.setTag(menuListHolder);
        } else {
            menuListHolder = (MenuListHolder) convertView.getTag();
        }

        // A reused view whose tag is null is returned without being filled.
        if(menuListHolder != null)
            menuListHolder.buildGroupView(drawerMenuChildObjects, groupPosition);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MenuListHolder menuListHolder;
        if(convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Child rows use the same layout as groups, so a view made for one can be filled as
            // the other.
            convertView = layoutInflater.inflate(R.layout.view_item_parent_item_left_menu, null);

            menuListHolder = new MenuListHolder(convertView);

            convertView.setTag(menuListHolder);
        } else {
            menuListHolder = (MenuListHolder) convertView.getTag();
        }

        if(menuListHolder != null)
            menuListHolder.buildChildView(drawerMenuChildObjects, groupPosition, childPosition);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private int getImageResourceByLangCode(String langCode) {
        // Any code not listed, such as "en-us", falls back to the English flag; a null code throws
        // NullPointerException at the switch.
        switch (langCode) {
            case "id-id":
                return R.mipmap.flag_indonesia;
            case "th-th":
                return R.mipmap.flag_thai;
            case "km-kh":
                return R.mipmap.flag_khmer;
            case "vi-vn":
                return R.mipmap.flag_vietnam;
            default:
                return R.mipmap.flag_english;
        }
    }

    class MenuListHolder extends BaseHolder {
        @BindView(R.id.txtItemTitle)
        TextView txtItemTitle;
        @BindView(R.id.imgItemIcon)
        ImageView imgItemIcon;
        @BindView(R.id.imgItemRightIcon)
        ImageView imgItemRightIcon;
        @BindView(R.id.divider)
        View divider;

        private MenuListHolder(View itemView) {
            super(itemView);
        }

        void buildGroupView(ArrayList<DrawerMenuChildObj> drawerMenuChildObjects, int groupPosition) {
            DrawerMenuChildObj groupObj = drawerMenuChildObjects.get(groupPosition);

            // A negative group type hides all content and shows only the divider. The title and
            // icons are cleared, so a recycled view does not keep earlier content.
            if (groupObj.getGroupType() >= 0) {
                txtItemTitle.setText(groupObj.getGroupName());

                Resources resources = context.getResources();
                // getIdentifier returns 0 when no mipmap has that name.
                int iconResourceID = resources.getIdentifier(groupObj.getIconDrawableName(), "mipmap", context.getPackageName());
                imgItemIcon.setImageResource(iconResourceID);

                // The language row is recognised by comparing its title with the localised
                // menu_language string, so renaming either one changes which row shows a flag.
                if (groupObj.getGroupName().equals(context.getString(R.string.menu_language))) {
                    // Hidden for every other group, so a recycled row does not show the flag.
                    imgItemRightIcon.setVisibility(View.VISIBLE);

                    // The flag follows the language code DataManager reports at the moment the row
                    // is built.
                    String langCode = DataManager.getInstance().getLangCode(context);
                    int imageResID = getImageResourceByLangCode(langCode);
                    imgItemRightIcon.setImageResource(imageResID);
                } else {
                    imgItemRightIcon.setVisibility(View.GONE);
                }
                divider.setVisibility(View.GONE);
            } else {
                txtItemTitle.setText(null);
                imgItemIcon.setImageDrawable(null);
                imgItemRightIcon.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
            }
        }

        void buildChildView(ArrayList<DrawerMenuChildObj> drawerMenuChildObjects, int groupPosition, int childPosition) {
            // The child object supplies the type and icon name, while the title comes from the
            // group's getString for the same index.
            SubMenuObject childObj = drawerMenuChildObjects.get(groupPosition).getChilds().get(childPosition);

            // Only sub menu type 0 gets an icon; other types show their title without one.
            txtItemTitle.setText(drawerMenuChildObjects.get(groupPosition).getString(childPosition));
            if(childObj.getSubMenuType() == 0) {
                Resources resources = context.getResources();
                int iconResourceID = resources.getIdentifier(childObj.getIconDrawable(), "mipmap", context.getPackageName());
                imgItemRightIcon.setImageResource(iconResourceID);
                imgItemRightIcon.setVisibility(View.VISIBLE);
            } else {
                imgItemRightIcon.setImageDrawable(null);
            }
        }
    }
}
