/*
 * A paged list request. performRequest works out the next page from the items already held, fills
 * default search values, copies the map into the base request and queues it through RequestHelper.
 * On a reply the body text goes to the ResponseListener, which turns it into items using the
 * arbiter and URL. Errors reach both the listener given to the constructor and the response
 * listener. setResponseListener has to be called before a reply comes back, or the results reach
 * no listener.
 */
package com.up72.kit.impl;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.up72.json.BaseResource;
import com.up72.kit.DutyArbiter;
import com.up72.kit.RequestStack;
import com.up72.kit.ResponseListener;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对应于一种类型的列表Request请求,列表的每个类型对应于DutyArbiter
 */
public class ListDataRequest<T> extends BaseRequest<BaseResource> implements RequestStack<T> {
    /**
     * Null until setResponseListener is called; both delivery methods skip it while null.
     */
    ResponseListener<T> mListener;
    protected int pageIndex = 1; // 当前页
    protected int pageSize = 20; // 每页大小
    /**
     * This map is separate from the base class's private map of the same name; its values are only
     * sent once performRequest copies them over.
     */
    protected final Map<String, String> mParams = new HashMap<String, String>();
    /**
     * Supplies the URL at construction and is passed to the parser with each reply.
     */
    DutyArbiter arbiter;

    /**
     * The arbiter must not be null, since its URL is read here. The wrapper lets the error
     * listener be null, and the two-argument base constructor makes this a POST.
     */
    public ListDataRequest(DutyArbiter arbiter, Response.ErrorListener listener) {
        super(arbiter.getUrl(), new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        });
        this.arbiter = arbiter;
    }

    /**
     * An empty key or a null value is ignored; an empty string value is still stored. A repeated
     * key takes the new value.
     */
    public final void addParams(String key, String value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            mParams.put(key, value);
        }
    }

    @Override
    protected void deliverResponse(BaseResource response) {
        super.deliverResponse(response);
        if (mListener != null) {
            // The listener gets the parsed list, not the JSON text.
            mListener.handleRequestSuccess(mListener.parseJsonTextToList(arbiter, getUrl(), response.getData()));
        }

    }

    @Override
    public void deliverError(VolleyError error) {
        // The base call hands the error to the constructor's listener, so both listeners see the
        // same error.
        super.deliverError(error);
        if (mListener != null) {
            mListener.handleReuqestError(error);
        }
    }

    /**
     * Delegates unchanged, so the body is wrapped as UTF-8 text.
     */
    @Override
    public BaseResource handleNetResponse(NetworkResponse networkResponse) throws UnsupportedEncodingException {
        return super.handleNetResponse(networkResponse);
    }

    @Override
    public void setResponseListener(ResponseListener<T> mListener) {
        this.mListener = mListener;
    }

    /**
     * The next page comes from the number of items already loaded. With pageSize 20, 40 items give
     * page 3, and 45 items also give page 3 through integer division. A null or empty list
     * restarts at page 1.
     */
    @Override
    public String performRequest(List<T> datas) {
        if (datas != null && datas.size() > 0) {
            pageIndex = datas.size() / pageSize + 1;
        } else {
            pageIndex = 1;
        }
        // The defaults fill only the keys that the caller has not set; the paging values are set
        // on every call.
        Map<String, String> callerValues = new HashMap<String, String>(mParams);
        addParams("ID", "");
        addParams("USERACCOUNT", "");
        addParams("PASSWORD", "");
        addParams("SEARCHKEY", "");
        addParams("CITY", "昆明");
        addParams("AREA", "");
        addParams("ISHOT", "false");
        addParams("HOUSESTYPE", "");
        addParams("COORDINATE", "");
        addParams("KEYVALUES", "");
        addParams("PRICE", "");
        addParams("ISPUSH", "false");
        addParams("CHARACTERISTIC", "");
        addParams("ISGROUPBUY", "");
        mParams.putAll(callerValues);
        // Set after the restore, so the paging values replace any PAGEINDEX or PAGESIZE the caller
        // put in.
        addParams("PAGEINDEX", String.valueOf(pageIndex));
        addParams("PAGESIZE", String.valueOf(pageSize));
        // Copies into the base map that getParams sends. Keys left there by earlier calls stay
        // unless a new value overwrites them.
        addParams(mParams);

        // RequestHelper.init must have run first, or this throws IllegalStateException.
        RequestHelper.sendRequest(this);
        return getUrl();
    }

    @Override
    public int getPageSize() {
        return this.pageSize;
    }
}
