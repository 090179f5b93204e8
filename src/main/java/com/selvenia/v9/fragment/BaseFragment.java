/*
 * Base fragment that inflates the layout id a subclass supplies, binds its ButterKnife fields and
 * creates an ApiRequestHelper with itself as the IApiCallback, so API results arrive through the
 * subclass's callback methods. The unbinder lives from onCreateView to onDestroyView. Each
 * onCreateView builds a new helper, and onDestroy destroys the current one. On resume, optional
 * background and logo images found in the layout are filled with themed images, and small helpers
 * wrap the progress display and a caution dialog.
 */
package com.selvenia.v9.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvenia.v9.R;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.model.CustomThemeObject;
import com.selvenia.v9.tool.Utility;

public abstract class BaseFragment extends Fragment implements IApiCallback {
    protected ApiRequestHelper mApiRequestHelper;
    private Unbinder mUnbinder;

    /**
     * Marked nullable because a subclass layout may lack imgBG or imgLogo; ButterKnife then leaves
     * the field null, and onResume checks for that.
     */
    @Nullable @BindView(R.id.imgBG) ImageView imgBG;
    @Nullable @BindView(R.id.imgLogo) ImageView imgLogo;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mApiRequestHelper != null) {
            mApiRequestHelper.destroy();
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so that onDestroyView can release the bound view references.
        mUnbinder = ButterKnife.bind(this, view);

        //API請求輔助
        mApiRequestHelper = new ApiRequestHelper(getActivity(), this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the view fields so they do not outlive the view; the null
        // check covers a view that was never created or was already unbound.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the host activity to rebuild its options menu for the newly shown fragment.
        getActivity().invalidateOptionsMenu();
    }

    // 取得ApiRequestHelper
    protected final ApiRequestHelper getApiRequestHelper() {
        return mApiRequestHelper;
    }

    protected abstract int getLayoutId();

    protected void dismissProgress() {
        Utility.dismissProgress();
    }

    protected void showProgress() {
        // Skips the progress display when the fragment has no activity or the activity is already
        // destroyed.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            Utility.showProgress(getActivity());
        }
    }

    protected void showNotifyDialog(String content) {
        NotifyDialogFragment fragment = NotifyDialogFragment.newInstance();
        fragment.setTitle(getString(R.string.lobby_dialog_caution)).setContent(content)
                .setPositiveButton(getString(R.string.lobby_dialog_ok), null);
        fragment.show(getFragmentManager(), "NotifyDialogFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        //set theme
        if (imgBG != null) {
            Utility.loadCostumizedTheme(getActivity(), CustomThemeObject.ImageType.BlurBG, imgBG);
        }
        if (imgLogo != null) {
            Utility.loadCostumizedTheme(getActivity(), CustomThemeObject.ImageType.Logo, imgLogo);
        }
    }
}
