/*
 * Rebuilds a NativeAds object from configName, lastUpdatedTime, clientRefreshInterval and a nested
 * configData that is decoded by NativeAdsConfigDataSerializer.INSTANCE. The static descriptor
 * assigns indices 0 to 3, and childSerializers lists a wrapped serializer for each index in that
 * order. deserialize keeps every value in a nullable local, records each index it reads as one bit
 * in a mask, and hands the mask and values to the NativeAds constructor.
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

public final class NativeAdsSerializer implements GeneratedSerializer {

    /**
     * Kept above the static block so that the descriptor constructor sees an assigned INSTANCE
     * rather than null.
     */
    public static final NativeAdsSerializer INSTANCE = new NativeAdsSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.gardadex.data.NativeAds", INSTANCE, 4);
        // All four elements are added with true, whereas the nested ConfigData descriptor adds its
        // elements with false.
        pluginGeneratedSerialDescriptor.addElement("configName", true);
        pluginGeneratedSerialDescriptor.addElement("lastUpdatedTime", true);
        pluginGeneratedSerialDescriptor.addElement("clientRefreshInterval", true);
        pluginGeneratedSerialDescriptor.addElement("configData", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Position i must serve element i, so the fourth entry is the nested serializer that
        // deserialize also uses for index 3.
        return new KSerializer<?>[] {
                android.support.v4.media.session.b_2.P(StringSerializer.INSTANCE),
                android.support.v4.media.session.b_2.P(StringSerializer.INSTANCE),
                android.support.v4.media.session.b_2.P(LongSerializer.INSTANCE),
                android.support.v4.media.session.b_2.P(NativeAdsConfigDataSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        com.google.android.material.datepicker.c_2 beginStructure = decoder.beginStructure(descriptor2);
        // one bit per element that was present in the input
        int i = 0;
        int decodeElementIndex = 0;
        // Because every local starts null, an element absent from the input stays null in the
        // built object, clientRefreshInterval included as a boxed Long.
        String configName = null;
        String lastUpdatedTime = null;
        Long clientRefreshInterval = null;
        NativeAdsConfigData configData = null;

        while (true) {
            decodeElementIndex = beginStructure.j(descriptor2);
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex == 0) {
                // Each call passes the field's current value along with the element serializer.
                // The static descriptor used here is the same object as descriptor2.
                configName = (String) beginStructure.l(descriptor, 0, StringSerializer.INSTANCE, configName);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                lastUpdatedTime = (String) beginStructure.l(descriptor, 1, StringSerializer.INSTANCE, lastUpdatedTime);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                clientRefreshInterval = (Long) beginStructure.l(descriptor, 2, LongSerializer.INSTANCE, clientRefreshInterval);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                // The result is cast to NativeAdsConfigData, which is the type
                // NativeAdsConfigDataSerializer.deserialize constructs.
                configData = (NativeAdsConfigData) beginStructure.l(descriptor, 3, NativeAdsConfigDataSerializer.INSTANCE, configData);
                i |= 8;
            } else {
                // Indices outside -1 and 0 to 3 end decoding with an exception that carries the
                // index.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.o(descriptor2);
        // Example: only lastUpdatedTime and clientRefreshInterval present gives mask 2 | 4 = 6,
        // with configName and configData null.
        return new NativeAds(i, configName, lastUpdatedTime, clientRefreshInterval, configData);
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
