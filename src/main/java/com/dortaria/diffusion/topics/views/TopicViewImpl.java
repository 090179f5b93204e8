/*
 * Immutable topic view model holding a name, a specification and a set of roles; the topic view
 * serialisers build it when decoding. Equality and hashing use all three fields, and roles compare
 * as sets, so the order in which roles arrived does not matter.
 */
package com.dortaria.diffusion.topics.views;

import com.dortaria.diffusion.client.features.control.topics.views.TopicView;

import java.util.Collections;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Model type used to represent a single topic view.
 *
 */
@Immutable
final class TopicViewImpl implements TopicView {
    private final String name;
    private final String specification;
    private final Set<String> roles;

    /**
     * Constructor.
     *
     * @param name the view name
     * @param specification the view specification
     * @param roles the view roles
     */
    TopicViewImpl(String name, String specification, Set<String> roles) {
        this.name = name;
        this.specification = specification;
        // The roles set is wrapped read-only rather than copied, so callers of getRoles cannot
        // change it; the serialisers shown pass a freshly built HashSet that nothing else holds.
        this.roles = Collections.unmodifiableSet(roles);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSpecification() {
        return specification;
    }

    @Override
    public Set<String> getRoles() {
        return roles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TopicViewImpl that = (TopicViewImpl) o;
        // name and specification are dereferenced directly, so both must be non-null for equals
        // and hashCode to work.
        return name.equals(that.name) && specification.equals(that.specification) && roles.equals(that.roles);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + specification.hashCode();
        result = 31 * result + roles.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TopicViewImpl[name='" + name + '\'' + ", specification='" + specification + '\'' + ", roles=" + roles
                + ']';
    }
}
