package com.sylerex.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sylerex.R;

/**
 * Home-screen binding exposing the tab layout and view pager. No variables are declared, so both
 * a(...) overrides return false and c() only clears the flags.
 */
public class ActivityHomeBinding extends android.a.n {
    private static final android.a.n.b_2 includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TabLayout homeTabs;
    public final LinearLayout root;
    public final ViewPager viewPager;
    private long dirtyFlags = -1;

    static {
        // Slot 1 is the pager and slot 2 the tabs; both must stay below the count 3 passed in the
        // constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewpager, 1);
        viewsWithIds.put(R.id.home_tabs, 2);
    }

    public ActivityHomeBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 3, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.homeTabs = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[1];
        a(root);
        markAllDirty();
    }

    public static ActivityHomeBinding bind(View view, android.a.d_2 bindingComponent) {
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean a(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    /**
     * Bit 1 is the only flag; d() reports true until c() clears it.
     */
    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        g();
    }
}
