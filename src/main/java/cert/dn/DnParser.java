package cert.dn;

import java.io.Serializable;

import javax.security.auth.x500.X500Principal;

/**
 * Parser for name values in RFC2253 format.
 */
public final class DnParser {

    /** Source string */
    public final Serializable dn;

    /** Length of the source string */
    public final int length;

    /** Current position in the source string */
    public int pos;

    /** Pointer in the source string to the first character of the token */
    public int tokenStart;

    /** Pointer in the source string to the first character after the token */
    public int keyEnd;

    public int mark;

    /** Source string as char array */
    public Object chars;

    /**
     * Restores a parser with explicit state. pos always starts at 0, whatever the other arguments
     * are.
     */
    public DnParser(int len, int start, int[] dn, String[] chars, int keyEnd, int mark) {
        this.length = len;
        this.pos = 0;
        this.tokenStart = start;
        this.dn = dn;
        this.chars = chars;
        this.keyEnd = keyEnd;
        this.mark = mark;
    }

    /**
     * Creates a new instance of a DN parser
     */
    public DnParser(X500Principal dn) {
        // Uses the RFC2253 string form, so the parser sees that format's escaping and separators.
        this.dn = dn.getName("RFC2253");
        this.length = ((String) this.dn).length();
    }

    /**
     * Reads an escaped character
     */
    public final char readEscapedChar() {

        // Position to the escaped character
        pos++;

        // If the end of unit has been reached
        if (pos == length) {
            throw new IllegalStateException("Unexpected end of DN: " + (String) dn);
        }

        // Check for special characters
        char ret = ((char[]) chars)[pos];
        // These escapes stand for themselves. pos is left on the escaped character, not advanced
        // past it.
        switch (ret) {
        case ' ':  // space
        case '%':  // percent sign
        case '\\': // backslash
        case '_':  // underscore
        case '\"': // quotation mark
        case '#':  // hash mark
            return ((char[]) chars)[pos];
        case ',':  // comma
        case '+':  // plus sign
        case '=':  // equal sign
        case '<':  // opening angle bracket (less-than)
        case ';':  // semicolon
        case '>':  // closing angle bracket (greater-than)
        case '*':  // asterisk
            return ((char[]) chars)[pos];
        }

        // Get the integer value of this byte
        int value = readHexPair(pos);

        // Position to the next character
        pos++;

        // If the requested value is ASCII, then return the corresponding
        // character
        if (value < 128) {
            // A single hex pair below 128 is a complete character. pos now rests on the second hex
            // digit.
            return (char) value;
        }

        // Return '?' 63 for invalid UTF-8 characters
        if ((value < 192) || (value > 247)) {
            // 128 to 191 are continuation bytes and 248 to 255 never start a sequence, so neither
            // can lead a character.
            return '?';
        }

        /*
         * Following logic converts a UTF8 character into a usable unicode
         * symbol.
         */
        int charValue = 0;
        int charNumBytes = 0;
        // The lead byte sets how many continuation bytes follow: 192 to 223 one, 224 to 239 two,
        // 240 to 247 three. The mask keeps only the payload bits.
        if (value <= 223) {
            charValue = value & 0x1f;
            charNumBytes = 1;
        } else if (value <= 239) {
            charValue = value & 0x0f;
            charNumBytes = 2;
        } else {
            charValue = value & 0x07;
            charNumBytes = 3;
        }
        for (int pbyte = 0; pbyte < charNumBytes; pbyte++) {
            // Each continuation must be another backslash-escaped hex pair. Running out of input
            // or meeting any other character yields '?'.
            if ((++pos == length) || (((char[]) chars)[pos] != '\\')) {
                return '?';
            }
            value = readHexPair(++pos);
            pos++;
            // Continuation bytes must have the form 10xxxxxx.
            if ((value & 0xc0) != 0x80) {
                return '?';
            }
            // Example: "\C3\A9" gives lead 195 and payload 3, then (3 << 6) + (0xA9 & 0x3f) = 192
            // + 41 = 233, which is U+00E9.
            charValue = (charValue << 6) + (value & 0x3f);
        }

        // pos is left on the last hex digit consumed.
        return (char) charValue;
    }

