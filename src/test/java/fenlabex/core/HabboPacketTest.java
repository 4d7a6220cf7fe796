/*
 * Checks HabboPacket on ISO-8859-1 bytes: the two-char header, VL64 fields sized by their first
 * char or by a given count, strings ended by char 2, the bracketed printable form, and VL64.decode
 * by itself.
 */
package fenlabex.core;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HabboPacketTest {

    private static HabboPacket packet(String text) {
        return new HabboPacket(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    @Test
    public void readsHeaderAndFieldsInOrder() {
        HabboPacket p = packet("@BPA\2Hello\2\2X@A");
        assertEquals("@B", p.getHeader());
        // P has length bits 2, so two chars "PA" are read, and A adds 1 shifted left by 2, giving
        // 4.
        assertEquals(4, p.readVL64());
        assertEquals("Hello", p.readString());
        assertEquals("", p.readString());
        assertEquals(256, p.readVL64(3));
        assertEquals("", p.readString());
    }

    @Test
    public void fixedLengthReadStopsAtEndOfStream() {
        // Only "QA" follows the header, so the five-char read decodes those two: Q gives 1 and A
        // adds 4.
        assertEquals(5, packet("@AQA").readVL64(5));
    }

    @Test
    public void binaryStringBracketsUnprintableBytesAsTwoHexDigits() {
        assertEquals("@Aa[2][5b][80]", packet("@Aa\2[\u0080").toBinaryString());
    }

    @Test
    public void decodesSingleMultiAndNegativeValues() {
        assertEquals(0, VL64.decode("H".toCharArray()));
        assertEquals(3, VL64.decode("K".toCharArray()));
        assertEquals(4, VL64.decode("PA".toCharArray()));
        assertEquals(256, VL64.decode("X@A".toCharArray()));
        // M sets bit 2, so its low-bit value 1 becomes -1.
        assertEquals(-1, VL64.decode("M".toCharArray()));
        assertEquals(-5, VL64.decode("UA".toCharArray()));
    }
}
