/*
 * Reads a placement record made of four strings. The static descriptor lists placementId,
 * placementName, adFormat and adType, which gives them indexes 0 to 3. childSerializers supplies
 * one serializer per index. deserialize stores each index returned from the opened composite into
 * its own local, then passes all four values and a bit mask of the fields seen to the
 * PlacementUnit constructor.
 */
package ads;

import serialcore.ObjectConstructionException;
import serialcore.ValueSerializer;

import serialdesc.Descriptor;

import serialgen.GeneratedDescriptor;
import serialgen.PluginSerializer;
import serialgen.SerializerArrays;
import serialgen.StringValueSerializer;

import serialio.ValueDecoder;

public final class PlacementUnitSerializer implements PluginSerializer {
    public static final PlacementUnitSerializer INSTANCE = new PlacementUnitSerializer();
    public static final GeneratedDescriptor descriptor;

    static {
        // The final argument, 4, equals the number of addField calls below, and the order of those
        // calls fixes the indexes that deserialize branches on.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.dravirio.home.ads.placements.Placements.PlacementUnit", INSTANCE, 4);
        generatedDescriptor.addField("placementId", false);
        generatedDescriptor.addField("placementName", false);
        generatedDescriptor.addField("adFormat", false);
        generatedDescriptor.addField("adType", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // Slot i pairs with descriptor field i, so all four slots hold the same string serializer.
        ValueSerializer[] serializers = new ValueSerializer[4];
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        GeneratedDescriptor classDescriptor = descriptor;
        com.google.android.material.datepicker.c_2 composite = decoder.openStructure(classDescriptor);
        boolean reading = true;
        String placementId = null;
        String placementName = null;
        String adFormat = null;
        String adType = null;
        // Example: if the input holds only placementId and adType, seen ends as 1 | 8 = 9, and the
        // two absent fields stay null.
        int seen = 0;
        // Each read field sets its bit in the seen mask.
        while (reading) {
            int index = composite.j(classDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                placementId = composite.n(classDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                placementName = composite.n(classDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                adFormat = composite.n(classDescriptor, 2);
                seen |= 4;
            } else {
                // Any index other than -1 or 0 to 3 stops decoding with an
                // ObjectConstructionException that carries the index.
                if (index != 3) {
                    throw new ObjectConstructionException(index);
                }
                adType = composite.n(classDescriptor, 3);
                seen |= 8;
            }
        }
        // This is reached only after index -1 ends the loop, so an exception thrown inside the
        // loop skips it.
        composite.o(classDescriptor);
        return new PlacementUnit(seen, placementId, placementName, adFormat, adType);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the array is empty.
        return SerializerArrays.EMPTY;
    }
}
