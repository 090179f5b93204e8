/*
 * Maps Int keys to mutable Int lists through a HashMap subclass whose overrides all delegate
 * unchanged to HashMap, so it behaves as a plain HashMap.
 */
package com.dramenia.sbk.mg.model.gson

class MyCompetition : HashMap<Int, (MutableList<Int>)>() {
    override fun containsKey(key: Int): Boolean {
        return super.containsKey(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Int, (MutableList<Int>)>>
        get() = super.entries
    override val keys: MutableSet<Int>
        get() = super.keys
    override val size: Int
        get() = super.size
    override val values: MutableCollection<(MutableList<Int>)>
        get() = super.values

    override fun containsValue(value: (MutableList<Int>)): Boolean {
        return super.containsValue(value)
    }

    /**
     * Returns null for an absent key, while getOrDefault below returns the default without storing
     * it.
     */
    override fun get(key: Int): (MutableList<Int>)? {
        return super.get(key)
    }

    override fun getOrDefault(key: Int, defaultValue: (MutableList<Int>)): (MutableList<Int>) {
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: Int): (MutableList<Int>)? {
        return super.remove(key)
    }

    /**
     * Removes only when the stored list equals the given one element by element, so [1, 2] matches
     * another [1, 2].
     */
    override fun remove(key: Int, value: (MutableList<Int>)): Boolean {
        return super.remove(key, value)
    }
}
