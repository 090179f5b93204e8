/*
 * Immutable value for one security role, made of a name, global permissions, default topic
 * permissions, per-path topic permissions and the names of included roles. The constructor passes
 * every set through ImmutableSet.from and rebuilds the per-path map into a fresh map wrapped as
 * unmodifiable. The getters therefore hand out values callers cannot change through this object.
 * Equality and the hash cover all five fields, and equals requires the exact same class.
 */
package com.dortaria.diffusion.security.common;

import com.dortaria.diffusion.client.features.control.clients.SecurityControl;
import com.dortaria.diffusion.client.types.GlobalPermission;
import com.dortaria.diffusion.client.types.TopicPermission;
import com.dortaria.diffusion.collections.ImmutableSet;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Default implementation for {@link SecurityControl.Role}
 *
 */
@Immutable
public final class RoleImpl implements SecurityControl.Role {

    private final String theName;
    private final Set<GlobalPermission> theGlobalPermissions;
    private final Set<TopicPermission> theDefaultTopicPermissions;
    private final Map<String, Set<TopicPermission>> theTopicPermissions;
    private final Set<String> theIncludedRoles;

    /**
     * Constructor.
     *
     * @param name The role name.
     * @param globalPermissions The global permissions to assign to this role.
     * @param defaultTopicPermissions The default set of permissions applied to matching topics under this role.
     * @param topicPermissions A map for each topic path to apply individual
     * topic level permission behaviour.
     * @param includedRoles Other roles that should be included into this role.
     */
    public RoleImpl(
        final String name,
        final Set<GlobalPermission> globalPermissions,
        final Set<TopicPermission> defaultTopicPermissions,
        final Map<String, Set<TopicPermission>> topicPermissions,
        final Collection<String> includedRoles) {

        // The name is the only argument checked explicitly, so a null name fails here with
        // NullPointerException instead of later in equals or toString.
        theName = Objects.requireNonNull(name);
        theGlobalPermissions = ImmutableSet.from(globalPermissions);
        theDefaultTopicPermissions = ImmutableSet.from(defaultTopicPermissions);

        // A new map sized to the input holds the entries, so the caller's map itself is never
        // kept.
        final Map<String, Set<TopicPermission>> topicP = new HashMap<>(topicPermissions.size());

        for (final Map.Entry<String, Set<TopicPermission>> entry : topicPermissions.entrySet()) {
            // Each value set also goes through ImmutableSet.from, so the sets inside the map are
            // fixed as well as the map itself; keys stay unique because they come from a map.
            topicP.put(entry.getKey(), ImmutableSet.from(entry.getValue()));
        }

        // The unmodifiable wrapper fully fixes the contents, because topicP is a local that no
        // other reference ever reaches.
        theTopicPermissions = Collections.unmodifiableMap(topicP);

        theIncludedRoles = ImmutableSet.from(includedRoles);
    }

    @Override
    public String getName() {
        return theName;
    }

    @Override
    public Set<GlobalPermission> getGlobalPermissions() {
        return theGlobalPermissions;
    }

    @Override
    public Set<TopicPermission> getDefaultTopicPermissions() {
        return theDefaultTopicPermissions;
    }

    @Override
    public Map<String, Set<TopicPermission>> getTopicPermissions() {
        return theTopicPermissions;
    }

    @Override
    public Set<String> getIncludedRoles() {
        return theIncludedRoles;
    }

    @Override
    public int hashCode() {

        return Objects.hash(
            theName,
            theGlobalPermissions,
            theDefaultTopicPermissions,
            theTopicPermissions,
            theIncludedRoles);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        }

        RoleImpl other = (RoleImpl) obj;
        // Map.equals compares by content, so two roles with the same paths mapped to equal
        // permission sets match whatever map implementation or order is used.
        return theName.equals(other.theName)
            && theGlobalPermissions.equals(other.theGlobalPermissions)
            && theDefaultTopicPermissions.equals(other.theDefaultTopicPermissions)
            && theTopicPermissions.equals(other.theTopicPermissions)
            && theIncludedRoles.equals(other.theIncludedRoles);
    }

    @Override
    public String toString() {
        // The output labels each of the five fields in declaration order, with sets and maps shown
        // through their own toString.
        return "Name=" + theName
            + ", Global Permissions=" + theGlobalPermissions
            + ", Default Topic Permissions=" + theDefaultTopicPermissions
            + ", Topic Permissions=" + theTopicPermissions
            + ", Included Roles=" + theIncludedRoles;
    }
}
