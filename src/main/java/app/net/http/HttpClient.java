/*
 * Sends form-encoded POST requests through one shared OkHttpClient and adds device fields to every
 * request body. post logs the URL and map, builds the request, signals start on the ApiCallback
 * and then enqueues the call, so OkHttp reports back on its own thread. The device map is built
 * once and reused, and later calls refresh only the network type.
 */
package app.net.http;

import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.android.dailyhabits.MyApplication;
import com.orhanobut.logger.Logger;

import app.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Client for sending http requests to server. This implementation uses {@link okhttp3.OkHttpClient}.
 *
 */
public class HttpClient {

    /**
     * Created by the first getInstance call and shared by every caller afterwards.
     */
    public static HttpClient instance ;

    public OkHttpClient client;

    public Map<String, String> deviceParams ;



    public HttpClient() {

        // Connect and write give up after 10 s and read after 20 s; a timeout reaches
        // ApiCallback.onFailure and then onNetworkError.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

    }

    public static HttpClient getInstance() {
        if(instance == null){
            synchronized (HttpClient.class) {
                if(instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * When map is non-null it must be mutable, because buildFormBody puts the device fields into
     * the caller's map.
     */
    public void post(String url, Map map, ApiCallback callBack) {
        Logger.t("HTTP").d("url>>>   "+ url);
        Logger.t("HTTP").d("requestBody>>>   "+ map);

        Request request = new Request.Builder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .url(url)
                .post(buildFormBody(map))
                .build();

        // Sent before enqueue, so the Handler gets the start message ahead of any result message.
        callBack.sendStart();
        client.newCall(request).enqueue(callBack);
    }

    public FormBody buildFormBody(Map<String, String> params) {
        // A null map is replaced by an empty one, so the body still carries the device fields.
        if (params == null) {
            params = new HashMap<>();
        }
        // Device values overwrite caller entries that share a key; for example, a caller's "model"
        // entry is replaced by Build.MODEL.
        params.putAll(getDeviceParams());

        FormBody.Builder formBodyBuild = new FormBody.Builder();
        Set<String> keySet = params.keySet();
        for (String key : keySet) {
            String value = params.get(key);
            // FormBody.Builder.add rejects a null value, so a device field that came back null,
            // such as the IMEI from getDeviceId, throws here.
            formBodyBuild.add(key, value);
        }
        return formBodyBuild.build();
    }

    /**
     * Obtain device parameters.
     * @return params
     */
    public Map<String, String> getDeviceParams() {
        // A non-empty cached map is returned again after one refresh.
        if (deviceParams != null && !deviceParams.isEmpty()) {
            // The network type can change between requests, so it is read again each time.
            deviceParams.put("", DeviceUtils.getInstance(MyApplication.getInstance()).getNetworkType());
            return deviceParams;
        }
        // This path runs on the first call, or whenever the cached map is empty.
        deviceParams = new HashMap<>();
        DeviceUtils devicesUtils = DeviceUtils.getInstance(MyApplication.getInstance());
        deviceParams.put("", devicesUtils.getNetworkType());
        deviceParams.put("model", Build.MODEL);
        deviceParams.put("imei", devicesUtils.getImei());
        MyApplication app = MyApplication.getInstance();
        try {
            // If the package lookup fails, versionname is left out of the map rather than set.
            deviceParams.put("versionname", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        deviceParams.put("androidid", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
        deviceParams.put("packagename", app.getPackageName());
        return deviceParams;
    }


}
