package app.betting;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The initializer of the view models' lazy result holders: each lazy it is given makes its own
 * empty MutableLiveData on first read.
 */
public final class NewLiveData extends Lambda<MutableLiveData<Object>> implements Function0<MutableLiveData<Object>> {
    public static final NewLiveData INSTANCE = new NewLiveData();

    private NewLiveData() {
        super(0);
    }

    @Override
    public MutableLiveData<Object> invoke() {
        return new MutableLiveData<>();
    }
}
