package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.client.features.UpdateConstraint;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * A combination of two constraints.
 */
@Immutable
public final class Conjunction implements UpdateConstraint {

    /** The parent constraints. */
    private final UpdateConstraint[] constraints;

    /**
     * Create the conjunction of constraints.
     *
     * @param a the first constraint.
     * @param b the second constraint.
     */
    @SuppressWarnings("NullAway") // Doesn't understand the array initialisation
    Conjunction(UpdateConstraint a, UpdateConstraint b) {
        // Nested conjunctions are merged so the array stays flat, keeping left-to-right order. For
        // example, (A and B) and (C and D) gives [A, B, C, D].
        if (a instanceof Conjunction && b instanceof Conjunction) {
            // Both constraints are conjunctions - merge both sides
            final UpdateConstraint[] aConstraints = ((Conjunction) a).constraints;
            final UpdateConstraint[] bConstraints = ((Conjunction) b).constraints;
            constraints = new UpdateConstraint[aConstraints.length + bConstraints.length];
            System.arraycopy(aConstraints, 0, constraints, 0, aConstraints.length);
            System.arraycopy(bConstraints, 0, constraints, aConstraints.length, bConstraints.length);
        }
        else if (a instanceof Conjunction) {
            // The first constraint is a conjunction - merge one side
            final UpdateConstraint[] aConstraints = ((Conjunction) a).constraints;
            constraints = new UpdateConstraint[aConstraints.length + 1];
            System.arraycopy(aConstraints, 0, constraints, 0, aConstraints.length);
            constraints[aConstraints.length] = b;
        }
        else if (b instanceof Conjunction) {
            // The second constraint is a conjunction - merge one side
            final UpdateConstraint[] bConstraints = ((Conjunction) b).constraints;
            constraints = new UpdateConstraint[bConstraints.length + 1];
            constraints[0] = a;
            System.arraycopy(bConstraints, 0, constraints, 1, bConstraints.length);
        }
        else {
            // This is a simple conjunction
            constraints = new UpdateConstraint[] { a, b };
        }

        // Runs on the merged array, so two topic constraints are caught even when they come from
        // different sides.
        checkSatisfiability(constraints);
    }

    /**
     * Create the conjunction of constraints.
     *
     * @param constraintSet the constraints.
     */
    Conjunction(Collection<UpdateConstraint> constraintSet) {
        // Takes the collection as given, keeping its order. There is no flattening and no
        // checkSatisfiability call. An empty collection gives an empty array.
        constraints = constraintSet.toArray(new UpdateConstraint[0]);
    }

    /**
     * @return the constituent constraints.
     */
    public List<UpdateConstraint> getConstraints() {
        // Fixed-size list backed by the internal array.
        return Arrays.asList(constraints);
    }

    @Override
    public UpdateConstraint and(UpdateConstraint that) {
        return new Conjunction(this, that);
    }

    @Override
    public String toString() {
        return "Conjunction" + Arrays.toString(constraints);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Conjunction that = (Conjunction) o;

        // Order matters: A and B does not equal B and A.
        return Arrays.equals(constraints, that.constraints);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(constraints);
    }


    /**
     * Check a collection of constraints for obvious incompatibilities.
     *
     * @param constraints the constraints to check.
     */
    private static void checkSatisfiability(UpdateConstraint[] constraints) {
        // At most one constraint on the topic's existence or value is allowed. A second one is
        // rejected even if it is equal to the first.
        UpdateConstraint topicConstraint = null;

        for (UpdateConstraint constraint : constraints) {
            if (isConstraintOnTopic(constraint)) {
                if (topicConstraint != null) {
                    throw new IllegalArgumentException("Multiple topic constraints found: " + topicConstraint + " and " + constraint);
                }
                else {
                    topicConstraint = constraint;
                }
            }
        }
    }

    /**
     * @param constraint the constraint to test.
     *
     * @return whether the given constraint concerns the value of the topic.
     */
    private static boolean isConstraintOnTopic(UpdateConstraint constraint) {
        // Locked is not listed, so any number of lock constraints may be combined.
        return constraint instanceof NoTopic
                || constraint instanceof BinaryValue
                || constraint instanceof NoValue
                || constraint instanceof UpdateConstraint.PartialJSON;
    }
}
