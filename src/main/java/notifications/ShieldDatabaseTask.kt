package notifications

import android.app.Application
import androidx.work.ListenableWorker
import app.shield.apps.AppRepository
import com.dravirio.home.shield.data.workers.ShieldDatabaseWorker

/**
 * Body of the periodic shield database sync: every launcher app gets a row in app_table, and
 * stored rows keep their lock and hide choices.
 */
suspend fun ShieldDatabaseTask(worker: ShieldDatabaseWorker): ListenableWorker.Result {
    AppRepository.getInstance(worker.applicationContext as Application).refreshApps()
    return ListenableWorker.Result.success()
}
