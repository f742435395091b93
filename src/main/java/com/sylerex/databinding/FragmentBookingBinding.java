/*
 * Holds the booking fragment's empty-state text and ratings list. The constructor maps three slots
 * and calls invalidateAll(). executeBindings() only copies and clears the flags, and no variable
 * or observed field can request another pass.
 */
package com.sylerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;

/**
 * Binds the booking fragment layout, which holds a ratings list and an empty-state text. It has no
 * variables, so executeBindings() only clears the flags.
 */
public class FragmentBookingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.no_review_yet, 1);
        sViewsWithIds.put(R.id.rv_ratings, 2);
    }

    private long dirtyFlags = -1L;
    public final TextView noReviewText;
    public final RecyclerView ratingsList;
    private final LinearLayout rootLayout;

    public FragmentBookingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: the root, found by its tag, then the empty-state text and the
        // ratings list, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noReviewText = (TextView) bindings[1];
        this.ratingsList = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // executeBindings() never tests bit 0x1. It only keeps hasPendingBindings() true
                // until the next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout takes no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the same lock that invalidateAll() uses.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Binds a view already inflated from this layout. Any other tag, null included, throws a
     * RuntimeException.
     */
    public static FragmentBookingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_booking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBookingBinding(bindingComponent, view);
    }
}
