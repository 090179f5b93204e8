package com.quanetix.chat.api;

/**
 * 回调结果
 */

public interface ResultCallBack<T> {
    /**
     * 请求成功
     * @param value
     */
    void onSuccess(T value);
    /**
     * 请求失败
     * @param t
     * @param strMsg
     */
    void onFailure(Exception t, String strMsg);

    /**
     * Long counters hold totals past Integer.MAX_VALUE.
     */
    void onLoading(long count, long current, boolean showLog);
}
