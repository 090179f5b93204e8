/*
 * Empty abstract base class with no members or behavior of its own.
 */
package app.databinding;

public abstract class BindingBase {
}
