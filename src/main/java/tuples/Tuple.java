/*
 * A pair with final fields; toString prints "(first, second)", showing a null part as "null".
 */
package tuples;

/** Two values. */
public final class Tuple<A, B> {
    public final A first;
    public final B second;

    public Tuple(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
