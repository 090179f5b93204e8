/*
 * Wraps a Resource with a mutable consumed flag, which starts out false.
 */
package app.util;

public final class ResourceHolder {
    public boolean consumed;
    public final Object resource;

    public ResourceHolder(Resource resource) {
        this.resource = resource;
    }

}
