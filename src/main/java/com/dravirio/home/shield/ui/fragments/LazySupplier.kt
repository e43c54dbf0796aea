package com.dravirio.home.shield.ui.fragments

import android.graphics.Matrix
import android.media.MediaCodec
import android.media.MediaFormat
import androidx.lifecycle.ViewModelStoreOwner
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.dravirio.home.views.newsfeed.SearchFragment
import elements.ElementGroup
import hashing.HashCodes
import io.sentry.A2_2
import io.sentry.G_2
import io.sentry.a2_2
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.util.d_2
import java.io.File
import java.security.cert.X509Certificate
import java.util.concurrent.Executors
import network.SecureConnection
import producers.ViewModelOwnerProducer
import storage.ActiveFiles
import video.VideoEncoder

/**
 * Returns a value chosen by kind. Several kinds only cast source. Kinds 1, 3, 5, 11 and 13 call
 * the wrapped LazySupplier and cast its result.
 */
class LazySupplier(
    val source: Any,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> source as ShieldLockscreenFragment
            1 -> (source as LazySupplier).invoke() as ViewModelStoreOwner
            2 -> source as UnsubscribePremiumFragment
            3 -> (source as LazySupplier).invoke() as ViewModelStoreOwner
            4 -> source as WifiScannerFragment
            5 -> (source as LazySupplier).invoke() as ViewModelStoreOwner
            6 -> (source as ViewModelOwnerProducer).invoke() as ViewModelStoreOwner
            7 -> (source as ViewModelOwnerProducer).invoke() as ViewModelStoreOwner
            8 -> {
                val group = source as ElementGroup
                HashCodes.compute(group, group.members)
            }
            9 -> {
                val lock = ActiveFiles.lock
                val file = source as File
                // The path is removed while holding ActiveFiles.lock, so it does not race other
                // users of that set. This kind returns Unit.
                synchronized(lock) {
                    ActiveFiles.paths.remove(file.absolutePath)
                }
                Unit
            }
            10 -> source as NewSearchFragment
            11 -> (source as LazySupplier).invoke() as ViewModelStoreOwner
            12 -> source as SearchFragment
            13 -> (source as LazySupplier).invoke() as ViewModelStoreOwner
            14 -> d_2(Executors.newSingleThreadScheduledExecutor(G_2(2)), (source as ReplayIntegration).d)
            15 -> d_2(Executors.newSingleThreadScheduledExecutor(G_2(3)), (source as io.sentry.android.replay.capture.e_2).a)
            16 -> Matrix().apply {
                val scale = (source as io.sentry.android.replay.screenshot.c_2).d
                preScale(scale.c_4, scale.d)
            }
            17 -> {
                val component = source as VideoEncoder
                val videoOptions = component.config as io.sentry.android.replay.video.a_2
                val hub = component.options as A2_2
                val mimeType = videoOptions.f
                var bitRate = videoOptions.e
                try {
                    val encoder = component.mediaCodec as MediaCodec
                    val videoCapabilities = encoder.codecInfo.getCapabilitiesForType(mimeType).videoCapabilities
                    // A bitrate outside the codec's range is clamped to the nearest bound. For
                    // example, with a range of 100000 to 20000000, a request of 50000 becomes
                    // 100000.
                    if (!videoCapabilities.bitrateRange.contains(bitRate)) {
                        hub.logger.m(a2_2.DEBUG, "Encoder doesn't support the provided bitRate: $bitRate, the value will be clamped to the closest one")
                        bitRate = videoCapabilities.bitrateRange.clamp(bitRate)
                    }
                } catch (th: Throwable) {
                    hub.logger.f(a2_2.DEBUG, "Could not retrieve MediaCodec info", th)
                }
                MediaFormat.createVideoFormat(
                    mimeType,
                    videoOptions.b,
                    videoOptions.c_4
                ).apply {
                    setInteger("color-format", 2130708361)
                    setInteger("bitrate", bitRate)
                    setFloat("frame-rate", videoOptions.d)
                    // The key-frame interval is given in seconds, so this means one key frame
                    // every 6 seconds.
                    setInteger("i-frame-interval", 6)
                }
            }
            18 -> (source as io.sentry.android.sqlite.c_2).a.count
            19 -> source as List<*>
            else -> {
                val connection = source as SecureConnection
                // certificateSource must be non-null. Every certificate must be an
                // X509Certificate, or the cast throws.
                connection.certificateSource!!.certificates().map { it as X509Certificate }
            }
        }
    }
}
