/*
 * Subclass of Glide's RequestOptions whose overrides call the parent method and cast the returned
 * value back to AppRequestOptions, so chained option calls keep this subtype. Three members differ
 * from plain same-name delegation: clone, j and z.
 */
package app.popup;

import com.bumptech.glide.request.RequestOptions;
import f4.a_2;
import app.jalvedor.net.j_2;
import app.jalvedor.net.l_2;
import r3.o_2;
import y3.i_2;
import y3.n_2;

public final class AppRequestOptions extends RequestOptions {
    
    @Override
        public final a_2 A() {
        return (AppRequestOptions) super.A();
    }

    @Override
    public final AppRequestOptions a(a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    
    @Override
        public final a_2 b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * Goes through the parent's d_3 rather than Object.clone, then casts the copy to this type,
     * the same path the d_3 override below takes.
     */
    @Override
    public final Object clone() {
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public final a_2 d_3() {
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public final a_2 e(Class type) {
        return (AppRequestOptions) super.e(type);
    }

    @Override
    public final a_2 f(o_2 value) {
        return (AppRequestOptions) super.f(value);
    }

    @Override
    public final a_2 g(n_2 value) {
        return (AppRequestOptions) super.g(value);
    }

    @Override
    public final a_2 h(int value) {
        return (AppRequestOptions) super.h(value);
    }

    /**
     * Sets the inherited field t and returns this same instance without calling the parent j, so
     * the receiver itself carries the change.
     */
    @Override
    public final a_2 j() {
        this.t = true;
        return this;
    }

    @Override
    public final a_2 k() {
        return (AppRequestOptions) super.k();
    }

    
    @Override
        public final a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public final a_2 o(int width, int height) {
        return (AppRequestOptions) super.o(width, height);
    }

    @Override
    public final a_2 p(int value) {
        return (AppRequestOptions) super.p(value);
    }

    
    @Override
        public final a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final a_2 t(l_2 option, n_2 value) {
        return (AppRequestOptions) super.t(option, value);
    }

    @Override
    public final a_2 u(j_2 value) {
        return (AppRequestOptions) super.u(value);
    }

    @Override
    public final a_2 v(boolean value) {
        return (AppRequestOptions) super.v(value);
    }

    
    /**
     * Forwards to the parent's two-argument x with true as the second argument, not to a parent z.
     */
    @Override
        public final a_2 z(i_2 value) {
        return (AppRequestOptions) super.x(value, true);
    }
}
