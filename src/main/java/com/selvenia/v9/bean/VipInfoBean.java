/*
 * Display data for one VIP level, filled from a page detail entry. setDetailData copies that
 * entry's id, name and URL, and the level, level-name and amount getters read those copies rather
 * than separate fields.
 */
package com.selvenia.v9.bean;

import android.net.Uri;

public class VipInfoBean {

    private double vipAmount = 0;
    private String vipLevelName = "";
    private int vipIconResource = 0;

    private MemberInfoBean memberInfo;
    /**
     * The level is 1 until setDetailData overwrites it.
     */
    private int detailsID = 1;
    private String detailsName = "";
    private String detailsUrl = "";

    public void setDetailData(StaticContentBean.PageDetailObject detailObject){
        detailsName = detailObject.getDetailsName();
        detailsID = detailObject.getDetailsID();
        detailsUrl = detailObject.getDetailsUrl();
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    /**
     * Returns "-" for an empty URL; otherwise it returns the eStake query value, e.g. a URL ending
     * "?eStake=500" gives "500", or null when the parameter is absent. The vipAmount field is not
     * read.
     */
    public String getVipAmount() {
        if(detailsUrl.isEmpty()){
            return "-";
        }
        Uri uri = Uri.parse(detailsUrl);
        String amount = uri.getQueryParameter("eStake");
        return amount;
    }

    public int getVipLevel() {
        return detailsID;
    }

    public void setVipAmount(double vipAmount) {
        this.vipAmount = vipAmount;
    }

    public String getVipLevelName() {
        return detailsName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.detailsName = vipLevelName;
    }

    public int getVipIconResource() {
        return vipIconResource;
    }

    public void setVipIconResource(int vipIconResource) {
        this.vipIconResource = vipIconResource;
    }
}
