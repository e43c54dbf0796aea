package app.feature;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ExperimentMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final int EXPERIMENT_ID_FIELD_NUMBER = 1;
    private static final ExperimentMessage DEFAULT_INSTANCE;
    private static volatile Parser<ExperimentMessage> PARSER;
    private String experimentId_ = "";

    static {
        ExperimentMessage experimentMessage = new ExperimentMessage();
        DEFAULT_INSTANCE = experimentMessage;
        GeneratedMessageLite.registerDefaultInstance(ExperimentMessage.class, experimentMessage);
    }

    public static ExperimentMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser<ExperimentMessage> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ExperimentMessage();
            case NEW_BUILDER:
                return new ExperimentIdBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"experimentId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ExperimentMessage> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (ExperimentMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
