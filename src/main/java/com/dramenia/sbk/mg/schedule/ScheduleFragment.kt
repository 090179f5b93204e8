/*
 * Hosts the schedule screen, a RecyclerView whose rows come from ScheduleViewModel.events and are
 * handed to ScheduleAdapter with submitList. Navigation requests reach handleNavigation by two
 * paths: adapter items that are ScheduleNavigationResource, and the activity-scoped
 * ActivityViewModel's navigationEvents. onCreateView inflates the binding, then onActivityCreated
 * resets the view model, builds the adapter and attaches observers, in that order. Data loads in
 * onResume and stops in onPause, and onDestroyView drops the adapter and binding.
 */
package com.dramenia.sbk.mg.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.adapter.ScheduleAdapter
import com.dramenia.sbk.mg.allmarket.AllMarketLayer
import com.dramenia.sbk.mg.common.ActivityViewModel
import com.dramenia.sbk.mg.common.NavPage
import com.dramenia.sbk.mg.common.What
import com.dramenia.sbk.mg.databinding.ScheduleBinding
import com.dramenia.sbk.mg.fragment.BaseFragment2
import com.dramenia.sbk.mg.recycler.AdapterItem
import com.dramenia.sbk.mg.recycler.ListItem
import com.dramenia.sbk.mg.mainoddspage.MainOddsPageFragment
import com.dramenia.sbk.mg.outright.OutrightMarketLayer
import com.dramenia.sbk.mg.schedule.item.ScheduleNavigationResource
import com.dramenia.sbk.mg.schedule.data.ScheduleEvent
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyTheme

class ScheduleFragment : BaseFragment2() {
    /**
     * Scoped to this fragment and created lazily, so the first access in onActivityCreated creates
     * it.
     */
    private val viewModel: ScheduleViewModel by lazy { ViewModelProvider(this).get(ScheduleViewModel::class.java) }
    /**
     * Activity-scoped and assigned only when activity is non-null; while it is null, every
     * navigation call through it is skipped.
     */
    private var navigationViewModel: ActivityViewModel? = null
    private var binding: ScheduleBinding? = null

    private var adapter: ScheduleAdapter? = null

    private var cache: HashMap<*, *>? = null

    private val viewModelObserver = LambdaEventObserver(this)

    private val adapterListener: ScheduleListener = ScheduleListener(this)

    /**
     * Null or unlisted What values do nothing; GO_TO_SPORT_PAGE pops the back stack, and the
     * others navigate from the scheduleFragment destination.
     */
    private fun handleNavigation(what: What?) {
        when (what) {
            What.GO_TO_SPORT_PAGE -> navigateBack()
            What.GO_TO_MYBET -> navigationViewModel?.navigate(findNavController(), R.id.scheduleFragment, NavPage.MyBet)
            What.GO_TO_MY_EVENTS -> navigationViewModel?.navigate(
                findNavController(),
                R.id.scheduleFragment,
                NavPage.MyEvent,
                MainOddsPageFragment.buildArguments(showInPlay = true)
            )
            else -> {}
        }
    }

    private fun handleResult(result: AdapterItem<*>?) {
        // Only navigation items lead anywhere; every other adapter item is ignored here.
        if (result is ScheduleNavigationResource) {
            handleNavigation(result.what)
        }
    }

    private fun showMarketLayer(event: ScheduleEvent?) {
        event?.let {
            val eventId = it.eventId?.toString() ?: ""
            val inPlay = it.status?.isInplay() ?: false
            val eventGroupName = it.eventGroupName ?: ""
            val layer = when(it.eventType) {
                2 -> OutrightMarketLayer.create(eventGroupName, it.eventId ?: 0, inPlay)
                else -> AllMarketLayer.create(eventId, "", inPlay)
            }
            navigateTo(What.SHOW_ALL_MARKET_LAYER, layer)
        }
    }

    private fun updateSchedule(events: List<ListItem>?) {
        // A null list is submitted as an empty one, so the adapter clears its rows instead of
        // keeping stale ones.
        adapter?.submitList(events ?: listOf())
    }

    private fun setupRecyclerView() {
        viewModel.observe(activity, viewModelObserver, adapterListener)

        activity?.let {
            navigationViewModel = ViewModelProvider(it).get(ActivityViewModel::class.java)
        }

        // A new adapter is built for each view, because onDestroyView discards the previous one.
        adapter = ScheduleAdapter()
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = ScheduleLinearLayoutManager(context)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun observeData() {
        // Needs the adapter from setupRecyclerView; if it is missing, the safe call skips the
        // listener silently.
        adapter?.setListener { handleResult(it) }
        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and never touch a nulled binding.
        navigationViewModel?.navigationEvents?.observe(
            viewLifecycleOwner,
            Observer(::handleNavigation)
        )
        viewModel.events.observe(viewLifecycleOwner, Observer(::updateSchedule))
    }

    /**
     * Returns true only if an entry was popped from the back stack.
     */
    override fun navigateBack(): Boolean = findNavController().popBackStack()

    override fun clearCaches() {
        cache?.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model leaves any loading state and is reset before observers attach, so they
        // start from a clean state.
        viewModel.setLoading(false)
        viewModel.reset()

        // setupRecyclerView must run first, since observeData uses the adapter and
        // navigationViewModel it creates.
        setupRecyclerView()
        observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ScheduleBinding.inflate(inflater)
        binding?.recyclerView?.applyTheme(backgroundColor = SbkColor.color_P4_2)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearCaches()
        // The adapter is detached from the RecyclerView before the references are dropped, so the
        // view no longer holds it.
        binding?.recyclerView?.adapter = null
        adapter = null
        binding = null
    }

    override fun onPause() {
        // Stopping before super.onPause and loading after super.onResume keeps loading limited to
        // the resumed period.
        viewModel.stop()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewModel.load()
    }
}
