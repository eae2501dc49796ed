package installations;

/**
 * A persisted installation record. registrationStatus is an enums.EnumValues value: 1
 * ATTEMPT_MIGRATION, 2 NOT_GENERATED, 3 UNREGISTERED, 4 REGISTERED, 5 REGISTER_ERROR.
 */
public final class InstallationEntry {
    /** The empty record: status ATTEMPT_MIGRATION and zero times. */
    public static final InstallationEntry sentinel = new InstallationEntry(null, 1, null, null, 0L, 0L, null);

    public final String fid;
    public final int registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public InstallationEntry(String fid, int registrationStatus, String authToken, String refreshToken,
            long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
