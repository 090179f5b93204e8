package com.selvenia.v9.view.spotlight;

/** How the spotlight overlay looks: the padding of the lit area around its target, the reveal animation, the arc. */
public class SpotlightConfig {

    private boolean revealAnimationEnabled = true;
    private boolean showTargetArc = true;
    private int padding;

    public boolean isRevealAnimationEnabled() {
        return revealAnimationEnabled;
    }

    public void setRevealAnimationEnabled(boolean revealAnimationEnabled) {
        this.revealAnimationEnabled = revealAnimationEnabled;
    }

    public boolean isShowTargetArc() {
        return showTargetArc;
    }

    public void setShowTargetArc(boolean showTargetArc) {
        this.showTargetArc = showTargetArc;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }
}
