/*
 * Decodes a byte array into a struct the caller supplies, filling that struct in place and handing
 * the same instance back.
 */
package app.feed.sdk.base.codec;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

public class ProtoParser {
    /** Reads the bytes into the struct given; null when they are not one. */
    public static <T extends TarsStructBase> T parse(byte[] data, T struct, boolean required) {
        try {
            struct.readFrom(new TarsInputStream(data));
            return struct;
        } catch (RuntimeException notThatStruct) {
            // Any RuntimeException from decoding becomes a null result, so callers must check for
            // null.
            return null;
        }
    }
}
