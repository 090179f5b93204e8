package com.dortaria.diffusion.utils;

import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.java7.Streams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.stream.Collectors;

import net.jcip.annotations.Immutable;

/**
 * Set of utility methods for handling properties stored in the Diffusion
 * model.
 */
@Immutable
public final class PropertyUtils {

    /**
     * Do not instantiate.
     */
    private PropertyUtils() {
    }

    /**
     * Convert a String serialised set of Strings into a Set.
     *
     * @param input serialised set of Strings
     * @return a Set of Strings
     */

    public static Set<String> stringToSet(String input) {
        return ImmutableSet.from(stringToList(input));
    }

    /**
     * Convert a String serialised set of Strings into a List.
     *
     * @param input serialised set of Strings
     * @return a List of Strings
     */
    public static List<String> stringToList(String input) {
        final List<String> out = new ArrayList<>();
        stringToCollection(input, out);
        return out;
    }

    /**
     * Characters outside quotes, including commas and braces, are skipped. Either quote char opens
     * an item, and only the same char closes it. Example: "a",'b\"c' gives [a, b"c]. Empty input
     * gives an empty collection; duplicates are kept.
     */
    private static void stringToCollection(String input, Collection<String> out) {
        final StringBuilder val = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            final char c1 = input.charAt(i);
            if (!isQuote(c1)) {
                continue;
            }
            i++;
            val.setLength(0);
            boolean escape = false;
            for (; i < input.length(); i++) {
                final char c2 = input.charAt(i);
                if (escape) {
                    val.append(c2);
                    escape = false;
                } else if (c2 == '\\') {
                    escape = true;
                } else if (c2 == c1) {
                    out.add(val.toString());
                    break;
                } else {
                    val.append(c2);
                }
            }
            // The inner loop only ends early at a closing quote, so reaching the end means the
            // last item was never closed.
            if (i >= input.length()) {
                throw new IllegalArgumentException("Mis-quoted input");
            }
        }
    }

    /**
     * Convert a set of Strings into String format.
     *
     * @param input set of Strings
     * @return serialised set of Strings
     */
    public static String setToString(Set<String> input) {
        // Sorting after quoting gives the same text for equal sets whatever their iteration order.
        return Streams.stream(input).map(PropertyUtils::quoteAndEscape).sorted().collect(
            Collectors.joining(","));
    }

    /**
     * Quote and escape one String.
     *
     * @param input Input string to escape
     * @return Output string quoted and escaped
     */
    public static String quoteAndEscape(final String input) {
        return '\"' + escape(input) + '\"';
    }

    /**
     * Escape a single string, prefixing quotes and backslashes with a backslash.
     * <p>
     * The return is a literal; surrounding quotes must be generated elsewhere (e.g. {@link #quoteAndEscape(String)}).
     *
     * @param input Input
     * @return Output escaped string
     */
    public static String escape(final String input) {
        // first scan for quotes/escapes
        int i;
        // When nothing needs escaping, the input itself is returned.
        for (i = 0; i < input.length(); i++) {
            final char c = input.charAt(i);
            if (isQuote(c) || (c == '\\')) {
                break;
            }
        }

        if (i >= input.length()) {
            // no escapes/quotes found
            return input;
        }

        // need to actually escape
        final StringBuilder nl = new StringBuilder(input.length() + 10);
        nl.append(input.substring(0, i));
        for (; i < input.length(); i++) {
            final char c = input.charAt(i);
            switch (c) {
                // Both quote chars are escaped so the result can sit inside either kind of quote.
                case '\"':
                    nl.append("\\\"");
                    break;

                case '\'':
                    nl.append("\\\'");
                    break;

                case '\\':
                    nl.append("\\\\");
                    break;

                default:
                    nl.append(c);
                    break;
            }
        }
        return nl.toString();
    }

    /**
     * Unquote and unescape a single string.
     *
     * @param input Input string to un-escape
     * @return Output string unquoted and unescaped
     */
    public static String unquoteAndUnescape(final String input) {
        // The outer chars need only each be a quote, not the same one.
        if ((input.length() < 2) || !isQuote(input.charAt(0)) || !isQuote(input.charAt(input.length() - 1))) {
            throw new IllegalArgumentException("Invalid input: " + input);
        }
        return unescape(input.substring(1, input.length() - 1));
    }

    /**
     * Remove escaping from a single string.
     *
     * @param s The escaped string that is to be reverted to an unescaped form.
     * @return String with the escaping removed.
     */
    public static String unescape(final String s) {
        // scan for first escape
        int i;
        for (i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            if (c == '\\') {
                break;
            }
        }

        if (i >= s.length()) {
            // no escaping found
            return s;
        }

        final StringBuilder nl = new StringBuilder(s.length());
        boolean last = false;
        for (i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            // A backslash is dropped and the next char kept literally, so an escaped backslash
            // yields one backslash. A trailing unpaired backslash is rejected below.
            if (!last && (c == '\\')) {
                last = true;
            } else {
                nl.append(c);
                last = false;
            }
        }

        if (last) {
            throw new IllegalArgumentException("Invalid input: " + s);
        }

        return nl.toString();
    }

    /**
     * Convert a map of Strings into String format.
     *
     * @param input map of Strings
     * @return serialised map of Strings
     */
    public static String mapToString(final Map<String, String> input) {
        // Entries follow the map's iteration order, unlike setToString. Read back with
        // stringToList, {"k":"v"} yields [k, v], keys and values alternating.
        final StringBuilder str = new StringBuilder();
        str.append('{');
        boolean first = true;
        for (final Map.Entry<String, String> e : input.entrySet()) {
            if (!first) {
                str.append(',');
            } else {
                first = false;
            }
            str.append(quoteAndEscape(e.getKey()));
            str.append(':');
            str.append(quoteAndEscape(e.getValue()));
        }
        str.append('}');
        return str.toString();
    }

    /**
     * Does the specified session property name represent a fixed property.
     * @param name the property name.
     * @return {@code true} iff the {@code name} is a fixed property.
     */
    public static boolean isFixedSessionProperty(String name) {
        // Fixed session property names are exactly those starting with "$".
        return name.startsWith("$");
    }

    private static boolean isQuote(final char c) {
        return (c == '\'') || (c == '\"');
    }

}
