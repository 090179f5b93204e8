/*
 * Shows an error message taken from the intent. When the launch parameters name a header layout,
 * it inflates that layout into the brand header container and gives it a header item listener. The
 * static dispatchAction lets outside code send a header action id to a given instance, where
 * action 1 closes the screen.
 */
package com.dramenia.sbk.mg

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.selvenia.portal.brand.IBrandHeader

class SbkErrorActivity : BaseActivity2() {

    private lateinit var sbkParameter: SbkLauncher.SbkParameter

    private lateinit var tvError: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the launch parameters extra, because a missing or differently typed extra makes
        // this cast throw.
        sbkParameter = intent.getParcelableExtra<Parcelable>("extra_launch_parameters") as SbkLauncher.SbkParameter
        val errorMsg = intent.getStringExtra("msg_error")
        setContentView(R.layout.sbk_activity_error)
        tvError = findViewById(R.id.tv_error)
        tvError.text = errorMsg
        val brandHeaderView = findViewById<FrameLayout>(R.id.brand_header)

        // A resource id of 0, the SbkParameter default, means no header is added.
        if (sbkParameter.headerViewResId > 0) {
            val headerView =
                LayoutInflater.from(this).inflate(sbkParameter.headerViewResId, null, false)
            (headerView as? IBrandHeader)?.setHeaderItemListener(HeaderItemListener2(this))
            brandHeaderView.addView(headerView)
        }
    }

    companion object{
        fun dispatchAction(activity: SbkErrorActivity, actionId: Int) {
            activity.handleAction(actionId)
        }
    }

    // Header action 1 closes this screen
    private fun handleAction(actionId: Int) {
        if(actionId == 1){
            finish()
        }
    }
}
