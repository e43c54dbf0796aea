package com.dravirio.home;

import com.dravirio.home.customcontent.RightSwipeContentView;

/**
 * Tells a custom-content page when the workspace scrolls onto it or away from it.
 */
public class CustomScreenCallbacks {
    public final Workspace workspace;
    public RightSwipeContentView shown;

    public CustomScreenCallbacks(Workspace workspace) {
        this.workspace = workspace;
    }

    public void onPageChanged(int oldPage, int newPage) {
        RightSwipeContentView content = workspace.getCustomContentAt(newPage);
        if (shown != null && shown != content) {
            shown.onContentHidden();
            shown = null;
        }
        if (content != null && content != shown) {
            shown = content;
            // A scroll onto the page, not a showing on resume (true): the page's swipe prompts run.
            content.onContentShown(false);
        }
    }

    /** The launcher is resumed with a custom page current: the page is hidden and shown again (true), a showing. */
    public void onResumed() {
        if (shown != null) {
            shown.onContentHidden();
            shown.onContentShown(true);
        }
    }
}
