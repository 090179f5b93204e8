package app.util;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.selvenia.v9.R;

import org.koin.java.KoinJavaComponent;

/**
 * The app's UI helper; one shared instance.
 */
public final class UiHelper {
    public static final UiHelper INSTANCE = new UiHelper();
    /** The same instance, as some callers name it. */
    public static final UiHelper instance = INSTANCE;

    private UiHelper() {
    }

    /**
     * Sets the text colour from a colour resource, resolved against the view's own context (theme); a null view (a
     * binding gone with its view) is left alone.
     */
    public static void setTextColorRes(TextView textView, int colorRes) {
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
        }
    }

    /** Sets the background colour from a colour resource, resolved against the view's own context (theme). */
    public static void setBackgroundColorRes(View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /** A string of the app's resources, read from the context Koin was started with (V9App's androidContext). */
    public static String getString(int resId) {
        return appContext().getString(resId);
    }

    private static Context appContext() {
        return (Context) KoinJavaComponent.get(Context.class);
    }

    public static void showToast(String message) {
        showToast(message, 0);
    }

    /**
     * Shows the message as a short toast on the main thread; a toast still showing (ToastManager.toast) is replaced.
     * The type (an unboxed enum of the toast's kind) is taken but no view of the tree shows how it looks.
     */
    public static void showToast(String message, int type) {
        if (ToastManager.mainHandler == null) {
            ToastManager.mainHandler = new Handler(Looper.getMainLooper());
        }
        ToastManager.mainHandler.post(() -> {
            if (ToastManager.toast != null) {
                ToastManager.toast.cancel();
            }
            ToastManager.toast = Toast.makeText(appContext(), message, Toast.LENGTH_SHORT);
            ToastManager.toast.show();
        });
    }

    /** The Kotlin default-argument bridge form the decompiled callers use (the last int is the mask of defaulted arguments). */
    public static void showToast(String message, int type, int defaultsMask) {
        showToast(message, type);
    }

    public static void showToast(UiHelper helper, String message, int type, int defaultsMask) {
        showToast(message, type);
    }

    /** Tells the member how a parlay pick went (BetPreferences.addParley's answer), as the details screen does. */
    public static void showParlayResult(boolean added) {
        showToast(getString(added ? R.string.n8sbk_added_into_parlay : R.string.n8sbk_not_open_parlay), added ? 1 : 3);
    }

    /** The current activity (ToastManager's shared instance holds it), or null when there is none. */
    public static Activity getCurrentActivity() {
        return ToastManager.instance != null ? ToastManager.instance.activity : null;
    }

    /** Hides the soft keyboard of the current activity (ToastManager's shared instance holds it), if there is one. */
    public static void hideKeyboard() {
        Activity activity = ToastManager.instance != null ? ToastManager.instance.activity : null;
        if (activity != null) {
            View focused = activity.getCurrentFocus();
            hideKeyboard(focused != null ? focused : activity.getWindow().getDecorView());
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static SoundPool clickSoundPool;
    private static int clickSoundId;

    /**
     * The click feedback of the sportsbook's buttons and rows: plays the click sound. The pool is made and the sound
     * loaded on the first click (SoundLoadListener plays it once loaded); later clicks play it at once.
     * R.raw.click_sound is a silent placeholder: the app's own sound file is not in the tree.
     */
    public static void performClickFeedback() {
        if (clickSoundPool == null) {
            clickSoundPool = new SoundPool.Builder().setMaxStreams(1).build();
            clickSoundId = clickSoundPool.load(appContext(), R.raw.click_sound, 1);
            clickSoundPool.setOnLoadCompleteListener(new SoundLoadListener(clickSoundId, clickSoundPool));
        } else {
            clickSoundPool.play(clickSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }

    /**
     * The press effect of the sportsbook's rows and buttons (their click handlers run it before acting): the view
     * dims to half opacity and comes back over 200 ms.
     */
    public static void applyClickEffect(View view) {
        view.animate().cancel();
        view.setAlpha(0.5F);
        view.animate().alpha(1.0F).setDuration(200L).start();
    }

    /**
     * Guards a button against a second tap: the view is disabled and enabled again 1 s later (the place-bet button,
     * whose handler goes on with the first tap).
     */
    public static void debounceClick(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000L);
    }

    /**
     * The device's own IPv4 address (the first up, non-loopback interface's), which the bet slips send as a placed
     * bet's CustomerIP; null when the device has none.
     */
    public static String getIpAddress() {
        try {
            for (java.net.NetworkInterface nif : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (java.net.InetAddress address : java.util.Collections.list(nif.getInetAddresses())) {
                    if (address instanceof java.net.Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (java.net.SocketException | NullPointerException e) {
            return null;
        }
        return null;
    }

    /**
     * True for the IM replies that mean the session is no longer valid: INVALID_TOKEN (102) and INVALID_MEMBER_CODE
     * (202), the codes on which the cash-out calls drop the IM token and log in again; other codes are the reply's own.
     */
    public static boolean isErrorStatusCode(String statusCode) {
        return String.valueOf(BetErrorCode.INVALID_TOKEN.code).equals(statusCode)
                || String.valueOf(BetErrorCode.INVALID_MEMBER_CODE.code).equals(statusCode);
    }

    /** True for the backend's session codes (SSO00001 invalid, SSO00002 kicked out, SSO00003 expired). */
    public static boolean isSessionExpired(String code) {
        return com.v9.app.data.services.model.base.ErrorCode.SsoTokenInvalid.getCode().equals(code)
                || com.v9.app.data.services.model.base.ErrorCode.SsoTokenKickedOut.getCode().equals(code)
                || com.v9.app.data.services.model.base.ErrorCode.SsoTokenExpired.getCode().equals(code);
    }

    /**
     * Whether the soccer details' running match clock is stopped when the feed's time has no running clock (half
     * time, breaks). The condition the app checked is lost: the clock is always stopped then.
     */
    public static boolean isTimerDisabled() {
        return true;
    }

    /** Whether an amount shows its currency symbol before the number, as the device locale's currency format does. */
    public static boolean isSymbolFirst() {
        java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance();
        return !(format instanceof java.text.DecimalFormat) || !((java.text.DecimalFormat) format).getPositivePrefix().isEmpty();
    }

    /**
     * The symbol of the signed-in member's currency (AuthRepository's member, as java.util.Currency names it), or "" with
     * no member or an unknown code.
     */
    public static String getCurrencySymbol() {
        com.v9.app.domain.entity.Member member = ((app.repository.AuthRepository) KoinJavaComponent.get(app.repository.AuthRepository.class))
                .getMember().getValue();
        try {
            return member == null ? "" : java.util.Currency.getInstance(member.getCurrencyCode()).getSymbol();
        } catch (IllegalArgumentException unknownCode) {
            return "";
        }
    }

    /**
     * The sportsbook's member request (the balance call): the sso token and language the IM login stored, channel 3
     * (the app) and the device's time-zone offset; t is the request time.
     */
    public static com.n8.sbk.model.appmodel.ApiRequestModel<com.n8.sbk.model.appmodel.general.GeneralRequestBody> buildRequest() {
        android.content.SharedPreferences prefs = new BetPreferences(appContext()).prefs;
        return new com.n8.sbk.model.appmodel.ApiRequestModel<>(String.valueOf(System.currentTimeMillis()),
                new com.n8.sbk.model.appmodel.general.GeneralRequestBody(null, null, 3, prefs.getString("langCode", ""),
                        prefs.getString("ssoToken", ""), timezone.TimeZoneUtil.getTimeZoneOffset()));
    }

    /**
     * True on a HarmonyOS device (Huawei's BuildEx reports the "harmony" OS brand): there the stake fields take no touch
     * focus and the key pad rows focus their own etFocusHarmony field.
     */
    public static boolean isHarmonyDevice() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            return "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx));
        } catch (Throwable notHuawei) {
            return false;
        }
    }

    /**
     * Loads the image at the url (a team badge, a league icon) into the view with Glide; a view that is not there (a
     * binding already gone) is skipped. The Kotlin defaults the callers leave out (defaultsMask) show nothing else.
     */
    public static void loadImage(String url, android.widget.ImageView view, int defaultsMask) {
        if (view != null) {
            com.bumptech.glide.Glide.with(view).load(url).into(view);
        }
    }
}
