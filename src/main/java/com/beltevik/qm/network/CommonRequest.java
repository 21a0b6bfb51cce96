/*
 * Sends one network request and reports its result through an INetWorkCallBack. Callers fill
 * params with addParams, then performRequest passes them on and sends the request. The response
 * data or the error then goes to the callback.
 */
package com.beltevik.qm.network;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.up72.json.BaseResource;
import com.up72.kit.impl.BaseRequest;
import com.up72.kit.impl.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class CommonRequest extends BaseRequest<BaseResource> {
    protected final Map<String, String> mParams = new HashMap<>();
    protected INetWorkCallBack mNetWorkCallBack;

    public CommonRequest(int method, String url, INetWorkCallBack callBack) {
        super(method, url, null);
        this.mNetWorkCallBack = callBack;
    }

    /**
     * Empty or null keys and null values are dropped without notice, and a repeated key replaces
     * the earlier value.
     */
    public final void addParams(String key, String value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            mParams.put(key, value);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (mNetWorkCallBack != null) {
            mNetWorkCallBack.onRequestFailed(error);
        }
    }

    @Override
    protected void deliverResponse(BaseResource response) {
        super.deliverResponse(response);
        if (mNetWorkCallBack != null) {
            mNetWorkCallBack.onRequestSucess(response.getData());
        }
    }

    /**
     * All params must be added before this call, because mParams is passed on just before the
     * request is sent.
     */
    public String performRequest() {
        addParams(mParams);
        RequestHelper.sendRequest(this);
        return getUrl();
    }

}
