/*
 * Enumerates the channels a bet can come from, each with an integer code, and Gson maps the quoted
 * JSON codes "1" to "22" to these constants.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.google.gson.annotations.SerializedName

enum class SourceType private constructor(val value: Int) {
    @SerializedName("1")
    INTERNET(1), //1

    @SerializedName("2")
    MOBILE(2), //2

    @SerializedName("3")
    PHONE(3), //3

    @SerializedName("4")
    SMARTPHONE(4), //4

    @SerializedName("5")
    MOBENGA(5), //5

    @SerializedName("6")
    ASIANSB(6), //6

    @SerializedName("7")
    AUTOPHONEBET(7), //7

    @SerializedName("8")
    MOBILE_ASIAN(8), //8

    @SerializedName("9")
    Mobile_App_iOS(9), //9

    @SerializedName("10")
    Mobile_App_Android(10), //10

    @SerializedName("11")
    AUTOPHONEBET_M(11), //11

    @SerializedName("12")
    E_Sports_Desktop(12), //12

    @SerializedName("13")
    E_Sports_Mobile_Web(13), //13

    @SerializedName("14")
    E_Sports_Mobile_App_iOS(14), //14

    @SerializedName("15")
    E_Sports_Mobile_App_Android(15), //15

    @SerializedName("16")
    UED_App_iOS(16), //16

    @SerializedName("17")
    UED_App_Android(17), //17

    @SerializedName("18")
    UK_App_iOS(18), //18

    @SerializedName("19")
    Widget_Desktop(19), //19

    @SerializedName("20")
    Widget_Mobile_Web(20), //20

    @SerializedName("21")
    Widget_Mobile_App_iOS(21), //21

    @SerializedName("22")
    Widget_Mobile_App_Android(22) //22
}
