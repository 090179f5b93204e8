/*
 * Wraps an arbitrary content view in a RelativeLayout so that it can act as a dj.a_2. When the
 * content view itself implements dj.a_2, it becomes wrappedComponent, and most interface calls are
 * forwarded to it unless it is null or this wrapper; otherwise those calls do nothing or return
 * defaults. Without a wrapped component, h copies an int from i_2 layout params into the
 * SmartRefreshLayout, and getSpinnerStyle derives a style from the layout params and caches it.
 * equals matches any dj.a_2 that shares the same view, and h relies on this when comparing against
 * the layout's T0 and U0.
 */
package app.ui.refresh;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cj.i_2;
import cj.j_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dj.d_2;

import ej.c_2;

public abstract class RefreshWrapperLayout extends RelativeLayout implements dj.a_2 {
  
  public final View contentView;
  
  public final dj.a_2 wrappedComponent;
  
  public c_2 cachedSpinnerStyle;

  public RefreshWrapperLayout(final View contentView) {
    // contentView must be non-null, because its context is read before any field is set.
    super(contentView.getContext(), null, 0);
    dj.a_2 wrapped = contentView instanceof dj.a_2 ? ((dj.a_2) contentView) : null;

    this.contentView = contentView;
    this.wrappedComponent = wrapped;
    // A component of the other kind with style c_2.f is mirrored vertically.
    boolean reverse =
      this instanceof dj.b_2 && wrapped instanceof dj.c_2 && wrapped.getSpinnerStyle() == c_2.f;
    boolean reverseAlt = this instanceof dj.c_2
                         && wrapped instanceof dj.b_2
                         && wrapped.getSpinnerStyle() == c_2.f;
    if (reverse || reverseAlt) {
      // Scaling by -1 mirrors the wrapped component's view about its pivot, which by default is
      // its centre.
      wrapped.getView().setScaleY(-1.0F);
    }
  }

  @Override
  public final void d(d_2 l, ej.b_2 o, ej.b_2 n) {
    dj.a_2 wrapped = this.wrappedComponent;
    if ((wrapped == null) || (wrapped == this)) return;

    // Shift the states to the neighbouring entry when the wrapped component is of the other kind.
    if (this instanceof dj.b_2 && wrapped instanceof dj.c_2) {
      // Example: if o is a constant at ordinal 3 with b set and c clear, the wrapped component
      // receives the constant at ordinal 2; constants without that flag pass through unchanged.
      if (o.b && o.b && !o.c) o = ej.b_2.values()[o.ordinal() - 1];
      if (n.b && n.b && !n.c) n = ej.b_2.values()[n.ordinal() - 1];
    } else if (this instanceof dj.c_2 && wrapped instanceof dj.b_2) {
      // In the mirror case a constant with a set and c clear moves to the next ordinal, so the
      // enum needs a constant after every such entry or the array index goes out of range.
      if (o.a && o.a && !o.c) o = ej.b_2.values()[o.ordinal() + 1];
      if (n.a && n.a && !n.c) n = ej.b_2.values()[n.ordinal() + 1];
    }
    wrapped.d(l, o, n);
  }

  /**
   * With no forwarding target, the i_2 params' int a is used: a Paint is created in W0 only when
   * it is absent and a is nonzero, and a is then stored in c1 or d1, depending on which slot this
   * wrapper equals.
   */
  @Override
  public final void h(j_2 kernel, int height, int maxDragHeight) {
    dj.a_2 wrapped = this.wrappedComponent;
    if ((wrapped != null) && (wrapped != this)) {
      wrapped.h(kernel, height, maxDragHeight);
      return;
    }
    View cv = this.contentView;
    if (cv == null) return;
    ViewGroup.LayoutParams lp = cv.getLayoutParams();
    if (!(lp instanceof i_2)) return;
    int color = ((i_2) lp).a;
    SmartRefreshLayout srl = kernel.a;
    if ((srl.W0 == null) && (color != 0)) srl.W0 = new Paint();
    // equals compares views, so this matches T0 or U0 even when a different wrapper object holds
    // the same content view; if neither matches, the value is dropped.
    if (this.equals(srl.T0)) {
      srl.c1 = color;
    } else if (this.equals(srl.U0)) {
      srl.d1 = color;
    }
  }

