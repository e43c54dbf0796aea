/*
 * Groups references to one row's title, subtitle and icon views.
 */
package app.search;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {

    public TextView title;
    public TextView subtitle;
    public ImageView icon;
}
