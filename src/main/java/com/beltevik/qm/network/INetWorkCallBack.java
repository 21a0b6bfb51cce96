/*
 * Receives the outcome of a request: the response data as text, or the Volley error.
 */
package com.beltevik.qm.network;

import com.android.volley.VolleyError;

public interface INetWorkCallBack {
    public void onRequestSucess(String responseText);

    public void onRequestFailed(VolleyError volleyError);
}
