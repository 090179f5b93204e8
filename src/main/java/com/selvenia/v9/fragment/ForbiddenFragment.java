/*
 * Full-screen notice with a language spinner: picking one of five languages rewrites the title,
 * notice and contact block in that language, shows one to three phone lines and saves the matching
 * language code in DataManager. The spinner starts at the position derived from the stored code.
 * Tapping a phone label dials through the host SimpleActivity, and tapping the email label opens
 * an email chooser or explains that no mail app exists. Destroying the view finishes the activity
 * and force-closes the app, and the IApiCallback methods do nothing here.
 */
package com.selvenia.v9.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ForbiddenFragment extends BaseFragment {
    /**
     * Spinner rows, one map per language with the keys image and text; positions 0 to 4 here must
     * match the cases in onItemSelected and getLanguage.
     */
    private List<Map<String, Object>> dataList;
    @BindView(R.id.spinnerLanguage)
    Spinner spinnerLanguage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfo1)
    TextView tvInfo1;
    @BindView(R.id.tvInfo2)
    TextView tvInfo2;
    @BindView(R.id.tvInfo3)
    TextView tvInfo3;
    @BindView(R.id.tvPhone_1)
    TextView tvPhone1;
    @BindView(R.id.tvPhone_2)
    TextView tvPhone2;
    @BindView(R.id.tvPhone_3)
    TextView tvPhone3;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvInfo4)
    TextView tvInfo4;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;

    public static ForbiddenFragment newInstance() {
        return new ForbiddenFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).setToolBarNoIcon();
        dataList = new ArrayList<>();
        // Has to fill the list before the adapter is built, because SimpleAdapter reads rows from
        // dataList.
        setData();

        // Key image fills R.id.image with a drawable resource id, and key text fills R.id.text
        // with the localized language name.
        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                dataList,
                R.layout.forbidden_spinner,
                new String[]{"image", "text"},
                new int[]{R.id.image, R.id.text}  );

        /*绑定布局和图像来源*/   adapter.setDropDownViewResource(R.layout.forbidden_spinner_dropdown);
        spinnerLanguage.setAdapter(adapter);
        spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stays null only for a position outside 0 to 4, which the five-row list does not
                // produce.
                String language = null;
                switch (position){
                    case 0:
                        // English shows only the first phone line and hides lines two and three.
                        language = "en-gb";
                        tvLanguage.setText(R.string.language_title_en);
                        tvTitle.setText(R.string.forbidden_title_en);
                        tvInfo1.setText(R.string.forbidden_Info_en);
                        tvInfo2.setText(R.string.maintenance_contact_title_en);
                        tvInfo3.setText(R.string.maintenance_contact_no_name_en);
                        // The label text is what onClick later reads back and dials, so any note
                        // in parentheses is part of the dialed string.
                        Utility.addUnderLine(tvPhone1,"+63 900 000 0001");
                        tvPhone1.setVisibility(View.VISIBLE);
                        tvPhone2.setVisibility(View.GONE);
                        tvPhone3.setVisibility(View.GONE);
                        tvInfo4.setText(R.string.maintenance_contact_email_name_en);
                        Utility.addUnderLine(tvEmail, "cs@support.example");
                        break;
                    case 1:
                        // Thai shows two phone lines and hides the third.
                        language = "th-th";
                        tvLanguage.setText(R.string.language_title_th);
                        tvTitle.setText(R.string.forbidden_title_th);
                        tvInfo1.setText(R.string.forbidden_Info_th);
                        tvInfo2.setText(R.string.maintenance_contact_title_th);
                        tvInfo3.setText(R.string.maintenance_contact_no_name_th);
                        Utility.addUnderLine(tvPhone1, "+66 60 000 0001(เเนะนำมากกว่า)");
                        Utility.addUnderLine(tvPhone2, "+66 60 000 0002");
                        tvPhone1.setVisibility(View.VISIBLE);
                        tvPhone2.setVisibility(View.VISIBLE);
                        tvPhone3.setVisibility(View.GONE);
                        tvInfo4.setText(R.string.maintenance_contact_email_name_th);
                        Utility.addUnderLine(tvEmail,"cs@support-th.example");
                        break;
                    case 2:
                        // Khmer is the only language that shows all three phone lines.
                        language = "km-kh";
                        tvLanguage.setText(R.string.language_title_kh);
                        tvTitle.setText(R.string.forbidden_title_kh);
                        tvInfo1.setText(R.string.forbidden_Info_kh);
                        tvInfo2.setText(R.string.maintenance_contact_title_kh);
                        tvInfo3.setText(R.string.maintenance_contact_no_name_kh);
                        Utility.addUnderLine(tvPhone1,"+855 10 000 001 (ចូលចិត្ត)");
                        Utility.addUnderLine(tvPhone2,"+855 10 000 002 (ចូលចិត្ត)");
                        Utility.addUnderLine(tvPhone3,"+855 10 000 003");
                        tvPhone1.setVisibility(View.VISIBLE);
                        tvPhone2.setVisibility(View.VISIBLE);
                        tvPhone3.setVisibility(View.VISIBLE);
                        tvInfo4.setText(R.string.maintenance_contact_email_name_th);
                        Utility.addUnderLine(tvEmail,"cs@support-kh.example");
                        break;
                    case 3:
                        // Vietnamese shows two phone lines and hides the third.
                        language = "vi-vn";
                        tvLanguage.setText(R.string.language_title_vn);
                        tvTitle.setText(R.string.forbidden_title_vn);
                        tvInfo1.setText(R.string.forbidden_Info_vn);
                        tvInfo2.setText(R.string.maintenance_contact_title_vn);
                        tvInfo3.setText(R.string.maintenance_contact_no_name_vn);
                        Utility.addUnderLine(tvPhone1,"+84 900 000 001 (ƯU TIÊN)");
                        Utility.addUnderLine(tvPhone2,"+84 900 000 002");
                        tvPhone1.setVisibility(View.VISIBLE);
                        tvPhone2.setVisibility(View.VISIBLE);
                        tvPhone3.setVisibility(View.GONE);
                        tvInfo4.setText(R.string.maintenance_contact_email_name_vn);
                        Utility.addUnderLine(tvEmail,"cs@support-vn.example");
                        break;
                    case 4:
                        // Indonesian shows one phone line and uses the same email address as
                        // English.
                        language = "id-id";
                        tvLanguage.setText(R.string.language_title_in);
                        tvTitle.setText(R.string.forbidden_title_in);
                        tvInfo1.setText(R.string.forbidden_Info_in);
                        tvInfo2.setText(R.string.maintenance_contact_title_in);
                        tvInfo3.setText(R.string.maintenance_contact_no_name_in);
                        Utility.addUnderLine(tvPhone1,"+63 900 000 0001(PRIORITAS)");
                        tvPhone1.setVisibility(View.VISIBLE);
                        tvPhone2.setVisibility(View.GONE);
                        tvPhone3.setVisibility(View.GONE);
                        tvInfo4.setText(R.string.maintenance_contact_email_name_in);
                        Utility.addUnderLine(tvEmail,"cs@support.example");
                        break;
                }
                // Saves the code on every selection, including the programmatic one made by
                // setSelection below, so the stored code is written back even when unchanged.
                DataManager.getInstance().setLangCode(getActivity(), language);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // For example, a stored "vi-vn" maps to position 3; selecting it triggers onItemSelected,
        // which fills the Vietnamese texts and stores "vi-vn" again.
        spinnerLanguage.setSelection(getLanguage(), true);
    }

    private int getLanguage(){
        String language = DataManager.getInstance().getLangCode(getActivity());
        int position;
        // Any code other than the four listed, such as "en-gb" or an unknown value, falls to
        // position 0, English.
        switch (language){
            case "th-th":
                position = 1;
                break;
            case "km-kh":
                position = 2;
                break;
            case "vi-vn":
                position = 3;
                break;
            case "id-id":
                position = 4;
                break;
            default:
                position= 0;
                break;
        }
        return position;
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("image", R.mipmap.flag_english);
        map.put("text", getResources().getString(R.string.register_lang_en_gb));
        Map<String, Object> map_1 = new HashMap<>();
        map_1.put("image", R.mipmap.flag_thai);
        map_1.put("text", getResources().getString(R.string.register_lang_th_th));
        Map<String, Object> map_2 = new HashMap<>();
        map_2.put("image", R.mipmap.flag_khmer);
        map_2.put("text", getResources().getString(R.string.register_lang_km_kh));
        Map<String, Object> map_3 = new HashMap<>();
        map_3.put("image", R.mipmap.flag_vietnam);
        map_3.put("text", getResources().getString(R.string.register_lang_vi_vn));
        Map<String, Object> map_4 = new HashMap<>();
        map_4.put("image", R.mipmap.flag_indonesia);
        map_4.put("text", getResources().getString(R.string.register_lang_in_id));
        // The order of these adds fixes the spinner positions: English 0, Thai 1, Khmer 2,
        // Vietnamese 3, Indonesian 4.
        dataList.add(map);
        dataList.add(map_1);
        dataList.add(map_2);
        dataList.add(map_3);
        dataList.add(map_4);
    }

    @Override
    public void onDestroyView() {
        // Runs on every view teardown, including configuration changes, and finishes the host
        // activity before super runs.
        getActivity().finish();
        // 強制關閉
        Utility.forceCloseApp(getActivity());
        super.onDestroyView();
    }

    @OnClick({R.id.tvPhone_1, R.id.tvPhone_2, R.id.tvPhone_3, R.id.tvEmail})
    public void onClick(View view) {
        // Each phone case requires the host to be a SimpleActivity and passes the full visible
        // label text as the number.
        switch (view.getId()) {
            case R.id.tvPhone_1:
                ((SimpleActivity) getActivity()).makeACall(tvPhone1.getText().toString());
                break;
            case R.id.tvPhone_2:
                ((SimpleActivity) getActivity()).makeACall(tvPhone2.getText().toString());
                break;
            case R.id.tvPhone_3:
                ((SimpleActivity) getActivity()).makeACall(tvPhone3.getText().toString());
                break;
            case R.id.tvEmail:
                Intent email = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type targets email-capable apps, and the address goes in
                // EXTRA_EMAIL as a one-element array.
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{tvEmail.getText().toString()});

                // If no installed activity matches the intent, no chooser is shown; instead, a
                // non-cancelable dialog shows the no-email-app message followed by the address.
                if (getActivity().getPackageManager().queryIntentActivities(email, 0).size()!= 0) {
                    startActivity(Intent.createChooser(email, getString(R.string.contact_us_email_sending)));
                } else {
                    NotifyDialogFragment fragment = NotifyDialogFragment.newInstance();
                    fragment.setContent(getString(R.string.contact_us_no_email_app) + tvEmail.getText().toString())
                            .setPositiveButton(getString(R.string.lobby_dialog_ok), null)
                            .setCancelable(false);
                    fragment.show(getFragmentManager(), "NotifyDialogFragment");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_forbidden;
    }

    @Override
    public void onSuccess(Call call, JsonObject responseJson) {

    }

    @Override
    public void onFailed(Call call, String errorCode, String message) {

    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
