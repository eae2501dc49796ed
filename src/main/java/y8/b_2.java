package y8;

/** Turns an object into its encoded text. */
public interface b_2 {
    String serialize(Object obj);
}
