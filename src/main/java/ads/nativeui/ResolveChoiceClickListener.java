/*
 * Click handler that forwards its NotIgnored item and a ResolveChoice to the host's action button
 * listener, which is fetched from the host on each click rather than stored.
 */
package ads.nativeui;

import android.view.View;

import app.security.NotIgnored;

/**
 * Reports an ignore (kind 0) or resolve (any other kind) choice for an item.
 */
public final class ResolveChoiceClickListener implements View.OnClickListener {

    public final ActionButtonViewHolder host;
    public final NotIgnored listener;

    public final int kind;

    public ResolveChoiceClickListener(ActionButtonViewHolder host, NotIgnored listener, int kind) {
        this.kind = kind;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {

        switch (kind){

            case 0   -> host.getActionButtonListener().invoke(listener, ResolveChoice.IGNORE);
            // Every kind other than 0, not only 1, maps to RESOLVE.
            default   -> host.getActionButtonListener().invoke(listener,ResolveChoice.RESOLVE);
        }

    }

}
