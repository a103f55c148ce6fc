package app.feed.sdk.base.codec;

import f.p.b.b.d_2;
import f.p.b.b.f_2;

public class ProtoParser {
    /** Reads the bytes into the struct given; null when they are not one. */
    public static <T extends f_2> T parse(byte[] data, T struct, boolean required) {
        try {
            struct.d(new d_2(data));
            return struct;
        } catch (RuntimeException notThatStruct) {
            return null;
        }
    }
}
