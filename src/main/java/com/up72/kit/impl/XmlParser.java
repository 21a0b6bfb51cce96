/*
 * Runs Android's pull parser over the given string once, in the constructor, and keeps the root
 * element's text for getResult.
 */
package com.up72.kit.impl;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Takes the text of an XML answer's root element, entities decoded. Text that is not XML is kept
 * as it was given.
 */
public class XmlParser {
    private String result;

    public XmlParser(String text) {
        result = text;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(text));
            // Skips the declaration to the root's start tag; nextText then throws, leaving the
            // input as the result, if the root holds child elements.
            parser.nextTag();
            result = parser.nextText();
        } catch (XmlPullParserException e) {
            // not XML: the text stays as given
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getResult() {
        return result;
    }
}
