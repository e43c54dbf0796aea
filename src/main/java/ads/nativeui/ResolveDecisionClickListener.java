/*
 * Click handler that forwards its PermissionEnabledApp and a ResolveDecision to the listener the
 * host returns at the moment of each click.
 */
package ads.nativeui;

import android.view.View;

import app.security.PermissionEnabledApp;

/**
 * Reports an ignore (kind 0) or resolve (any other kind) decision for an item.
 */
public final class ResolveDecisionClickListener implements View.OnClickListener {

    public final ActionViewHolder host;
    public final PermissionEnabledApp decision;
    public final int  kind;

    public ResolveDecisionClickListener(ActionViewHolder host, PermissionEnabledApp decision, int kind) {  this.kind = kind;   this.host=host;  this.decision=decision; }

    @Override
    public final void onClick(View view) {
        switch(kind) {

            case 0 -> host.getActionButtonListener().invoke(decision, ResolveDecision.IGNORE);

            // Kind 0 is the only value that yields IGNORE; every other kind, negatives included,
            // yields RESOLVE.
            default -> host.getActionButtonListener().invoke(decision, ResolveDecision.RESOLVE);
        }
    }


}
