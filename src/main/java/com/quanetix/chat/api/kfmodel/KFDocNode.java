/*
 * Holds one node's fields and a list of KFItemList entries. Each entry carries its own nodeId and
 * nextNodeId as Strings, so nodes and items relate only by matching ids, which nothing here
 * checks. All state is mutable through setters.
 */
package com.quanetix.chat.api.kfmodel;

import java.io.Serializable;
import java.util.List;

public class KFDocNode implements Serializable{
    private long createTime;
    private String docId;
    /**
     * isFirst is an int rather than a boolean; when unset it reads as 0.
     */
    private int isFirst;
    private String nodeContent;
    private String nodeId;
    private String nodeName;
    private int nodeType;
    /**
     * Stored by reference: getItemList hands back this same list, so changes to it change the
     * node; it is null until set.
     */
    private List<KFItemList> itemList;

    public long getCreateTime() {
        return createTime;
    }

    public String getDocId() {
        return docId;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public List<KFItemList> getItemList() {
        return itemList;
    }

    public String getNodeContent() {
        return nodeContent;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public void setItemList(List<KFItemList> itemList) {
        this.itemList = itemList;
    }

    public void setNodeContent(String nodeContent) {
        this.nodeContent = nodeContent;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    /**
     * nodeType prints inside quotes even though it is an int, while isFirst does not. itemList is
     * appended through its own toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "KFDocNode{" +
                "createTime=" + createTime +
                ", docId='" + docId + '\'' +
                ", isFirst=" + isFirst +
                ", nodeContent='" + nodeContent + '\'' +
                ", nodeId='" + nodeId + '\'' +
                ", nodeName='" + nodeName + '\'' +
                ", nodeType='" + nodeType + '\'' +
                ", itemList=" + itemList +
                '}';
    }
}
