/*
 * Shows a panel with two mutually exclusive radio rows, win/loss and return, whose choice is
 * stored as the boolean isMyBetSettingWinLoss in injected preferences and passed to an optional
 * callback. onAttach injects dependencies from the host activity. onCreateView inflates the
 * layout, binds the views, then styles and wires them, and onResume shows the panel through
 * FragmentNavigator. Closing by title, close icon or back hides it through FragmentNavigator, then
 * calls hide() and clears the view cache.
 */
package com.dramenia.sbk.mg.mybet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.SbkMainActivity
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.fragment.BaseFragment2
import com.dramenia.sbk.mg.fragment.FragmentNavigator
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.SharedPreferencesUtils
import com.dramenia.sbk.mg.widget.SettingRadio

import java.lang.ref.WeakReference

import javax.inject.Inject

class MyBetSettingFragment : BaseFragment2() {

    /**
     * Filled in onAttach, which the fragment lifecycle runs before onCreateView, where setupUi
     * first reads the stored choice.
     */
    @Inject lateinit var prefs: SharedPreferencesUtils

    private lateinit var radioWinLoss: SettingRadio
    private lateinit var radioReturn: SettingRadio
    private lateinit var tvTitle: TextView
    private lateinit var imgClose: ImageView
    private lateinit var fullLayout: ConstraintLayout
    private lateinit var titleContainer: ConstraintLayout

    /**
     * A weak reference does not keep the listener alive, so it may already be gone; calls go
     * through ?.get()?. and do nothing then, as they do when setCallback was never called.
     */
    private var callbackRef: WeakReference<MyBetSettingCallback>? = null

    // Cached views; cleared when the view is destroyed.
    private var viewCache: HashMap<*, *>? = null

    /**
     * Picks the branch in applySettingOption: WIN_LOSS stores true and RETURN stores false.
     */
    enum class SettingOption {
        WIN_LOSS,
        RETURN;
    }

    /**
     * Gets true after the win/loss row is chosen and false after the return row.
     */
    interface MyBetSettingCallback {
        fun onSettingChanged(winLoss: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not SbkMainActivity.
        val activity = context as SbkMainActivity
        activity.sbkComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.sbk2_my_bet_setting, container, false)
        // bindViews must run before setupUi, because reading an unset lateinit view field throws
        // UninitializedPropertyAccessException.
        bindViews(rootView)
        setupUi()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, using fullLayout bound in onCreateView.
        FragmentNavigator.show(this, fullLayout)
    }

    private fun bindViews(rootView: View) {
        radioWinLoss = rootView.findViewById(R.id.radio_win_loss)
        radioReturn = rootView.findViewById(R.id.radio_return)
        imgClose = rootView.findViewById(R.id.btn_close)
        tvTitle = rootView.findViewById(R.id.tv_title)
        fullLayout = rootView.findViewById(R.id.container)
        titleContainer = rootView.findViewById(R.id.cl_title)
    }

    private fun setupUi() {
        val title = CmsText.get(CmsKey.financial_display_pref)
        tvTitle.text = title.uppercase()
        ThemeApplier.applyColor(tvTitle, SbkColor.color_P4_1)
        ThemeApplier.applyColor(imgClose, SbkColor.color_P4_1_OP64)
        ThemeApplier.applyColor(titleContainer, SbkColor.color_P1)

        radioWinLoss.setName(CmsText.get(CmsKey.bet_win_loss))
        radioReturn.setName(CmsText.get(CmsKey.bet_return))
        // Both rows come from the same preference, so exactly one starts on.
        radioWinLoss.setOn(prefs.isMyBetSettingWinLoss)
        radioReturn.setOn(!prefs.isMyBetSettingWinLoss)

        // Tapping the title closes the panel, just as the close icon does.
        tvTitle.setOnClickListener { close() }
        radioWinLoss.setOnClickRadio {
            applySettingOption(SettingOption.WIN_LOSS)
            // The preference is written before the callback runs, so a listener that reads it sees
            // the new value.
            callbackRef?.get()?.onSettingChanged(true)
        }
        radioReturn.setOnClickRadio {
            applySettingOption(SettingOption.RETURN)
            callbackRef?.get()?.onSettingChanged(false)
        }
        imgClose.setOnClickListener { close() }
    }

    fun setCallback(callback: MyBetSettingCallback) {
        this.callbackRef = WeakReference(callback)
    }

    override fun onBackPressed(): Boolean {
        close()
        return true
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Keeps both radios and the preference in step; choosing the option already on just writes the
     * same values again.
     */
    private fun applySettingOption(option: SettingOption) {
        when(option) {
            MyBetSettingFragment.SettingOption.WIN_LOSS -> {
                radioWinLoss.setOn(true)
                radioReturn.setOn(false)
                prefs.isMyBetSettingWinLoss = true
            }
            MyBetSettingFragment.SettingOption.RETURN -> {
                radioWinLoss.setOn(false)
                radioReturn.setOn(true)
                prefs.isMyBetSettingWinLoss = false
            }
        }
    }

    fun close() {
        // hide() and the cache clear run only in the block handed to FragmentNavigator.hide, after
        // its own handling of fullLayout.
        FragmentNavigator.hide(this, fullLayout) {
            hide()
            clearViewCache()
        }
    }
}
