/*
 * A serializable bean with one string field; serialVersionUID stays fixed at 1, so serialized
 * copies keep matching this class.
 */
package com.up72.json;

import java.io.Serializable;

/**
 * One response of a request: its data text, as BaseRequest read it.
 */
public class BaseResource implements Serializable {
	private static final long serialVersionUID = 1L;

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
