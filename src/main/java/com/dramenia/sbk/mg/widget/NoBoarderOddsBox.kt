/*
 * A variant of OddsBox that reuses the shared odds box layout but has a borderless background. Its
 * initViews override inflates that layout and sets padding from dimension resources. It then fills
 * the inherited view fields, tints the lock icon and sets the border width to zero.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.util.AttributeSet
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class NoBoarderOddsBox : OddsBox {

    constructor(context: Context):super(context)

    constructor(context: Context, attrs: AttributeSet):super(context,attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int):super(context,attrs,defStyleAttr)

    override fun initViews() {
        // With a non-null root, inflate attaches the layout to this view and returns this view.
        // The findViewById calls below therefore search its new children.
        val root = inflate(context, R.layout.sbk_odds_box, this)

        background = context.getDrawable(R.drawable.sbk_noboarder_odds_box_bg)

        // The width dimension pads the left and right sides, and the height dimension pads the top
        // and bottom.
        setPadding(
            context.resources.getDimensionPixelOffset(R.dimen.sbk_odds_box_width_padding),
            context.resources.getDimensionPixelOffset(R.dimen.sbk_odds_box_height_padding),
            context.resources.getDimensionPixelOffset(R.dimen.sbk_odds_box_width_padding),
            context.resources.getDimensionPixelOffset(R.dimen.sbk_odds_box_height_padding)
        )

        oddsTextView = root.findViewById(R.id.odds_box_odds_text)
        handicapTextView = root.findViewById(R.id.odds_box_handicap_text)
        selectionTextView = root.findViewById(R.id.odds_box_selection_text)
        middlePaddingView = root.findViewById(R.id.middle_padding_view)
        lockIcon = root.findViewById(R.id.odds_box_lock)
        ThemeApplier.applyTheme(lockIcon, SbkColor.color_P3_OP64)
        // A border width of zero matches the borderless background set above.
        borderWidth = 0
    }


}
