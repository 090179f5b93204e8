/*
 * Keeps an ordered list of candidate server base URLs and a cursor that hands them out one at a
 * time. The list starts with the configured default and then the locally stored domains;
 * getDomainFromWeb later appends domains decrypted from a remote list. findNextUsefulDomain
 * advances the cursor and returns "" once every entry is used, and resetCheckIndex starts over.
 * The class also lazily builds Retrofit API objects and can build a TLS context that trusts a
 * bundled CA.
 */
package com.selvenia.v9.connection;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.selvenia.v9.R;
import com.selvenia.v9.model.DomainListObject;
import com.selvenia.v9.tool.ConfigManager;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.tool.SelveniaLog;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DomainDataProvider {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DomainDataProvider mDomainDataProvider = null;
    private V9DataApi mV9DataApi;
    private V9Api mV9Api;

    private static String mServerTypeName = "";
    /**
     * Entries are tried in list order: default domain first, local domains next, then web domains
     * appended when the download answers.
     */
    private List<String> mDomainList = new ArrayList<>();
    /**
     * The current candidate; it becomes "" once every entry has been handed out.
     */
    private String mAvailableDomainUrl = null;
    /**
     * Index of the next entry to hand out, one past the current entry.
     */
    private int mCheckIndex = 0;

    /**
     * Stamped when the domain request is issued, so the response handler can compute how long the
     * request took.
     */
    private long mTimeCheckDomain = 0;

    public static DomainDataProvider  getInstance() {
        if (mDomainDataProvider == null) {
            mDomainDataProvider = new DomainDataProvider();
        }
        return mDomainDataProvider;
    }

    public DomainDataProvider(){
        init();
    }

    private void init() {
        // Static field, used as the JSON key whose array getServerURLFromJSON reads.
        mServerTypeName = "V9";
        mDomainList.add(ConfigManager.getInstance().getDefaulDomain());
        mDomainList.addAll(getServerURLFromLocal());
        // Index 0 exists because the default domain was added first; moving the cursor to 1 makes
        // the next findNextUsefulDomain return the entry at index 1, if any.
        mAvailableDomainUrl = mDomainList.get(mCheckIndex);
        mCheckIndex++;
    }


    /**
     * 從Server取得最新網域資料
     */
    public void getDomainFromWeb(final Context context) {
        String DNSListURL = ConfigManager.getInstance().getDnsListURL();
        // New domains join the list only inside onResponse; onFailure leaves the list unchanged.
        new ApiRequestHelper(context, null).requestDomainData(DNSListURL, new Callback<DomainListObject>() {
            @Override
            public void onResponse(Call<DomainListObject> call, Response<DomainListObject> response) {
                // Time elapsed since mTimeCheckDomain, sent through FirebaseUtil as loading_time
                // under the check_domain event.
                long delay = System.currentTimeMillis() - mTimeCheckDomain;
                Bundle eventBundle = new Bundle();
                eventBundle.putLong("loading_time", delay);
                FirebaseUtil.logEvent(context, "check_domain", eventBundle);
                if (response.body() != null) {
                    // Appends without removing duplicates, so each successful call makes the list
                    // longer.
                    mDomainList.addAll(getServerURLFromJSON(response.body()));
                }
            }

            @Override
            public void onFailure(Call<DomainListObject> call, Throwable t) {

            }
        });
        mTimeCheckDomain = System.currentTimeMillis();
    }

    /**
     * 從Local端讀取網域資料
     */
    private List<String> getServerURLFromLocal() {
        List<String> serverList = Utility.getDomainsFromDatas( ConfigManager.getInstance().getLocalDomains());
        if (serverList.size() > 0) {
            for (int i = 0; i < serverList.size(); i++) {
                if (!serverList.get(i).startsWith("http")) {
                    serverList.set(i, String.format("http://%s/", serverList.get(i)));
                }
            }
        }
        return serverList;
    }

    /**
     * json轉換後抓取API連接網址的方法
     */
    private List<String> getServerURLFromJSON(DomainListObject ipAddressBean) {

        List<String> serverList = new ArrayList<>();
        if (!ipAddressBean.equals("") ){
            if( ipAddressBean.getContents() != null){
                try{
                    // The contents are decrypted with the configured key and parsed as a JSON
                    // object, and the array under mServerTypeName is read. On a JSON, security or
                    // IO exception the stack trace is printed, and entries added before the error
                    // are still returned.
                    String decData = Utility.decryptFor128(ipAddressBean.getContents(),ConfigManager.getInstance().getAESKey128());
                    JSONObject resultObject = new JSONObject(decData);
                    JSONArray jsonArray = resultObject.getJSONArray(mServerTypeName);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (!(jsonArray.getString(i)).startsWith("http")
                                && !jsonArray.getString(i).startsWith("https")) {
                            serverList.add(String.format("http://%s/", jsonArray.getString(i)));
                        } else {
                            serverList.add(jsonArray.getString(i));
                        }
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }catch (GeneralSecurityException ge) {
                    ge.printStackTrace();
                }catch (IOException io){
                    io.printStackTrace();
                }
            }else {
                // Null contents give an empty list.
                SelveniaLog.d("Loading domain from file is fail");
            }
        }
        return serverList;
    }

    public V9DataApi getV9DataApi(){
        if( mV9DataApi == null ){
            mV9DataApi = new V9DataApi();
        }
        return mV9DataApi;
    }

    public V9Api getTouTouApi(){
        // Built on the first call and cached; later calls return the same instance.
        if( mV9Api == null ) {
            String key = "YOUR_USERNAME:YOUR_PASSWORD";
            String enCoderHashKey = Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);

            OkHttpClient.Builder client = new OkHttpClient().newBuilder();
            // Read and connect timeouts are both 60 seconds; all other timeouts keep OkHttp's
            // defaults.
            int timeout = 60;
            client.readTimeout(timeout, TimeUnit.SECONDS);
            client.connectTimeout(timeout, TimeUnit.SECONDS);

            OkHttpClient okHttpclient = client.build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl("http://www.google.com")
                    .client(okHttpclient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            mV9Api = retrofit.create(V9Api.class);
        }
        return mV9Api;
    }

    /**
     * Sets the cursor to 0 and then consumes index 0, so the first entry becomes current again and
     * the cursor ends at 1.
     */
    public void resetCheckIndex(){
        mCheckIndex = 0;
        findNextUsefulDomain();
    }

    public String getAvailableDomainUrl(){
        return mAvailableDomainUrl;
    }

    /**
     * Trace with [d0, d1, d2]: after init the current domain is d0 and the cursor is 1; later
     * calls return d1, then d2, then "", and keep returning "" until resetCheckIndex. An empty
     * list returns "" at once.
     */
    public String findNextUsefulDomain() {
        if(mDomainList.size() >0 ) {
            if(mCheckIndex < mDomainList.size()) {
                mAvailableDomainUrl = mDomainList.get(mCheckIndex);
                mCheckIndex ++;
            }else {
                //超出可用數量表示全部都已經查詢完畢，所以要return空字串
                mAvailableDomainUrl = "";
            }
        }else{
            mAvailableDomainUrl = "";
        }
        return mAvailableDomainUrl;
    }

    /**
     * Builds a TLS context whose trust manager accepts only the CA certificate read from the raw
     * qat_ca resource, not the system CA store.
     */
    private static SSLContext getSSLConfig(Context context) throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {

        // Loading CAs from an InputStream
        CertificateFactory cf = null;
        cf = CertificateFactory.getInstance("X.509");

        Certificate ca;
        // try-with-resources closes the resource stream even if parsing the certificate fails.
        try (InputStream cert = context.getResources().openRawResource(R.raw.qat_ca)) {
            ca = cf.generateCertificate(cert);
        }

        // Creating a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // A keystore must be loaded before entries can be set; a null stream and null password
        // create an empty one.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // Creating a TrustManager that trusts the CAs in our KeyStore.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);

        // Creating an SSLSocketFactory that uses our TrustManager
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered; a null SecureRandom selects the
        // default source.
        sslContext.init(null, tmf.getTrustManagers(), null);

        return sslContext;

    }
}
