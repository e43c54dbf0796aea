/*
 * Runs one of many small deferred actions as a Runnable, chosen by an integer kind and applied to
 * a single target object. The constructor stores the kind and the target, and run switches on the
 * kind, casts the target to the type that branch expects, and does one piece of work: database
 * invalidation checks, showing an in-app overlay, channel and transport state changes, stream
 * flushing and closing, worker completion, a wallpaper-change check, or one frame of a drawer
 * animation. The task keeps no state of its own beyond these two final fields. Every shared state
 * it touches belongs to the target.
 */
package app.tasks;

import app.listeners.InAppDisplayTask;
import app.listeners.DisplayHost;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import persistence.DragOutline;
import persistence.DatabaseBase;

import rpc.ChannelState;
import rpc.FolderInfo;
import rpc.ForwardingBase;
import rpc.LogLevel;
import rpc.Status2;

import app.core.ChannelWrapper;
import app.core.DeviceProfile;
import app.core.ActiveRequest;
import app.core.DeferredRunnable;
import app.core.ViewModelStoreProvider;
import app.core.StateHolder;
import app.core.AppContainer;
import app.core.HomeViewModel;
import app.core.ScheduledTask;
import app.core.BoundTask;
import app.core.AppWidgetItem;
import app.core.LockscreenPresenter;
import app.core.DelegatingResolver;
import app.core.StatusCallback;
import app.core.SubscriptionActionClickListener;
import app.core.ServiceHolder;
import app.core.SearchFragmentBinding;
import app.core.Subchannel;
import app.core.BitTree;
import app.core.LongCounter;

import transport.ErrorReporter;

import jobs.JobHandle;

import query.RawQuery;

import results.WorkResult;

import bindings.AnimationUpdateListener;
import bindings.NamedThreadFactory;

import crash.CrashableTask;

import compat.ColorCompat;

import tracing.ThreadStats;

import tracking.ValueHolder;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.WindowManager;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;

import com.dravirio.home.SearchUtils;
import com.dravirio.home.views.RMSlidingDrawer;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.appset.zzl;
import com.google.firebase.inappmessaging.display.internal.d_2;
import com.google.firebase.inappmessaging.display.internal.f_2;
import com.google.firebase.inappmessaging.display.internal.h_2;
import com.google.firebase.inappmessaging.display.internal.i_2;
import com.google.firebase.inappmessaging.display.internal.k;
import com.google.firebase.inappmessaging.display.internal.n_2;

import io.sentry.android.core.K_2;
import io.sentry.hints.j_2;

import app.shield2.WrappedHolder;

