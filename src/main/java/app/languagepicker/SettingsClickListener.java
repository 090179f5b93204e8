/*
 * Click handler shared by the settings screen's buttons, where the action code fixed at
 * construction picks what a click does, from toggling the language to opening contact channels.
 * Each link case reads the language from the fragment's view model at click time, so a language
 * change shows up on the next click without a new listener.
 */
package app.languagepicker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.popup.ContactLinks;

import language2.LanguageType;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final BaseLanguageFragment settingsFragment;

    public SettingsClickListener(BaseLanguageFragment settingsFragment, int action) {
        this.action = action;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseLanguageFragment fragment = this.settingsFragment;
        // Codes: 0 toggles the language, 1 emails support, 2 navigates to another page, 3 opens
        // Facebook, 4 opens YouTube and 5 opens Instagram. Any other code, negative ones included,
        // opens the blog.
        switch (this.action) {
            case 5: {
                int n = BaseLanguageFragment.DEFAULT_VALUE2;
                // Checks the fragment is non-null; requireActivity then throws
                // IllegalStateException if the fragment is not attached, so a click after
                // detachment fails here.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                LanguageType lang = fragment.getBaseViewModel().currentLanguage();
                // The link is a string resource chosen by the language, so each language can point
                // to its own page.
                String url = activity.getResources().getString(lang.instagramPageRes);
                Intrinsics.checkNotNullExpressionValue(url, "activity.resources.getString(lang.instagramLink)");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Restricting the intent to the Instagram app makes startActivity throw
                // ActivityNotFoundException when that app is not installed. The catch then retries
                // the same URL with no package, so any app that handles it, such as a browser,
                // opens it. If none does, the second exception leaves onClick.
                intent.setPackage("com.instagram.android");
                try {
                    activity.startActivity(intent);
                }
                catch (ActivityNotFoundException ex) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return;
            }
            case 4: {
                int n = BaseLanguageFragment.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                LanguageType lang = fragment.getBaseViewModel().currentLanguage();
                String url = activity.getResources().getString(lang.youtubePageRes);
                Intrinsics.checkNotNullExpressionValue(url, "activity.resources.getString(lang.youtubeLink)");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Same fallback as the Instagram case, first aimed at the YouTube app.
                intent.setPackage("com.google.android.youtube");
                try {
                    activity.startActivity(intent);
                }
                catch (ActivityNotFoundException ex) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return;
            }
            case 3: {
                int n = BaseLanguageFragment.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Opening the page and any fallback are left to ContactLinks.
                ContactLinks.openFacebook(activity, fragment.getBaseViewModel().currentLanguage());
                return;
            }
            case 2: {
                int n = BaseLanguageFragment.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigationToRightPage("splash_javaClass");
                return;
            }
            case 1: {
                int n = BaseLanguageFragment.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The support address is a per-language string resource read through the fragment.
                String email = fragment.getString(fragment.getBaseViewModel().currentLanguage().supportEmailRes);
                Intrinsics.checkNotNullExpressionValue(email, "getString(baseViewModel.\u2026anguage().csEmailAddress)");
                ContactLinks.sendEmail(activity, email);
                return;
            }
            case 0: {
                fragment.onToggleLanguageClicked();
                return;
            }
        }
        // Reached only for codes outside 0 to 5.
        int n = BaseLanguageFragment.DEFAULT_VALUE2;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ContactLinks.openBlog(activity, fragment.getBaseViewModel().currentLanguage());
    }
}
