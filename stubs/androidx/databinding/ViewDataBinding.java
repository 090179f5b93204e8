// Stand-in for androidx.databinding's runtime (databinding-runtime is not on Maven Central): ViewDataBinding,
// the base class of the generated binding classes. Written from what those classes call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the views of one inflated layout and runs its bindings.
 *
 * <p>Layout conventions the generated classes rely on: the root of a binding layout carries the tag
 * "layout/&lt;name&gt;_0"; a bound view without an id carries "binding_&lt;n&gt;" and goes to slot n; a
 * view with an id listed in the class's id table goes to the slot given there; the root of an
 * included binding layout keeps its own "layout/..." tag and is bound as the slot that the
 * {@link IncludedLayouts} of its parent slot name.
 *
 * <p>Rebinding: {@link #requestRebind()} posts one pass on the root's queue (run once the root is
 * attached), or waits for ON_START when a lifecycle owner is set and not yet started;
 * {@link #executePendingBindings()} runs it at once. A contained (included) binding hands both to
 * the binding that contains it.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view to its binding, for {@link DataBindingUtil#getBinding(View)}. */
    private static final Map<View, ViewDataBinding> BINDINGS_BY_ROOT = Collections.synchronizedMap(new WeakHashMap<>());

    protected final DataBindingComponent mBindingComponent;

    private final View mRoot;
    private final LiveDataRegistration[] mLocalFields;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mStartObserver;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFields = new LiveDataRegistration[localFieldCount];
    }

    /** Marks every binding expression dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** Whether a binding pass has work to do. */
    public abstract boolean hasPendingBindings();

    /** Sets the layout variable with the given BR id; false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Applies the dirty binding expressions to the views. */
    protected abstract void executeBindings();

    /** Called when observed field {@code localFieldId} changed; true if a rebind is needed. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Sets the owner whose lifecycle the bindings follow: LiveData fields are observed with it, and
     * rebinds wait until it is started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartObserver == null) {
                mStartObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        }
        for (LiveDataRegistration registration : mLocalFields) {
            if (registration != null) {
                registration.observeWith(lifecycleOwner);
            }
        }
    }

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs the pending bindings of an included binding from its parent's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Schedules a binding pass (see the class comment). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mRoot.post(mRebindRunnable);
    }

    /** Makes {@code included} part of this binding: its rebinds go through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Stops observing fields and drops a scheduled pass. */
    public void unbind() {
        for (int i = 0; i < mLocalFields.length; i++) {
            if (mLocalFields[i] != null) {
                mLocalFields[i].stop();
                mLocalFields[i] = null;
            }
        }
        mRoot.removeCallbacks(mRebindRunnable);
        synchronized (this) {
            mPendingRebind = false;
        }
    }

    /**
     * Observes {@code liveData} as local field {@code localFieldId} (dropping what was observed
     * there before); a new value calls onFieldChange and, if it says so, a rebind. Returns whether
     * the field's registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataRegistration current = mLocalFields[localFieldId];
        if (current != null && current.liveData == liveData) {
            return false;
        }
        if (current != null) {
            current.stop();
            mLocalFields[localFieldId] = null;
        }
        if (liveData != null) {
            LiveDataRegistration registration = new LiveDataRegistration(localFieldId, liveData);
            mLocalFields[localFieldId] = registration;
            registration.observeWith(mLifecycleOwner);
        }
        return true;
    }

    /** Links the root view to this binding (for DataBindingUtil.getBinding). */
    protected void setRootTag(View view) {
        BINDINGS_BY_ROOT.put(view, this);
    }

    /** Links each root view of a merge layout to this binding. */
    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    static ViewDataBinding getBinding(View root) {
        return root == null ? null : BINDINGS_BY_ROOT.get(root);
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the view tree under {@code root} and returns its bound views by slot (see the class
     * comment); slots of included binding layouts hold their bindings.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** The same for a merge layout, whose root views are walked in turn. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        boolean foreignLayoutRoot = false;
        int index = -1;
        if (tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
            if (isRoot) {
                index = tagNumber(tagString, tagString.lastIndexOf('_') + 1);
            } else {
                // the root of another binding layout that no include claimed: its tags are not ours
                foreignLayoutRoot = true;
            }
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = tagNumber(tagString, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup) || foreignLayoutRoot) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && index >= 0 && index < includes.layouts.length
                ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includedNames != null && bindIncluded(bindingComponent, child, index, bindings, includes)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds {@code child} as one of the layouts included in slot {@code parentIndex}, if it is one. */
    private static boolean bindIncluded(DataBindingComponent bindingComponent, View child, int parentIndex,
            Object[] bindings, IncludedLayouts includes) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            return false;
        }
        String tagString = (String) tag;
        int end = tagString.lastIndexOf('_');
        if (end <= LAYOUT_TAG_PREFIX.length()) {
            return false;
        }
        String layoutName = tagString.substring(LAYOUT_TAG_PREFIX.length(), end);
        String[] names = includes.layouts[parentIndex];
        for (int k = 0; k < names.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (names[k].equals(layoutName) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    /** The decimal number at {@code start} of a tag, or -1. */
    private static int tagNumber(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Which layouts are included in which slot of a binding layout, and which slots their bindings take. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * The view in slot {@code index} contains the layouts {@code layouts} (by name, with the
         * resource ids {@code layoutIds}); the binding of the k-th goes to slot {@code indexes[k]}.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** One observed LiveData field. */
    private final class LiveDataRegistration implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> liveData;
        private LifecycleOwner observingWith;

        LiveDataRegistration(int localFieldId, LiveData<?> liveData) {
            this.localFieldId = localFieldId;
            this.liveData = liveData;
        }

        @SuppressWarnings("unchecked")
        void observeWith(LifecycleOwner owner) {
            if (observingWith != null) {
                liveData.removeObserver(this);
            }
            observingWith = owner;
            if (owner != null) {
                ((LiveData<Object>) liveData).observe(owner, this);
            }
        }

        void stop() {
            liveData.removeObserver(this);
            observingWith = null;
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, liveData, 0)) {
                requestRebind();
            }
        }
    }
}
