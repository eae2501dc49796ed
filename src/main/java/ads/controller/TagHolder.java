/*
 * Class whose static initializer computes its own name string and discards it.
 */
package ads.controller;

public final class TagHolder {
    static {
        TagHolder.class.toString();
    }
}
