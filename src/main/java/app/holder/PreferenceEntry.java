package app.holder;

/** A row of the Preference table: a key and its long value (null allowed). */
public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
