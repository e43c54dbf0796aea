/*
 * Holds one registration, a receiver paired with the filter it registered with, plus two flags set
 * by LocalBroadcastManager: queued during a single sendBroadcast scan and dead once the receiver
 * is unregistered.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean queued;
    public boolean dead;

    public ReceiverRecord(final BroadcastReceiver receiver, final IntentFilter filter) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder( 128);
        sb.append("Receiver{" );
        sb.append(this.receiver);
        sb.append(" filter=" );
        sb.append(this.filter);
        if (this.dead) {
            sb.append(" DEAD" );
        }
        sb.append("}" );
        return sb.toString();
    }
}
