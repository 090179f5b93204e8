/*
 * One-method contract for an action that takes no input and returns nothing.
 */
package infra;

public interface Labeled {
    public void execute();
}
