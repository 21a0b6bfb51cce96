package com.beltevik.qm;

import static com.up72.kit.ListScreen.idleUntil;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The second app's start, not a test (mvn -B test -Dtest=QmStart): Robolectric starts LyApplication
 * on the ReaderApp stand-in; then, as its screens would, it sends a CommonRequest to the web
 * service's stand-in and prints what the callback receives, and pages a ListDataHolder through the
 * qm ListDataRequest, printing the names it holds after each page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LyApplication.class)
public class QmStart {
    private static final String URL = "http://appinterface.example/Service.asmx/findNewHomeSearch";
    /**
     * Set by either callback, so the wait ends on success and on failure alike.
     */
    private boolean answered;
    /**
     * Counts onDataChange calls; the loop waits for it to rise by one after each take.
     */
    private int pages;

    @Test
    public void run() throws IOException {
        ServiceStandIn service = ServiceStandIn.start();
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName());

        CommonRequest request = new CommonRequest(Request.Method.POST, URL, new INetWorkCallBack() {
            @Override
            public void onRequestSucess(String responseText) {
                System.out.println("onRequestSucess: " + responseText);
                answered = true;
            }

            @Override
            public void onRequestFailed(VolleyError volleyError) {
                System.out.println("onRequestFailed: " + volleyError);
                answered = true;
            }
        });
        request.addParams("pageindex", "2");
        request.addParams("pagesize", "3");
        System.out.println("CommonRequest with pageindex=2, pagesize=3");
        request.performRequest();
        idleUntil(() -> answered);

        DutyArbiter arbiter = new DutyArbiter(URL, ListJSONParser.class, null);
        ListDataRequest<NewHouseRes> pager = new ListDataRequest<>(arbiter, null);
        pager.setPageSize(10);
        ListDataHolder<NewHouseRes> holder = new ListDataHolder<>(arbiter, NewHouseRes.class, pager);
        holder.addDataChangeListener(new ListDataHolder.OnDataChangeListener() {
            @Override
            public void onDataChange() {
                pages++;
            }

            @Override
            public void onError(VolleyError error) {
                // Thrown on the main looper, the error surfaces through idleUntil at once rather
                // than after its ten-second timeout.
                throw new AssertionError(error);
            }
        });
        do {
            holder.takeRequest();
            // A final local for the lambda: the count reached once this take's page is in.
            int page = pages + 1;
            idleUntil(() -> pages == page);
            List<String> names = new ArrayList<>();
            for (NewHouseRes house : holder.getDatas()) {
                names.add(house.NAME);
            }
            System.out.println("After page " + page + " (pagesize 10): " + names);
        } while (holder.getLastResult().size() == pager.getPageSize());
        service.stop();
    }
}
