package com.dortaria.diffusion.topics.selectors;

import com.dortaria.diffusion.client.topics.TopicSelector;

/**
 * The parts of a non-set selector expression.
 */
final class SelectorComponents {
    private final TopicSelector.Type type;
    private final String remainder;
    private final String base;
    private final DescendantQualifier qualifier;
    private final String prefix;

    /**
     * @param type the type
     * @param remainder the expression without its type character
     */
    SelectorComponents(TopicSelector.Type type, String remainder) {
        this.type = type;
        this.remainder = remainder;
        if (remainder.endsWith("//")) {
            qualifier = DescendantQualifier.MATCH_AND_DESCENDANTS;
        }
        else if (remainder.endsWith("/") && remainder.length() > 1) {
            qualifier = DescendantQualifier.DESCENDANTS_OF_MATCH;
        }
        else {
            qualifier = DescendantQualifier.MATCH;
        }
        String basePath = remainder.substring(0, remainder.length() - qualifier.getSuffix().length());
        if (basePath.startsWith("/")) {
            basePath = basePath.substring(1);
        }
        this.base = basePath;
        this.prefix = type == TopicSelector.Type.PATH ? base : literalPrefix(base);
    }

    /**
     * The leading parts of a pattern that hold no regular expression characters.
     */
    private static String literalPrefix(String pattern) {
        final StringBuilder result = new StringBuilder();
        for (String part : pattern.split("/", -1)) {
            if (part.isEmpty() || !part.matches("[\\w\\- ]+")) {
                break;
            }
            if (result.length() > 0) {
                result.append('/');
            }
            result.append(part);
        }
        return result.toString();
    }

    TopicSelector.Type getType() {
        return type;
    }

    String getRemainder() {
        return remainder;
    }

    /**
     * @return the expression without type character, leading slash and trailing qualifier
     */
    String getBase() {
        return base;
    }

    DescendantQualifier getQualifier() {
        return qualifier;
    }

    String getPrefix() {
        return prefix;
    }
}
