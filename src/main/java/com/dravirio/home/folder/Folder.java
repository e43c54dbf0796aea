package com.dravirio.home.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravirio.home.BubbleTextView;
import com.dravirio.home.DragSource;
import com.dravirio.home.FolderInfo;
import com.dravirio.home.Launcher;
import com.dravirio.home.LayoutIds;
import com.dravirio.home.ResourceIds;
import com.dravirio.home.ShortcutInfo2;

/**
 * An open folder: its name and its apps in a grid, over the home screen. A tap outside closes it.
 */
public class Folder extends LinearLayout implements DragSource {
    public Launcher launcher;
    public FolderInfo info;
    public TextView folderName;
    public GridLayout content;

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Folder fromXml(Launcher launcher, FolderInfo info) {
        Folder folder = (Folder) LayoutInflater.from(launcher).inflate(LayoutIds.user_folder, null, false);
        folder.launcher = launcher;
        folder.info = info;
        folder.folderName = folder.findViewById(ResourceIds.folder_name);
        folder.content = folder.findViewById(ResourceIds.folder_content);
        folder.folderName.setText(info.title);
        folder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                launcher.closeFolder();
            }
        });
        folder.bindItems();
        return folder;
    }

    public void bindItems() {
        content.removeAllViews();
        content.setColumnCount(Math.min(4, Math.max(1, info.contents.size())));
        for (ShortcutInfo2 item : info.contents) {
            BubbleTextView view = (BubbleTextView) LayoutInflater.from(getContext())
                    .inflate(LayoutIds.folder_application, content, false);
            view.applyFromShortcutInfo(item);
            view.setOnClickListener(launcher);
            content.addView(view);
        }
    }

    public void open() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(150L).start();
    }

    public void close() {
        if (getParent() != null) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean supportsDeleteDropTarget() {
        return true;
    }

    @Override
    public void onDropCompleted() {
    }
}
