package ads;

/** Request settings for every ad; -1 in a tag means not specified. */
public final class RequestConfig {
    /** Treat as child-directed: 1 yes, 0 no, -1 unspecified. */
    public int childTag = -1;
    /** Treat as under the age of consent: 1 yes, 0 no, -1 unspecified. */
    public int underAgeTag = -1;
}
