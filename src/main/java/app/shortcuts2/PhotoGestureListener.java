package app.shortcuts2;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import animation.FlingScroller;

import com.dravirio.home.views.photoview.PhotoView;

import app.onboarding.SwipeTouchListener;

import timber.log.Timber;

/**
 * One listener serves two targets, chosen by kind: 0 casts the target to SwipeTouchListener, other
 * kinds to PhotoView, so the target must match the kind.
 */
public final class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public PhotoGestureListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final boolean onDoubleTap(MotionEvent e) {
        switch (this.kind) {
            case 1:
                {
                    PhotoView photoView = (PhotoView) this.target;
                    // Any running animation is stopped first, so it and the new scale animation do
                    // not both drive the view.
                    photoView.flingScroller.stop();
                    RectF rectF = photoView.imageRect;
                    // Centre of the current image rect, e.g. left 100 and width 400 give centerX
                    // 300.
                    float centerX = rectF.width() / 2.0f + rectF.left;
                    RectF rectF2 = photoView.imageRect;
                    float centerY = rectF2.height() / 2.0f + rectF2.top;
                    photoView.scaleCenter.set(centerX, centerY);
                    photoView.rotateCenter.set(centerX, centerY);
                    // The pan is cleared so the target rect below is computed without the current
                    // translation.
                    photoView.translateX = 0;
                    photoView.translateY = 0;
                    float fromScale;
                    float toScale;
                    // A zoomed-in view returns to scale 1 around the image centre; otherwise it
                    // zooms to maxScale around the tap point.
                    if (photoView.zoomedIn) {
                        fromScale = photoView.scale;
                        toScale = 1.0f;
                    } else {
                        fromScale = photoView.scale;
                        toScale = photoView.maxScale;
                        photoView.scaleCenter.set(e.getX(), e.getY());
                    }
                    // The end-state matrix is built from baseRect: move to the origin, centre on
                    // rotateCenter, rotate, scale, then apply the zeroed translation.
                    // Post-operations apply in order, so swapping rotate and scale moves the
                    // result when the two centres differ.
                    photoView.tmpMatrix.reset();
                    Matrix matrix = photoView.tmpMatrix;
                    RectF baseRect = photoView.baseRect;
                    matrix.postTranslate(-baseRect.left, -baseRect.top);
                    photoView.tmpMatrix.postTranslate(photoView.rotateCenter.x, photoView.rotateCenter.y);
                    photoView.tmpMatrix.postTranslate((float) (-photoView.halfBaseWidth), (float) (-photoView.halfBaseHeight));
                    Matrix matrix2 = photoView.tmpMatrix;
                    float degrees = photoView.rotateDegrees;
                    PointF pointF = photoView.rotateCenter;
                    matrix2.postRotate(degrees, pointF.x, pointF.y);
                    Matrix matrix3 = photoView.tmpMatrix;
                    PointF pointF2 = photoView.scaleCenter;
                    matrix3.postScale(toScale, toScale, pointF2.x, pointF2.y);
                    photoView.tmpMatrix.postTranslate((float) photoView.translateX, (float) photoView.translateY);
                    photoView.tmpMatrix.mapRect(photoView.tmpRect, photoView.baseRect);
                    photoView.executeTranslate(photoView.tmpRect);
                    // The flag flips before the animation starts, so the next double tap goes the
                    // other way even if this one is still running.
                    photoView.zoomedIn = !photoView.zoomedIn;
                    FlingScroller flingScroller = photoView.flingScroller;
                    flingScroller.startScale(fromScale, toScale);
                    flingScroller.running = true;
                    flingScroller.photoView.post(flingScroller);
                    return false;
                }
            default:
                return super.onDoubleTap(e);
        }
    }

    public final boolean onDown(MotionEvent e) {
        switch (this.kind) {
            // Kind 0 claims the gesture from its first event.
            case 0:
                return true;
            // A new touch clears the per-gesture flags and cancels a click still pending from
            // onSingleTapUp, so a quick second tap drops the first click.
            default:
                ((PhotoView) this.target).overScrolled = false;
                ((PhotoView) this.target).multiTouch = false;
                ((PhotoView) this.target).rotating = false;
                ((PhotoView) this.target).removeCallbacks(((PhotoView) this.target).clickRunnable);
                return false;
        }
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        switch (this.kind) {
            case 0:
                try {
                    // The larger of the two movements decides the axis; both the distance and the
                    // velocity on it must exceed 100. E.g. dx 150, dy 40, velocityX 300 is a right
                    // swipe; dx 80 returns false.
                    float y = motionEvent2.getY() - motionEvent.getY();
                    float x = motionEvent2.getX() - motionEvent.getX();
                    float abs = Math.abs(x);
                    float abs2 = Math.abs(y);
                    SwipeTouchListener swipeTouchListener = (SwipeTouchListener) this.target;
                    if (abs > abs2) {
                        if ((Math.abs(x) > 100.0f) && Math.abs(velocityX) > 100.0f) {
                            // Only a right swipe calls back; the other qualifying directions still
                            // return true.
                            if (x > 0.0f) {
                                swipeTouchListener.onSwipeRight();
                                return true;
                            } else {
                                swipeTouchListener.getClass();
                                return true;
                            }
                        }
                    } else if ((Math.abs(y) > 100.0f) && Math.abs(velocityY) > 100.0f) {
                        if (y > 0.0f) {
                            swipeTouchListener.getClass();
                            return true;
                        } else {
                            swipeTouchListener.getClass();
                            return true;
                        }
                    }
                    return false;
                } catch (Exception e) {
                    // A failure is logged and the fling reported as unhandled.
                    Timber.j(e, "OnSwipeTouchListener.onFling failed");
                    return false;
                }
            default:
                {
                    PhotoView photoView = (PhotoView) this.target;
                    boolean handled = false;
                    // Fling only for a single pointer, an image larger than the widget on some
                    // axis, and no animation already running.
                    if (!photoView.multiTouch && (photoView.largeWidth || photoView.largeHeight) && !photoView.flingScroller.running) {
                        // Only fling along an axis where the image extends past the widget on both sides
                        float flingX;
                        // Rounding makes sub-pixel edges count as aligned: left -0.4 rounds to 0,
                        // which is not past a widget left of 0, so no X fling.
                        if (!(Math.round(photoView.imageRect.left) >= photoView.widgetRect.left) && !(Math.round(photoView.imageRect.right) <= photoView.widgetRect.right)) {
                            flingX = velocityX;
                        } else {
                            flingX = 0.0f;
                        }
                        float flingY;
                        if (!(Math.round(photoView.imageRect.top) >= photoView.widgetRect.top) && !(Math.round(photoView.imageRect.bottom) <= photoView.widgetRect.bottom)) {
                            flingY = velocityY;
                        } else {
                            flingY = 0.0f;
                        }
                        if (photoView.rotating || photoView.rotateDegrees % 90.0f != 0.0f) {
                            // Snap the rotation to the nearest multiple of 90 degrees
                            float degrees = photoView.rotateDegrees;
                            // Java's % keeps the dividend's sign, so negative angles snap
                            // symmetrically. E.g. 140 gives base 90 and remainder 50, so 180; 100
                            // gives 90; -140 gives -180.
                            float targetDegrees = (int) (degrees / 90.0f) * 90;
                            float remainder = degrees % 90.0f;
                            if (remainder > 45.0f) {
                                targetDegrees += 90.0f;
                            } else if (remainder < -45.0f) {
                                targetDegrees -= 90.0f;
                            }
                            FlingScroller rotateScroller = photoView.flingScroller;
                            int start = (int) degrees;
                            // Degrees are truncated to int for the scroller, and rotateDegrees
                            // holds the target at once, before the animation runs.
                            rotateScroller.rotateScroller.startScroll(start, 0, (int) targetDegrees - start, 0, rotateScroller.photoView.animDuration);
                            photoView.rotateDegrees = targetDegrees;
                        }
                        photoView.executeTranslate(photoView.imageRect);
                        FlingScroller flingScroller = photoView.flingScroller;
                        flingScroller.getClass();
                        // A negative fling starts at Integer.MAX_VALUE and moves down, so the
                        // scroller never goes below 0; a positive fling starts at 0.
                        flingScroller.lastFlingX = flingX < 0.0f ? Integer.MAX_VALUE : 0;
                        PhotoView owner = flingScroller.photoView;
                        RectF imageRect = owner.imageRect;
                        // Positive flings use the left edge's distance from 0, negative ones how
                        // far the right edge lies past the widget. E.g. right 1300, widget right
                        // 1080: distance 220, range MAX-220 to MAX.
                        int distanceX = (int) (flingX > 0.0f ? Math.abs(imageRect.left) : imageRect.right - owner.widgetRect.right);
                        if (flingX < 0.0f) {
                            distanceX = Integer.MAX_VALUE - distanceX;
                        }
                        int minX;
                        if (flingX < 0.0f) {
                            minX = distanceX;
                        } else {
                            minX = 0;
                        }
                        int maxX = flingX < 0.0f ? Integer.MAX_VALUE : distanceX;
                        if (flingX < 0.0f) {
                            // This restores the plain distance (220 in the example) for the
                            // overscroll check below.
                            distanceX = Integer.MAX_VALUE - minX;
                        }
                        flingScroller.lastFlingY = flingY < 0.0f ? Integer.MAX_VALUE : 0;
                        RectF imageRect2 = owner.imageRect;
                        int distanceY = (int) (flingY > 0.0f ? Math.abs(imageRect2.top) : imageRect2.bottom - owner.widgetRect.bottom);
                        if (flingY < 0.0f) {
                            distanceY = Integer.MAX_VALUE - distanceY;
                        }
                        int minY;
                        if (flingY < 0.0f) {
                            minY = distanceY;
                        } else {
                            minY = 0;
                        }
                        int maxY = flingY < 0.0f ? Integer.MAX_VALUE : distanceY;
                        if (flingY < 0.0f) {
                            distanceY = Integer.MAX_VALUE - minY;
                        }
                        // An axis with no velocity gets the range 0..0, so it stays put.
                        if (flingX == 0.0f) {
                            minX = 0;
                            maxX = 0;
                        }
                        if (flingY == 0.0f) {
                            minY = 0;
                            maxY = 0;
                        }
                        OverScroller overScroller = flingScroller.overScroller;
                        int startX = flingScroller.lastFlingX;
                        int startY = flingScroller.lastFlingY;
                        int velocityXInt = (int) flingX;
                        int velocityYInt = (int) flingY;
                        int absX = Math.abs(distanceX);
                        int overX = owner.maxFlingOverScroll;
                        // Overscroll is allowed only when the distance is at least twice
                        // maxFlingOverScroll: with 50, a distance of 80 gets 0 and 120 gets 50.
                        int overScrollX = absX < overX * 2 ? 0 : overX;
                        int absY = Math.abs(distanceY);
                        int overY = owner.maxFlingOverScroll;
                        overScroller.fling(startX, startY, velocityXInt, velocityYInt, minX, maxX, minY, maxY, overScrollX, absY < overY * 2 ? 0 : overY);
                        FlingScroller runner = photoView.flingScroller;
                        // running is set before posting, so later flings and scrolls see the
                        // animation as active.
                        runner.running = true;
                        runner.photoView.post(runner);
                        // The result comes from the base listener, so the fling is reported as not
                        // consumed.
                        handled = super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
                    }
                    return handled;
                }
        }
    }

    public final void onLongPress(MotionEvent e) {
        switch (this.kind) {
            case 1:
                {
                    PhotoView photoView = (PhotoView) this.target;
                    // Long press is forwarded to the view's own long-click listener; nothing
                    // happens when none is set.
                    View.OnLongClickListener listener = photoView.longClickListener;
                    if (listener != null) {
                        listener.onLongClick(photoView);
                    }
                    return;
                }
            default:
                super.onLongPress(e);
                return;
        }
    }

    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        switch (this.kind) {
            case 1:
                {
                    PhotoView photoView = (PhotoView) this.target;
                    float f3 = distanceX;
                    float f4 = distanceY;
                    FlingScroller flingScroller = photoView.flingScroller;
                    // A new drag stops a running fling so the finger takes over.
                    if (flingScroller.running) {
                        flingScroller.stop();
                    }
                    if (photoView.canScrollHorizontallySelf(f3)) {
                        // Positive distance moves the image left. The clamp keeps edges from
                        // entering the widget: left -30 with distance -50 would end at +20, so it
                        // moves 30 and stops at 0; right 1100, widget right 1080, distance 40
                        // moves only 20.
                        if (f3 < 0.0f) {
                            float left = photoView.imageRect.left;
                            if (left - f3 > photoView.widgetRect.left) {
                                f3 = left;
                            }
                        }
                        if (f3 > 0.0f) {
                            float right = photoView.imageRect.right;
                            float widgetRight = photoView.widgetRect.right;
                            if (right - f3 < widgetRight) {
                                f3 = right - widgetRight;
                            }
                        }
                        photoView.animMatrix.postTranslate(-f3, 0.0f);
                        photoView.translateX = (int) (photoView.translateX - f3);
                    } else if (photoView.largeWidth || photoView.multiTouch || photoView.overScrolled) {
                        PhotoView.updateOverScrollBounds(photoView);
                        if (!photoView.multiTouch) {
                            // Damp the movement the further it goes past the bounds
                            if (f3 < 0.0f) {
                                float left = photoView.imageRect.left;
                                float boundLeft = photoView.overScrollBounds.left;
                                if (left - f3 > boundLeft) {
                                    // The factor is |past - R| / R for R = maxOverResistance: with
                                    // R 300 and 150 px past the bound, a 20 px drag moves 10 px.
                                    // Pinches are not damped.
                                    f3 *= Math.abs(Math.abs(left - boundLeft) - photoView.maxOverResistance) / photoView.maxOverResistance;
                                }
                            }
                            if (f3 > 0.0f) {
                                float right = photoView.imageRect.right;
                                float boundRight = photoView.overScrollBounds.right;
                                if (right - f3 < boundRight) {
                                    f3 *= Math.abs(Math.abs(right - boundRight) - photoView.maxOverResistance) / photoView.maxOverResistance;
                                }
                            }
                        }
                        photoView.translateX = (int) (photoView.translateX - f3);
                        photoView.animMatrix.postTranslate(-f3, 0.0f);
                        // The flag keeps later scrolls on this branch until the next down clears
                        // it.
                        photoView.overScrolled = true;
                    }
                    if (photoView.canScrollVerticallySelf(f4)) {
                        if (f4 < 0.0f) {
                            float top = photoView.imageRect.top;
                            if (top - f4 > photoView.widgetRect.top) {
                                f4 = top;
                            }
                        }
                        if (f4 > 0.0f) {
                            float bottom = photoView.imageRect.bottom;
                            float widgetBottom = photoView.widgetRect.bottom;
                            if (bottom - f4 < widgetBottom) {
                                f4 = bottom - widgetBottom;
                            }
                        }
                        photoView.animMatrix.postTranslate(0.0f, -f4);
                        photoView.translateY = (int) (photoView.translateY - f4);
                    } else if (photoView.largeHeight || photoView.overScrolled || photoView.multiTouch) {
                        PhotoView.updateOverScrollBounds(photoView);
                        if (!photoView.multiTouch) {
                            if (f4 < 0.0f) {
                                float top = photoView.imageRect.top;
                                float boundTop = photoView.overScrollBounds.top;
                                if (top - f4 > boundTop) {
                                    f4 *= Math.abs(Math.abs(top - boundTop) - photoView.maxOverResistance) / photoView.maxOverResistance;
                                }
                            }
                            if (f4 > 0.0f) {
                                float bottom = photoView.imageRect.bottom;
                                float boundBottom = photoView.overScrollBounds.bottom;
                                if (bottom - f4 < boundBottom) {
                                    f4 *= Math.abs(Math.abs(bottom - boundBottom) - photoView.maxOverResistance) / photoView.maxOverResistance;
                                }
                            }
                        }
                        photoView.animMatrix.postTranslate(0.0f, -f4);
                        photoView.translateY = (int) (photoView.translateY - f4);
                        photoView.overScrolled = true;
                    }
                    // Both axes go into animMatrix first and are applied once.
                    photoView.applyMatrix();
                    return true;
                }
            default:
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }
    }

    public final boolean onSingleTapUp(MotionEvent e) {
        switch (this.kind) {
            case 1:
                ((PhotoView) this.target).postDelayed(((PhotoView) this.target).clickRunnable, 250L);
                return false;
            default:
                return super.onSingleTapUp(e);
        }
    }
}
