package i0;

import java.util.List;

/**
 * A font request to a font provider: its authority and package, the query, and the certificate
 * sets the provider package must be signed with.
 */
public final class FontRequest {
    public final String authority;
    public final String providerPackage;
    public final String query;
    public final List<List<byte[]>> certificates;

    public FontRequest(String authority, String providerPackage, String query, List<List<byte[]>> certificates,
            Object certificatesArray, Object identifier) {
        this.authority = authority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
    }
}
