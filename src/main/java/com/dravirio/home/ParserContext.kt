package com.dravirio.home

import android.content.Context
import android.content.Intent
import org.xmlpull.v1.XmlPullParserException
import timber.log.Timber
import java.io.IOException

/**
 * What a <resolve> tag is read with: the context, the layout's resource id, and what the tag
 * resolved to. Made for a target (1 phone, 2 messenger, 3 email, 4 browser, 5 gallery, 6 camera),
 * it finds the target's default app in that target's layout.
 */
class ParserContext {
    @JvmField
    val context: Any?

    @JvmField
    val layoutId: Int

    /** The id the resolved item gets. */
    @JvmField
    var itemId: Long = -1L

    @JvmField
    var resolvedIntent: Intent? = null

    @JvmField
    var resolvedItem: ItemInfo? = null

    constructor(context: Any?, layoutId: Int) {
        this.context = context
        this.layoutId = layoutId
    }

    public constructor(context: Context, target: Int, initialStateRaw: Long) {
        // An unknown target maps to resource 0, which makes loadDefaultApps return false at once.
        val rid = when (target) {
            1 -> R.xml.app_target_phone
            2 -> R.xml.app_target_messenger
            3 -> R.xml.app_target_email
            4 -> R.xml.app_target_browser
            5 -> R.xml.app_target_gallery
            6 -> R.xml.app_target_camera
            else -> 0
        }
        this.itemId = initialStateRaw
        this.context = context
        this.layoutId = rid
    }

    /** Reads the target's layout: true when one of its apps resolved, in resolvedIntent and resolvedItem. */
    public fun loadDefaultApps(): Boolean {
        if (this.layoutId == 0) return false
        // Both are cleared so the result at the end reflects only this parse.
        resolvedIntent = null
        resolvedItem = null
        val listener = ResolveEventListener(this)
        val xml = listener.resources.getXml(listener.layoutId)
        try {
            LayoutLoader.beginDocument(xml, listener.rootTag)
            WorkspaceItemParser(listener, 1).parse(xml)
        } catch (e: IOException) {
            Timber.c("Unable to parse default app info" + e)
        } catch (e: XmlPullParserException) {
            Timber.c("Unable to parse default app info" + e)
        }
        // Both parse exceptions are caught and logged, so the parser is closed on those paths too.
        xml.close()
        resolvedItem = listener.items.firstOrNull()?.also { it.id = itemId }
        return resolvedItem != null && resolvedIntent != null
    }
}
