/*
 * Base for log sinks. Subclasses implement the level methods and write. log turns an optional
 * throwable, a format string and its args into one string, then hands that string to write
 * together with a tag. The tag is taken from a per-thread slot, and log clears the slot when it
 * reads it.
 */
package logging;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class LogTree {
    /**
     * log reads this as a String. An unset slot yields null, and that null is passed to write as
     * the tag.
     */
    public final ThreadLocal tag = new ThreadLocal<>();

    public abstract void verbose(String message, Object... args);

    public abstract void verboseWithError(Throwable t, String message, Object... args);

    public abstract void debug(String message, Object... args);

    public abstract void error(Throwable t);

    public abstract void errorWithMessage(Throwable t, String message, Object... args);

    public abstract void warn(String message, Object... args);

    public abstract void write(String tag, String message);

    public final void log(int priority, Throwable t, String message, Object... args) {
        String separator = "\n";
        String formatted;
        // A tag set for the current thread is used for one message only.
        ThreadLocal threadLocal = this.tag;
        String explicitTag = (String) threadLocal.get();
        // The tag is removed before the early return below, so even a call that writes nothing
        // still uses it up.
        if (explicitTag != null) {
            threadLocal.remove();
        }
        // An empty message counts as no message, so in that case only the throwable's stack trace
        // can be written.
        if (message != null && message.length() == 0) {
            message = null;
        }
        if (message == null) {
            if (t == null) {
                return;
            }
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            t.printStackTrace(printWriter);
            printWriter.flush();
            formatted = stringWriter.toString();
        } else {
            // Without args the message is left unformatted, so a message of "50%" with no args is
            // written as "50%" instead of failing in String.format. With args {7}, "id %d" becomes
            // "id 7".
            if (args != null && args.length > 0) {
                message = String.format(message, args);
            }
            if (t != null) {
                // The stack trace is appended after the message and the newline separator.
                StringBuilder msg = new StringBuilder(message).append(separator);
                StringWriter stringWriter2 = new StringWriter(256);
                PrintWriter printWriter2 = new PrintWriter(stringWriter2, false);
                t.printStackTrace(printWriter2);
                printWriter2.flush();
                msg.append(stringWriter2.toString());
                formatted = msg.toString();
            } else {
                formatted = message;
            }
        }
        write(explicitTag, formatted);
    }

    public abstract void info(String message, Object... args);

    public abstract void infoWithError(Throwable t, String message, Object... args);

    public abstract void wtf(Exception exc);

    public abstract void fatal(String message, Object... args);

    public abstract void fatalWithError(Throwable t, String message, Object... args);

    public abstract void trace(String message, Object... args);
}
