// Stand-in for the Amazon APS bid error.
package com.amazon.device.ads;

public class AdError {
    public enum ErrorCode {
        NO_FILL
    }

    private final ErrorCode code;
    private final String message;
    private final DTBAdLoader adLoader;

    public AdError(ErrorCode code, String message, DTBAdLoader adLoader) {
        this.code = code;
        this.message = message;
        this.adLoader = adLoader;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DTBAdLoader getAdLoader() {
        return adLoader;
    }
}
