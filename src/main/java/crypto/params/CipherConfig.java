/*
 * Groups the settings for a cipher setup: a SecureRandom and two separate CipherParams objects,
 * one for encryption and one for decryption, each carrying provider, IV and transformation strings
 * plus an AlgorithmConfig that pairs an algorithm name with its parameter spec.
 */
package crypto.params;

import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public class CipherConfig {

    public static class AlgorithmConfig {
        private String algorithm;
        private AlgorithmParameterSpec spec;

        public AlgorithmConfig(String algorithm, AlgorithmParameterSpec spec) {
            this.algorithm = algorithm;
            this.spec = spec;
        }

        public String getAlgorithm() {
            return algorithm;
        }

        public AlgorithmParameterSpec getSpec() {
            return spec;
        }
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing CipherConfig; the string
     * getters fall back to defaultValue when their own field is null, while getSpec returns its
     * field as is.
     */
    public class CipherParams {
        private String provider;
        private String defaultValue;
        private String iv;
        private String transformation;
        private AlgorithmConfig spec;

        public String getTransformation() {
            return valueOrDefault(transformation);
        }

        public String getIv() {
            return valueOrDefault(iv);
        }

        public AlgorithmConfig getSpec() {
            return spec;
        }

        public String getProvider() {
            return valueOrDefault(provider);
        }

        /**
         * Only null triggers the fallback, so an empty string is returned unchanged, and the
         * fallback defaultValue may itself be null.
         */
        private String valueOrDefault(String string) {
            return string == null ? defaultValue : string;
        }
    }

    public CipherParams getDecryptionParams() {
        return decryptionParams;
    }

    private SecureRandom random;

    public SecureRandom getRandom() {
        return random;
    }

    private CipherParams encryptionParams = new CipherParams();

    public CipherParams getEncryptionParams() {
        return encryptionParams;
    }

    private CipherParams decryptionParams = new CipherParams();
}
