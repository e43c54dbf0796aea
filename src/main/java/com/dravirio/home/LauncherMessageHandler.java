/*
 * Handler callback whose behavior depends on which constructor made it. With a Launcher (mode 0)
 * it handles message 1 by advancing each auto-advance widget in turn, 250 ms apart, then
 * rescheduling itself 20 s later and recording the send time. The no-argument form (mode 1) acts
 * only once launcher is set: message 2 runs pending updates, message 3 broadcasts a host-reset
 * intent.
 */
package com.dravirio.home;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Advanceable;

import java.util.Iterator;

public final class LauncherMessageHandler implements Handler.Callback {
    public final int mode;
    public Launcher launcher;

    public LauncherMessageHandler(Launcher launcher) {
        this.mode = 0;
        this.launcher = launcher;
    }

    public LauncherMessageHandler() {
        this.mode = 1;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                // Other message codes are still reported as handled.
                if (message.what != 1) return true;

                // advance each widget 250ms after the previous one, then reschedule
                Launcher launcher = this.launcher;
                Iterator it = launcher.widgetsToAdvance.keySet().iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        Handler handler = launcher.handler;
                        // Dropping any queued message 1 first keeps only one advance cycle
                        // pending.
                        handler.removeMessages(1);
                        handler.sendMessageDelayed(handler.obtainMessage(1), 20000);
                        launcher.autoAdvanceSentTime = System.currentTimeMillis();
                        break;
                    }
                    View view = (View) it.next();
                    // Each widget's inner view is found through its provider's autoAdvanceViewId;
                    // a missing or non-Advanceable view is skipped.
                    View findViewById = view.findViewById(((AppWidgetProviderInfo) launcher.widgetsToAdvance.get(view)).autoAdvanceViewId);
                    // The index grows for every widget, skipped ones too, so delays follow
                    // position: the third widget waits 500 ms.
                    int time = index * 250;
                    if (findViewById instanceof Advanceable) {
                        launcher.handler.postDelayed(new FocusRunnable(findViewById, 4), time);
                    }
                    index++;
                }
                break;

            default:
                Launcher launcher2 = this.launcher;

                if (launcher2 != null) {
                    switch (message.what) {
                        case 2:
                            launcher2.handlePendingUpdate();
                            break;

                        case 3:
                            // The Context arrives as the message object; a null object sends
                            // nothing.
                            Context context = (Context) message.obj;

                            if (context != null) {
                                // setPackage limits the broadcast to receivers in the sender's own
                                // package.
                                Intent intent = new Intent("com.applock.launcher.intent.ACTION_APPWIDGET_HOST_RESET").setPackage(context.getPackageName());
                                context.sendBroadcast(intent);
                            }
                            break;
                    }
                }
                return true;
        }
        return true;
    }
}
