// Stand-in for the JitPack tag view library's TagView: a plain RelativeLayout.
package com.cunoraz.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TagView extends RelativeLayout {
    /** The library's default style attribute; no style is set. */
    public static int k;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
