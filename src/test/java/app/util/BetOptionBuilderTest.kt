/*
 * Checks how BetOptionBuilder turns a GeneralBetOption into display data using the match title it
 * is given. For type 1031, the marks 主队 and 客队 become the two sides of "Lions vs Tigers", and the
 * bet team name is emptied. For a type 1 option, the mark 主 gives way to the bet team name with
 * ProductCategory.BB, while IM keeps the mark.
 */
package app.util

import com.n8.sbk.model.sbkmodel.GeneralBetOption
import org.junit.Assert.assertEquals
import org.junit.Test

class BetOptionBuilderTest {

    /**
     * Only typeId, displayName and betTeamName vary between cases; every other field stays fixed.
     */
    private fun option(typeId: Int, displayName: String, betTeamName: String?) = GeneralBetOption(
        marketId = 7L, typeId = typeId, selectionId = 3, selectionType = SelectionType.HOME, selectionName = "s",
        displayName = displayName, betTeamName = betTeamName, handicap = "-0.5", odds = 1.9, betLocked = false,
        displayOdds = "1.90", isHandicap = false, isOverUnder = false
    )

    @Test
    fun teamNameOptionsShowTheTeamsOfTheEvent() {
        val builder = BetOptionBuilder(ProductCategory.BB, "League", 42, 1, true, "Lions vs Tigers")
        val data = builder.buildBetOption(option(1031, "主队 -0.5 / 客队", "Lions"), 2)
        assertEquals("Lions -0.5 / Tigers", data.displayName)
        assertEquals("", data.betTeamName)
    }

    @Test
    fun homeAwayMarksGiveWayToTheBetTeamOnlyForTheFirstProvider() {
        // The two calls differ only in ProductCategory, so the provider alone decides whether
        // Lions or 主 is shown.
        assertEquals("Lions", BetOptionBuilder(ProductCategory.BB, "L", 1, 1, false, "Lions vs Tigers")
            .buildBetOption(option(1, "主", "Lions"), 0).displayName)
        assertEquals("主", BetOptionBuilder(ProductCategory.IM, "L", 1, 1, false, "Lions vs Tigers")
            .buildBetOption(option(1, "主", "Lions"), 0).displayName)
    }
}
