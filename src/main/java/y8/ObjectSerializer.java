package y8;

/** Turns an object into its encoded text. */
public interface ObjectSerializer {
    String serialize(Object obj);
}
