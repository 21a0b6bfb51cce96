/*
 * Sends page requests for a ListDataHolder and reports results to its ResponseListener.
 */
package com.up72.kit;

import java.util.List;

public interface RequestStack<T> {
	int getPageSize();
	String performRequest(List<T> datas);
	void setResponseListener(ResponseListener<T> listener);
}
