/*
 * Converts between byte arrays and ints, longs and floats in both byte orders, and formats bytes
 * as hex strings. Every multi-byte read masks each byte with 0xFF so the sign bits of negative
 * bytes don't spread into higher positions. The int and long readers consume the whole array, so
 * bytes beyond the result's width push out the bytes that were shifted in first.
 */
package com.cyroren.util;

import java.util.Locale;

public class ByteUtils {
    /**
     * Indexed by a nibble value from 0 to 15 to pick its hex digit.
     */
    private static String HEX_CHARS = "0123456789ABCDEF";
    private static String[] BINARY_TABLE = new String[]{"0000", "0001", "0010",
            "0011", "0100", "0101", "0110", "0111", "1000", "1001", "1010",
            "1011", "1100", "1101", "1110", "1111"};


    /**
     * 将byte数组转换成int数据，高字节在前
     *
     * @param b 需要转换的byte数据
     * @return int类型的数据
     */
    public static int bytesToIntBE(byte[] b) {
        // Example: {0x01, 0x02} gives 0x0102 = 258; an empty array gives 0.
        int ret = 0;
        for (byte aB : b) {
            ret <<= 8;
            ret = ret | (aB & 0xff);
        }
        return ret;
    }

    public static int bytesToIntLE(byte[] value) {
        int ret = 0;
        // Walks from the last byte so index 0 ends up lowest: {0x01, 0x02} gives 0x0201 = 513.
        for (int i = value.length - 1; i > -1; i--) {
            ret <<= 8;
            ret |= value[i] & 0xFF;
        }
        return ret;
    }

    /**
     * Little-endian like bytesToIntLE but into a long, so up to 8 bytes fit without loss.
     */
    public static long bytesToLong(byte[] b) {
        long ret = 0;
        for (int i = b.length - 1; i > -1; i--) {
            ret <<= 8;
            ret = ret | (b[i] & 0xff);
        }
        return ret;
    }

    /**
     * 将int数据转换成byte数组，高字节在前
     */
    public static byte[] intToBytesBE(int i) {
        // Example: 258 becomes {0x00, 0x00, 0x01, 0x02}; masking each byte makes the arithmetic
        // shift of negative ints harmless.
        byte[] targets = new byte[4];
        targets[0] = (byte) (i >> 24 & 0xFF);
        targets[1] = (byte) (i >> 16 & 0xFF);
        targets[2] = (byte) (i >> 8 & 0xFF);
        targets[3] = (byte) (i & 0xFF);
        return targets;
    }

    /**
     * The same bytes in reverse order: 258 becomes {0x02, 0x01, 0x00, 0x00}, which bytesToIntLE
     * reads back as 258.
     */
    public static byte[] intToBytesLE(int i) {
        byte[] target = new byte[4];
        target[3] = (byte) (i >> 24 & 0xFF);
        target[2] = (byte) (i >> 16 & 0xFF);
        target[1] = (byte) (i >> 8 & 0xFF);
        target[0] = (byte) (i & 0xFF);
        return target;
    }

    /**
     * 将byte数组转换成十六进制字符串
     */
    public static String bytesToHex(byte[] b) {
        String value = "";
        String temp;
        // A null array yields an empty string; each byte becomes exactly two uppercase digits, so
        // {0x0A, 0xFF} gives 0AFF.
        if (b != null) {
            for (int i = 0; i < b.length; i++) {
                temp = Integer.toHexString(b[i] & 0XFF);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                value = value + temp.toUpperCase(Locale.getDefault());
            }
        }
        return value;
    }

    public static String bytesToSpacedHex(byte[] b) {
        String value = "";

        // Each byte gives two digits and a trailing space, including after the last byte: {0x0A,
        // 0xFF} gives "0A FF ".
        for (int i = 0; i < b.length; i++) {
            int lowIndex = b[i] & 0x0f;
            // Masking with 0xf0 before shifting keeps the high nibble in 0 to 15 even for negative
            // bytes.
            int highIndex = (b[i] & 0xf0) >> 4;

            value += String.valueOf(HEX_CHARS.charAt(highIndex));
            value += String.valueOf(HEX_CHARS.charAt(lowIndex));
            value += " ";
        }
        return value;
    }

    public static float bytesToFloat(byte[] vBytes, int offset) {
        long ret = 0;
        // Reads four bytes from offset as a little-endian IEEE 754 bit pattern and needs offset +
        // 3 to be within the array; example: 00 00 80 3F gives 0x3F800000 = 1.0f.
        ret = (vBytes[0 + offset] & 0xff) | (vBytes[1 + offset] & 0xff) << 8 | (vBytes[2 + offset] & 0xff) << 16 | (vBytes[3 + offset] & 0xff) << 24;
        return Float.intBitsToFloat((int) ret);
    }
}
