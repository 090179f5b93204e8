/*
 * Holds fields typed ChangeLanguageUseCase and LanguageType plus the resumed result for
 * ChangeLanguageUseCase.updateLanguage, which invokeSuspend calls again with this object as its
 * continuation.
 */
package app.language;

import language2.LanguageType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LocaleContinuation extends ContinuationImpl {
    public ChangeLanguageUseCase L$0;
    public LanguageType L$1;
    public Object result;
    public int label;
    public final ChangeLanguageUseCase this$0;

    public LocaleContinuation(ChangeLanguageUseCase locale, Continuation continuation) {
        super(continuation);
        this.this$0 = locale;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its low bits, so for example a label of 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateLanguage((LanguageType) null, this);
    }
}
