/*
 * Fans each logging call out to the elements of Timber.b. Every overriding method loops over them
 * and calls the same method with unchanged arguments. The order of the elements fixes the order of
 * delivery, and an empty Timber.b turns each call into a no-op. Nothing is formatted or filtered
 * in this class.
 */
package logging;

import timber.log.Timber;

public final class ForestTree extends LogTree {
    @Override
    public final void verbose(String message, Object... args) {
        // The args array is passed through as is, so every element receives the same message and
        // arguments.
        for (LogTree LogTree : Timber.b) {
            LogTree.verbose(message, args);
        }
    }

    @Override
    public final void verboseWithError(Throwable t, String message, Object... args) {
        // An exception thrown by one element ends the loop, so the elements after it never receive
        // the call.
        for (LogTree verboseWithError : Timber.b) {
            verboseWithError.verboseWithError(t, message, args);
        }
    }

    @Override
    public final void debug(String message, Object... args) {
        for (LogTree debug : Timber.b) {
            debug.debug(message, args);
        }
    }

    @Override
    public final void error(Throwable t) {
        for (LogTree error : Timber.b) {
            error.error(t);
        }
    }

    @Override
    public final void errorWithMessage(Throwable t, String message, Object... args) {
        for (LogTree errorWithMessage : Timber.b) {
            errorWithMessage.errorWithMessage(t, message, args);
        }
    }

    @Override
    public final void warn(String message, Object... args) {
        for (LogTree warn : Timber.b) {
            warn.warn(message, args);
        }
    }

    @Override
    public final void write(String tag, String message) {
        // write always throws. The inherited log reaches write whenever it has a message or a
        // throwable, so calling log on this class fails with AssertionError.
        throw new AssertionError("Missing override for log method.");
    }

    @Override
    public final void info(String message, Object... args) {
        for (LogTree info : Timber.b) {
            info.info(message, args);
        }
    }

    @Override
    public final void infoWithError(Throwable t, String message, Object... args) {
        for (LogTree infoWithError : Timber.b) {
            infoWithError.infoWithError(t, message, args);
        }
    }

    @Override
    public final void wtf(Exception exc) {
        for (LogTree wtf : Timber.b) {
            wtf.wtf(exc);
        }
    }

    @Override
    public final void fatal(String message, Object... args) {
        for (LogTree fatal : Timber.b) {
            fatal.fatal(message, args);
        }
    }

    @Override
    public final void fatalWithError(Throwable t, String message, Object... args) {
        for (LogTree fatalWithError : Timber.b) {
            fatalWithError.fatalWithError(t, message, args);
        }
    }

    @Override
    public final void trace(String message, Object... args) {
        for (LogTree trace : Timber.b) {
            trace.trace(message, args);
        }
    }
}
