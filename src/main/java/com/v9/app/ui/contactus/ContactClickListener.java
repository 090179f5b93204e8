package com.v9.app.ui.contactus;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.popup.ContactLinks;
import language2.LanguageType;

/**
 * The contact screen's channel icons, each for the member's language: 0 opens the Facebook page,
 * 1 writes to the support e-mail address, 2 opens the blog.
 */
public final class ContactClickListener implements View.OnClickListener {
    private final FragmentActivity activity;
    private final LanguageType language;
    private final int channel;

    public ContactClickListener(FragmentActivity activity, LanguageType language, int channel) {
        this.activity = activity;
        this.language = language;
        this.channel = channel;
    }

    @Override
    public void onClick(View view) {
        switch (this.channel) {
            case 0:
                ContactLinks.openFacebook(this.activity, this.language);
                return;
            case 1:
                ContactLinks.sendEmail(this.activity, this.activity.getString(this.language.supportEmailRes));
                return;
            default:
                ContactLinks.openBlog(this.activity, this.language);
        }
    }
}
