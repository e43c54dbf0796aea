package app.search

import java.io.File
import java.io.FilenameFilter

/**
 * Filename filter that only accepts files ending with ".sgg".
 * Used by [SearchSuggestionAdapter] to find stale cache files.
 */
class SggFileFilter : FilenameFilter {
    override fun accept(dir: File, filename: String): Boolean {
        // The match is case-sensitive, so "a.SGG" is rejected.
        return filename.endsWith(".sgg", false)
    }
}
