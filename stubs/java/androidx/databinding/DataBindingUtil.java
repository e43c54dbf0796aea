// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served on Maven Central).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout and builds its binding through the app's mapper. */
public class DataBindingUtil {
  /** Normally generated as androidx.databinding.DataBinderMapperImpl; this app has one mapper. */
  private static final String APP_MAPPER = "com.dravirio.home.DataBinderMapperImpl";
  private static DataBinderMapper sMapper;
  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {
  }

  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, DataBindingComponent bindingComponent) {
    boolean useChildren = parent != null && attachToParent;
    int startChildren = useChildren ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (useChildren) {
      // the inflated root is the view added to the parent
      return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
    }
    return bind(bindingComponent, view, layoutId);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bind(sDefaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
    DataBinderMapper mapper = mapper();
    ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
    if (binding == null) {
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
        binding = dependency.getDataBinder(bindingComponent, root, layoutId);
        if (binding != null) {
          break;
        }
      }
    }
    return (T) binding;
  }

  private static synchronized DataBinderMapper mapper() {
    if (sMapper == null) {
      try {
        sMapper = (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("no data-binding mapper " + APP_MAPPER, e);
      }
    }
    return sMapper;
  }
}
