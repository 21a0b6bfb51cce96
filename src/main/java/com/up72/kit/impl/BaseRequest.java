/*
 * A Volley request that keeps its form parameters in a map, turns the raw response body into a
 * resource holding the UTF-8 text, and can check whether it matches a given URL and parameter set.
 * Volley calls parseNetworkResponse, which calls handleNetResponse (subclasses may override it),
 * then pairs the result with a cache entry built from the response headers. getParams sends the
 * map filled through addParams. deliverResponse here only prints, so subclasses do the real
 * delivery.
 */
package com.up72.kit.impl;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.up72.json.BaseResource;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BaseRequest<T extends BaseResource> extends Request<T> {

    private Map<String, String> mParams = new HashMap<String, String>();

    public BaseRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    public BaseRequest(String url, Response.ErrorListener listener) {
        this(Method.POST, url, listener);
    }

    /**
     * True only when the URL is equal and either params is null or both maps hold the same keys.
     * For example, params {a=1} against stored {a=1,b=2} scans the stored map, finds b missing in
     * params and returns false.
     */
    public boolean compare(String url, Map<String, String> params) {
        if (!url.equals(getUrl())) {
            return false;
        } else if (params == null) {
            return true;
        }

        Map<String, String> container = null;
        Map<String, String> lesser = null;

        // iterate over the larger map and look each key up in the smaller one
        if (params.size() >= mParams.size()) {
            container = params;
            lesser = mParams;
        } else {
            container = mParams;
            lesser = params;
        }

        Iterator<String> i = container.keySet().iterator();
        String key = null;
        String value = null;
        while (i.hasNext()) {
            key = i.next();
            value = lesser.get(key);
            if (value == null) {
                return false;
            } else if (!params.get(key).equals(value)) {
                return false;
            }
        }

        return true;
    }

    private ParseError mError;

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        T resource = null;
        try {
            // If the charset is rejected, the exception is only printed and resource stays null,
            // so the code below returns a success holding null.
            resource = handleNetResponse(response);
            if(null == resource)
            {
                System.out.println("Response.error");
                return Response.error(new VolleyError(response));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.out.println("Response.success");
        // The cache entry comes from the HTTP headers, so Volley's caching follows the server's
        // headers.
        return Response.success(resource, parseCacheHeaders(response));
    }

    public Cache.Entry parseCacheHeaders(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    /**
     * Entries are merged, and a key that is already present takes the newer value.
     */
    protected void addParams(Map<String, String> params) {
        mParams.putAll(params);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // mParams is assigned when the object is built, so in this class the stored map is what
        // gets sent.
        if (mParams == null) {
            return super.getParams();
        } else {
            return mParams;
        }
    }


    @Override
    protected void deliverResponse(T response) {
        System.out.println("deliverResponse");
    }

    /**
     * The body is decoded as UTF-8 whatever charset the headers name. The cast to T is unchecked
     * and only matches when T is BaseResource itself, unless a subclass overrides this method.
     */
    public T handleNetResponse(NetworkResponse networkResponse) throws UnsupportedEncodingException {
        BaseResource  response = new BaseResource();
        response.setData(new String(networkResponse.data, "utf-8"));
        return (T) response;
    }
}
