/*
 * Concrete BaseFactory that only forwards its factory, so a null factory is rejected there.
 */
package deserialization;

public final class ConfiguredFactory extends BaseFactory {
    public ConfiguredFactory(DefaultFactory factory) {
        super(factory);
    }
}
