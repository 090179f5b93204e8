package com.v9.app.ui.banking

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.withdrawal.WithdrawalMethodFragment
import com.v9.app.ui.deposit.DepositMethodSelectionFragment

/** The banking screen's two tabs: the deposit methods (page 0) and the withdrawal methods (page 1). */
class BankingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) DepositMethodSelectionFragment() else WithdrawalMethodFragment()
}
