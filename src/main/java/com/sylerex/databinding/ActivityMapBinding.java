/*
 * Binds a layout that has only its root view, so mapBindings() returns a single slot and no ids
 * are looked up. setVariable() accepts id 1 and rejects the rest. executeBindings() only resets
 * the dirty flag that invalidateAll() sets in the constructor.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sylerex.ui.MapActivity;

public class ActivityMapBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No ids to resolve; the root is found from its tag in slot 0.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1;
    private final LinearLayout root;

    public ActivityMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, so index 0 is the root and the array is not kept.
        this.root = (LinearLayout) mapBindings(bindingComponent, root, 1, includes, viewsWithIds)[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws instead of returning null.
        if ("layout/activity_map_0".equals(view.getTag())) {
            return new ActivityMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(MapActivity activity) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is accepted without reading the value; every other id returns false.
        switch (variableId) {
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings() pass.
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    /**
     * Bit 2 is the only flag set; executeBindings() clears it and does nothing else.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
