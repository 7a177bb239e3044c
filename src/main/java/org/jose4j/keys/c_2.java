package org.jose4j.keys;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;

/**
 * The {@code c_2} uses the Java Cryptography Architecture ({@code java.security})  to generate
 * an elliptic curve (EC) {@code PrivateKey} or {@code PublicKey}.
 */
public class c_2 extends f_2
{

    public c_2()
    {
        // A null provider and a null random are passed unchanged to f_2.
        this(null, null);
    }

    public c_2(String provider, SecureRandom random)
    {
        super(provider, random);
    }

    /**
     * "EC" is the standard JCA algorithm name for elliptic curve keys.
     */
    @Override
    String a()
    {
        return "EC";
    }

    /**
     * Generates an elliptic curve private key from raw EC key values
     * @param s the private scalar key value
     * @param params the curve parameters to use
     * @return an elliptic curve {@code PrivateKey}
     * @throws f9.f_2 thrown if the key spec is invalid
     */
    public ECPrivateKey d(BigInteger s, ECParameterSpec params) throws f9.f_2
    {
        ECPrivateKeySpec spec = new ECPrivateKeySpec(s, params);

        try
        {
            // The cast assumes the factory yields ECPrivateKey; a ClassCastException would not be
            // wrapped.
            return (ECPrivateKey) b().generatePrivate(spec);
        }
        catch (InvalidKeySpecException e)
        {
            // Only InvalidKeySpecException is wrapped, and the original is kept as the cause.
            throw new f9.f_2("Invalid key spec: " + e, e);
        }
    }

    /**
     * Generates an elliptic curve public key from raw EC key values
     * @param x the x coordinate
     * @param y the y coordinate
     * @param params the curve parameters to use
     * @return an elliptic curve {@code PublicKey}
     * @throws f9.f_2 thrown if the key spec is invalid
     */
    public ECPublicKey e(BigInteger x, BigInteger y, ECParameterSpec params) throws f9.f_2
    {
        // ECPoint rejects null coordinates with a NullPointerException before the factory is
        // reached.
        ECPoint point = new ECPoint(x,y);
        ECPublicKeySpec spec = new ECPublicKeySpec(point, params);

        try
        {
            return (ECPublicKey) b().generatePublic(spec);
        }
        catch (InvalidKeySpecException e)
        {
            throw new f9.f_2("Invalid key spec: " + e, e);
        }
    }

}
