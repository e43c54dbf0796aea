/*
 * Abstract base for right-swipe content views that adds no behavior; both constructors pass the
 * context, attributes and optional default style straight to RightSwipeContentView.
 */
package com.dravirio.home.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirio.home.customcontent.RightSwipeContentView;

public abstract class RxRightSwipeContentView extends RightSwipeContentView {
    public RxRightSwipeContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RxRightSwipeContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
