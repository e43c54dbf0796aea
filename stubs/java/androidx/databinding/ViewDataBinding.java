// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served on Maven Central).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated binding classes: holds the root view, finds the layout's views and runs the
 * pending bindings on the main thread.
 */
public abstract class ViewDataBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final String LAYOUT_TAG_PREFIX = "layout";
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  /** The binding of each bound root view (what setRootTag records). */
  private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

  protected final DataBindingComponent mBindingComponent;
  private final View mRoot;
  private ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;
  private LifecycleEventObserver mLifecycleObserver;
  private boolean mPendingRebind;
  private boolean mRebindHalted;
  private boolean mIsExecutingPendingBindings;
  private final Runnable mRebindRunnable = () -> {
    synchronized (this) {
      mPendingRebind = false;
    }
    if (!isLifecycleStarted()) {
      mRebindHalted = true;
      return;
    }
    executePendingBindings();
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null;
    mRoot = root;
  }

  /** The outermost view of the binding's layout. */
  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  /** Observers of variables are not supported by this runtime: the app's layouts have none. */
  public void notifyPropertyChanged(int fieldId) {
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /** Bindings are run only while the owner is started; a rebind asked for meanwhile waits for the start. */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null && mLifecycleObserver != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mLifecycleObserver);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mLifecycleObserver == null) {
        mLifecycleObserver = (source, event) -> {
          if (event == Lifecycle.Event.ON_START && mRebindHalted) {
            mRebindHalted = false;
            executePendingBindings();
          }
        };
      }
      lifecycleOwner.getLifecycle().addObserver(mLifecycleObserver);
    }
  }

  private boolean isLifecycleStarted() {
    return mLifecycleOwner == null
        || mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
  }

  /** Schedules executePendingBindings on the main thread; an included binding asks its parent. */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    if (!isLifecycleStarted()) {
      mRebindHalted = true;
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    MAIN.post(mRebindRunnable);
  }

  /** Runs the pending bindings now (on the calling thread, which must be the main thread). */
  public void executePendingBindings() {
    if (mContainingBinding == null) {
      executeBindingsInternal();
    } else {
      mContainingBinding.executePendingBindings();
    }
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    executeBindings();
    mIsExecutingPendingBindings = false;
  }

  /** Used by a parent binding to run an included binding inside its own pass. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /** Drops a scheduled rebind and the lifecycle observer. */
  public void unbind() {
    MAIN.removeCallbacks(mRebindRunnable);
    synchronized (this) {
      mPendingRebind = false;
    }
    setLifecycleOwner(null);
  }

  /** Records this binding as the one of the root view. */
  public void setRootTag(View view) {
    ROOT_BINDINGS.put(view, this);
  }

  public void setRootTag(View[] views) {
    for (View view : views) {
      ROOT_BINDINGS.put(view, this);
    }
  }

  /** Makes an included binding run and rebind through this one. */
  public void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.mContainingBinding = this;
    }
  }

  static ViewDataBinding getBinding(View view) {
    return view == null ? null : ROOT_BINDINGS.get(view);
  }

  /**
   * Finds the views of a layout: slot 0 and every slot tagged {@code binding_N} by tag, the views
   * with an id listed in {@code viewsWithIds} by id, and each included layout (a child tagged
   * {@code layout/<name>_0} of a slot view listed in {@code includes}) as the binding built for it.
   */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (!isRoot && getBinding(view) != null) {
      return;
    }
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    int indexInIncludes = -1;
    boolean isBound = false;
    if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
      int index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
      if (index >= 0) {
        if (bindings[index] == null) {
          bindings[index] = view;
        }
        indexInIncludes = index;
        isBound = true;
      }
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
      if (index >= 0) {
        if (bindings[index] == null) {
          bindings[index] = view;
        }
        indexInIncludes = index;
        isBound = true;
      }
    }
    if (!isBound && viewsWithIds != null) {
      int id = view.getId();
      if (id != View.NO_ID) {
        int index = viewsWithIds.get(id, -1);
        if (index >= 0 && bindings[index] == null) {
          bindings[index] = view;
        }
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup viewGroup = (ViewGroup) view;
    int count = viewGroup.getChildCount();
    int minInclude = 0;
    for (int i = 0; i < count; i++) {
      View child = viewGroup.getChildAt(i);
      boolean isInclude = false;
      if (indexInIncludes >= 0 && includes != null && child.getTag() instanceof String) {
        String childTag = (String) child.getTag();
        if (childTag.startsWith(LAYOUT_TAG_PREFIX + "/") && childTag.endsWith("_0")) {
          String layoutName = childTag.substring(LAYOUT_TAG_PREFIX.length() + 1, childTag.length() - 2);
          int includeIndex = includes.find(indexInIncludes, layoutName, minInclude);
          if (includeIndex >= 0) {
            isInclude = true;
            minInclude = includeIndex + 1;
            int slot = includes.indexes[indexInIncludes][includeIndex];
            if (bindings[slot] == null) {
              bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
                  includes.layoutIds[indexInIncludes][includeIndex]);
            }
          }
        }
      }
      if (!isInclude) {
        mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
      }
    }
  }

  /** The number after the prefix, or -1 when the rest of the tag is not a number. */
  private static int parseTagInt(String tag, int start) {
    if (start <= 0 || start >= tag.length()) {
      return -1;
    }
    int result = 0;
    for (int i = start; i < tag.length(); i++) {
      char c = tag.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      result = result * 10 + (c - '0');
    }
    return result;
  }

  /** The layouts included by each tagged slot view: their names, their slots and their layout ids. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }

    int find(int parentIndex, String layoutName, int from) {
      String[] names = layouts[parentIndex];
      if (names != null) {
        for (int i = from; i < names.length; i++) {
          if (names[i].equals(layoutName)) {
            return i;
          }
        }
      }
      return -1;
    }
  }
}
