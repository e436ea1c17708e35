/*
 * Builds byte arrays for WAV header fields: merge puts the first array before the second, and the
 * number helpers emit the lowest byte first.
 */
package com.tellevik.upbc.cashier.util;

import java.nio.charset.StandardCharsets;

/**
 * Bytes of WAV header fields: numbers little-endian, texts in ASCII, and joining two byte arrays.
 */
public class ByteUtils {

    public static byte[] merge(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    public static byte[] stringToBytes(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    public static byte[] intToBytes(int value) {
        // Little-endian: 16000 (0x3E80) gives 0x80, 0x3E, 0, 0.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }
}
