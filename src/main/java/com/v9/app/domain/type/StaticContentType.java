/*
 * Gives each static content page a numeric content code, a title string resource and an HTML file
 * name used as its path.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum StaticContentType {
    /**
     * Arguments are the content code, the title resource and the file name; for example FAQS pairs
     * code 90050 with faq.html.
     */
    FAQS(90050, R.string.text_faq, "faq.html"),
    ABOUT_US(90054, R.string.label_about_us, "aboutus.html"),
    TERMS_AND_COND(90055, R.string.tnc, "tnc.html"),
    RESPONSIBLE_GAMING(90056, R.string.text_responsible_gaming, "responsible_gaming.html"),
    CONTACT_US(90057, R.string.text_contact_us, ""),
    ANNOUNCEMENT(90058, R.string.label_announcement, ""),
    PRIVACY_POLICY(90058, R.string.sign_up_privacy_policy, "privacy_policy.html");

    private final int contentType;
    /**
     * Holds a string resource id such as R.string.text_faq, not the text itself.
     */
    private final int contentTypeName;
    private final String urlPath;

    StaticContentType(int contentType, int contentTypeName, String urlPath) {
        this.contentType = contentType;
        this.contentTypeName = contentTypeName ;
        this.urlPath = urlPath;
    }

    public final int getContentType() {
        return this.contentType;
    }

    public final int getContentTypeName() {
        return this.contentTypeName;
    }

    public final String getUrlPath() {
        return this.urlPath;
    }

}
