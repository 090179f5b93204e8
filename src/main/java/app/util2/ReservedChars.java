/*
 * Holds two fixed character sets: one contains only '@', and the other contains '+', '*' and '#'.
 */
package app.util2;

import java.util.Collections;
import java.util.Set;

public abstract class ReservedChars {
    public static final Set<Character> mentionChars;
    public static final Set<Character> specialChars = kotlin.collections.SetsKt.setOf(new Character[]{'+', '*', '#'});

    static {
        Set<Character> singleton = Collections.singleton('@');
        mentionChars = singleton;
    }
}
