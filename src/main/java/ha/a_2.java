package ha;

/** Continues a completed task: returns the next task (or value) from its outcome. */
public interface a_2 {
    Object h(h_2 task);
}
