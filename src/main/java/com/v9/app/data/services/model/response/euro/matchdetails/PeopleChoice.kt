/*
 * Nullable AsianHandicap and OverUnder lists plus two OneXTwo values.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class PeopleChoice(
    var f_AH: List<AsianHandicap>?,
    val h_AH: List<AsianHandicap>?,
    val f_OU: List<OverUnder>?,
    val h_OU: List<OverUnder>?,
    val f_HXW: OneXTwo?,
    val h_HXW: OneXTwo?
) {
    override fun toString(): String {
        return "PeopleChoice(f_AH=$f_AH, h_AH=$h_AH, f_OU=$f_OU, h_OU=$h_OU, f_HXW=$f_HXW, h_HXW=$h_HXW)"
    }
}
