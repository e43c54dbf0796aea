/*
 * Rebuilds a NativeInterstitial object from configName, lastUpdatedTime, clientRefreshInterval and
 * a nested configData that is decoded by NativeInterstitialConfigDataSerializer.INSTANCE. The
 * static descriptor assigns each name an index and a presence bit, and childSerializers supplies a
 * wrapped serializer per index in the same order. deserialize collects the values into nullable
 * locals, then passes them with the mask to the NativeInterstitial constructor.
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

public final class NativeInterstitialSerializer implements GeneratedSerializer {

    /**
     * Must be initialised before the static block, which passes INSTANCE into the descriptor
     * constructor.
     */
    public static final NativeInterstitialSerializer INSTANCE = new NativeInterstitialSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.gardadex.data.NativeInterstitial", INSTANCE, 4);
        // Added with true, whereas the nested NativeInterstitial ConfigData descriptor adds its
        // elements with false.
        pluginGeneratedSerialDescriptor.addElement("configName", true);
        pluginGeneratedSerialDescriptor.addElement("lastUpdatedTime", true);
        pluginGeneratedSerialDescriptor.addElement("clientRefreshInterval", true);
        pluginGeneratedSerialDescriptor.addElement("configData", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Array order must match descriptor order. The last entry is the nested ConfigData
        // serializer, so index 3 holds a whole object.
        return new KSerializer<?>[] {
                android.support.v4.media.session.b_2.P(StringSerializer.INSTANCE),
                android.support.v4.media.session.b_2.P(StringSerializer.INSTANCE),
                android.support.v4.media.session.b_2.P(LongSerializer.INSTANCE),
                android.support.v4.media.session.b_2.P(NativeInterstitialConfigDataSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        com.google.android.material.datepicker.c_2 beginStructure = decoder.beginStructure(descriptor2);
        // one bit per element that was present in the input
        int i = 0;
        int decodeElementIndex = 0;
        // Each local begins null, and clientRefreshInterval is a boxed Long, so every missing
        // element arrives at the constructor as null.
        String configName = null;
        String lastUpdatedTime = null;
        Long clientRefreshInterval = null;
        NativeInterstitialConfigData configData = null;

        while (true) {
            decodeElementIndex = beginStructure.j(descriptor2);
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex == 0) {
                // The field's current value is handed in with the element serializer, and the
                // static descriptor is the same object as descriptor2.
                configName = (String) beginStructure.l(descriptor, 0, StringSerializer.INSTANCE, configName);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                lastUpdatedTime = (String) beginStructure.l(descriptor, 1, StringSerializer.INSTANCE, lastUpdatedTime);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                clientRefreshInterval = (Long) beginStructure.l(descriptor, 2, LongSerializer.INSTANCE, clientRefreshInterval);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                // The cast matches the type that
                // NativeInterstitialConfigDataSerializer.deserialize returns.
                configData = (NativeInterstitialConfigData) beginStructure.l(descriptor, 3, NativeInterstitialConfigDataSerializer.INSTANCE, configData);
                i |= 8;
            } else {
                // Any index other than -1 or 0 to 3 throws with that index.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.o(descriptor2);
        // Example: an input carrying all four elements gives mask 1 | 2 | 4 | 8 = 15, and an empty
        // input gives mask 0 with every field null.
        return new NativeInterstitial(i, configName, lastUpdatedTime, clientRefreshInterval, configData);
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
