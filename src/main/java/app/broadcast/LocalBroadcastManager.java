/*
 * Delivers intents within the process: receivers register with an IntentFilter, and sendBroadcast
 * matches an intent against the filters stored under its action and queues the matching records.
 * Each registration becomes a ReceiverRecord stored twice, under its receiver in receivers and
 * under each action of its filter in filtersByAction; unregisterReceiver removes it from both. All
 * three methods lock on the receivers map, which guards both maps and the additions to
 * pendingBroadcasts. Queued work goes into pendingBroadcasts, and a message 1 is sent to a handler
 * running on the main looper.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.dravirio.home.AppContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class LocalBroadcastManager {
    /**
     * Maps each BroadcastReceiver to the list of ReceiverRecords it registered, one per
     * registerReceiver call; also serves as the lock object for every method here.
     */
    public final HashMap receivers;
    public final Context context;
    /**
     * Maps an action string to the records whose filters list it; lists are created on first use
     * and dropped by unregisterReceiver once emptied.
     */
    public final HashMap filtersByAction;
    /**
     * Broadcasts waiting for the handler, each an AppContainer built from type 1, the intent and
     * its matching records.
     */
    public final ArrayList pendingBroadcasts;
    public final EventHandler handler;
    /**
     * Shared instance, created lazily by getInstance under instanceLock.
     */
    public static LocalBroadcastManager instance;
    public static final Object instanceLock;
    static {
        instanceLock = new Object();
    }
    
    public LocalBroadcastManager(final Context context) {
        super();
        this.receivers = new HashMap();
        this.filtersByAction = new HashMap();
        this.pendingBroadcasts = new ArrayList();
        this.context = context;
        // Bound to the main looper, so messages sent from sendBroadcast are handled on the main
        // thread whichever thread sent them.
        this.handler = new EventHandler(this, context.getMainLooper(), 0);
    }
    
    public static LocalBroadcastManager getInstance(final Context context) {
        synchronized (LocalBroadcastManager.instanceLock) {
            if (LocalBroadcastManager.instance == null) {
                // Uses the application context, so the shared instance keeps no reference to the
                // Activity or Service context the first caller passed; later callers' contexts are
                // ignored.
                LocalBroadcastManager.instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return LocalBroadcastManager.instance;
        }
    }
    
    public final void registerReceiver(final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter) {
        synchronized (this.receivers) {
            // Registering the same receiver again adds a second record rather than replacing the
            // first, so it can match through either filter.
            final ReceiverRecord receiverRecord = new ReceiverRecord(broadcastReceiver, intentFilter);
            ArrayList<ReceiverRecord> value = (ArrayList<ReceiverRecord>) this.receivers.get(broadcastReceiver);
            if (value == null) {
                value = new ArrayList<ReceiverRecord>(1);
                this.receivers.put(broadcastReceiver, value);
            }
            value.add(receiverRecord);
            // A filter with no actions is stored under its receiver but under no action, so no
            // broadcast ever reaches it; a filter naming an action twice puts its record twice in
            // that action's list.
            for (int i = 0; i < intentFilter.countActions(); ++i) {
                final String action = intentFilter.getAction(i);
                ArrayList<ReceiverRecord> value2 = (ArrayList<ReceiverRecord>) this.filtersByAction.get(action);
                if (value2 == null) {
                    value2 = new ArrayList<ReceiverRecord>(1);
                    this.filtersByAction.put(action, value2);
                }
                value2.add(receiverRecord);
            }
        }
    }
    
    public final void sendBroadcast(final Intent intent) {
        synchronized (this.receivers) {
            final String action = intent.getAction();
            // Resolves the MIME type, consulting the content resolver for content: URIs, because
            // IntentFilter.match compares against the resolved type.
            final String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();
            // Intent.FLAG_DEBUG_LOG_RESOLUTION
            final boolean b2 = (intent.getFlags() & 0x8) != 0x0;
            if (b2) {
                intent.toString();
            }
            // Only records filed under the intent's exact action are considered; an action that
            // nobody registered queues nothing.
            final ArrayList<ReceiverRecord> value = (ArrayList<ReceiverRecord>) this.filtersByAction.get(intent.getAction());
            if (value != null) {
                if (b2) {
                    value.toString();
                }
                ArrayList list2 = null;
                for (int i = 0; i < value.size(); ++i) {
                    final ReceiverRecord obj = value.get(i);
                    if (b2) {
                        Objects.toString(obj.filter);
                    }
                    // queued marks records already collected in this pass, so a record listed
                    // twice under the action is queued once.
                    if (!obj.queued) {
                        final int match = obj.filter.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                        // match returns a negative code when the filter rejects the intent and a
                        // non-negative match category otherwise; the last argument is only a log
                        // tag.
                        if (match >= 0) {
                            if (b2) {
                                Integer.toHexString(match);
                            }
                            ArrayList list3;
                            if ((list3 = (ArrayList)list2) == null) {
                                list3 = (list2 = new ArrayList());
                            }
                            list3.add(obj);
                            obj.queued = true;
                        }
                    }
                }
                if (list2 != null) {
                    // Resets queued on the collected records so the next sendBroadcast scan starts
                    // with every flag false.
                    for (int j = 0; j < list2.size(); ++j) {
                        ((ReceiverRecord)list2.get(j)).queued = false;
                    }
                    this.pendingBroadcasts.add(new AppContainer(1, intent, list2));
                    // Sends nothing when a message 1 is already waiting, so broadcasts sent in
                    // quick succession share one handler message while their entries pile up in
                    // pendingBroadcasts.
                    if (!this.handler.hasMessages(1)) {
                        this.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }
    
    public final void unregisterReceiver(final BroadcastReceiver broadcastReceiver) {
        synchronized (this.receivers) {
            // Removing from receivers returns every record this receiver registered; an unknown or
            // already removed receiver returns null and nothing else happens.
            final ArrayList list = (ArrayList) this.receivers.remove(broadcastReceiver);
            if (list == null) {
                return;
            }
            for (int i = list.size() - 1; i >= 0; --i) {
                final ReceiverRecord receiverRecord = (ReceiverRecord)list.get(i);
                // The record may still be referenced by a pendingBroadcasts entry queued earlier;
                // dead marks it there, and toString reports it.
                receiverRecord.dead = true;
                for (int j = 0; j < receiverRecord.filter.countActions(); ++j) {
                    final String action = receiverRecord.filter.getAction(j);
                    final ArrayList list2 = (ArrayList) this.filtersByAction.get(action);
                    if (list2 != null) {
                        int n;
                        // Scans backwards so remove(n) never shifts entries not yet visited;
                        // matching by receiver identity removes records from every filter this
                        // receiver registered under the action.
                        for (n = list2.size() - 1; n >= 0; --n) {
                            final ReceiverRecord receiverRecord2 = (ReceiverRecord)list2.get(n);
                            if (receiverRecord2.receiver == broadcastReceiver) {
                                receiverRecord2.dead = true;
                                list2.remove(n);
                            }
                        }
                        // Drops the action entry once empty, so filtersByAction never keeps empty
                        // lists.
                        if (list2.size() <= 0) {
                            this.filtersByAction.remove(action);
                        }
                    }
                }
            }
        }
    }
}
