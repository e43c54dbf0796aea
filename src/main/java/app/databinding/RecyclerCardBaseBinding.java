/*
 * Abstract base that holds the close icon, item list and risk-count text shared by card bindings
 * such as AppListSectionBinding, with no observable fields (the 0 passed to the parent).
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCardBaseBinding extends ViewDataBinding {

    public final ImageView ivClose;

    public final RecyclerView rvAppList;

    public final TextView tvRisksCount;

    public RecyclerCardBaseBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView,
                                   RecyclerView recyclerView, TextView textView) {
        super((Object) dataBindingComponent, view, 0);
        this.ivClose = imageView;
        this.rvAppList = recyclerView;
        this.tvRisksCount = textView;
    }
}