    /**
     * Reads a stringified pair of hexadecimal digits and return an integer
     */
    public final int readHexPair(int offset) {

        // Both digits must lie inside the string.
        if (offset + 1 >= length) {
            throw new IllegalStateException("Malformed DN: " + (String) dn);
        }

        int byte1_val = ((char[]) chars)[offset];
        if ((byte1_val >= 48) && (byte1_val <= 57)) { // '0' <= value <= '9'
            byte1_val -= 48;
        } else if ((byte1_val >= 97) && (byte1_val <= 102)) { // 'a' <= value <= 'f'
            byte1_val -= 87;
        } else if ((byte1_val >= 65) && (byte1_val <= 70)) { // 'A' <= value <= 'F'
            byte1_val -= 55;
        } else {
            throw new IllegalStateException("Malformed DN: " + (String) dn);
        }

        int byte2_val = ((char[]) chars)[offset + 1];
        if ((byte2_val >= 48) && (byte2_val <= 57)) { // '0' <= value <= '9'
            byte2_val -= 48;
        } else if ((byte2_val >= 97) && (byte2_val <= 102)) { // 'a' <= value <= 'f'
            byte2_val -= 87;
        } else if ((byte2_val >= 65) && (byte2_val <= 70)) { // 'A' <= value <= 'F'
            byte2_val -= 55;
        } else {
            throw new IllegalStateException("Malformed DN: " + (String) dn);
        }

        // Example: "4F" gives (4 << 4) + 15 = 79. Lowercase subtracts 87 and uppercase 55, so 'a'
        // and 'A' both map to 10.
        return byte2_val + (byte1_val << 4);
    }

    /**
     * Reads the attribute type that precedes the '=' character
     */
    public final String readAttributeType() {

        // Spin until a non white space symbol is reached
        while ((pos < length) && (((char[]) chars)[pos] == ' ')) {
            pos++;
        }

        // If the end of unit has been reached
        if (pos == length) {
            // null means there is no further attribute. A type cut off before '=' throws instead.
            return null;
        }

        tokenStart = pos;

        while ((++pos < length) && (((char[]) chars)[pos] != '=') &&
                (((char[]) chars)[pos] != ' ')) {
        }

        if (pos >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + (String) dn);
        }

        // keyEnd marks the end of the type name, before any spaces that precede '='.
        keyEnd = pos;
        if (((char[]) chars)[pos] == ' ') {
            while ((pos < length) && (((char[]) chars)[pos] != '=') &&
                    (((char[]) chars)[pos] == ' ')) {
                pos++;
            }

            if ((((char[]) chars)[pos] != '=') || (pos == length)) {
                throw new IllegalStateException("Unexpected end of DN: " + (String) dn);
            }
        }

        // Steps past '='. The loop below leaves pos on the first character of the value.
        pos++;

        // Spin until a non white space symbol is reached
        while ((pos < length) && (((char[]) chars)[pos] == ' ')) {
            pos++;
        }

        /*
         * Skip the prefix if the prefix is "OID." (in either case)
         */
        if (keyEnd - tokenStart > 4 && ((char[]) chars)[tokenStart + 3] == '.' &&
                (((char[]) chars)[tokenStart] == 'O' || ((char[]) chars)[tokenStart] == 'o') &&
                (((char[]) chars)[tokenStart + 1] == 'I' || ((char[]) chars)[tokenStart + 1] == 'i') &&
                (((char[]) chars)[tokenStart + 2] == 'D' || ((char[]) chars)[tokenStart + 2] == 'd')) {
            tokenStart += 4;
            return new String(((char[]) chars), tokenStart, keyEnd - tokenStart);
        }

