package com.dravirio.home.pageindicators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import com.dravirio.home.allapps.ClipOutlineProvider;

import theme.ThemeColors;

/**
 * One dot a workspace page, the active page's dot drawn in the active colour at currentPosition;
 * when the page changes, animator moves it to the new page. While the dots come in, dotProgress
 * holds each dot's size (0 to 1).
 */
public class PageIndicatorDots extends View {
    public static final long ANIMATION_DURATION = 150L;
    public static final long ENTRY_DELAY = 50L;

    public static final Property<PageIndicatorDots, Float> CURRENT_POSITION =
            new Property<PageIndicatorDots, Float>(Float.class, "currentPosition") {
                @Override
                public Float get(PageIndicatorDots dots) {
                    return dots.currentPosition;
                }

                @Override
                public void set(PageIndicatorDots dots, Float position) {
                    dots.currentPosition = position;
                    dots.invalidate();
                }
            };

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float dotRadius;
    public int activeColor = Color.WHITE;
    public int inactiveColor = 0x80FFFFFF;
    /** On a light page (the Shield page) the dots are dark, as white ones would not show there. */
    public boolean onLightPage;
    public int numPages;
    public int activePage;
    public float currentPosition;
    public ObjectAnimator animator;
    public float[] dotProgress;

    public PageIndicatorDots(Context context) {
        this(context, null);
    }

    public PageIndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotRadius = 3 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ClipOutlineProvider(this, 1));
    }

    public void setMarkersCount(int count) {
        if (numPages == count) {
            return;
        }
        numPages = count;
        if (activePage >= count) {
            activePage = Math.max(0, count - 1);
            currentPosition = activePage;
        }
        requestLayout();
        invalidate();
    }

    public void setActiveMarker(int page) {
        if (activePage == page) {
            return;
        }
        activePage = page;
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(this, CURRENT_POSITION, currentPosition, page);
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) {
                    animator = null;
                    // The outline follows the active dot once it stands still.
                    invalidateOutline();
                }
            }
        });
        animator.start();
    }

    /** The dots grow in one after another, as when the home screen first shows. */
    public void playEntryAnimation() {
        final float[] progress = new float[numPages];
        dotProgress = progress;
        for (int i = 0; i < numPages; i++) {
            ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f);
            grow.setDuration(ANIMATION_DURATION);
            grow.setStartDelay(i * ENTRY_DELAY);
            grow.addUpdateListener(new DotUpdateListener(this, i));
            if (i == numPages - 1) {
                grow.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (dotProgress == progress) {
                            dotProgress = null;
                            invalidate();
                        }
                    }
                });
            }
            grow.start();
        }
    }

    /** The active dot takes the wallpaper's primary colour. */
    public void applyColors(ThemeColors colors) {
        if (colors.colors.length > 0) {
            activeColor = colors.colors[0];
            invalidate();
        }
    }

    public float dotGap() {
        return dotRadius * 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec)
                : Math.round(numPages * dotGap() + getPaddingLeft() + getPaddingRight());
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : Math.round(dotGap() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, height);
    }

    /** Left edge of the first dot's slot, so the row of dots is centred. */
    public float startX() {
        return (getWidth() - numPages * dotGap()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (numPages < 2) {
            return;
        }
        float x = startX() + dotGap() / 2;
        float y = getHeight() / 2f;
        paint.setColor(onLightPage ? 0x61000000 : inactiveColor);
        for (int i = 0; i < numPages; i++) {
            float size = dotProgress == null || i >= dotProgress.length ? 1f : dotProgress[i];
            canvas.drawCircle(x, y, dotRadius * size, paint);
            x += dotGap();
        }
        paint.setColor(onLightPage ? 0xDE000000 : activeColor);
        canvas.drawRoundRect(getActiveRect(this), dotRadius, dotRadius, paint);
    }

    /** Where the active dot is drawn: at currentPosition, between two dots while it moves. */
    public static RectF getActiveRect(PageIndicatorDots dots) {
        float from = dots.startX() + dots.dotGap() / 2 - dots.dotRadius + dots.currentPosition * dots.dotGap();
        float y = dots.getHeight() / 2f;
        return new RectF(from, y - dots.dotRadius, from + 2 * dots.dotRadius, y + dots.dotRadius);
    }
}
