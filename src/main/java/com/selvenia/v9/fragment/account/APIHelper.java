/*
 * Static helpers for the account screens, built around three jobs. The first is turning Gson
 * JsonObjects, usually response envelopes with a "body" member, into beans and lists. The second
 * is re-expressing timestamp strings, read as server offset, UTC or the user's offset from
 * DataManager, in the user's or the device's zone, and building statement request bodies. The
 * third covers files: saving a downloaded ResponseBody into the public Downloads folder under a
 * free name, and turning document-picker Uris into file paths. UploadTask reads each chosen path
 * into an Upload record off the main thread, then hands the list with token, thread id and text to
 * ApiRequestHelper.replyMessage on the main thread.
 */
package com.selvenia.v9.fragment.account;

import android.app.Fragment;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.TransactionAdapter;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.DateSummaryObject;
import com.selvenia.v9.model.IStatementObject;
import com.selvenia.v9.tool.SelveniaLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;

public class APIHelper {

    /**
     * Byte ceiling (512,000) that imageFileToBytes keeps lowering JPEG quality to get under.
     */
    public static final int LIMIT = 512*1000;
    /**
     * Pixel bound checked against both height and width; an image larger on either side is decoded
     * at half size in each dimension.
     */
    public static final int WIDTHLIMIT = 640;
    private static final String TAG = "APIHelper";
    public static final String TIMEFORMAT_1 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static final String TIMEFORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String TIMEFORMAT_4 = "yyyy-MM-dd HH:mm:ss";
    public static final String STATEMENT_TIMEFORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String TIMEFORMAT_INBOXTIME = "HH:mm";
    public static final String TIMEFORMAT_INBOXDATE = "dd/MM";
    public static final String TIMEFORMAT_MESSAGE = "dd/MM/yyyy HH:mm:ss";
    public static final String TIME_UTC = "UTC";
    /**
     * Fixed offset that formatToUserTimeZone assumes every server timestamp is written in, before
     * shifting it to the user's zone.
     */
    private static final String SERVER_TIMEZONE = "GMT-04:00";
    /**
     * Extension separator; isValidFileType and findFile both split a name at its last occurrence
     * of it.
     */
    public static final String ATTACH_SP = ".";
    /**
     * Inserted with a counter by findFile, so a taken "report.pdf" becomes "report_1.pdf", then
     * "report_2.pdf".
     */
    public static final String ATTACH_DUPLICATE = "_";

    public static final String SP_SENDER = "@";
    public static final String TYPE_PDF = ".pdf";
    public static final String TYPE_GIF = ".gif";
    private static final String TYPE_JPG = ".jpg";
    private static final String TYPE_PNG = ".png";

    public static final int FRTACTIONDIGITS = 2;

    /**
     * MIME filters handed to DocumentUtils.showFileChooser as the picker type.
     */
    public static final String MINE_IMAGE = "image/*";
    public static final String MINE_PDF = "application/pdf";

    /**
     * One attachment as handed to ApiRequestHelper.replyMessage, holding the bare file name and
     * the bytes read from disk.
     */
    public static class Upload{
        public String name;
        public String type;
        public byte[] content;
    }

    public final static boolean setFileType(Upload upload, File file){
        return false;
    }

