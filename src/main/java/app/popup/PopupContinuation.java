/*
 * Continuation for ContactLinks.fetchPromotion: savedString, result and label hold the suspended
 * call's state, and invokeSuspend stores the resumed value, sets label's high bit and re-enters
 * fetchPromotion with a null argument.
 */
package app.popup;

public final class PopupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String savedString;
    public Object result;
    public int label;
    public final ContactLinks this$0;

    public PopupContinuation(ContactLinks contactLinks, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = contactLinks;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPromotion(null, this);
    }
}