        return new String(((char[]) chars), tokenStart, keyEnd - tokenStart);
    }

    /**
     * Reads a quoted attribute value; pos is on the opening quote and ends after the closing quote
     * and any spaces that follow it.
     */
    public final String quotedAV() {
        char[] chars = (char[]) this.chars;
        pos++;
        tokenStart = pos;
        keyEnd = tokenStart;
        while (true) {
            if (pos == length) {
                throw new IllegalStateException("Unexpected end of DN: " + (String) dn);
            }
            if (chars[pos] == '"') {
                pos++;
                break;
            }
            // The unescaped value is written back over the source, which is never shorter.
            chars[keyEnd++] = chars[pos] == '\\' ? readEscapedChar() : chars[pos];
            pos++;
        }
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        return new String(chars, tokenStart, keyEnd - tokenStart);
    }

    /**
     * Reads a value given as '#' and hex pairs (the BER encoding); it is returned as written.
     */
    public final String hexAV() {
        char[] chars = (char[]) this.chars;
        if (pos + 4 >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + (String) dn);
        }
        tokenStart = pos;
        pos++;
        while (pos < length && chars[pos] != ' ' && chars[pos] != '+' && chars[pos] != ',' && chars[pos] != ';') {
            pos++;
        }
        keyEnd = pos;
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        // '#' and at least two whole hex pairs.
        int hexLength = keyEnd - tokenStart;
        if (hexLength < 5 || (hexLength & 1) == 0) {
            throw new IllegalStateException("Unexpected end of DN: " + (String) dn);
        }
        for (int i = tokenStart + 1; i < keyEnd; i += 2) {
            readHexPair(i);
        }
        return new String(chars, tokenStart, hexLength);
    }

    /**
     * Reads an unquoted value up to the next ',', '+' or ';'. Escapes are resolved; trailing spaces
     * are dropped unless escaped.
     */
    public final String escapedAV() {
        char[] chars = (char[]) this.chars;
        tokenStart = pos;
        keyEnd = pos;
        while (pos < length) {
            char c = chars[pos];
            if (c == '+' || c == ',' || c == ';') {
                break;
            }
            if (c == '\\') {
                chars[keyEnd++] = readEscapedChar();
                pos++;
            } else if (c == ' ') {
                // mark keeps where the run of spaces started, in case it ends the value.
                mark = keyEnd;
                while (pos < length && chars[pos] == ' ') {
                    chars[keyEnd++] = ' ';
                    pos++;
                }
                if (pos == length || chars[pos] == ',' || chars[pos] == '+' || chars[pos] == ';') {
                    return new String(chars, tokenStart, mark - tokenStart);
                }
            } else {
                chars[keyEnd++] = c;
                pos++;
            }
        }
        return new String(chars, tokenStart, keyEnd - tokenStart);
    }

    /**
     * Returns the value of the first (most specific, in RFC2253 order) attribute of the given type,
     * e.g. "cn", or null when the name has none.
     */
    public final String findMostSpecific(String attributeType) {
        pos = 0;
        tokenStart = 0;
        keyEnd = 0;
        mark = 0;
        chars = ((String) dn).toCharArray();
        char[] chars = (char[]) this.chars;
        String type = readAttributeType();
        if (type == null) {
            return null;
        }
        while (true) {
            String value = "";
            if (pos == length) {
                return null;
            }
            switch (chars[pos]) {
                case '"':
                    value = quotedAV();
                    break;
                case '#':
                    value = hexAV();
                    break;
                case '+':
                case ',':
                case ';':
                    // an empty value
                    break;
                default:
                    value = escapedAV();
            }
            if (attributeType.equalsIgnoreCase(type)) {
                return value;
            }
            if (pos >= length) {
                return null;
            }
            if (chars[pos] != ',' && chars[pos] != ';' && chars[pos] != '+') {
                throw new IllegalStateException("Malformed DN: " + (String) dn);
            }
            pos++;
            type = readAttributeType();
            if (type == null) {
                throw new IllegalStateException("Malformed DN: " + (String) dn);
            }
        }
    }

}
