/*
 * Unlike the other lobby responses, this one is public; it pairs slot GameProduct entries with two
 * lists of attributes, each an integer ID and a name.
 */
package com.v9.app.data.services.model.response.lobby

import com.v9.app.domain.entity.GameProduct

data class GetSlotLobbyResponse(

    val slotGameList: List<GameProduct>,
    val gameTypeSetting: List<SlotGameAttribute>,
    val gameFeatureSetting: List<SlotGameAttribute>
) {

    data class SlotGameAttribute(

        val gameAttributeID: Int,
        val gameAttributeName: String
    )
}
