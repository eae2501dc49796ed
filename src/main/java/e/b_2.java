package e;

/** Receives an activity result (an e.a_2). */
public interface b_2 {
    void d(Object result);
}
