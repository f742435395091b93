/*
 * Passes the drag and swipe directions to ItemTouchHelper.SimpleCallback, answers every move with
 * false, and forwards each finished swipe to the single listener given at construction.
 */
package com.sylerex.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Reports swiped rows to a listener together with the row's adapter position. Rows are never
 * moved, whatever drag directions are given.
 */
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    private OnSwipeListener listener;

    public SwipeCallback(int dragDirs, int swipeDirs, OnSwipeListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper that the move did not happen, so a drag never
        // reorders the adapter.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the adapter changed after the
        // last layout, and it is passed on unchanged. Nothing restores the row here, so the
        // listener has to remove or rebind it.
        listener.onItemSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    public interface OnSwipeListener {
        void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
