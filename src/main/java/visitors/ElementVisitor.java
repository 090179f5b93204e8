package visitors;

import java.util.List;

import action.ClickableOption;

/**
 * Takes the click on a clickable structured-content element (MessageClickListener kind 3), with the element's actions.
 */
public interface ElementVisitor {
    void onOptionClicked(List actions, ClickableOption option);
}
