/*
 * Protobuf enum verifier that accepts a number only when NumberedEnum.forNumber maps it to a
 * constant.
 */
package app.feature;

import com.google.protobuf.Internal;

public final class ValidEnumVerifier implements Internal.EnumVerifier {

    public static final ValidEnumVerifier INSTANCE = new ValidEnumVerifier();

    @Override
    public final boolean isInRange(int i) {
        return NumberedEnum.forNumber(i) != null;
    }
}
