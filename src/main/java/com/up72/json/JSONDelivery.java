package com.up72.json;

/**
 * Used with ExecutorParser, deliveryJSON runs on the main looper thread.
 */
public interface JSONDelivery<T> {
	/**
	 * Parsed response, delivered on the main thread
	 */
	public void deliveryJSON(T response);

}
