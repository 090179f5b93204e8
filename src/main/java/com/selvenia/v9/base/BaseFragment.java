/*
 * Empty subclass of the androidx Fragment that adds no fields or behaviour of its own.
 */
package com.selvenia.v9.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
