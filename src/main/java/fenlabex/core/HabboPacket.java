/*
 * Wraps one message as a stream: the first two bytes become the header string and are skipped, so
 * reads start at the body. readString stops at byte 2 or at the end of the stream, and readVL64
 * passes either a fixed number of bytes or one such string to VL64.decode.
 */
package fenlabex.core;

import java.io.ByteArrayInputStream;

public class HabboPacket extends ByteArrayInputStream {

    private byte[] dat;
    String header;

    public HabboPacket(byte[] data) {
        super(data);

        dat = data;
        header = new String(data, 0, 2);
        skip(2);
    }

    public String getHeader() {
        return header;
    }

    public byte[] getBytes() {
        return dat;
    }

    public String toBinaryString() {
        StringBuilder builder = new StringBuilder();
        for (byte b : dat) {
            char c = (char) b;
            // Other bytes appear as hex in brackets, as their unsigned value: -128 shows as [80].
            if ((c >= 16 && c <= 128) && (c != '[' && c != ']')) {
                builder.append(c);
            } else {
                builder.append("[");
                builder.append(Integer.toHexString(b & 0xFF));
                builder.append("]");
            }
        }
        return builder.toString();
    }

    public String readString() {
        StringBuilder b = new StringBuilder();
        int r;
        // The terminating byte 2 is consumed but not added to the result.
        while ((r = read()) > -1 && r != 2) {
            b.append((char) r);
        }
        return b.toString();
    }

    public int readVL64(int len) {
        StringBuilder b = new StringBuilder();
        int r;
        // Stops early if the stream ends before len bytes are read.
        while (len > 0 && (r = read()) > -1) {
            b.append((char) r);
            len--;
        }
        return VL64.decode(b.toString().toCharArray());
    }

    public int readVL64() {
        return VL64.decode(readString().toCharArray());
    }
}
