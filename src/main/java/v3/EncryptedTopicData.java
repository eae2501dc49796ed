package v3;

/** One encrypted topic: the ciphertext, the key's identifier and the encapsulated key. */
public final class EncryptedTopicData {
    public final byte[] a;
    public final String b;
    public final byte[] c;

    public EncryptedTopicData(byte[] encryptedTopic, String keyIdentifier, byte[] encapsulatedKey) {
        this.a = encryptedTopic;
        this.b = keyIdentifier;
        this.c = encapsulatedKey;
    }
}
