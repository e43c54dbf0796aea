/*
 * Protobuf-lite builder with no members of its own; it wraps the message passed in and inherits
 * all building logic.
 */
package app.feature;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ActionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ActionBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
