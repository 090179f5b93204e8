/*
 * Supported languages, each with a lowercase language-region tag that toString returns. name()
 * still returns the constant name, for example English rather than en-gb.
 */
package com.selvenia.portal.product;

public enum LanguageCode {
    English("en-gb"),
    Traditional_Chinese("zh-tw"),
    Simplified_Chinese("zh-cn"),
    Indonesian("id-id"),
    Vietnam("vi-vn"),
    Thai("th-th"),
    Korea("ko-kr"),
    Brazil("pt-br"),
    Khmer("km-kh"),
    Japanese("ja-jp");

    private final String text;

    LanguageCode(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
