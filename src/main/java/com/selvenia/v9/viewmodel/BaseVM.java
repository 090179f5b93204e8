package com.selvenia.v9.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

/**
 * Base of the legacy view models: each is made with the Context its repositories are given. Factory makes any
 * of them through its (Context) constructor, for ViewModelProvider.
 */
public class BaseVM extends ViewModel {

    protected Context mContext;

    public BaseVM(Context context) {
        mContext = context;
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final Context mContext;

        public Factory(Context context) {
            mContext = context;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                return modelClass.getConstructor(Context.class).newInstance(mContext);
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                throw new IllegalArgumentException("cannot make " + modelClass.getName(), e);
            }
        }
    }
}
