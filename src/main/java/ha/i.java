package ha;

/** The producer side of a task: completes {@link #a} with a result or a failure. */
public final class i {
    public final q_2<Object> a = new q_2<>();

    public void b(Object result) {
        a.setResult(result);
    }

    public void c(Exception e) {
        a.setException(e);
    }
}
