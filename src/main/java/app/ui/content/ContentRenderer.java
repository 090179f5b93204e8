package app.ui.content;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedex.messaging.structuredcontent.parsers.ElementParser;
import com.selvenia.v9.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import action.Action;
import action.ClickableOption;
import app.actions.LocationAction;
import app.actions.RawAction;
import app.actions.TextAction;
import app.actions.UriAction;
import app.messages.list.MessageClickListener;
import app.messages.list.MessagesAsListAdapter;
import app.messages.list.QuickRepliesCallback;
import app.messaging.events.AppContainer;
import app.richcontent.ActionElement;
import app.richcontent.ImageElement;
import app.richcontent.LocationElement;
import app.richcontent.TextElement;
import app.richcontent.TextStyle;
import app.ui.clicks.ConversationFragment;
import controller.AppComponent;
import conversation.AdapterUpdateCallback;
import structured.StructuredContentText;
import ui.layout.CarouselElement;
import ui.layout.ContainerElement;
import ui.layout.QuickRepliesElement;
import visitor.ElementVisitor;
import visitors.LocationVisitor;

/**
 * Builds the views of a structured-content message (its elements as ElementParser reads them) into the bubble's
 * container: texts, images (loaded by the bubble), map locations, buttons, vertical and horizontal layouts, carousels
 * (a horizontally scrolled row) and quick replies (rows of buttons). A click on an element (MessageClickListener kind
 * 3, a map kind 4) sends its metadata to the server and runs its actions: publishText sends the text as the
 * consumer's message, link opens the uri, navigate the map, scheduleSlotList the appointment scheduler (the
 * adapter's EvreVoHandler). Written from StructuredContentViewHolder and the SDK's
 * view-building visitor helpers (com.evdedex...structuredcontent.visitor.BaseViewBuilderVisitor).
 */
public final class ContentRenderer implements ElementVisitor, visitors.ElementVisitor, LocationVisitor {
    public final Context context;
    public final ContentLayout layout;
    public final ContentCallback holder;
    /** The group the next element's view goes into. */
    private ViewGroup parent;

    /** The quick replies' callback is only read by the bubble (its TalkBack branch). */
    public ContentRenderer(Context context, ContentLayout layout, QuickRepliesCallback callback, ContentCallback holder) {
        this.context = context;
        this.layout = layout;
        this.holder = holder;
    }

    /** Content with nothing to show (a layout without elements) hides the row. */
    public boolean shouldHide(JSONObject json) {
        return ElementParser.isStructuredContentEmpty(json);
    }

    /** Replaces the container's views by the content's; content ElementParser can't read throws. */
    public void render(JSONObject json) throws JSONException {
        holder.clearContent();
        Action root = ElementParser.parse(json);
        if (root == null) {
            throw new JSONException("Structured content can't be read");
        }
        parent = layout.container;
        root.accept(this);
        layout.container.setContentDescription(StructuredContentText.getAccessibilityText(json, context));
    }

    @Override
    public void visit(TextElement element) {
        TextView textView = newTextView(element.text, element.style);
        parent.addView(textView);
    }

