/*
 * Names six social and contact channels as plain constants that carry no data.
 */
package com.v9.app.domain.type;

public enum  SocialMediaPageType {
    FACEBOOK,INSTAGRAM,YOUTUBE,BLOG,LIVECHAT,EMAIL
}
