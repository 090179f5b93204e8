/*
 * Answers SmartUtil hit queries for a view through a chain: a checker with nextChecker set defers
 * wholly to it, so only the last checker's touchPoint and useBounds count, and the chain must not
 * loop. hitTest asks canLoadMore, while hitTestBounds asks canRefresh.
 */
package app.ui.refresh;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public final class TouchHitChecker {
  
  public PointF touchPoint;
  
  public TouchHitChecker nextChecker;
  
  public boolean useBounds = true;

  public TouchHitChecker() {
  }

  public final boolean hitTest(final View target) {
    TouchHitChecker next = this.nextChecker;
    if (next != null) {
      return next.hitTest(target);
    }
    return SmartUtil.canLoadMore(target, this.touchPoint, this.useBounds);
  }

  public final boolean hitTestBounds(final View target) {
    TouchHitChecker next = this.nextChecker;
    if (next != null) {
      return next.hitTestBounds(target);
    }
    return SmartUtil.canRefresh(target, this.touchPoint);
  }
}
