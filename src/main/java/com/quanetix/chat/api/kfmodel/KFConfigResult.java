/*
 * Fixes KFBaseCode's type argument to KFChannelInfoModel and adds no members.
 */
package com.quanetix.chat.api.kfmodel;

import java.io.Serializable;

public class KFConfigResult extends KFBaseCode<KFChannelInfoModel> implements Serializable {

}
