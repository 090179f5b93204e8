/*
 * Shows and edits the signed-in member's profile. When the view is created it asks for the member
 * profile and the wallet info at the same time, fills the form from the profile reply and locks
 * each field the server already has a value for. Edits to the name, phone, address and city
 * fields, the birthday picker and the timezone list all pass through isNeedUpdate, which decides
 * whether the update button imgUpdate is shown. Phone edits also go through local pattern checks
 * and then a delayed server existence check driven by mHandler. The button sends the form through
 * startToUpdate, and a successful update requests the profile and wallets again so the form
 * reloads; the Call fields let the shared callbacks tell replies apart, and mApiCount ties the
 * progress dialog to the profile and wallet pair.
 */
package com.selvenia.v9.fragment.account;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.adapter.ProfileAdapter;
import com.selvenia.v9.bean.StaticContentBean;
import com.selvenia.v9.bean.WalletInfoBean;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.fragment.CalendarPickerFragment;
import com.selvenia.v9.fragment.dialog.BaseDialog;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.MemberProfileObject;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.KeyboardUtil;
import com.selvenia.v9.tool.TimeZoneComparator;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.tool.SelveniaLog;
import com.selvenia.v9.widget.GemProfileView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * The fragment is its own TextWatcher and focus listener for the four EditTexts. It also listens
 * for the soft keyboard, so that hint-driven scrolling happens only while the keyboard is up.
 */
public class ProfileFragment extends BaseFragment implements TextWatcher, View.OnFocusChangeListener, KeyboardUtil.OnSoftKeyboardChangeListener {

    /**
     * Set by onSoftKeyBoardChange. isNeedUpdate reads it to decide whether to scroll by
     * SCROLL_POS_Y when the full-name hint appears or disappears.
     */
    public boolean mIsKeyboardVisible;

