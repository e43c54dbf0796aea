/*
 * Decodes an app configuration object of twelve named elements into AppConfig. The static
 * descriptor lists the element names in index order, and childSerializers gives one serializer per
 * index in that same order. deserialize loops over the element indices the decoder returns, stores
 * each value in its own local and sets that index's bit in a presence mask. The mask and all
 * twelve values, null where an element never appeared, are passed to the AppConfig constructor.
 */
package config;

import com.google.android.material.datepicker.c_2;

import descriptors.SerialDescriptor;
import encoding.Decoder;
import serialization.Serializer;
import serialization.UnknownFieldException;
import serializers.GeneratedDescriptor;
import serializers.GeneratedSerializer;
import serializers.IntSerializer;
import serializers.SerializerArrays;
import serializers.StringSerializer;

public final class AppConfigSerializer implements GeneratedSerializer {
    public static final AppConfigSerializer INSTANCE; public static final GeneratedDescriptor descriptor;

    static {
        INSTANCE = new AppConfigSerializer();
        // The count of twelve, the addElement order, childSerializers and the switch cases must
        // all stay aligned by index.
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.coreconfig.Config.App", INSTANCE, 12);
        // The flag is true for indices 1–7 and false for 0 and 8–11, matching the entries that
        // childSerializers wraps with P.
        pluginGeneratedSerialDescriptor.addElement("applicationId", false);
        pluginGeneratedSerialDescriptor.addElement("pubId", true);
        pluginGeneratedSerialDescriptor.addElement("uuid", true);
        pluginGeneratedSerialDescriptor.addElement("userClass", true);
        pluginGeneratedSerialDescriptor.addElement("device", true);
        pluginGeneratedSerialDescriptor.addElement("apiLevel", true);
        pluginGeneratedSerialDescriptor.addElement("versionCode", true);
        pluginGeneratedSerialDescriptor.addElement("versionName", true);
        pluginGeneratedSerialDescriptor.addElement("trackingName", false);
        pluginGeneratedSerialDescriptor.addElement("productId", false);
        pluginGeneratedSerialDescriptor.addElement("configUrl", false);
        pluginGeneratedSerialDescriptor.addElement("searchUrl", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Serializer[] childSerializers() {
        StringSerializer o = StringSerializer.INSTANCE;

        // Index 6 (versionCode) uses IntSerializer; every other index uses StringSerializer,
        // wrapped by P at indices 1–7.
        return new Serializer[]{o, android.support.v4.media.session.b_2.P(o), android.support.v4.media.session.b_2.P(o), android.support.v4.media.session.b_2.P(o), android.support.v4.media.session.b_2.P(o), android.support.v4.media.session.b_2.P(o), android.support.v4.media.session.b_2.P(IntSerializer.INSTANCE), android.support.v4.media.session.b_2.P(o), o, o, o, o};
    }

    @Override
    public Serializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        c_2 beginStructure = decoder.beginStructure(descriptor);

        boolean z = true;

        String applicationId2 = null;
        String pubId2 = null;
        String uuid2 = null;
        String userClass2 = null;
        String device2 = null;
        String apiLevel2 = null;
        Integer versionCode2 = null;
        String versionName2 = null;
        String trackingName2 = null;
        String productId2 = null;
        String configUrl2 = null;
        String searchUrl2 = null;
        // Presence mask: bit k is set when element k is read, so a payload with only applicationId
        // and versionCode gives 1 | 64 = 65.
        int i2 = 0;
        while (z) {
            // An index of −1 ends the loop; a repeated index overwrites the earlier value and sets
            // the same bit again.
            int decodeElementIndex = beginStructure.j(descriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // Indices 0 and 8–11 are read with n; indices 1–7 use l, which also receives
                    // the serializer and the value read so far.
                    applicationId2 = beginStructure.n(descriptor, 0);
                    i2 |= 1;
                    break;

                case 1:
                    pubId2 = (String) beginStructure.l(descriptor, 1, StringSerializer.INSTANCE, pubId2);
                    i2 |= 2;
                    break;

                case 2:
                    uuid2 = (String) beginStructure.l(descriptor, 2, StringSerializer.INSTANCE, uuid2);
                    i2 |= 4;
                    break;

                case 3:
                    userClass2 = (String) beginStructure.l(descriptor, 3, StringSerializer.INSTANCE, userClass2);
                    i2 |= 8;
                    break;

                case 4:
                    device2 = (String) beginStructure.l(descriptor, 4, StringSerializer.INSTANCE, device2);
                    i2 |= 16;
                    break;

                case 5:
                    apiLevel2 = (String) beginStructure.l(descriptor, 5, StringSerializer.INSTANCE, apiLevel2);
                    i2 |= 32;
                    break;

                case 6:
                    versionCode2 = (Integer) beginStructure.l(descriptor, 6, IntSerializer.INSTANCE, versionCode2);
                    i2 |= 64;
                    break;

                case 7:
                    versionName2 = (String) beginStructure.l(descriptor, 7, StringSerializer.INSTANCE, versionName2);
                    i2 |= 128;
                    break;

                case 8:
                    trackingName2 = beginStructure.n(descriptor, 8);
                    i2 |= 256;
                    break;

                case 9:
                    productId2 = beginStructure.n(descriptor, 9);
                    i2 |= 512;
                    break;

                case 10:
                    configUrl2 = beginStructure.n(descriptor, 10);
                    i2 |= 1024;
                    break;

                case 11:
                    searchUrl2 = beginStructure.n(descriptor, 11);
                    i2 |= 2048;
                    break;

                // Any index outside −1..11 fails decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Called once after the end index and before the result is built.
        beginStructure.o(descriptor);
        // After the mask, the arguments follow descriptor indices 0–11 in order.
        return new AppConfig(i2, applicationId2, pubId2, uuid2, userClass2, device2, apiLevel2, versionCode2, versionName2, trackingName2, productId2, configUrl2, searchUrl2);
    }
}
