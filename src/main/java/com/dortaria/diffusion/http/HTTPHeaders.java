package com.dortaria.diffusion.http;

import com.dortaria.diffusion.io.http.ParseHTTPException;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import java8.util.function.BiConsumer;

/**
 * Parses an HTTP/1.1 message's header.
 * <p>
 * Most of the parsing simply assumes ASCII as without that even the first line
 * cannot be parsed.
 */
public final class HTTPHeaders {
    private static final char COLON = ':';
    private static final char CR = '\r';
    private static final String ISO_8859_1_NAME = "ISO-8859-1";
    private static final char LF = '\n';

    /**
     * The maximum length of a single header line. Defaults to 16k.
     */
    private static final int MAX_HEADER_LENGTH =
        Integer.getInteger("diffusion.http.maxheadersize", 16_384);

    /**
     * Parses a block of HTTP message data from the buffer, which is assumed to
     * be in ISO 8859-1 encoding, which includes ASCII.
     * <p>
     * The header block ends with an empty line. Every line after the first
     * must contain a ':'.
     *
     * @param buffer
     *            containing HTTP header data
     *
     * @return the headers, or {@code null} if there are insufficient bytes, in
     *         which case the buffer position is moved to its limit
     * @throws ParseHTTPException
     *             if an invalid message
     */
    public static HTTPHeaders parseBuffer(ByteBuffer buffer)
            throws ParseHTTPException {

        // Remembered so the complete header block can be re-read once the terminating blank line
        // is found.
        int start = buffer.position();

        // index in the buffer at which the current line starts
        int lineStart = start;

        int numberOfLines = 0;

        // Each pass of the outer loop scans one line. The continue outer statement resets
        // oneHeader for the new line.
        outer: for (;;) {
            // loop through each line

            // the first line needs the ':' to be optional
            boolean oneHeader = false;

            // the line terminator is CRLF
            while (buffer.remaining() >= 2) {
                byte b = buffer.get();

                if (b == CR) {
                    if (buffer.get() != LF) {
                        throw parseHTTPException("CR without LF", numberOfLines);
                    }

                    int next = buffer.position();

                    // A CRLF right at the start of a line is the blank line that ends the headers.
                    if (next == lineStart + 2) {
                        if (numberOfLines == 0) {
                            throw parseHTTPException("No HTTP status line", numberOfLines);
                        }
                        // that's the end of the headers!

                        int length = next - start;
                        byte[] bytes = new byte[length];
                        // re-read the whole header block from its start
                        ((Buffer) buffer).position(start);
                        buffer.get(bytes, 0, length);

                        // The count includes the blank line's terminator, so starts gets one entry
                        // per CRLF.
                        return new HTTPHeaders(
                            iso8859ToString(bytes), numberOfLines + 1);
                    }

                    // verify that previous line had a ':'
                    if (numberOfLines > 0 && !oneHeader) {
                        // Line 0 is the status line, so a ':' is only required from line 1 onward.
                        throw parseHTTPException("Invalid header line", numberOfLines);
                    }

                    numberOfLines++;

                    // start of new line
                    lineStart = next;

                    // NEXT line
                    continue outer;
                }

                // Line length is limited, but the number of lines is not.
                if (buffer.position() - lineStart > MAX_HEADER_LENGTH) {
                    throw parseHTTPException(
                            "HTTP header is too long", numberOfLines);
                }

                if (b == COLON) {
                    oneHeader = true;
                }
                // NEXT character
            }

            ((Buffer) buffer).position(buffer.limit());
            return null;
        }
    }

    private static ParseHTTPException parseHTTPException(
            String message, int lineNumber) {
        return new ParseHTTPException(message + " at line " + lineNumber);
    }


    private final String data;

    /**
     * The indices in {@link #data} just after each CRLF line terminator.
     * <p>
     * The first entry is where the line after the status line starts. The
     * second last entry is where the terminating blank line starts, and the
     * last entry is the length of {@link #data}.
     */
    private final int[] starts;

