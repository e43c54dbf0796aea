/*
 * Rebuilds a NativeInterstitialConfigData object of two longs and two strings from a decoded
 * structure. The descriptor fixes the four element names at indices 0 to 3, and childSerializers
 * lists their serializers in that order. deserialize records each index it reads as one bit of a
 * mask, then calls the constructor. NativeInterstitialSerializer uses INSTANCE to decode its
 * configData element.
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

public final class NativeInterstitialConfigDataSerializer implements GeneratedSerializer {

    /**
     * Has to precede the static block, since the descriptor constructor is given INSTANCE and
     * would otherwise get null.
     */
    public static final NativeInterstitialConfigDataSerializer INSTANCE = new NativeInterstitialConfigDataSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        // The count 4 ties the descriptor to the four addElement calls and to the four entries in
        // childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.gardadex.data.NativeInterstitial.ConfigData", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("appViewInterstitialSwitch", false);
        pluginGeneratedSerialDescriptor.addElement("appViewInterstitialBuildEndpoint", false);
        pluginGeneratedSerialDescriptor.addElement("appViewInterstitialEndpoint", false);
        pluginGeneratedSerialDescriptor.addElement("clientCacheInterval", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The entries long, string, string, long line up with indices 0 to 3 and with the local
        // types deserialize assigns.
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
        long appViewInterstitialSwitch = 0;
        String appViewInterstitialBuildEndpoint = null;
        String appViewInterstitialEndpoint = null;
        long clientCacheInterval = 0;

        while (true) {
            int decodeElementIndex = beginStructure.j(descriptor2);
            // Reading stops at -1. Indices may arrive in any order, and if an index repeats, the
            // later value wins while the bit remains set.
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex == 0) {
                appViewInterstitialSwitch = beginStructure.k(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                appViewInterstitialBuildEndpoint = beginStructure.n(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                appViewInterstitialEndpoint = beginStructure.n(descriptor2, 2);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                clientCacheInterval = beginStructure.k(descriptor2, 3);
                i |= 8;
            } else {
                // An index past 3 throws with that index instead of yielding a partial object.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.o(descriptor2);
        // The constructor takes the two longs first and the two strings after. Example: only
        // clientCacheInterval present gives mask 8, the switch 0 and both endpoints null.
        return new NativeInterstitialConfigData(i, appViewInterstitialSwitch, clientCacheInterval, appViewInterstitialBuildEndpoint, appViewInterstitialEndpoint);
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
