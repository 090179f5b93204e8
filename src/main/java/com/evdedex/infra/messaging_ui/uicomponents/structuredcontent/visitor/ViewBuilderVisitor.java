package com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.visitor;

/**
 * The view-building visitor of structured content; its callers use only the operations that the
 * visitors and the carousel's page listener ask of the container holding the built views.
 */
public class ViewBuilderVisitor {

    /**
     * What the bubble holding structured content does for the views built into it.
     */
    public interface StructuredContentContainerOperations {
        void onChangeContainerSize(int width);

        int getLeftPadding();

        void showAvatar(boolean isShow);

        void showTimestamp(boolean isVisible);
    }
}
