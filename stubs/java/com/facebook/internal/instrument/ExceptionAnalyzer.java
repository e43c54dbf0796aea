// Stand-in for the Facebook SDK crash instrumentation (facebook-core): ExceptionAnalyzer, which analyses nothing.
package com.facebook.internal.instrument;

public final class ExceptionAnalyzer {
    private ExceptionAnalyzer() {
    }

    public static void execute(Throwable e) {
    }
}
