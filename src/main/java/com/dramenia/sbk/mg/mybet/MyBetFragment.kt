/*
 * Shows the user's bets in a RecyclerView, with a shimmer skeleton that can stand in for the list,
 * and turns view-model events into dialogs, layers and navigation. Injection in onAttach must come
 * first, because onCreateView reads the lazy view model to build the adapter and also stores the
 * views and the activity-scoped model. onActivityCreated then registers the LiveData observers and
 * starts the view model. The adapter, list and skeleton fields set in onCreateView are shared by
 * all the refresh, scroll and skeleton helpers.
 */
package com.dramenia.sbk.mg.mybet

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.SbkMainActivity
import com.dramenia.sbk.mg.allmarket.AllMarketLayer
import com.dramenia.sbk.mg.banner.BannerImage
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.ActivityViewModel
import com.dramenia.sbk.mg.common.What
import com.dramenia.sbk.mg.databinding.Sbk2FragMyBetBinding
import com.dramenia.sbk.mg.elk.ElkAction
import com.dramenia.sbk.mg.elk.ElkLogger
import com.dramenia.sbk.mg.fragment.BaseFragment2
import com.dramenia.sbk.mg.fragment.FragmentNavigator
import com.dramenia.sbk.mg.mybet.model.MyBetAmpInfo
import com.dramenia.sbk.mg.mybet.model.MyBetMainTab
import com.dramenia.sbk.mg.mybet.model.MyBetSubTab
import com.dramenia.sbk.mg.mybet.model.MyBetUiItem
import com.dramenia.sbk.mg.mybet.presenter.UiWhat
import com.dramenia.sbk.mg.mybet.view.MyBetInfoDialogFragment
import com.dramenia.sbk.mg.startup.ActivityStartup
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.SharedPreferencesUtils
import com.dramenia.sbk.mg.util.ViewModelFactory
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Provider

