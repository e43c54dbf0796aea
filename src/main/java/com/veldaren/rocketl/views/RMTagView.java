/*
 * Lays out a list of tags as rows of tappable chips inside a vertical LinearLayout holding two
 * containers. One is a RelativeLayout where tag items are inflated and packed into rows by hand.
 * The other is a ChipGroup filled by per-tag view binders; usingCustomLayouts picks which one is
 * used. addTags wraps each Tag in an RMTag, and invalidateTags/drawTags clear both containers and
 * rebuild from mTags. Drawing is ignored until the first global layout sets mInitialized and draws
 * whatever tags are held then. mWidth, captured during measure and size changes, is the limit for
 * breaking rows, and every callback reports the tag with its current index in mTags.
 */
package com.veldaren.rocketl.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.applock.launcher.R;
import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.Utils;
import com.google.android.material.chip.ChipGroup;
import com.veldaren.rocketl.LauncherAppState;
import com.veldaren.rocketl.extensions.UtilExtensionsKt;
import com.veldaren.rocketl.util.LauncherUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class RMTagView extends LinearLayout {

    private LayoutInflater mInflater;
    private OnTagClickListener mClickListener;
    private OnTagLongClickListener mTagLongClickListener;
    private OnTagDeleteListener mDeleteListener;
    private OnTagDrawnListener mTagDrawnListener;

    /**
     * Backing list for every draw. addTags replaces it, removeAll clears it in place, and getTags
     * hands out this same reference.
     */
    private List<RMTag> mTags = new ArrayList<>();
    /**
     * Set once by the first global layout; until then drawTags returns without touching the
     * containers.
     */
    private boolean mInitialized = false;
    private ViewTreeObserver mViewTreeObserber;

    /**
     * Row width limit in pixels. While it is 0 every tag fails the fit check in drawDefaultTags,
     * so nothing is drawn.
     */
    private int mWidth;
    private int lineMargin;
    private int tagMargin;

    private int textPaddingLeft;
    private int textPaddingRight;
    private int textPaddingTop;
    private int textPaddingBottom;

    /**
     * Caps rows in both modes: the default path stops after this many rows, and the chip path
     * removes chips whose top is below this many first-chip heights.
     */
    private int maxRowCount = 5;
    /**
     * Unit passed to TextView.setTextSize for tag text; 2 is TypedValue.COMPLEX_UNIT_SP.
     */
    private int textSizeUnit = 2;

    private boolean animateInflation = false;
    private boolean usingCustomLayouts = false;
    private boolean extraHorizontalPadding = false;

    public RelativeLayout defaultHotspotContainer;
    private ChipGroup customHotspotContainer;

    /**
     * Inflated once per tag in default mode. It must contain tv_tag_item_contain with FrameLayout
     * params and tv_tag_item_delete, because both are cast without checks.
     */
    private @LayoutRes
    int tagItemLayoutRes = R.layout.rm_tagview_item;

    public RMTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public RMTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    /**
     * Builds both containers, registers two one-shot layout listeners and reads spacing
     * attributes; called from both constructors.
     */
    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final int marginPx = UtilExtensionsKt.getDp(4);

        setOrientation(VERTICAL);
        defaultHotspotContainer = new RelativeLayout(context);
        customHotspotContainer = new ChipGroup(context);
        customHotspotContainer.setVisibility(GONE);
        customHotspotContainer.setChipSpacingVertical(Utils.dipToPx(getContext(), 8));
        customHotspotContainer.setChipSpacingHorizontal(Utils.dipToPx(getContext(), 8));
        customHotspotContainer.setPadding(marginPx, marginPx, marginPx, marginPx);
        // Turning off clipping here and on this view lets chip content draw past the padding
        // edges.
        customHotspotContainer.setClipToPadding(false);
        customHotspotContainer.setClipChildren(false);

        setClipToPadding(false);
        setClipChildren(false);
        // The default container is added first and sits above the chip container; drawTags empties
        // both, so only the active mode shows content.
        addView(defaultHotspotContainer,new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        addView(customHotspotContainer,new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // Trim chips that would overflow the allowed number of rows
        customHotspotContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("Deprecated")
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes the trim run only on the chip group's first layout;
                // chips added by later redraws are not trimmed by this listener.
                customHotspotContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int chipViewCount = customHotspotContainer.getChildCount();
                if (chipViewCount <= 0) {
                    return;
                }
                // The first chip's height stands in for one row's height and ignores chip spacing.
                // Example: maxRowCount 5 and chip height 40 give an allowed 200; the first chip
                // whose top is past 200, say at 240, is removed together with every chip after it.
                int approximateChipHeight = customHotspotContainer.getChildAt(0).getHeight();
                int measuredHeight = customHotspotContainer.getHeight();

                // A zero height means the chips have not been laid out yet, so there is nothing to
                // measure against.
                if (approximateChipHeight <= 0) {
                    return;
                }
                final int allowedHeightForChips = maxRowCount * approximateChipHeight;
                if(measuredHeight > allowedHeightForChips){
                    for(int i = 0; i < chipViewCount; i++){
                        View child = customHotspotContainer.getChildAt(i);
                        int childHeight = child.getTop();
                        if(childHeight > allowedHeightForChips){
                            customHotspotContainer.removeViews(i,chipViewCount - i);
                            customHotspotContainer.requestLayout();
                            invalidate();
                            break;
                        }
                    }
                }
            }
        });

        // The experiment flag is read once at construction, so changing it later does not swap the
        // item layout of an existing view.
        if (LauncherAppState.getInstance().getExperimentManager().shouldShowLegacyKeywordTag()) {
            tagItemLayoutRes = R.layout.legacy_rm_tagview_item;
        }

        mViewTreeObserber = getViewTreeObserver();
        mViewTreeObserber.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("Deprecated")
            @Override
            public void onGlobalLayout() {
                // One-shot: it unregisters itself and performs the first draw, which is what lets
                // any later drawTags call do work.
                RMTagView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (!mInitialized) {
                    mInitialized = true;
                    drawTags();
                }
            }
        });

        // Values are read by position in the TagView styleable array, falling back to the dp
        // defaults given here, which Utils.dipToPx converts to pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.cunoraz.tagview.R.styleable.TagView, defStyleAttr, defStyleAttr);
        TypedArray rmta = context.obtainStyledAttributes(attrs, com.veldaren.rocketl.R.styleable.RMTagView, defStyleAttr, defStyleAttr);
        lineMargin = (int) ta.getDimension(0, Utils.dipToPx(getContext(),5));
        tagMargin = (int) ta.getDimension(1, Utils.dipToPx(getContext(),5));
        textPaddingLeft = (int) ta.getDimension(3, Utils.dipToPx(getContext(),8));
        textPaddingRight = (int) ta.getDimension(4, Utils.dipToPx(getContext(),8));
        textPaddingTop = (int) ta.getDimension(5, Utils.dipToPx(getContext(),5));
        textPaddingBottom = (int) ta.getDimension(2, Utils.dipToPx(getContext(),5));
        animateInflation = ta.getBoolean(0, true);
        // Both typed arrays are recycled once reading is done.
        rmta.recycle();
        ta.recycle();
    }

    public void setExtraHorizontalPadding(Boolean extraHorizontalPadding) {
        this.extraHorizontalPadding = extraHorizontalPadding;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stores the full width including padding; onMeasure stores width minus padding, and
        // whichever runs last sets mWidth.
        this.mWidth = w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int d = getMeasuredWidth() - getPaddingRight() - getPaddingLeft(),
                h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Only a positive content width is kept, so a zero-width measure pass does not erase a
        // known width.
        if (d > 0) {
            mWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * Rebuilds all tag views from mTags. It does nothing before the first layout and always clears
     * both containers first.
     */
    private void drawTags() {
        if (!mInitialized) {
            return;
        }
        defaultHotspotContainer.removeAllViews();
        customHotspotContainer.removeAllViews();
        if (usingCustomLayouts) {
           drawCustomTags();
        } else drawDefaultTags();
    }

    /**
     * Builds one row per outer pass starting at tag i. The inner loop inflates tags until one does
     * not fit; that tag's view is dropped and inflated again as the next row's first item.
     * Example: mWidth 600, no padding, estimated widths 250, 250, 200: 250 fits, 500 fits, 700
     * does not, so row one holds two tags and i moves to 2.
     */
    private void drawDefaultTags() {
        Random rnd = new Random();

        View lastAddedTagView = null;
        int rowNumber = 1;
        for (int i = 0; i < mTags.size() && rowNumber <= maxRowCount; ) {
            // Rebuilt for every row with one entry per tag. Each placed or tried tag removes a
            // random entry and uses that entry's position as its start delay, so with 5 tags the
            // first delay falls between 0 and 400 ms.
            ArrayList<Integer> remainingItems = new ArrayList<>(mTags.size());
            for (int j = 0; j < mTags.size(); j++) {
                remainingItems.add(j);
            }
            float horizontalSpace = getPaddingLeft() + getPaddingRight();
            List<View> linelist = new ArrayList<>();
            int drawnTagInLineCount = 0;
            for (int x = i; x < mTags.size(); x++) {
                final RMTag rmTag = mTags.get(x);
                final Tag tag = rmTag.getTag();
                View layout = mInflater.inflate(tagItemLayoutRes, null);

                TextView tagItemButton = (TextView) layout.findViewById(R.id.tv_tag_item_contain);
                // The id grows with x inside a row and starts higher on each new row, so placed
                // tags get distinct ids for the RelativeLayout rules below.
                layout.setId(i + x + 1);
                // Stores the index of the row's first tag, not this tag's own index.
                layout.setTag(i);
                // A drawable set on the RMTag wins over the Tag's own background and the default
                // gradient.
                if (rmTag.getDrawable() != null) {
                    layout.setBackground(rmTag.getDrawable());
                } else {
                    layout.setBackground(getSelector(tag));
                }

                //set up ripple effect
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    TypedValue outValue = new TypedValue();
                    getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    // The theme's selectableItemBackground is used as a ripple foreground;
                    // View.setForeground needs API 23.
                    layout.setForeground(ContextCompat.getDrawable(getContext(), outValue.resourceId));
                }

                //set up the text
                tagItemButton.setGravity(Gravity.CENTER);
                tagItemButton.setText(tag.text);
                FrameLayout.LayoutParams textLayoutParams = (FrameLayout.LayoutParams) tagItemButton.getLayoutParams();
                textLayoutParams.setMargins(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
                tagItemButton.setLayoutParams(textLayoutParams);
                tagItemButton.setTextColor(Color.WHITE);
                tagItemButton.setTextSize(textSizeUnit, tag.tagTextSize);
                tagItemButton.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // Raw pixels, not dp.
                if (extraHorizontalPadding) {
                    tagItemButton.setPadding(20,20,20,20);
                }

                layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mClickListener != null) {
                            // The index is looked up when the click happens, so it follows the
                            // current list and is -1 if the tag is no longer in it.
                            int position = mTags.indexOf(rmTag);
                            mClickListener.onTagClick(tag, position);
                        }
                    }
                });
                layout.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (mTagLongClickListener != null) {
                            int position = mTags.indexOf(rmTag);
                            mTagLongClickListener.onTagLongClick(tag, position);
                        }
                        // Returning true consumes the long press even with no listener set, so no
                        // click follows it.
                        return true;
                    }
                });

                final int remainingItemIndex = rnd.nextInt(remainingItems.size());
                remainingItems.remove(remainingItemIndex);
                if (animateInflation) {
                    layout.setScaleY(0f);
                    layout.setScaleX(0f);
                    layout.animate()
                            .setDuration(250)
                            .setStartDelay(remainingItemIndex * 100)
                            .scaleY(1f).scaleX(1f).start();
                }

                // Estimated width used for row fitting: text width plus the left and right text
                // padding. The real view is measured only when the row is placed.
                float width = tagItemButton.getPaint().measureText(tag.text) + textPaddingLeft + textPaddingRight;
                //set up the delete button
                TextView deleteButton = (TextView) layout.findViewById(R.id.tv_tag_item_delete);
                if (tag.isDeletable) {
                    deleteButton.setVisibility(VISIBLE);
                    deleteButton.setText(tag.deleteIcon);
                    int deleteButtonPaddingLeft = Utils.dipToPx(getContext(),2);
                    deleteButton.setPadding(deleteButtonPaddingLeft, textPaddingTop,
                            deleteButtonPaddingLeft + textPaddingRight, textPaddingBottom);
                    deleteButton.setTextColor(tag.deleteIndicatorColor);
                    deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.deleteIndicatorSize);
                    deleteButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mDeleteListener != null) {
                                int position = mTags.indexOf(rmTag);
                                mDeleteListener.onTagDeleted(RMTagView.this, tag, position);
                            }
                        }
                    });
                    Paint deletePaint = deleteButton.getPaint();
                    // A deletable tag adds the delete glyph's text width plus the same horizontal
                    // padding again.
                    width += deletePaint.measureText(tag.deleteIcon) + textPaddingLeft + textPaddingRight;
                } else {
                    deleteButton.setVisibility(GONE);
                }
                // The tag is too wide for the rest of the row. If it is the row's first tag and
                // the width is known, an analytics event with its text is sent. The row then ends
                // empty and the outer loop steps past this tag, so it is never shown.
                if (mWidth < horizontalSpace + width) {
                    if (drawnTagInLineCount == 0 && mWidth != 0) {
                        com.veldaren.rocketl.util.Utils.trackEvent("adp_buzz_too_long", tag.text);
                    }
                    break;
                } else {
                    drawnTagInLineCount++;
                    Timber.d("Adding: " + tag.text + " to Row=" + rowNumber);
                    linelist.add(layout);

                    // In these four launcher variants each added tag counts tagMargin plus its
                    // width; elsewhere only its width counts.
                    if (LauncherUtils.isCouponLauncher() ||
                            LauncherUtils.isMessengerLauncher() ||
                            LauncherUtils.isEmailLauncher() ||
                            LauncherUtils.isAccessLauncher()) {
                        if (!linelist.isEmpty()) {
                            horizontalSpace += tagMargin + width;
                        } else {
                            horizontalSpace += width;
                        }
                    } else {
                        horizontalSpace += width;
                    }
                    // The drawn callback fires while the row is still being collected, before the
                    // view is added to a container.
                    if (mTagDrawnListener != null) {
                        int position = mTags.indexOf(rmTag);
                        if (position >= 0) {
                            mTagDrawnListener.onTagDrawn(tag, position);
                        }
                    }
                }
            }
            // Only rows that placed a tag count toward maxRowCount, so skipped oversized tags do
            // not use up rows.
            if (drawnTagInLineCount != 0) {
                rowNumber++;
            }
            int len = 0;
            // draw the line
            for (int j = 0; j < linelist.size(); j++) {
                View cutView = linelist.get(j);
                cutView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                RelativeLayout.LayoutParams layoutParams = null;
                if (j == 0 && getChildCount() == 0) {
                    layoutParams = new RelativeLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else if (j == 0) {
                    layoutParams = new RelativeLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    // A row's first tag goes under the previous row's last view, aligned left. For
                    // the very first row there is no earlier view and no rule, so it sits at the
                    // container's top-left.
                    if (lastAddedTagView != null) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        layoutParams.addRule(RelativeLayout.BELOW, lastAddedTagView.getId());
                    }
                    layoutParams.topMargin = 0;
                }
                // Each later tag aligns its top with the previous tag, sits to its right and is
                // separated by tagMargin.
                if (j != 0) {
                    layoutParams = new RelativeLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, lastAddedTagView.getId());
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, lastAddedTagView.getId());
                    layoutParams.leftMargin = tagMargin;
                }

                // The row's last tag is stretched over the leftover width. Example: mWidth 600,
                // tags measured 200 and 180, tagMargin 10: len is 200 before the last one, extra
                // is 600 - 200 - 180 - 10 = 210, so its width becomes 390.
                if (j == linelist.size() - 1) {
                    int extra_space = this.mWidth - len - cutView.getMeasuredWidth() - layoutParams.leftMargin;
                    if (extra_space > 0) {
                        layoutParams.width = cutView.getMeasuredWidth() + extra_space;
                    }
                }
                // Each view's bottom margin sets the gap between rows.
                layoutParams.bottomMargin = lineMargin;
                len += cutView.getMeasuredWidth() + layoutParams.leftMargin;
                defaultHotspotContainer.addView(cutView, layoutParams);
                lastAddedTagView = cutView;
            }
            // i advances by the number of placed tags. An empty row advances it by one, which
            // skips the tag that did not fit.
            if (!linelist.isEmpty()) {
                i += linelist.size() - 1;
            }
            i++;
        }
    }

    /**
     * Adds one bound view per RMTag that has a binder, in list order. Tags without a binder are
     * skipped, but bind still receives each tag's real index i. Row trimming is left to the
     * ChipGroup layout listener.
     */
    private void drawCustomTags() {
        int i = 0;
        while (i < mTags.size()) {
            final RMTag rmTag = mTags.get(i);
            RMTagViewBinder binder = rmTag.getViewBinder();
            if (binder != null) {
                View chipView = binder.bind(i, rmTag, getContext());
                customHotspotContainer.addView(chipView);
                chipView.setOnClickListener(view -> {
                    if (mClickListener != null) {
                        int position = mTags.indexOf(rmTag);
                        mClickListener.onTagClick(rmTag.getTag(), position);
                    }
                });
                chipView.setOnLongClickListener(view -> {
                    if (mTagLongClickListener != null) {
                        int position = mTags.indexOf(rmTag);
                        mTagLongClickListener.onTagLongClick(rmTag.getTag(), position);
                    }
                    return true;
                });
            }
            i++;
        }
    }

    /**
     * A Tag's own background is returned as is. Otherwise a state list is built: pressed shows the
     * solid press colour with the tag's radius, and every other state shows a left-to-right blue
     * gradient with a 40 px corner and an optional dp border.
     */
    private Drawable getSelector(Tag tag) {
        if (tag.background != null) {
            return tag.background;
        } else {
            StateListDrawable sld = new StateListDrawable();
            GradientDrawable gdNormal = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                    getResources().getColor(R.color.kwb_dark_blue, null),
                    getResources().getColor(R.color.kwb_light_blue, null)
            });
            gdNormal.setCornerRadius(40f);

            if (tag.layoutBorderSize > 0)
                gdNormal.setStroke(Utils.dipToPx(getContext(), tag.layoutBorderSize), tag.layoutBorderColor);
            GradientDrawable gdPress = new GradientDrawable();
            gdPress.setColor(tag.layoutColorPress);
            gdPress.setCornerRadius(tag.radius);

            // The pressed state is added before the empty state set, because StateListDrawable
            // uses the first matching entry and an empty set matches every state.
            sld.addState(new int[]{android.R.attr.state_pressed}, gdPress);
            sld.addState(new int[]{}, gdNormal);
            return sld;
        }
    }

    /**
     * Applied only on the next draw; nothing is redrawn here.
     */
    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    public void setTextSizeUnit(int textSizeUnit) {
        this.textSizeUnit = textSizeUnit;
    }

    /**
     * A null list is ignored and the old tags stay. Otherwise a new list replaces mTags, so a list
     * obtained earlier from getTags no longer tracks this view. The views are then redrawn, and an
     * empty list just clears them. Before the first layout the redraw is skipped, but that layout
     * draws the new list.
     */
    public void addTags(List<Tag> tags) {
        if (tags != null) {
            this.mTags = new ArrayList<>();
            if (tags.isEmpty()) {
                invalidateTags();
                return;
            } else {
                for (Tag tag : tags) {
                    this.mTags.add(new RMTag(tag));
                }
            }
            this.invalidateTags();
        }
    }

    public List<RMTag> getTags() {
        return mTags;
    }

    /**
     * Empties the list in place and removes all views without a redraw; a list obtained from
     * getTags is emptied too.
     */
    public void removeAll() {
        this.mTags.clear();
        defaultHotspotContainer.removeAllViews();
        customHotspotContainer.removeAllViews();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDetachedFromWindow() {
        // Only the drawn and click listeners are dropped; long-click and delete listeners stay
        // set, so after reattaching the other two must be set again.
        super.onDetachedFromWindow();
        this.mTagDrawnListener = null;
        this.mClickListener = null;
    }

    public void setOnTagLongClickListener(OnTagLongClickListener _longClickListener) {
        this.mTagLongClickListener = _longClickListener;
    }

    public void setOnTagClickListener(OnTagClickListener _clickListner) {
        this.mClickListener = _clickListner;
    }

    public void setOnTagDeleteListener(OnTagDeleteListener _delListner) {
        this.mDeleteListener = _delListner;
    }

    public void setTagDrawnListener(OnTagDrawnListener _tagDrawnListener) {
        this.mTagDrawnListener = _tagDrawnListener;
    }

    /**
     * Public entry for a full rebuild from the current mTags.
     */
    public void invalidateTags() {
        drawTags();
    }

    /**
     * The position is mTags.indexOf at click time, or -1 if the tag is gone.
     */
    public interface OnTagClickListener {
        void onTagClick(Tag tag, int position);
    }

    public interface OnTagLongClickListener {
        void onTagLongClick(Tag tag, int position);
    }

    /**
     * Called from a tag's delete glyph. The view itself does not remove the tag, so the listener
     * must change the list and redraw.
     */
    public interface OnTagDeleteListener {
        void onTagDeleted(RMTagView view, Tag tag, int position);
    }

    /**
     * Called only for tags placed in a default-mode row, and only when the tag is still found in
     * mTags.
     */
    public interface OnTagDrawnListener {
        void onTagDrawn(Tag tag, int position);
    }
}
