/*
 * Routes Android Handler messages to one of three targets, and the kind chosen at construction
 * decides which. It can deliver a LocalBroadcastManager's queued broadcasts, pass CloudScanner
 * events to its scanCallback, or turn WifiScanClient events into states sent on a SendChannel. In
 * both scanner branches, what 1 means start, 3 progress, 4 error, 5 results and 7 cancel. The
 * Wi-Fi branch also treats 2 as ready. After an error, results or an honoured cancel, the callback
 * or g is cleared, so later messages for that scan notify nobody.
 */
package app.broadcast

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.ralvorio.CloudScanner
import app.shield.apps.ErrorState
import app.shield.apps.Finished
import app.shield.apps.Progress
import app.shield.apps.Ready
import app.shield.apps.Started
import app.shield.apps.Stopped
import com.dravirio.home.AppContainer
import com.dravirio.home.util.AnalyticsUtils
import com.lorlebex.wifisdk.wifiscan.WifiScanClient
import kotlinx.coroutines.channels.SendChannel
import timber.log.Timber
import wifiscan.WifiScanResult
import wifiscan.TaskItem
import wifiscan.WifiAttackType

/** Handler shared by several components; [kind] selects how a message is handled. */
class EventHandler : Handler {
    /**
     * Selects the branch in handleMessage: 1 for the cloud scanner, 2 for the Wi-Fi scan client;
     * each constructor fixes it.
     * 0 delivers the broadcasts that a LocalBroadcastManager queued.
     */
    val kind: Int
    /**
     * handleMessage casts this value to the type its kind expects, so a mismatched target throws
     * ClassCastException only when a message arrives.
     */
    var target: Any? = null

    /**
     * The no-argument Handler binds to the calling thread's Looper, and the platform throws if
     * that thread has none.
     */
    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Messages run on the given looper's thread, whichever thread builds the handler.
     */
    constructor(target: Any?, looper: Looper, kind: Int) : super(looper) {
        this.kind = kind
        this.target = target
    }