class MyBetFragment : BaseFragment2(),
    MyBetSettingFragment.MyBetSettingCallback {

    /**
     * Used only to get a concrete class for the lookup below; the instance it creates is not kept.
     */
    @Inject
    lateinit var viewModelProvider: Provider<MyBetViewModel>
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Supplies the saved win/loss setting passed to the view model in onActivityCreated.
     */
    @Inject
    lateinit var prefs: SharedPreferencesUtils

    private val viewModel: MyBetViewModel by lazy {
        // The fragment-scoped instance comes from viewModelFactory, looked up by the class of the
        // provided instance, so it lasts as long as the ViewModelProvider store does.
        ViewModelProvider(this, viewModelFactory).get(viewModelProvider.get()::class.java)
    }

    private lateinit var activityViewModel: ActivityViewModel
    private lateinit var skeletonContainer: ShimmerFrameLayout
    private lateinit var recyclerView: RecyclerView

    /**
     * Null until onCreateView runs, so the helpers call it with ?. and do nothing before then.
     */
    private var adapter: MyBetAdapter? = null

    private fun observeViewModel() {
        viewModel.items.observe(viewLifecycleOwner, ItemsObserver(this))
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.pagination.observe(viewLifecycleOwner, PaginationObserver(this))
        viewModel.uiEvents.observe(viewLifecycleOwner, UiEventObserver(this))
        viewModel.tabs.observe(viewLifecycleOwner, TabsObserver(this))
        viewModel.refresh.observe(viewLifecycleOwner, RefreshObserver(this))

        activityViewModel.events.observe(viewLifecycleOwner, ActivityEventObserver(this))
    }

    /**
     * SHOW_INFO_DIALOG uses a hard cast, so its data must be a non-null MyBetUiItem. The cases
     * with safe casts quietly skip null or mismatched data.
     */
    private fun handleUiWhat(what: UiWhat?, data: Any?) = when(what) {
        UiWhat.MYBET_REFRESH_PAGINATION -> refreshPagination()
        UiWhat.MYBET_SHOW_INFO_DIALOG -> showInformationDialog(data as MyBetUiItem)
        UiWhat.MYBET_REFRESH_ITEM -> refreshItem(data as? MyBetUiItem)
        UiWhat.MYBET_SHOW_PAGE_SELECTION -> showPageSelection()
        UiWhat.MYBET_SHOW_AMP -> showAmpLayer(data as? MyBetAmpInfo)
        UiWhat.MYBET_SHOW_FORBIDDEN -> navigateToForbidden()
        UiWhat.MYBET_BACK_LOBBY -> navigateBackToLobby()
        UiWhat.MYBET_CHANGE_DATA_DOMAIN -> changeDataDomain()
        UiWhat.MYBET_CHANGE_SETTING_DOMAIN -> changeSettingDomain()
        UiWhat.MYBET_SCROLL_TO_TOP -> scrollToTop()
        UiWhat.MYBET_SHOW_FULL_BET_SLIP -> showFullJalveDor()
        // the exception is only created, not thrown, so other values are ignored
        else -> IllegalArgumentException("unknown what")
    }

    /**
     * Returns null and opens nothing when item is null.
     */
    private fun showInformationDialog(item: MyBetUiItem?) = item?.let { info ->
        MyBetInfoDialogFragment().also { dialog ->
            dialog.setItem(info)
            dialog.setViewModel(viewModel)
            onFragmentAction(What.SHOW_INFORMATION_LAYER, dialog)
        }
    }

    /**
     * Redraws only adapter position 0, whatever tabs are passed.
     */
    private fun notifyTabChanged(mainTab: MyBetMainTab?, subTab: MyBetSubTab?) = adapter?.run {
        notifyItemChanged(0)
    }

    /**
     * The layer takes the event id as a string, so eventId is converted here.
     */
    private fun showAmpLayer(data: MyBetAmpInfo?) = data?.let { ampFactoryData ->
        onFragmentAction(What.SHOW_ALL_MARKET_LAYER, AllMarketLayer.create(ampFactoryData.eventId.toString(), ampFactoryData.marketId, ampFactoryData.selection))
    }

    private fun showPageSelection() {
        viewModel.run {

            val currentPage = currentPage
            val pageSize = pages

            // With no pages there is nothing to pick, so no dialog opens.
            if(pageSize == 0)
                return

            // Labels are one-based while indices stay zero-based. With pages = 3, indices 0..2 get
            // the labels for 1, 2 and 3, and currentPage marks the checked row.
            val options = (0 until pageSize).map { index ->
                CmsText.get(CmsKey.mybet_page_d, "x" to (index + 1).toString())
            }.toTypedArray()

            val callback = PageSelectionCallback(this@MyBetFragment)
            // The Material alert theme is set only on API 21 and higher, where it exists.
            val builder = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert) else AlertDialog.Builder(context)
            builder.setSingleChoiceItems(options, currentPage, PageSelectionClickListener(callback)).show()
        }
    }

    private fun showSettings() {

        MyBetSettingFragment().apply {
            // Registers this fragment so that onWinLossChecked receives the setting toggle.
            setCallback(this@MyBetFragment)
            this@MyBetFragment.onFragmentAction(What.SHOW_INFORMATION_LAYER, this)
        }

    }

    private fun refreshPagination() = launch {
        // The adapter is redrawn only after the view model's pagination refresh returns.
        viewModel.refreshPagination().also {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun refreshItem(item: MyBetUiItem?) = launch {
        adapter?.run {
            // The elvis operator runs the notify only when item is null, so a non-null item
            // changes nothing here. With windowSize 10, rows 1 to 10 and then row 0 are redrawn.
            item ?: notifyItemRangeChanged(1, viewModel.windowSize)
            item ?: notifyItemChanged(0)
        }
    }

    private fun refreshItems(items: List<MyBetUiItem>) = launch {
        adapter?.run {

            items.forEach { next ->
                viewModel.items.value?.run {
                    // Finds the position of each incoming item in the current list by comparing
                    // game ids, and uses that list index as the adapter position.
                    indexOfFirst { it.getGameIds() == next.getGameIds() }
                    .also { index ->
                            if( index > 0) {
                                // Only matches above index 0 are redrawn, so row 0 and items with
                                // no match (-1) are skipped.
                                notifyItemRangeChanged(index, 1)
                            }
                    }
                }
            }
        }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)

        // Base handling runs first, then the error is logged with this class's simple name.
        ElkLogger.getInstance().logError(ElkAction.ANDROID_MYBET_UPDATE_EXCEPTION, this::class.java.simpleName, throwable)
    }

    private fun setSkeletonVisible(isVisible: Boolean) {
        // Shimmer runs only while the skeleton is shown, and the list is hidden in the meantime.
        if (isVisible) {
            skeletonContainer.visibility = View.VISIBLE
            skeletonContainer.startShimmer()
            recyclerView.visibility = View.GONE
        } else {
            skeletonContainer.visibility = View.GONE
            skeletonContainer.stopShimmer()
            recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onWinLossChecked(isChecked: Boolean ) {
        viewModel.setWinLossChecked(isChecked)
    }

    override fun onBackPressed(): Boolean {
        // Returns false when the nav back stack has nothing to pop.
        return findNavController().popBackStack()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are registered before initialize and before the setting is loaded.
        observeViewModel()

        viewModel.initialize()

        viewModel.loadWinLossSetting(prefs.isMyBetSettingWinLoss())

        ActivityStartup.notifyStarted()

        // the win/loss setting hint is shown only on the first visit
        context?.applicationContext?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)?.let { preferences ->

            if (preferences.getBoolean(IS_FIRST_SHOW_MY_BET, true)) {

                // getBoolean defaults to true, so a missing key counts as the first visit; the
                // flag is then stored as false.
                onFragmentAction(What.SHOW_MY_BET_SETTING_TOAST, CmsText.get(CmsKey.msg_setting_option_win_loss))
                preferences.edit().putBoolean(IS_FIRST_SHOW_MY_BET, false).apply()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context as SbkMainActivity).sbkComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return Sbk2FragMyBetBinding.inflate(inflater, container, false).also { binding ->

            binding
                .run {

                    val layoutManager = LinearLayoutManager(context)

                    // This is the first read of viewModel, which depends on the injection done in
                    // onAttach.
                    adapter = MyBetAdapter(viewModel)

                    layoutManager.orientation = RecyclerView.VERTICAL

                    // With no item animator, notifyItemChanged redraws rows at once, without the
                    // change animation.
                    recyclerView.itemAnimator = null
                    recyclerView.layoutManager = layoutManager
                    recyclerView.adapter = adapter
                    ThemeApplier.applyTheme(recyclerView, SbkColor.color_P4_2)
                    myBetSkeleton.setBanner(BannerImage(resId = R.drawable.sbk_sl_landing_a))
                    skeletonContainer = myBetSkeleton.shimmerViewContainer
                    // Inside run, the bare recyclerView is the binding's view; it is stored in the
                    // fragment field for later helpers.
                    this@MyBetFragment.recyclerView = recyclerView
                    // This model is scoped to the activity and shared with it. The !! throws if
                    // the fragment has no activity.
                    this@MyBetFragment.activityViewModel = activity?.run {
                        ViewModelProvider(this).get(ActivityViewModel::class.java)
                    }!!
                }
        }.root
    }

    private fun navigateBackToLobby() {
        FragmentNavigator.navigate(this, What.BACK_TO_LOBBY)
    }

    private fun changeDataDomain() {
        FragmentNavigator.navigate(this, What.CHANGE_DATA_DOMAIN)
    }

    private fun changeSettingDomain() {
        FragmentNavigator.navigate(this, What.CHANGE_SETTING_DOMAIN)
    }
    private fun scrollToTop() {
        recyclerView.scrollToPosition(0)
    }

    private fun navigateToForbidden() {
        FragmentNavigator.navigate(this, What.GO_TO_FORBIDDEN)
    }

    private fun showFullJalveDor() {
        FragmentNavigator.navigate(this, What.SHOW_FULL_BET_SLIP)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The toast manager is released, and a CLOSE_TOAST navigation is sent, when the fragment
        // is destroyed.
        ToastManager.getInstance().release()
        FragmentNavigator.navigate(this, What.CLOSE_TOAST)
    }

    override fun onPause() {
        // The view model is paused before the base class pauses, and resumed after the base class
        // resumes.
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()

    }

    companion object {

        /**
         * Key of the first-visit flag that gates the win/loss setting hint.
         */
        const val IS_FIRST_SHOW_MY_BET = "isFirstShowMyBet"
        /**
         * Private preferences file that holds only the first-visit flag.
         */
        const val PREF_NAME = "MyBetFirstSetting"
    }
}
