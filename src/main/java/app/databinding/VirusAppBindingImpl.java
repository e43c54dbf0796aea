/*
 * Binds the virus-app layout on top of InterstitialCallback, passing the component, root and local
 * field count through unchanged. viewIdMap maps eight ids to slots 1 to 8: icon, app name, threat
 * name and description with their containers, and the ignore and resolve buttons. No expressions
 * are bound, so dirtyFlags alone records pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dravirio.home.R;

public final class VirusAppBindingImpl extends InterstitialCallback {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;
    static {

        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.virus_app_iv, 1);

        viewIdMap.put(R.id.virus_app_name, 2);

        viewIdMap.put(R.id.threat_name_container, 3);
        viewIdMap.put(R.id.threat_name, 4);


        viewIdMap.put(R.id.threat_definition_container, 5);
        viewIdMap.put(R.id.threat_description, 6);

        viewIdMap.put(R.id.virus_ignore_btn, 7);
        viewIdMap.put(R.id.virus_resolve_btn, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The answer is chosen inside the monitor, so the read of dirtyFlags is consistent
            // with a concurrent invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable )  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

        }
        return false;
    }

    /**
     * bindingComponent is typed Object here and forwarded as is, along with localFieldCount,
     * unchanged.
     */
    public VirusAppBindingImpl(Object bindingComponent,
                               View root,
                               int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }


}
