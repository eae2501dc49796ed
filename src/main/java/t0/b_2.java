package t0;

/** An event handed to a t0.c_2 listener. */
public interface b_2 {
}
