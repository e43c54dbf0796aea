package com.dravirio.home;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Advanceable;

/**
 * Posted focus work for a view: kind 3 shows the cursor and the keyboard on a search box, kind 4
 * advances a widget view, any other kind requests focus.
 */
public class FocusRunnable implements Runnable {
    public final View view;
    public final int kind;

    public FocusRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ExtendedEditText editText = (ExtendedEditText) view;
                editText.focusRunnable = null;
                editText.setCursorVisible(true);
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            case 4:
                ((Advanceable) view).advance();
                return;
            default:
                view.requestFocus();
        }
    }
}
