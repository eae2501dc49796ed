package ads;

/** The context an ad dispatcher belongs to. */
public interface AdContext {
}
