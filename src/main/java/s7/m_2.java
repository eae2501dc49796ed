package s7;

/** A loaded Pangle rewarded ad; its events go to {@link #d} once the load was reported. */
public final class m_2 {
    public v8.x_2 d;
}
