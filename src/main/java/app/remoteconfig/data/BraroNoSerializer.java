/*
 * Rebuilds a BraroNo object from four elements: configName, lastUpdatedTime, clientRefreshInterval
 * and a nested configData that is decoded through BraroNoConfigDataSerializer.INSTANCE. The
 * descriptor order fixes each element's index and presence bit, and childSerializers wraps the
 * serializer for each index. deserialize gathers the values into nullable locals and then calls
 * the BraroNo constructor with the bit mask.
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

public final class BraroNoSerializer implements GeneratedSerializer {

    /**
     * Must stay above the static block, because the descriptor constructor reads INSTANCE while
     * the class initialises.
     */
    public static final BraroNoSerializer INSTANCE = new BraroNoSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.gardadex.data.BraroNo", INSTANCE, 4);
        // These four elements are added with true, unlike the ConfigData elements, which are added
        // with false.
        pluginGeneratedSerialDescriptor.addElement("configName", true);
        pluginGeneratedSerialDescriptor.addElement("lastUpdatedTime", true);
        pluginGeneratedSerialDescriptor.addElement("clientRefreshInterval", true);
        pluginGeneratedSerialDescriptor.addElement("configData", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Each index gets its serializer passed through the same helper. The fourth entry is the
        // nested ConfigData serializer, so index 3 carries a whole object.
        return new KSerializer<?>[] {
                android.support.v4.media.session.b_2.P(StringSerializer.INSTANCE),
                android.support.v4.media.session.b_2.P(StringSerializer.INSTANCE),
                android.support.v4.media.session.b_2.P(LongSerializer.INSTANCE),
                android.support.v4.media.session.b_2.P(BraroNoConfigDataSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        com.google.android.material.datepicker.c_2 beginStructure = decoder.beginStructure(descriptor2);
        // one bit per element that was present in the input
        int i = 0;
        int decodeElementIndex = 0;
        // All four locals start null, including clientRefreshInterval as a boxed Long, so any
        // element missing from the input reaches the constructor as null.
        String configName = null;
        String lastUpdatedTime = null;
        Long clientRefreshInterval = null;
        BraroNoConfigData configData = null;

        while (true) {
            decodeElementIndex = beginStructure.j(descriptor2);
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex == 0) {
                // Each call receives the field's current value along with the element serializer.
                // It uses the static descriptor, which is the same object as descriptor2.
                configName = (String) beginStructure.l(descriptor, 0, StringSerializer.INSTANCE, configName);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                lastUpdatedTime = (String) beginStructure.l(descriptor, 1, StringSerializer.INSTANCE, lastUpdatedTime);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                clientRefreshInterval = (Long) beginStructure.l(descriptor, 2, LongSerializer.INSTANCE, clientRefreshInterval);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                // The cast holds because BraroNoConfigDataSerializer.deserialize builds a
                // BraroNoConfigData.
                configData = (BraroNoConfigData) beginStructure.l(descriptor, 3, BraroNoConfigDataSerializer.INSTANCE, configData);
                i |= 8;
            } else {
                // Any index other than -1 or 0 to 3 throws and carries that index.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.o(descriptor2);
        // Example: input with only configName and configData gives mask 1 | 8 = 9, with
        // lastUpdatedTime and clientRefreshInterval null.
        return new BraroNo(i, configName, lastUpdatedTime, clientRefreshInterval, configData);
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
