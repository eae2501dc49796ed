package ads;

/** Ad formats that get a preloader at initialisation. */
public enum AdKind {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN_AD
}
