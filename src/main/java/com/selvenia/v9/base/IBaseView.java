/*
 * View callbacks for a load's start, failure message and end, with no result payload.
 */
package com.selvenia.v9.base;

public interface IBaseView {

    public void loadStart();//开始加载

    public void loadFailure(String msg);//加载失败

    public void loadComplete();//加载完成

}
