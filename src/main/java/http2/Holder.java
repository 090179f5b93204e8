/*
 * Carries one Payload reference in a final field.
 */
package http2;

public final class Holder {
    public final Payload value;

    public Holder(Payload value) {
        this.value = value;
    }
}
