package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.iconpack.DefaultIconPackListener;
import app.iconpack.IconPackAdapter;
import app.iconpack.IconPackApplyListener;
import app.iconpack.IconPackManager;
import app.iconpack.IconPackViewHolder;

import app.shortcuts2.RMTag;

import com.dravirio.home.StringResourceIds;
import com.dravirio.home.views.RMTagView;
import com.dravirio.home.themes.packs.IconPackChooserActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.Locale;

/**
 * Click on an icon-pack row (1: asks to apply the pack or the default icons), on a snackbar
 * action (3: runs the action, then dismisses the snackbar) or on a tag of an RMTagView (0).
 * owner holds what was clicked (the adapter, the snackbar or the tag view); target is the row's
 * holder, the action or the tag.
 */
public final class IconPackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public IconPackClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    public IconPackClickListener(View tagView, Object tag, Object style) {
        this.kind = 0;
        this.owner = tagView;
        this.target = tag;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: {
                IconPackAdapter adapter = (IconPackAdapter) owner;
                int position = ((IconPackViewHolder) target).getAdapterPosition();
                if (position < 0) return;
                IconPackChooserActivity activity = adapter.activity;
                Object item = activity.iconPacks.get(position);
                boolean forApp = activity.targetPackageName != null;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setTitle(forApp ? StringResourceIds.icon_pack_package_title : StringResourceIds.icon_pack_confirmation_title)
                        .setNegativeButton(android.R.string.cancel, null);
                if (item instanceof IconPackManager) {
                    IconPackManager pack = (IconPackManager) item;
                    builder.setMessage(forApp
                            ? String.format(Locale.getDefault(), activity.getString(StringResourceIds.icon_pack_package_confirmation_message), pack.label, activity.targetAppName)
                            : String.format(Locale.getDefault(), activity.getString(StringResourceIds.icon_pack_general_confirmation_message), pack.label));
                    builder.setPositiveButton(android.R.string.ok, new IconPackApplyListener(activity, pack, position, forApp ? 1 : 0));
                } else {
                    builder.setMessage(forApp
                            ? String.format(Locale.getDefault(), activity.getString(StringResourceIds.icon_pack_package_default_confirmation_message), activity.targetAppName)
                            : activity.getString(StringResourceIds.icon_pack_general_default_confirmation_message));
                    builder.setPositiveButton(android.R.string.ok, new DefaultIconPackListener(activity, forApp ? 0 : 1));
                }
                builder.show();
                return;
            }
            case 0: {
                RMTagView tagView = (RMTagView) owner;
                if (tagView.listener != null) {
                    tagView.listener.onTagClick((RMTag) target, tagView.tags.indexOf(target));
                }
                return;
            }
            case 3:
                ((View.OnClickListener) target).onClick(v);
                ((BaseTransientBottomBar<?>) owner).dismiss();
                return;
            default:
                return;
        }
    }
}
