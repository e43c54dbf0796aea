/*
 * Long-press listener for two tag views: the TagView constructor sets kind 1, the RMTagView
 * constructor kind 0, and the other constructor arguments are not kept.
 */
package app.shortcuts2;

import android.view.View;
import android.view.ViewGroup;

import com.dravirio.home.views.RMTagView;
import com.cunoraz.tagview.TagView;

import com.cunoraz.tagview.Tag;

public final class TagLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final ViewGroup tagView;

    public TagLongClickListener(TagView tagView, Tag tagStyle, int i) {
        this.kind = 1;
        this.tagView = tagView;
    }

    public TagLongClickListener(RMTagView tagView, RMTag entry, Tag tagStyle) {
        this.kind = 0;
        this.tagView = tagView;
    }

    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 1:
                int k1 = TagView.k;
                ((TagView) this.tagView).getClass();
                // Both kinds return true, consuming the long press so no click follows it on that
                // view.
                return true;
            default:
                RMTagView rmTagView = (RMTagView) this.tagView;
                int i = RMTagView.stableFlags;
                rmTagView.getClass();
                return true;
        }
    }
}
