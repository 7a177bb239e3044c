package org.jose4j.keys;

import java.math.BigInteger;

/**
 * Static methods for converting BigInteger values to and from encoded string and unsigned byte representations.
 */
public class b
{

    /**
     * Converts from an encoded string representation of the integer value.
     *
     * @param b64urlInt the encoded representation of the integer
     * @return the integer value represented by the encoded string
     */
    public static BigInteger a(String b64urlInt)
    {
        byte[] data = new y8.b().a(b64urlInt);
        // The bytes are read as an unsigned magnitude, so the result is never negative; empty
        // input gives zero.
        return b(data);
    }

    /**
     * Converts from an unsigned byte representation of the integer value.
     *
     * @param unsignedIntegerBytes the unsigned bytes representing the integer
     * @return the integer value represented by the unsigned bytes
     */
    public static BigInteger b(byte[] unsignedIntegerBytes)
    {
        return new BigInteger(1, unsignedIntegerBytes);
    }

    /**
     * Converts from the integer to an encoded string representation of the integer value.
     *
     * @param integer the integer to convert
     * @return the encoded representation of the integer
     */
    public static String c(BigInteger integer)
    {
        byte[] data = e(integer);
        return new y8.b().e(data);
    }

    /**
     * Same as c, but the byte form is first left-padded to expectedLength by f.
     */
    public static String d(BigInteger integer, int expectedLength)
    {
        byte[] data = f(integer, expectedLength);
        return new y8.b().e(data);
    }

    /**
     * Converts from the integer to an unsigned byte representation of the integer value.
     *
     * @param integer the integer to convert to unsigned bytes
     * @return the unsigned byte representation
     */
    public static byte[] e(BigInteger integer)
    {
        if (integer.signum() < 0)
        {
            throw new IllegalArgumentException("Cannot convert negative values to an unsigned magnitude byte array: " + integer);
        }
        // toByteArray is two's complement: 255 gives {0x00, 0xFF}, where the extra zero only marks
        // the sign.
        byte[] bytes = integer.toByteArray();
        // A sign byte appears only when the bit length is a multiple of 8; zero keeps its single
        // 0x00 byte.
        if ((integer.bitLength() % 8 == 0) && (bytes[0] == 0) && bytes.length > 1)
        {
            bytes = f9.a_2.j(bytes, 1, bytes.length - 1);
        }
        return bytes;
    }

    // Left-pads the unsigned bytes with zeros up to the expected length.
    public static byte[] f(BigInteger integer, int expectedLength)
    {
        byte[] bytes = e(integer);
        // Results longer than expectedLength are returned as they are, never cut.
        if (expectedLength > bytes.length)
        {
            bytes = f9.a_2.d(new byte[expectedLength - bytes.length], bytes);
        }
        return bytes;
    }
}
