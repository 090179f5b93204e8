/*
 * Describes a page of static content with an id, an item count, a name, a URL and a list of detail
 * entries, each detail having its own id, name and URL. All members are plain accessors. getPage
 * and setPage read and write the same pageID field as getPageID and setPageID, so the two pairs
 * are interchangeable.
 */
package com.selvenia.v9.model;

import java.util.List;

public class StaticPageObject {
    private int pageID = 0;
    /**
     * Stored separately from pageDetails, and nothing here keeps it equal to the list size.
     */
    private int pageItemCount = 0;
    /**
     * Unlike the other fields this one has no initializer, so getPageDetails returns null until
     * setPageDetails is called.
     */
    private List<PageDetailObject> pageDetails;
    private String pageName = "";
    private String pageUrl = "";

    //region Inner Class
    public class PageDetailObject {
        /**
         * PageDetailObject is an inner, non-static class, so each instance is bound to an
         * enclosing StaticPageObject. Creating one directly therefore needs the form outer.new
         * PageDetailObject().
         */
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
    //endregion

    // region Getter/Setter
    public int getPageID() {
        return pageID;
    }

    public void setPageID(int pageID) {
        this.pageID = pageID;
    }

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
        this.pageID = pageID;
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
    //endregion
}
