package com.dravirio.home;

import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses one tag of the default-workspace XML and adds what it describes; returns the id of the
 * item added, or -1.
 */
public interface SearchViewModel {
    long parse(XmlResourceParser parser) throws IOException, XmlPullParserException;
}
