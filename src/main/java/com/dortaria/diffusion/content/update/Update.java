package com.dortaria.diffusion.content.update;

/**
 * A marker interface for updates; primarily to enable polymorphic serialisation
 *
 */
public interface Update {

    /**
     * Redeclared to state the contract; Object's versions still satisfy it, so implementations are
     * not forced to override.
     */
    @Override
    boolean equals(Object o);

    /**
     * @return the hash code of this update
     */
    @Override
    int hashCode();

    /**
     * @return the text of this update.
     */
    @Override
    String toString();

}
