package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * The questions the KF server recommends (reply of questionRecommend.action, inside
 * KFQuestionRecommendResult); its fields join with KFApiImpl, which reads them.
 */
public class KFQuestionRecommend implements Serializable {
}
