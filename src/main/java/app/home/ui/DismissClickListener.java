/*
 * Dismisses the dialog on any button click; every kind value, including unlisted ones, takes the
 * same dismiss path, and which is ignored.
 */
package app.home.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: dialog.dismiss(); break;
            case 1: dialog.dismiss(); break;
            case 2: dialog.dismiss(); break;
            case 3: dialog.dismiss(); break;
            default: dialog.dismiss(); break;
        }
    }
}
