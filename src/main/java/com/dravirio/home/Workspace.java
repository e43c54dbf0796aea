package com.dravirio.home;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dravirio.home.customcontent.RightSwipeContentView;
import com.dravirio.home.pageindicators.PageIndicatorDots;

import anim.AlphaGroup;
import animation.AnimationSettings;
import core.Direction;

import java.util.ArrayList;
import java.util.HashSet;
import app.launcher.WorkspaceAccessibilityDelegate;

/**
 * The home-screen pages. Custom-content pages (the right-swipe page) come first, then the
 * regular screens in screenOrder.
 */
public class Workspace extends PagedView implements DragSource {
    public static final long EXTRA_EMPTY_SCREEN_ID = -201L;

    public final Launcher launcher;
    public final LongArrayMap<CellLayout> screenMap = new LongArrayMap<>();
    public final LongArrayMap<CellLayout> screens = screenMap;
    public final ArrayList<Long> screenOrder = new ArrayList<>();
    public final HashSet<Integer> restoredPages = new HashSet<>();
    public SparseArray<Parcelable> savedStates;
    public CustomScreenCallbacks callbacks;
    public final LayoutState layoutState = new LayoutState();
    public boolean needsLayout;
    public boolean isSwitchingState;
    public boolean isSecondFolderItem;
    public boolean isAddingToFolder;
    public boolean uninstallPending;
    public boolean dropEnabled = true;

    public Workspace(Context context) {
        this(context, null);
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.fromContext(context);
        setClipChildren(false);
    }

    /** Creates an empty page for screenId at index among the pages. */
    public CellLayout createScreen(int index, long screenId) {
        DeviceProfile dp = launcher.deviceProfile;
        CellLayout layout = new CellLayout(getContext(), dp.numColumns, dp.numRows);
        layout.setOnLongClickListener(launcher);
        layout.setTag(screenId);
        addView(layout, index, new PagedView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        screenMap.put(screenId, layout);
        if (screenId >= 0 && !screenOrder.contains(screenId)) {
            screenOrder.add(Math.min(Math.max(0, index - numCustomPages()), screenOrder.size()), screenId);
        }
        return layout;
    }

    public CellLayout insertNewWorkspaceScreen(long screenId) {
        return createScreen(getChildCount(), screenId);
    }

    public int numCustomPages() {
        return launcher.mCustomScreens.size();
    }

    public boolean hasCustomContent() {
        return numCustomPages() > 0;
    }

    public RightSwipeContentView getCustomContentAt(int page) {
        View child = getChildAt(page);
        if (child instanceof CellLayout) {
            CellContainer container = ((CellLayout) child).getShortcutsAndWidgets();
            if (container.getChildCount() == 1 && container.getChildAt(0) instanceof RightSwipeContentView) {
                return (RightSwipeContentView) container.getChildAt(0);
            }
        }
        return null;
    }

    public CellLayout getScreenWithId(long screenId) {
        return screenMap.get(screenId);
    }

    public long getScreenIdForPageIndex(int index) {
        View child = getChildAt(index);
        for (int i = 0; i < screenMap.size(); i++) {
            if (screenMap.valueAt(i) == child) {
                return screenMap.keyAt(i);
            }
        }
        return -1L;
    }

    public int getPageIndexForScreenId(long screenId) {
        return indexOfChild(screenMap.get(screenId));
    }

    /** The first regular page, where the home screen starts. */
    public int getDefaultPage() {
        return numCustomPages();
    }

    public void moveToDefaultScreen() {
        snapToPage(getDefaultPage());
    }

    @Override
    public void onPageChanged(int oldPage, int newPage) {
        if (pageIndicator != null) {
            // The Shield page is white: the dots are drawn dark on it.
            pageIndicator.onLightPage = getCustomContentAt(newPage) != null;
            pageIndicator.setActiveMarker(newPage);
        }
        if (callbacks != null) {
            callbacks.onPageChanged(oldPage, newPage);
        }
    }

    /** With the Scale animation chosen, each page shrinks by how far it is scrolled out of view. */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean scale = AppBootstrap.getInstance().animationController.getAnimation() == AnimationSettings.SCALE;
        for (int i = 0; i < getChildCount(); i++) {
            float offset = getWidth() == 0 ? 0f : Math.min(1f, Math.abs(l - i * getWidth()) / (float) getWidth());
            float pageScale = scale ? 1f - 0.2f * offset : 1f;
            getChildAt(i).setScaleX(pageScale);
            getChildAt(i).setScaleY(pageScale);
        }
    }

