package p7;

/** A loaded Meta Audience Network native ad; its events go to {@link #t} once the load was reported. */
public final class e_2 {
    public v8.t_2 t;
}
