/*
 * Acts as one zero-argument function whose behavior is chosen by the mode given at construction:
 * capturing navigation state, discovering class-path resource roots, encoding versions and
 * supplying view model store owners. Many modes either return the target itself (a fragment or
 * dialog) or invoke a nested thunk or producer and cast its result to ViewModelStoreOwner. Thunks
 * can therefore be chained: an inner one yields the fragment and an outer one hands it on as the
 * owner. Mode 3 is the heavy path: it lists class-path roots, opens each jar found through its
 * manifest, parses the jar's zip central directory and builds a filtered zip file system for it. A
 * target whose type does not fit its mode throws a cast exception when invoked.
 */
package app.navigation

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.j_2
import androidx.lifecycle.q0_2
import com.dravirio.home.settings.UnInstallSurveyFragment
import com.dravirio.home.shield.ui.fragments.AppLockPermissionsDialog
import com.dravirio.home.shield.ui.fragments.DetailFAQFragment
import com.dravirio.home.shield.ui.fragments.FragmentOwnerProducer
import com.dravirio.home.shield.ui.fragments.HideAppsFragment
import com.dravirio.home.shield.ui.fragments.NotificationAccessFragment
import com.dravirio.home.shield.ui.fragments.OwnerProducer
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment
import com.dravirio.home.shield.ui.fragments.StoreOwnerProducer
import com.dravirio.home.shield.ui.fragments.ViewModelOwnerProducer
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughAppLockDialog
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughLockscreenDialog
import fileio.ZipFileSystem
import filters.ResourceFilter
import sources.Sources
import versioning.Version
import zipfs.EocdRecord
import zipfs.ResourceFileSystem
import zipfs.ZipEntry
import zipfs.ZipFiles
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.URI
import java.net.URL
import java.util.Collections

