package hc;

/** Crash reporting settings; each field starts at its default. */
public final class Settings {
    public long expiresAtMillis;
    public int settingsVersion;
    /** Seconds the settings stay fresh. */
    public int cacheDuration = 3600;
    public double onDemandUploadRatePerMinute = 10;
    public double onDemandBackoffBase = 1.2;
    public int onDemandBackoffStepDurationSeconds = 60;
    public int maxCustomExceptionEvents = 8;
    public int maxCompleteSessionsCount = 4;
    public boolean collectReports = true;
    public boolean collectAnrs;
    public boolean collectBuildIds;
}
