/*
 * A generic RecyclerView adapter base that owns one list of items and up to two optional click
 * callbacks. Subclasses read and change the list through the protected methods and decide how rows
 * are drawn. setContent and clear replace or empty the list and notify the view. addSingleContent
 * and addContent only append, so their callers must call a notify method themselves.
 */
package com.selvenia.v9.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.fragment.account.IOnTypeClick;
import com.selvenia.v9.fragment.statement.IOnItemClick;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<A, B extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<B> {
    public static final int VIEWTYPE_FOOTER = 0;

    private final IOnItemClick mIOnItemClick;
    private final IOnTypeClick mIOnTypeClick;
    /**
     * Created once per adapter and never replaced. getData hands out this same list, so changes
     * made through it are seen directly by getItemCount.
     */
    private final List<A> mData;

    public BaseAdapter() {
        mData = new ArrayList<>();
        mIOnItemClick = null;
        mIOnTypeClick = null;
    }

    public BaseAdapter(IOnItemClick onItemClick, IOnTypeClick onTypeClick) {
        mData = new ArrayList<>();
        mIOnItemClick = onItemClick;
        mIOnTypeClick = onTypeClick;
    }

    public BaseAdapter(IOnItemClick onItemClick) {
        mData = new ArrayList<>();
        mIOnItemClick = onItemClick;
        mIOnTypeClick = null;
    }

    public void clear() {
        mData.clear();
        this.notifyDataSetChanged();
    }

    protected IOnItemClick getIOnItemClick() {
        return mIOnItemClick;
    }

    protected IOnTypeClick getIOnTypeClick() {
        return mIOnTypeClick;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    protected A getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected void setContent(Collection<A> data) {
        mData.clear();
        // A null collection leaves the list empty, and the view is still notified.
        if (data != null) {
            mData.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    protected void addSingleContent(A data){
        // A null item is dropped rather than stored.
        if(data != null) {
            mData.add(data);
        }
    }

    protected void addContent(Collection<A> data) {
        if (data != null) {
            mData.addAll(data);
        }
    }

    protected List<A> getData() {
        return mData;
    }
}
