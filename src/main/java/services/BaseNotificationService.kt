package services

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Base of the started services that keep a notification; they are not bound. */
abstract class BaseNotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null
}
