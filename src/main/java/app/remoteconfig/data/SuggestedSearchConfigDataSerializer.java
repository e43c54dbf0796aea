/*
 * Rebuilds a SuggestedSearchConfigData object of three longs and two strings from a decoded
 * structure. The static descriptor fixes five element names at indices 0 to 4, and
 * childSerializers returns their serializers in that same order. deserialize stores each value it
 * reads and sets one bit per index in a mask, then calls the constructor.
 * SuggestedSearchSerializer reaches this class through INSTANCE for its configData element.
 */
package app.remoteconfig.data;

import descriptors.SerialDescriptor;
import encoding.Decoder;
import internal.GeneratedSerializer;
import internal.LongSerializer;
import internal.PluginGeneratedSerialDescriptor;
import internal.PluginHelperInterfacesKt;
import internal.StringSerializer;
import serialization.KSerializer;
import serialization.UnknownFieldException;

public final class SuggestedSearchConfigDataSerializer implements GeneratedSerializer {

    /**
     * Placed above the static block so the descriptor constructor receives an assigned INSTANCE,
     * not null.
     */
    public static final SuggestedSearchConfigDataSerializer INSTANCE = new SuggestedSearchConfigDataSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        // The count 5 has to agree with the five addElement calls, the five serializers returned
        // below and the five decoding branches.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.gardadex.data.SuggestedSearch.ConfigData", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("suggestedSearchSwitch", false);
        pluginGeneratedSerialDescriptor.addElement("suggestedSearchBuildEndpoint", false);
        pluginGeneratedSerialDescriptor.addElement("suggestedSearchEndpoint", false);
        pluginGeneratedSerialDescriptor.addElement("suggestedSearchCharsThreshold", false);
        pluginGeneratedSerialDescriptor.addElement("suggestedSearchWordsThreshold", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Each serializer is fetched once and reused: long for indices 0, 3 and 4, and string for
        // indices 1 and 2.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer<?>[] {
                longSerializer,
                stringSerializer,
                stringSerializer,
                longSerializer,
                longSerializer
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        com.google.android.material.datepicker.c_2 beginStructure = decoder.beginStructure(descriptor2);
        // one bit per element that was present in the input
        int i = 0;
        // Missing elements leave these defaults in place: the three longs remain 0 and the two
        // strings remain null.
        long suggestedSearchSwitch = 0;
        String suggestedSearchBuildEndpoint = null;
        String suggestedSearchEndpoint = null;
        long suggestedSearchCharsThreshold = 0;
        long suggestedSearchWordsThreshold = 0;

        while (true) {
            int decodeElementIndex = beginStructure.j(descriptor2);
            // A -1 index stops reading. Elements may arrive in any order, and a repeated index
            // overwrites the earlier value.
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex == 0) {
                suggestedSearchSwitch = beginStructure.k(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                suggestedSearchBuildEndpoint = beginStructure.n(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                suggestedSearchEndpoint = beginStructure.n(descriptor2, 2);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                suggestedSearchCharsThreshold = beginStructure.k(descriptor2, 3);
                i |= 8;
            } else if (decodeElementIndex == 4) {
                suggestedSearchWordsThreshold = beginStructure.k(descriptor2, 4);
                // The fifth element uses bit 16, so a complete input yields mask 31.
                i |= 16;
            } else {
                // Any index beyond 4 throws and carries the index, so no partly filled object is
                // returned.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.o(descriptor2);
        // Arguments follow descriptor order. Example: only suggestedSearchSwitch and
        // suggestedSearchCharsThreshold present gives mask 1 | 8 = 9, with both endpoints null and
        // the word threshold 0.
        return new SuggestedSearchConfigData(i, suggestedSearchSwitch, suggestedSearchBuildEndpoint, suggestedSearchEndpoint, suggestedSearchCharsThreshold, suggestedSearchWordsThreshold);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        // No type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
