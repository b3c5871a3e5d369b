/*
 * Keeps two lists for a RecyclerView adapter: mData holds every item and mDataFiltered holds the
 * rows actually shown. Each row is bound by passing its item and position to a ViewHolder
 * subclass's bindItem. setData points both fields at one list, so a change through either field
 * shows in both until setmDataFiltered installs a separate list. Every mutator except
 * setmDataFiltered ends with notifyDataSetChanged, which redraws all rows instead of reporting
 * single positions.
 */
package com.ab.drinkwaterapp.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<E, VH extends BaseAdapter.ViewHolder<E>> extends RecyclerView.Adapter<VH> {
    private List<E> mData = new ArrayList<>();
    private List<E> mDataFiltered = new ArrayList<>();

    public void setData(List<E> list) {
        mData = list;
        // This shares the list rather than copying it, so mData and mDataFiltered become the same
        // object. The identity checks in addData and addList depend on this so they do not insert
        // items twice.
        mDataFiltered = mData;
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        // When both fields share one list, this second clear finds it already empty and has no
        // further effect.
        mDataFiltered.clear();
        notifyDataSetChanged();
    }

    public void addData(List<E> list) {
        mData.addAll(list);
        // This appends all of mData, not just the new items. With separate lists this can
        // duplicate earlier entries; a shared list already holds the new items and is left as is.
        if (mDataFiltered != mData) {
            mDataFiltered.addAll(mData);
        }
        notifyDataSetChanged();
    }

    public void addItem(E e) {
        // Both branches do the same work, so an item equal to one already in mData is ignored and
        // adding it twice stores it once. mDataFiltered is checked on its own because it may be a
        // separate list.
        if(mData.size() == 0) {
            mData.add(e);
            if(mDataFiltered.contains(e) == false) {
                mDataFiltered.add(e);
            }
            notifyDataSetChanged();
        } else if(mData.contains(e) == false) {
            mData.add(e);
            if(mDataFiltered.contains(e) == false) {
                mDataFiltered.add(e);
            }
            notifyDataSetChanged();
        }
    }

    public void addList(List<E> list) {
        // This inserts at index 0 and keeps the given order, so adding [a, b] to [c] gives [a, b,
        // c]. The filtered side is skipped when it shares the list, since one insert already shows
        // there.
        mData.addAll(0, list);
        if (mDataFiltered != mData) {
            mDataFiltered.addAll(0, list);
        }
        notifyDataSetChanged();
    }

    public List<E> getmDataFiltered() {
        return mDataFiltered;
    }

    public void setmDataFiltered(List<E> mDataFiltered) {
        // This does not notify, so call refresh afterwards to redraw rows from the new list.
        this.mDataFiltered = mDataFiltered;
    }

    public List<E> getData() {
        return mData;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH itemHold, int position) {
        // Positions index the shown list, not mData.
        itemHold.bindItem(mDataFiltered.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list can only come from setmDataFiltered, and it shows zero rows.
        return mDataFiltered == null ? 0 : mDataFiltered.size();
    }

    public static abstract class ViewHolder<E> extends RecyclerView.ViewHolder {
        protected Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            // This stores the application context rather than the view's own context, so the field
            // does not hold on to the screen that created the view.
            mContext = itemView.getContext().getApplicationContext();
        }

        protected abstract void bindItem(E item, int position);
    }
}
