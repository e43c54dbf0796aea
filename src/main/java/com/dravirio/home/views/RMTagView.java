/*
 * A vertical LinearLayout that lays out text tags in rows, wrapping to a new row when the summed
 * tag widths pass the available width, for at most maxRowCount rows. init builds the row container
 * and a hidden ChipGroup, reads margins and paddings from styled attributes, and registers layout
 * listeners. onMeasure and onSizeChanged keep availableWidth current for drawTags. drawTags does
 * nothing until layoutDone is true; it then clears and rebuilds every row from the tags list,
 * wiring click listeners and, when a drawn-listener is set, recording impressions on the container
 * view.
 */
package com.dravirio.home.views;

import app.ads.AdImpression;
import compat.ColorCompat;
import app.listeners.IconPackClickListener;
import app.shortcuts2.OnTagClickListener;
import app.shortcuts2.OnTagDeleteListener;
import app.shortcuts2.OnTagDrawnListener;
import app.shortcuts2.OnTagLongClickListener;
import app.shortcuts2.RMTag;
import app.shortcuts2.TagLayoutListener;
import app.shortcuts2.TagLongClickListener;
import com.cunoraz.tagview.Tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirio.home.AppBootstrap;
import com.dravirio.home.StyleableAttrIds;
import com.dravirio.home.allapps.AllAppsContainerView;
import com.dravirio.home.allapps.ContainerViewBinder;
import com.dravirio.home.util.AnalyticsUtils;
import com.dravirio.home.ResourceIds;
import com.dravirio.home.LayoutIds;
import com.dravirio.home.R;
import com.facebook.appevents.n_2;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import timber.log.Timber;

public class RMTagView extends LinearLayout {


  public static final int DEFAULT_STYLE_ATTR = 0;
  /** Read by the tags' long-click listener; no flags are set. */
  public static int stableFlags;


  public int lineMargin;
  public int tagMargin;
  public int textPaddingLeft;
  public int textPaddingRight;
  public int textPaddingTop;
  public int textPaddingBottom;
  public boolean animateInflation;
  public int maxRowCount = 5;

  /**
   * Width that drawTags fits rows into, padding included. It stays zero until the first measure or
   * size change; at zero no tag fits, so each pass of drawTags skips one tag and nothing is drawn.
   */
  public int availableWidth;


  public LayoutInflater inflater;

  public RelativeLayout tagRows;

  public boolean extraHorizontalPadding = false;

  public ArrayList<RMTag> tags = new ArrayList<>();

  public boolean layoutDone = false;

  public OnTagClickListener listener;
  public OnTagDrawnListener tagDrawnListener;
  public int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
  public ChipGroup chipGroup;
  /**
   * Layout inflated once per tag; init swaps in the legacy item layout when the remote flag is on.
   */
  public int tagLayout = LayoutIds.rm_tagview_item;

