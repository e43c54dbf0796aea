package com.dravirio.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import prefs.PreferenceUtils;
import stubserver.StubServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as Android would (README: "Start the program"): the Application from the manifest, then the
 * activity that answers MAIN/LAUNCHER, or the component or action given by -Dstart.component / -Dstart.action with
 * -Dstart.extras=k=v,k2=v2 (a value naming an enum constant, such as app.ads.AdPlacement2.SEARCH, is passed as
 * that constant, as the program's own callers pass placements). An activity's window is saved as target/screen.png and its visible views are printed.
 * Not part of the test run (its name matches no test pattern); run with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperManagerShadow.class, qualifiers = "w360dp-h640dp-xxhdpi") // a phone-sized screen
public class StartProgram {
    static final String[][] OTHER_APPS = {
        {"com.example.mail", "Mail"}, {"com.example.camera", "Camera"}, {"com.example.maps", "Maps"},
        {"com.example.music", "Music"}, {"com.example.chat", "Chat"},
    };

    /** Installs a few launchable apps, as on a device, and the device's own home screen. */
    static void installOtherApps(Application app) {
        installDeviceHome(app);
        for (String[] entry : OTHER_APPS) {
            ComponentName component = new ComponentName(entry[0], entry[0] + ".Main");
            ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
            info.nonLocalizedLabel = entry[1];
            info.applicationInfo.nonLocalizedLabel = entry[1];
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
    }

    /**
     * The device's own home screen. With two home screens and none chosen, HOME resolves to the system's chooser,
     * as on a device, so this launcher is not the default until the user picks it.
     */
    public static void installDeviceHome(Application app) {
        ComponentName home = new ComponentName("com.example.home", "com.example.home.Home");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(home, filter);
        shadowOf(app.getPackageManager()).setShouldShowActivityChooser(true);
    }

    /** Before the Application is created, as on a device the servers are there before the app starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(); // the stand-in for the remote services, which the setting stub.server.url points at
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installOtherApps(app);
        // what the manifest's androidx.startup InitializationProvider does on a device
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        // a device where the first-start walkthrough is over, so the home screen is built
        app.getSharedPreferences(PreferenceUtils.getPrefsName(app), Context.MODE_PRIVATE).edit()
                .putInt("pref_shield_walkthrough_status", 0).commit();
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        String component = System.getProperty("start.component", "");
        if (!component.isEmpty()) {
            intent.setClassName(app, component);
        } else if (!System.getProperties().containsKey("start.action")) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        } else {
            intent.setPackage(app.getPackageName());
        }
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), extra(pair.substring(eq + 1)));
        }
        String name = component;
        if (name.isEmpty()) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) found = app.getPackageManager().queryIntentServices(intent, 0);
            if (found.isEmpty()) found = app.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (found.isEmpty()) throw new IllegalArgumentException("nothing in the manifest answers " + intent);
            ResolveInfo info = found.get(0);
            name = info.activityInfo != null ? info.activityInfo.name : info.serviceInfo.name;
            intent.setClassName(app, name);
        }
        Class<?> type = Class.forName(name);
        System.out.println("Starting " + name + " with " + intent);
        if (Activity.class.isAssignableFrom(type)) {
            Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // the home screen's model loads on the launcher's worker thread, then binds on the main one
            for (int i = 0; i < 100 && activity instanceof Launcher && ((Launcher) activity).isWorkspaceLoading(); i++) {
                shadowOf(LauncherApp.workerHandler.getLooper()).idle();
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            }
            View root = activity.getWindow().getDecorView();
            int width = 1080, height = 1920;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            root.getViewTreeObserver().dispatchOnPreDraw(); // as a frame does: text views scroll their text into place
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0) {
                canvas.drawColor(0xFF35506B); // a plain wallpaper behind the window
            }
            root.draw(canvas);
            // a dialog the screen opens with (e.g. a DialogFragment it shows) has its own window: drawn over the activity's
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View top = dialog.getWindow().getDecorView();
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // full-screen or floating
                top.measure(View.MeasureSpec.makeMeasureSpec(width, lp.width == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, lp.height == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
                int left = (width - top.getMeasuredWidth()) / 2, topY = (height - top.getMeasuredHeight()) / 2;
                top.layout(left, topY, left + top.getMeasuredWidth(), topY + top.getMeasuredHeight());
                top.getViewTreeObserver().dispatchOnPreDraw();
                canvas.translate(left, topY);
                top.draw(canvas);
                printViews(top, "");
            }
            File png = new File(System.getProperty("start.png", "target/screen.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved as " + png.getAbsolutePath());
            printViews(root, "");
        } else if (Service.class.isAssignableFrom(type)) {
            Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Service started: " + name);
        } else if (BroadcastReceiver.class.isAssignableFrom(type)) {
            ((BroadcastReceiver) type.getDeclaredConstructor().newInstance()).onReceive(app, intent);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Receiver ran: " + name);
        }
    }

    static void printViews(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printViews(group.getChildAt(i), indent + "  ");
        }
    }

    /** The enum constant that value names (package.Enum.NAME), else value itself. */
    static java.io.Serializable extra(String value) {
        int dot = value.lastIndexOf('.');
        try {
            Class<?> type = Class.forName(value.substring(0, Math.max(dot, 0)));
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value.substring(dot + 1))) return (Enum<?>) constant;
            }
        } catch (ClassNotFoundException | NullPointerException notAnEnum) {
            // a plain string
        }
        return value;
    }
}
