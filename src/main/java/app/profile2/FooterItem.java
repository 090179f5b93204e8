/*
 * Builds the profile footer row: a language selector with an expandable list of the other
 * languages, links to static pages and social pages, and a logout button. bind fills the language
 * list and attaches click listeners. Text links and icons go through SocialLinkClickListener to
 * onStaticContentClick or onSocialClick, the selector row goes to ClickDispatcher, list items go
 * to LanguageItemClickListener, and logout goes to SwitchDispatcher. showList is the only mutable
 * field. It drives the list's visibility on each bind, and isSameAs copies it between footer items
 * so the expanded state carries across a list update.
 */
package app.profile2;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.Item;
import com.xwray.groupie.GroupieAdapter;
import app.databinding2.EmptyStateBinding;
import app.databinding2.SettingsBindingBase;
import app.dispatch3.SwitchDispatcher;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.popup.PopupActionAdapter;
import app.profile.ProfileFragmentAction;
import app.profile.ProfileFragmentHandler;
import app.ui.support.SingleClickKt;
import app.ui.clicks.ClickDispatcher;
import com.xwray.groupie.databinding.BindableItem;
import kotlin.jvm.internal.Intrinsics;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import language2.LanguageListItem;
import language2.LanguageType;

public final class FooterItem extends BindableItem {

    public static final int defaultTag;

    public final Function1 onStaticContentClick;
    public final Function1 onSocialClick;
    public final Function3 onLanguageClick;
    public final Function0 onLogoutClick;
    public final LanguageType currentOption;
    public final List options;
    public final String currentLocaleCode;
    public final boolean showLogout;
    /**
     * Whether the language list is expanded. A new item starts with false, and isSameAs overwrites
     * it from the other footer item.
     */
    public boolean showList;
    /**
     * Created once per item and reused on every bind, so each bind replaces its contents with
     * update instead of building a new adapter.
     */
    public final GroupieAdapter adapter;

    static {
        defaultTag = 0;
    }

    public FooterItem(ProfileFragmentHandler onStaticContentClick, ProfileFragmentHandler onSocialClick, PopupActionAdapter onLanguageClick, ProfileFragmentAction onLogoutClick, LanguageType currentOption, List options, String currentLocaleCode, boolean showLogout) {
        super();
        // A null currentLocaleCode throws NullPointerException here. The other constructor
        // arguments are not checked.
        Intrinsics.checkNotNullParameter(currentLocaleCode, "getCurrentLocaleCode");
        this.onStaticContentClick = onStaticContentClick;
        this.onSocialClick = onSocialClick;
        this.onLanguageClick = onLanguageClick;
        this.onLogoutClick = onLogoutClick;
        this.currentOption = currentOption;
        this.options = options;
        this.currentLocaleCode = currentLocaleCode;
        this.showLogout = showLogout;
        this.showList = false;
        this.adapter = new GroupieAdapter();
    }

    @Override
    public final int getLayout() {
        return R.layout.item_profile_footer;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        SettingsBindingBase binding = (SettingsBindingBase) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        RecyclerView languageList = binding.rvLanguage;
        Intrinsics.checkNotNullExpressionValue(languageList, "bind$lambda$18$lambda$4");
        boolean showList = this.showList;
        languageList.setVisibility(showList ? View.VISIBLE : View.GONE);
        languageList.getContext();
        // A fresh vertical layout manager and the item's adapter are set on every bind, so a
        // recycled RecyclerView always ends up showing this item's list.
        languageList.setLayoutManager(new LinearLayoutManager(languageList.getContext(), LinearLayoutManager.VERTICAL, false));
        GroupieAdapter adapter = this.adapter;
        languageList.setAdapter(adapter);
        // Animations are turned off, so replacing items through update changes the list without
        // animated transitions.
        languageList.setItemAnimator(null);
        adapter.setOnItemClickListener(new LanguageItemClickListener(this, binding));
        Iterable options = this.options;
        // Uses the options size when it is a Collection and 10 otherwise, only as the starting
        // capacity.
        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10);
        ArrayList items = new ArrayList<>(capacity);
        // options must hold only LanguageType values, and a null options list throws here.
        for (LanguageType option : (Iterable<LanguageType>) options) {
            items.add(new LanguageListItem(option));
        }

