/*
 * Protobuf enum lookup that hands each number straight to NumberedEnum.forNumber and returns its
 * answer.
 */
package app.feature;

import com.google.protobuf.Internal;

public final class ValueLookupMap implements Internal.EnumLiteMap {

    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        return NumberedEnum.forNumber(i);
    }
}
