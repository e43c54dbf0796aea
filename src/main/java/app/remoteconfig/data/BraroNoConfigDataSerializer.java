/*
 * Rebuilds a BraroNoConfigData object of two longs and two strings from a decoded structure. The
 * static descriptor fixes the element names and their indices, childSerializers lists one
 * serializer per index in that same order, and deserialize reads the elements by index, sets a
 * presence bit for each one, then passes the mask and the values to the constructor.
 * BraroNoSerializer reuses INSTANCE for its configData element.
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

/**
 * Decodes the configData element of BraroNo. The four elements are flagged false, and their
 * addElement order fixes both index and presence bit.
 */
public final class BraroNoConfigDataSerializer implements GeneratedSerializer {

    /**
     * Declared above the static block so it is already assigned when the descriptor constructor
     * receives it; moving it below would pass null.
     */
    public static final BraroNoConfigDataSerializer INSTANCE = new BraroNoConfigDataSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        // The count 4 must match the number of addElement calls and the length of the
        // childSerializers array.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.gardadex.data.BraroNo.ConfigData", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("braronoSwitch", false);
        pluginGeneratedSerialDescriptor.addElement("braronoBuildEndpoint", false);
        pluginGeneratedSerialDescriptor.addElement("braronoEndpoint", false);
        pluginGeneratedSerialDescriptor.addElement("clientCacheInterval", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order long, string, string, long pairs with indices 0 to 3 and with the local types
        // deserialize fills for those indices.
        return new KSerializer<?>[] {
                LongSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                LongSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        com.google.android.material.datepicker.c_2 beginStructure = decoder.beginStructure(descriptor2);
        // one bit per element that was present in the input
        int i = 0;
        // Elements absent from the input keep these defaults, so the longs stay 0 and the strings
        // stay null.
        long braronoSwitch = 0;
        String braronoBuildEndpoint = null;
        String braronoEndpoint = null;
        long clientCacheInterval = 0;

        while (true) {
            int decodeElementIndex = beginStructure.j(descriptor2);
            // A value of -1 ends the loop. Indices may arrive in any order, and a repeated index
            // overwrites the earlier value while its bit stays set.
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex == 0) {
                braronoSwitch = beginStructure.k(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                braronoBuildEndpoint = beginStructure.n(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                braronoEndpoint = beginStructure.n(descriptor2, 2);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                clientCacheInterval = beginStructure.k(descriptor2, 3);
                i |= 8;
            } else {
                // An index past 3 throws with that index instead of returning a partly filled
                // object.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.o(descriptor2);
        // The constructor takes both longs before the strings, unlike descriptor order. Example:
        // only braronoSwitch and braronoEndpoint present gives mask 1 | 4 = 5, clientCacheInterval
        // 0 and braronoBuildEndpoint null.
        return new BraroNoConfigData(i, braronoSwitch, clientCacheInterval, braronoBuildEndpoint, braronoEndpoint);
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
