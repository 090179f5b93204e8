package app.binding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.v9.app.ui.banking.BankingNavigationFragment
import com.v9.app.ui.home.HomeFragment

/**
 * MainActivity's pages, each a navigation host: the banking side (0, BankingNavigationFragment opens the
 * banking main screen) and home (1). ViewPager2 tags them "f0" and "f1", which MainActivity looks up.
 */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) BankingNavigationFragment() else HomeFragment()
}
