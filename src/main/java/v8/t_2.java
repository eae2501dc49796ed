package v8;

/** A native ad's callback: c, its video completed. */
public interface t_2 {
    void c();
}
