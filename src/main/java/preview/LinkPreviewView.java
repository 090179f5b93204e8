package preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The message input's link preview (SessionContext's preview role): the typed text's link, the preview panel, and the
 * fields of the last preview fetched for it.
 */
public class LinkPreviewView extends FrameLayout {
    public EditText inputField;
    public ViewGroup previewContainer;
    public String currentUrl = "";
    public boolean previewEnabled = true;
    public boolean hasContent;
    public String title = "";
    public String description = "";
    public String previewUrl = "";
    public String imageUrl = "";
    public String siteName = "";

    public LinkPreviewView(Context context) {
        super(context);
    }

    public LinkPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Forgets the last preview's fields. */
    public void resetFields() {
        hasContent = false;
        title = "";
        description = "";
        imageUrl = "";
        siteName = "";
    }
}
