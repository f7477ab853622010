/*
 * Sends a one-time install report over HTTP and records whether the server confirmed it. A
 * CheckData record is loaded through SaveStore, and only while its isCheckedIn flag is false is a
 * query string built from the package name, screen density and size, and Build fields, then
 * requested. The flag becomes true only when the first response line is exactly "true", and the
 * record is saved back on every path.
 */
package talroVel.module.statistics;

import android.os.Build;

import talroVel.basic.BasicGameActivity;
import talroVel.basic.SaveStore;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AppInstallReporter {
    
    /**
     * Connects and reads on the calling thread, so the caller waits until the response arrives or
     * the request fails.
     */
    public static void reportInstall(BasicGameActivity activity) {
        CheckData data = (CheckData) SaveStore.load(activity, CheckData.class);
        
        if (!data.isCheckedIn) {
            final String server = "http://appservices.example/appInstall.php?appid=";
            final String appID = "test.";
            // The appID prefix is joined directly to the package name with no separator, so
            // package com.x gives appid=test.com.x. Values are appended without URL encoding.
            String url = server + appID;
            url += activity.getPackageName();
            url += "&dpi=" + activity.getDensityDpi();
            url += "&width=" + activity.getScreenWidth();
            url += "&height=" + activity.getScreenHeight();
            url += "&PRODUCT=" + android.os.Build.PRODUCT;
            url += "&CPU_ABI=" + android.os.Build.CPU_ABI;
            url += "&VERSION_CODES_BASE=" + android.os.Build.VERSION_CODES.BASE;
            url += "&TAGS=" + android.os.Build.TAGS;
            url += "&MODEL=" + android.os.Build.MODEL;
            url += "&VERSION_SDK=" + android.os.Build.VERSION.SDK;
            url += "&VERSION_RELEASE=" + android.os.Build.VERSION.RELEASE;
            url += "&DEVICE=" + android.os.Build.DEVICE;
            url += "&DISPLAY=" + android.os.Build.DISPLAY;
            url += "&BRAND=" + android.os.Build.BRAND;
            url += "&BOARD=" + android.os.Build.BOARD;
            url += "&FINGERPRINT=" + android.os.Build.FINGERPRINT;
            url += "&ID=" + android.os.Build.ID;
            url += "&MANUFACTURER=" + android.os.Build.MANUFACTURER;
            url += "&USER=" + android.os.Build.USER;
            try {
                URL realUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                
                InputStream is = conn.getInputStream();
                // The server answers "true" once the install has been recorded.
                String output = new BufferedReader(new InputStreamReader(is)).readLine();
                // The comparison is exact and case-sensitive, so "TRUE" or "false" leaves the flag
                // false and the next call retries.
                if (output.equals("true")) {
                    data.isCheckedIn = true;
                }
                else {
                    data.isCheckedIn = false;
                }
                
                is.close();
            }
            catch (Exception e) {
            }
        }
        // Runs even after an exception, when the flag still holds its loaded false value.
        SaveStore.save(activity, data);
    }
}