class DispatchingThunk(
    private val target: Any,
    private val mode: Int
) : Function0<Any> {
    /**
     * Any mode value not listed, such as a negative mode or one above 28, falls to the last branch
     * and unwraps a nested thunk the same way mode 2 does.
     */
    override fun invoke(): Any =
        when (mode) {
            0 -> {
                val navController = target as NavController
                // Captures the controller's current stack and back stack together in a new
                // NavState.
                NavState(navController.stack, navController.backStack)
            }

            1 -> target as UnInstallSurveyFragment

            // Unwraps one level of chaining. The inner thunk must produce a ViewModelStoreOwner,
            // or the cast throws.
            2 -> (target as DispatchingThunk)() as ViewModelStoreOwner

            3 -> {
                val resourceFileSystem = target as ResourceFileSystem
                val coroutineContext = resourceFileSystem.classLoader
                val continuation = resourceFileSystem.systemFileSystem
                // Each pair holds a file system and the path where resources start inside it.
                // Directory roots pair the system file system with the directory, and jar roots
                // pair a zip file system with its root.
                val resources1 = mutableListOf<Pair<Any, Any>>()
                val resources2 = mutableListOf<Pair<Any, Any>>()
                // Directory roots of the class path
                val urls: List<URL> = Collections.list(coroutineContext.getResources(""))
                for (systemResource in urls) {
                    // Only file-protocol URLs are taken as directory roots; URLs with other
                    // protocols are ignored here.
                    if (systemResource.protocol == "file") {
                        val source = io.sentry.hints.j_2.f(File(systemResource.toURI()))
                        resources1.add(Pair(continuation, source))
                    }
                }
                // Jar roots of the class path, found through their manifests
                val urls2: List<URL> = Collections.list(coroutineContext.getResources("META-INF/MANIFEST.MF"))
                for (url in urls2) {
                    val manifestUrl = url.toString()
                    // Only manifests inside local jar files count. The jar path lies between the
                    // "jar:" prefix and the last "!", so "jar:file:/a/b.jar!/META-INF/MANIFEST.MF"
                    // yields "file:/a/b.jar".
                    if (manifestUrl.startsWith("jar:file:")) {
                        val endOfJarUrl = manifestUrl.lastIndexOf("!")
                        // A URL with no "!" is skipped.
                        if (endOfJarUrl != -1) {
                            val fileSystem = io.sentry.hints.j_2.f(File(URI.create(manifestUrl.substring(4, endOfJarUrl))))
                            // The jar is opened read-only and closed by use once its index is
                            // built. The resulting zip file system keeps the jar path and the
                            // parsed entries, not this handle.
                            val zipFileSystem = continuation.openReadOnly(fileSystem).use { fileHandle ->
                                var eocdLen = fileHandle.size() - 22L
                                if (eocdLen < 0L) {
                                    throw IOException("not a zip: size=${fileHandle.size()}")
                                }
                                // The trailing comment length is a 16-bit field, so the scan goes
                                // back at most 65536 bytes. For a 1,000-byte file, it runs from
                                // offset 978 down to 0.
                                val stopOffset = Math.max(eocdLen - 65536L, 0L)
                                var record: EocdRecord
                                var commentByteCount: Int
                                // Scan backwards for the end of central directory record
                                while (true) {
                                    // A fresh buffered source is opened at each candidate offset
                                    // and closed in finally, whether or not the signature matches.
                                    val eocdSource = Sources.buffer(fileHandle.source(eocdLen))
                                    try {
                                        if (eocdSource.readIntLe() == 101010256) {
                                            val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                            val centralDirectoryDisk = eocdSource.readShortLe().toInt() and 0xffff
                                            val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                            // Only single-disk archives are accepted: both disk
                                            // numbers must be 0, and the entry count on this disk
                                            // must equal the total.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            eocdSource.skip(4L)
                                            // Masking into a Long reads the 32-bit offset as
                                            // unsigned.
                                            val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                            commentByteCount = eocdSource.readShortLe().toInt() and 0xffff
                                            record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                            // The comment itself is read and discarded; only its
                                            // length is kept in the record.
                                            eocdSource.readUtf8(commentByteCount.toLong())
                                            break
                                        }
                                    } finally {
                                        eocdSource.close()
                                    }
                                    // A miss moves the candidate one byte earlier. Going below the
                                    // stop offset means no record exists in the searchable tail.
                                    eocdLen -= 1L
                                    if (eocdLen < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                // A zip64 locator may precede the end of central directory record
                                val zip64LocatorOffset = eocdLen - 20
                                // The locator would sit 20 bytes before the end record. When its
                                // signature matches, the zip64 record it points to supplies 64-bit
                                // values for the entry count and central directory offset. These
                                // replace the values in the record, while the comment length is
                                // kept.
                                if (zip64LocatorOffset > 0L) {
                                    Sources.buffer(fileHandle.source(zip64LocatorOffset)).use { locatorSource ->
                                        if (locatorSource.readIntLe() == 117853008) {
                                            val centralDirectoryDisk = locatorSource.readIntLe()
                                            val zip64EocdOffset = locatorSource.readLongLe()
                                            // The locator's disk count must be 1 and its disk
                                            // number 0; otherwise the archive is treated as
                                            // spanned.
                                            if (locatorSource.readIntLe() != 1 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            Sources.buffer(fileHandle.source(zip64EocdOffset)).use { zip64Source ->
                                                val signature = zip64Source.readIntLe()
                                                // The locator's offset must land on the zip64 record
                                                // signature. A mismatch reports both values in hex.
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipFiles.hex(101075792) +
                                                            " but was " + ZipFiles.hex(signature)
                                                    )
                                                }
                                                // Skips header fields this parser does not use,
                                                // moving to the disk numbers.
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.readIntLe()
                                                val centralDirectoryStartDisk = zip64Source.readIntLe()
                                                val entryCount = zip64Source.readLongLe()
                                                if (entryCount != zip64Source.readLongLe() || diskNumber != 0 ||
                                                    centralDirectoryStartDisk != 0
                                                ) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64Source.skip(8L)
                                                val centralDirectoryOffset = zip64Source.readLongLe()
                                                record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                            }
                                        }
                                    }
                                }
                                val centralDirectoryOffset = record.centralDirectoryOffset
                                val entries = ArrayList<ZipEntry>()
                                // Reads the central directory in order from its offset, one entry
                                // per pass, for exactly the entry count in the record.
                                Sources.buffer(fileHandle.source(centralDirectoryOffset)).use { directorySource ->
                                    val entryCount = record.entryCount
                                    var entryIndex = 0L
                                    while (entryIndex < entryCount) {
                                        val entry = ZipFiles.readEntry(directorySource)
                                        // Every local header must start before the central
                                        // directory; an offset at or past it rejects the whole
                                        // jar.
                                        if (entry.offset >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries that fail the resource filter are still read,
                                        // which advances the stream, but they are left out of the
                                        // index.
                                        if (ResourceFilter.keep(entry.canonicalPath)) {
                                            entries.add(entry)
                                        }
                                        entryIndex += 1L
                                    }
                                }
                                // The jar path, the system file system and the index built from
                                // the kept entries together form this jar's zip file system.
                                ZipFileSystem(fileSystem, continuation, ZipFiles.buildIndex(entries))
                            }
                            resources2.add(Pair(zipFileSystem, ResourceFileSystem.ROOT))
                        }
                    }
                }
                // Jar roots come before directory roots in the returned list.
                resources2 + resources1
            }

            4 -> target as WalkthroughAppLockDialog

            5 -> (target as DispatchingThunk)() as ViewModelStoreOwner

            6 -> target as WalkthroughLockscreenDialog

            7 -> (target as DispatchingThunk)() as ViewModelStoreOwner

            8 -> {
                val version = target as Version
                // Packs the parts as major·2^64 + minor·2^32 + patch, so 1.2.3 becomes 2^64 +
                // 2·2^32 + 3. For non-negative parts, comparing the results orders versions by
                // major, then minor, then patch.
                val big1 = BigInteger.valueOf(version.major.toLong()).shiftLeft(32)
                val big2 = BigInteger.valueOf(version.minor.toLong())
                big1.or(big2).shiftLeft(32)
                    .or(BigInteger.valueOf(version.patch.toLong()))
            }

            9 -> {
                (target as j_2).m = null
                Unit
            }

            10 -> q0_2.h(target as ViewModelStoreOwner)

            // Modes 11 to 15 and 22 to 27 call a separate owner producer instead of another thunk
            // and cast its result the same way.
            11 -> (target as ViewModelOwnerProducer)() as ViewModelStoreOwner

            12 -> (target as ViewModelOwnerProducer)() as ViewModelStoreOwner

            13 -> (target as StoreOwnerProducer)() as ViewModelStoreOwner

            14 -> (target as StoreOwnerProducer)() as ViewModelStoreOwner

            15 -> (target as StoreOwnerProducer)() as ViewModelStoreOwner

            // Modes 1, 4, 6, 16, 18, 20, 24 and 28 return their fragment or dialog target
            // unchanged.
            16 -> target as AppLockPermissionsDialog

            17 -> (target as DispatchingThunk)() as ViewModelStoreOwner

            18 -> target as DetailFAQFragment

            19 -> (target as DispatchingThunk)() as ViewModelStoreOwner

            20 -> target as HideAppsFragment

            21 -> (target as DispatchingThunk)() as ViewModelStoreOwner

            22 -> (target as OwnerProducer)() as ViewModelStoreOwner

            23 -> (target as OwnerProducer)() as ViewModelStoreOwner

            24 -> target as NotificationAccessFragment

            25 -> (target as DispatchingThunk)() as ViewModelStoreOwner

            26 -> (target as FragmentOwnerProducer)() as ViewModelStoreOwner

            27 -> (target as FragmentOwnerProducer)() as ViewModelStoreOwner

            28 -> target as ShieldLockscreenDialogFragment

            else -> (target as DispatchingThunk)() as ViewModelStoreOwner
        }
}
