package visitors;

import java.util.List;

import app.richcontent.LocationElement;

/**
 * Takes the click on a structured-content map element (MessageClickListener's last kind), with the element's actions.
 */
public interface LocationVisitor {
    void onLocationClicked(List actions, LocationElement element);
}
