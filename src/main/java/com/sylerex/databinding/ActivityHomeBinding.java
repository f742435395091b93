/*
 * Exposes the home screen's root layout, tab layout and view pager, resolved once when the binding
 * is built. The constructor captures the three views and calls invalidateAll(), which sets the
 * single dirty flag and asks for a rebind. bind() accepts only a root tagged with this layout's
 * name.
 */
package com.sylerex.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sylerex.R;

/**
 * Home-screen binding exposing the tab layout and view pager. No variables are declared, so both
 * setVariable and onFieldChange return false and executeBindings() only clears the flags.
 */
public class ActivityHomeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the pager and tab ids to slots 1 and 2 of the mapBindings() result; slot 0 is the root,
     * found by its tag.
     */
    private static final SparseIntArray viewsWithIds;
    public final TabLayout homeTabs;
    public final LinearLayout root;
    public final ViewPager viewPager;
    /**
     * Starts with all bits set until invalidateAll() in the constructor replaces it.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewpager, 1);
        viewsWithIds.put(R.id.home_tabs, 2);
    }

    public ActivityHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches onFieldChange() returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings() has read it.
        this.root.setTag(null);
        this.homeTabs = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none at all, ends in a RuntimeException that includes the tag found.
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The reset is done under the same lock as invalidateAll(), so hasPendingBindings() reads
        // false only after a completed pass.
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    /**
     * Bit 1 is the only flag; hasPendingBindings() reports true until executeBindings() clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
