/*
 * Groups the banner list with two integer settings, EnableButton and AutoClose, each exposed
 * through a plain getter and setter pair.
 */
package com.selvenia.v9.model;

import java.io.Serializable;
import java.util.List;

public class HeroSettingObject implements Serializable
{
    private int EnableButton;
    private int AutoClose;
    /**
     * Null until setBanners is called; the getter hands back this same list, not a copy.
     */
    private List<HeroBannerObject> Banners;

    public int getEnableButton() {
        return EnableButton;
    }

    public void setEnableButton(int enableButton) {
        EnableButton = enableButton;
    }

    public int getAutoClose() {
        return AutoClose;
    }

    public void setAutoClose(int autoClose) {
        AutoClose = autoClose;
    }

    public List<HeroBannerObject> getBanners() {
        return Banners;
    }

    public void setBanners(List<HeroBannerObject> banners) {
        Banners = banners;
    }
}
