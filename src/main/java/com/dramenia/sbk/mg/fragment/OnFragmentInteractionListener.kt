/*
 * Callback that lets fragments report a What action with optional data.
 */
package com.dramenia.sbk.mg.fragment

import com.dramenia.sbk.mg.common.What

interface OnFragmentInteractionListener {
    fun onFragmentAction(what: What, data: Any? = null)
}
