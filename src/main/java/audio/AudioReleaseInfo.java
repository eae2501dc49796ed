package audio;

/** Describes a released audio track. */
public final class AudioReleaseInfo {
}
