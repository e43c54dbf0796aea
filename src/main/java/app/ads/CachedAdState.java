/*
 * Bundles a list of units, a set of ad ids and a map of impressions behind final references. It
 * gives the three-part value field-by-field equality, a combined hash and a readable text form.
 */
package app.ads;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CachedAdState {

    public final Object units;
    public final Set adIds;
    public final Object impressions;

    public CachedAdState(List units, Set adIds, Map impressions) {
        this.units = units;
        this.adIds = adIds;
        this.impressions = impressions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedAdState)) {
            return false;
        }
        CachedAdState cachedAdState = (CachedAdState) obj;
        return this.units.equals(cachedAdState.units) && this.adIds.equals(cachedAdState.adIds) && this.impressions.equals(cachedAdState.impressions);
    }

    @Override
    public final int hashCode() {
        // Equals 31*31*units + 31*adIds + impressions, e.g. hashes 1, 2 and 3 give 961 + 62 + 3 =
        // 1026; all three fields must be non-null, since equals and hashCode dereference them.
        return this.impressions.hashCode() + ((this.adIds.hashCode() + (this.units.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CachedAdpState(units=" + this.units + ", adIds=" + this.adIds + ", impressions=" + this.impressions + ")";
    }
}
