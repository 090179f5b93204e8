package com.dortaria.diffusion.client.topics;

/**
 * Selects topics by their paths. Made by {@code Diffusion.topicSelectors()}.
 */
public interface TopicSelector {

    /**
     * The prefix of a selector set's parts, between its selectors.
     */
    String SELECTOR_SET_DELIMITER = "////";

    /**
     * The kinds of selector, each with the character its expressions start with.
     */
    enum Type {
        /** Selects one path, or its descendants. */
        PATH(">"),
        /** A regular expression for each part of the path. */
        SPLIT_PATH_PATTERN("?"),
        /** A regular expression for the whole path. */
        FULL_PATH_PATTERN("*"),
        /** Any of several selectors. */
        SELECTOR_SET("#");

        private final String prefix;

        Type(String prefix) {
            this.prefix = prefix;
        }

        /**
         * @return the first character of expressions of this type
         */
        public String getExpressionPrefix() {
            return prefix;
        }
    }

    /**
     * @return the kind of selector
     */
    Type getType();

    /**
     * @return the longest path that every selected path starts with
     */
    String getPathPrefix();

    /**
     * @return the selector's expression, including its type prefix
     */
    String getExpression();

    /**
     * @param topicPath a topic path
     * @return true if this selects the path
     */
    boolean selects(String topicPath);
}
