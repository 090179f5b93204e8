/*
 * Fills a ListView with the announcement list that DataManager holds at the moment the view is
 * created. It makes no network request of its own. The three network callbacks required by the
 * base class are therefore left empty, and the layout id is returned to the base class.
 */
package com.selvenia.v9.fragment.lobby;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.AnnouncementAdapter;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.model.DataManager;

import retrofit2.Call;

public class AnnouncementFragment extends BaseFragment {

    @BindView(R.id.listAnnouncemnet)
    ListView listAnnouncemnet;

    public static AnnouncementFragment newInstance() {
        AnnouncementFragment announcementFragment = new AnnouncementFragment();
        return announcementFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets whatever list DataManager holds now. Nothing here refreshes it later,
        // so newer data appears only when the view is created again.
        AnnouncementAdapter adapter = new AnnouncementAdapter(getActivity());
        adapter.setDatas(DataManager.getInstance().getAnnouncementList());
        listAnnouncemnet.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_announcement;
    }

    /**
     * No request is started from this fragment, so these callbacks have nothing to handle.
     */
    @Override
    public void onSuccess(Call call, JsonObject response) {

    }

    @Override
    public void onFailure(Call call, Throwable throwable) {

    }

    @Override
    public void onFailed(Call call, String resultCode, String resultMessage) {

    }
}
