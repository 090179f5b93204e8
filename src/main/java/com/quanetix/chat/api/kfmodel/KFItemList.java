/*
 * Holds one item's fields as a mutable bean. nodeId and nextNodeId are plain Strings, so any link
 * to a KFDocNode is made by matching ids elsewhere, and nothing here checks that either id exists.
 */
package com.quanetix.chat.api.kfmodel;

import java.io.Serializable;

public class KFItemList implements Serializable{

    private long createTime;
    private String itemContent;
    private String itemId;
    private String itemName;
    private String nextNodeId;
    private String nodeId;
    /**
     * A plain String; nothing here checks that it is a well-formed URL.
     */
    private String pageUrl;

    /**
     * String fields print inside single quotes, so an unset field shows as 'null', the same as the
     * text null; createTime prints unquoted.
     */
    @Override
    public String toString() {
        return "KFItemList{" +
                "createTime=" + createTime +
                ", itemContent='" + itemContent + '\'' +
                ", itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", nextNodeId='" + nextNodeId + '\'' +
                ", nodeId='" + nodeId + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                '}';
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getItemContent() {
        return itemContent;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getNextNodeId() {
        return nextNodeId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNextNodeId(String nextNodeId) {
        this.nextNodeId = nextNodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Like every setter here, it stores the argument as given, including null.
     */
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
