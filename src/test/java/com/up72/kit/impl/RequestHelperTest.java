/*
 * Checks RequestHelper's guards as plain JUnit: sending before init is an illegal state, and init
 * with a null context an illegal argument.
 */
package com.up72.kit.impl;

import org.junit.Test;

public class RequestHelperTest {

    @Test(expected = IllegalStateException.class)
    public void sendRequestBeforeInitThrows() {
        RequestHelper.sendRequest(null);
    }

    @Test(expected = IllegalArgumentException.class)
    public void initWithoutContextThrows() {
        RequestHelper.init(null);
    }
}
