/*
 * Exposes one shared DefaultFactory, created when the class is first initialized.
 */
package deserialization;

public final class DefaultFactory extends UnwrappingFactoryBase {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}
