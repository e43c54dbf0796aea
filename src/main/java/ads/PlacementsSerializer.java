/*
 * Reads a record with a single field, placements. Both childSerializers and deserialize take the
 * list serializer from slot 0 of Placements.serializers. The decoded list and a seen flag are
 * passed to the Placements constructor.
 */
package ads;

import serialcore.ObjectConstructionException;
import serialcore.ValueSerializer;

import serialdesc.Descriptor;

import serialgen.GeneratedDescriptor;
import serialgen.PluginSerializer;
import serialgen.SerializerArrays;

import serialio.ValueDecoder;

import java.util.ArrayList;

public final class PlacementsSerializer implements PluginSerializer {
    public static final PlacementsSerializer INSTANCE = new PlacementsSerializer();
    public static final GeneratedDescriptor descriptor;

    static {
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.dravirio.home.ads.placements.Placements", INSTANCE, 1);
        generatedDescriptor.addField("placements", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{Placements.serializers[0]};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        GeneratedDescriptor classDescriptor = descriptor;
        com.google.android.material.datepicker.c_2 composite = decoder.openStructure(classDescriptor);
        ValueSerializer[] serializers = Placements.serializers;
        int seen = 0;
        // list starts as null, and its current value goes back in as the last argument to
        // composite.m each time index 0 appears, so a repeated field receives the earlier result.
        ArrayList list = null;
        boolean reading = true;
        // Field indexes are read until the decoder reports -1.
        while (reading) {
            int index = composite.j(classDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                // Index 0 is the only valid field index here, and any other value apart from -1
                // throws ObjectConstructionException.
                if (index != 0) {
                    throw new ObjectConstructionException(index);
                }
                list = (ArrayList) composite.m(classDescriptor, 0, serializers[0], list);
                // seen becomes 1 once placements has been read. If the field never appears, seen
                // stays 0 and list stays null.
                seen = 1;
            }
        }
        composite.o(classDescriptor);
        return new Placements(seen, list);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
