package com.dortaria.diffusion.command.commands.control.client;

import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Request to change the authorisation roles of the sessions selected by a filter.
 */
@Immutable
public final class ChangeAuthorisationRolesFilterRequest {
    /**
     * Query for selecting the clients.
     */
    private final String filter;

    /**
     * Roles to remove.
     */
    private final Set<String> rolesToRemove;

    /**
     * Roles to add.
     */
    private final Set<String> rolesToAdd;

    /**
     * Constructor.
     *
     * @param filter request filter.
     * @param rolesToRemove roles to remove.
     * @param rolesToAdd roles to add.
     */
    public ChangeAuthorisationRolesFilterRequest(
        String filter,
        Set<String> rolesToRemove,
        Set<String> rolesToAdd) {

        this.filter = filter;
        this.rolesToRemove = rolesToRemove;
        this.rolesToAdd = rolesToAdd;
    }

    /**
     * @return request filter.
     */
    public String getFilter() {
        return filter;
    }

    /**
     * @return roles to remove.
     */
    public Set<String> getRolesToRemove() {
        return rolesToRemove;
    }

    /**
     * @return roles to add.
     */
    public Set<String> getRolesToAdd() {
        return rolesToAdd;
    }

    /**
     * Combines the fields with the usual 31 multiplier in the order filter, remove, add, so
     * swapping the two role sets changes the hash.
     */
    @Override
    public int hashCode() {
        int result = filter.hashCode();
        result = result * 31 + rolesToRemove.hashCode();
        result = result * 31 + rolesToAdd.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is enough here because the class is final. It also rejects null.
        if (!(obj instanceof ChangeAuthorisationRolesFilterRequest)) {
            return false;
        }
        ChangeAuthorisationRolesFilterRequest request = (ChangeAuthorisationRolesFilterRequest) obj;
        // Set equality ignores element order, so role sets built in different orders still compare
        // equal. All three fields must be non-null here.
        return filter.equals(request.getFilter())
            && rolesToRemove.equals(request.getRolesToRemove())
            && rolesToAdd.equals(request.getRolesToAdd());
    }

    @Override
    public String toString() {
        return String.format("%s[%s, %s, %s]", getClass().getSimpleName(), filter, rolesToRemove, rolesToAdd);
    }
}
