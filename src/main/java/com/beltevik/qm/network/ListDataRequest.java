/*
 * Loads one page of a paged list. performRequest works out the next page from how many items are
 * already loaded, adds the paging params and sends the request. On success, the ResponseListener
 * parses the response data into a list, using the arbiter and URL, and then receives that list.
 * Errors go to both the base error path and the listener.
 */
package com.beltevik.qm.network;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.up72.json.BaseResource;
import com.up72.kit.DutyArbiter;
import com.up72.kit.RequestStack;
import com.up72.kit.ResponseListener;
import com.up72.kit.impl.BaseRequest;
import com.up72.kit.impl.RequestHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListDataRequest<T> extends BaseRequest<BaseResource> implements RequestStack<T> {
    ResponseListener<T> mListener;
    protected int pageIndex = 1;
    protected int pageSize = 20;
    protected final Map<String, String> mParams = new HashMap<String, String>();
    /**
     * Supplies the URL in the constructor and is passed to the listener when it parses responses.
     */
    DutyArbiter arbiter;

    /**
     * Errors go to the given error listener, when there is one, and to the response listener.
     */
    public ListDataRequest(DutyArbiter arbiter, Response.ErrorListener listener) {
        super(arbiter.getUrl(), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                if (listener != null) {
                    listener.onErrorResponse(arg0);
                }
            }
        });
        this.arbiter = arbiter;
    }

    /**
     * <p>
     * Description: 设置当前的pageSize
     *
     * @param pageSize void
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void addParams(String key, String value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            mParams.put(key, value);
        }
    }

    @Override
    protected void deliverResponse(BaseResource response) {
        super.deliverResponse(response);
        if (mListener != null) {
            mListener.handleRequestSuccess(mListener.parseJsonTextToList(arbiter, getUrl(), response.getData()));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        if (mListener != null) {
            mListener.handleReuqestError(error);
        }
    }

    @Override
    public BaseResource handleNetResponse(NetworkResponse response) throws UnsupportedEncodingException {
        return super.handleNetResponse(response);
    }

    @Override
    public void setResponseListener(ResponseListener<T> l) {
        mListener = l;
    }

    @Override
    public String performRequest(List<T> data) {
        if (data != null && data.size() > 0) {
            // The next page is one past the whole pages already loaded. For example, 45 items with
            // pageSize 20 give 45/20 + 1 = 3. A pageSize of 0 with loaded items throws
            // ArithmeticException here.
            pageIndex = data.size() / pageSize + 1;
        } else {
            pageIndex = 1;
        }
        // The paging params are put into mParams before the map is passed on, so any caller value
        // under "pagesize" or "pageindex" is overwritten.
        addParams("pagesize", String.valueOf(pageSize));
        addParams("pageindex", String.valueOf(pageIndex));
        addParams(mParams);
        RequestHelper.sendRequest(this);
        return getUrl();
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }
}
