/*
 * Drives a product lobby page made of a single RecyclerView backed by one GroupieAdapter. The
 * adapter holds an announcement, product tabs, promotions, the subclass's own sections and an end
 * item, in that order. setupObservers sends each view model stream to a ProductFragmentCallback
 * branch, which updates these items or navigates. setupViews builds the list once, selects the
 * group if none is chosen and loads the statuses. Subclasses supply productGroupType,
 * attachSections and bindProductStatus.
 */
package app.lobby2

import androidx.lifecycle.Observer

import android.view.View
import androidx.lifecycle.asLiveData
import com.v9.app.common.view.stickyrecyclerview.StickyHeadersLinearLayoutManager
import com.v9.app.domain.entity.ProductStatus
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType
import com.v9.app.domain.type.ProductType
import com.selvenia.v9.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import app.databinding2.FragmentBaseProductBinding
import app.databinding2.ProductTabListBinding
import app.common.base.BaseFragment
import app.home.item.SystemAnnouncementItem
import app.product.item.ProductTypeGroupItem
import app.product.item.ListEndItem
import promotion.TabPromotionPager
import app.gamelist.GameListFragmentArgs
import app.velderio.ui.RefreshCallback

abstract class ProductListFragment<V : BaseSportsViewModel> : BaseFragment<V, FragmentBaseProductBinding>() {
    /**
     * Read by the member-state branch to pick the swipe indicator or the loading container as the
     * loading view; setupViews resets it to false each time.
     */
    @JvmField var refreshing: Boolean = false
    val adapter = GroupieAdapter()
    val announcementItem = SystemAnnouncementItem()
    /**
     * The tab item reports type selection, status binding and session checks through branches 1, 2
     * and 3.
     */
    @JvmField val sectionAdapter: ProductTypeGroupItem = ProductTypeGroupItem(
        ProductFragmentCallback(this, 1),
        ProductFragmentCallback(this, 2),
        ProductFragmentCallback(this, 3)
    )
    val promotionAdapter = TabPromotionPager(ProductFragmentCallback(this, 0))
    /**
     * Lazy, so the end item is created the first time the list is assembled.
     */
    val headerAdapter: ListEndItem by lazy { ListEndItem(0) }

    abstract val productGroupType: ProductGroupType

    override fun onResume() {
        super.onResume()
    }

    final override fun getLayout() = R.layout.fragment_base_product

    final override fun isHomeLevelPage() = true

    final override fun isShowAppBar() = true

    override fun getAppBarTitle(): Int? = null

    override fun setupObservers() {
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // registered again on recreation.
        viewModel.memberState.observe(viewLifecycleOwner, Observer(ProductFragmentCallback(this, 4)::invoke))
        viewModel.refreshFlow.asLiveData().observe(viewLifecycleOwner, Observer(ProductFragmentCallback(this, 6)::invoke))
        viewModel.productsBySelectedType.observe(viewLifecycleOwner, Observer(ProductFragmentCallback(this, 7)::invoke))
        viewModel.selectedGroup.observe(viewLifecycleOwner, Observer(ProductFragmentCallback(this, 8)::invoke))
        viewModel.selectedType.observe(viewLifecycleOwner, Observer(ProductFragmentCallback(this, 9)::invoke))
        viewModel.promotionCategoryLiveData.observe(viewLifecycleOwner, Observer(ProductFragmentCallback(this, 10)::invoke))
        viewModel.announcementLiveData.observe(viewLifecycleOwner, Observer(ProductFragmentCallback(this, 11)::invoke))
        // Index 13 has no explicit branch and is handled by the callback's else case.
        viewModel.productTypeFlow.asLiveData()
            .observe(viewLifecycleOwner, Observer(ProductFragmentCallback(this, 13)::invoke))
    }

    override fun setupViews() {
        refreshing = false
        binding?.apply {
            // The layout manager, adapter and animator are set only when absent, so a second
            // setupViews on the same view keeps the existing ones.
            if (rvMatchList.layoutManager == null) {
                rvMatchList.layoutManager = StickyHeadersLinearLayoutManager<GroupieAdapter>(rvMatchList.context)
                rvMatchList.adapter = adapter
                rvMatchList.itemAnimator = null
            }
            // The refresh listener is attached again on every setupViews.
            srlRefresher.setOnRefreshListener(RefreshCallback(this@ProductListFragment, 10))

            (if (productGroupType == ProductGroupType.Sports) llSportContent else llProductGame)
                .visibility = View.VISIBLE
        }
        // groups are added only once, the adapter survives view recreation
        if (adapter.itemCount <= 0) {
            // The order of these adds fixes the screen order, and the subclass's sections fall
            // between the promotions and the end item.
            adapter.add(Section(listOf(announcementItem)))
            adapter.add(Section(listOf(sectionAdapter)))
            adapter.add(Section(listOf(promotionAdapter)))
            attachSections(adapter)
            adapter.add(headerAdapter)
        }
        // A group is selected only when none is chosen yet, which keeps an earlier choice across
        // view recreation.
        if (viewModel.selectedGroup.value == null) {
            viewModel.selectProductGroup(productGroupType)
        }
        // Statuses are reloaded on every setupViews, even when the adapter already holds items.
        viewModel.loadProductStatus(false, productGroupType)
    }

    fun openGameList(gameListType: GameListType) {
        navigateTo(
            R.id.gameListFragment,
            GameListFragmentArgs(hashMapOf("gameListType" to gameListType)).toBundle()
        )
    }

    abstract fun bindProductStatus(
        productType: ProductType,
        productStatus: ProductStatus,
    )

    abstract fun attachSections(adapter: GroupieAdapter)

    override fun onPause() {
        // Saves the tab list's scroll position into recyclerState before pausing; this yields null
        // if the tab binding or its layout manager does not exist yet.
        sectionAdapter.recyclerState = (sectionAdapter.binding as ProductTabListBinding?)?.recyclerView?.layoutManager?.onSaveInstanceState()
        super.onPause()
    }
}