    /**
     * Adds child to a cell of the desktop screen or of the hotseat. Outside the grid, the view is
     * not added.
     */
    public void addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY,
                            boolean insert, boolean computeXYFromRank) {
        CellLayout layout;
        if (container == ItemInfo.CONTAINER_HOTSEAT) {
            layout = launcher.hotseat.layout;
            if (computeXYFromRank) {
                x = (int) screenId;
                y = 0;
            }
        } else {
            layout = getScreenWithId(screenId);
        }
        if (layout == null) {
            return;
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        ViewGroup.LayoutParams genericLp = child.getLayoutParams();
        CellLayout.LayoutParams lp;
        if (genericLp instanceof CellLayout.LayoutParams) {
            lp = (CellLayout.LayoutParams) genericLp;
            lp.cellX = x;
            lp.cellY = y;
            lp.cellHSpan = spanX;
            lp.cellVSpan = spanY;
        } else {
            lp = new CellLayout.LayoutParams(x, y, spanX, spanY);
        }
        Object tag = child.getTag();
        int childId = tag instanceof ItemInfo ? (int) ((ItemInfo) tag).id : View.NO_ID;
        layout.addViewToCell(child, insert ? 0 : -1, childId, lp, true);
        if (!(child instanceof RightSwipeContentView)) {
            child.setOnLongClickListener(launcher);
        }
    }

    /** First view on the pages or in the hotseat whose item the listener accepts. */
    public View getFirstMatch(OnViewAcceptListener listener) {
        ArrayList<CellContainer> containers = getAllShortcutAndWidgetContainers();
        for (CellContainer container : containers) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                Object tag = child.getTag();
                if (tag instanceof ItemInfo && listener.accept(child, (ItemInfo) tag)) {
                    return child;
                }
            }
        }
        return null;
    }

    public View findFirstView(OnViewAcceptListener listener) {
        return getFirstMatch(listener);
    }

    public ArrayList<CellContainer> getAllShortcutAndWidgetContainers() {
        ArrayList<CellContainer> containers = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            containers.add(((CellLayout) getChildAt(i)).getShortcutsAndWidgets());
        }
        if (launcher.hotseat != null) {
            containers.add(launcher.hotseat.layout.getShortcutsAndWidgets());
        }
        return containers;
    }

    /** The view showing info, or null. */
    public View getViewForTag(Object info) {
        for (CellContainer container : getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child.getTag() == info) {
                    return child;
                }
            }
        }
        return null;
    }

    public void removeWorkspaceItem(View view) {
        if (view.getParent() instanceof CellContainer) {
            CellLayout layout = (CellLayout) view.getParent().getParent();
            layout.removeView(view);
        }
    }

    /** Removes every regular screen without items, except the first one. */
    public void stripEmptyScreens() {
        ArrayList<Long> empty = new ArrayList<>();
        for (Long id : screenOrder) {
            CellLayout layout = screenMap.get(id);
            if (id != 0L && layout != null && layout.getShortcutsAndWidgets().getChildCount() == 0) {
                empty.add(id);
            }
        }
        for (Long id : empty) {
            CellLayout layout = screenMap.get(id);
            screenMap.remove(id);
            screenOrder.remove(id);
            removeView(layout);
        }
        if (!empty.isEmpty()) {
            LauncherModel.updateWorkspaceScreenOrder(getContext(), screenOrder);
            setCurrentPage(Math.min(currentPage, getChildCount() - 1));
        }
    }

    public void removeExtraEmptyScreen(boolean animate, Runnable onComplete, int delay, boolean stripEmptyScreens) {
        CellLayout extra = screenMap.get(EXTRA_EMPTY_SCREEN_ID);
        if (extra != null) {
            screenMap.remove(EXTRA_EMPTY_SCREEN_ID);
            removeView(extra);
        }
        if (stripEmptyScreens) {
            stripEmptyScreens();
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }

    public void bindFinished() {
        if (targetPage != INVALID_PAGE) {
            setCurrentPage(targetPage);
        }
        if (pageIndicator != null) {
            pageIndicator.playEntryAnimation();
        }
    }

    public void restoreInstanceStateForChild(int page) {
        if (savedStates != null) {
            restoredPages.add(page);
            View child = getChildAt(page);
            if (child != null) {
                child.restoreHierarchyState(savedStates);
            }
        }
    }

    public void setLayersEnabled(boolean enabled) {
        int type = enabled ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayerType(type, null);
        }
    }

    /**
     * Runs op over the items of the pages and the hotseat (and with recurse, of their folders)
     * until it returns true.
     */
    public void mapOverItems(boolean recurse, ItemOperator op) {
        for (CellContainer container : getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                Object tag = child.getTag();
                if (tag instanceof ItemInfo && op.evaluate((ItemInfo) tag, child)) {
                    return;
                }
                if (recurse && tag instanceof FolderInfo) {
                    for (ShortcutInfo2 item : ((FolderInfo) tag).contents) {
                        if (op.evaluate(item, null)) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /** Whether items may be dropped on the pages. */
    public void updateDropState(boolean dropEnabled) {
        this.dropEnabled = dropEnabled;
    }

    public PageIndicatorDots getPageIndicator() {
        return pageIndicator;
    }

    @Override
    public boolean supportsDeleteDropTarget() {
        return true;
    }

    @Override
    public void onDropCompleted() {
        stripEmptyScreens();
    }

    // Reorder while an item is dragged over a page

    public static final int DRAG_MODE_NONE = 0;
    public static final int DRAG_MODE_REORDER = 3;
    /** How long the dragged item rests over an occupied cell before the items make way. */
    public static final long REORDER_TIMEOUT = 350L;

    /** The dragged item's centre in dragTargetLayout's coordinates. */
    public final float[] dragCenter = new float[2];
    public CellLayout dragTargetLayout;
    public int[] targetCell = {-1, -1};
    public int lastReorderX = -1;
    public int lastReorderY = -1;
    public int dragMode = DRAG_MODE_NONE;
    public final DragOutline dragOutline = new DragOutline();
    public ReorderAlarm reorderAlarm;

    public void setDragMode(int mode) {
        dragMode = mode;
    }

    /**
     * The dragged item (its view dragView) is over layout at (x, y) of layout: over a cell that
     * another item takes, the items make way once it has rested there for REORDER_TIMEOUT.
     */
    public void onDragOver(CellLayout layout, int x, int y, DragOptions options, View dragView) {
        if (layout != dragTargetLayout) {
            onDragExitLayout();
            dragTargetLayout = layout;
        }
        dragCenter[0] = x;
        dragCenter[1] = y;
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) dragView.getLayoutParams();
        int[] cell = layout.findNearestArea(x, y, lp.cellHSpan, lp.cellVSpan, lp.cellHSpan, lp.cellVSpan, false, null, null);
        View occupant = layout.getChildAt(cell[0], cell[1]);
        boolean inTheWay = occupant != null && occupant != dragView;
        if (cell[0] == lastReorderX && cell[1] == lastReorderY && (reorderAlarm != null || !inTheWay)) {
            return;
        }
        cancelReorderAlarm();
        lastReorderX = cell[0];
        lastReorderY = cell[1];
        if (inTheWay) {
            reorderAlarm = new ReorderAlarm(this, lp.cellHSpan, lp.cellVSpan, lp.cellHSpan, lp.cellVSpan, options, dragView);
            postDelayed(reorderAlarm, REORDER_TIMEOUT);
        } else {
            setDragMode(DRAG_MODE_NONE);
            layout.visualizeDropLocation(dragView, dragOutline, cell[0], cell[1], lp.cellHSpan, lp.cellVSpan, false, options);
        }
    }

    public void cancelReorderAlarm() {
        if (reorderAlarm != null) {
            removeCallbacks(reorderAlarm);
            reorderAlarm = null;
        }
    }

    /** The drag left the page it was over: the items moved aside go back. */
    public void onDragExitLayout() {
        cancelReorderAlarm();
        if (dragTargetLayout != null) {
            dragTargetLayout.revertTempState();
            dragTargetLayout.clearDropLocation(dragOutline);
        }
        dragTargetLayout = null;
        lastReorderX = -1;
        lastReorderY = -1;
        setDragMode(DRAG_MODE_NONE);
    }

    // Page dots, and the parts of the workspace's look that the drawer's pull-up moves

    /** The page that Workspace.DEFAULT_PAGE-relative moves start from. */
    public static final int DEFAULT_PAGE = 0;
    public PageIndicatorDots pageIndicator;
    /** The page dots' alpha: index 1 is the pull-up's. */
    public AlphaGroup pageIndicatorAlpha;
    /** The pages' alpha: 0 and 1 by the pull-up's direction, 2 the state animations'. */
    public final AlphaGroup workspaceAlpha = new AlphaGroup(this, 3);
    public AlphaGroup hotseatAlpha;

    public void setPageIndicator(PageIndicatorDots indicator) {
        pageIndicator = indicator;
        pageIndicatorAlpha = indicator == null ? null : new AlphaGroup(indicator, 2);
        if (indicator != null) {
            indicator.setMarkersCount(getChildCount());
            indicator.setActiveMarker(getNextPage());
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (pageIndicator != null) {
            pageIndicator.setMarkersCount(getChildCount());
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (pageIndicator != null) {
            pageIndicator.setMarkersCount(getChildCount());
        }
    }

    public void setWorkspaceTranslationAndAlpha(Direction direction, float translation, float alpha) {
        direction.property.set(this, translation);
        workspaceAlpha.values[direction.ordinal()] = alpha;
        workspaceAlpha.update();
    }

    public void setHotseatTranslationAndAlpha(Direction direction, float translation, float alpha) {
        View hotseat = launcher.hotseat;
        if (hotseat == null) {
            return;
        }
        if (hotseatAlpha == null) {
            hotseatAlpha = new AlphaGroup(hotseat, 2);
        }
        direction.property.set(hotseat, translation);
        hotseatAlpha.values[direction.ordinal()] = alpha;
        hotseatAlpha.update();
    }

    /** One part (by index) of the pages' alpha, as a state animation moves it. */
    public void setAnimationProgress(float alpha, int index) {
        workspaceAlpha.values[index] = alpha;
        workspaceAlpha.update();
    }

    // Overview, page moves and removals

    /** How the pages are shown: normally, as the overview of all pages, or during a drag. */
    public enum State {
        NORMAL,
        NORMAL_HIDDEN,
        SPRING_LOADED,
        OVERVIEW,
        OVERVIEW_HIDDEN
    }

    public static final float OVERVIEW_SCALE = 0.7f;
    public static final int STATE_DURATION_MS = 250;

    public State state = State.NORMAL;
    /** Told of each state change, such as the search bar's dimming view. */
    public HomeMarker stateChangeListener;

    public State getState() {
        return state;
    }

    public void setOnStateChangeListener(HomeMarker listener) {
        stateChangeListener = listener;
    }

    /**
     * Shrinks the pages into the overview, or brings them back to full size; isSwitchingState
     * holds until the change is done.
     */
    public void setState(State toState, boolean animated) {
        if (state == toState) {
            return;
        }
        state = toState;
        float scale = toState == State.OVERVIEW ? OVERVIEW_SCALE : 1f;
        if (stateChangeListener != null) {
            stateChangeListener.animateAlphaForState(toState, null);
        }
        refreshAccessibility();
        if (!animated) {
            setScaleX(scale);
            setScaleY(scale);
            return;
        }
        isSwitchingState = true;
        animate().scaleX(scale).scaleY(scale).setDuration(STATE_DURATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                isSwitchingState = false;
            }
        });
    }

    /** The regular pages can be moved by accessibility actions while the overview shows them. */
    public void refreshAccessibility() {
        View.AccessibilityDelegate delegate = state == State.OVERVIEW ? new WorkspaceAccessibilityDelegate(this) : null;
        for (int i = numCustomPages(); i < getChildCount(); i++) {
            getChildAt(i).setAccessibilityDelegate(delegate);
        }
    }

    /** A page is about to be taken out and put back at another index. */
    public void prepareForMove() {
        isSwitchingState = true;
    }

    /** After a page moved, the regular screens are stored in their new order. */
    public void finishMove() {
        screenOrder.clear();
        for (int i = numCustomPages(); i < getChildCount(); i++) {
            long screenId = getScreenIdForPageIndex(i);
            if (screenId >= 0) {
                screenOrder.add(screenId);
            }
        }
        LauncherModel.updateWorkspaceScreenOrder(getContext(), screenOrder);
        isSwitchingState = false;
    }

    /** Removes the items the matcher accepts from the pages, the hotseat and their folders. */
    public void removeItems(OnViewAcceptListener matcher) {
        for (CellContainer container : getAllShortcutAndWidgetContainers()) {
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View child = container.getChildAt(i);
                Object tag = child.getTag();
                if (tag instanceof FolderInfo) {
                    FolderInfo folder = (FolderInfo) tag;
                    for (ShortcutInfo2 item : new ArrayList<>(folder.contents)) {
                        if (matcher.accept(null, item)) {
                            folder.remove(item);
                        }
                    }
                } else if (tag instanceof ItemInfo && matcher.accept(child, (ItemInfo) tag)) {
                    removeWorkspaceItem(child);
                }
            }
        }
    }

    /** State of the screen layout that needs another layout pass. */
    public static class LayoutState {
        public boolean needsRelayout;
    }
}
