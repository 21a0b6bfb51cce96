/*
 * Exercises the qm network layer with LyApplication as the Robolectric application: a
 * CommonRequest with hand-set paging params, the same request against a stopped service, and a
 * ListDataHolder paged by the qm ListDataRequest. The shared callback only stores the text or
 * error it receives, and each test runs the main looper with idleUntil until that field or the
 * holder's count changes.
 */
package com.beltevik.qm;

import static com.up72.kit.ListScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.beltevik.qm.network.CommonRequest;
import com.beltevik.qm.network.INetWorkCallBack;
import com.beltevik.qm.network.ListDataRequest;
import com.up72.kit.DutyArbiter;
import com.up72.kit.ListDataHolder;
import com.up72.kit.ListJSONParser;
import com.up72.kit.impl.NewHouseRes;

import example.appinterface.ServiceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

/** The second app started as its host does, with LyApplication, in a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LyApplication.class)
public class LyApplicationTest {
    private static final String URL = "http://appinterface.example/Service.asmx/findNewHomeSearch";
    private ServiceStandIn service;
    private String text;
    private VolleyError error;

    private final INetWorkCallBack callBack = new INetWorkCallBack() {
        @Override
        public void onRequestSucess(String responseText) {
            text = responseText;
        }

        @Override
        public void onRequestFailed(VolleyError volleyError) {
            error = volleyError;
        }
    };

    @Before
    public void startTheService() throws IOException {
        service = ServiceStandIn.start();
    }

    @After
    public void stopTheService() {
        service.stop();
    }

    @Test
    public void theStartLetsACommonRequestGoOutAndItsDataTextComeBack() {
        // Confirms the @Config application is in place before any request needs it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LyApplication);
        CommonRequest request = new CommonRequest(Request.Method.POST, URL, callBack);
        request.addParams("pageindex", "2");
        request.addParams("pagesize", "3");
        request.performRequest();
        idleUntil(() -> text != null);
        // The data text is the raw XML envelope, not the JSON inside it.
        assertTrue(text.startsWith("<?xml"));
        assertTrue(text.contains("Western Hills Villas") && text.contains("Jade Rooster Towers"));
        // The first house, Spring City Garden, lies outside page 2, so its absence shows the
        // params reached the service.
        assertFalse(text.contains("Spring City Garden") || text.contains("Camellia Park"));
    }

    @Test
    public void aServiceThatCantBeReachedHandsTheErrorToOnRequestFailed() {
        // With the service stopped nothing listens on its port, so the connection is refused and
        // Volley reports a NoConnectionError.
        service.stop();
        new CommonRequest(Request.Method.POST, URL, callBack).performRequest();
        idleUntil(() -> error != null);
        assertTrue(error instanceof NoConnectionError);
        // The success callback never ran.
        assertNull(text);
    }

    @Test
    public void listDataRequestAsksForThePageAfterTheItemsAndPageOneOnAnEmptyList() {
        // No view class: this holder is only paged, never shown.
        DutyArbiter arbiter = new DutyArbiter(URL, ListJSONParser.class, null);
        ListDataRequest<NewHouseRes> request = new ListDataRequest<>(arbiter, null);
        // Ten per page, so two takes give houses 1 to 20.
        request.setPageSize(10);
        ListDataHolder<NewHouseRes> holder = new ListDataHolder<>(arbiter, NewHouseRes.class, request);
        // On an empty holder this asks for page 1; the second take asks for the page after the 10
        // items held, page 2.
        holder.takeRequest();
        idleUntil(() -> holder.getDatasCount() == 10);
        holder.takeRequest();
        idleUntil(() -> holder.getDatasCount() == 20);
        // Index 9 ends page 1 and index 10 starts page 2, so the pages join with no gap or
        // overlap.
        assertEquals("Panlong River Homes", holder.getDatas().get(9).NAME);
        assertEquals("Yuantong Hill Terrace", holder.getDatas().get(10).NAME);

        // After refresh the count drops back to 10, not 30, and starts at the first house, so held
        // items are replaced by page 1.
        holder.refresh();
        idleUntil(() -> holder.getDatasCount() == 10);
        assertEquals("Spring City Garden", holder.getDatas().get(0).NAME);
    }
}
