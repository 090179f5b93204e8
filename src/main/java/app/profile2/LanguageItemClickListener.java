package app.profile2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SettingsBindingBase;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;
import kotlin.text.StringsKt;
import language2.LanguageListItem;

/**
 * The profile footer's language list: a click on another language tells the footer's
 * onLanguageClick and hides the list (was the onItemClick, kind 12, of app.connection's merged action callback).
 */
public final class LanguageItemClickListener implements OnItemClickListener {
    public final Object argument;
    public final Object owner;

    public LanguageItemClickListener(Object owner, Object ctx) {
        this.owner = owner;
        this.argument = ctx;
    }

    @Override
    public void onItemClick(Item diffableItem, View view) {
        FooterItem fi = (FooterItem) owner;
        SettingsBindingBase b = (SettingsBindingBase) argument;
        int tag = FooterItem.defaultTag;
        LanguageListItem li = (diffableItem instanceof LanguageListItem) ? (LanguageListItem) diffableItem : null;
        if (li != null) {
            String code = ((LanguageListItem) diffableItem).languageType.localeTag;
            if (!StringsKt.equals(fi.currentLocaleCode, code, true)) {
                fi.onLanguageClick.invoke(li.languageType, Boolean.TRUE, fi.showList);
            }
            RecyclerView rv = b.rvLanguage;
            app.util.Views.hide(rv);
        }
    }
}
