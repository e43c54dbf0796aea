// Stand-in for the Facebook SDK crash instrumentation (facebook-core): InstrumentData, kept nowhere and sent nowhere.
package com.facebook.internal.instrument;

public final class InstrumentData {
    public enum Type {
        CrashShield
    }

    private InstrumentData() {
    }

    public void save() {
    }

    public static final class Builder {
        private Builder() {
        }

        public static InstrumentData build(Throwable e, Type type) {
            return new InstrumentData();
        }
    }
}
