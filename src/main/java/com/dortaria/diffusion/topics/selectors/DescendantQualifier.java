package com.dortaria.diffusion.topics.selectors;

/**
 * Which paths below the ones a selector matches it also selects, given by the slashes that end
 * the expression.
 */
public enum DescendantQualifier {
    /** Only the matching paths (no trailing slash). */
    MATCH(""),
    /** Only the descendants of the matching paths (one trailing slash). */
    DESCENDANTS_OF_MATCH("/"),
    /** The matching paths and their descendants (two trailing slashes). */
    MATCH_AND_DESCENDANTS("//");

    private final String suffix;

    DescendantQualifier(String suffix) {
        this.suffix = suffix;
    }

    /**
     * @return the slashes that end an expression with this qualifier
     */
    public String getSuffix() {
        return suffix;
    }

    /**
     * @param depth how many parts a path has beyond the matched part; 0 for the match itself
     * @return true if a path so far below the match is selected
     */
    public boolean selectsDepth(int depth) {
        switch (this) {
        case MATCH:
            return depth == 0;
        case DESCENDANTS_OF_MATCH:
            return depth > 0;
        default:
            return true;
        }
    }
}
