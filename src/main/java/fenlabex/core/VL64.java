/*
 * Decodes the message format's variable-length integers. The first char is 64 plus the value's
 * lowest 2 bits, bit 2 for a negative value and the number of chars in bits 3-5; each following
 * char adds the next 6 bits of the magnitude, lowest first.
 */
package fenlabex.core;

public class VL64 {

    public static int decode(char[] raw) {
        // An empty field, as readVL64 gets at the end of the stream, decodes as 0.
        if (raw.length == 0) {
            return 0;
        }
        int value = raw[0] & 3;
        int length = (raw[0] >> 3) & 7;
        // Reads no further than the chars given, so a stream that ended early still decodes.
        for (int i = 1; i < length && i < raw.length; i++) {
            value |= (raw[i] & 63) << (6 * i - 4);
        }
        return (raw[0] & 4) != 0 ? -value : value;
    }
}
