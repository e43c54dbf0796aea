// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served on Maven Central).
package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

/** Maps a layout id to the binding class that holds its views. */
public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** Mappers of the libraries this one builds on; they are asked when this one knows a layout not. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
