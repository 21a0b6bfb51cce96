package com.up72.kit;

import static com.up72.kit.ListScreen.idleUntil;
import static com.up72.kit.ListScreen.rows;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.up72.kit.impl.ListDataRequest;
import com.up72.kit.impl.NewHouseRes;
import com.up72.kit.impl.TestView;

import example.appinterface.ServiceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/**
 * The kit joined as MainActivity joins it, against the web service's stand-in. A test that binds
 * the end lets the page it asked for come: the next test's first page would wait behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServiceStandIn service;
    private ListDataHolder<NewHouseRes> holder;

    @Before
    public void startTheService() throws IOException {
        service = ServiceStandIn.start();
        DutyArbiter arbiter = new DutyArbiter("http://appinterface.example/Service.asmx/findNewHomeSearch",
                ListJSONParser.class, TestView.class);
        // Page one brings 20 houses and page two the remaining 5, for 25 in all.
        holder = new ListDataHolder<>(arbiter, NewHouseRes.class, new ListDataRequest<NewHouseRes>(arbiter, null));
    }

    @After
    public void stopTheService() {
        service.stop();
    }

    /**
     * Takes the first page and waits for its 20 items; the adapter, already built by the caller,
     * is handed back unchanged.
     */
    private SmartAdapter<NewHouseRes> firstPageIn(SmartAdapter<NewHouseRes> adapter) {
        holder.takeRequest();
        idleUntil(() -> holder.getDatasCount() == 20);
        return adapter;
    }

    @Test
    public void aFailedPageShowsTheErrorFooterAndBindingTheEndRetries() throws IOException {
        SmartAdapter<NewHouseRes> adapter = firstPageIn(new SmartAdapter<>(holder, context));
        // With the service stopped, binding the last house row, 19, asks for page two and that
        // request fails.
        service.stop();
        adapter.getView(19, null, null);
        idleUntil(() -> holder.getError() != null);
        // Index 20 is the footer, which shows the error word once the holder holds an error.
        assertEquals("loading failed", ((TextView) adapter.getView(20, null, null)).getText().toString());

        service = ServiceStandIn.start();
        adapter.getView(19, null, null);
        // 20 houses + 5 from page two + the footer = 26.
        idleUntil(() -> adapter.getCount() == 26);
        assertEquals("loading finished", ((TextView) adapter.getView(25, null, null)).getText().toString());
    }

    @Test
    public void refreshAfterTwoPagesListsPageOneAgain() {
        SmartAdapter<NewHouseRes> adapter = firstPageIn(new SmartAdapter<>(holder, context));
        // Binding row 19 fetches page two: 20 + 5 = 25 items.
        adapter.getView(19, null, null);
        idleUntil(() -> holder.getDatasCount() == 25);

        holder.refresh();
        idleUntil(() -> holder.getDatasCount() > 0);
        List<String> rows = rows(adapter);
        // Page one's 20 houses plus the spinner footer, since more may follow.
        assertEquals(21, rows.size());
        assertEquals("Spring City Garden", rows.get(0));
        assertEquals(ListScreen.SPINNER, rows.get(20));
        // Reading every row bound the end again and asked for page two; the wait lets it land
        // before the service stops.
        idleUntil(() -> holder.getDatasCount() == 25);
    }

    @Test
    public void withoutAHolderEachItemIsARowWithNoFooter() {
        NewHouseRes first = new NewHouseRes();
        first.NAME = "Camellia Park";
        NewHouseRes second = new NewHouseRes();
        second.NAME = "Cuihu Apartments";
        // Built from a fixed list and a view class, without a holder, so there is nothing to page
        // and no footer.
        SmartAdapter<NewHouseRes> adapter = new SmartAdapter<>(List.of(first, second), context, TestView.class);
        assertEquals(List.of("Camellia Park", "Cuihu Apartments"), rows(adapter));
    }

    @Test
    public void gridViewModeHasNoFooterRow() {
        SmartAdapter<NewHouseRes> adapter = firstPageIn(
                new SmartAdapter<>(holder, context, SmartAdapter.ViewType.GridView));
        List<String> rows = rows(adapter);
        assertEquals(20, rows.size());
        assertEquals("Wujiaba Plaza", rows.get(19));
        // Reading row 19 still bound the end and set off page two; the wait lets it finish.
        idleUntil(() -> holder.getDatasCount() == 25);
    }
}
