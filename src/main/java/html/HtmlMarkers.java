package html;

/**
 * Markers whose presence makes a chat message go through Html.fromHtml (MessageViewHolder.setMessageText):
 * a closing tag, a line break or an HTML entity. Text without any of them is shown as it is.
 */
public final class HtmlMarkers {
    public static final String[] markers = {"</", "<br", "&amp;", "&lt;", "&gt;", "&quot;", "&nbsp;", "&#"};

    private HtmlMarkers() {
    }
}
