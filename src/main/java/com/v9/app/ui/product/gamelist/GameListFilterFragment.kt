/*
 * Lets the user toggle game filter options in a list, then keep or discard the changes. setupViews
 * saves copies of the incoming options into the view model's pendingFilters, and puts the
 * originals into filterOptions and filterOptionsLive. The observer redraws the rows from
 * filterOptionsLive. Item clicks and the clear button change the original option objects in place
 * and set filtersDirty. Going back copies the saved selections back over the originals.
 */
package com.v9.app.ui.product.gamelist

import com.xwray.groupie.GroupieAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.BaseFragment
import com.v9.app.domain.type.GameFilterType
import com.selvenia.v9.R
import app.databinding2.ButtonsListBinding
import app.gamelist.GameListFilterFragmentArgs
import app.gamelist.FilterClickListener
import app.gamelist.GameListFilterViewModel
import app.filter.FilterOptionItem

class GameListFilterFragment : BaseFragment<GameListFilterViewModel, ButtonsListBinding>() {
    private val adapter = GroupieAdapter()
    private val args by navArgs<GameListFilterFragmentArgs>()
    /**
     * Starts false, so firstButton stays disabled until an option is toggled or cleared; nothing
     * here sets it back to false.
     */
    @JvmField var filtersDirty = false

    override fun setupObservers() {
        viewModel.filterOptionsLive.observe(viewLifecycleOwner) { setFilters(it as List<GameFilterType>) }
    }

    override fun setupViews() {
        binding?.apply {
            listView.layoutManager = LinearLayoutManager(listView.context)
            listView.adapter = adapter
            listView.itemAnimator = null
            adapter.setOnItemClickListener { item, _ ->
                val option = (item as FilterOptionItem).filterOption
                option.isSelected = !option.isSelected
                filtersDirty = true
                // Options are changed in place, so assigning the same list again is what makes the
                // observer run setFilters and rebuild the rows.
                viewModel.filterOptionsLive.value = viewModel.filterOptionsLive.value
            }
            // Deselects every option of every filter type while keeping the list itself.
            secondButton.setOnClickListener {
                (viewModel.filterOptionsLive.value as List<GameFilterType>?)?.forEach { filterType ->
                    filterType.optionList.forEach { option ->
                        option.isSelected = false
                    }
                }
                filtersDirty = true
                viewModel.filterOptionsLive.value = viewModel.filterOptionsLive.value
            }
            firstButton.setOnClickListener(FilterClickListener(this@GameListFilterFragment, 0))
        }
        val filterList = args.gameFilterList.toList()
        viewModel.apply {
            // Copies of the incoming options keep the original selections for restoring on back
            val filterOptions = filterList.mapNotNull { filterType ->
                val copiedOptions = filterType.optionList.map { it.copy() }
                // Filter types other than these four get no saved copy, so going back leaves their
                // options unselected.
                when (filterType) {
                    is GameFilterType.SortBy -> GameFilterType.SortBy(copiedOptions)
                    is GameFilterType.Providers -> GameFilterType.Providers(copiedOptions)
                    is GameFilterType.GameType -> GameFilterType.GameType(copiedOptions)
                    is GameFilterType.GameFeature -> GameFilterType.GameFeature(copiedOptions)
                    else -> null
                }
            }
            // pendingFilters keeps the untouched copies, while filterOptions and the live value
            // share the option objects that clicks will change.
            this.pendingFilters = ArrayList(filterOptions)
            this.filterOptions = filterList
            filterOptionsLive.value = filterList
        }
    }

    private fun setFilters(list: List<GameFilterType>) {
        // Each option becomes its own row, paired with its type and flattened in filter-type
        // order; two types with 3 and 4 options give 7 rows.
        adapter.update(list.flatMap { type -> type.optionList.map { FilterOptionItem(it, type) } })
        binding?.firstButton?.isEnabled = filtersDirty
    }

    override fun getAppBarTitle(): Int? = R.string.filter

    override fun getLayout(): Int = R.layout.fragment_game_list_filter

    override fun isShowAppBar(): Boolean = true

    override fun isShowBottomNav(): Boolean = false

    override fun isCloseButton(): Boolean = true

    override fun onRequestPopBackStackHandled(): Boolean {
        // Going back discards changes: restore each option's selection from the saved copies
        viewModel.apply {
            (filterOptions as List<GameFilterType>).forEach { filter ->
                filter.optionList.forEach { option ->
                    option.isSelected =
                        (pendingFilters as List<GameFilterType>?)?.flatMap { it.optionList }?.find { it.id == option.id }?.isSelected
                            ?: false
                }
            }
            // Setting the value pushes the restored selections to the list before the screen
            // leaves.
            filterOptionsLive.value = filterOptions
        }
        return super.onRequestPopBackStackHandled()
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
