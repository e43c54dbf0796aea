package com.dravirio.home.themes.packs

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.iconpack.IconPackAdapter
import app.iconpack.IconPackManager
import com.dravirio.home.AppBootstrap
import iconpack.IconPack
import io.sentry.internal.debugmeta.c_2
import ui.ToastHelper

/**
 * Lists the installed icon packs after a "default" row. With the extra "pkg" the choice is made
 * for that one app (named by "app_name"); otherwise for every app.
 */
class IconPackChooserActivity : AppCompatActivity() {
    /** The rows: the default entry (a String), then one IconPackManager per installed pack. */
    @JvmField
    val iconPacks = ArrayList<Any>()
    @JvmField
    var targetPackageName: String? = null
    @JvmField
    var targetAppName: String? = null
    @JvmField
    var targetAppIcon: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetPackageName = intent.getStringExtra("pkg")
        targetAppName = intent.getStringExtra("app_name")
        targetPackageName?.let { pkg -> targetAppIcon = runCatching { packageManager.getApplicationIcon(pkg) }.getOrNull() }
        iconPacks.add("default")
        for (pack in IconPack.installed(this).values) {
            iconPacks.add(IconPackManager(c_2(0, null, this)).apply {
                packageName = pack.packageName
                label = pack.name
            })
        }
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = IconPackAdapter(this)
        setContentView(list)
    }

    companion object {
        /**
         * The launcher applies a pack to all its icons, so the pack is applied whole, whatever
         * the target; then the confirmation shows and the chooser closes.
         */
        @JvmStatic
        fun applyIconPack(activity: IconPackChooserActivity, pack: IconPackManager, targetPackage: String?, position: Int, message: String) {
            val info = IconPack.installed(activity)[pack.packageName]
            if (info != null) {
                AppBootstrap.get().callbacks?.applyIconPack(info, null)
            }
            ToastHelper.make(activity.applicationContext, message).show()
            activity.finish()
        }

        /** The largest power-of-two sample size that keeps the decoded image at least width x height. */
        @JvmStatic
        fun calculateInSampleSize(options: BitmapFactory.Options, width: Int, height: Int): Int {
            var sampleSize = 1
            while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2
            }
            return sampleSize
        }
    }
}
