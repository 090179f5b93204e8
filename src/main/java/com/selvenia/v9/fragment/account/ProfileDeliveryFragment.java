/*
 * Lets the user view and edit the delivery address on their member profile. On view creation the
 * six fields are enabled and filled from the profile cached in DataManager. Saving checks that no
 * field is empty and sends the update. On success it fetches the profile again, stores it in the
 * cache, and shows a dialog whose OK button leaves the screen. onSuccess matches request handles
 * by reference and dismisses progress after any response, while both failure callbacks show the
 * message in an error dialog.
 */
package com.selvenia.v9.fragment.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.MemberProfileObject;
import com.selvenia.v9.tool.Utility;

import retrofit2.Call;

public class ProfileDeliveryFragment extends BaseFragment {

    // --------------------------------------
    // Instance Variables
    // --------------------------------------

    @BindView(R.id.address) EditText address;
    @BindView(R.id.name) EditText name;
    @BindView(R.id.postcode) EditText postcode;
    @BindView(R.id.province) EditText province;
    @BindView(R.id.city) EditText city;
    @BindView(R.id.phonenumber) EditText phonenumber;

    /**
     * Filled from the cache by bindViewForProfile and read by getJsonBody for the time zone; null
     * when no profile is cached.
     */
    private MemberProfileObject mMemberProfileObject;

    /**
     * onSuccess compares the incoming call against each of these by reference to decide which step
     * finished.
     */
    private Object mFetchProfileForEditCall;
    private Object mSaveProfileCall;
    private Object mUpdateAndExitCall;

