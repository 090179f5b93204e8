/*
 * Holds the user's favorites as three ID lists that Gson maps from the short keys s, c and e. Each
 * list starts out empty.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * 收藏列表 model  (會依照收藏類別來指定字段貯存ID)
 */
class FavorList {

    @SerializedName("s")
    var favorSports : List<String> = arrayListOf()  //收藏球種:以球種ID來貯存

    @SerializedName("c")
    var favorCompetitions : List<Int> = arrayListOf()   //收藏聯盟:以比賽代碼來貯存

    @SerializedName("e")
    var favorEvents : List<String> = arrayListOf()  //收藏賽事
}
