/*
 * A separate ArrayList subtype, created empty and handed to callbacks as an empty conversation
 * result.
 */
package app.inca.requests;

import java.util.ArrayList;

public final class EmptyConversationList extends ArrayList {
}
