package com.selvenia.v9.connection;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends an API call on the domain DomainDataProvider holds at the moment and, when the domain can't be reached
 * (a network failure: blocked, down, no such host), tries it again on the next domain of the list, until one
 * answers or the list is used up. The call is made by invoking the named method of the API interface
 * (given by its canonical name) on the API of the container, with the endpoint joined to the domain as its URL.
 * The returned Call stands for all the attempts: cancelling it cancels the one running.
 */
public class DomainLookUpHandler<T> {

    private final Class<?> mApiClass;

    public DomainLookUpHandler(String apiClassName) {
        try {
            mApiClass = Class.forName(apiClassName);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(apiClassName, e);
        }
    }

    public Call<T> handleBlockException(ApiContainer<?> container, String methodName, ArrayList<Object> args, Callback<T> callback) {
        return handleBlockException(container, methodName, args, callback, false);
    }

    /**
     * @param keepDomain true to report a network failure as it is, without trying the next domain (uploads and
     *                   the security-question list)
     */
    public Call<T> handleBlockException(ApiContainer<?> container, String methodName, ArrayList<Object> args, Callback<T> callback, boolean keepDomain) {
        Method method = findMethod(methodName, args.size());
        FailoverCall call = new FailoverCall(container, method, args, callback, keepDomain);
        call.send();
        return call;
    }

    private Method findMethod(String methodName, int argCount) {
        Method found = null;
        for (Method m : mApiClass.getMethods()) {
            // the GET calls carry a null in the place of the params the POST calls have
            if (m.getName().equals(methodName) && m.getParameterTypes().length <= argCount
                    && (found == null || m.getParameterTypes().length > found.getParameterTypes().length)) {
                found = m;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("no API method " + methodName);
        }
        return found;
    }

    private static String urlOn(String domain, String endpoint) {
        if (endpoint.startsWith("http://") || endpoint.startsWith("https://")) {
            return endpoint;
        }
        if (domain.endsWith("/") && endpoint.startsWith("/")) {
            return domain + endpoint.substring(1);
        }
        return domain.endsWith("/") || endpoint.startsWith("/") ? domain + endpoint : domain + "/" + endpoint;
    }

    private final class FailoverCall implements Call<T> {
        private final ApiContainer<?> mContainer;
        private final Method mMethod;
        private final List<Object> mArgs;
        private final Callback<T> mCallback;
        private final boolean mKeepDomain;
        private volatile Call<T> mCurrent;
        private volatile boolean mCanceled;

        FailoverCall(ApiContainer<?> container, Method method, List<Object> args, Callback<T> callback, boolean keepDomain) {
            mContainer = container;
            mMethod = method;
            mArgs = args;
            mCallback = callback;
            mKeepDomain = keepDomain;
        }

        @SuppressWarnings("unchecked")
        void send() {
            Object[] params = mArgs.subList(0, mMethod.getParameterTypes().length).toArray();
            String domain = DomainDataProvider.getInstance().getAvailableDomainUrl();
            params[0] = urlOn(domain == null ? "" : domain, (String) params[0]);
            try {
                mCurrent = (Call<T>) mMethod.invoke(mContainer.getAPI(), params);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                if (mCallback != null) mCallback.onFailure(this, cause);
                return;
            }
            mCurrent.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (!mCanceled && mCallback != null) mCallback.onResponse(FailoverCall.this, response);
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    if (mCanceled) {
                        return;
                    }
                    if (t instanceof IOException && !mKeepDomain
                            && !DomainDataProvider.getInstance().findNextUsefulDomain().isEmpty()) {
                        send();
                    } else if (mCallback != null) {
                        mCallback.onFailure(FailoverCall.this, t);
                    }
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            throw new IllegalStateException("already sent");
        }

        @Override
        public void enqueue(Callback<T> callback) {
            throw new IllegalStateException("already sent");
        }

        @Override
        public boolean isExecuted() {
            return true;
        }

        @Override
        public void cancel() {
            mCanceled = true;
            if (mCurrent != null) mCurrent.cancel();
        }

        @Override
        public boolean isCanceled() {
            return mCanceled;
        }

        @Override
        public Call<T> clone() {
            return mCurrent.clone();
        }

        @Override
        public Request request() {
            return mCurrent.request();
        }

        @Override
        public Timeout timeout() {
            return mCurrent.timeout();
        }
    }
}
