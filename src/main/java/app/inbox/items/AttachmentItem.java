/*
 * Binds a thumbnail of a chat attachment with an optional cancel icon. bind loads the image from
 * imageUrl when it has one, and otherwise decodes base64Data and loads those bytes through Glide,
 * scaled to a 50 dp square. It then shows the cancel icon per showCancel and routes taps on the
 * thumbnail through ClickDispatcher with this item and the bound position.
 */
package app.inbox.items;

import android.util.Base64;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.DualImageBinding;

import kotlin.jvm.functions.Function1;

import image.ImageLoading;

import app.ui.click.ClickDispatcher;

import com.xwray.groupie.databinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.selvenia.v9.R;

import app.util.Views;

public final class AttachmentItem extends BindableItem {
    public final String imageUrl;
    public final boolean showCancel;
    public final String base64Data;
    public final Function1 onRemove;

    public AttachmentItem(String str, boolean showCancel, String str2, Function1 lambda) {
        this.imageUrl = str;
        this.showCancel = showCancel;
        this.base64Data = str2;
        this.onRemove = lambda;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        DualImageBinding viewBinding2 = (DualImageBinding) viewBinding;
        String str = this.imageUrl;

        // Pixel size of the dp_50 dimension, used as both width and height when loading decoded
        // bytes.
        int dimension = viewBinding2.getRoot().getResources().getDimensionPixelSize(R.dimen.dp_50);

        // A URL always wins. The base64 data is used only when the URL is null or empty, and when
        // both are missing no load is started.
        if (!(str == null || str.length() == 0)) {
            ImageView imageView = viewBinding2.leftImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivAttached");
            ImageLoading.loadImageWithPlaceholder(imageView, str, R.drawable.bg_rounded_placeholder);
        } else {
            String str2 = this.base64Data;
            if (!(str2 == null || str2.length() == 0)) {
                // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
                // IllegalArgumentException.
                byte[] decode = Base64.decode(str2, 0);
                Intrinsics.checkNotNullExpressionValue(decode, "decode(base64, Base64.DEFAULT)");
                // The decoded bytes are loaded as a drawable, sized to dimension × dimension, with
                // the mail_date colour as placeholder.
                com.bumptech.glide.Glide.with(viewBinding2.getRoot()).asDrawable().load(decode).apply(new RequestOptions().override(dimension, dimension)).placeholder(R.color.mail_date).into(viewBinding2.leftImage);
            }
        }
        ImageView imageView2 = viewBinding2.rightImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivAttachedCancel");
        // The cancel icon shows only when showCancel is true.
        Views.showIf(imageView2, this.showCancel);
        viewBinding2.leftImage.setOnClickListener(new ClickDispatcher(this, position, 26));
    }

    @Override
    public final int getLayout() {
        return R.layout.item_chat_attachment;
    }
}
