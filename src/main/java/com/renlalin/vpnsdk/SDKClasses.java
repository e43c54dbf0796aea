/*
 * Types for numbered commands: a CommandProcessor takes a command number and parameters and
 * answers with a CommandResult pairing an int result with optional data.
 */
package com.renlalin.vpnsdk;

import java.util.Map;

public class SDKClasses {
    public static class CommandResult {
        private Object data;
        private int result;

        public CommandResult (int result){
            this.result = result;
            data = null;
        }

        public CommandResult(int result, Object data) {
            this.result = result;
            this.data = data;
        }

        public Object getData() {
            return data;
        }

        public int getResult() {
            return result;
        }
    }

    public interface CommandProcessor {
        CommandResult onRun(int cmd, Object[] params);
    }

    /**
     * Non-static inner class, so each instance needs an enclosing SDKClasses object.
     */
    public class SDKCommand {
        int cmd;

        Map<String, Object> data;
    }
}