  @Override
  public final void a(d_2 l, int h, int m) {
    dj.a_2 wrapped = this.wrappedComponent;
    if ((wrapped == null) || (wrapped == this)) return;
    wrapped.a(l, h, m);
  }

  /**
   * Equal when identical, or when obj is any dj.a_2 whose getView returns the same view object, so
   * two wrappers around one content view compare equal.
   */
  @Override
  public final boolean equals(Object obj) {
    return super.equals(obj) || ((obj instanceof dj.a_2)
                                 && (this.getView() == ((dj.a_2) obj).getView()));
  }

  /**
   * Only forwards; with no target the call has no effect, as with a, j, m and setPrimaryColors.
   */
  @Override
  public final void f(int position, float fraction, int extent) {
    dj.a_2 wrapped = this.wrappedComponent;
    if ((wrapped != null) && (wrapped != this)) {
      wrapped.f(position, fraction, extent);
    }
  }

  /**
   * Resolution order: the cached value, then the wrapped component's style (not cached, so it is
   * asked on every call), then the i_2 params' b, then a fill-parent height, and finally c_2.c.
   * Once a style is cached, later changes to the layout params are ignored.
   */
  @Override
  public c_2 getSpinnerStyle() {
    c_2 s = this.cachedSpinnerStyle;
    if (s != null) return s;
    dj.a_2 wrapped = this.wrappedComponent;
    if ((wrapped != null) && (wrapped != this)) return wrapped.getSpinnerStyle();
    View cv = this.contentView;
    if (cv != null) {
      ViewGroup.LayoutParams lp = cv.getLayoutParams();
      // The assignment caches b even when it is null; a null result falls through to the height
      // check, and whatever that check picks replaces it.
      if ((lp instanceof i_2) && ((this.cachedSpinnerStyle = ((i_2) lp).b) != null)) {
        return this.cachedSpinnerStyle;
      }
      // A view that fills its parent takes the first style flagged with b.
      if ((lp != null) && ((lp.height == 0) || (lp.height == -1))) {
        for (c_2 style : c_2.g) {
          if (style.b) return (this.cachedSpinnerStyle = style);
        }
      }
    }
    return (this.cachedSpinnerStyle = c_2.c);
  }

  /**
   * Returns the content view when present, otherwise the wrapper itself.
   */
  @Override
  public View getView() {
    return this.contentView == null ? this : this.contentView;
  }

  /**
   * False unless the wrapped component is a dj.b_2 whose own i returns true; the refresh flag is
   * passed on unchanged.
   */
  public final boolean i(boolean refresh) {
    dj.a_2 wrapped = this.wrappedComponent;
    return (wrapped instanceof dj.b_2) && (((dj.b_2) wrapped).i(refresh));
  }

  @Override
  public final void j(float fraction, int offset, int height, int extent, boolean flag) {
    dj.a_2 wrapped = this.wrappedComponent;
    if ((wrapped != null) && (wrapped != this)) {
      wrapped.j(fraction, offset, height, extent, flag);
    }
  }

  /**
   * Reports false unless a forwarding target exists and itself returns true.
   */
  @Override
  public final boolean k() {
    dj.a_2 wrapped = this.wrappedComponent;
    return (wrapped != null) && (wrapped != this) && wrapped.k();
  }

  /**
   * Yields 0 when there is no forwarding target.
   */
  @Override
  public final int l(d_2 layout, boolean flag) {
    dj.a_2 wrapped = this.wrappedComponent;
    return ((wrapped == null) || (wrapped == this)) ? 0 : wrapped.l(layout, flag);
  }

  @Override
  public final void m(d_2 layout, int height, int extent) {
    dj.a_2 wrapped = this.wrappedComponent;
    if ((wrapped != null) && (wrapped != this)) {
      wrapped.m(layout, height, extent);
    }
  }

  @Override
  public void setPrimaryColors(int... colors) {
    dj.a_2 wrapped = this.wrappedComponent;
    if ((wrapped != null) && (wrapped != this)) {
      wrapped.setPrimaryColors(colors);
    }
  }
}
