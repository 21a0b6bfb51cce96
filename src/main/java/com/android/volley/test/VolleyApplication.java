/*
 * Sets up RequestHelper with the application once the process starts, after the superclass
 * onCreate has run.
 */
package com.android.volley.test;

import android.app.Application;

import com.up72.kit.impl.RequestHelper;

/**
 * 类描述：application
 */
public class VolleyApplication extends Application
{
    @Override
    public void onCreate() {
        super.onCreate();
        RequestHelper.init(this);
    }
}
