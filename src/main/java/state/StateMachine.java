package state;

/** A numbered state that tasks move along. */
public final class StateMachine {
    public int state;

    public StateMachine(int state) {
        this.state = state;
    }
}
