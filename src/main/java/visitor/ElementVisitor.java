package visitor;

import app.richcontent.ActionElement;
import app.richcontent.ImageElement;
import app.richcontent.LocationElement;
import app.richcontent.TextElement;
import ui.layout.CarouselElement;
import ui.layout.ContainerElement;
import ui.layout.QuickRepliesElement;

/**
 * Visits the elements of a structured-content message (each element's accept calls the visit of its kind).
 */
public interface ElementVisitor {

    void visit(TextElement element);

    void visit(ImageElement element);

    void visit(LocationElement element);

    void visit(ActionElement element);

    void visitContainer(ContainerElement element);

    void visitCarousel(CarouselElement element);

    void visitQuickReplies(QuickRepliesElement element);
}
