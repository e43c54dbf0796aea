/*
 * Shares a default SectionHandler built with argument 2, and at class load configures a
 * WriterSettings with AUTO_CLOSE_JSON_CONTENT switched off.
 */
package app.json;

import app.handlers.SectionHandler;
import app.serialization.WriterFeature;
import app.serialization.WriterSettings;

public abstract class JsonSettings {

    public static final SectionHandler defaultSettings = new SectionHandler(2);

    static {
        // Runs once, when the class is first initialized, for example on first access to
        // defaultSettings.
        new WriterSettings().configure(WriterFeature.AUTO_CLOSE_JSON_CONTENT, false);
    }
}
