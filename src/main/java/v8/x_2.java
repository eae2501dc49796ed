package v8;

/** A rewarded ad's callback: also d, the user earned the reward. */
public interface x_2 extends c_2 {
    void d();
}
