/*
 * Pulls a JSON string out of an XML response with XmlParser, takes its "LIST" member and parses
 * that synchronously into a list of T.
 */
package com.up72.kit;

import com.up72.json.ExecutorParser;
import com.up72.kit.impl.XmlParser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListJSONParser<T> implements JSONParserInterf<T> {
	ExecutorParser<T> parser = new ExecutorParser<T>();

	@Override
	public List<T> parserList(String jsonText, Class<T> clazz) {
		String json = new XmlParser(jsonText).getResult();
		try {
			// If the text is not a JSON object, the exception is printed and the unwrapped text is
			// parsed as is. A missing LIST member gives an empty string.
			json = new JSONObject(json).optString("LIST");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parser.parseSyncList(json, clazz);
	}
}
