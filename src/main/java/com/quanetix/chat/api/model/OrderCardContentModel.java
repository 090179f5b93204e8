/*
 * Holds the content of an order card as a mutable Serializable bean: an order code, status, time,
 * title, description, image URL and source URL, with a toString that lists every field.
 */
package com.quanetix.chat.api.model;

import java.io.Serializable;

public class OrderCardContentModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String                    orderCode;
    private String                    describe;
    private String                    orderStatus;
    /**
     * Kept as a raw long with no unit enforced here; it is 0 until set.
     */
    private long                      orderTime;
    private String                    fromUrl;
    private String                    imgUrl;
    private String                    title;

    public String getDescribe() {
        return describe;
    }

    public String getFromUrl() {
        return fromUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getTitle() {
        return title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Joins the fields in a fixed order that differs from the order they are declared in. Every
     * value is wrapped in single quotes, including the numeric orderTime, so a fresh instance
     * prints orderCode='null' and orderTime='0'.
     */
    @Override
    public String toString() {
        return "OrderCardContentModel{" +
                "orderCode='" + orderCode + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", fromUrl='" + fromUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", title='" + title + '\'' +
                ", describe='" + describe + '\'' +
                '}';
    }
}
