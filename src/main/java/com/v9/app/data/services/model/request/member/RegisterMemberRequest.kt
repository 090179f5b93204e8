/*
 * Groups eight required, non-null String values into one immutable object, with generated equals,
 * hashCode and copy.
 */
package com.v9.app.data.services.model.request.member

data class RegisterMemberRequest(
    val loginName: String,      //会员登入帐户
    val password: String,       //登入密码
    val currencyCode: String,
    val referralCode: String,   //推荐码
    val domain: String,         //注册来源域名
    val blackbox: String,       //敏感数据
    val ct: String,             //敏感数据
    val sk: String              //敏感数据
)