import app.service.BaseIntentService;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import timber.log.Timber;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 pick a specific case, and any other value,
     * negative ones included, falls through to the sliding-drawer animation step.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on. Its runtime type must match what that kind
     * expects, or the cast in run throws ClassCastException.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public DispatchTask(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    /**
     * Used only by kind 4. It reads every row of the modification log flagged invalidated and
     * collects column 0 of each as an Integer id. It closes the cursor in the finally block even
     * when reading throws. It runs the cleanup statement only when at least one id was found, so
     * an empty result does no write.
     */
    public HashSet collectInvalidatedIds() {
        HashSet hashSet = new HashSet();
        Cursor cursor_h = ((DragOutline) this.target).database.query(new RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor_h.moveToNext()) {
                hashSet.add(Integer.valueOf(cursor_h.getInt(0)));
            }
        } finally {
            cursor_h.close();
        }
        if (!hashSet.isEmpty()) {
            ((DragOutline) this.target).cleanupStatement.executeUpdate();
        }
        return hashSet;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Carousel carousel = (Carousel) this.target;
                carousel.o.setProgress(0.0f);
                carousel.getClass();
                carousel.getClass();
                int length = carousel.n;
                throw null;
            // If zza returns -1, nothing happens. Otherwise zze runs once the wall-clock time has
            // passed that value. For example, zza at 1000 and now at 1500 calls zze, while now at
            // 900 does nothing.
            case 1:
                zzl zzlVar = (zzl) this.target;
                long jZza = zzlVar.zza();
                if (jZza != -1 && DefaultClock.getInstance().currentTimeMillis() > jZza) {
                    zzl.zze(zzlVar.a);
                }
                return;
            // The overlay is added only when no view from the host's window helper is currently
            // shown and the activity is neither finishing nor destroyed. Otherwise a message is
            // logged and no view is added.
            case 2:
                InAppDisplayTask inAppDisplayTask = (InAppDisplayTask) this.target;
                i_2 displayUtils = inAppDisplayTask.host.windowHelper;
                AnimationUpdateListener animationUpdateListener = displayUtils.a;
                // A null current binding counts as not shown, so the first display always gets
                // past this check.
                if (animationUpdateListener == null ? false : animationUpdateListener.getRootView().isShown()) {
                    f_2.a("Fiam already active. Cannot show new Fiam.");
                } else {
                    Activity activity = inAppDisplayTask.activity;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        f_2.a("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                    } else {
                        k layoutConfig = inAppDisplayTask.binding.getConfig();
                        // The width, height, gravity and flags all come from the binding's layout
                        // config, so the overlay's size and placement are set per message, not
                        // here.
                        android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(layoutConfig.g.intValue(), layoutConfig.h.intValue(), 1003, layoutConfig.e.intValue(), -3);
                        Rect rectA = i_2.a(activity);
                        // 48 is Gravity.TOP. Any top gravity moves the window down to the top of
                        // the rect from i_2.a. For example, 49 (TOP with CENTER_HORIZONTAL) masked
                        // with 48 gives 48, so y is set, while 80 (BOTTOM) masked with 48 gives
                        // 16, so y stays 0.
                        if ((layoutConfig.f.intValue() & 48) == 48) {
                            layoutParams.y = rectA.top;
                        }
                        layoutParams.dimAmount = 0.3f;
                        layoutParams.gravity = layoutConfig.f.intValue();
                        layoutParams.windowAnimations = 0;
                        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                        windowManager.addView(inAppDisplayTask.binding.getRootView(), layoutParams);
                        i_2.a(activity);
                        AnimationUpdateListener animationUpdateListener2 = inAppDisplayTask.binding;
                        // Only bindings of this type get a touch listener on the dismiss view. A
                        // width of -1 (MATCH_PARENT) gets n_2, and any other width gets h_2, which
                        // also receives the layout params and window manager.
                        if (animationUpdateListener2 instanceof NamedThreadFactory) {
                            n_2 touchListener = layoutConfig.g.intValue() == -1 ? new n_2(animationUpdateListener2.getDismissView(), new WrappedHolder(inAppDisplayTask.binding)) : new h_2(animationUpdateListener2.getDismissView(), new WrappedHolder(inAppDisplayTask.binding), layoutParams, windowManager, animationUpdateListener2);
                            animationUpdateListener2.getDismissView().setOnTouchListener(touchListener);
                        }
                        // Recording the binding here is what makes the shown-check above reject
                        // the next overlay while this one is visible.
                        displayUtils.a = inAppDisplayTask.binding;
                    }
                }
                // This check sits outside both branches above, so it is evaluated whether or not
                // the view was just added.
                if (inAppDisplayTask.binding.getConfig().j) {
                    DisplayHost displayHost = inAppDisplayTask.host;
                    displayHost.animator.a(displayHost.application, inAppDisplayTask.binding.getRootView(), d_2.TOP);
                }
                return;
            // Once the crash-shield handler has marked this task as crashing, later runs skip
            // perform entirely. Any throwable from perform goes to the handler and is not
            // rethrown.
            case 3:
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        ((CrashableTask) this.target).perform();
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, this);
                    }
                }
                return;
            case 4:
                // Reads the invalidated table ids, then notifies the observers that watch them
                Lock lockC = ((DragOutline) this.target).database.closeLock.readLock();
                Set invalidatedIds = null;
                try {
                    // The read lock on the database's close lock is held for the whole check, so a
                    // close that takes the write lock waits. The finally block unlocks it even on
                    // the early returns below.
                    lockC.lock();
                    // There are three early exits: the tracker is not ready, no refresh is
                    // pending, or a transaction is already open. In each of them invalidatedIds
                    // stays null, so no observer is called.
                    if (!((DragOutline) this.target).isReady()) {
                        return;
                    }
                    // compareAndSet clears the pending flag and proceeds in one atomic step. If
                    // several of these tasks run together, only the one that flips it from true to
                    // false continues.
                    if (!((DragOutline) this.target).pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    if (((DragOutline) this.target).database.openHelper.getWritableDatabase().inTransaction()) {
                        return;
                    }
                    DatabaseBase databaseBase = ((DragOutline) this.target).database;
                    // When the database is set to use transactions, reading the ids and running
                    // the cleanup update share one transaction, which is marked successful only if
                    // both complete.
                    if (databaseBase.useTransaction) {
                        sqlite.DatabaseHandle databaseHandle = databaseBase.openHelper.getWritableDatabase();
                        databaseHandle.beginTransaction();
                        try {
                            invalidatedIds = collectInvalidatedIds();
                            databaseHandle.setTransactionSuccessful();
                        } finally {
                            databaseHandle.endTransaction();
                        }
                    } else {
                        invalidatedIds = collectInvalidatedIds();
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    K_2.f("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    lockC.unlock();
                }
                // Observers are notified after the close lock is released, so callbacks never run
                // while it is held.
                if (invalidatedIds != null && !invalidatedIds.isEmpty()) {
                    // Iteration happens while holding the observers map's monitor, so adds or
                    // removes that synchronize on the same map cannot change it mid-loop.
                    synchronized (((DragOutline) this.target).observers) {
                        Iterator it = ((DragOutline) this.target).observers.iterator();
                        while (it.hasNext()) {
                            persistence.Observer observer = (persistence.Observer) ((Map.Entry) it.next()).getValue();
                            int[] iArr = observer.tableIds;
                            int length2 = iArr.length;
                            Set set = null;
                            // Suppose an observer watches ids [3, 7] with names ["a", "b"] and the
                            // invalidated set is {7}: the callback gets {"b"}. An observer
                            // watching only id 3 gets its prebuilt singleTableSet when 3 is
                            // invalidated. An observer with no matching id gets no callback at
                            // all.
                            for (int i = 0; i < length2; i++) {
                                if (invalidatedIds.contains(Integer.valueOf(iArr[i]))) {
                                    if (length2 == 1) {
                                        set = observer.singleTableSet;
                                    } else {
                                        if (set == null) {
                                            set = new HashSet(length2);
                                        }
                                        set.add(observer.tableNames[i]);
                                    }
                                }
                            }
                            if (set != null) {
                                observer.callback.onInvalidated(set);
                            }
                        }
                    }
                }
                return;
            // Any throwable, including one from ThreadStats.begin, ends up in
            // errorReporter.onError. The inner catch attaches a failure from the closing
            // ThreadStats call as suppressed and rethrows the original.
            case 5:
                ErrorReporter errorReporter = (ErrorReporter) this.target;
                try {
                    ThreadStats.begin();
                    try {
                        ThreadStats.task.getClass();
                        SubscriptionActionClickListener subscriptionActionClickListener = errorReporter.stream;
                        // A closed stream is left alone. Otherwise sequence grows by 2 before the
                        // flush, so the flush sees the bumped value.
                        if (!subscriptionActionClickListener.isClosed()) {
                            subscriptionActionClickListener.sequence += 2;
                            subscriptionActionClickListener.flush();
                        }
                    } catch (Throwable th) {
                        try {
                            ThreadStats.task.getClass();
                        } catch (Throwable suppressed) {
                            th.addSuppressed(suppressed);
                        }
                        throw th;
                    }
                    ThreadStats.task.getClass();
                } catch (Throwable th) {
                    errorReporter.onError(th);
                }
                return;
            case 6:
                ((DeferredRunnable) this.target).owner.runDeferred();
                return;
            case 7:
                ((ScheduledTask) this.target).owner.runScheduled();
                return;
            case 8:
                // Both transport fields are cleared before the old active transport is shut down.
                // The shutdown status is CLOSED, with a description naming the address change.
                DeviceProfile deviceProfile = (DeviceProfile) this.target;
                Subchannel subchannel = (Subchannel) deviceProfile.target;
                StatusCallback statusCallback = subchannel.activeTransport;
                subchannel.pendingTransport = null;
                subchannel.activeTransport = null;
                statusCallback.shutdown(Status2.CLOSED.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            case 9:
                ((LockscreenPresenter) ((ChannelWrapper) this.target).presenter).exitIdle();
                return;
            // Nothing happens unless helper is set. The branch shuts the resolver down with true,
            // clears the pending state, logs, and moves to IDLE. It then exits idle again at once
            // if the in-use tracker's set holds either the in-use key or the state holder.
            case 10:
                LockscreenPresenter lockscreenPresenter = (LockscreenPresenter) this.target;
                if (lockscreenPresenter.helper != null) {
                    lockscreenPresenter.shutdownResolver(true);
                    Object[] objArr = new Object[2];
                    StateHolder stateHolder = lockscreenPresenter.pendingState;
                    stateHolder.update(null);
                    LogLevel logLevel = LogLevel.INFO;
                    lockscreenPresenter.logger.log(logLevel, "Entering IDLE state");
                    lockscreenPresenter.stateManager.moveTo(ChannelState.IDLE);
                    objArr[0] = lockscreenPresenter.inUseKey;
                    objArr[1] = stateHolder;
                    ValueHolder valueHolder = lockscreenPresenter.inUseTracker;
                    Set set2 = (Set) valueHolder.items;
                    valueHolder.getClass();
                    int length3 = objArr.length;
                    int i2 = 0;
                    // The loop stops at the first element found in the set. It checks at most two
                    // entries, and if neither is present the presenter stays idle.
                    while (i2 < length3) {
                        if (!set2.contains(objArr[i2])) {
                            i2++;
                        } else {
                            lockscreenPresenter.exitIdle();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 11:
                LockscreenPresenter lockscreenPresenter2 = ((ViewModelStoreProvider) this.target).presenter;
                // The queued tasks are drained before the refresh, and the resolver is refreshed
                // only while the presenter is active.
                lockscreenPresenter2.taskQueue.drain();
                if (lockscreenPresenter2.active) {
                    lockscreenPresenter2.resolver.refresh();
                }
                return;
            case 12:
                ((AppContainer) this.target).presenter.exitIdle();
                return;
            case 13:
                Subchannel subchannel2 = ((AppWidgetItem) this.target).subchannel;
                Status2 status2 = LockscreenPresenter.SHUTDOWN_STATUS;
                subchannel2.getClass();
                // This branch does not shut down inline. It posts a new task of kind 15 carrying
                // the shared shutdown status onto the subchannel's own executor.
                subchannel2.executor.execute(new DeviceProfile(15, subchannel2, status2));
                return;
            case 14:
                SearchFragmentBinding searchFragmentBinding = (SearchFragmentBinding) this.target;
                // The pending future reference is cleared first. A reconnect happens only if the
                // state is still active at that point.
                searchFragmentBinding.pendingFuture = null;
                if (searchFragmentBinding.state.isActive()) {
                    searchFragmentBinding.reconnect();
                }
                return;
            case 15:
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                ((ForwardingBase) serviceHolder.delegate).onReady();
                return;
            case 16:
                ActiveRequest activeRequest = (ActiveRequest) this.target;
                // A request already closed never reaches its listener's onReady.
                if (activeRequest.closed) {
                    return;
                }
                activeRequest.listener.onReady();
                return;
            case 17:
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                ActiveRequest activeRequest2 = (ActiveRequest) homeViewModel.holder.value;
                BoundTask boundTask = homeViewModel.task;
                FolderInfo folderInfo = ActiveRequest.DEFAULT;
                activeRequest2.process(boundTask);
                return;
            case 18:
                ((DelegatingResolver) this.target).resolve();
                return;
            // The buffered bytes are written only when the buffer size is above 0. Each of the
            // write, sink close and socket close has its own try, so an IOException in one is
            // reported to the connection and the later closes still run.
            case 19:
                transport.FrameWriter frameWriter = (transport.FrameWriter) this.target;
                try {
                    buffers.Sink sink = frameWriter.sink;
                    if (sink != null) {
                        buffers.Buffer buffer = frameWriter.buffer;
                        long j = buffer.size;
                        if (j > 0) {
                            sink.write(buffer, j);
                        }
                    }
                } catch (IOException e2) {
                    frameWriter.connection.onException(e2);
                }
                buffers.Buffer buffer2 = frameWriter.buffer;
                transport.Http2Connection http2Connection = frameWriter.connection;
                try {
                    buffers.Sink sink2 = frameWriter.sink;
                    if (sink2 != null) {
                        sink2.close();
                    }
                } catch (IOException e3) {
                    http2Connection.onException(e3);
                }
                try {
                    Socket socket = frameWriter.socket;
                    if (socket != null) {
                        socket.close();
                        return;
                    }
                    return;
                } catch (IOException e4) {
                    http2Connection.onException(e4);
                    return;
                }
            // This branch doubles the value and publishes it only if the counter still holds the
            // value read. For example, with bits 8, jMax is 16, and the warning is logged only
            // when the counter's value is still 8. If another thread changed it first, nothing is
            // written or logged.
            case 20:
                BitTree bitTree = (BitTree) this.target;
                long j2 = bitTree.bits;
                long jMax = Math.max(2 * j2, j2);
                LongCounter longCounter = (LongCounter) bitTree.next;
                if (longCounter.value.compareAndSet(j2, jMax)) {
                    LongCounter.LOGGER.log(Level.WARNING, "Increased {0} to {1}", new Object[]{longCounter.name, Long.valueOf(jMax)});
                    return;
                }
                return;
            case 21:
                ((transport.Http2Connection) this.target).getClass();
                transport.Http2Connection http2Connection2 = (transport.Http2Connection) this.target;
                // pendingTask is handed to the executor before the lock is taken. The stream limit
                // is then lifted to Integer.MAX_VALUE under the connection lock, and pending work
                // is processed under that same lock.
                http2Connection2.executor.execute(http2Connection2.pendingTask);
                synchronized (((transport.Http2Connection) this.target).lock) {
                    transport.Http2Connection http2Connection3 = (transport.Http2Connection) this.target;
                    http2Connection3.streamLimit = Integer.MAX_VALUE;
                    http2Connection3.processPending();
                }
                ((transport.Http2Connection) this.target).getClass();
                return;
            case 22:
                Context context = (Context) this.target;
                SharedPreferences sharedPreferencesO = SearchUtils.getPrefs(context);
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                // getWallpaperId is looked up by reflection; -1 when it is unavailable
                int wallpaperId;
                try {
                    Method method = WallpaperManager.class.getMethod("getWallpaperId", Integer.TYPE);
                    Object[] objArr2 = new Object[1];
                    // The argument 1 is WallpaperManager.FLAG_SYSTEM, so the id asked for is the
                    // system wallpaper's.
                    objArr2[0] = 1;
                    wallpaperId = ((Integer) method.invoke(wallpaperManager, objArr2)).intValue();
                } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException | NullPointerException unused) {
                    wallpaperId = -1;
                }
                // The service starts only when the id differs from the stored pref_wallpaperId,
                // whose default is -1. If the lookup fails and nothing is stored, both are -1 and
                // no service starts.
                if (wallpaperId != sharedPreferencesO.getInt("pref_wallpaperId", -1)) {
                    try {
                        ColorCompat.startForegroundService(context, new Intent(context, BaseIntentService.class));
                        return;
                    } catch (IllegalStateException e5) {
                        Timber.j(e5, "Cannot start ColorExtractionService from background");
                        return;
                    }
                }
                return;
            case 23:
                // Kinds 23 to 25 each hand one value to a consumer: a new PreferenceUtils, a new
                // hint object, or null.
                prefs.PreferenceUtils preferenceUtils = new prefs.PreferenceUtils();
                ((consumers.PreferenceConsumer) this.target).accept(preferenceUtils);
                return;
            case 24:
                j_2 sentryHint = new j_2();
                ((consumers.HintConsumer) this.target).accept(sentryHint);
                return;
            case 25:
                ((consumers.NullableConsumer) this.target).accept(null);
                return;
            case 26:
                // The job is cancelled with a null cause only when the future's stored value is a
                // FailureResult. Any other value leaves the job running.
                if (((CoroutineWorker) this.target).getFuture$work_runtime_ktx_release().a instanceof futures.FailureResult) {
                    ((JobHandle) ((CoroutineWorker) this.target).getJob$work_runtime_ktx_release()).cancel(null);
                    return;
                }
                return;
            case 27:
                Worker worker = (Worker) this.target;
                try {
                    // The result of worker.a() goes to j. Any throwable from it goes to k instead
                    // of propagating, so exactly one of the two is called.
                    WorkResult workResultA = worker.a();
                    worker.a_4.j(workResultA);
                    return;
                } catch (Throwable th8) {
                    worker.a_4.k(th8);
                    return;
                }
            case 28:
                io.sentry.internal.debugmeta.c_2 shieldRepository = ((holders.RepositoryHolder) this.target).repository;
                shieldRepository.getClass();
                // The new link's owner is set to the repository's c, and the link is appended to
                // that owner's deque. f is called only when the owner's d is null, otherwise the
                // link just waits in the queue.
                links.LinkImpl linkImpl = new links.LinkImpl(shieldRepository);
                com.facebook.applinks.a_2 appLinkData = (com.facebook.applinks.a_2) shieldRepository.c;
                linkImpl.owner = appLinkData;
                ((ArrayDeque) ((com.facebook.applinks.a_2) linkImpl.owner).c).add(linkImpl);
                if (((links.Link) ((com.facebook.applinks.a_2) linkImpl.owner).d) == null) {
                    appLinkData.f();
                    return;
                }
                return;
            // Advances the fling animation by one frame with constant acceleration. With t seconds
            // since the last frame, the position p becomes p + v·t + ½·a·t² and the velocity
            // becomes v + a·t. For example, v = 1000, a = 0 and t = 0.016 move the position by 16.
            default:
                RMSlidingDrawer rMSlidingDrawer = (RMSlidingDrawer) this.target;
                if (rMSlidingDrawer.animating) {
                    long jUptimeMillis = SystemClock.uptimeMillis();
                    float elapsed = (jUptimeMillis - rMSlidingDrawer.animationLastTime) / 1000.0f;
                    float position = rMSlidingDrawer.animationPosition;
                    float velocity = rMSlidingDrawer.animatedVelocity;
                    float acceleration = rMSlidingDrawer.animatedAcceleration;
                    rMSlidingDrawer.animationPosition = 0.5f * acceleration * elapsed * elapsed + (velocity * elapsed + position);
                    rMSlidingDrawer.animatedVelocity = acceleration * elapsed + velocity;
                    rMSlidingDrawer.animationLastTime = jUptimeMillis;
                    // The travel length is the height for a vertical drawer and the width
                    // otherwise.
                    int iHeight = rMSlidingDrawer.vertical ? rMSlidingDrawer.getHeight() : rMSlidingDrawer.getWidth();
                    // The animation stops and the drawer closes once the position reaches
                    // bottomOffset + size − 1. It stops and the drawer opens once the position
                    // drops below topOffset. Between the two, the handle moves and this runnable
                    // is posted again after 16 ms.
                    if (rMSlidingDrawer.animationPosition >= rMSlidingDrawer.bottomOffset + iHeight - 1) {
                        rMSlidingDrawer.animating = false;
                        rMSlidingDrawer.closeDrawer();
                        return;
                    } else if (rMSlidingDrawer.animationPosition < rMSlidingDrawer.topOffset) {
                        rMSlidingDrawer.animating = false;
                        rMSlidingDrawer.openDrawer();
                        return;
                    } else {
                        rMSlidingDrawer.moveHandle((int) rMSlidingDrawer.animationPosition);
                        rMSlidingDrawer.postDelayed(rMSlidingDrawer.animationRunnable, 16L);
                        return;
                    }
                }
                return;
        }
    }
}