    @Override
    public void visit(ImageElement element) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setContentDescription(element.caption);
        parent.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.lp_url_preview_image_size)));
        holder.loadImage(imageView, element.url);
        setClick(imageView, element, 3);
    }

    /** A map shows its coordinates (the map picture's source is not in the tree). */
    @Override
    public void visit(LocationElement element) {
        TextView textView = newTextView(element.latitude + ", " + element.longitude, null);
        parent.addView(textView);
        setClick(textView, element, 4);
    }

    @Override
    public void visit(ActionElement element) {
        Button button = new Button(context);
        button.setAllCaps(false);
        button.setText(element.title);
        applyStyle(button, element.style);
        parent.addView(button);
        setClick(button, element, 3);
    }

    /** A vertical or horizontal layout; a horizontal one shares its width by the element's percentages. */
    @Override
    public void visitContainer(ContainerElement element) {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(element.isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        addChildren(group, element.elements);
        if (!element.isVertical) {
            for (int i = 0; i < group.getChildCount() && i < element.percentages.size(); i++) {
                group.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, (Integer) element.percentages.get(i)));
            }
        }
    }

    /**
     * The cards side by side in a horizontally scrolled row, the element's padding (dp) around each; a card is twice the
     * url preview's image size wide (chosen: the SDK's card width is not in the tree).
     */
    @Override
    public void visitCarousel(CarouselElement element) {
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        parent.addView(scrollView);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup outer = parent;
        parent = scrollView;
        addChildren(row, element.elements);
        parent = outer;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, element.padding,
                context.getResources().getDisplayMetrics());
        int cardWidth = 2 * context.getResources().getDimensionPixelSize(R.dimen.lp_url_preview_image_size);
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.getChildAt(i).setPadding(padding, padding, padding, padding);
        }
    }

    /** The replies as buttons, itemsPerRow to a row; the row hides its avatar and time unless the list shows them. */
    @Override
    public void visitQuickReplies(QuickRepliesElement element) {
        if (!layout.showAvatar) {
            holder.hideMetadata();
        }
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        parent.addView(rows);
        ViewGroup outer = parent;
        LinearLayout row = null;
        for (int i = 0; i < element.elements.size(); i++) {
            if (i % Math.max(element.itemsPerRow, 1) == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                rows.addView(row);
            }
            parent = row;
            ((Action) element.elements.get(i)).accept(this);
        }
        parent = outer;
    }

    /** A click on an element: its metadata goes to the server, then its actions run in order. */
    @Override
    public void onOptionClicked(List actions, ClickableOption option) {
        MessagesAsListAdapter adapter = layout.adapter;
        if (option.metadata != null) {
            // The brand's own (outbound campaign) content is sent even though its welcome dialog is not open.
            MessagesAsListAdapter.sendMetadata(adapter, option.metadata, layout.message, layout.isBrandLogo);
        }
        MessagesAsListAdapter.reportStructuredContentClick(adapter, !(option.parent instanceof QuickRepliesElement), option.getPrimaryType());
        for (Object action : actions) {
            if (action instanceof TextAction) {
                TextAction textAction = (TextAction) action;
                ((AppComponent) AppContainer.getInstance().component).sendMessage(adapter.brandId, adapter.brandId,
                        textAction.text, new AdapterUpdateCallback(textAction.options));
            } else if (action instanceof UriAction) {
                openLink(((UriAction) action).uri);
            } else if (action instanceof LocationAction) {
                LocationAction location = (LocationAction) action;
                openLink("geo:" + location.latitude + "," + location.longitude + "?q=" + location.latitude + "," + location.longitude);
            } else if ("scheduleSlotList".equals(((Action) action).type)) {
                // The slot list action's JSON is what the adapter's appointment handler reads (AppointmentListParser).
                adapter.mediaHelper.handleResponse(((RawAction) action).json);
            } else {
                // lost: not in the tree: what starts the date picker of these actions.
                app.logging.Logger.warn("ContentRenderer", "No handling for action " + ((Action) action).type);
            }
        }
    }

    /** A map without actions opens the map app at its place. */
    @Override
    public void onLocationClicked(List actions, LocationElement element) {
        if (actions != null) {
            onOptionClicked(actions, element);
        } else {
            openLink("geo:" + element.latitude + "," + element.longitude + "?q=" + element.latitude + "," + element.longitude);
        }
    }

    private void openLink(String uri) {
        ((ConversationFragment) layout.adapter.conversationCallbacks).openLink(uri, 4);
    }

    /** Only an element with actions (or, for a map, any) takes clicks. */
    private void setClick(View view, ClickableOption option, int kind) {
        if (option.actions != null || kind == 4) {
            view.setOnClickListener(new MessageClickListener(this, option.actions, kind, option));
        }
    }

    private void addChildren(ViewGroup group, List elements) {
        parent.addView(group);
        ViewGroup outer = parent;
        parent = group;
        for (Object element : elements) {
            ((Action) element).accept(this);
        }
        parent = outer;
    }

    private TextView newTextView(String text, TextStyle style) {
        TextView textView = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.lpmessaging_ui_chat_bubble_sc_element_text_view, parent, false);
        textView.setText(text);
        if (style != null) {
            applyStyle(textView, style);
        }
        return textView;
    }

    /** Colour, bold/italic and size (small, medium, large: the regular, large and xlarge text sizes) as the SDK's visitor sets them. */
    private void applyStyle(TextView textView, TextStyle style) {
        if (style.textColor != null) {
            textView.setTextColor(style.textColor);
        }
        if (style.backgroundColor != null) {
            textView.setBackgroundColor(style.backgroundColor);
        }
        int typefaceStyle = style.bold && style.italic ? Typeface.BOLD_ITALIC
                : style.bold ? Typeface.BOLD : style.italic ? Typeface.ITALIC : Typeface.NORMAL;
        textView.setTypeface(textView.getTypeface(), typefaceStyle);
        int size = style.fontSize == 3 ? R.dimen.xlarge_text_size : style.fontSize == 2 ? R.dimen.large_text_size : R.dimen.regular_text_size;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(size));
    }
}
