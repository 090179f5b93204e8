/*
 * Plain data holder for a page (id, name, URL, an item count) and its list of detail entries, each
 * with its own id, name and URL. Values are set and read through unchecked getters and setters.
 */
package com.selvenia.v9.bean;

import java.util.List;

public class StaticContentBean {

    /**
     * Kept separately from pageDetails, so it can differ from the list's size.
     */
    private int pageItemCount = 0;
    /**
     * Null until setPageDetails runs; the setter stores the list reference it is given.
     */
    private List<PageDetailObject> pageDetails;
    private int pageID = 0;
    private String pageName = "";
    private String pageUrl = "";

    public int getPageItemCount() {
        return pageItemCount;
    }

    public void setPageItemCount(int pageItemCount) {
        this.pageItemCount = pageItemCount;
    }

    public List<PageDetailObject> getPageDetails() {
        return pageDetails;
    }

    public void setPageDetails(List<PageDetailObject> pageDetails) {
        this.pageDetails = pageDetails;
    }

    public int getPage() {
        return pageID;
    }

    public void setPage(int pageID) {
        this.pageID  = pageID;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing StaticContentBean, e.g.
     * outer.new PageDetailObject().
     */
    public class PageDetailObject{
        private int detailsID = 0;
        private String detailsName = "";
        private String detailsUrl = "";

        public int getDetailsID() {
            return detailsID;
        }

        public void setDetailsID(int detailsID) {
            this.detailsID = detailsID;
        }

        public String getDetailsName() {
            return detailsName;
        }

        public void setDetailsName(String detailsName) {
            this.detailsName = detailsName;
        }

        public String getDetailsUrl() {
            return detailsUrl;
        }

        public void setDetailsUrl(String detailsUrl) {
            this.detailsUrl = detailsUrl;
        }


    }
}
