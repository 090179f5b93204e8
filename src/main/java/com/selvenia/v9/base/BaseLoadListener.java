/*
 * Generic callbacks reporting a load's start, typed result, failure message and end.
 */
package com.selvenia.v9.base;

public interface BaseLoadListener<T> {

    public void loadStart();//开始加载

    public void loadSuccess(T o);//加载成功

    public void loadFailure(String msg);//加载失败

    public void loadComplete();//加载完成

}
