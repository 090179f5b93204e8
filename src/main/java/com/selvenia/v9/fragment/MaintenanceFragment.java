/*
 * Shows a site-maintenance screen with a language spinner and the support contact channels for the
 * chosen language. newInstance puts the maintenance object into the arguments, and onViewCreated
 * reads it back. If the maintenance is scheduled, the time window is shown. onViewCreated then
 * builds the spinner rows and calls resetUI, which loads that language's contacts from a raw JSON
 * file and hides the channels it lacks, and finally selects the stored language in the spinner.
 * Picking another language saves its code and restarts SimpleActivity with the same maintenance
 * object. Clicks read mPhone, mEmail and mContactList, which only resetUI fills in.
 */
package com.selvenia.v9.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.ContactUsInfoObject;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.WholeSiteMaintenanceObject;
import com.selvenia.v9.tool.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MaintenanceFragment extends BaseFragment {

    // ======================================= //
    // |            Fragment init              |
    // ======================================= //

    @BindView(R.id.line_info)
    TextView lineInfo;
    @BindView(R.id.viber_info)
    TextView viberInfo;
    @BindView(R.id.skype_info)
    TextView skypeInfo;
    @BindView(R.id.tvInfo1)
    TextView tvInfo1;
    @BindView(R.id.tvInfo2)
    TextView tvInfo2;
    @BindView(R.id.tvInfo3)
    TextView tvInfo3;
    @BindView(R.id.zalo_info)
    TextView zaloInfo;
    @BindView(R.id.whatsapp_info)
    TextView whatsapp_info;
    @BindView(R.id.wechat_info)
    TextView wechatInfo;
    @BindView(R.id.email_info)
    TextView emailInfo;
    @BindView(R.id.skype_layout)
    LinearLayout skype_layout;
    @BindView(R.id.zalo_layout)
    LinearLayout zalo_layout;
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.viber_layout)
    LinearLayout viber_layout;
    @BindView(R.id.whatsapp_layout)
    LinearLayout whatsapp_layout;
    @BindView(R.id.phone_number_info_1)
    TextView phoneInfo_1;
    @BindView(R.id.phone_number_info_2)
    TextView phoneInfo_2;
    @BindView(R.id.phone_number_info_3)
    TextView phoneInfo_3;
    @BindView(R.id.phone_number_preferred_2)
    TextView phone_number_preferred_2;
    @BindView(R.id.tvTimeZone)
    TextView tvTimeZone;
    @BindView(R.id.spinnerLanguage)
    Spinner spinnerLanguage;

    @BindView(R.id.liveChat)
    TextView liveChat;


    /**
     * Spinner rows. Each map holds an "image" drawable id and a "text" label, added by setData in
     * spinner-position order.
     */
    private List<Map<String, Object>> dataList;
    /**
     * Contact entries for the current language, parsed by resetUI and searched by getInfo.
     */
    private List<ContactUsInfoObject> mContactList;

    /**
     * The type-1 entry. The order of its info list matches the phone rows, so the second phone row
     * dials index 1.
     */
    private ContactUsInfoObject mPhone;              // phone
    private ContactUsInfoObject mEmail;              // email

    /**
     * The object is stored under "KEY_MAINTENANCE_OBJECT", the same key onViewCreated reads back,
     * so the two must change together.
     */
    public static MaintenanceFragment newInstance(WholeSiteMaintenanceObject object) {
        MaintenanceFragment fragment = new MaintenanceFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_MAINTENANCE_OBJECT", object);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_maintenance;
    }

    /**
     * True until the first onItemSelected callback, which the listener swallows.
     */
    private boolean mIsStart = true;

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        ((BaseActivity) getActivity()).setToolBarNoIcon();

        Bundle bundle = getArguments();
        final WholeSiteMaintenanceObject maintenance = (WholeSiteMaintenanceObject) bundle.getSerializable("KEY_MAINTENANCE_OBJECT");
        // Only type "Scheduled" shows a time window and tvInfo2. Any other type hides both.
        if (maintenance.getType().equals("Scheduled")) {

            // Both times are formatted by Utility and joined as "start - end(GMT +8)". The zone
            // suffix is fixed text, not worked out from the times.
            String mTimeCycle = Utility.getServerMaintenanceTimeMSFromString(maintenance.getStartTime()) + " - " +
                    Utility.getServerMaintenanceTimeMSFromString(maintenance.getEndTime()) + "(GMT +8)";

            tvTimeZone.setText(String.format(mTimeCycle));
            tvTimeZone.setVisibility(View.VISIBLE);
            tvInfo2.setVisibility(View.VISIBLE);
        } else {
            tvTimeZone.setVisibility(View.GONE);
            tvInfo2.setVisibility(View.GONE);
        }

        // A fresh list on each view creation keeps setData from appending a second set of rows
        // when the fragment's view is rebuilt.
        dataList = new ArrayList<>();

        setData();
        // The "image" and "text" keys map by position to R.id.image and R.id.text in each row
        // layout.
        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                dataList,
                R.layout.maintenance_spinner,
                new String[]{"image", "text"},
                new int[]{R.id.image, R.id.text}
        );

        adapter.setDropDownViewResource(R.layout.maintenance_spinner_dropdown);
        spinnerLanguage.setAdapter(adapter);
        spinnerLanguage.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                        // Skip the first callback fired by the initial selection
                        if (mIsStart) {
                            // Without this guard, restoring the stored language would run the
                            // restart below. The new fragment would then select again and restart
                            // again, without end.
                            mIsStart = false;
                            return;
                        }

                        String langCode = null;
                        // Positions follow the row order built in setData: 0 English, 1 Thai, 2
                        // Khmer, 3 Vietnamese.
                        switch (position) {
                            case 0:
                                langCode = "en-gb";
                                break;

                            case 1:
                                langCode = "th-th";
                                break;

                            case 2:
                                langCode = "km-kh";
                                break;

                            case 3:
                                langCode = "vi-vn";
                                break;

                            case 4:
                                langCode = "id-id";
                                break;
                        }
                        // The new fragment instance reads this code back in resetUI and
                        // getLanguage.
                        DataManager.getInstance().setLangCode(getActivity(), langCode);
                        Utility.setIsActivityRecreate(true);
                        // The activity is relaunched with the same activity type and maintenance
                        // object so the screen rebuilds with the new language. CLEAR_TOP together
                        // with finish keeps the old screen from staying on the back stack.
                        Intent intent = new Intent(getActivity(), SimpleActivity.class);
                        intent.putExtra("activity_type", BaseActivity.ActivityType.MAINTENANCE.getValue());
                        intent.putExtra("KEY_MAINTENANCE", maintenance);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                }
        );

        // resetUI runs before the selection is set. The first selection callback, whether it comes
        // from the initial layout or from this call, is consumed by the mIsStart guard.
        resetUI();
        spinnerLanguage.setSelection(getLanguage(), true);
    }

    /**
     * Parses the text into a JSON tree and converts each array element to a ContactUsInfoObject.
     * For example, an array of two objects gives a two-item list, while a top-level object such as
     * "{}" gives an empty list.
     */
    private List<ContactUsInfoObject> JSONStringToList(String param) {
        Gson gson = new Gson();
        List<ContactUsInfoObject> list = new ArrayList<>();
        JsonElement json = gson.fromJson(param, JsonElement.class);

        if (json.isJsonArray()) {
            JsonArray jsonArray = json.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(gson.fromJson(jsonArray.get(i), ContactUsInfoObject.class));
            }
        }

        return list;
    }

    private void resetUI() {
        // Every channel is made visible first, so each language case below only has to hide what
        // it lacks.
        lineLayout.setVisibility(View.VISIBLE);
        phoneInfo_1.setVisibility(View.VISIBLE);
        phoneInfo_2.setVisibility(View.VISIBLE);
        phoneInfo_3.setVisibility(View.VISIBLE);
        skype_layout.setVisibility(View.VISIBLE);
        zalo_layout.setVisibility(View.VISIBLE);
        wechatLayout.setVisibility(View.VISIBLE);
        viber_layout.setVisibility(View.VISIBLE);
        whatsapp_layout.setVisibility(View.VISIBLE);

        String code = DataManager.getInstance().getLangCode(getActivity());
        // An unknown code leaves this at -1. No case below matches, so no contacts are loaded and
        // mPhone and mEmail stay unset.
        int selected = -1;
        switch (code) {
            case "vi-vn":
                selected = 3;
                break;
            case "id-id":
                selected = 0;
                break;
            case "en-gb":
                selected = 0;
                break;
            case "th-th":
                selected = 1;
                break;
            case "km-kh":
                selected = 2;
                break;
        }

        // The numbers match the spinner positions used in getLanguage. "id-id" has no row of its
        // own, so it uses the English contacts.
        switch (selected) {
            // Thai shows two phone rows, email, Skype and Line. Its type-1 entry needs at least
            // two info items, or get(1) throws.
            case 1: // 泰語
                mContactList = JSONStringToList(Utility.getJSONFromFile(getActivity(), R.raw.maintenance_cs_info_th));

                phoneInfo_3.setVisibility(View.GONE);
                zalo_layout.setVisibility(View.GONE);
                viber_layout.setVisibility(View.GONE);
                wechatLayout.setVisibility(View.GONE);
                phone_number_preferred_2.setVisibility(View.GONE);
                whatsapp_layout.setVisibility(View.GONE);

                // Each entry's type code picks the view it fills. Types not listed are ignored,
                // and a later entry with the same type overwrites an earlier one.
                for (int i = 0; i < mContactList.size(); i++) {
                    ContactUsInfoObject item = mContactList.get(i);
                    int contactType = item.getType();
                    switch (contactType) {
                        case 1:
                            mPhone = item;
                            Utility.addUnderLine(phoneInfo_1, item.getInfo().get(0).getTitle());
                            Utility.addUnderLine(phoneInfo_2, item.getInfo().get(1).getTitle());
                            break;
                        case 2:
                            mEmail = item;
                            Utility.addUnderLine(emailInfo, item.getInfo().get(0).getTitle());
                            break;
                        case 3:
                            Utility.addUnderLine(skypeInfo, item.getInfo().get(0).getTitle());
                            break;
                        case 6:
                            Utility.addUnderLine(lineInfo, item.getInfo().get(0).getTitle());
                            break;
                    }
                }
                break;
            // Vietnamese shows two phone rows, email, Skype, Zalo and Viber, and also needs at
            // least two phone info items.
            case 3: // 越南語
                mContactList = JSONStringToList(Utility.getJSONFromFile(getActivity(), R.raw.maintenance_cs_info_vn));

                phoneInfo_3.setVisibility(View.GONE);
                wechatLayout.setVisibility(View.GONE);
                lineLayout.setVisibility(View.GONE);
                phone_number_preferred_2.setVisibility(View.GONE);
                whatsapp_layout.setVisibility(View.GONE);

                for (int i = 0; i < mContactList.size(); i++) {
                    ContactUsInfoObject item = mContactList.get(i);
                    int contactType = item.getType();
                    switch (contactType) {
                        case 1:
                            mPhone = item;
                            Utility.addUnderLine(phoneInfo_1, item.getInfo().get(0).getTitle());
                            Utility.addUnderLine(phoneInfo_2, item.getInfo().get(1).getTitle());
                            break;
                        case 2:
                            mEmail = item;
                            Utility.addUnderLine(emailInfo, item.getInfo().get(0).getTitle());
                            break;
                        case 3:
                            Utility.addUnderLine(skypeInfo, item.getInfo().get(0).getTitle());
                            break;
                        case 4:
                            Utility.addUnderLine(zaloInfo, item.getInfo().get(0).getTitle());
                            break;
                        case 5:
                            Utility.addUnderLine(viberInfo, item.getInfo().get(0).getTitle());
                            break;
                    }
                }
                break;
            // Khmer is the only language that shows all three phone rows, so its type-1 entry
            // needs at least three info items. It also shows email, Skype, Line and WeChat.
            case 2: // 柬埔寨語
                mContactList = JSONStringToList(Utility.getJSONFromFile(getActivity(), R.raw.maintenance_cs_info_kh));

                zalo_layout.setVisibility(View.GONE);
                viber_layout.setVisibility(View.GONE);
                whatsapp_layout.setVisibility(View.GONE);

                for (int i = 0; i < mContactList.size(); i++) {
                    ContactUsInfoObject item = mContactList.get(i);
                    int contactType = item.getType();
                    switch (contactType) {
                        case 1:
                            mPhone = item;
                            Utility.addUnderLine(phoneInfo_1, item.getInfo().get(0).getTitle());
                            Utility.addUnderLine(phoneInfo_2, item.getInfo().get(1).getTitle());
                            Utility.addUnderLine(phoneInfo_3, item.getInfo().get(2).getTitle());
                            break;

                        case 2:
                            mEmail = item;
                            Utility.addUnderLine(emailInfo, item.getInfo().get(0).getTitle());
                            break;

                        case 3:
                            Utility.addUnderLine(skypeInfo, item.getInfo().get(0).getTitle());
                            break;

                        case 6:
                            Utility.addUnderLine(lineInfo, item.getInfo().get(0).getTitle());
                            break;

                        case 8:
                            Utility.addUnderLine(wechatInfo, item.getInfo().get(0).getTitle());
                            break;
                    }
                }
                break;

            // English shows a single phone row and email, and swaps the info and contact titles
            // for English strings.
            case 0: // 英語
                mContactList = JSONStringToList(Utility.getJSONFromFile(getActivity(), R.raw.maintenance_cs_info));

                tvInfo1.setText(R.string.maintenance_info_en);

                tvInfo3.setText(R.string.maintenance_contact_title_en);

                wechatLayout.setVisibility(View.GONE);
                lineLayout.setVisibility(View.GONE);
                phoneInfo_2.setVisibility(View.GONE);
                phoneInfo_3.setVisibility(View.GONE);
                skype_layout.setVisibility(View.GONE);
                zalo_layout.setVisibility(View.GONE);
                viber_layout.setVisibility(View.GONE);
                whatsapp_layout.setVisibility(View.GONE);
                phone_number_preferred_2.setVisibility(View.GONE);

                for (int i = 0; i < mContactList.size(); i++) {
                    ContactUsInfoObject item = mContactList.get(i);
                    int contactType = item.getType();
                    switch (contactType) {
                        case 1:
                            mPhone = item;
                            Utility.addUnderLine(phoneInfo_1, item.getInfo().get(0).getTitle());
                            break;

                        case 2:
                            mEmail = item;
                            Utility.addUnderLine(emailInfo, item.getInfo().get(0).getTitle());
                            break;
                    }
                }

                break;
        }
    }

    /**
     * Handles every contact tap. It relies on resetUI having already set mPhone, mEmail and
     * mContactList.
     */
    @OnClick({R.id.phone_number_info_1, R.id.phone_number_info_2, R.id.phone_number_info_3,
            R.id.skype_layout, R.id.wechat_layout, R.id.zalo_layout, R.id.viber_layout, R.id.line_layout,
            R.id.email_info, R.id.whatsapp_layout, R.id.liveChat})
    public void onClick(View view) {
        switch (view.getId()) {
            // Phone rows 1 to 3 dial the content of info items 0 to 2 of the phone entry, matching
            // the titles resetUI wrote.
            case R.id.phone_number_info_1:
                ((SimpleActivity) getActivity()).makeACall(mPhone.getInfo().get(0).getContent());
                break;

            case R.id.phone_number_info_2:
                ((SimpleActivity) getActivity()).makeACall(mPhone.getInfo().get(1).getContent());
                break;

            case R.id.phone_number_info_3:
                ((SimpleActivity) getActivity()).makeACall(mPhone.getInfo().get(2).getContent());
                break;

            // Each channel row is clickable only when the current language's case in resetUI
            // leaves it visible. getInfo returns the first entry of that channel's type, or null
            // if there is none.
            case R.id.skype_layout:
                Utility.launchCommunicateApp(getActivity(), getInfo(Constant.CommunicateType.SKYPE));
                break;

            case R.id.line_layout:
                Utility.launchCommunicateApp(getActivity(), getInfo(Constant.CommunicateType.LINE));
                break;

            case R.id.wechat_layout:
                Utility.launchCommunicateApp(getActivity(), getInfo(Constant.CommunicateType.WECHAT));
                break;

            case R.id.zalo_layout:
                Utility.launchCommunicateApp(getActivity(), getInfo(Constant.CommunicateType.ZALO));
                break;

            case R.id.viber_layout:
                Utility.launchCommunicateApp(getActivity(), getInfo(Constant.CommunicateType.VIBER));
                break;

            case R.id.whatsapp_layout:
                Utility.launchCommunicateApp(getActivity(), getInfo(Constant.CommunicateType.WHATSAPP));
                break;


            case R.id.email_info:
                // The "message/rfc822" type limits the send intent to mail apps. The chooser opens
                // only if at least one app can handle the intent.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{mEmail.getInfo().get(0).getContent()});
                if (getActivity().getPackageManager().queryIntentActivities(email, 0).size() != 0) {
                    startActivity(Intent.createChooser(email, getString(R.string.contact_us_email_sending)));
                } else {
                    // With no mail app, a non-cancelable dialog shows the address text from
                    // emailInfo instead.
                    NotifyDialogFragment noEmailDialog = NotifyDialogFragment.newInstance();
                    noEmailDialog.setContent(getString(R.string.contact_us_no_email_app) + emailInfo.getText().toString())
                            .setPositiveButton(getString(R.string.lobby_dialog_ok), null)
                            .setCancelable(false);

                    noEmailDialog.show(getFragmentManager(), "NotifyDialogFragment");
                }
                break;
            // Live chat opens a WebviewFragment in portrait inside the hosting activity.
            case R.id.liveChat:
                WebviewFragment fragment = WebviewFragment.newInstance(WebviewFragment.FrameInType.WEB_CS_URL.getValue(),
                        null, WebviewFragment.ScreenOrientation.PORTRAIT.getValue(), true);
                ((BaseActivity) getActivity()).switchFragment(fragment);
                break;
        }
    }

    /**
     * Linear search that returns the first entry whose type equals the enum's value, or null when
     * none matches or the list is empty.
     */
    private ContactUsInfoObject getInfo(Constant.CommunicateType type) {
        for (int i = 0; i < mContactList.size(); i++) {
            if (mContactList.get(i).getType() == type.getValue()) {
                return mContactList.get(i);
            }
        }

        return null;
    }

    /**
     * Builds four rows in the order the spinner positions assume. Indonesian has no row, which is
     * why the listener's case 4 is never reached.
     */
    private void setData() {
        Map<String, Object> item = new HashMap<>();
        item.put("image", R.mipmap.flag_english);
        item.put("text", getResources().getString(R.string.register_lang_en_gb));
        Map<String, Object> mapItem2 = new HashMap<>();
        mapItem2.put("image", R.mipmap.flag_thai);
        mapItem2.put("text", getResources().getString(R.string.register_lang_th_th));
        Map<String, Object> mapItem3 = new HashMap<>();
        mapItem3.put("image", R.mipmap.flag_khmer);
        mapItem3.put("text", getResources().getString(R.string.register_lang_km_kh));
        Map<String, Object> mapItem4 = new HashMap<>();
        mapItem4.put("image", R.mipmap.flag_vietnam);
        mapItem4.put("text", getResources().getString(R.string.register_lang_vi_vn));

        dataList.add(item);
        dataList.add(mapItem2);
        dataList.add(mapItem3);
        dataList.add(mapItem4);
    }

    /**
     * Returns the spinner position for the stored language. An unknown code falls back to 0,
     * English. "id-id" has no row of its own and also gives 0.
     */
    private int getLanguage() {
        // This mapping must stay in step with resetUI and with the listener's position-to-code
        // switch. If they drift, the spinner shows one language while the contacts come from
        // another.
        String langCode = DataManager.getInstance().getLangCode(getActivity());
        switch (langCode) {
            case "en-gb":
                return 0;
            case "th-th":
                return 1;
            case "km-kh":
                return 2;
            case "vi-vn":
                return 3;
            case "id-id":
                return 0;
        }
        return 0;
    }


    /**
     * These BaseFragment callbacks do nothing here. All contact data on this screen comes from raw
     * resource files read in resetUI.
     */
    @Override
    public void onFailed(Call call, String code, String errorMessage) {

    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }

    @Override
    public void onSuccess(Call call, JsonObject data) {

    }
}
