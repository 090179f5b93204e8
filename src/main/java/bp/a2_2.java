/*
 * Wraps another e0_2, and every e0_2 method except f forwards its call unchanged to the delegate
 * a. f first calls b.b.b.a() and F() on b.b.a, cast to a1.a_2. It then starts the delegate with
 * the callback wrapped in a z1_2 built from this wrapper and the callback. toString reports the
 * delegate through i().
 */
package bp;

import java.io.InputStream;

public final class a2_2 implements e0_2 {
    public final b2 b;
    public final e0_2 a;

    public a2_2(b2 owner, e0_2 delegate) {
        b = owner;
        a = delegate;
    }

    @Override
    public final void f(g0_2 callback) {
        // These two calls run once per f call, before the delegate is started.
        v_2 stats = this.b.b;
        stats.b.a();
        ((a1.a_2) stats.a).F();
        z1_2 wrapped = new z1_2(this, callback);
        a.f(wrapped);
    }

    @Override
    public final void a(int i) {
        a.a(i);
    }

    @Override
    public final boolean b() {
        return a.b();
    }

    @Override
    public final void c(int i) {
        a.c(i);
    }

    @Override
    public final void d(int i) {
        a.d(i);
    }

    @Override
    public final void e(zo.m_2 value) {
        a.e(value);
    }

    @Override
    public final void flush() {
        a.flush();
    }

    @Override
    public final void g(zo.y_2 value) {
        a.g(value);
    }

    @Override
    public final void h(zo.w_2 value) {
        a.h(value);
    }

    /**
     * Builds the toString text with the delegate labelled "delegate".
     */
    public final String i() {
        u1.g_2 helper = j5.g_2.i0(this);
        helper.b(a, "delegate");
        return helper.toString();
    }

    @Override
    public final void j(InputStream stream) {
        a.j(stream);
    }

    @Override
    public final void k(String value) {
        a.k(value);
    }

    @Override
    public final void l(s_2 value) {
        a.l(value);
    }

    @Override
    public final void m() {
        a.m();
    }

    @Override
    public final void n() {
        a.n();
    }

    @Override
    public final void o(zo.t1_2 status) {
        a.o(status);
    }

    @Override
    public final void p(boolean value) {
        a.p(value);
    }

    @Override
    public final String toString() {
        return i();
    }
}
