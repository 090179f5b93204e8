package com.quanetix.chat.api.apiUtils;

import com.google.gson.reflect.TypeToken;
import com.quanetix.chat.api.model.BaseCode;
import com.quanetix.chat.api.model.CommonModelBase;
import com.quanetix.chat.api.model.KFCategoryModel;
import com.quanetix.chat.api.model.KFDocModel;
import com.quanetix.chat.api.model.KFHelpDocModel;
import com.quanetix.chat.api.model.KFQuestionRecommend;
import com.quanetix.chat.api.model.KFQuestionRecommendResult;
import com.quanetix.chat.api.model.KFRobot;
import com.quanetix.chat.gson.KFGsonUtil;

import java.util.List;
import java.util.Map;

/**
 * Parses the replies of the KF server's older (".action") endpoints into BaseCode envelopes, and packs parameter
 * maps as JSON text. A body that does not parse gives null.
 */
public final class GsonUtil {
    private GsonUtil() {
    }

    public static BaseCode<CommonModelBase> jsonToCommonModel(String json) {
        return KFGsonUtil.jsonToBeans(json, new TypeToken<BaseCode<CommonModelBase>>() {
        }.getType());
    }

    public static BaseCode jsonToBaseCode(String json) {
        return KFGsonUtil.jsonToBean(json, BaseCode.class);
    }

    public static BaseCode<List<KFCategoryModel>> jsonToStCategoryModelResult(String json) {
        return KFGsonUtil.jsonToBeans(json, new TypeToken<BaseCode<List<KFCategoryModel>>>() {
        }.getType());
    }

    public static BaseCode<List<KFDocModel>> jsonToStDocModelResult(String json) {
        return KFGsonUtil.jsonToBeans(json, new TypeToken<BaseCode<List<KFDocModel>>>() {
        }.getType());
    }

    public static BaseCode<KFHelpDocModel> jsonToStHelpDocModelResult(String json) {
        return KFGsonUtil.jsonToBeans(json, new TypeToken<BaseCode<KFHelpDocModel>>() {
        }.getType());
    }

    public static BaseCode<KFQuestionRecommend> jsonToQRResult(String json) {
        return KFGsonUtil.jsonToBean(json, KFQuestionRecommendResult.class);
    }

    /** The robots listed in the reply's data, or null when the body does not parse. */
    public static List<KFRobot> jsonToRobotListResult(String json) {
        BaseCode<List<KFRobot>> result = KFGsonUtil.jsonToBeans(json, new TypeToken<BaseCode<List<KFRobot>>>() {
        }.getType());
        return result != null ? result.getData() : null;
    }

    public static String map2Json(Map<String, String> map) {
        return KFGsonUtil.beanToJson(map);
    }

    /** The collect upload's "data" field: the same JSON object text. */
    public static String map2Str(Map<String, String> map) {
        return map2Json(map);
    }
}
