/*
 * Pairs one MemberVip with a list of VipLevel entries, both domain entities.
 */
package com.v9.app.data.services.model.response.member

import com.v9.app.domain.entity.MemberVip
import com.v9.app.domain.entity.VipLevel

data class GetVipProfileResponse (
    val memberVIP: MemberVip,
    val vipList: List<VipLevel>,
)
