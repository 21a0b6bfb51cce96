/*
 * Receives a request's response text to parse, then either the resulting item list or a Volley
 * error.
 */
package com.up72.kit;

import com.android.volley.VolleyError;

import java.util.List;

public interface ResponseListener<T> {
	public List<T> parseJsonTextToList(DutyArbiter arbiter, String uri, String jsonText);
	public void handleRequestSuccess(List<T> list);
	public void handleReuqestError(VolleyError error);
}
