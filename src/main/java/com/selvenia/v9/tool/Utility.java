package com.selvenia.v9.tool;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.haibison.android.lockpattern.LockPatternActivity;
import com.selvenia.v9.R;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.model.CustomThemeObject;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.fragment.dialog.ProgressDialogFragment;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.ContactUsInfoObject;
import com.selvenia.v9.model.DataManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Utility {

    private static ProgressDialogFragment sProgress;
    private static boolean sIsLockShow;
    private static boolean sIsActivityRecreate;

    /**
     * Converts a size in dp to whole pixels for the context's display density.
     */
    public static int convertDpToPixel(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * The id of the resource of that type ("mipmap", "drawable", ...) and name in the app's package, or -1 when
     * there is none.
     */
    public static int getResourceIDByName(Context context, String type, String name) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        return id == 0 ? -1 : id;
    }

    /** Whether the text is a JSON object or array. */
    public static boolean isJSONValid(String text) {
        try {
            return JsonParser.parseString(text).isJsonObject() || JsonParser.parseString(text).isJsonArray();
        } catch (JsonSyntaxException e) {
            return false;
        }
    }

    /** The device's UTC offset as "+HH:mm" / "-HH:mm", the form the user time zone takes after "GMT". */
    public static String getSystemTimeZone() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /** The current time, as the requests send it (yyyy-MM-dd'T'HH:mm:ss, device time). */
    public static String getCurrentime() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * AES-128 (CBC, PKCS5 padding) decryption of Base64 text with the given 16-character key, which is also the
     * IV; the DNS list of the domain look-up comes this way.
     */
    public static String decryptFor128(String data, String key) throws GeneralSecurityException, IOException {
        if (data == null || key == null) {
            throw new GeneralSecurityException("no data or key");
        }
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        byte[] plain;
        try {
            plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            throw new IOException("not Base64", e);
        }
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * The key of the app's encrypted config (R.array.server / R.array.key) is hidden in one of its bitmaps. It is
     * not recovered here, so this always fails and ConfigManager leaves those entries unset.
     */
    public static String getEncryptKeyFromBitmap(Context context) throws GeneralSecurityException {
        throw new GeneralSecurityException("the config key is not available");
    }

    /**
     * AES-256 (CBC, PKCS5 padding) encryption of a request body with the config's 256 key and IV, as Base64
     * (the "body" the V9 API takes).
     */
    public static String encryptFor256(String text) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        ConfigManager config = ConfigManager.getInstance();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(config.getAESKey256().getBytes("UTF-8"), "AES"),
                new IvParameterSpec(config.getAESIV256().getBytes("UTF-8")));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /** The local domains of the config: one string of host names or URLs, separated by commas, semicolons or spaces. */
    public static List<String> getDomainsFromDatas(String datas) {
        List<String> domains = new ArrayList<>();
        if (datas != null) {
            for (String domain : datas.split("[,;\\s]+")) {
                if (!domain.isEmpty()) {
                    domains.add(domain);
                }
            }
        }
        return domains;
    }

    /**
     * Shows the app's notice dialog on the activity: title and message, a positive and (when not null) a
     * negative button with their listeners, and whether back / outside taps may close it.
     */
    public static void showDialog(Context context, String title, String content, String positive, String negative,
                                  View.OnClickListener positiveListener, View.OnClickListener negativeListener,
                                  boolean cancelable) {
        NotifyDialogFragment dialog = NotifyDialogFragment.newInstance()
                .setTitle(title)
                .setContent(content)
                .setPositiveButton(positive, positiveListener)
                .setDialogCancelable(cancelable);
        if (negative != null) {
            dialog.setNagtiveButton(negative, negativeListener);
        }
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "NotifyDialogFragment");
    }

    /** Shows the loading dialog on the activity, unless it is showing or about to show already. */
    public static void showProgress(Context context) {
        if (sProgress != null && sProgress.getFragmentManager() != null) {
            return;
        }
        sProgress = ProgressDialogFragment.newInstance(null);
        sProgress.show(((FragmentActivity) context).getSupportFragmentManager(), "ProgressDialogFragment");
    }

    /** Closes the loading dialog, if one is showing. */
    public static void dismissProgress() {
        if (sProgress != null) {
            sProgress.dismissAllowingStateLoss();
            sProgress = null;
        }
    }

    /** Shows the text underlined (the tappable contact links). */
    public static void addUnderLine(TextView textView, String text) {
        SpannableString underlined = new SpannableString(text == null ? "" : text);
        underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
        textView.setText(underlined);
    }

    /** The whole text of a raw resource (the app's JSON lists), or "" when it can't be read. */
    public static String getJSONFromFile(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /** An amount with thousands separators and two decimals, e.g. 1,250.50. */
    public static String getBalanceFormat(double amount) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    /** An amount with two decimals after its currency, e.g. "THB 1,250.50". */
    public static String getBalanceFormat(double amount, String currency) {
        return currency + " " + getBalanceFormat(amount);
    }

    /** As getBalanceFormat(double, String), for an amount the server sends as text (thousands separators allowed). */
    public static String getBalanceFormat(String amount, String currency) {
        double value;
        try {
            value = Double.parseDouble(amount.replace(",", ""));
        } catch (NumberFormatException | NullPointerException e) {
            value = 0;
        }
        return getBalanceFormat(value, currency);
    }

    /** A bonus amount: thousands separators, decimals only when there are any, e.g. 1,000 or 12.5. */
    public static String getPromotionBonusFormat(double amount) {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    public static String getPromotionBonusFormat(double amount, String currency) {
        return currency + " " + getPromotionBonusFormat(amount);
    }

    public static boolean validateEmailAddress(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Whether the text is a number (digits, with an optional sign and decimal part). */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[-+]?\\d+(\\.\\d+)?");
    }

    /** The MD5 of a file's content as lower-case hex (the downloaded APK is checked with it); a file that can't be read throws. */
    public static String getMD5Hash(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * A maintenance time of the server (TIME_FORMAT_MAINTANANCE_FROM, server time zone) as the hour and minute
     * shown to the member (TIME_FORMAT_MAINTANANCE_TO, GMT+8), or the text as it came when it can't be read.
     */
    public static String getServerMaintenanceTimeMSFromString(String time) {
        SimpleDateFormat from = new SimpleDateFormat(Constant.TIME_FORMAT_MAINTANANCE_FROM, Locale.US);
        from.setTimeZone(TimeZone.getTimeZone(Constant.SERVER_TIMEZONE));
        SimpleDateFormat to = new SimpleDateFormat(Constant.TIME_FORMAT_MAINTANANCE_TO, Locale.US);
        to.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return to.format(from.parse(time));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /** Whether the lock-pattern screen is showing (so it is not stacked twice). */
    public static boolean ismIsLockShow() {
        return sIsLockShow;
    }

    public static void setmIsLockShow(boolean isLockShow) {
        sIsLockShow = isLockShow;
    }

    /** Whether the activity is being recreated (a language change), so the lock screen is not asked for. */
    public static boolean isActivityRecreate() {
        return sIsActivityRecreate;
    }

    public static void setIsActivityRecreate(boolean isActivityRecreate) {
        sIsActivityRecreate = isActivityRecreate;
    }

    /** Whether the device is set to Indonesia. */
    public static boolean isIndonesia() {
        return "ID".equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    /** Whether the device is set to Cambodia. */
    public static boolean isCambodian() {
        return "KH".equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    /** Whether the member's language is Indonesian. */
    public static boolean isLangCodeIndonesia(Context context) {
        return Constant.LANGCODE_INDONESIA.equals(DataManager.getInstance().getLangCode(context));
    }

    /** Whether the member's language is Khmer. */
    public static boolean isLangCodeCambodian(Context context) {
        return Constant.LANGCODE_KHMER.equals(DataManager.getInstance().getLangCode(context));
    }

    /** Puts the member's stored language (e.g. "th-th") on the context's resources. */
    public static void setLocaleFromSharePreferences(Context context) {
        String[] langCode = DataManager.getInstance().getLangCode(context).split("-");
        Locale locale = langCode.length > 1 ? new Locale(langCode[0], langCode[1].toUpperCase(Locale.US)) : new Locale(langCode[0]);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /** Whether the device has a connected network. */
    public static boolean detectInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Whether an app can take a mailto: e-mail. */
    public static boolean isMailClientInstalled(Context context) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        return !context.getPackageManager().queryIntentActivities(mail, 0).isEmpty();
    }

    /** Whether the app may draw over other apps (the floating button). */
    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Whether the app may write files to shared storage (downloads); when not, an activity asks for it and false
     * is returned.
     */
    public static boolean checkPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
        return false;
    }

    /** Whether none of the app's processes is in the foreground. */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String name : process.pkgList) {
                    if (name.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** Closes the app at once: the activity's task (when given an activity) and the process. */
    public static void forceCloseApp(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** A time of the server (TIME_FORMAT_PENDING_FROM, server time zone) in ms; 0 when it can't be read. */
    public static long getTimeMSFromString(String time) {
        SimpleDateFormat format = new SimpleDateFormat(Constant.TIME_FORMAT_PENDING_FROM, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(Constant.SERVER_TIMEZONE));
        return parseMS(format, time);
    }

    /** A time written in [pattern] (device time zone) in ms; 0 when it can't be read. */
    public static long getTimeMSFromString(String time, String pattern) {
        return parseMS(new SimpleDateFormat(pattern, Locale.US), time);
    }

    private static long parseMS(SimpleDateFormat format, String time) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The ms from now until a pending order's expiry (a server time); negative once it has passed. */
    public static long getTimeDiff(Context context, String date) {
        return getTimeMSFromString(date) - System.currentTimeMillis();
    }

    /** The time left until a pending order's expiry as HH:mm:ss; 00:00:00 once it has passed. */
    public static String getTheTimeDiffWithPendingEnd(String date) {
        return formatDuration(getTimeMSFromString(date) - System.currentTimeMillis());
    }

    private static String formatDuration(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * The time left of a product's scheduled maintenance and the share of it still to run, as "HH:mm:ss,percent";
     * "00:00:00,0" once it has ended. The schedule is in the product's maintenance time zone (else the server's).
     */
    public static String getTheTimeDiffWithMaintenEnd(ProductBean product) {
        SimpleDateFormat format = new SimpleDateFormat(Constant.TIME_FORMAT_MAINTANANCE_FROM, Locale.US);
        String zone = product.getMaintenanceTimeZone();
        format.setTimeZone(TimeZone.getTimeZone(zone == null || zone.isEmpty() ? Constant.SERVER_TIMEZONE : zone));
        long start = parseMS(format, product.getMaintenanceScheduleStartTime());
        long end = parseMS(format, product.getMaintenanceScheduleEndTime());
        long left = end - System.currentTimeMillis();
        if (left <= 0) return "00:00:00,0";
        int percent = end > start ? (int) Math.min(100, left * 100 / (end - start)) : 100;
        return formatDuration(left) + "," + percent;
    }

    /** [time] read in [fromPattern] and written in [toPattern]; the text as it came when it can't be read. */
    public static String getDisplayTimeString(Context context, String time, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.US).format(new SimpleDateFormat(fromPattern, Locale.US).parse(time));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /** A pending order's time (server form) as shown: TIME_FORMAT_PENDING_TO. */
    public static String getPendingDisplayTime(Context context, String date) {
        return getDisplayTimeString(context, date, Constant.TIME_FORMAT_PENDING_FROM, Constant.TIME_FORMAT_PENDING_TO);
    }

    /** A statement's date as its day (yyyy-MM-dd). */
    public static String converStatementDateToSimpleFormat(Context context, String date) {
        return getDisplayTimeString(context, date, Constant.TIME_FORMAT_PENDING_FROM, Constant.JSON_NAME_DATEFORMAT);
    }

    /** A date of the server's form as its day (yyyy-MM-dd). */
    public static String converDateToSimpleFormat(Context context, String date) {
        return getDisplayTimeString(context, date, Constant.TIME_FORMAT_PENDING_FROM, Constant.JSON_NAME_DATEFORMAT);
    }

    /** A bet's date as shown in its detail: TIME_FORMAT_PENDING_TO. */
    public static String converDateToDetailFormat(Context context, String date) {
        return getDisplayTimeString(context, date, Constant.TIME_FORMAT_PENDING_FROM, Constant.TIME_FORMAT_PENDING_TO);
    }

    /** A moment as the hour and minute of the day (a notification's time). */
    public static String getDisplayTime(Context context, long timeMS) {
        return new SimpleDateFormat(Constant.TIME_FORMAT_MAINTANANCE_TO, Locale.US).format(new Date(timeMS));
    }

    /** Drops emoji (and other pictographs) from what is typed. */
    public static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
                } else if (kept != null) {
                    kept.append(source.charAt(i));
                }
            }
            return kept;
        }
    };

    /** The theme of the member's language (Thai, Indonesian, Vietnamese, Khmer), else the default one; null without a theme. */
    public static CustomThemeObject.ThemeContent getThemeByLocale(Context context) {
        CustomThemeObject theme = DataManager.getInstance().getCustomThemeObject(context);
        if (theme == null) return null;
        CustomThemeObject.ThemeContent content;
        switch (DataManager.getInstance().getLangCode(context)) {
            case "th-th": content = theme.getThailand(); break;
            case "id-id": content = theme.getIndonesia(); break;
            case "vi-vn": content = theme.getVietnam(); break;
            case "km-kh": content = theme.getKhmer(); break;
            default: content = null;
        }
        return content != null ? content : theme.getDefault();
    }

    /**
     * A file path for [uri]: the file itself for a file uri, else a copy of the content in the app's cache (named after
     * the uri's last segment), so it can be uploaded as a file; null when it can't be read.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String name = uri.getLastPathSegment() == null ? "upload" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * Fetches the images of the stored theme (every language's logo and backgrounds) into Glide's cache, so the screens
     * that show them later (loadCostumizedTheme) have them at once.
     */
    public static void downloadThemeResource(Context context) {
        CustomThemeObject theme = DataManager.getInstance().getCustomThemeObject(context);
        if (theme == null) return;
        for (CustomThemeObject.ThemeContent content : new CustomThemeObject.ThemeContent[]{theme.getDefault(),
                theme.getThailand(), theme.getIndonesia(), theme.getVietnam(), theme.getKhmer()}) {
            if (content == null) continue;
            for (String path : new String[]{content.getV9betLogo(), content.getLoadingPagePath(), content.getNonLoadingPagePath()}) {
                if (path != null && !path.isEmpty()) Glide.with(context.getApplicationContext()).load(path).preload();
            }
        }
    }

    /** Shows the theme's image of [type] (logo, start-screen or screen background) in [view], when the theme has one. */
    public static void loadCostumizedTheme(Context context, CustomThemeObject.ImageType type, ImageView view) {
        CustomThemeObject.ThemeContent content = getThemeByLocale(context);
        if (content == null || view == null) return;
        String path;
        switch (type) {
            case NormalBG: path = content.getLoadingPagePath(); break;
            case BlurBG: path = content.getNonLoadingPagePath(); break;
            default: path = content.getV9betLogo();
        }
        if (path != null && !path.isEmpty()) Glide.with(view).load(path).into(view);
    }

    /** Shows the theme's greeting of a screen, in the member's language (greetings are keyed by language code). */
    public static void loadGreetingMsg(Context context, CustomThemeObject.GreetingType type, TextView view) {
        CustomThemeObject.ThemeContent content = getThemeByLocale(context);
        if (content == null || view == null) return;
        JsonObject greetings;
        switch (type) {
            case SignUp: greetings = content.getGreetingSignup(); break;
            case Products: greetings = content.getGreetingProducts(); break;
            default: greetings = content.getGreetingLogin();
        }
        String lang = DataManager.getInstance().getLangCode(context);
        if (greetings != null && greetings.has(lang) && !greetings.get(lang).isJsonNull()) view.setText(greetings.get(lang).getAsString());
    }

    /**
     * Sets how long a promotion still runs (to its validity end, UTC): in minutes under an hour, in hours under a day,
     * else in days (endInType ENDIN_TYPE_MIN/HOUR/DAY, endInTime the count and its unit); the bean is returned.
     */
    public static PromotionDetailBean getEndInTime(Context context, PromotionDetailBean bean) {
        SimpleDateFormat format = new SimpleDateFormat(Constant.TIME_FORMAT_PROMOTION, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long left = Math.max(0, parseMS(format, bean.getValidityEndDateUTC()) - System.currentTimeMillis());
        long minute = 60 * 1000L, hour = 60 * minute, day = 24 * hour;
        if (left < hour) {
            bean.setEndInType(PromotionDetailBean.ENDIN_TYPE_MIN);
            bean.setEndInTime(context.getString(R.string.legacy_end_in_minutes, left / minute));
        } else if (left < day) {
            bean.setEndInType(PromotionDetailBean.ENDIN_TYPE_HOUR);
            bean.setEndInTime(context.getString(R.string.legacy_end_in_hours, left / hour));
        } else {
            bean.setEndInType(PromotionDetailBean.ENDIN_TYPE_DAY);
            bean.setEndInTime(context.getString(R.string.legacy_end_in_days, left / day));
        }
        return bean;
    }

    /** Shows or hides the floating menu button (the broadcast the floating widget service listens to). */
    public static void setFloatingButtonVisiable(Context context, boolean visible) {
        Intent intent = new Intent("com.selvenia.v9.FLOATING_SHOW");
        intent.putExtra("is_floating_show", visible);
        context.sendBroadcast(intent);
    }

    /** Starts the floating widget service (service.FloatingWidgetService), which puts the floating button up. */
    public static void startFloatingButtonService(Context context) {
        context.startService(new Intent().setClassName(context, "com.selvenia.v9.service.FloatingWidgetService"));
    }

    /**
     * Asks for the permission to draw over other apps, which the floating button needs: on an activity a notice whose
     * confirm opens the system's overlay setting of the app (request REQ_FLOATING_ICON); elsewhere that setting at once.
     */
    public static void showPermissionDialog(final Context context) {
        final Intent settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        if (context instanceof FragmentActivity) {
            showDialog(context, context.getString(R.string.legacy_overlay_permission_title),
                    context.getString(R.string.legacy_overlay_permission_message), context.getString(R.string.btn_ok),
                    context.getString(R.string.legacy_menu_close),
                    v -> ((Activity) context).startActivityForResult(settings, Constant.REQ_FLOATING_ICON), null, true);
        } else {
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settings);
        }
    }

    /** The gem image of a VIP level (mipmap ic_gem_<level>) as PNG bytes; null when that image is not a bitmap. */
    public static byte[] getGemBitmapArray(Context context, int level) {
        int id = getResourceIDByName(context, "mipmap", "ic_gem_" + level);
        Bitmap bitmap = id <= 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
        if (bitmap == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    /**
     * Opens a customer-service channel with its first entry: phone (dialler), e-mail (mail app), or the Skype, Zalo,
     * Viber, LINE, WhatsApp or WeChat app through its public link. Nothing happens without a channel or entry, or
     * when no app takes the link.
     */
    public static void launchCommunicateApp(FragmentActivity activity, ContactUsInfoObject channel) {
        if (activity == null || channel == null || channel.getInfo() == null || channel.getInfo().isEmpty()) return;
        String contact = channel.getInfo().get(0).getContent().trim();
        String digits = contact.replaceAll("[^0-9+]", "");
        String link;
        switch (Constant.CommunicateType.valueOf(channel.getType())) {
            case EMAIL: link = "mailto:" + contact; break;
            case SKYPE: link = "skype:" + contact + "?chat"; break;
            case ZALO: link = "https://zalo.me/" + digits; break;
            case VIBER: link = "viber://chat?number=" + Uri.encode(digits); break;
            case LINE: link = "https://line.me/R/ti/p/" + Uri.encode(contact); break;
            case WHATSAPP: link = "https://wa.me/" + digits.replace("+", ""); break;
            case WECHAT: link = "weixin://"; break;
            default: link = "tel:" + digits;
        }
        Intent intent = new Intent(link.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(link));
        if (intent.resolveActivity(activity.getPackageManager()) != null) activity.startActivity(intent);
    }

    /**
     * Invites the member to set a lock pattern for this account: the notice's confirm opens the pattern screen in
     * create mode (request REQ_CREATE_PATTERN, whose result BaseActivity stores).
     */
    public static void showLockNotice(final Activity activity) {
        showDialog(activity, activity.getString(R.string.legacy_lock_notice_title),
                activity.getString(R.string.legacy_lock_notice_message), activity.getString(R.string.btn_ok),
                activity.getString(R.string.legacy_menu_close),
                v -> activity.startActivityForResult(new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, activity,
                        LockPatternActivity.class), Constant.REQ_CREATE_PATTERN), null, true);
    }

    /** What the app-update download has reached: the bytes downloaded, the APK's size and its version. */
    public static void setDownloadedSize(Context context, int size) {
        downloadInfo(context).edit().putInt("downloaded_size", size).apply();
    }

    public static void setApkSize(Context context, int size) {
        downloadInfo(context).edit().putInt("apk_size", size).apply();
    }

    public static void setDownloadedVersion(Context context, String version) {
        downloadInfo(context).edit().putString("downloaded_version", version).apply();
    }

    private static SharedPreferences downloadInfo(Context context) {
        return context.getSharedPreferences("download_info", Context.MODE_PRIVATE);
    }
}