    private HTTPHeaders(
            String data, int numberOfTerminators)
            throws ParseHTTPException {

        this.data = data;
        // One slot per CRLF. Scanning for CR is enough because parsing rejected any CR not
        // followed by LF.
        int[] linesCursor = new int[numberOfTerminators];

        int n = 0;

        for (int i = 0; i < data.length(); i++) {
            if (data.charAt(i) == CR) {
                linesCursor[n] = i + 2;
                n += 1;
                i++;
            }
        }

        starts = linesCursor;
    }

    /**
     * Gets the first line.
     *
     * @return the first line of this message
     */
    public String getFirstLine() {
        // Subtracts 2 to drop the status line's CRLF.
        return data.substring(0, starts[0] - 2);
    }

    /**
     * The number of header fields.
     *
     * @return 0 or or greater.
     */
    public int getNumberOfHeaders() {
        // excludes the entries for the blank line and the end of the data
        return starts.length - 2;
    }

    /**
     * The size of the underlying data, i.e. sum of the length of the header
     * lines, including terminators.
     *
     * @return length
     */
    public int size() {
        return data.length();
    }

    /**
     * A specified header line.
     *
     * @param name
     *            the name of the header field, matched ignoring case
     * @return the text of the first occurrence of that field trimmed,
     *         assuming HTTP message is otherwise well formed, or null if the
     *         header is not set. The spec says subsequent headers replace
     *         earlier instances but we will leave that up to the caller, e.g.
     *         to decide whether repeated fields are allowed.
     */
    public String find(String name) {
        int n = name.length();

        // Skips the last entry, which is the data length and has no line after it. The blank-line
        // entry can never match, because its next character is CR.
        for (int i = 0; i < starts.length - 1; i++) {
            int start = starts[i];

            if (data.regionMatches(true, start, name, 0, n)
                    && data.charAt(start + n) == COLON) {
                return data.substring(start + n + 1, starts[i + 1] - 2).trim();
            }
        }

        return null;
    }

    /**
     * Performs the given action for each header field and value in the order
     * received.
     * 
     * @param action
     *            to perform on each header field and value
     */
    public void forEach(BiConsumer<String,String> action)
    {
        // Excludes the blank line and the end-of-data entry. Every line here was checked to
        // contain ':' during parsing.
        for (int i = 0; i < starts.length - 2; i++) {
            // find start of the name
            int start = starts[i];

            // find end of the line
            int end = starts[i + 1] - 2;

            int colon = data.indexOf(COLON, start);

            String name = data.substring(start, colon);

            String value = data.substring(colon + 1, end).trim();

            action.accept(name, value);
        }
    }

    @Override
    public String toString() {
        return data;
    }

    /**
     * Converts bytes to String using ISO 8859-1 encoding, which works for
     * US-ASCII too.
     * <p>
     * Since the length of byte[], char[] and String are all very strictly
     * defined in Java, we can avoid using CharsetEncoder.
     *
     * @param bytes
     *            to be converted to chars
     * @return printable representation
     */
    private static String iso8859ToString(byte[] bytes) {
        return iso8859ToString(bytes, 0, bytes.length);
    }

    /**
     * Converts bytes to String using ISO 8859-1 encoding, which works for
     * US-ASCII too.
     * <p>
     * Since the length of byte[], char[] and String are all very strictly
     * defined in Java, we can avoid using CharsetEncoder.
     *
     * @param bytes
     *            to be converted to chars
     * @param offset
     *            of the first index to be converted in {@code byte[]}
     * @param length
     *            number of bytes to be converted
     * @return printable representation
     */
    private static String iso8859ToString(byte[] bytes, int offset, int length) {
        try {
            // this is TOTALLY okay for HTTP
            return new String(bytes, offset, length, ISO_8859_1_NAME);
        }
        catch (UnsupportedEncodingException e) {
            // ISO 8859-1 encoding is hard-coded into the JVM spec
            throw new AssertionError(e);
        }
    }

}
