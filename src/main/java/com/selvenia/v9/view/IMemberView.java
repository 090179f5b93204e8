package com.selvenia.v9.view;

import com.selvenia.v9.bean.MemberInfoBean;

/** A screen that shows the loading of the member's info. */
public interface IMemberView {

    void loadStart();

    void loadFailure(String message);

    void loadComplete();

    void loadComplete(MemberInfoBean memberInfo);
}
