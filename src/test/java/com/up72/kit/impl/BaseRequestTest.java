/*
 * Checks BaseRequest.compare against a URL and param map, and which params a kit ListDataRequest
 * sends when the caller sets one of them itself.
 */
package com.up72.kit.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.AuthFailureError;
import com.up72.json.BaseResource;
import com.up72.kit.DutyArbiter;
import com.up72.kit.ListJSONParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {
    private static final String URL = "http://appinterface.example/Service.asmx/findNewHomeSearch";
    private static final Map<String, String> PARAMS = Map.of("PAGEINDEX", "1", "CITY", "昆明");

    private BaseRequest<BaseResource> request() {
        BaseRequest<BaseResource> request = new BaseRequest<>(URL, null);
        request.addParams(PARAMS);
        return request;
    }

    @Test
    public void compareMatchesTheSameUrlAndParams() {
        // The same pairs in another order still match, and a null map matches these params too.
        assertTrue(request().compare(URL, Map.of("CITY", "昆明", "PAGEINDEX", "1")));
        assertTrue(request().compare(URL, null));
    }

    @Test
    public void compareRejectsAnotherValueAMissingKeyOrAnotherUrl() {
        assertFalse(request().compare(URL, Map.of("PAGEINDEX", "2", "CITY", "昆明")));
        // A map missing a key fails even though every pair it gives matches, so the check runs
        // both ways.
        assertFalse(request().compare(URL, Map.of("PAGEINDEX", "1")));
        // A query string makes the URL differ, so it fails even with equal params.
        assertFalse(request().compare(URL + "?page=1", PARAMS));
    }

    @Test
    public void aListRequestSendsTheCallersFilterInPlaceOfTheDefault() throws AuthFailureError {
        ListDataRequest<NewHouseRes> request = new ListDataRequest<>(
                new DutyArbiter(URL, ListJSONParser.class, TestView.class), null);
        request.addParams("CITY", "大理");
        // After performRequest the caller's CITY is kept, while SEARCHKEY and PAGEINDEX get the
        // values for a first page, "" and "1".
        request.performRequest(null);
        assertEquals("大理", request.getParams().get("CITY"));
        assertEquals("", request.getParams().get("SEARCHKEY"));
        assertEquals("1", request.getParams().get("PAGEINDEX"));
    }
}
