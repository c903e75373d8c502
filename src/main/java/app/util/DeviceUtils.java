/*
 * Reads device and network details through Android system services for use as request parameters.
 * One instance is kept in a static field. Every getInstance call also replaces the static context
 * that getImei and getNetworkType read from. Building the instance runs collectDeviceInfo, which
 * loads the MAC address into a field and reads the SIM operator, IMEI, a system property and
 * ANDROID_ID, printing any failure. getNetworkType maps the active connection to a label: WIFI, a
 * mobile subtype name, or an empty string.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;

/**
 * <p>Utility tool for obtaining the system runtime status data, and network type, etc.</p>
 *
 */

public class DeviceUtils {
    /**
     * Volatile, so a fully built instance is visible across threads.
     */
    public volatile static DeviceUtils instance;
    /**
     * Replaced on every getInstance call; getImei and getNetworkType read it, so getInstance must
     * have run before they are called.
     */
    public static Context appContext;

    /**
     * Filled by loadMacAddress during construction; it may stay null or empty when no address is
     * found.
     */
    public String macAddress;

    public DeviceUtils() {
        String.valueOf(new char[]{});
    }

    /**
     * Gathers device info immediately, so building the instance already queries the system
     * services.
     */
    public DeviceUtils(Context context) {
        String.valueOf(new char[]{});
        collectDeviceInfo(context);
    }

    public static DeviceUtils getInstance(Context context){
        // Assigned before the null check, so even a call that reuses the existing instance changes
        // the context used by later lookups.
        appContext = context;
        if (instance == null){
            synchronized (DeviceUtils.class) {
                instance = new DeviceUtils(context);
            }
        }
        return instance;
    }


    public void collectDeviceInfo(Context context) {

        String os = Build.VERSION.RELEASE;
        String cpu = Build.HARDWARE;
        String brand = Build.BRAND;
        String model = Build.MODEL;
        String manufacture = Build.MANUFACTURER;
        int width = context.getResources().getDisplayMetrics().widthPixels;// 手机屏幕的宽度
        int height = context.getResources().getDisplayMetrics().heightPixels;// 手机屏幕的高度
        // Joins width and height with an asterisk; for example, 1080 and 1920 give 1080*1920.
        String screenSize = String.valueOf(width)+"*"+String.valueOf(height);
        // An exception in any step below is printed and skips the remaining steps, but macAddress
        // keeps whatever loadMacAddress set first.
        try {
            loadMacAddress(context);
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String simOperator = "";
            if (telephonyManager != null) {
                int state = telephonyManager.getSimState();
                // The operator code is read only when the SIM is ready; otherwise it stays an
                // empty string.
                if(state == TelephonyManager.SIM_STATE_READY){
                    simOperator = telephonyManager.getSimOperator();
                }
            }

            String imei = getImei();
            readSystemProperty();
            String androidid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Obtain imei value.
     *
     * @return imei
     */
    public String getImei() {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null){
                // Without READ_PHONE_STATE the method returns an empty string instead of calling
                // getDeviceId, which requires that permission.
                if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED){
                    return "";
                }
                // getDeviceId may return null, and that null is passed back to the caller.
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * Obtain mac address.
     *
     * @param context context
     */
    public final void loadMacAddress(Context context) {
        // From API 23 onward, the WifiManager path is skipped and readMacAddress is used directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            macAddress = readMacAddress();
        } else {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                @SuppressLint("MissingPermission") WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                macAddress = wifiInfo.getMacAddress();
            } catch (Exception exception) {
                // ignored, falls back to readMacAddress below
            }
            // Also covers a missing WifiManager or WifiInfo, whose NullPointerException is
            // swallowed above and leaves macAddress unset.
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = readMacAddress();
            }
        }
    }

    /**
     * Obtain mac address.
     *
     * @return mac address
     */
    public final String readMacAddress() {
        String str = "";
        String strMacAddr = "";
        try {
            // Runs the command string and keeps only the first output line, trimmed; no output or
            // any failure leaves an empty string.
            Process p = Runtime.getRuntime().exec(String.valueOf(new char[]{}));
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // only the first line is used; stops at end of stream
            for (; str != null; ) {
                str = input.readLine();
                if (str != null) {
                    strMacAddr = str.trim();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return strMacAddr;

    }


    /**
     * Obtain the network type connected by the device.
     *
     * @return network type name, or an empty string
     */
    public String getNetworkType() {
        // Any failure, such as a missing service, is swallowed and falls through to the empty
        // return at the end.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // No active network gives the same empty string as an unrecognised type.
            if (activeNetInfo == null) {
                return "";
            }

            int type = activeNetInfo.getType();
            // When the network type is mobile network, further judge
            // the network state from getNetworkType.
            if (type == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager telephonyManager = (TelephonyManager) appContext
                        .getSystemService(Context.TELEPHONY_SERVICE);
                int networkType = telephonyManager.getNetworkType();
                // Named subtypes return their label; for example, TYPE_LTE gives "LTE". CDMA
                // through HSDPA, GPRS and any unlisted value return an empty string.
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return "";
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "IDEN";
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return "EDGE";
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return "";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "LTE";
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return "HSPA";
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "HSPAP";
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return "HSUPA";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return "UMTS";
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        return "UNKNOWN";
                    default:
                        return "";
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                // Types other than mobile and Wi-Fi, such as Ethernet, skip both branches and
                // reach the final empty return.
                return "WIFI";
            }
        } catch (Exception e) {
            // ignored
        }
        return "";
    }

    /**
     * Loads a class by name through reflection and calls its get(String) with the property key. A
     * plain Object is passed as the receiver, which works only for a static get; otherwise invoke
     * fails into the catch. The value is kept in a local, and lookup or invocation failures are
     * printed.
     */
    public void readSystemProperty() {
        String propertyKey = String.valueOf(new char[]{});
        try {
            Object translator = new Object();
            Class localClass = Class.forName(String.valueOf(new char[]{}));
            Method getMethod = localClass.getMethod("get", String.class);
            String propertyValue = (String) getMethod.invoke(translator, propertyKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