        // the list offers every language except the one already selected
        ArrayList otherItems = new ArrayList<>();
        Iterator iterator = items.iterator();
        LanguageType currentOption = this.currentOption;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Example: options A, B and C with B current leave A and C in the list.
            if (((LanguageListItem) item).languageType != currentOption) {
                otherItems.add(item);
            }
        }
        // Groupie's update diffs against the adapter's current items and applies only the changes.
        adapter.update(otherItems);

        EmptyStateBinding languageSelector = binding.ltLanguage;
        languageSelector.getRoot().setOnClickListener(new ClickDispatcher(this, 16, binding));
        // currentOption must be non-null. Its title and flag resources label the selector, with
        // the flag drawn at the start side of the text.
        int titleRes = currentOption.titleRes;
        V9TextView languageView = languageSelector.tvLanguage;
        languageView.setText(titleRes);
        Context context = languageView.getContext();
        languageView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, currentOption.flagRes), null, null, null);
        // Each code selects a SocialLinkClickListener branch. Codes 3 to 8 call
        // onStaticContentClick, and 0, 1, 2, 9, 10 and 11 call onSocialClick, so every code must
        // match its view.
        SocialLinkClickListener aboutUsListener = new SocialLinkClickListener(this, 4);
        binding.tvAboutUs.setOnClickListener(aboutUsListener);
        SocialLinkClickListener termsListener = new SocialLinkClickListener(this, 5);
        binding.tvTnc.setOnClickListener(termsListener);
        SocialLinkClickListener privacyListener = new SocialLinkClickListener(this, 6);
        binding.tvPrivacyPolicy.setOnClickListener(privacyListener);
        SocialLinkClickListener faqsListener = new SocialLinkClickListener(this, 7);
        binding.tvFAQ.setOnClickListener(faqsListener);
        SocialLinkClickListener contactUsListener = new SocialLinkClickListener(this, 8);
        binding.tvContactUS.setOnClickListener(contactUsListener);
        SocialLinkClickListener facebookListener = new SocialLinkClickListener(this, 9);
        binding.ivFacebook.setOnClickListener(facebookListener);
        SocialLinkClickListener youtubeListener = new SocialLinkClickListener(this, 10);
        binding.ivYoutube.setOnClickListener(youtubeListener);
        SocialLinkClickListener instagramListener = new SocialLinkClickListener(this, 11);
        binding.ivInstagram.setOnClickListener(instagramListener);
        SocialLinkClickListener blogListener = new SocialLinkClickListener(this, 0);
        binding.ivBlog.setOnClickListener(blogListener);
        SocialLinkClickListener liveChatListener = new SocialLinkClickListener(this, 1);
        binding.ivLiveChat.setOnClickListener(liveChatListener);
        SocialLinkClickListener emailListener = new SocialLinkClickListener(this, 2);
        binding.ivEmail.setOnClickListener(emailListener);
        SocialLinkClickListener responsibleGamingListener = new SocialLinkClickListener(this, 3);
        binding.tvResponsibleGaming.setOnClickListener(responsibleGamingListener);
        View logoutView = binding.ivLogout;
        Intrinsics.checkNotNullExpressionValue(logoutView, "ivLogout");
        // Unlike the plain listeners above, logout goes through the single-click helper with an
        // interval argument of 500 and a SwitchDispatcher built with code 23 and this item.
        SingleClickKt.setOnSingleClickListener(logoutView, 500, null, (kotlin.jvm.functions.Function1) new SwitchDispatcher(23, this));
        // The listener is attached even when showLogout is false, but the button is then gone and
        // cannot be tapped.
        logoutView.setVisibility(showLogout ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean isSameAs(Item other) {
        Intrinsics.checkNotNullParameter(other, "other");
        FooterItem footerItem;
        if (other instanceof FooterItem) {
            footerItem = (FooterItem) other;
        } else {
            footerItem = null;
        }
        if (footerItem != null) {
            this.showList = footerItem.showList;
        }

        return super.isSameAs(other);
    }

}
