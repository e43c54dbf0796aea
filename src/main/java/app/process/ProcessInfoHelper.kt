/*
 * Builds ProcessInfo records for the processes that run under this app's uid and picks out the one
 * the caller is running in. getSameUidProcesses reads ActivityManager's running-process list and
 * marks the process whose name equals the application's default process name. getCurrentProcess
 * matches on the current PID and, if no listed process matches, falls back to a record built by
 * createProcessInfo from the PID and the name the platform reports.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import app.process.model.ProcessInfo
import app.process.model.ProcessInfoBuilder
import app.process.model.ProcessInfoData

object ProcessInfoHelper {
    /**
     * Records made here are never marked as the default process, and importance is 0 unless the
     * caller passes one.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): ProcessInfoData =
        ProcessInfoBuilder().apply {
            this.processName = processName
            this.pid = pid
            this.importance = importance
            this.isDefaultProcess = false
            // ORs 7 into the builder's existing mask, which sets its lowest three bits and keeps
            // any other bits.
            this.setMask = (setMask.toInt() or 7).toByte()
        }.build()

    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<ProcessInfoData> =
        ((context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
            .orEmpty())
            .filter { it.uid == context.applicationInfo.uid }.mapTo(ArrayList()) {
                // A listed process with a null name makes the whole call throw instead of being
                // skipped.
                val name = it.processName ?: throw NullPointerException("Null processName")
                ProcessInfoBuilder().apply {
                    this.processName = name
                    this.pid = it.pid
                    this.importance = it.importance
                    this.isDefaultProcess = name == context.applicationInfo.processName
                    this.setMask = (setMask.toInt() or 7).toByte()
                }.build()
            }

    fun getCurrentProcess(context: Context): ProcessInfo {
        val currentPid = Process.myPid()
        // When ActivityManager is unavailable or does not list this PID, a record is built from
        // the PID and the process name alone.
        return getSameUidProcesses(context).firstOrNull { it.pid == currentPid }
            ?: createProcessInfo(
                Build.VERSION.SDK_INT.takeIf { it > Build.VERSION_CODES.TIRAMISU }
                    ?.let {
                        Process.myProcessName()
                    } ?: Application.getProcessName().orEmpty(), currentPid
            )
    }
}
