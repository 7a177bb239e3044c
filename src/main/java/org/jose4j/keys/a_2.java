package org.jose4j.keys;

import javax.crypto.spec.SecretKeySpec;

/**
 * {@code a_2} extends {@code SecretKeySpec} to provide a string representation of the key including its size (i.e.
 * bit length) and the fact that it is an AES key, e.g. {@code "256 bit AES key"}.
 */
public class a_2 extends SecretKeySpec
{
    public a_2(byte[] keyBytes)
    {
        // SecretKeySpec rejects null or empty key bytes; any other length is accepted here and
        // labelled "AES".
        super(keyBytes, "AES");
    }

    /**
     * @return the string e.g. "256 bit AES key"
     */
    @Override
    public String toString()
    {
        return f9.a_2.a(getEncoded().length) + " bit AES key";
    }
}
