/*
 * A single lazily created helper that owns one Volley request queue shared by all callers. init
 * must be called with a non-null Context before sendRequest, or sendRequest throws
 * IllegalStateException.
 */
package com.up72.kit.impl;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestHelper extends Volley {

    private static RequestHelper instance = null;

    /**
     * Static and set only by the constructor, so it is null until the first init.
     */
    private static RequestQueue mQueue;

    private RequestHelper(Context context) {
        super();
        mQueue = Volley.newRequestQueue(context);
    }

    public static RequestHelper init(Context context) {
        if (context == null)
            throw new IllegalArgumentException("context不能为空");
        // Later calls return the first instance and ignore the new Context.
        if (instance == null) {
            instance = new RequestHelper(context);
        }
        return instance;
    }

    public static void sendRequest(Request<?> request) {
        getRequestQueue().add(request);
    }

    private static RequestQueue getRequestQueue() {
        throwIfNotInit();
        return mQueue;
    }

    private static void throwIfNotInit() {
        if (instance == null)
            throw new IllegalStateException("RequestFactory未初始化");
    }
}
