/*
 * Models the filter groups of a game list as a sealed Parcelable hierarchy with one single-choice
 * branch (SortBy) and three multi-check branches (GameType, Providers, GameFeature). Each group
 * holds GameFilterOption entries whose isSelected flags carry the user's choice. The base-class
 * getters derive display state from that list alone: the icon, the title string resource, whether
 * any option is chosen, and whether to render as radio buttons. Every variant parcels as an int
 * count followed by each option's own parcel form, and every concrete type has a CREATOR that
 * reads that layout back into the same type.
 */
package com.v9.app.domain.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.v9.app.domain.entity.GameFilterOption
import com.selvenia.v9.R

sealed class GameFilterType : Parcelable {

    /**
     * Empty by default; every subclass overrides it with its constructor list, so the base getters
     * below read the subclass's options.
     */
    open val optionList: List<GameFilterOption> = ArrayList()

    /**
     * Only SortBy shows an icon: the selected option's icon, or the generic sort icon when no
     * option is selected. Every other type returns null.
     */
    val icon: Int?
        @DrawableRes get() = when (this) {
            is SortBy -> optionList.find { it.isSelected }?.icon ?: R.drawable.ic_filter_sort
            else -> null
        }

    /**
     * With generic = true (the default), SortBy gives the plain sort label; with false, it names
     * the chosen order. A plain SingleChoice, a plain MultiCheck or an unknown SortBy id gives 0,
     * which is not a valid resource id, so callers must check before resolving it.
     */
    @StringRes
    fun getTitle(generic: Boolean = true): Int = when (this) {
        is SortBy -> when {
            // Example: getTitle(false) with the option "SortByRTP" selected gives sort_by_rtp;
            // with nothing selected, selectedId is null and it falls through to sort_by.
            !generic && selectedId != null -> when (selectedId) {
                "SortByRecommended" -> R.string.sort_by_recommend
                "SortByRTP" -> R.string.sort_by_rtp
                "SortByAToZ" -> R.string.sort_by_a_to_z
                else -> 0
            }

            else -> R.string.sort_by
        }

        is Providers -> R.string.filter_providers
        is GameType -> R.string.filter_game_type
        is GameFeature -> R.string.filter_game_feature
        else -> 0
    }

    /**
     * True as soon as one option is selected; an empty list gives false.
     */
    val isApplied: Boolean
        get() = optionList.any { it.isSelected }

    /**
     * SortBy is true here too, since it extends SingleChoice; every MultiCheck type is false.
     */
    val isRadioType: Boolean
        get() = when (this) {
            is SingleChoice -> true
            else -> false
        }

    /**
     * Open base for single-select groups; SortBy inherits its writeToParcel unchanged.
     */
    open class SingleChoice(override val optionList: List<GameFilterOption>) : GameFilterType() {

        /**
         * Id of the first selected option in list order, or null when none is selected. Nothing
         * here stops several options being selected, in which case the later ones are ignored.
         */
        val selectedId: String?
            get() = optionList.find { it.isSelected }?.id

        override fun describeContents() = 0

        /**
         * Writes the count first so the reader knows how many options follow; this order must
         * match createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(optionList.size)
            optionList.forEach { it.writeToParcel(parcel, flags) }
        }

        /**
         * Always rebuilds a plain SingleChoice; SortBy has its own CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<SingleChoice> {
            override fun createFromParcel(parcel: Parcel): SingleChoice {
                // A count of zero (or below) gives an empty range, so the list stays empty.
                val optionListSize = parcel.readInt()
                val optionList = mutableListOf<GameFilterOption>().apply {
                    for (i in 0 until optionListSize) {
                        // Each option consumes its own data from the parcel in turn, so options
                        // come back in the order they were written.
                        add(GameFilterOption.CREATOR.createFromParcel(parcel))
                    }
                }
                return SingleChoice(optionList)
            }

            override fun newArray(size: Int): Array<SingleChoice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Open base for groups allowing several selections at once; GameType, Providers and
     * GameFeature extend it.
     */
    open class MultiCheck(override val optionList: List<GameFilterOption>) : GameFilterType() {

