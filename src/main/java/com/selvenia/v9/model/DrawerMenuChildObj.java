/*
 * One drawer menu group: an icon drawable name, a numeric type, a display name and its sub-menu
 * entries, with helpers that give the entry count and each entry's name.
 */
package com.selvenia.v9.model;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuChildObj {
    private String iconDrawableName = "";
    String groupName = "";
    private int groupType = -1;
    private List<SubMenuObject> childs = new ArrayList<>();
    private boolean isMaintenance = false;

    public DrawerMenuChildObj (String drawableName, int type, String name, List<SubMenuObject> items){
        iconDrawableName = drawableName;
        groupType = type;
        groupName = name;
        // A null item list keeps the empty default, so getSize returns 0 instead of failing.
        if (items != null) {
            childs = items;
        }
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * The index must lie in 0 to getSize() - 1, since List.get throws otherwise.
     */
    public String getString (int i) {
        return childs.get(i).getSubName();
    }

    public int getSize() {
        return childs.size();
    }

    public int getGroupType() {
        return groupType;
    }

    public String getIconDrawableName() {
        return iconDrawableName;
    }

    public List<SubMenuObject> getChilds() {
        return childs;
    }
}
