/*
 * Holds a link's text, URL and start and end offsets, which are -1 until set.
 */
package app.ui.link;

public final class LinkSpec {
    public String text;
    public String url;
    public int start = -1;
    public int end = -1;
}
