/*
 * Holds one ad unit fixed at construction, plus callback and controller references that start
 * null.
 */
package app.shortcuts;

import ads_mobile_sdk.xb;

public final class ComponentHolder {
    public final xb adUnit;
    public ExpandableLayout callback = null;
    public ShortcutController controller = null;

    public ComponentHolder(xb adUnit) {
        this.adUnit = adUnit;
    }
}
