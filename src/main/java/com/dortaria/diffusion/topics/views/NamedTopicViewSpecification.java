package com.dortaria.diffusion.topics.views;

import net.jcip.annotations.Immutable;

/**
 * Model type used to represent a named topic view specification.
 *
 */
@Immutable
public final class NamedTopicViewSpecification {
    private final String name;
    private final String specification;

    /**
     * Constructor.
     * @param name the view name
     * @param specification the view specification
     */
    public NamedTopicViewSpecification(String name, String specification) {
        // Values are stored as given, and nothing is checked.
        this.name = name;
        this.specification = specification;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the specification
     */
    public String getSpecification() {
        return specification;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NamedTopicViewSpecification that = (NamedTopicViewSpecification) o;
        // Both fields are dereferenced, so name and specification must be non-null or equals and
        // hashCode throw NullPointerException.
        return name.equals(that.name) && specification.equals(that.specification);
    }

    @Override
    public int hashCode() {
        // For name "a" (hash 97) and specification "b" (hash 98), the result is 31 * 97 + 98 =
        // 3105.
        int result = name.hashCode();
        result = 31 * result + specification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "NamedTopicViewSpecification[" + name + " " + specification + ']';
    }
}
