/*
 * Converts JSON text into one object, or a list, of a given class.
 */
package com.up72.json;

import java.util.List;

public interface JSONParser<T> {
	public T parseJSONObject(String json, Class<T> clazz);
	public List<T> parseJSONArray(String json, Class<T> clazz);
}