    /**
     * Opens a bundled asset and parses it through readJsonStream; an asset that cannot be opened
     * gives null, and the stream is closed in finally on both paths.
     */
    public static final JsonObject readFile(Context context, String fileName){
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            return readJsonStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            SelveniaLog.e(e.getMessage());
            return null;
        }finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    SelveniaLog.e(e.getMessage());
                }
            }
        }
    }


    public static <T> T jsonToObject(String jsonStr, Class<T> clazz) {
        StringReader sr = new StringReader(jsonStr);
        Gson gson = new Gson();
        T obj = gson.fromJson(sr, clazz);
        sr.close();
        return  (T)obj;
    }

    /**
     * Unwraps the "body" object of a response envelope and maps it onto clazz; an envelope with no
     * "body" key yields null. Gson's getAsJsonObject throws ClassCastException when "body" exists
     * but is not an object.
     */
    public static <T> T jsonToObject(JsonObject jobj, Class<T> clazz) {
        Gson gson = new Gson();
        if(jobj.has("body")) {
            JsonObject obj  = jobj.getAsJsonObject("body");
            return (T)gson.fromJson(obj, clazz);
        }
        return null;
    }

    /**
     * Maps each element of the "body" array to clazz, keeping array order. A missing "body" gives
     * an empty list rather than null, so callers can iterate the result directly.
     */
    public static <T> List<T> jsonToList(JsonObject jobj, Class<T> clazz) {
        List<T> objs = new ArrayList<T>();
        Gson gson = new Gson();
        if(jobj.has("body")) {
            JsonArray array = jobj.getAsJsonArray("body");
            int size = array.size();
            for (int i = 0; i < size; i++) {
                objs.add((T) gson.fromJson(array.get(i), clazz));
            }
        }
        return objs;
    }

    /**
     * Like jsonToList, but the array sits one level deeper, as in {"body":{"items":[...]}}; only a
     * missing "body" is tolerated.
     */
    public static <T> List<T> jsonArrayToList(JsonObject jobj, Class<T> clazz) {
        List<T> objs = new ArrayList<T>();
        Gson gson = new Gson();

        if(jobj.has("body")) {
            JsonObject jobjItems = jobj.getAsJsonObject("body");
            JsonArray array = jobjItems.getAsJsonArray("items");
            int size = array.size();
            for (int i = 0; i < size; i++) {
                objs.add((T) gson.fromJson(array.get(i), clazz));
            }
        }
        return objs;
    }

    /**
     * Returns the parsed elements typed as ITransactionObject, so TransactionAdapter receives a
     * list of its own interface whatever concrete class Gson filled.
     */
    public static <T extends TransactionAdapter.ITransactionObject>List<TransactionAdapter.ITransactionObject> jsonToTransaction(JsonObject jobj, Class<T> clazz) {
        List<TransactionAdapter.ITransactionObject> objs = new ArrayList<TransactionAdapter.ITransactionObject>();
        Gson gson = new Gson();
        if(jobj.has("body")) {
            JsonArray array = jobj.getAsJsonArray("body");
            int size = array.size();
            for (int i = 0; i < size; i++) {
                objs.add((TransactionAdapter.ITransactionObject) gson.fromJson(array.get(i), clazz));
            }
        }
        return objs;
    }

    /**
     * Generic variant reading the array under any key; jsonToSummaryStatement uses it on each
     * element's "betDetails".
     */
    public static <T> List<T> jsonToList(JsonObject jobj, String key, Class<T> clazz) {
        List<T> objs = new ArrayList<T>();
        Gson gson = new Gson();
        if(jobj.has(key)) {
            JsonArray array = jobj.getAsJsonArray(key);
            int size = array.size();
            for (int i = 0; i < size; i++) {
                objs.add((T) gson.fromJson(array.get(i), clazz));
            }
        }
        return objs;
    }

    /**
     * Each "body" element is read twice. It is read once as a DateSummaryObject for its summary
     * fields, and once through jsonToList for its "betDetails" array mapped to clazz. Each summary
     * then gets the same product. An element without "betDetails" gets an empty detail list.
     */
    public static <T> List<DateSummaryObject> jsonToSummaryStatement(JsonObject jobj, ProductBean.Product product, Class<T> clazz) {
        List<DateSummaryObject> objs = new ArrayList<DateSummaryObject>();
        Gson gson = new Gson();
        if(jobj.has("body")) {
            JsonArray array = jobj.getAsJsonArray("body");
            int size = array.size();
            for (int i = 0; i < size; i++) {
                final DateSummaryObject obj = gson.fromJson(array.get(i), DateSummaryObject.class);
                obj.setProduct(product);
                obj.setDetailList(jsonToList(array.get(i).getAsJsonObject(), "betDetails", clazz));
                objs.add(obj);
            }
        }
        return objs;
    }

    public static <T extends IStatementObject> List<T> jsonToStatement(JsonObject jobj, Class<T> clazz) {
        List<T> objs = new ArrayList<T>();
        Gson gson = new Gson();
        if(jobj.has("body")) {
            JsonArray array = jobj.getAsJsonArray("body");
            int size = array.size();
            for (int i = 0; i < size; i++) {
                objs.add((T)gson.fromJson(array.get(i), clazz));
            }
        }
        return objs;
    }

    /**
     * Shows content and tints the first occurrence of colorTxt with a colour resource. Example:
     * content "Total 50" with colorTxt "50" gives start 6 and a span over 6..8. colorTxt must
     * occur in content, since indexOf returns -1 otherwise and setSpan then gets a negative start.
     */
    public static void setColorById(TextView textView, String content, String colorTxt, Resources res, int colorId){
        textView.setText(content, TextView.BufferType.SPANNABLE);
        // The cast holds because BufferType.SPANNABLE makes TextView keep its text as a Spannable.
        Spannable spannable = (Spannable)textView.getText();
        int start = content.indexOf(colorTxt);
        spannable.setSpan(new ForegroundColorSpan(APIHelper.getColor(res, colorId)), start, start + colorTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Same as setColorById, but takes an already resolved colour int instead of a resource id.
     */
    public static void setColor(TextView textView, String content, String colorTxt, int color){
        textView.setText(content, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable)textView.getText();
        int start = content.indexOf(colorTxt);
        spannable.setSpan(new ForegroundColorSpan(color), start, start + colorTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @SuppressWarnings("deprecation")
    public static int getColor(Resources res, int colorId){
        // API 23 added the theme-aware getColor overload; a null theme reads the plain resource,
        // and older releases fall back to the deprecated single-argument call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? res.getColor(colorId, null) : res.getColor(colorId);
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundColor(View view, int colorId){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M  ){
            view.setBackgroundColor(view.getResources().getColor(colorId, null));
        }else{
            view.setBackgroundColor(view.getResources().getColor(colorId));
        }
    }

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, int colorId){
        // The two-argument getDrawable exists from API 21, so older releases use the deprecated
        // form.
        view.setBackground(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? view.getResources().getDrawable(colorId, null) : view.getResources().getDrawable(colorId));
    }

    @SuppressWarnings("deprecation")
    public static void setDrawable(ImageView imageView, int resId){
        imageView.setImageDrawable(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? imageView.getResources().getDrawable(resId, null) : imageView.getResources().getDrawable(resId));
    }

    @SuppressWarnings("deprecation")
    public static void setColor(TextView textView, int colorId){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M  ){
            textView.setTextColor(textView.getResources().getColor(colorId, null));
        }else{
            textView.setTextColor(textView.getResources().getColor(colorId));
        }
    }

    /**
     * Builds a zone id by prefixing "GMT" to the stored offset, so "+08:00" becomes "GMT+08:00".
     * Java's TimeZone.getTimeZone returns GMT itself when the id cannot be understood.
     */
    public static TimeZone getUserTimeZone(Context context){
        return TimeZone.getTimeZone("GMT" + DataManager.getInstance().getUserTimeZone(context));
    }


    /**
     * Reads time as wall-clock text at the fixed server offset and prints the same instant in the
     * user's zone. Example: 12:00 at GMT-04:00 is 16:00 UTC, which a +08:00 user sees as 00:00 the
     * following day. Null or empty input gives "", and a parse failure is logged and gives null.
     */
    public static String formatToUserTimeZone(Context context, String ipFormat, String opFormat, String time){
        String time_ = null;
        try {
            if(time == null || time.isEmpty())
                return "";

            final TimeZone timeZone = TimeZone.getTimeZone(SERVER_TIMEZONE);
            final TimeZone userTimeZone = getUserTimeZone(context);
            final SimpleDateFormat sdf = new SimpleDateFormat(ipFormat == null ? STATEMENT_TIMEFORMAT : ipFormat);
            // Built with the input pattern only so it can carry the user's zone; applyPattern
            // swaps in opFormat before it formats anything.
            final SimpleDateFormat openSDF = new SimpleDateFormat(ipFormat == null ? STATEMENT_TIMEFORMAT : ipFormat);

            sdf.setTimeZone(timeZone);
            openSDF.setTimeZone(userTimeZone);

            Date date = sdf.parse(time);
            openSDF.applyPattern(opFormat);
            time_ = openSDF.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            SelveniaLog.e(e.getMessage());
        }
        return time_;
    }

    /**
     * Reads time as UTC and prints it in the user's zone; a null opFormat falls back to
     * STATEMENT_TIMEFORMAT. Null input gives "". Text that does not parse, including "", is
     * replaced by the current moment, so a non-null input never yields null.
     */
    public static String formatToUserTimeZoneFromUTC(Context context, String ipFormat, String opFormat, String time){
        String time_ = null;

        if(time == null)
            return "";

        final TimeZone utcTimeZone = TimeZone.getTimeZone("GMT+0");
        final SimpleDateFormat stringToUTCFormatter = new SimpleDateFormat( ipFormat == null ? STATEMENT_TIMEFORMAT : ipFormat);
        stringToUTCFormatter.setTimeZone(utcTimeZone);

        final SimpleDateFormat userFormatter = new SimpleDateFormat(opFormat == null ? STATEMENT_TIMEFORMAT : opFormat);
        userFormatter.setTimeZone(getUserTimeZone(context));

        Date date = null;
        try {
            date = stringToUTCFormatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        time_ = userFormatter.format(date);

        return time_;
    }

    /**
     * Parses with SimpleDateFormat's default zone, which is the device zone, applying no user
     * offset; a parse failure gives null.
     */
    public static Date getUserDBOTime(Context context, String ipFormat, String time){
        try {

            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ipFormat == null ? TIMEFORMAT_1 : ipFormat);
            return simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            SelveniaLog.e(e.getMessage());
        }
        return null;
    }

    /**
     * Treats the text as wall-clock time in the user's zone, so "10:00" for a +02:00 user is the
     * instant 08:00 UTC; a parse failure gives null.
     */
    public static Date getUserTime(Context context, String ipFormat, String time){
        try {
            final TimeZone userTimeZone = getUserTimeZone(context);
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ipFormat == null ? TIMEFORMAT_1 : ipFormat);
            simpleDateFormat.setTimeZone(userTimeZone);
            return simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            SelveniaLog.e(e.getMessage());
        }
        return null;
    }

    /**
     * Parses in the user's zone like getUserTime. Changing a Calendar's zone does not move its
     * instant, so the returned Date is the moment the text denotes in the user's zone, and the
     * device zone only matters for later field reads. A parse failure gives null.
     */
    public static Date getLocalTime(Context context, String ipFormat, String time){
        try {
            final TimeZone userTimeZone = getUserTimeZone(context);
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ipFormat == null ? TIMEFORMAT_1 : ipFormat);
            simpleDateFormat.setTimeZone(userTimeZone);
            Date date = simpleDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(userTimeZone);
            calendar.setTime(date);
            calendar.setTimeZone(TimeZone.getDefault());
            return calendar.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            SelveniaLog.e(e.getMessage());
        }
        return null;
    }


    /**
     * Decodes the stream as UTF-8 and parses one top-level JSON object. Closing the JsonReader
     * also closes the InputStreamReader and the stream under it. Gson syntax errors are unchecked
     * and reach the caller, while an unsupported-encoding error is logged and gives null.
     */
    public static JsonObject readJsonStream(InputStream in) {

        JsonObject jobj = null;

        JsonReader reader = null;
        try {
            reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
            Gson gson = new Gson();
            jobj = gson.fromJson(reader, JsonObject.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            SelveniaLog.e(e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    SelveniaLog.e(e.getMessage());
                }
            }
        }

        return jobj;
    }

    /**
     * Parses like readJsonStream, then touches "body" as an array before returning the whole
     * object unchanged.
     */
    public static JsonObject readJsonBodyArray(InputStream in){

        JsonObject jobj = null;

        JsonReader reader = null;

        try {
            reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
            Gson gson = new Gson();
            jobj = gson.fromJson(reader, JsonObject.class);

            // The result is discarded. Gson throws ClassCastException here when "body" exists but
            // is not an array, while an absent "body" passes through.
            jobj.getAsJsonArray("body");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            SelveniaLog.e(e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    SelveniaLog.e(e.getMessage());
                }
            }
        }

        return jobj;
    }

    /**
     * Parses the text in the user's zone and then judges "today" by the device clock. A message
     * from today shows as HH:mm, and any other day as day/month in dd/MM. ipFormat must be
     * non-null for the SimpleDateFormat constructor, and a parse failure is logged and gives null.
     */
    public static String formatInboxTime(Context context, String ipFormat, String time){
        String displayTime = null;
        try {
            final TimeZone userTimeZone = getUserTimeZone(context);
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ipFormat);
            simpleDateFormat.setTimeZone(userTimeZone);
            Date validdate = simpleDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance(userTimeZone);
            calendar.setTime(validdate);
            calendar.setTimeZone(TimeZone.getDefault());
            SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtils.isToday(calendar.getTimeInMillis()) ? TIMEFORMAT_INBOXTIME:TIMEFORMAT_INBOXDATE);
            dateFormat.setTimeZone(TimeZone.getDefault());

            displayTime = dateFormat.format(calendar.getTime());
            SelveniaLog.d( "APIHelperinbox oritime:" + time + " displayTime:" + displayTime);
        } catch (ParseException e) {
            e.printStackTrace();
            SelveniaLog.e("APIHelperformatTime:" + e.getMessage());
        }

        return displayTime;
    }

    /**
     * Copies the response stream in 1 KB chunks into a new file in the public Downloads folder
     * named by findFile. It returns true only after every byte is written and flushed. If
     * createNewFile reports the file already exists, the body is not read and false is returned.
     * Both streams are closed in finally whichever path is taken.
     */
    public static boolean saveAttachment(ResponseBody body, String name) {

        boolean result = false;
        int count;
        byte[] data = new byte[1024];
        BufferedInputStream input = null;
        FileOutputStream output = null;

        File file = null;
        try {
            file = findFile(name);
            if (file.createNewFile()) {
                input = new BufferedInputStream(body.byteStream());
                output = new FileOutputStream(file);
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                output.flush();
                result = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            SelveniaLog.e("APIHelperCreate file fail:" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            SelveniaLog.e("APIHelperSave file fail:" + e.getMessage());
        } finally {
            if(output != null){
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    SelveniaLog.e("APIHelperclose  file fail:" + e.getMessage());
                }
            }
            if(input != null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    SelveniaLog.e("APIHelperclose  file fail:" + e.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * Compares the extension from the last dot onward, dot included and case ignored, with .gif,
     * .jpg, .pdf and .png. "photo.JPG" passes and "a.jpeg" fails. Since i must be above 0, names
     * with no dot or only a leading dot, such as ".png", are rejected.
     */
    public static boolean isValidFileType(String fileName){
        boolean isValid = false;
        int i = fileName.lastIndexOf(APIHelper.ATTACH_SP);
        if(i > 0){
            String type = fileName.substring(i);
            if(APIHelper.TYPE_GIF.equalsIgnoreCase(type) || APIHelper.TYPE_JPG.equalsIgnoreCase(type) || APIHelper.TYPE_PDF.equalsIgnoreCase(type) || APIHelper.TYPE_PNG.equalsIgnoreCase(type)){
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Uses the default locale's grouping, so 1234567 prints as "1,234,567" under an English
     * locale; an int never carries a fraction, so the digit limit has no effect here.
     */
    public static String formatNumber(int number){
        DecimalFormat format = (DecimalFormat)DecimalFormat.getInstance();
        format.setMaximumFractionDigits(APIHelper.FRTACTIONDIGITS);
        return format.format(number);
    }

    public static String formatNumberWithFraction(double number){
        // Always prints exactly two decimals with the default locale's symbols; DecimalFormat
        // rounds half-even by default, so 3.456 prints as "3.46".
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * Parses and reformats in the same user zone, so the clock value stays and only the layout
     * changes to the localized profile_detail_datetime_format. A parse failure gives null.
     */
    public static String formatStatementTime(Context context, String time){
        String displayTime = null;
        try {
            final TimeZone userTimeZone = getUserTimeZone(context);
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(STATEMENT_TIMEFORMAT);
            simpleDateFormat.setTimeZone(userTimeZone);
            final Date validdate = simpleDateFormat.parse(time);
            simpleDateFormat.applyPattern( context.getString(R.string.profile_detail_datetime_format));
            displayTime = simpleDateFormat.format(validdate);
            SelveniaLog.d("formatStatementTime time:" + time + " displayTime:" + displayTime);
        } catch (ParseException e) {
            e.printStackTrace();
            SelveniaLog.e(e.getMessage());
        }

        return displayTime;
    }

    /**
     * Builds a statement request body from DataManager's language, SSO token and timezone plus a
     * yyyy-MM-dd range taken from the device clock. Today and Yesterday send one day as both ends.
     * Month sends dateTo today and dateFrom 30 days earlier. Any other filter adds no date fields.
     */
    public static JsonObject getStatementParamBody(Context context, Constant.StatementFilter filterType){
        JsonObject obj = new JsonObject();
        obj.addProperty("langCode", DataManager.getInstance().getLangCode(context));
        obj.addProperty("ssoToken", DataManager.getInstance().getSSOToken(context));
        obj.addProperty("timeZone", DataManager.getInstance().getUserTimeZone(context));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        if(filterType == Constant.StatementFilter.Today){
            obj.addProperty("dateFrom", sdf.format(calendar.getTime()));
            obj.addProperty("dateTo", sdf.format(calendar.getTime()));
        }else if(filterType == Constant.StatementFilter.Yesterday){
            calendar.add(Calendar.DATE, - 1);
            obj.addProperty("dateFrom", sdf.format(calendar.getTime()));
            obj.addProperty("dateTo", sdf.format(calendar.getTime()));
        }else if(filterType == Constant.StatementFilter.Month){
            // dateTo must be formatted before the calendar is moved back, because add changes the
            // same Calendar instance.
            obj.addProperty("dateTo", sdf.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_YEAR, - 30);
            obj.addProperty("dateFrom", sdf.format(calendar.getTime()));
        }

        return obj;
    }

    /**
     * Reads the whole file into memory in 1 KB chunks; a missing file or read error is logged and
     * gives null.
     */
    private static final byte[] fileToBytes(String path){
        FileInputStream fin = null;
        ByteArrayOutputStream bout = null;
        try {
            fin = new FileInputStream(path);
            bout = new ByteArrayOutputStream();
            int count = 0;
            byte[] buffer = new byte[1024];
            while ((count = fin.read(buffer)) != -1){
                bout.write(buffer, 0, count);
            }
            bout.flush();
            return bout.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            SelveniaLog.e("APIHelperclose fail");
        } catch (IOException e){
            e.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bout != null) {
                try {
                    bout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Decodes an image and re-encodes it as JPEG until it fits LIMIT, giving null when the file
     * cannot be decoded.
     */
    private static final byte[] imageFileToBytes(String path){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding returns no bitmap but fills outWidth and outHeight, so the size can
        // be checked before allocating pixels.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        if(options.outHeight > WIDTHLIMIT || options.outWidth > WIDTHLIMIT){

            options.inJustDecodeBounds = false;
            // A sample size of 2 halves each side, so 1280x960 is decoded as 640x480, a quarter of
            // the pixels.
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeFile(path, options);
        }else{
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(path, options);
        }


        int quality = 100;
        byte[] contents =null;
        ByteArrayOutputStream bout = null;
        if(bitmap != null) {
            // lower the JPEG quality step by step until the result fits under LIMIT
            while (true) {
                // Each attempt starts from an empty buffer, so the previous attempt's output is
                // closed and dropped first.
                if(bout != null)
                    try {
                        bout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        SelveniaLog.e("APIHelperclose fail");
                    }
                bout = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bout);
                int size = bout.size();
                // Quality drops by 5 after the attempt is measured, so the kept bytes came from
                // the value before this decrement: 100, then 95, 90 and so on.
                quality -= 5;
                SelveniaLog.d("APIHelpercompress size:" + size);
                if (size <= LIMIT) {
                    break;
                }
            }

            contents =bout.toByteArray();
            try {
                bout.close();
            } catch (IOException e) {
                e.printStackTrace();
                SelveniaLog.e("APIHelperclose fail");
            }
        }
        return contents;
    }

    /**
     * Keeps only the last path segment of name, so "a/b/c.pdf" lands as Downloads/c.pdf. It then
     * adds "_n" before the extension until it finds a name that does not exist yet. The name needs
     * a dot, since the split relies on lastIndexOf finding one.
     */
    @SuppressWarnings("deprecation")
    private static File findFile(String name){

        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String fileName = new File(name).getName();
        File file = new File(folder, fileName);

        int i = fileName.lastIndexOf(ATTACH_SP);
        String type = fileName.substring(i);
        String tmpName = fileName.substring(0, i);
        int duplicate = 1;
        while (file.exists()){
            StringBuilder builder = new StringBuilder(tmpName);
            builder.append(ATTACH_DUPLICATE);
            builder.append(duplicate++);
            builder.append(type);
            file = new File(folder, builder.toString() );
        }

        return file;
    }

    /**
     * Resolves Uris returned by the system document picker into filesystem paths and launches that
     * picker.
     */
    public static class DocumentUtils {

        private static final String AUTHORITY_MEDIA = "com.android.providers.media.documents";
        private static final String AUTHORITY_EXT = "com.android.externalstorage.documents";
        private static final String AUTHORITY_DOWNLOAD = "com.android.providers.downloads.documents";
        private static final String TYPE_VIDEO = "video";
        private static final String TYPE_AUDIO = "audio";
        private static final String TYPE_IMAGE = "image";
        private static final String TYPE_PRIMARY = "primary";
        private static final String SCHEME_CONTENT = "content";
        private static final String SCHEME_FILE = "file";
        private static final String SP = ":";

        /**
         * Queries only the "_data" column and returns the first row's value. It returns null when
         * the cursor is null or has no rows, and the cursor is closed in finally either way.
         */
        private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
            Cursor cursor = null;
            final String column = "_data";
            final String[] projection = {column};

            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                        null);
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
            return null;
        }

        /**
         * Opens the system picker for openable, local-only content of the given MIME type. The
         * choice comes back to the fragment's onActivityResult under requestId, and the method
         * always returns true.
         */
        public static boolean showFileChooser(Fragment fragment, int requestId, String title, String mineType) {

            Intent intention = new Intent(Intent.ACTION_GET_CONTENT);
            intention.setType(mineType);
            intention.addCategory(Intent.CATEGORY_OPENABLE);
            intention.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            fragment.startActivityForResult(Intent.createChooser(intention, title), requestId);
            return true;
        }

        /**
         * Picks a strategy by Uri kind. An external-storage id "primary:Download/a.pdf" becomes
         * the storage root plus "/Download/a.pdf", and other volumes give null. A Downloads id is
         * parsed as a long and looked up in the public downloads table. A media id "image:42"
         * queries the images table for _id 42. Other content Uris are queried directly, file Uris
         * return their path, and anything else gives null.
         */
        public static String getPath(final Context context, final Uri uri) {

            final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

            // DocumentProvider
            if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
                // ExternalStorageProvider
                if (AUTHORITY_EXT.equals(uri.getAuthority())) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(SP);
                    final String type = split[0];

                    if (TYPE_PRIMARY.equalsIgnoreCase(type)) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                }

                // DownloadsProvider
                else if (AUTHORITY_DOWNLOAD.equals(uri.getAuthority())) {

                    final String id = DocumentsContract.getDocumentId(uri);
                    // Long.valueOf throws NumberFormatException when the document id is not purely
                    // numeric.
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

                    return getDataColumn(context, contentUri, null, null);
                }
                // MediaProvider
                else if (AUTHORITY_MEDIA.equals(uri.getAuthority())) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(SP);
                    final String type = split[0];

                    Uri contentUri = null;
                    if (TYPE_IMAGE.equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (TYPE_VIDEO.equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (TYPE_AUDIO.equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    final String selection = "_id=?";
                    final String[] selectionArgs = new String[] { split[1] };

                    return getDataColumn(context, contentUri, selection, selectionArgs);
                }
            }
            // MediaStore (and general)
            else if (SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
            // File
            else if (SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }

            return null;
        }

    }

    /**
     * Takes file paths as execute arguments; the token, thread id and message text captured at
     * construction are sent together with the attachments once reading finishes.
     */
    public static class UploadTask extends AsyncTask<String, Void, List<Upload>>{

        private final ApiRequestHelper mHelper;
        private final long mThreadId;
        private final String mContent;
        private final String mToken;

        public UploadTask(ApiRequestHelper helper, String token, long threadId, String content) {
            this.mHelper = helper;
            this.mThreadId = threadId;
            this.mToken = token;
            this.mContent = content;
        }

        @Override
        protected List<Upload> doInBackground(String... strings) {
            List<Upload> list = new ArrayList<>();
            if (strings != null) {
                for (String path : strings) {
                    final File file = new File(path);
                    Upload data = new Upload();
                    data.name = file.getName();
                    if (setFileType(data, file)) {
                        data.content = imageFileToBytes(path);
                    } else {
                        data.content = fileToBytes(path);
                    }
                    list.add(data);
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<Upload> uploads) {
            super.onPostExecute(uploads);
            if (mHelper.replyMessage(mToken, mThreadId, mContent, uploads) != null){
                SelveniaLog.e("APIHelperreply fail");
            }
        }
    }


}
