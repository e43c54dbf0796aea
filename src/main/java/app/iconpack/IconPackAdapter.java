/*
 * Binds the rows of the icon pack chooser from the activity's iconPacks list, which mixes
 * IconPackManager entries with a default entry of some other type. For a pack row it finds the
 * launch component of the target app, or of the pack's own package when no target is set. It then
 * looks up that component's drawable in the pack, parsing the pack's appfilter on first use. The
 * default row shows either a generic default icon or the target app's current icon. Each row view
 * gets an IconPackClickListener built with mode 1, the adapter and the holder.
 */
package app.iconpack;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.IconPackClickListener;
import compat.ColorCompat;

import com.dravirio.home.DrawableResources;
import com.dravirio.home.LayoutIds;
import com.dravirio.home.ResourceIds;
import com.dravirio.home.StringResourceIds;
import com.dravirio.home.themes.packs.IconPackChooserActivity;

import java.util.Locale;

/**
 * Adapter for the icon pack chooser. Rows are either icon packs, shown with the
 * pack's icon for the target app, or the default entry.
 */
public final class IconPackAdapter extends RecyclerView.Adapter {
    public final IconPackChooserActivity activity;
    public final LayoutInflater inflater;
    public final Drawable defaultIcon;

    public IconPackAdapter(IconPackChooserActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.defaultIcon = ColorCompat.getDrawable(activity,
                DrawableResources.ic_settings_theme_app_default);
    }

    @Override
    public final int getItemCount() {
        // The count reads the activity's list directly, so any change to that list must be
        // followed by a notify call on this adapter.
        return activity.iconPacks.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        IconPackViewHolder holder = (IconPackViewHolder) viewHolder;
        final IconPackChooserActivity activity = this.activity;
        Object item = activity.iconPacks.get(position);
        if (item instanceof IconPackManager) {
            final IconPackManager pack = (IconPackManager) item;
            // With no target package, the preview uses the launch component of the pack's own
            // package.
            final String packageName = activity.targetPackageName != null ? activity.targetPackageName : pack.packageName;
            // loadAppFilter sets loaded only when parsing completes, so a pack that failed to load
            // is parsed again on the next bind.
            if (!pack.loaded) {
                pack.loadAppFilter();
            }
            Intent launchIntent = ((Context) pack.contextHolder.b).getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            String drawable = null;
            // ComponentName.toString gives the form ComponentInfo{package/class}; a package with
            // no launcher activity leaves component null.
            String component = (launchIntent == null || launchIntent.getComponent() == null)
                    ? null : launchIntent.getComponent().toString();
            Drawable icon = defaultIcon;
            // A null component still reaches this lookup, so an appfilter item with no component
            // attribute, stored under the null key, supplies the icon for apps without a launch
            // intent. A mapped name that is not a drawable in the pack sets icon to null, which
            // clears the image.
            if (pack.componentDrawables.get(component) != null) {
                drawable = (String) pack.componentDrawables.get(component);
                int id = pack.resources.getIdentifier(drawable, "drawable", pack.packageName);
                if (id > 0) {
                    icon = pack.resources.getDrawable(id, null);
                } else {
                    icon = null;
                }
            } else if (component != null) {
                // Fall back to a drawable named after the component, e.g. com_example_app_mainactivity
                int s = component.indexOf("{") + 1;
                int e = component.indexOf("}", s);
                if (e > s) {
                    // Lowercasing uses the root locale, so the derived name is the same under
                    // every device locale.
                    drawable = component.substring(s, e).toLowerCase(Locale.ROOT);
                    drawable = drawable.replace(".", "_").replace("/", "_");
                    if (pack.resources.getIdentifier(drawable, "drawable", pack.packageName) > 0) {
                        int id = pack.resources.getIdentifier(drawable, "drawable", pack.packageName);
                        if (id > 0) {
                            icon = pack.resources.getDrawable(id, null);
                        } else {
                            icon = null;
                        }
                    }
                }
            }
            holder.icon.setImageDrawable(icon);
            holder.name.setText(pack.label);
        } else {
            // With no target package the generic default icon is shown, otherwise the target app's
            // own icon held by the activity.
            if (activity.targetPackageName == null) {
                holder.icon.setImageDrawable(defaultIcon);
            } else {
                holder.icon.setImageDrawable(activity.targetAppIcon);
            }
            holder.name.setText(StringResourceIds.default_text);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(LayoutIds.item_icon_pack, parent, false);
        IconPackViewHolder holder = new IconPackViewHolder(v);
        holder.icon = (ImageView) v.findViewById(ResourceIds.icon_pack_icon_iv);
        holder.name = (TextView) v.findViewById(ResourceIds.icon_pack_name_tv);
        holder.itemView.setOnClickListener(new IconPackClickListener(1, this, holder));
        return holder;
    }
}