    protected String getTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_profile;
    }

    @BindView(R.id.txtUsername)
    TextView txtUsername;
    @BindView(R.id.totalbet)
    TextView totalbet;
    @BindView(R.id.txtChange)
    TextView txtChange;
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.txtTimezone)
    TextView txtTimezone;
    @BindView(R.id.txtAreaCode)
    TextView txtAreaCode;
    @BindView(R.id.txtPW)
    TextView txtPW;
    @BindView(R.id.txtLastLogin)
    TextView txtLastLogin;
    @BindView(R.id.group_)
    LinearLayout group;
    @BindView(R.id.group_upgrade)
    LinearLayout groupUpgrade;
    @BindView(R.id.group_last)
    LinearLayout groupLast;
    @BindView(R.id.layIcon3)
    RelativeLayout layIcon3;
    @BindView(R.id.layIcon1)
    RelativeLayout layIcon1;
    @BindView(R.id.layIcon2)
    RelativeLayout layIcon2;
    @BindView(R.id.imgIcon3)
    ImageView imgIcon3;
    @BindView(R.id.imgIcon1)
    ImageView imgIcon1;
    /**
     * Update button. It is shown only while isNeedUpdate passes and the phone state allows it, and
     * tapping it calls startToUpdate.
     */
    @BindView(R.id.imgUpdate)
    ImageView imgUpdate;
    @BindView(R.id.txtFullnameHint)
    TextView txtFullnameHint;
    @BindView(R.id.txtAddressHint)
    TextView txtAddressHint;
    @BindView(R.id.txtPhoneHint)
    TextView txtPhoneHint;
    @BindView(R.id.txtTitleFullname)
    TextView txtTitleFullname;
    /**
     * Central gem. Once laid out, it receives the current level's gem bitmap, scaled to its
     * height, and the member's VIP percentage.
     */
    @BindView(R.id.icon2)
    GemProfileView icon2;
    @BindView(R.id.txtCityHint)
    TextView txtCityHint;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.txtAdd)
    EditText txtAdd;
    @BindView(R.id.txtFullName)
    EditText txtFullName;
    @BindView(R.id.txtPhone)
    EditText txtPhone;
    @BindView(R.id.txtCity)
    EditText txtCity;
    @BindView(R.id.spinnerPB)
    Spinner placeOfBirth;
    @BindView(R.id.spinnerNa)
    Spinner nationality;
    /**
     * Birthday text. Tapping it opens the date picker only while the loaded profile has no date of
     * birth.
     */
    @BindView(R.id.txtBD)
    TextView txtBD;
    @BindView(R.id.txtDOBHint)
    TextView txtDOBHint;

    private ProfileAdapter mProfileAdapter;
    /**
     * One or more ASCII or full-width punctuation or symbol characters. A newly typed full name
     * containing any match is rejected by isNeedUpdate.
     */
    private final static String REGEX = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]+";
    /**
     * Null until the first profile reply. isNeedUpdate returns false while it is null, which keeps
     * the update button hidden until the profile has loaded.
     */
    private MemberProfileObject mProfile;

    /**
     * Each field holds its pending request. The shared callbacks compare the incoming Call against
     * these by identity to tell which reply arrived.
     */
    private Call mGetProfileCall;
    private Call mUpdateProfile;
    private Call mCheckContactCall;
    private Call mWalletCall;

    /**
     * The date picked in the picker, or null if nothing has been picked. It seeds the picker's
     * start date and counts as a birthday in isNeedUpdate.
     */
    private Date mBirthday;
    /**
     * The last view whose focus changed. onTextChanged uses it to tell phone edits from edits to
     * the other fields.
     */
    private View mFocusView;
    /**
     * Value in dp, converted to pixels before scrolling.
     */
    private static final int SCROLL_POS_Y = 120;
    /**
     * Kept so onDestroy can unregister the same listener that KeyboardUtil.observeSoftKeyboard
     * returned.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Tag used to find and dismiss an earlier birthday picker before a new one is shown.
     */
    private static final String DIALOG_CALENDAR = "CALENDER";

    /**
     * Taken from a parent MyAccountFragment. The profile reply calls isShowHint(2) when the name,
     * address or city is missing and isShowHint(0) otherwise; it stays null under any other
     * parent, and those calls are then skipped.
     */
    private MyAccountFragment.ProfileUpdateCallback mCallback;

    /**
     * Counts the wallet and profile replies, failed ones included; the progress dialog closes only
     * once both have arrived, then the count resets to 0.
     */
    private int mApiCount = 0;
    /**
     * Start times in milliseconds. The reply handlers subtract them from the current time to log
     * loading_time to Firebase.
     */
    private long mTimeGetProfile = 0;
    private long mTimeGetWallet = 0;

    private List<WalletInfoBean> mWallets;

    @Override
    public void onStart() {
        super.onStart();
        // Logs the page-view event each time the fragment starts, not only on first creation.
        FirebaseUtil.logEvent(getActivity(), "myAccountPage_view");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bind-bank flag is cleared before the check, so each setting of it triggers at most
        // one reload. The reload runs only while the full-name field is still empty, and both
        // replies count toward mApiCount as in onViewCreated.
        if(DataManager.getInstance().isBindBank()) {
            DataManager.getInstance().setIsBindBank(false);
            if (txtFullName.getText().length() == 0) {
                mGetProfileCall = getApiRequestHelper().requestMemberProfile(getActivity());
                mTimeGetProfile = System.currentTimeMillis();

                mWalletCall = getApiRequestHelper().reqestGetWalletInfo(getActivity());
                mTimeGetWallet = System.currentTimeMillis();
                showProgress();
            }
        }
    }

    @Override
    public void onSuccess(Call call, JsonObject json) {
        // Replies are told apart by comparing the Call against each stored request.
        if (call == mWalletCall) {
            mApiCount++;
            mWalletCall = null;

            mWallets = APIHelper.jsonToList(json, WalletInfoBean.class);
            long loading_time = System.currentTimeMillis() - mTimeGetWallet;
            Bundle bundle = new Bundle();
            bundle.putLong("loading_time", loading_time);
            FirebaseUtil.logEvent(getActivity(), "api_get_wallet_info", bundle);

            // The list is rebuilt from scratch on every wallet reply, so removeAllViews keeps a
            // reload from duplicating rows. Wallets whose isIm() is true get no row, and balances
            // are formatted with the member's currency code.
            if (groupUpgrade != null) {
                groupUpgrade.removeAllViews();
                for (WalletInfoBean w : mWallets) {
                    if (!w.isIm()) {
                        View v = View.inflate(getActivity(), R.layout.view_item_profile_wallet, null);
                        TextView txtTitle = v.findViewById(R.id.txtTitle);
                        TextView txtBalance = v.findViewById(R.id.txtBalance);
                        txtTitle.setText(w.getName() + ":");
                        txtBalance.setText(Utility.getBalanceFormat(w.getBalance(), DataManager.getInstance().getCurrencyCode(getActivity())));
                        groupUpgrade.addView(v);
                    }
                }
            }

        } else if (call == mGetProfileCall) {
            mApiCount++;

            long loading_time = System.currentTimeMillis() - mTimeGetProfile;
            Bundle bundle = new Bundle();
            bundle.putLong("loading_time", loading_time);
            FirebaseUtil.logEvent(getActivity(), "api_get_profile", bundle);

            mProfile = APIHelper.jsonToObject(json, MemberProfileObject.class);
            // The last-login time comes from the stored user data, not from the profile reply. It
            // is reformatted from the API pattern to the display pattern and is skipped when
            // empty.
            if (!DataManager.getInstance().getUserData(getActivity()).getLastLoginTime().isEmpty()) {
                String timestamp = Utility.getDisplayTimeString(getActivity(), DataManager.getInstance().getUserData(getActivity()).getLastLoginTime(), "yyyy-MM-dd'T'HH:mm:sss", "yyyy-MM-dd HH:mm:ss");
                txtLastLogin.setText(timestamp);
            }

            DataManager.getInstance().setMemberProfile(getActivity(), mProfile);

            // The country code picks the dial prefix (vn +84, kh +855, th +66); any other code
            // leaves txtAreaCode as it was. With a stored contact such as "+84912345678", the
            // field shows "912345678" and is locked. mCheckContactStatus is also set to false, so
            // mHandler never sends an existence check afterwards.
            if (mProfile.getCountryCode().toLowerCase().equals("vn")) {
                txtAreaCode.setText("+84");
                if (!mProfile.getContactNo().isEmpty()) {
                    mCheckContactStatus = false;

                    txtPhone.setText(mProfile.getContactNo().replace("+84", ""));
                    txtPhone.setEnabled(false);
                }
            } else if (mProfile.getCountryCode().toLowerCase().equals("kh")) {
                txtAreaCode.setText("+855");
                if (!mProfile.getContactNo().isEmpty()) {
                    mCheckContactStatus = false;

                    txtPhone.setText(mProfile.getContactNo().replace("+855", ""));
                    txtPhone.setEnabled(false);
                }
            } else if (mProfile.getCountryCode().toLowerCase().equals("th")) {
                txtAreaCode.setText("+66");
                if (!mProfile.getContactNo().isEmpty()) {
                    mCheckContactStatus = false;

                    txtPhone.setText(mProfile.getContactNo().replace("+66", ""));
                    txtPhone.setEnabled(false);
                }
            }

            // Levels 1 and 7 hide both side icons, and INVISIBLE keeps their space so the central
            // gem stays put. Other levels show them, and imgIcon1 gets getVipGemByLevel(level -
            // 1); at level 4, for example, that is getVipGemByLevel(3).
            if (mProfile.getVIPLevelID() == 1 || mProfile.getVIPLevelID() == 7) {
                layIcon1.setVisibility(View.INVISIBLE);
                layIcon3.setVisibility(View.INVISIBLE);
            } else {
                layIcon1.setVisibility(View.VISIBLE);
                layIcon3.setVisibility(View.VISIBLE);

                imgIcon1.setImageResource(mProfile.getVipGemByLevel(mProfile.getVIPLevelID() - 1));
            }

            // Posted so it runs after layout, when icon2 has a real height. The bitmap is scaled
            // to 75% of that height with its aspect ratio kept. For example, a 200 px view gives
            // height 150, and a 300x300 bitmap gives ratio 2.0 and becomes 150x150.
            icon2.post(new Runnable() {
                @Override
                public void run() {
                    final int height = (int) (icon2.getHeight() * 0.75F);

                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mProfile.getVipGem());
                    float ratio = (float) bitmap.getHeight() / height;
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / ratio), height, true);
                    icon2.setBitmap(bitmap);
                    icon2.setPercentage(mProfile.getVIPPercentage());
                    icon2.invalidate();
                }
            });

            // A number already on the server counts as a passed phone check. This lets edits to
            // other fields enable the update button without a new phone check.
            if (!mProfile.getContactNo().isEmpty()) {
                mIsContackCheck = true;
            } else {
                mIsContackCheck = false;
            }

            txtUsername.setText(mProfile.getMemberName());
            txtEmail.setText(mProfile.getEmail());
            subject.setText(getString(R.string.home_level, mProfile.getVIPLevelID()));

            // The name is the given name and last name joined by a space, so trim() is needed to
            // detect that both are empty. A missing name, address or city requests hint mode 2,
            // and a missing name also unlocks the name field.
            String name = mProfile.getGivenName() + " " + mProfile.getLastName();
            if(name.trim().isEmpty() || mProfile.getAddress1() == null || mProfile.getCity() == null || mProfile.getAddress1().isEmpty() || mProfile.getCity().isEmpty()){
            	if(name.trim().isEmpty()){
                    txtFullName.setEnabled(true);
                    txtTitleFullname.setSelected(true);
                }
                if(mCallback != null) mCallback.isShowHint(2);
            }else{
                if(mCallback != null) mCallback.isShowHint(0);
            }
            if(!name.trim().isEmpty()){
                txtFullName.setEnabled(false);
                txtFullName.setText(name);
                txtTitleFullname.setSelected(false);
            }
            if (mProfile.getDateOfBirth() != null) {
                txtBD.setText(Utility.converDateToSimpleFormat(getActivity(), mProfile.getDateOfBirth()));
                txtBD.setEnabled(false);
            }else{
                txtBD.setEnabled(true);
            }
            // Shown as "GMT " plus the stored offset. startToUpdate compares against this text and
            // strips the prefix again.
            txtTimezone.setText("GMT " + mProfile.getTimeZone());

            if (mProfile.getAddress1().isEmpty()) {
                txtAdd.setEnabled(true);
            } else {
                txtAdd.setText(mProfile.getAddress1());
                txtAdd.setEnabled(false);
            }

            if (mProfile.getCity().isEmpty()) {
                txtCity.setEnabled(true);
            } else {
                txtCity.setText(mProfile.getCity());
                txtCity.setEnabled(false);
            }

            String text = DataManager.getInstance().getCurrencyCode(getActivity());
            totalbet.setText(getString(R.string.profile_detail_currencyvalue, text, APIHelper.formatNumberWithFraction(mProfile.getAccumulatedEligibleStake())));
            // The form now matches the server, so the update button is hidden.
            imgUpdate.setVisibility(View.GONE);
        } else if (call == mUpdateProfile) {
            // On update success, the hints are cleared and the profile and wallets are requested
            // again. The early return skips the mApiCount check, because the reload's two replies
            // will do that, and removeMessages(0) drops any phone check still waiting in mHandler.
            txtFullnameHint.setVisibility(View.GONE);
            txtAddressHint.setVisibility(View.GONE);
            txtPhoneHint.setVisibility(View.GONE);
            txtCityHint.setVisibility(View.INVISIBLE);
            imgUpdate.setVisibility(View.GONE);

            mGetProfileCall = getApiRequestHelper().requestMemberProfile(getActivity());
            mWalletCall = getApiRequestHelper().reqestGetWalletInfo(getActivity());
            showProgress();
            imgUpdate.setVisibility(View.GONE);
            mHandler.removeMessages(0);
            return;
        } else if (call == mCheckContactCall) {
            // The body is true when the number already exists. isContactValid(true, ...) turns
            // that into true only for a number not yet taken, and shows register_hint_10
            // otherwise.
            mIsContackCheck = isContactValid(true, json.get("body").getAsBoolean());
            if (mIsContackCheck && isNeedUpdate()) {
                imgUpdate.setVisibility(View.VISIBLE);
            } else {
                imgUpdate.setVisibility(View.GONE);
            }
        }

        // Both the wallet and the profile reply have now arrived.
        if (mApiCount == 2) {
            dismissProgress();
            mApiCount = 0;

        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Any failure closes the progress dialog at once, including failures of the update and
        // contact-check calls. A failed profile or wallet reply still counts toward the pair. For
        // example, if the profile call fails (count 1) and the wallet then succeeds (count 2),
        // onSuccess resets the count.
        dismissProgress();
        if ((call == mWalletCall || call == mGetProfileCall) && ++mApiCount == 2) {
            mApiCount = 0;
        }

        if (call == mWalletCall) {
            mWalletCall = null;
        }
    }

    @Override
    public void onFailed(Call call, String errorCode, String message) {
        // Same handling as onFailure, for replies that carry a server error code and message.
        dismissProgress();
        if ((call == mWalletCall || call == mGetProfileCall) && ++mApiCount == 2) {
            mApiCount = 0;
        }

        if (call == mWalletCall) {
            mWalletCall = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The progress dialog is shown before both requests go out, and it closes when mApiCount
        // reaches 2 in onSuccess or on the first failure.
        showProgress();
        mOnGlobalLayoutListener = KeyboardUtil.observeSoftKeyboard(getActivity(), this);
        mGetProfileCall = getApiRequestHelper().requestMemberProfile(getActivity());
        mTimeGetProfile = System.currentTimeMillis();

        mWalletCall = getApiRequestHelper().reqestGetWalletInfo(getActivity());
        mTimeGetWallet = System.currentTimeMillis();

        // Only a MyAccountFragment parent supplies the hint callback; under any other parent
        // mCallback stays null.
        if(getParentFragment() instanceof MyAccountFragment){
            mCallback = ((MyAccountFragment) getParentFragment()).getUpdateCallback();
        }

        txtFullName.addTextChangedListener(this);
        txtPhone.addTextChangedListener(this);
        txtAdd.addTextChangedListener(this);
        txtCity.addTextChangedListener(this);
        txtFullName.setOnFocusChangeListener(this);
        txtPhone.setOnFocusChangeListener(this);
        txtAdd.setOnFocusChangeListener(this);
        txtCity.setOnFocusChangeListener(this);
        // The emoji filter is set on the full-name field only.
        txtFullName.setFilters(new InputFilter[]{Utility.EMOJI_FILTER});
    }

    @Override
    public void onDestroy() {
        if (mProfileAdapter != null) {
            mProfileAdapter.clear();
            mProfileAdapter = null;
        }

        // Uses the stored listener so the exact observer registered in onViewCreated is removed.
        KeyboardUtil.removeSoftKeyboardObserver(getActivity(), mOnGlobalLayoutListener);

        super.onDestroy();
    }

    @OnClick({R.id.txtTimezone, R.id.txtChange, R.id.layIcon3, R.id.layIcon2, R.id.layIcon1, R.id.imgUpdate, R.id.txtBD})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layIcon1:
                // The three gem icons open the detail page for the previous, current and next
                // level. Before the profile has loaded, all three fall back to level 1.
                showGemInfo(mProfile != null ? mProfile.getVIPLevelID() - 1 : 1);
                break;
            case R.id.layIcon2:
                showGemInfo(mProfile != null ? mProfile.getVIPLevelID() : 1);
                break;
            case R.id.layIcon3:
                showGemInfo(mProfile != null ? mProfile.getVIPLevelID() + 1 : 1);
                break;
            case R.id.txtTimezone:
                prepareTimezoneDialog();
                break;
            case R.id.txtChange:
                ((BaseActivity) getActivity()).switchFragment(new ChangePasswordFragment(), true);
                break;
            case R.id.txtBD:
                // The birthday cannot be changed once the server has one. Any earlier picker under
                // DIALOG_CALENDAR is dismissed before a new one opens.
                if(mProfile != null && mProfile.getDateOfBirth() != null) return;
                Fragment prev = getActivity().getFragmentManager().findFragmentByTag(DIALOG_CALENDAR);
                if (prev != null && prev instanceof DialogFragment) {
                    ((DialogFragment) prev).dismiss();
                }

                // The picker starts at the birthday already picked, or at the current time if
                // there is none.
                CalendarPickerFragment.newInstance(mBirthday == null ? System.currentTimeMillis() : mBirthday.getTime(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // The Calendar starts from now, so only the date fields are replaced and
                        // the time of day stays. DatePicker months are 0-based, so 5 March gives
                        // month 2, which Calendar.MONTH expects.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, month);
                        cal.set(Calendar.DATE, day);

                        mBirthday = cal.getTime();
                        txtBD.setText(formatDisplayBirthday(mBirthday));

                        // Re-evaluated here because picking a date changes mBirthday, and
                        // therefore part b of isNeedUpdate.
                        if(isNeedUpdate()){
                            imgUpdate.setVisibility(View.VISIBLE);
                        }else{
                            imgUpdate.setVisibility(View.GONE);
                        }

                        Fragment prev = getActivity().getFragmentManager().findFragmentByTag(DIALOG_CALENDAR);
                        if (prev != null && prev instanceof DialogFragment) {
                            ((DialogFragment) prev).dismiss();
                        }
                    }
                }).show(getActivity().getSupportFragmentManager(), DIALOG_CALENDAR);
                break;
            case R.id.imgUpdate:
                startToUpdate();
                break;
            default:
                break;
        }
    }

    private String formatDisplayBirthday(Date birthday) {
        // The pattern comes from a string resource. The formatted text is what startToUpdate later
        // sends as dateOfBirth.
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.profile_detail_date_format));
        return sdf.format(birthday);
    }

    /**
     * Each value is null when it matches the loaded profile, and getJsonBody then leaves it out.
     * For example, "GMT +07:00" against a stored "+07:00" gives null, while "GMT -03:00" sends
     * "-03:00". The contact is "+84" plus "912345678", sent only when it differs from the stored
     * number and the phone field is not empty. The name is sent only while its field is unlocked
     * and not empty. The birthday text is sent whenever it is not empty, and nationality and
     * birthplace are fixed to "none".
     */
    private void startToUpdate() {
        String address = mProfile.getAddress1().equals(txtAdd.getText().toString()) ? null : txtAdd.getText().toString();
        String city = mProfile.getCity().equals(txtCity.getText().toString()) ? null : txtCity.getText().toString();
        String timeZone = txtTimezone.getText().toString().contains(mProfile.getTimeZone()) ? null : txtTimezone.getText().toString().replace("GMT ", "");
        String dob = txtBD.getText().toString().isEmpty() ? null : txtBD.getText().toString();
        String contact = (txtAreaCode.getText().toString() + txtPhone.getText().toString()).equals(mProfile.getContactNo()) || txtPhone.getText().toString().length() == 0 ? null : txtAreaCode.getText().toString() + txtPhone.getText().toString();
        String nick = txtFullName.isEnabled() && txtFullName.length() > 0? txtFullName.getText().toString() : null;
        JsonObject json = getJsonBody(nick, timeZone, address, city, dob, contact, "none", "none");
        mUpdateProfile = getApiRequestHelper().requestUpdateProfile(json);
        showProgress();
    }

    /**
     * Set to false once the server has a contact number, after which mHandler sends no existence
     * checks.
     */
    private boolean mCheckContactStatus = true;
    /**
     * Whether the phone currently counts as acceptable for an update. It is true after a server
     * reply saying the number is free, or when a number is already stored.
     */
    private boolean mIsContackCheck = false;

    /**
     * Works in two modes. With isFromWeb it reports the server's answer: true only when the number
     * does not exist. Otherwise it runs local checks in order (empty, check_regex_8,
     * check_regex_4), each showing its own hint. Input that passes is scheduled for a server check
     * 1 s later, and this path returns false, so the button can turn on only after the server
     * replies.
     */
    private boolean isContactValid(boolean isFromWeb, boolean isExistContact) {
        // Cancels any check still waiting. If typing continues within 1 s, only the last edit
        // reaches the server.
        mHandler.removeMessages(0);
        txtPhoneHint.setVisibility(View.VISIBLE);

        Message m = new Message();
        if (isFromWeb) {
            if (isExistContact) {
                txtPhoneHint.setText(getContext().getString(R.string.register_hint_10));
                return false;
            } else {
                txtPhoneHint.setVisibility(View.GONE);
                return true;
            }
        } else if (txtPhone.length() == 0) {
            txtPhoneHint.setText(getContext().getString(R.string.profile_detail_fullname_hint));
        } else if (!txtPhone.getText().toString().matches(getContext().getString(R.string.check_regex_8))) {
            txtPhoneHint.setText(getContext().getString(R.string.register_hint_13));
        } else if (!txtPhone.getText().toString().matches(getContext().getString(R.string.check_regex_4))) {
            txtPhoneHint.setText(getContext().getString(R.string.register_hint_8));
        } else {
            // Delay the server-side existence check until typing pauses
            m.what = 0;
            m.obj = txtPhone;
            mHandler.sendMessageDelayed(m, 1000);
            txtPhoneHint.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Also updates hints as a side effect. For each of birthday, address and city that the server
     * has empty, the hint is shown when the field has text and hidden while it is empty.
     */
    private boolean isNeedUpdate() {
        if (mProfile == null) return false;
        if (mProfile.getDateOfBirth() == null) {
            if (txtBD.getText().length() == 0) {
                txtDOBHint.setVisibility(View.GONE);
            }else{
                txtDOBHint.setVisibility(View.VISIBLE);
            }
        }
        if (mProfile.getAddress1().isEmpty()) {
            if (txtAdd.getText().length() == 0) {
                txtAddressHint.setVisibility(View.GONE);
            }else{
                txtAddressHint.setVisibility(View.VISIBLE);
            }
        }
        if (mProfile.getCity().isEmpty()) {
            if (txtCity.getText().length() == 0) {
                txtCityHint.setVisibility(View.INVISIBLE);
            }else{
                txtCityHint.setVisibility(View.VISIBLE);
            }
        }
        // The name is validated only while the server has no name. It is rejected if empty, if it
        // starts with a space, if it contains any digit, or if it contains any REGEX match. For
        // example, "Anna 2" fails on the digit, " Anna" fails on the leading space, and "Anna Lee"
        // passes.
        if (mProfile.getGivenName().isEmpty() && mProfile.getLastName().isEmpty()) {
            String name = txtFullName.getText().toString();
            Pattern p = Pattern.compile("\\d");
            Matcher m = p.matcher(name);
            p = Pattern.compile(REGEX);
            Matcher m2 = p.matcher(name);
            if (txtFullName.getText().length() == 0) {
                txtTitleFullname.setSelected(true);
                // Comparing visibility before and after detects a real change. The view scrolls
                // down by SCROLL_POS_Y dp only when the hint newly appears while the keyboard is
                // up, and back up when it disappears.
                boolean old_visible = txtFullnameHint.getVisibility() == View.GONE;
                txtFullnameHint.setVisibility(View.VISIBLE);
                boolean new_visible = txtFullnameHint.getVisibility() == View.GONE;
                if(old_visible != new_visible && mIsKeyboardVisible){
                    scrollview.scrollBy(0, Utility.convertDpToPixel(getActivity(), SCROLL_POS_Y));
                }
                return false;
            }else if(name.startsWith(" ") || m.find() || m2.find()){
                txtTitleFullname.setSelected(true);
                boolean old_visible = txtFullnameHint.getVisibility() == View.GONE;
                txtFullnameHint.setVisibility(View.VISIBLE);
                boolean new_visible = txtFullnameHint.getVisibility() == View.GONE;
                if(old_visible != new_visible && mIsKeyboardVisible){
                    scrollview.scrollBy(0, Utility.convertDpToPixel(getActivity(), SCROLL_POS_Y));
                }
                return false;
            }else{
                txtTitleFullname.setSelected(false);
                boolean old_visible = txtFullnameHint.getVisibility() == View.VISIBLE;
                txtFullnameHint.setVisibility(View.GONE);
                boolean new_visible = txtFullnameHint.getVisibility() == View.VISIBLE;
                if(old_visible != new_visible && mIsKeyboardVisible){
                    scrollview.scrollBy(0, Utility.convertDpToPixel(getActivity(), -SCROLL_POS_Y));
                }
            }
        }
        String name = mProfile.getGivenName() + " " + mProfile.getLastName();
        // && binds tighter than ||. a holds when a name was typed while the server had none, or
        // the server already has one. b reduces to "a birthday was picked or is stored".
        boolean a = mProfile.getGivenName().isEmpty() && mProfile.getLastName().isEmpty() && txtFullName.getText().length() != 0 || !name.trim().isEmpty();
        boolean b = (mProfile.getDateOfBirth() == null && mBirthday != null) || mProfile.getDateOfBirth() != null;

        // c and d are true only when the server value is empty and the user has typed one.
        boolean c = mProfile.getAddress1().isEmpty() && !txtAdd.getText().toString().isEmpty();
        boolean d = mProfile.getCity().isEmpty() && !txtCity.getText().toString().isEmpty();
        // name keeps its separating space and is never empty, so when both address and city are
        // newly typed, the result comes down to whether a birthday exists.
        if(c && d){
            if((!mProfile.getGivenName().isEmpty() && !mProfile.getLastName().isEmpty() || !name.isEmpty())
                && (mBirthday != null || mProfile.getDateOfBirth() != null)){
                return true;
            }else{
                return false;
            }
        }else{
            // Each of address and city must be newly typed or already stored. When the server
            // already has name, birthday, address and city, this is true with no edits at all, so
            // picking a new timezone alone shows the button.
            return a && b && (c || !mProfile.getAddress1().isEmpty()) && (d || !mProfile.getCity().isEmpty());
        }
    }

    /**
     * Searches the VIP detail static page for an entry whose detailsID equals levelId, then opens
     * it in SimpleActivity as a static page. Nothing happens if that page is not loaded or no
     * entry matches, for example level 0.
     */
    private void showGemInfo(int levelId) {
        String url = null;
        String title = null;
        Map<Integer, StaticContentBean> staticPage = DataManager.getInstance().getStaticPage();
        StaticContentBean s = null;
        if (staticPage != null && staticPage.containsKey(Constant.StaticPageType.VIPDETAIL.getValue())) {
            s = staticPage.get(Constant.StaticPageType.VIPDETAIL.getValue());
        }
        if (s != null) {
            for (int i = 0; i < s.getPageDetails().size(); i++) {
                if (levelId == s.getPageDetails().get(i).getDetailsID()) {
                    url = s.getPageDetails().get(i).getDetailsUrl();
                    title = s.getPageDetails().get(i).getDetailsName();
                    break;
                }
            }
            if (url != null) {
                Intent intent = new Intent(getActivity(), SimpleActivity.class);
                intent.putExtra("activity_type", BaseActivity.ActivityType.STATIC_PAGE.getValue());
                intent.putExtra("key_page_url", url);
                intent.putExtra("key_page_title", title);
                startActivity(intent);
            }
        }
    }

    private void prepareTimezoneDialog() {
        final List<String> allTimezone = new ArrayList<>();
        // Many zone IDs share an offset, so each formatted offset is added once. getRawOffset
        // excludes daylight saving, so the list holds standard offsets only.
        for (String s : TimeZone.getAvailableIDs()) {
            if (!allTimezone.contains(displayTimeZone(TimeZone.getTimeZone(s)))) {
                allTimezone.add(displayTimeZone(TimeZone.getTimeZone(s)));
            }
        }
        Collections.sort(allTimezone, new TimeZoneComparator());
        for (int i = 0; i < allTimezone.size(); i++) {
            // The hour part decides the sign label. For example, "07:00" becomes "GMT +07:00",
            // "-03:30" becomes "GMT -03:30", and "00:00" becomes "GMT 00:00".
            if (Integer.parseInt((allTimezone.get(i)).split(":")[0]) > 0) {
                allTimezone.set(i, String.format("GMT +%s", allTimezone.get(i)));
            } else {
                allTimezone.set(i, String.format("GMT %s", allTimezone.get(i)));
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.listitem_statement_spinner, R.id.text, allTimezone) {

        };
        adapter.setDropDownViewResource(R.layout.listitem_register_group);
        final BaseDialog fragment = BaseDialog.newInstance();
        fragment.setCancelable(true);
        fragment.setBGResource(R.drawable.btn_white_round);
        fragment.titleLayoutVisiable(View.GONE);
        View v = getActivity().getLayoutInflater().inflate(R.layout.view_spinner_dialog_listview, null, false);
        ListView listView = (ListView) v.findViewById(R.id.listSelector);
        listView.setAdapter(adapter);
        // The chosen text goes into txtTimezone, and the button is re-evaluated, since
        // startToUpdate compares that text with the stored timezone.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                txtTimezone.setText(allTimezone.get(position));
                fragment.dismissAllowingStateLoss();
                if(isNeedUpdate()) {
                    imgUpdate.setVisibility(View.VISIBLE);
                }else{
                    imgUpdate.setVisibility(View.GONE);
                }
            }
        });
        fragment.setContentView(v);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(fragment, "BaseDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, without throwing.
        ft.commitAllowingStateLoss();
    }

    /**
     * Formats a raw offset as [-]HH:MM. For -12,600,000 ms, toHours truncates toward zero to -3
     * and the minutes are |-210 - (-180)| = 30, giving "-03:30". For +19,800,000 ms the result is
     * "05:30".
     */
    private static String displayTimeZone(TimeZone tz) {
        long hours = TimeUnit.MILLISECONDS.toHours(tz.getRawOffset());
        long minutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(tz.getRawOffset()) - TimeUnit.HOURS.toMinutes(hours));
        return String.format("%s%02d:%02d", hours < 0 ? "-" : "", Math.abs(hours), minutes);
    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shared by all four EditTexts; mFocusView tells which one is being edited. A phone edit
     * returns false from the local check, so the button hides and isNeedUpdate is not run. Other
     * fields need both isNeedUpdate and a phone state that already passed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(mFocusView == txtPhone) {
            mIsContackCheck = isContactValid(false, false);
            if (mIsContackCheck && isNeedUpdate()) {
                imgUpdate.setVisibility(View.VISIBLE);
            } else {
                imgUpdate.setVisibility(View.GONE);
            }
        }else{
            if (isNeedUpdate()) {
                if(mIsContackCheck) {
                    imgUpdate.setVisibility(View.VISIBLE);
                }else{
                    imgUpdate.setVisibility(View.GONE);
                }

            } else {
                imgUpdate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * languageCode, ssoToken, nationality and placeOfBirth are always present. Every other
     * property is added only when its argument is not null.
     */
    private JsonObject getJsonBody(String fullName, String timezone, String address, String city, String dob, String contact, String nationality, String birthplace) {
        JsonObject json = new JsonObject();
        json.addProperty("languageCode", DataManager.getInstance().getLangCode(getActivity()));
        if (address != null) json.addProperty("address", address);
        if (city != null) json.addProperty("city", city);
        if (fullName != null) json.addProperty("fullName", fullName);
        if (timezone != null) json.addProperty("timeZone", timezone);
        if (dob != null) json.addProperty("dateOfBirth", dob);
        if (contact != null) json.addProperty("contactNo", contact);
        json.addProperty("nationality", nationality);
        json.addProperty("placeOfBirth", birthplace);
        json.addProperty("ssoToken", DataManager.getInstance().getSSOToken(getActivity()));
        return json;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on both gaining and losing focus, so this records the last view whose focus
        // changed.
        mFocusView = v;
    }


    @Override
    public void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible) {
        mIsKeyboardVisible = visible;
        SelveniaLog.d("@@@onSoftKeyBoardChange" + visible);
    }

    /**
     * Created at field initialisation, so it runs on the looper of the thread that built the
     * fragment. Only messages carrying txtPhone trigger a request, and only while
     * mCheckContactStatus is true. The number sent is the area code plus the field text, such as
     * "+66" plus "812345678".
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.obj == txtPhone && mCheckContactStatus) {
                String telNumber = txtAreaCode.getText().toString() + txtPhone.getText().toString();
                mCheckContactCall = mApiRequestHelper.reqestCheckContactExist(telNumber);
            }
        }
    };
}