    override fun handleMessage(msg: Message) {
        // A kind other than 0, 1 or 2 makes every message a no-op.
        when (kind) {
            // Message 1 delivers every broadcast queued since the last one, to each receiver still
            // registered.
            0 -> if (msg.what == 1) {
                val manager = target as LocalBroadcastManager
                // Copying and clearing the queue under the receivers lock puts broadcasts queued
                // during delivery into the next batch. Receivers run after the lock is released.
                val pending = synchronized(manager.receivers) {
                    manager.pendingBroadcasts.toList().also { manager.pendingBroadcasts.clear() }
                }
                for (broadcast in pending) {
                    broadcast as AppContainer
                    // The records were matched when the broadcast was queued. The dead check skips
                    // any that were unregistered since then.
                    for (record in broadcast.secondary as List<ReceiverRecord>) {
                        if (!record.dead) record.receiver.onReceive(manager.context, broadcast.primary as Intent)
                    }
                }
            }

            // Any other what code, such as 2, is ignored for the cloud scanner.
            1 -> when (msg.what) {
                // scan started
                1 -> {
                    (target as CloudScanner).let { scanner ->
                        scanner.scanCallback?.onStarted()
                    }
                }

                // progress
                3 -> {
                    (target as CloudScanner).let { scanner ->
                        val total = ++scanner.pendingCount
                        // total is pendingCount after incrementing it, so the first progress
                        // message reports 1. done is scannedCount as it stands. Once cancelled is
                        // set, progress is not reported.
                        val done = scanner.scannedCount
                        val result = msg.obj as com.lorlebex.sdk.data.b_2?
                        scanner.scanCallback?.takeIf { !scanner.cancelled }?.onProgress(total, done, result)
                    }
                }

                // results
                5 -> {
                    val results = msg.obj as List<com.lorlebex.sdk.data.b_2>?
                    (target as CloudScanner).let { scanner ->
                        scanner.scanCallback?.takeIf { !scanner.cancelled }?.onFinished(results)
                        // Clearing the callback here turns a later error or cancel message for
                        // this scan into a no-op.
                        scanner.scanCallback = null
                    }
                }

                // error
                4 -> {
                    (target as CloudScanner).let { scanner ->
                        if (msg.obj is Int) {
                            // An Int payload becomes the error code with empty text. Any other
                            // payload is reported as code 0, with its string as the text.
                            val error = msg.obj as Int
                            scanner.scanCallback?.onError(error, "")
                        } else {
                            val error = msg.obj.toString()
                            scanner.scanCallback?.onError(0, error)
                        }
                        scanner.scanCallback = null
                    }
                }

                // cancelled
                7 -> {
                    (target as CloudScanner).let { scanner ->
                        if (scanner.cancelled) {
                            // Cancel reaches onCancelled only when cancelled is set, and only
                            // once, since the callback is then cleared.
                            scanner.scanCallback?.let { cb ->
                                cb.onCancelled()
                                scanner.scanCallback = null
                            }
                        }
                    }
                }
            }

            2 -> {
                // Any what code without a branch below is ignored.
                val client = target as WifiScanClient
                when (msg.what) {
                    1 -> {
                        // If g is null, no state is sent for this message.
                        val request = client.g
                        if (request != null) {
                            (request.sink as SendChannel<Any?>).trySend(Started)
                        }
                    }

                    2 -> {
                        msg.obj as String?
                        val request = client.g
                        if (request != null) {
                            (request.sink as SendChannel<Any?>).trySend(Ready)
                        }
                    }

                    3 -> {
                        // f is incremented before sending, and the total is the number of
                        // WifiAttackType values. With four types, the second message sends
                        // Progress(2, 4, item).
                        val count = ++client.f
                        val item = msg.obj as TaskItem?
                        val length = WifiAttackType.values().size
                        val request = client.g
                        if (request != null) {
                            (request.sink as SendChannel<Any?>).trySend(Progress(count, length, item))
                        }
                    }

                    4 -> {
                        val code = msg.obj as Int
                        val request = client.g
                        if (request != null) {
                            val state = ErrorState(code)
                            val sink = request.sink as SendChannel<Any?>
                            // trySend does not suspend. If the channel is full or closed, the
                            // state is dropped instead of blocking the handler thread.
                            sink.trySend(state)
                            // Codes 1 to 9 get a named label for the log and analytics. Any other
                            // code, such as 12, gives just "Error 12".
                            val description = when (code) {
                                1 -> "Error $code: HOST_NOT_DEFINED"
                                2 -> "Error $code: INVALID_INPUT, no samples to scan"
                                3 -> "Error $code: SERVER_NOT_AVAILABLE, please check the key in AndroidManifest.xml"
                                4 -> "Error $code: JSON_EXCEPTION"
                                5 -> "Error $code: IO_EXCEPTION"
                                6 -> "Error $code: NO_NETWORK"
                                7 -> "Error $code: SOCKET_TIMEOUT_EXCEPTION"
                                8 -> "Error $code: INVALID_KEY, please check the key in AndroidManifest.xml"
                                9 -> "Error $code: UNSTABLE_NETWORK"
                                else -> "Error $code"
                            }
                            Timber.a("Lorlebex wifiScan :: $description")
                            AnalyticsUtils.logEvent(
                                "wifi_scan_error", "repo", 8,
                                mapOf("scan_error" to description)
                            )
                            // The ErrorState goes out first, then closing with an exception ends
                            // the channel, so a collector sees the state before the failure.
                            sink.close(Exception("Scan error $code"))
                        }
                        // g is cleared even when it was already null, so later messages find no
                        // sink.
                        client.g = null
                    }

                    5 -> {
                        val result = msg.obj as WifiScanResult?
                        val request = client.g
                        if (request != null) {
                            val sink = request.sink as SendChannel<Any?>
                            // A null result closes the channel normally without sending Finished.
                            if (result != null) {
                                sink.trySend(Finished(result))
                            }
                            sink.close(null)
                        }
                        client.g = null
                    }

                    7 -> {
                        // The stop is honoured only when h is true. Otherwise the message is
                        // ignored and g is kept.
                        if (client.h) {
                            val request = client.g
                            if (request != null) {
                                val sink = request.sink as SendChannel<Any?>
                                sink.trySend(Stopped)
                                sink.close(null)
                                client.g = null
                            }
                        }
                    }
                }
            }
        }
    }
}
