/*
 * Declares no members; it only fixes BaseCode's type argument to KFQuestionRecommend.
 */
package com.quanetix.chat.api.model;

import java.io.Serializable;

public class KFQuestionRecommendResult extends BaseCode<KFQuestionRecommend> implements Serializable{

}
