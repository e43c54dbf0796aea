package imageloading

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dravirio.home.pushnotifications.MyFirebaseMessagingService

/**
 * Glide target of a push notification's image: sets it as the large icon, then shows the
 * notification. If the image fails to load, the notification is shown without it.
 */
class NamedThreadFactory(
    private val builder: NotificationCompat.Builder,
    private val service: MyFirebaseMessagingService
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        builder.setLargeIcon(resource)
        service.showNotification(builder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        service.showNotification(builder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