  public RMTagView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, DEFAULT_STYLE_ATTR);
  }

  public RMTagView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    int dpPadding = AnalyticsUtils.dpToPx(4);
    setOrientation(VERTICAL);
    tagRows = new RelativeLayout(context);
    chipGroup = new ChipGroup(context);
    chipGroup.setVisibility(View.GONE);
    chipGroup.setChipSpacingVertical(n_2.h(getContext(), 8f));
    chipGroup.setChipSpacingHorizontal(n_2.h(getContext(), 8f));
    chipGroup.setPadding(dpPadding, dpPadding, dpPadding, dpPadding);
    chipGroup.setClipToPadding(false);
    chipGroup.setClipChildren(false);

    setClipToPadding(false);
    setClipChildren(false);

    addView(tagRows, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    addView(chipGroup, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    chipGroup.getViewTreeObserver()
        .addOnGlobalLayoutListener(new TagLayoutListener(this, 0));
    // The remote flag is read once, at construction, so a later config change does not affect an
    // existing view.
    final boolean enableLegacyKeywordTag = AppBootstrap.getInstance().configHolder.remoteConfig
        .getBoolean("show_legacy_keyword_tag");
    if (enableLegacyKeywordTag) {
      tagLayout = LayoutIds.legacy_rm_tagview_item;
    }
    getViewTreeObserver().addOnGlobalLayoutListener(new TagLayoutListener(this, 1));

    // Both arrays use the same style attribute as default style and default resource; each
    // dimension falls back to its second argument when the attribute is absent.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView,
        defStyleAttr, defStyleAttr);
    TypedArray ts = context.obtainStyledAttributes(attrs, StyleableAttrIds.RMTagView,
        defStyleAttr, defStyleAttr);

    lineMargin = (int) typedArray.getDimension(R.styleable.TagView_lineMargin,
        n_2.h(getContext(), 5f));
    tagMargin = (int) typedArray.getDimension(R.styleable.TagView_tagMargin,
        n_2.h(getContext(), 5f));
    textPaddingLeft = (int) typedArray.getDimension(R.styleable.TagView_textPaddingLeft,
        n_2.h(getContext(), 8f));
    textPaddingRight = (int) typedArray.getDimension(R.styleable.TagView_textPaddingRight,
        n_2.h(getContext(), 8f));
    textPaddingTop = (int) typedArray.getDimension(R.styleable.TagView_textPaddingTop,
        n_2.h(getContext(), 5f));
    textPaddingBottom = (int) typedArray.getDimension(R.styleable.TagView_textPaddingBottom,
        n_2.h(getContext(), 5f));
    // Tags animate in unless the attribute turns this off.
    animateInflation = ts.getBoolean(StyleableAttrIds.RMTagView_animateInflation, true);

    // Both arrays are recycled only after every value has been read, since reading from a recycled
    // array fails.
    ts.recycle();
    typedArray.recycle();
  }

  public void setMaxRowCount(int rows) {
    maxRowCount = rows;
  }

  public void setExtraHorizontalPadding(Boolean doExtra) {
    extraHorizontalPadding = doExtra;
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    final int width =
        getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    final int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

    // Only a positive inner width updates availableWidth, yet the stored value is the full
    // measured width with padding; the inner height is computed but not used.
    if (width > 0) {
      availableWidth =
          getMeasuredWidth();
    }
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // A size change always overwrites the width, even with zero.
    availableWidth = w;
  }

  public final void drawTags() {

    // Does nothing until layoutDone is set, whatever the tags hold.
    if (!layoutDone) {
      return;
    }

    // Clearing both containers first makes each call a full rebuild rather than an append.
    tagRows.removeAllViews();
    chipGroup.removeAllViews();
    int tagsPlaced = 0;
    View lastTagView = null;
    // Rows count from 1. With maxRowCount 5, rows becomes 6 after the fifth filled row and the
    // loop stops, so the remaining tags are not drawn.
    int rows = 1;

    while (tagsPlaced < tags.size()) {
      if (rows > maxRowCount) {
        break;
      }
      int placed = 0;

      // Holds 0..n-1 and loses one random entry per inflated tag. The delay uses the picked
      // position, so with four tags the first delay is 0–300 ms and the next 0–200 ms. A pass
      // inflates at most n tags, so the list is never empty when picked from.
      List<Integer> indexes = new ArrayList<>(tags.size());

      for (int i = 0; i < tags.size(); i++) {
        indexes.add(i);
      }

      // Padding counts toward the row total, because availableWidth includes it.
      float totalWidth = getPaddingLeft() + getPaddingRight();
      List<View> tagViews = new ArrayList<>();
      for (int i = tagsPlaced; i < tags.size(); i++) {

        final RMTag rmTag = tags.get(i);
        final Tag tagView = rmTag.tag;

        View view = inflater.inflate(tagLayout, null);

        // The ids are positive because of the +1, and later rows get larger ones: tag 0 of row one
        // gets 1, tag 3 starting a row at tagsPlaced 3 gets 7. These ids are what the
        // RelativeLayout rules below refer to.
        view.setId(tagsPlaced + i + 1);
        view.setTag(tagsPlaced);

        StateListDrawable background = new StateListDrawable();
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(tagView.backgroundColor);
        normalDrawable.setCornerRadius(tagView.cornerRadius);
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(tagView.pressedColor);
        pressedDrawable.setCornerRadius(tagView.cornerRadius);
        // The pressed state is added before the empty state set because StateListDrawable uses the
        // first match, and the empty set matches any state.
        background.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        background.addState(new int[0], normalDrawable);
        view.setBackground(background);
        TypedValue outValue = new TypedValue();
        getContext().getTheme()
            .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        view.setForeground(ColorCompat.getDrawable(getContext(), outValue.resourceId));

        TextView textView = (TextView) view.findViewById(ResourceIds.tv_tag_item_contain);

        textView.setGravity(Gravity.CENTER);
        textView.setText(tagView.text);
        // The cast requires the item layout to place the text view inside a FrameLayout; any other
        // parent throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
        params.setMargins(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);

        textView.setLayoutParams(params);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(textSizeUnit, tagView.fontSize);
        if (extraHorizontalPadding) {
          // Raw 20 px per side, which the width sum below adds as 20 + 20.
          textView.setPadding(20, 20, 20, 20);
        }
        textView.setTypeface(null, Typeface.BOLD);

        view.setOnClickListener(new IconPackClickListener(this, rmTag, tagView));
        view.setOnLongClickListener(new TagLongClickListener(this, rmTag, tagView));

        // Measured after the size and bold typeface are set, so the width matches the drawn text;
        // the margins around the text, any extra padding and the gap before a later tag are added on top.
        float width = textView.getPaint().measureText(tagView.text) + textPaddingLeft + textPaddingRight
            + (placed > 0 ? tagMargin : 0) + (extraHorizontalPadding ? 20 + 20 : 0);
        TextView tagDelete = (TextView) view.findViewById(ResourceIds.tv_tag_item_delete);
        tagDelete.setVisibility(View.GONE);

        final int randomInt = ThreadLocalRandom.current().nextInt(indexes.size());

        indexes.remove(randomInt);

        // Animation is also set on the tag that fails to fit; that view is then discarded and
        // inflated again on the next pass.
        if (animateInflation) {

          view.setScaleY(0);
          view.setScaleX(0);
          view.animate()
              .setDuration(250)
              .setStartDelay(randomInt * 100)
              .scaleY(1f)
              .scaleX(1f)
              .start();
        }

        // The tag fits while the running total stays at or below availableWidth. With width 1000,
        // no padding and tag widths 400, 420 and 300, the totals are 400, 820 and 1120, so the row
        // keeps two tags and the third starts the next pass.
        if (!(availableWidth < (totalWidth += width))) {
          placed++;
          Timber.a("Adding: %s to Row=%d", tagView.text, rows);
          tagViews.add(view);
          if (tagDrawnListener != null) {
            // indexOf returns the first equal tag, so with duplicate tags the impression goes to
            // the first one's index.
            final int tagIndex = tags.indexOf(rmTag);
            if (tagIndex >= 0) {
              // record the search impression that belongs to the drawn tag
              ContainerViewBinder binder = (ContainerViewBinder) tagDrawnListener;
              if (AllAppsContainerView.trackImpressions) {
                AllAppsContainerView containerView = binder.containerView;
                // The index is bounded by the impression list, so tags past its end record
                // nothing.
                if (tagIndex < containerView.adImpressions.size()) {
                  ((AdImpression) containerView.adImpressions.get(tagIndex))
                      .trackImpression("all_apps_search_open_source", "all_apps_search_bar_location");
                }
              }
            }
          }
        } else {
          // Reported only when the tag is first on its row, meaning it is too wide on its own, and
          // the width is known.
          if (placed == 0 && availableWidth != 0) {
            AnalyticsUtils.trackEventWithOptions("adp_buzz_too_long", tagView.text,
                12, null);
          }
          break;
        }
      }

      // a tag that fits on no row is skipped
      tagsPlaced += placed == 0 ? 1 : placed;

      if (placed != 0) {
        // A pass that only skipped a tag does not use up a row.
        rows++;
      }
      // Second pass. lastTagView carries over from the previous row, so the first view of a new
      // row goes BELOW that row's last view.
      int lastViewWidth = 0;
      for (int i = 0; i < tagViews.size(); i++) {

        final View view = tagViews.get(i);
        // Measured with unspecified specs so each view reports its natural size for the width
        // arithmetic.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (i == 0 && getChildCount() == 0) {
          params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (i == 0) {
          if (lastTagView != null) {
            params.addRule(RelativeLayout.BELOW, lastTagView.getId());
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          }
          getPaddingLeft();
          getPaddingRight();
        }
        if (i != 0) {
          // Later views on the row align to the previous view's top, sit to its right and are
          // spaced by tagMargin.
          params.addRule(RelativeLayout.ALIGN_TOP, lastTagView.getId());
          params.addRule(RelativeLayout.RIGHT_OF, lastTagView.getId());
          params.leftMargin = tagMargin;
        }

        if (i == tagViews.size() - 1) {

          // diff is availableWidth less padding, the earlier views on the row and this view's left
          // margin. With width 1000, no padding, 600 before and margin 10, diff is 390 and is
          // added to the last view's measured width.
          int diff = this.availableWidth - getPaddingLeft() - getPaddingRight() - lastViewWidth
              - params.leftMargin;

          if (diff > 0) {
            params.width = view.getMeasuredWidth() + diff;
          }
        }
        // Every view gets lineMargin below it; this spaces the rows, since each next row is placed
        // BELOW a view of this one.
        params.bottomMargin = lineMargin;

        // Width is counted only after the last-view check, so lastViewWidth there excludes the
        // view being placed.
        lastViewWidth += view.getMeasuredWidth() + params.leftMargin;

        tagRows.addView(view, params);

        lastTagView = view;
      }
    }
  }

  public void setOnTagClickListener(OnTagClickListener clicker) {
    listener = clicker;
  }

  public void setOnTagDeleteListener(OnTagDeleteListener deleter) {

  }

  public void setOnTagLongClickListener(OnTagLongClickListener toolTipClicker) {

  }

  /**
   * drawTags reads this, and only when it is non-null; it is cast to ContainerViewBinder there.
   */
  public void setTagDrawnListener(OnTagDrawnListener artistDrawnListener) {
    this.tagDrawnListener = artistDrawnListener;
  }

  public void setTextSizeUnit(int unit) {
    textSizeUnit = unit;
  }

  /**
   * Returns the live list, so changes appear only after the next drawTags.
   */
  public List<RMTag> getTags() {
    return tags;
  }

}
