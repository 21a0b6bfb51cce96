/*
 * Application built on ReaderApp that sets up RequestHelper at startup. It holds public static
 * refresh flags and login values that any class can read or change, and reports its own package
 * name as the internal package name.
 */
package com.beltevik.qm;

import com.up72.kit.impl.RequestHelper;

import org.geometerplus.ReaderApp;

public class LyApplication extends ReaderApp {

    public static boolean isMagRefresh;

    public static boolean isFavRefresh;

    public static String username;

    public static String password;

    public static String authToken;

    @Override
    public void onCreate() {
        super.onCreate();
        RequestHelper.init(this);
    }

    @Override
    public String getInternalPackageName() {
        return this.getPackageName();
    }
}
