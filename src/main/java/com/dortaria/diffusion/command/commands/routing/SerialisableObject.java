package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.utils.CharsetUtils;

import java.util.Arrays;

import net.jcip.annotations.Immutable;

/**
 * A serialisable object.
 *
 */
@Immutable
public final class SerialisableObject {

    /**
     * The byte array is stored and returned without copying. Callers must not modify it after
     * passing it in or after getSerialisedFormBytes returns it, because equals and hashCode read
     * its contents.
     */
    private final SerialisableKey theKey;
    private final String theCreator;
    private final byte[] theSerialisedForm;

    /**
     * Creates a serialisable object.
     *
     * @param type
     *            of serialisable object.
     * @param name
     *            of serialisable object.
     * @param creator
     *            of serialisable object.
     * @param serialisedForm
     *            of serialisable object.
     */
    public SerialisableObject(SerialisableKey.Type type, String name, String creator, String serialisedForm) {
        this(new SerialisableKey(type, name), creator, serialisedForm);
    }

    /**
     * Creates a serialisable object.
     *
     * @param key
     *            of serialisable object.
     * @param creator
     *            of serialisable object.
     * @param serialisedForm
     *            of serialisable object.
     */
    public SerialisableObject(SerialisableKey key, String creator, String serialisedForm) {
        // The string is encoded as UTF-8, and getSerialisedForm decodes it back with the same
        // charset.
        this(key, creator, CharsetUtils.stringToBytesUTF8(serialisedForm));
    }

    /**
     * Creates a serialisable object.
     *
     * @param key
     *            of serialisable object.
     * @param creator
     *            of serialisable object.
     * @param serialisedForm
     *            of serialisable object in UTF-8 charset.
     */
    public SerialisableObject(SerialisableKey key, String creator, byte[] serialisedForm) {
        theKey = key;
        theCreator = creator;
        theSerialisedForm = serialisedForm;
    }

    /**
     * Gets the key.
     *
     * @return the key.
     */
    public SerialisableKey getKey() {
        return theKey;
    }

    /**
     * Gets the serialisable object type.
     *
     * @return the serialisable object type.
     */
    public SerialisableKey.Type getType() {
        return theKey.getType();
    }

    /**
     * Gets the name of the serialisable object.
     *
     * @return the name.
     */
    public String getName() {
        return theKey.getName();
    }

    /**
     * Gets the name of the serialisable object creator.
     *
     * @return the name of the serialisable object creator.
     */
    public String getCreator() {
        return theCreator;
    }

    /**
     * Gets the serialised form of the serialisable object.
     *
     * @return the serialised form.
     */
    public String getSerialisedForm() {
        // The bytes are decoded again on every call, and the string is not cached.
        return CharsetUtils.bytesUTF8ToString(theSerialisedForm);
    }

    /**
     * Gets the serialised form of the serialisable object in bytes.
     *
     * @return the serialised form bytes.
     */
    public byte[] getSerialisedFormBytes() {
        return theSerialisedForm;
    }

    @Override
    public int hashCode() {
        // Combines key, creator and array contents, matching equals. A null creator or key throws
        // here.
        int result = 31 + theKey.hashCode();
        result = 31 * result + theCreator.hashCode();
        return 31 * result + Arrays.hashCode(theSerialisedForm);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SerialisableObject other = (SerialisableObject) obj;
        // The serialised form is compared by content, not by array reference.
        if (!theKey.equals(other.theKey)
            || !theCreator.equals(other.theCreator)
            || !Arrays.equals(theSerialisedForm, other.theSerialisedForm)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The whole key is labelled as the name. For example, it prints "Name=TOPIC_VIEW.a".
        return "SerialisableObject ["
            + "Name=" + theKey
            + ", Creator=" + theCreator
            + ", Serialised Form=" + CharsetUtils.bytesUTF8ToString(theSerialisedForm)
            + "]";
    }
}
