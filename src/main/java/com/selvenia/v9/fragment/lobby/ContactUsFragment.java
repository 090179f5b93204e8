/*
 * Builds a contact screen from a raw JSON resource chosen by language code, then shows phone rows,
 * an email row and a horizontal channel list. When a session token is stored it fetches the member
 * profile and saves it in DataManager. Taps open a compose web page, an email chooser or a notice
 * dialog, place a call, or start live chat. Live chat runs three chained async steps: initialize
 * the chat SDK, request an engagement carrying customer info built from DataManager, then open the
 * conversation. A progress indicator is shown at the start of each chain and dismissed in its
 * callbacks.
 */
package com.selvenia.v9.fragment.lobby;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evdedex.infra.BadArgumentException;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.MonitoringInitParams;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import com.evdedex.messaging.sdk.api.EvdeDex;
import com.evdedex.messaging.sdk.api.model.ConsumerProfile;
import com.evdedex.monitoring.model.EngagementDetails;
import com.evdedex.monitoring.model.LPMonitoringIdentity;
import com.evdedex.monitoring.sdk.api.EvdedexMonitoring;
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse;
import com.evdedex.sdk.MonitoringParams;
import com.evdedex.sdk.callbacks.EngagementCallback;
import auth.AccountRecord;
import auth.AuthType;
import infra.CampaignInfo;
import infra.DisplayConfig;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.activity.WebviewActivity;
import com.selvenia.v9.adapter.CSChannelAdapter;
import com.selvenia.v9.bean.StaticContentBean;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.fragment.WebviewFragment;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.ContactUsInfoObject;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.MemberProfileObject;
import com.selvenia.v9.tool.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ContactUsFragment extends BaseFragment {

    @BindView(R.id.listChannel)
    RecyclerView listChannel;

    @BindView(R.id.email_info)
    TextView emailInfo;

    @BindView(R.id.phone_number_info_1)
    TextView phoneInfo_1;
    @BindView(R.id.phone_number_info_2)
    TextView phoneInfo_2;
    @BindView(R.id.phone_number_info_3)
    TextView phoneInfo_3;

    @BindView(R.id.layChannel)
    RelativeLayout layChannel;
    @BindView(R.id.phone_number_info_layout_1)
    RelativeLayout phoneNumberInfoLayout1;
    @BindView(R.id.phone_number_info_layout_2)
    RelativeLayout phoneNumberInfoLayout2;
    @BindView(R.id.phone_number_info_layout_3)
    RelativeLayout phoneNumberInfoLayout3;
    @BindView(R.id.liveChat)
    TextView liveChat;

    private CSChannelAdapter mAdapter;
    /**
     * Set only by the language switch in onViewCreated. The adapter and its click handler share
     * this list, so adapter positions index straight into it.
     */
    private List<ContactUsInfoObject> mContactList;

    @Override
    public void onSuccess(Call call, JsonObject response) {
        dismissProgress();
        // Only the profile request's response is used, matched by reference against the stored
        // Call. The saved profile is what live chat later reads for names, email and phone.
        if (call == mFetchProfileCall) {
            mMemberProfileObject = APIHelper.jsonToObject(response, MemberProfileObject.class);
            DataManager.getInstance().setMemberProfile(getActivity(), mMemberProfileObject);
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        dismissProgress();
    }

    @Override
    public void onFailed(Call call, String resultCode, String resultMessage) {
        dismissProgress();
    }

    public static ContactUsFragment newInstance() {
        ContactUsFragment contactUsFragment = new ContactUsFragment();
        return contactUsFragment;
    }

    /**
     * Kept so onSuccess can tell the profile response apart by identity.
     */
    private Call mFetchProfileCall;

    /**
     * showContactInfo fills these with the entries of type 2 and type 1. The phone row taps read
     * their numbers from mPhone's info list.
     */
    private ContactUsInfoObject mEmail;
    private ContactUsInfoObject mPhone;
    private MemberProfileObject mMemberProfileObject;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        listChannel.setLayoutManager(layoutManager);
        // en-gb and id-id both load cs_info. th-th loads its own file and also hides the third
        // phone text. km-kh and vi-vn load their own files.
        switch (DataManager.getInstance().getLangCode(getActivity())) {
            case "en-gb":
                mContactList = JSONStringToList(Utility.getJSONFromFile(getActivity(), R.raw.cs_info));
                break;
            case "th-th":
                mContactList = JSONStringToList(Utility.getJSONFromFile(getActivity(), R.raw.cs_info_th));
                phoneInfo_3.setVisibility(View.GONE);
                break;
            case "id-id":
                mContactList = JSONStringToList(Utility.getJSONFromFile(getActivity(), R.raw.cs_info));
                break;
            case "km-kh":
                mContactList = JSONStringToList(Utility.getJSONFromFile(getActivity(), R.raw.cs_info_kh));
                break;
            case "vi-vn":
                mContactList = JSONStringToList(Utility.getJSONFromFile(getActivity(), R.raw.cs_info_vn));
                break;
        }

        // This must run after mContactList is loaded, because it fills the phone and email rows
        // from that list.
        showContactInfo();

        ((BaseActivity) getActivity()).hideToolBar();

        // A tap at position 1 launches the app for mContactList.get(1). This works because the
        // adapter is given the same list below.
        mAdapter = new CSChannelAdapter(getActivity(), new IOnItemClick() {
            @Override
            public void onItemClick(int position) {
                ContactUsInfoObject contactUsInfoObject = mContactList.get(position);
                Utility.launchCommunicateApp(getActivity(), contactUsInfoObject);
            }
        });
        mAdapter.setContent(mContactList);

        listChannel.setAdapter(mAdapter);

        // A list of exactly two entries hides the channel row. Any other size leaves it as the
        // layout set it.
        if (mContactList.size() == 2) {
            layChannel.setVisibility(View.GONE);
        }

        // The profile is requested only when a non-empty token is stored. Each of the three
        // network callbacks dismisses the progress shown here.
        if (!DataManager.getInstance().getSSOToken(getActivity()).isEmpty()) {
            showProgress();
            mFetchProfileCall = getApiRequestHelper().requestMemberProfile(getActivity());
        }

    }

    /**
     * Type 1 fills phone rows in order, one row per info item up to three, and ignores any further
     * items. For example, two items show rows 1 and 2, and row 3 keeps its layout visibility. Type
     * 2 shows the title of its first info item. Other types are skipped. If several entries share
     * a type, the last one is kept in mPhone or mEmail.
     */
    private void showContactInfo() {
        if (mContactList != null) {
            for (int i = 0; i < mContactList.size(); i++) {
                switch (mContactList.get(i).getType()) {
                    // phone
                    case 1:
                        mPhone = mContactList.get(i);
                        for (int j = 0; j < mContactList.get(i).getInfo().size(); j++) {
                            if (j == 0) {
                                phoneInfo_1.setText(mContactList.get(i).getInfo().get(j).getTitle());
                                phoneNumberInfoLayout1.setVisibility(View.VISIBLE);
                            } else if (j == 1) {
                                phoneInfo_2.setText(mContactList.get(i).getInfo().get(j).getTitle());
                                phoneNumberInfoLayout2.setVisibility(View.VISIBLE);
                            } else if (j == 2) {
                                phoneInfo_3.setText(mContactList.get(i).getInfo().get(j).getTitle());
                                phoneNumberInfoLayout3.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // email
                    case 2:
                        mEmail = mContactList.get(i);
                        emailInfo.setText(mContactList.get(i).getInfo().get(0).getTitle());
                        break;

                }
            }
        }
    }

    /**
     * Parses the text to a JSON tree first. A top-level value that is not an array yields an empty
     * list. Otherwise each array element is mapped to one object in the same order.
     */
    private List<ContactUsInfoObject> JSONStringToList(String inFile) {
        Gson gson = new Gson();
        JsonElement jsonElement = gson.fromJson(inFile, JsonElement.class);
        List<ContactUsInfoObject> objects = new ArrayList<ContactUsInfoObject>();
        if (jsonElement.isJsonArray()) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                ContactUsInfoObject object = gson.fromJson(jsonArray.get(i), ContactUsInfoObject.class);
                objects.add(object);
            }
        }
        return objects;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_contact_us;
    }

    @OnClick({R.id.txtCompose, R.id.email_info, R.id.phone_number_info_1, R.id.phone_number_info_2, R.id.phone_number_info_3, R.id.liveChat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtCompose:
                // The web page opens only when the static page map exists and has a
                // compose-message entry. Otherwise the tap does nothing.
                Map<Integer, StaticContentBean> pages = DataManager.getInstance().getStaticPage();
                if (pages != null && pages.containsKey(Constant.StaticPageType.COMPOSE_MSG.getValue())) {
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("KEY_CONTENT", pages.get(Constant.StaticPageType.COMPOSE_MSG.getValue()).getPageUrl());
                    intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_COMPOSE_MSG_URL.getValue());
                    getContext().startActivity(intent);
                }
                break;
            case R.id.email_info:
                // The message/rfc822 type limits matches to email apps. If none is installed, a
                // non-cancelable notice shows the address appended to the message instead of
                // opening a chooser.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailInfo.getText().toString()});
                PackageManager manager = getActivity().getPackageManager();
                List<ResolveInfo> info = manager.queryIntentActivities(emailIntent, 0);
                if (info.size() != 0) {
                    startActivity(Intent.createChooser(emailIntent, getString(R.string.contact_us_email_sending)));
                } else {
                    NotifyDialogFragment failedDialog = NotifyDialogFragment.newInstance();
                    failedDialog.setContent(getString(R.string.contact_us_no_email_app) + emailInfo.getText().toString())
                            .setPositiveButton(getString(R.string.lobby_dialog_ok), null)
                            .setCancelable(false);
                    failedDialog.show(getFragmentManager(), "NotifyDialogFragment");
                }
                break;
            // The three phone rows read info items 0, 1 and 2 of mPhone, the same indexes
            // showContactInfo used to fill them.
            case R.id.phone_number_info_1:
                ((SimpleActivity) getActivity()).makeACall(mPhone.getInfo().get(0).getContent());
                break;
            case R.id.phone_number_info_2:
                ((SimpleActivity) getActivity()).makeACall(mPhone.getInfo().get(1).getContent());
                break;
            case R.id.phone_number_info_3:
                ((SimpleActivity) getActivity()).makeACall(mPhone.getInfo().get(2).getContent());
                break;
            case R.id.liveChat:
                initActivityConversation();
                break;
        }
    }

    /**
     * Progress stays visible through SDK initialization. It is dismissed here only on init
     * failure; otherwise the engagement callbacks in getCSFragment dismiss it.
     */
    private void initActivityConversation() {
        showProgress();
        MonitoringInitParams monitoringInitParams = new MonitoringInitParams("YOUR_EVDEDEX_APP_INSTALLATION_ID");
        EvdeDex.initialize(getActivity(), new InitEvdeDexProperties("YOUR_EVDEDEX_BRAND_ID",
                "com.selvenia.v9",
                monitoringInitParams, new InitEvdeDexCallBack() {

            @Override
            public void onInitSucceed() {
                getCSFragment();
            }

            @Override
            public void onInitFailed(Exception e) {
                dismissProgress();
            }

        }));
    }

    /**
     * The conversation is opened from the engagement callback, not through the return value, which
     * is always null.
     */
    private Fragment getCSFragment() {

        AccountRecord authParams =
                new AccountRecord(AuthType.UN_AUTH);

        // Holds a single entry: the current language code.
        JSONArray langOfInterest = new JSONArray();
        langOfInterest.put(DataManager.getInstance().getLangCode(getActivity()));

        ArrayList<LPMonitoringIdentity> lpMonitoringIdentities = new ArrayList<>();

        JSONArray knCustInfos = new JSONArray();
        JSONObject knCustPersonal = new JSONObject();
        JSONObject info = new JSONObject();
        JSONObject contacts = new JSONObject();
        JSONObject knCustId = new JSONObject();
        JSONObject knCustIdInfo = new JSONObject();
        try {
            knCustPersonal.put("type", "personal");

            // A logged-in user, meaning user data is stored, gets a personal entry and a ctmrinfo
            // entry marked Login_Yes with the VIP level name. A guest gets a ctmrinfo entry with
            // Login_No, an empty type and the id Guest, and the personal object keeps only its
            // type field.
            if (DataManager.getInstance().getUserData(getActivity()) != null) {
                info.put("customerId", DataManager.getInstance().getUserName(getActivity()));
                info.put("currency", DataManager.getInstance().getCurrencyCode(getActivity()));
                // The profile fields are sent only when a member profile is stored.
                MemberProfileObject profile = DataManager.getInstance().getMemberProfile(getActivity());
                if (profile != null) {
                    info.put("companyBranch", profile.getDeliveryAddress());
                    info.put("firstname", profile.getGivenName());
                    info.put("lastname", profile.getLastName());
                }
                info.put("language", DataManager.getInstance().getLangCode(getActivity()));
                if (profile != null) {
                    // A gender value of 1 maps to FEMALE; any other value maps to OTHER.
                    info.put("gender", profile.getGender() == 1 ? "FEMALE" : "OTHER");
                    contacts.put("email", profile.getEmail());
                    contacts.put("phone", profile.getContactNo());
                }
                info.put("contacts", contacts);
                knCustPersonal.put("personal", info);
                knCustId.put("type", "ctmrinfo");
                knCustIdInfo.put("cstatus", "Login_Yes");
                knCustIdInfo.put("ctype", DataManager.getInstance().getMuneProfile(getActivity()).getVIPlevelName());
                knCustIdInfo.put("customerId", DataManager.getInstance().getUserName(getActivity()));
            } else {
                knCustIdInfo.put("cstatus", "Login_No");
                knCustIdInfo.put("ctype", "");
                knCustIdInfo.put("customerId", "Guest");
                knCustId.put("type", "ctmrinfo");
            }
            knCustId.put("info", knCustIdInfo);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Both objects are always appended, personal first and then ctmrinfo.
        knCustInfos.put(knCustPersonal);
        knCustInfos.put(knCustId);


        // One visitor identity with no referrer.
        lpMonitoringIdentities.add(new LPMonitoringIdentity(/*urlReferrer*/null,/*urlVisitor*/"https://m.mobile-site.example"));
        MonitoringParams lpMonitoringParams = new MonitoringParams(null, langOfInterest, knCustInfos);

        // Both callbacks dismiss the progress. An empty or missing engagement list ends the flow
        // without opening a conversation.
        EvdedexMonitoring.getEngagement(getActivity(), lpMonitoringIdentities, lpMonitoringParams, new EngagementCallback() {
            @Override
            public void onSuccess(LPEngagementResponse engagementResponse) {

                dismissProgress();

                DisplayConfig conversationViewParams = new DisplayConfig();
                List<EngagementDetails> edList = engagementResponse.getEngagementDetailsList();

                if (edList == null || edList.isEmpty()) {
                    return;
                }

                // Only the first engagement is used. Its campaign and engagement ids are parsed to
                // long below.
                String mCampaignId = edList.get(0).getCampaignId();
                String mEngagementId = edList.get(0).getEngagementId();
                String mBrandId = edList.get(0).getContextId();

                String mSessionId = engagementResponse.getSessionId();
                String mVisitorId = engagementResponse.getVisitorId();

                try {
                    CampaignInfo info = new CampaignInfo(Long.valueOf(mCampaignId),
                            Long.valueOf(mEngagementId),
                            mBrandId,
                            mSessionId,
                            mVisitorId);

                    conversationViewParams.setCampaignInfo(info);

                    // The stored member profile supplies the names, phone and nickname. Without a
                    // profile, empty first and last names are sent.
                    ConsumerProfile consumerProfile = (DataManager.getInstance().getMemberProfile(getActivity()) != null) ? new ConsumerProfile.Builder()
                            .setFirstName(DataManager.getInstance().getMemberProfile(getActivity()).getGivenName())
                            .setLastName(DataManager.getInstance().getMemberProfile(getActivity()).getLastName())
                            .setPhoneNumber(DataManager.getInstance().getMemberProfile(getActivity()).getContactNo())
                            .setNickname(DataManager.getInstance().getMemberProfile(getActivity()).getMemberName())
                            .build() : new ConsumerProfile.Builder()
                            .setFirstName("")
                            .setLastName("")
                            .build();

                    // The user profile is set before the conversation opens, so the chat starts
                    // with these details.
                    EvdeDex.setUserProfile(consumerProfile);

                    EvdeDex.showConversation(getActivity(), authParams, conversationViewParams);

                } catch (BadArgumentException e3) {

                }
            }

            @Override
            public void onError(MonitoringErrorType errorType, Exception exception) {
                dismissProgress();
            }
        });
        return null;
    }

    /**
     * The back button closes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.btn_back)
    public void onClick() {
        getActivity().finish();
    }
}