    // --------------------------------------
    // Activity / Fragment callbacks
    // --------------------------------------

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_profile_deliveryaddress;
    }

    protected String getTitle() {
        return null;
    }

    @Override
    public void onSuccess(Call call, JsonObject result) {
        if (mFetchProfileForEditCall == call) {
            MemberProfileObject object = APIHelper.jsonToObject(result, MemberProfileObject.class);
            // The parsed profile goes into the shared cache before rebinding, because
            // bindViewForProfile reads the cache, not this object.
            DataManager.getInstance().setMemberProfile(getActivity(), object);

            bindViewForProfile();
        } else if (mSaveProfileCall == call) {
            // The save response body is not used; a second request reloads the full profile so the
            // cache matches the server before the screen closes.
            mUpdateAndExitCall = getApiRequestHelper().requestMemberProfile(getActivity());
        } else if (mUpdateAndExitCall == call) {
            MemberProfileObject object = APIHelper.jsonToObject(result, MemberProfileObject.class);
            DataManager.getInstance().setMemberProfile(getActivity(), object);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK closes the screen through the activity's back handling.
                    getActivity().onBackPressed();
                }
            };

            Utility.showDialog(getActivity(), null, getString(R.string.profile_update_success),
                    getString(R.string.btn_ok), null, listener, null, true);
        }

        // Runs after every success, including one whose call matches none of the handles.
        dismissProgress();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Neither failure path clears a request handle; both dismiss progress and show the message
        // under the generic error title.
        showError(t.getMessage());
    }

    @Override
    public void onFailed(Call call, String errorMessage, String errorCode) {
        showError(errorMessage);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);

        ((BaseActivity)getActivity()).setToolbarTitle(getString(R.string.profile_plus_delivery_address));
        ((BaseActivity)getActivity()).showToolBar();

        // Fields are enabled before the cached values are filled in.
        updateViewForView();
        bindViewForProfile();
    }

    // --------------------------------------
    // OnClick
    // --------------------------------------

    @OnClick(R.id.btnsave)
    public void onClickSave() {
        // These locals shadow the view fields of the same names, hence the this. prefix to read
        // the views.
        String name = this.name.getText().toString();
        String phonenumber = this.phonenumber.getText().toString();
        String province = this.province.getText().toString();
        String city = this.city.getText().toString();
        String address = this.address.getText().toString();
        String postcode = this.postcode.getText().toString();

        // Example: with every field filled but the postcode blank, hasError becomes true, the
        // required-fields dialog appears and no request is sent.
        boolean hasError = false;
        if (name == null || name.length() == 0 || phonenumber == null || phonenumber.length() == 0
                || province == null || province.length() == 0 || city == null || city.length() == 0
                || postcode == null || postcode.length() == 0 || address == null || address.length() == 0) {
            hasError = true;
        }

        if (hasError) {
            Utility.showDialog(getActivity(), getString(R.string.errDefaultTitle),
                    getString(R.string.profile_changepwd_err_filedrequiew),
                    getString(R.string.btn_ok), null, null, null, true);
            return;
        }

        // Values are sent exactly as typed; the check above only rejects empty text.
        mSaveProfileCall = getApiRequestHelper().requestUpdateProfile(getJsonBody(name, phonenumber, province, city, address, postcode));
    }

    // --------------------------------------
    // Public Methods
    // --------------------------------------

    public static ProfileDeliveryFragment newInstance() {
        return new ProfileDeliveryFragment();
    }

    // --------------------------------------
    // Inherited Methods
    // --------------------------------------

    @Override
    public void onDestroyView() {
        // Clearing the handles makes late responses match no branch in onSuccess.
        mFetchProfileForEditCall = null;
        mSaveProfileCall = null;
        mMemberProfileObject = null;
        mUpdateAndExitCall = null;
        super.onDestroyView();
    }

    // --------------------------------------
    // Helper Methods
    // --------------------------------------

    private void bindViewForProfile() {
        // Re-reads the cache on every call, which also refreshes the profile getJsonBody later
        // reads the time zone from.
        mMemberProfileObject = DataManager.getInstance().getMemberProfile(getActivity());

        // With no cached profile the fields keep whatever text they already hold.
        if ( mMemberProfileObject != null ) {
            name.setText(mMemberProfileObject.getReceiverName());
            phonenumber.setText(mMemberProfileObject.getReceiverNo());
            province.setText(mMemberProfileObject.getDeliveryProvince());
            city.setText(mMemberProfileObject.getDeliveryCity());
            postcode.setText(mMemberProfileObject.getDeliveryPostalCode());
            address.setText(mMemberProfileObject.getDeliveryAddress());
        }
    }

    private void updateViewForEdit() {
        name.setEnabled(true);
        phonenumber.setEnabled(true);
        province.setEnabled(true);
        city.setEnabled(true);
        postcode.setEnabled(true);
        address.setEnabled(true);

        showProgress();
        mFetchProfileForEditCall = getApiRequestHelper().requestMemberProfile(getActivity());
    }

    private void showError(String message) {
        dismissProgress();
        Utility.showDialog(getActivity(), getString(R.string.errDefaultTitle), message,
                getString(R.string.btn_ok), null, null, null, true);
    }

    private void updateViewForView() {
        name.setEnabled(true);
        phonenumber.setEnabled(true);
        province.setEnabled(true);
        city.setEnabled(true);
        postcode.setEnabled(true);
        address.setEnabled(true);
    }

    private JsonObject getJsonBody(String name, String phonenumber, String province,
                                   String city, String address, String postcode) {

        // Besides the six address values, the body carries the language code, the cached profile's
        // time zone (null when no profile is cached) and the session token from DataManager.
        JsonObject input = new JsonObject();

        input.addProperty("languageCode", DataManager.getInstance().getLangCode(getActivity()));
        input.addProperty("timeZone", mMemberProfileObject != null ? mMemberProfileObject.getTimeZone() : null);
        input.addProperty("qqid", "");

        input.addProperty("deliveryAddress", address);
        input.addProperty("deliveryCity", city);
        input.addProperty("deliveryProvince", province);
        input.addProperty("deliveryPostalCode", postcode);
        input.addProperty("receiverName", name);
        input.addProperty("receiverNo", phonenumber);

        input.addProperty("ssoToken", DataManager.getInstance().getSSOToken(getActivity()));

        return input;
    }
}
