package com.n8.sbk.model.sbkmodel.bb

//联赛
data class BBOrderBetListTeModel(
    val id: Int,//联赛ID
    val lurl: String,
    val na: String//联赛名
)
