/*
 * Reads a byte stream to its end into a single array.
 */
package app.shortcuts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class StreamUtils {
    public static final int DEFAULT_VALUE = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static byte[] readAllBytes(ByteArrayInputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        int n = DEFAULT_VALUE;

        // Copies in 1024-byte chunks until read returns -1; an empty stream yields an empty array.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, DEFAULT_VALUE, n);
        }

        return output.toByteArray();

    }

}
