/*
 * Glide RequestBuilder whose overrides hand back ImageRequestBuilder, so chained configuration
 * keeps this concrete type. Most overrides call the same-named superclass method and cast the
 * result; I, K and L route their model through N, z calls x with true, and j sets the inherited t
 * and returns this. Instances come from ImageRequestManager.k, which passes itself as the request
 * manager.
 */
package app.popup;

import android.content.Context;
import android.net.Uri;

/**
 * Request builder whose overrides return this builder type.
 */
public final class ImageRequestBuilder extends com.bumptech.glide.RequestBuilder {
    @Override
    public final com.bumptech.glide.RequestBuilder I(Uri uri) {
        // The cast succeeds only if N's result is an ImageRequestBuilder; any other RequestBuilder
        // throws ClassCastException here, and the same holds for every casting override below.
        return (ImageRequestBuilder) N(uri);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder K(String str) {
        return (ImageRequestBuilder) N(str);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder L(o3.a_2 model) {
        return (ImageRequestBuilder) N(model);
    }

    @Override
    public final f4.a_2 z(y3.i_2 option) {
        // Forwards the option unchanged, with true as x's second argument.
        return (ImageRequestBuilder) x(option, true);
    }

    /**
     * Passes all four arguments straight to Glide's RequestBuilder constructor; cls becomes its
     * transcode class.
     */
    public ImageRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final f4.a_2 A() {
        // Like the overrides after it, this keeps the superclass behaviour and only narrows the
        // returned type.
        return (ImageRequestBuilder) super.A();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder B(f4.e_2 listener) {
        return (ImageRequestBuilder) super.B(listener);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder C_2(f4.a_2 options) {
        return (ImageRequestBuilder) super.C_2(options);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder E_2() {
        return (ImageRequestBuilder) super.E_2();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder H(f4.e_2 listener) {
        return (ImageRequestBuilder) super.H(listener);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder J(Integer num) {
        return (ImageRequestBuilder) super.J(num);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder M(byte[] bytes) {
        return (ImageRequestBuilder) super.M(bytes);
    }

    @Override
    public final f4.a_2 a(f4.a_2 options) {
        // Calls super.C_2 rather than super.a, so it returns what the C_2 override above returns
        // for the same options.
        return (ImageRequestBuilder) super.C_2(options);
    }

    @Override
    public final f4.a_2 c() {
        return (ImageRequestBuilder) super.c();
    }

    @Override
    public final Object clone() {
        // clone, d_3 and E_2 all end in super.E_2, so the three return the same kind of builder.
        return (ImageRequestBuilder) super.E_2();
    }

    @Override
    public final f4.a_2 d_3() {
        return (ImageRequestBuilder) super.E_2();
    }

    @Override
    public final f4.a_2 e(Class cls) {
        return (ImageRequestBuilder) super.e(cls);
    }

    @Override
    public final f4.a_2 f(r3.o_2 setting) {
        return (ImageRequestBuilder) super.f(setting);
    }

    @Override
    public final f4.a_2 g(y3.n_2 setting) {
        return (ImageRequestBuilder) super.g(setting);
    }

    @Override
    public final f4.a_2 h(int value) {
        return (ImageRequestBuilder) super.h(value);
    }

    @Override
    public final f4.a_2 j() {
        // Sets t directly instead of calling super.j and returns this same instance.
        this.t = true;
        return this;
    }

    @Override
    public final f4.a_2 k() {
        return (ImageRequestBuilder) super.k();
    }

    @Override
    public final f4.a_2 l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public final f4.a_2 m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public final f4.a_2 o(int width, int height) {
        return (ImageRequestBuilder) super.o(width, height);
    }

    @Override
    public final f4.a_2 p(int value) {
        return (ImageRequestBuilder) super.p(value);
    }

    @Override
    public final f4.a_2 r() {
        return (ImageRequestBuilder) super.r();
    }

    @Override
    public final f4.a_2 t(p3.l_2 option, y3.n_2 value) {
        return (ImageRequestBuilder) super.t(option, value);
    }

    @Override
    public final f4.a_2 u(p3.j_2 key) {
        return (ImageRequestBuilder) super.u(key);
    }

    @Override
    public final f4.a_2 v(boolean flag) {
        return (ImageRequestBuilder) super.v(true);
    }
}
