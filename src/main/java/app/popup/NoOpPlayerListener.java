package app.popup;

import java.util.List;

import x5.c2_2;
import x5.e2_2;
import x5.f2_2;
import x5.g2_2;
import x5.h2_2;
import x5.i1_2;
import x5.k1_2;
import x5.z2_2;

/**
 * Player listener that ignores every event, for use where a listener is required but no reaction
 * is wanted.
 */
public final class NoOpPlayerListener implements g2_2 {
    @Override public final void A(r6.b_2 cue) {}
    @Override public final void B(e2_2 events) {}
    @Override public final void D(x5.q_2 error) {}
    @Override public final void F(boolean visible) {}
    @Override public final void H(int width, int height) {}
    @Override public final void I(x5.p_2 pitch) {}
    @Override public final void J() {}
    @Override public final void L(i1_2 timeline, int reason) {}
    @Override public final void N(f2_2 metadata) {}
    @Override public final void O(c2_2 error) {}
    @Override public final void P(int state, boolean playbackState) {}
    @Override public final void R(boolean shuffle) {}
    @Override public final void a(int value) {}

    @Override
    public final void b(k1_2 type) {}
    @Override public final void c(int repeatMode) {}
    @Override public final void d(g7.c_2 cueGroup) {}
    @Override public final void f(q7.y_2 trackSelection) {}
    @Override public final void h() {}
    @Override public final void i(int shuffle) {}
    @Override public final void k(z2_2 tracks) {}
    @Override public final void l(boolean height) {}
    @Override public final void m() {}
    @Override public final void n(int index, h2_2 width, h2_2 height) {}
    @Override public final void p(boolean muted) {}
    @Override public final void q(List list) {}
    @Override public final void s(int width, boolean flip90) {}
    @Override public final void u(int height, boolean flip180) {}
    @Override public final void v(float pitch) {}
    @Override public final void x(x5.q_2 error) {}
    @Override public final void y(u7.a0_2 size) {}
    @Override public final void z(int zoom) {}
}
