/*
 * Holds the tour layout's pager, dots view and skip button, and sets a font on the skip button.
 * The invalidateAll() call from the constructor queues the only pass that does any work.
 * executeBindings() copies and clears the flags under the lock and applies the font when bit 0x1
 * is set. There are no variables or observed fields, so setVariable returns false for any id.
 */
package com.sylerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.utils.PagerDots;

/**
 * Exposes the pager and the dots view. The skip button is kept private, so callers cannot reach it
 * through this binding's fields.
 */
public class ActivityTourBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tourPager, 2);
        sViewsWithIds.put(R.id.pager_dots_view, 3);
    }

    public final PagerDots dotsView;
    private long dirtyFlags = -1;
    public final RelativeLayout rootLayout;
    private final TextView skipButton;
    public final ViewPager tourPager;

    public ActivityTourBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root, the skip button, the pager and the dots view. The pager
        // and dots view are found by id, and the other two by tags that are cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skipButton = (TextView) bindings[1];
        this.skipButton.setTag(null);
        this.dotsView = (PagerDots) bindings[3];
        this.tourPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag, and it gates the font step in executeBindings().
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
        // The flags are copied and zeroed under the lock, so a concurrent invalidateAll() is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String StringsFontUtilsFONTRALEWAY = null;

        if ((dirtyFlags & 0x1L) != 0) {

                // font_raleway is applied only when invalidateAll() has set bit 0x1. With no variables,
                // nothing else triggers it.
                StringsFontUtilsFONTRALEWAY = this.skipButton.getResources().getString(R.string.font_raleway);

                com.sylerex.utils.FontUtils.setFont(this.skipButton, StringsFontUtilsFONTRALEWAY);
        }
    }
    /**
     * Binds a view already inflated from this layout. Any other tag, null included, throws a
     * RuntimeException.
     */
    public static ActivityTourBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_tour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTourBinding(bindingComponent, view);
    }
}
