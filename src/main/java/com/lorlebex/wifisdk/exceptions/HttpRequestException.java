package com.lorlebex.wifisdk.exceptions;

/**
 * Listed in keyValidation's throws clause. It carries no detail message.
 */
public class HttpRequestException extends Exception{
    /**
     * Constructs a {@code HttpRequestException} with {@code null}
     * as its error detail message.
     */
    public HttpRequestException() {
        super();
    }
}
