package com.dravirio.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * The drawer's search box: back with an empty query clears the search.
 */
public class ExtendedEditText extends EditText {
    public FocusRunnable focusRunnable;
    public SearchClearable clearable;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && clearable != null) {
            clearable.clearIfEmpty();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
