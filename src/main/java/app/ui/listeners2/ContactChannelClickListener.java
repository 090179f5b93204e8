/*
 * Click handler whose type picks a contact channel for the current language: 0 sends an email to
 * the support address, 1 sends an email to the affiliate address, and any other value opens a chat
 * with the affiliate account. Addresses come from string resources held by the LanguageType and
 * are resolved through the activity. The work is then handed to ContactLinks or to an ACTION_VIEW
 * intent.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import language2.LanguageType;

import app.popup.ContactLinks;

import kotlin.jvm.internal.Intrinsics;

public final class ContactChannelClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; every value other than 0 and 1 takes the chat branch.
     */
    public final int type;
    public final FragmentActivity context;
    public final LanguageType language;

    public ContactChannelClickListener(FragmentActivity context, LanguageType language, int type) {
        this.type = type;
        this.context = context;
        this.language = language;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        LanguageType language = this.language;
        FragmentActivity context = this.context;
        switch (type) {
            case 0:
                {
                    // Both checks throw if the activity or language given to the constructor was
                    // null.
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(language, "$lang");
                    String string = context.getString(language.supportEmailRes);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(lang.csEmailAddress)");
                    ContactLinks.sendEmail(context, string);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(language, "$lang");
                    String string = context.getString(language.affiliateEmailRes);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(lang.csAffiliateEmailAddress)");
                    ContactLinks.sendEmail(context, string);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(language, "$lang");
                    String string = context.getString(language.affiliateSkypeRes);
                    PackageManager packageManager = context.getPackageManager();
                    int installed;
                    try {
                        // Preset to 1 so it stays 1 only when the lookup succeeds;
                        // NameNotFoundException means the package is absent and resets it to 0.
                        installed = 1;
                        packageManager.getPackageInfo("com.skype.raider", 1);
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = 0;
                    }
                    if (installed == 0) {
                        // Skype is not installed: open its store page instead
                        Uri uri = Uri.parse("market://details?id=com.skype.raider");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // The store intent runs in a new task, while the chat intent below starts
                        // in the caller's task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Builds a URI of the form skype:<account>?chat; for example, account abc
                        // gives skype:abc?chat.
                        intent.setData(Uri.parse("skype:" + string + "?chat"));
                        context.startActivity(intent);
                    }
                    return;
                }
        }
    }
}
