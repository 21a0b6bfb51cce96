/*
 * Checks ExecutorParser's synchronous parses of one JSON object and of an array, and its
 * asynchronous parse, whose result reaches the delivery callback only once the main looper runs.
 */
package com.up72.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.up72.kit.impl.NewHouseRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExecutorParserTest {
    /**
     * Keys match NewHouseRes's public fields ID and NAME by name.
     */
    private static final String HOUSE = "{\"ID\":\"7\",\"NAME\":\"Camellia Park\"}";

    @Test
    public void parseSyncReadsOneObject() {
        NewHouseRes house = new ExecutorParser<NewHouseRes>().parseSync(HOUSE, NewHouseRes.class);
        assertEquals("7", house.ID);
        assertEquals("Camellia Park", house.NAME);
    }

    @Test
    public void parseSyncListReadsEachItem() {
        List<NewHouseRes> houses = new ExecutorParser<NewHouseRes>()
                .parseSyncList("[" + HOUSE + ",{\"NAME\":\"Golden Horse Square\"}]", NewHouseRes.class);
        assertEquals(2, houses.size());
        assertEquals("Golden Horse Square", houses.get(1).NAME);
    }

    @Test
    public void parseAsynDeliversOnTheMainLooper() {
        List<NewHouseRes> delivered = new ArrayList<>();
        new ExecutorParser<NewHouseRes>(delivered::add).parseAsyn(HOUSE, NewHouseRes.class);
        // Nothing arrives before the looper runs, so delivery is posted to it, not made inside
        // parseAsyn.
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Camellia Park", delivered.get(0).NAME);
    }

    @Test
    public void parseAsynWithoutDeliveryPostsNothing() {
        new ExecutorParser<NewHouseRes>().parseAsyn(HOUSE, NewHouseRes.class);
        // With no delivery callback, no message waits on the main looper after the parse.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
