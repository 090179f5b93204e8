package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.session.impl.InternalSessionId;

import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Message to change the authorisation roles for a session.
 */
@Immutable
public final class ChangeAuthorisationRolesRequest extends AbstractSessionIdRequest {

    /**
     * The client roles to remove
     */
    private final Set<String> rolesToRemove;

    /**
     * The client roles to add.
     */
    private final Set<String> rolesToAdd;

    /**
     * Creates a new instance.
     *
     * @param sessionID the ID of the session to be managed.
     * @param rolesToRemove the set of roles to remove.
     * @param rolesToAdd the set of roles to add.
     */
    public ChangeAuthorisationRolesRequest(InternalSessionId sessionID, Set<String> rolesToRemove,
        Set<String> rolesToAdd) {
        super(sessionID);
        this.rolesToRemove = rolesToRemove;
        this.rolesToAdd = rolesToAdd;
    }

    /**
     * Returns the roles to remove.
     *
     * @return the roles to remove.
     */
    public Set<String> getRolesToRemove() {
        return rolesToRemove;
    }

    /**
     * Returns the roles to add.
     *
     * @return the roles to add.
     */
    public Set<String> getRolesToAdd() {
        return rolesToAdd;
    }

    /**
     * Extends the session-ID hash from the superclass with the two role sets, so requests that are
     * equal under equals hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + rolesToRemove.hashCode();
        result = 31 * result + rolesToAdd.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // super.equals already rejects null and any other runtime class, so the cast below only
        // sees this type.
        if (!super.equals(obj)) {
            return false;
        }

        ChangeAuthorisationRolesRequest other = (ChangeAuthorisationRolesRequest) obj;
        return rolesToRemove.equals(other.getRolesToRemove())
            && rolesToAdd.equals(other.getRolesToAdd());
    }

    /**
     * Output looks like "ChangeAuthorisationRolesRequest [<session>, [a], [b]]", with the remove
     * set before the add set.
     */
    @Override
    protected void appendStringDetails(StringBuilder sb) {
        super.appendStringDetails(sb);
        sb.append(", ");
        sb.append(rolesToRemove);
        sb.append(", ");
        sb.append(rolesToAdd);
    }
}
