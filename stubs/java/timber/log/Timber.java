// Stand-in for Timber (com.jakewharton.timber): static log calls forwarded over the project's logging.LogTree trees.
package timber.log;

import java.util.ArrayList;
import java.util.List;

import logging.ForestTree;
import logging.LogTree;

/**
 * The short names are those the callers use; each forwards to the ForestTree method whose level fits
 * what its callers log. The forest hands the call to every tree in b, so with no tree in b nothing is
 * written.
 */
public final class Timber {
    /** The planted trees. */
    public static final List<LogTree> b = new ArrayList<>();

    private static final ForestTree FOREST = new ForestTree();

    private Timber() {
    }

    public static void a(String message, Object... args) {
        FOREST.debug(message, args);
    }

    public static void b(Throwable t, String message, Object... args) {
        FOREST.errorWithMessage(t, message, args);
    }

    public static void c(String message, Object... args) {
        FOREST.warn(message, args);
    }

    public static void d(String message, Object... args) {
        FOREST.debug(message, args);
    }

    public static void d(Throwable t) {
        FOREST.error(t);
    }

    public static void d(Throwable t, String message, Object... args) {
        FOREST.errorWithMessage(t, message, args);
    }

    public static void e(Throwable t) {
        FOREST.error(t);
    }

    public static void e(Throwable t, String message, Object... args) {
        FOREST.errorWithMessage(t, message, args);
    }

    public static void f(String message, Object... args) {
        FOREST.info(message, args);
    }

    public static void g(String message, Object... args) {
        FOREST.verbose(message, args);
    }

    public static void h(Throwable t, String message, Object... args) {
        FOREST.infoWithError(t, message, args);
    }

    public static void i(String message, Object... args) {
        FOREST.info(message, args);
    }

    public static void j(String message, Object... args) {
        FOREST.info(message, args);
    }

    public static void j(Throwable t, String message, Object... args) {
        FOREST.errorWithMessage(t, message, args);
    }

    public static void w(Throwable t, String message, Object... args) {
        FOREST.infoWithError(t, message, args);
    }

    /** Sets the tag of the next call on this thread in every tree. */
    public static LogTree tag(String tag) {
        for (LogTree tree : b) {
            tree.tag.set(tag);
        }
        return FOREST;
    }
}
