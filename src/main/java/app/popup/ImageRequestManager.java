/*
 * Glide RequestManager that creates ImageRequestBuilder instances in k, so the l, m, o, p and q
 * loaders, which call the superclass and cast, hand back that type. t turns any incoming
 * RequestOptions into AppRequestOptions before storing them in j.
 */
package app.popup;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestManager extends com.bumptech.glide.RequestManager {
    @Override
    public final void t(RequestOptions requestOptions) {
        RequestOptions appRequestOptions;
        // Options that are already AppRequestOptions are used as they are; any others are passed
        // to a on a new AppRequestOptions.
        if (requestOptions instanceof AppRequestOptions) {
            appRequestOptions = requestOptions;
        } else {
            appRequestOptions = (RequestOptions) new AppRequestOptions().a(requestOptions);
        }
        // The stored value is d_3 and then b applied to the chosen options, assigned while holding
        // this manager's lock.
        synchronized (this) {
            this.j = (RequestOptions) ((RequestOptions) appRequestOptions.d_3()).b();
        }
    }

    public ImageRequestManager(com.bumptech.glide.Glide glide, c4.g_2 lifecycle, c4.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder k(Class cls) {
        // Passes this manager as the builder's request manager, so every builder created here is
        // bound to it.
        return new ImageRequestBuilder(this.a, this, cls, this.b);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder o(Uri uri) {
        return (ImageRequestBuilder) super.o(uri);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder p(Integer num) {
        return (ImageRequestBuilder) super.p(num);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder q(String str) {
        return (ImageRequestBuilder) super.q(str);
    }
}
