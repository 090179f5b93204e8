package com.quanetix.chat.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quanetix.chat.api.KFApiFactory;
import com.quanetix.chat.api.KFInterfaceApi;
import com.quanetix.chat.utils.ResourceUtils;

/**
 * Base of the KF SDK's fragments (as KFBaseActivity is of its screens): the API the fragment calls ({@code kfApi},
 * made when it is attached), the activity it is shown in and the SDK's resources by name.
 */
public abstract class KFBaseFragment extends Fragment {
    protected KFInterfaceApi kfApi;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        kfApi = KFApiFactory.createApi(context);
    }

    public FragmentActivity getKFActivity() {
        return getActivity();
    }

    public String getResString(String name) {
        return ResourceUtils.getResString(getContext(), name);
    }

    /** Keeps this view clear of a display notch; the chat fragment does it, the base does nothing. */
    public void displayInNotch(View viewSetPadding) {
    }
}
