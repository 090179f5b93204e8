// Stands in for the hCaptcha Android SDK's HCaptchaConfig (com.hcaptcha:sdk is not served): site key, size, theme.
package com.hcaptcha.sdk;

public class HCaptchaConfig {
    /**
     * These are public fields here, while the SDK's config gives them through getters such as
     * getSiteKey().
     */
    public final String siteKey;
    public final HCaptchaSize size;
    public final HCaptchaTheme theme;

    private HCaptchaConfig(Builder builder) {
        this.siteKey = builder.siteKey;
        this.size = builder.size;
        this.theme = builder.theme;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String siteKey;
        private HCaptchaSize size = HCaptchaSize.INVISIBLE;
        private HCaptchaTheme theme = HCaptchaTheme.LIGHT;

        public Builder siteKey(String siteKey) {
            this.siteKey = siteKey;
            return this;
        }

        public Builder size(HCaptchaSize size) {
            this.size = size;
            return this;
        }

        public Builder theme(HCaptchaTheme theme) {
            this.theme = theme;
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig(this);
        }
    }
}
