package com.dortaria.diffusion.utils.listener;

import com.dortaria.diffusion.utils.listener.ListenerSupport.Informer;
import com.dortaria.diffusion.utils.listener.ListenerSupport.OneParameterInformer;

/**
 * Some useful Informers to go well together with the core ones. Particularly
 * ones like an exception handling Informer.
 * 
 */
public final class ExceptionHandlingInformers {

    private ExceptionHandlingInformers() {
        super();
    }

    /**
     * Creates an exception handling Informer that will wrap some other for
     * the purpose of catching exceptions in a callback and passing that
     * exception to an exception handler.
     * 
     * @param delegate
     * @return Informer
     */
    public static <K> Informer<K> handleExceptions(
            final Informer<K> delegate, 
            final ExceptionHandler exceptionHandler) {
        // Only RuntimeException is caught; Errors still propagate. Because each listener's failure
        // is handled inside inform, a listener loop moves on to the next listener.
        return new Informer<K>() {
            @Override
            public void inform(K key) {                
                try {
                    delegate.inform(key);
                } catch(RuntimeException e) {
                    // If the handler itself throws, that exception reaches the caller of inform.
                    exceptionHandler.handle(e);
                }
            }  
        };
    }
  
    /**
     * Creates an exception handling Informer that will wrap some other for
     * the purpose of catching exceptions in a callback and passing that
     * exception to an exception handler.
     * 
     * @param delegate
     * @return Informer
     */
    public static <K, A> OneParameterInformer<K, A> handleExceptions(
            final OneParameterInformer<K, A> delegate, 
            final ExceptionHandler exceptionHandler) {
        // Same wrapping as the no-parameter form, passing param1 through unchanged.
        return new OneParameterInformer<K, A>() {
            @Override
            public void inform(K key, A param1) {                
                try {
                    delegate.inform(key, param1);
                } catch(RuntimeException e) {
                    exceptionHandler.handle(e);
                }
            }  
        };
    }
}
