/*
 * Collects the settings screen's views: a language list, social and support icons, a logout entry,
 * and text links to policy and help pages. The subclass passes all fifteen references to the
 * protected constructor once, and none can be replaced later.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding SettingsBinding: the views it hands up, named by their ids. */
public abstract class SettingsBindingBase extends ViewDataBinding {
    /**
     * ltLanguage is typed EmptyStateBinding from this package rather than a View, so its views are
     * reached through that object's own fields.
     */
    public final EmptyStateBinding ltLanguage;
    public final ImageView ivBlog;
    /**
     * Six of the seven iv fields are ImageView, so argument order in the subclass's call is the
     * only thing tying each icon to its field.
     */
    public final ImageView ivEmail;
    public final ImageView ivFacebook;
    public final ImageView ivInstagram;
    public final ImageView ivLiveChat;
    /**
     * ivLogout is a V9TextView, not an ImageView like the other iv fields, so it carries text.
     */
    public final V9TextView ivLogout;
    public final ImageView ivYoutube;
    public final RecyclerView rvLanguage;
    public final V9TextView tvAboutUs;
    public final V9TextView tvContactUS;
    public final V9TextView tvFAQ;
    public final V9TextView tvPrivacyPolicy;
    public final V9TextView tvResponsibleGaming;
    public final V9TextView tvTnc;

    protected SettingsBindingBase(Object bindingComponent, View root, EmptyStateBinding ltLanguage, ImageView ivBlog, ImageView ivEmail, ImageView ivFacebook, ImageView ivInstagram, ImageView ivLiveChat, V9TextView ivLogout, ImageView ivYoutube, RecyclerView rvLanguage, V9TextView tvAboutUs, V9TextView tvContactUS, V9TextView tvFAQ, V9TextView tvPrivacyPolicy, V9TextView tvResponsibleGaming, V9TextView tvTnc) {
        // The 0 means no observable variables are tracked by this base.
        super(bindingComponent, root, 0);
        this.ltLanguage = ltLanguage;
        this.ivBlog = ivBlog;
        this.ivEmail = ivEmail;
        this.ivFacebook = ivFacebook;
        this.ivInstagram = ivInstagram;
        this.ivLiveChat = ivLiveChat;
        this.ivLogout = ivLogout;
        this.ivYoutube = ivYoutube;
        this.rvLanguage = rvLanguage;
        this.tvAboutUs = tvAboutUs;
        this.tvContactUS = tvContactUS;
        this.tvFAQ = tvFAQ;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvResponsibleGaming = tvResponsibleGaming;
        this.tvTnc = tvTnc;
    }
}
