/*
 * A FrameLayout that inflates float_default_window_view into itself and always measures at the
 * full display width. showDefaultSteps uses it as the content of its window alert. Its
 * drag-listener callbacks have empty bodies, so sticking and dismissal cause no action here.
 */
package com.veldaren.rocketl.defaultlauncher;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applock.launcher.R;
import com.veldaren.rocketl.windowalert.WindowAlert;
import com.veldaren.rocketl.windowalert.WindowAlertService;

public class DefaultWindowView extends FrameLayout implements WindowAlertService.OnWindowAlertDragListener {

    public DefaultWindowView(@NonNull Context context) {
        super(context);
        init(context);
    }

    void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.float_default_window_view, this, true);
    }

    /**
     * The width is forced to EXACTLY the display width whatever the parent offers. The height spec
     * passes through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Point out = new Point();
        getWindowManager().getDefaultDisplay().getSize(out);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(out.x, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onAlertSticked(WindowAlert alert, int stickedSide) {

    }

    @Override
    public void onAlertDismissed(WindowAlert alert) {

    }
}
