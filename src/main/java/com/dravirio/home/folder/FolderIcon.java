package com.dravirio.home.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravirio.home.FolderInfo;
import com.dravirio.home.Launcher;
import com.dravirio.home.ResourceIds;
import com.dravirio.home.ShortcutInfo2;

/**
 * A folder on the home screen: a preview of its first apps over the folder's name.
 */
public class FolderIcon extends LinearLayout implements FolderInfo.FolderListener {
    public Launcher launcher;
    public FolderInfo info;
    public ImageView preview;
    public TextView name;

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FolderIcon fromXml(int resId, Launcher launcher, ViewGroup group, FolderInfo folderInfo) {
        FolderIcon icon = (FolderIcon) LayoutInflater.from(launcher).inflate(resId, group, false);
        icon.launcher = launcher;
        icon.info = folderInfo;
        icon.preview = icon.findViewById(ResourceIds.icon);
        icon.name = icon.findViewById(ResourceIds.folder_icon_name);
        icon.name.setText(folderInfo.title);
        icon.setContentDescription(folderInfo.title);
        icon.setTag(folderInfo);
        icon.setOnClickListener(launcher);
        folderInfo.listeners.add(icon);
        icon.updatePreview();
        return icon;
    }

    /** Draws up to four of the folder's app icons, two by two, on a round plate. */
    public void updatePreview() {
        int size = launcher.deviceProfile.iconSizePx;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint plate = new Paint(Paint.ANTI_ALIAS_FLAG);
        plate.setColor(0x66FFFFFF);
        canvas.drawOval(new RectF(0, 0, size, size), plate);
        int cell = size / 2;
        int pad = size / 10;
        for (int i = 0; i < Math.min(4, info.contents.size()); i++) {
            Bitmap appIcon = info.contents.get(i).iconBitmap;
            if (appIcon == null) {
                continue;
            }
            int left = (i % 2) * cell + pad / 2 + (i % 2 == 0 ? pad / 2 : 0);
            int top = (i / 2) * cell + pad / 2 + (i / 2 == 0 ? pad / 2 : 0);
            canvas.drawBitmap(appIcon, null, new Rect(left, top, left + cell - pad, top + cell - pad), null);
        }
        preview.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void onAdd(ShortcutInfo2 item) {
        updatePreview();
    }

    @Override
    public void onRemove(ShortcutInfo2 item) {
        updatePreview();
    }
}