        /**
         * Ids of all selected options, in list order. For example, options a (selected), b and c
         * (selected) give [a, c]; with none selected, the result is an empty list.
         */
        val selectedIds: List<String>
            get() = optionList
                .filter { it.isSelected }
                .let { selectedOptionList ->
                    MutableList(selectedOptionList.count()) { index ->
                        selectedOptionList[index].id
                    }
                }

        override fun describeContents() = 0

        /**
         * Same count-then-options layout as SingleChoice; each subclass repeats it in its own
         * override.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(optionList.size)
            optionList.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object CREATOR : Parcelable.Creator<MultiCheck> {
            /**
             * Rebuilds a plain MultiCheck; the subclasses keep their type only through their own
             * CREATORs.
             */
            override fun createFromParcel(parcel: Parcel): MultiCheck {
                val optionListSize = parcel.readInt()
                val optionList = mutableListOf<GameFilterOption>().apply {
                    for (i in 0 until optionListSize) {
                        add(GameFilterOption.CREATOR.createFromParcel(parcel))
                    }
                }
                return MultiCheck(optionList)
            }

            override fun newArray(size: Int): Array<MultiCheck?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Own CREATOR so that unparcelling returns SortBy rather than SingleChoice, using the same
     * count-then-options format.
     */
    data class SortBy(
        override val optionList: List<GameFilterOption>,
    ) : SingleChoice(optionList) {

        companion object CREATOR : Parcelable.Creator<SortBy> {
            override fun createFromParcel(parcel: Parcel): SortBy {
                // The temporary SingleChoice is discarded; only its option list moves into the new
                // SortBy.
                return SortBy(SingleChoice.createFromParcel(parcel).optionList)
            }

            override fun newArray(size: Int): Array<SortBy?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * As a data class, equality and hashCode come from optionList, so two GameType values with
     * equal option lists compare equal.
     */
    data class GameType(
        override val optionList: List<GameFilterOption>,
    ) : MultiCheck(optionList) {

        /**
         * Must stay in step with the CREATOR below: count first, then each option.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(optionList.size)
            optionList.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object CREATOR : Parcelable.Creator<GameType> {
            /**
             * Returns a GameType rather than a MultiCheck, so getTitle still yields
             * filter_game_type after unparcelling.
             */
            override fun createFromParcel(parcel: Parcel): GameType {
                val optionListSize = parcel.readInt()
                val optionList = mutableListOf<GameFilterOption>().apply {
                    for (i in 0 until optionListSize) {
                        add(GameFilterOption.CREATOR.createFromParcel(parcel))
                    }
                }
                return GameType(optionList)
            }

            override fun newArray(size: Int): Array<GameType?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Providers(
        override val optionList: List<GameFilterOption>,
    ) : MultiCheck(optionList) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(optionList.size)
            optionList.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Providers> {
            /**
             * Same reader as GameType; only the type it builds differs.
             */
            override fun createFromParcel(parcel: Parcel): Providers {
                val optionListSize = parcel.readInt()
                val optionList = mutableListOf<GameFilterOption>().apply {
                    for (i in 0 until optionListSize) {
                        add(GameFilterOption.CREATOR.createFromParcel(parcel))
                    }
                }
                return Providers(optionList)
            }

            override fun newArray(size: Int): Array<Providers?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Titled filter_game_feature; otherwise it parcels and selects exactly like GameType.
     */
    data class GameFeature(
        override val optionList: List<GameFilterOption>,
    ) : MultiCheck(optionList) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(optionList.size)
            optionList.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object CREATOR : Parcelable.Creator<GameFeature> {
            /**
             * Reading must follow the writer's order: the count, then exactly that many options.
             */
            override fun createFromParcel(parcel: Parcel): GameFeature {
                val optionListSize = parcel.readInt()
                val optionList = mutableListOf<GameFilterOption>().apply {
                    for (i in 0 until optionListSize) {
                        add(GameFilterOption.CREATOR.createFromParcel(parcel))
                    }
                }
                return GameFeature(optionList)
            }

            override fun newArray(size: Int): Array<GameFeature?> {
                return arrayOfNulls(size)
            }
        }
    }

}
