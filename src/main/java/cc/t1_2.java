package cc;

import ha.q_2;

/** Task factories. */
public final class t1_2 {
    private t1_2() {
    }

    /** A task already failed with the exception. */
    public static q_2<Object> v(Exception e) {
        q_2<Object> task = new q_2<>();
        task.setException(e);
        return task;
    }
}
