/*
 * Protobuf-lite builder that adds nothing to GeneratedMessageLite.Builder and starts from the
 * message given to its constructor.
 */
package app.feature;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExperimentBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ExperimentBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
