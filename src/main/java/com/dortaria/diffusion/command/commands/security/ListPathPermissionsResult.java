/*
 * Wraps a set of topic permissions as an immutable result whose equality, hash and text form all
 * come from that set; the constructor stores the reference it is given and the getter returns that
 * same reference.
 */
package com.dortaria.diffusion.command.commands.security;

import com.dortaria.diffusion.client.types.TopicPermission;

import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Result containing a set of topic permissions.
 */
@Immutable
public final class ListPathPermissionsResult {

    private final Set<TopicPermission> permissions;

    /**
     * Constructor.
     */
    public ListPathPermissionsResult(Set<TopicPermission> permissions) {
        this.permissions = permissions;
    }

    /**
     * Gets the permissions.
     *
     * @return the permissions
     */
    public Set<TopicPermission> getPermissions() {
        return permissions;
    }

    @Override
    public int hashCode() {
        // Agrees with equals because both look only at the permission set.
        return permissions.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // The exact class check rules out subclasses; Set.equals then compares membership
        // regardless of order or Set implementation.
        if (o != null && getClass() == o.getClass()) {
            final ListPathPermissionsResult result = (ListPathPermissionsResult) o;
            return permissions.equals(result.getPermissions());

        }

        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + permissions;
    }

}
