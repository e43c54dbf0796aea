package com.dravirio.home;

import android.view.View;

/**
 * Where an item view is moved and scaled to while a reorder is previewed: from the start values
 * toward the offsets and finalScale.
 */
public final class ViewTransformState {
    public final View view;
    public int direction;
    public boolean animationPending;
    public float startTranslationX;
    public float startTranslationY;
    public float translationXOffset;
    public float translationYOffset;
    public float startScale = 1f;
    public float finalScale = 1f;

    public ViewTransformState(View view) {
        this.view = view;
        startTranslationX = view.getTranslationX();
        startTranslationY = view.getTranslationY();
        startScale = view.getScaleX();
    }
}
