/*
 * A Dialog whose back key is ignored for kinds 1 and 2, while other kinds keep Dialog's normal
 * back handling.
 */
package app.onboarding;

import android.app.Dialog;
import android.content.Context;

public final class NonDismissibleDialog extends Dialog {
    public final int kind;

    public NonDismissibleDialog(Context context, int theme, int kind) {
        super(context, theme);
        // Set once at construction, so back handling cannot change while the dialog lives.
        this.kind = kind;
    }

    @Override
    public void onBackPressed() {
        switch (kind) {
            // back press is ignored for these kinds
            case 1:
            case 2:
                break;
            default:
                super.onBackPressed();
        }
    }

    private void notifyShown() {

    }

    private void notifyHidden() {
    }
}
