package kb;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

/**
 * Makes one kind of security engine for an algorithm from a given provider: kind 0 Cipher,
 * 1 Mac, 2 Signature, 3 MessageDigest, 4 KeyAgreement, 5 KeyPairGenerator, other KeyFactory.
 */
public final class EngineWrapper {
    public final int kind;
    public final String algorithm;

    public EngineWrapper(int kind, String algorithm) {
        this.kind = kind;
        this.algorithm = algorithm;
    }

    /** Throws GeneralSecurityException when the provider lacks the algorithm. */
    public Object getInstance(Provider provider) throws GeneralSecurityException {
        switch (kind) {
            case 0: return Cipher.getInstance(algorithm, provider);
            case 1: return Mac.getInstance(algorithm, provider);
            case 2: return Signature.getInstance(algorithm, provider);
            case 3: return MessageDigest.getInstance(algorithm, provider);
            case 4: return KeyAgreement.getInstance(algorithm, provider);
            case 5: return KeyPairGenerator.getInstance(algorithm, provider);
            default: return KeyFactory.getInstance(algorithm, provider);
        }
    }
}
