/*
 * Stacks one MyBetEventRow for each extended wager item of a bet and rebuilds the whole list on
 * each bindBets call.
 */
package com.dramenia.sbk.mg.mybet.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dramenia.sbk.mg.mybet.MyBetViewModel
import com.dramenia.sbk.mg.mybet.model.MyBetInfo2

class MyBetEventInfoList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun bindBets(info: MyBetInfo2?, viewModel: MyBetViewModel, rtf: Boolean) {
        // A null info or data returns before removeAllViews, so the rows from the previous bind
        // stay on screen.
        val data = info?.data ?: return
        val extentList = data.extendWagerItemList
        
        removeAllViews()
        extentList.forEach { item ->
            addView(MyBetEventRow(context).apply { 
                // Each row gets the whole bet data together with its own item, the view model and
                // the rtf flag.
                bind(data, item, viewModel, rtf)
            })
        }
    }
}
