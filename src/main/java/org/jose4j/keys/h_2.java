package org.jose4j.keys;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

/**
 * The {@code h_2} uses the Java Cryptography Architecture ({@code java.security})  to generate
 * an RSA key ({@code RSAPrivateKey} or {@code RSAPublicKey}).
 */
public class h_2 extends f_2
{

    public h_2()
    {
        // A null provider and a null random are passed unchanged to f_2.
        this(null, null);
    }

    public h_2(String provider, SecureRandom random)
    {
        super(provider, random);
    }

    @Override
    String a()
    {
        // "RSA" is the standard JCA algorithm name for RSA keys.
        return "RSA";
    }

    /**
     * Generate an RSA private key using the JCA.
     *
     * @param rsaPrivateKeySpec the {@code KeySpec} representing the private key
     * @return an {@code RSAPrivateKey}
     * @throws f9.f_2 thrown if the key spec is invalid
     */
    public RSAPrivateKey d(RSAPrivateKeySpec rsaPrivateKeySpec) throws f9.f_2
    {
        try
        {
            // Both private-key builders below funnel here, so every InvalidKeySpecException
            // reaches callers as f9.f_2 with its cause kept.
            return (RSAPrivateKey) b().generatePrivate(rsaPrivateKeySpec);
        }
        catch (InvalidKeySpecException e)
        {
            throw new f9.f_2("Invalid key spec: " + e, e);
        }
    }

    /**
     * Generate an RSA private key using the JCA.
     *
     * @param modulus the RSA modulus ({@code n})
     * @param privateExponent the RSA private exponent ({@code d})
     * @return an {@code RSAPrivateKey}
     * @throws f9.f_2 thrown from d if there are any problems getting the JCA to create the key object
     * @see #d(java.security.spec.RSAPrivateKeySpec)
     */
    public RSAPrivateKey e(BigInteger modulus, BigInteger privateExponent) throws f9.f_2
    {
        // Only the modulus and the private exponent are given, so the resulting key carries no CRT
        // values.
        RSAPrivateKeySpec rsaPrivateKeySpec = new RSAPrivateKeySpec(modulus, privateExponent);
        return d(rsaPrivateKeySpec);
    }

    /**
     * Generate an RSA private key using the JCA.
     *
     * @param modulus the RSA modulus ({@code n})
     * @param publicExponent the RSA public exponent ({@code e})
     * @param privateExponent the RSA private exponent ({@code d})
     * @param primeP the first prime factor (p)
     * @param primeQ the second prime factor (q)
     * @param primeExponentP the first prime's CRT exponent (dp)
     * @param primeExponentQ the second prime's CRT exponent (dq)
     * @param crtCoefficient the CRT coefficient (qi)
     * @return an {@code RSAPrivateKey}
     * @throws f9.f_2 thrown from d if there are any problems getting the JCA to create the key object
     * @see #d(java.security.spec.RSAPrivateKeySpec)
     */
    public RSAPrivateKey f(BigInteger modulus,
                           BigInteger publicExponent,
                           BigInteger privateExponent,
                           BigInteger primeP,
                           BigInteger primeQ,
                           BigInteger primeExponentP,
                           BigInteger primeExponentQ,
                           BigInteger crtCoefficient) throws f9.f_2
    {
        // RSAPrivateCrtKeySpec extends RSAPrivateKeySpec, so d accepts it unchanged. All eight
        // values go to the provider as given, with no consistency check here.
        RSAPrivateKeySpec rsaPrivateKeySpec = new RSAPrivateCrtKeySpec(modulus,
                publicExponent,
                privateExponent,
                primeP,
                primeQ,
                primeExponentP,
                primeExponentQ,
                crtCoefficient);
        return d(rsaPrivateKeySpec);
    }

    /**
     * Generate an RSA public key using the JCA.
     *
     * @param modulus the RSA modulus ({@code n})
     * @param publicExponent the RSA public exponent ({@code e})
     * @return an {@code RSAPublicKey}
     * @throws f9.f_2 thrown if there are any problems getting the JCA to create the key object
     */
    public RSAPublicKey g(BigInteger modulus, BigInteger publicExponent) throws f9.f_2
    {
        // The modulus and exponent are not checked here; any rejection comes from the key factory.
        RSAPublicKeySpec spec = new RSAPublicKeySpec(modulus, publicExponent);
        try
        {
            // The cast assumes the factory yields RSAPublicKey; a ClassCastException is not
            // wrapped as f9.f_2.
            return (RSAPublicKey) b().generatePublic(spec);
        }
        catch (InvalidKeySpecException e)
        {
            throw new f9.f_2("Invalid key spec: " + e, e);
        }
    }

}
