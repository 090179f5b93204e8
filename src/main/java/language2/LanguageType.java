package language2;

import com.selvenia.v9.R;

/**
 * The supported app languages. Each one carries string and drawable resource ids for its title,
 * flag, social pages and contact details, plus a locale tag such as "en-gb" and a short code such
 * as "en". ENGLISH and VIETNAM use the same social-page and contact resource ids. THAILAND uses
 * its own.
 */
public enum LanguageType {
    ENGLISH(R.string.language_english, R.drawable.ic_flag_en, R.string.vn_social_fb_page, R.string.vn_social_ig_page, R.string.vn_social_yt_page, "en-gb", R.string.vn_cs_email_address, R.string.vn_cs_affiliate_email_address, R.string.vn_social_affiliate_skype, "en"),
    VIETNAM(R.string.language_vietnam, R.drawable.ic_flag_vn, R.string.vn_social_fb_page, R.string.vn_social_ig_page, R.string.vn_social_yt_page, "vi-vn", R.string.vn_cs_email_address, R.string.vn_cs_affiliate_email_address, R.string.vn_social_affiliate_skype, "vi"),
    THAILAND(R.string.language_thailand, R.drawable.ic_flag_th, R.string.th_social_fb_page, R.string.th_social_ig_page, R.string.th_social_yt_page, "th-th", R.string.th_cs_email_address, R.string.th_cs_affiliate_email_address, R.string.th_social_affiliate_skype, "th");

    public final int affiliateEmailRes;
    public final int affiliateSkypeRes;
    public final int facebookPageRes;
    public final int flagRes;
    public final int instagramPageRes;
    /**
     * Filled from the last constructor argument, for example "vi" for VIETNAM.
     */
    public final String languageCode;
    /**
     * Region-qualified tag such as "th-th". It is separate from the short languageCode.
     */
    public final String localeTag;
    public final int titleRes;
    public final int supportEmailRes;
    public final int youtubePageRes;

    /**
     * The arguments follow a different order from the field declarations. flagRes is the second
     * argument and localeTag the sixth, so new constants must follow this signature and not the
     * field list.
     */
    LanguageType(int titleRes, int flagRes, int facebookPageRes, int instagramPageRes,
                 int youtubePageRes, String localeTag, int supportEmailRes, int affiliateEmailRes,
                 int affiliateSkypeRes, String param) {
        this.titleRes = titleRes;
        this.facebookPageRes = facebookPageRes;
        this.instagramPageRes = instagramPageRes;
        this.youtubePageRes = youtubePageRes;
        this.localeTag = localeTag;
        this.flagRes = flagRes;
        this.supportEmailRes = supportEmailRes;
        this.affiliateEmailRes = affiliateEmailRes;
        this.affiliateSkypeRes = affiliateSkypeRes;
        this.languageCode = param;
    }
}
