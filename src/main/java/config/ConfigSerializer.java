/*
 * Decodes the top-level configuration object, whose single element, app at index 0, is delegated
 * to AppConfigSerializer. deserialize loops until the decoder returns −1 and sets bit 0 of a
 * presence mask when app is read. It then passes the mask and the AppConfig, which may be null, to
 * the Config constructor.
 */
package config;

import com.google.android.material.datepicker.c_2;

import descriptors.SerialDescriptor;
import encoding.Decoder;
import serialization.Serializer;
import serialization.UnknownFieldException;
import serializers.GeneratedDescriptor;
import serializers.GeneratedSerializer;
import serializers.SerializerArrays;

public final class ConfigSerializer implements GeneratedSerializer {
    public static final ConfigSerializer INSTANCE; public static final GeneratedDescriptor descriptor;

    static {
        INSTANCE = new ConfigSerializer();
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.coreconfig.Config", INSTANCE, 1);
        // The element count of 1 must match this single addElement and the single entry in
        // childSerializers.
        pluginGeneratedSerialDescriptor.addElement("app", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Serializer[] childSerializers() {
        return new Serializer[]{AppConfigSerializer.INSTANCE};
    }

    @Override
    public Serializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        c_2 beginStructure = decoder.beginStructure(descriptor);

        AppConfig app = null;
        boolean z = true;

        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.j(descriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // Read with m, passing the previous value; a repeated app element replaces it.
                app = (AppConfig) beginStructure.m(descriptor, 0, AppConfigSerializer.INSTANCE, app);
                i |= 1;
            }
        }
        beginStructure.o(descriptor);
        return new Config(i, app);
    }
}
