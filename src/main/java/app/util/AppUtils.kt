/*
 * Gathers static helpers used across the app: launcher selection, file hashing, byte
 * classification, view-tree listener handling, fragment results, hash mixing and animator
 * grouping. All of them are companion functions, and the only shared state is the nullable tags
 * array. The abstract class itself carries an integer kind. When kind is 12, its identity methods
 * switch from object identity to the runtime class's simple name.
 */
package app.util

import app.home.ui.PrefsHelper
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravirio.home.FakeLauncherActivity
import com.dravirio.home.LayoutIds
import com.dravirio.home.PreDrawListener
import com.dravirio.home.util.AnalyticsUtils
import io.sentry.SentryOptions
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import kotlin.experimental.and
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference

abstract class AppUtils(
    val kind: Int
) {
    /**
     * When kind is 12, the hash comes from toString(), so two instances of the same subclass give
     * equal hash codes, matching the name-based toString below.
     */
    override fun hashCode(): Int {
        if (kind != 12) return super.hashCode()
        return toString().hashCode()
    }

    override fun toString(): String {
        // Other kinds keep the default class-name-plus-hash form; for kind 12, an instance of a
        // subclass named Foo prints as Foo.
        if (kind != 12) return super.toString()
        return this.javaClass.kotlin.simpleName!!
    }

    companion object {
        /**
         * Stores source under pref_default_source before anything else, then sends the user to a
         * screen where the home app is chosen.
         */
        fun setDefaultLauncher(activity: Activity, source: String) {
            val p = PrefsHelper.getInstance(activity).preferences.edit()
            p.putString("pref_default_source", source)
            p.apply()
            // Above API 28, the system's home settings screen opens directly; on API 28 and below,
            // a home intent is fired instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                activity.startActivity(Intent("android.settings.HOME_SETTINGS"))
            } else {
                val pm = activity.getPackageManager()
                val cn = ComponentName(activity, FakeLauncherActivity::class.java)
                // FakeLauncherActivity stays enabled only while this branch runs and is disabled
                // again at its end; DONT_KILL_APP keeps the process running across both switches.
                pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                val selector = Intent("android.intent.action.MAIN")
                selector.addCategory("android.intent.category.HOME")
                selector.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(selector)
                val layout =
                    LayoutInflater.from(activity).inflate(
                        LayoutIds.layout_default_launcher_guideline_shield,
                        null
                    )
                val toast = Toast.makeText(activity, "", Toast.LENGTH_LONG)
                toast.setView(layout)
                // Shows the inflated guideline layout instead of text, pinned top center, 10 dp
                // below the edge.
                toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, AnalyticsUtils.dpToPx(10))
                toast.show()
                pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            }
        }

        /**
         * True for byte values 0 to 127, that is, whenever the high bit is clear.
         */
        fun isOneByte(b: Byte): Boolean {
            return b >= 0
        }

        fun isNotContinuationByte(b: Byte): Boolean {
            // True for signed values -64 to 127 and false for -128 to -65, the range whose top two
            // bits are 10.
            return b > -65
        }

        /**
         * Returns null when the digest algorithm is unavailable or the file can't be opened; read
         * errors are rethrown as RuntimeException.
         */
        fun fileMd5(file: File?): String? {
            val digest: MessageDigest = try {
                MessageDigest.getInstance("MD5")
            } catch (e2: NoSuchAlgorithmException) {
                return null
            }
            val fis: FileInputStream = try {
                FileInputStream(file)
            } catch (e: FileNotFoundException) {
                return null
            }
            val buffer = ByteArray(8192)
            try {
                while (true) {
                    val length = fis.read(buffer)
                    // read returns -1 at end of stream, which ends the loop.
                    if (length <= 0) break
                    digest.update(buffer, 0, length)
                }
                // Signum 1 makes the digest unsigned, but the hex form drops leading zeros, so a
                // digest starting with byte 0x0A yields only 31 characters.
                val md5 = BigInteger(1, digest.digest()).toString(16)
                val missing = StringBuilder()
                missing.append("%32s")
                // %32s left-pads to 32 with spaces, which become zeros; the fixed locale keeps
                // upper-casing independent of device language.
                return java.lang.String.format(missing.toString(), *arrayOf(md5))
                    .replace(' ', '0').uppercase(
                        Locale.US
                    )
            } catch (e: IOException) {
                throw RuntimeException("Unable to process file for MD5", e)
            } finally {
                try {
                    fis.close()
                } catch (e: IOException) {
                    // Close failures are swallowed so they don't replace the hash or the exception
                    // already thrown.
                    e.toString()
                }
            }
        }

        /**
         * Adds the listener only when the view exists and its observer is alive; if the observer
         * dies between check and call, the IllegalStateException is swallowed and nothing is
         * added.
         */
        fun addDrawListenerSafely(view: View?, onDrawListener: ViewTreeObserver.OnDrawListener) {
            if (view != null
                && view.getViewTreeObserver() != null && view.getViewTreeObserver().isAlive()
            ) {
                try {
                    view.getViewTreeObserver().addOnDrawListener(onDrawListener)
                } catch (ignored: IllegalStateException) {
                    // the observer is no longer alive
                }
            }
        }

        fun withOpaqueAlpha(i: Int): Int {
            // Forces the top 8 bits on and keeps the low 24, so 0x00123456 becomes 0xFF123456.
            return i or -0x1000000
        }

        fun setFragmentResult(fragment: Fragment, result: Bundle) {
            val manager: FragmentManager = fragment.getParentFragmentManager()
            // A listener must register with exactly this request key on the parent manager to
            // receive the bundle.
            manager.setFragmentResult("oy vey", result)
        }

        fun removePreDrawListenerSafely(view: View?, onPreDrawListener: PreDrawListener?) {
            if (view != null
                && view.getViewTreeObserver() != null && view.getViewTreeObserver().isAlive()
            ) {
                try {
                    view.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener)
                } catch (ignored: IllegalStateException) {
                    // the observer is no longer alive
                }
            }
        }

        fun mixHash(i: Int): Int {
            // Multiplies, rotates the 32-bit result left by 15, multiplies again, with overflow
            // wrapping; an input of 0 stays 0.
            return Integer.rotateLeft(i * -862048943, 15) * 461845907
        }

        fun hashOf(obj: Any?): Int {
            // A null object hashes as 0, as does any object whose hashCode is 0.
            return mixHash(obj?.hashCode() ?: 0)
        }

        /**
         * Uses the longest start delay plus duration, for example 300 ms with 100 ms delay against
         * 200 ms with none gives 400. The caller's list is modified in place, and an empty list
         * yields one 0 ms spacer.
         */
        fun playTogetherWithPadding(animatorSet: AnimatorSet, arrayList: ArrayList<Animator>) {
            var maxDuration = 0L
            var i = 0
            while (i < arrayList.size) {
                val animator: Animator = arrayList[i]
                maxDuration = Math.max(
                    maxDuration,
                    animator.getDuration() + animator.getStartDelay()
                )
                i++
            }
            // an empty animator that spans the whole set
            val spacer: Animator = ValueAnimator.ofInt(0, 0)
            spacer.setDuration(maxDuration)
            arrayList.add(0, spacer)
            animatorSet.playTogether(arrayList)
        }

        fun getJavaClass(c: ClassBasedDeclarationContainer): Class<*> {
            return c.jClass
        }

        var tags: Array<String>? = null
    }
}
