/*
 * Checks parsing and matching of topic selectors. The leading character picks the kind: > starts a
 * path selector, while ? and * start regular-expression selectors, and anyOf builds a set. The
 * cases show which paths each kind selects, the path prefix it reports, and the round trip of a
 * set through its expression. A malformed regular expression is rejected when parsed.
 */
package com.dortaria.diffusion.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.topics.TopicSelectors;

import org.junit.Test;

public class TopicSelectorsTest {

    private final TopicSelectors selectors = Diffusion.topicSelectors();

    @Test
    public void pathSelectorQualifiers() {
        // With no trailing slash a path selector selects only that exact path. One trailing slash
        // selects only the descendants. Two select the path and its descendants, but not a sibling
        // such as a/bc.
        final TopicSelector exact = selectors.parse(">a/b");
        assertTrue(exact.selects("a/b"));
        assertFalse(exact.selects("a/b/c"));

        final TopicSelector descendants = selectors.parse(">a/b/");
        assertFalse(descendants.selects("a/b"));
        assertTrue(descendants.selects("a/b/c"));

        final TopicSelector both = selectors.parse(">a/b//");
        assertTrue(both.selects("a/b"));
        assertTrue(both.selects("a/b/c/d"));
        assertFalse(both.selects("a/bc"));
    }

    @Test
    public void patternsAndSets() {
        final TopicSelector split = selectors.parse("?scores/m[0-9]+");
        assertTrue(split.selects("scores/m12"));
        assertFalse(split.selects("scores/x"));
        // The prefix is the literal part before the part holding the pattern, which is scores for
        // scores/m[0-9]+.
        assertEquals("scores", split.getPathPrefix());

        assertTrue(selectors.parse("*a/.*/c").selects("a/b/x/c"));

        final TopicSelector set = selectors.anyOf(">a/x", "?a/y.*");
        assertEquals(TopicSelector.Type.SELECTOR_SET, set.getType());
        assertTrue(set.selects("a/x"));
        assertTrue(set.selects("a/yz"));
        assertFalse(set.selects("b/x"));
        // The set reports the prefix shared by both members: a, from a/x and a/y.*.
        assertEquals("a", set.getPathPrefix());
        // The expression of a set parses back to an equal selector.
        assertEquals(set, selectors.parse(set.getExpression()));
    }

    @Test
    public void fullPathPatternSelectsDescendantsOfMatchingPaths() {
        // A trailing slash after a full-path pattern selects the descendants of matching paths.
        // a/b/c is selected through a/b, but a/b itself is not.
        final TopicSelector descendants = selectors.parse("*a/.*/");
        assertTrue(descendants.selects("a/b/c"));
        assertFalse(descendants.selects("a/b"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void invalidPatternIsRejected() {
        // An unclosed bracket is not a valid regular expression, so parse throws
        // IllegalArgumentException.
        selectors.parse("?a/[");
    }
}
