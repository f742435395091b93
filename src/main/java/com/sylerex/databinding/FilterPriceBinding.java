/*
 * Binds a price-filter row whose four icons are tinted white when the observed filter value equals
 * 4 and dark otherwise, and whose root forwards clicks to the attached activity. setFilter()
 * registers the ObservableInt at local slot 0, so a later change in its value reaches
 * onFieldChange(), sets bit 1 and schedules executeBindings(). That pass reads the filter once,
 * picks the four tints, and hands the filter to SalonListActivity.setRightBackground for the root.
 * The click listener is attached on the pass that follows invalidateAll().
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylerex.R;
import com.sylerex.ui.SalonListActivity;

/**
 * Binds the price-filter row: four icons under a root layout. Dirty bits: 1 is set by setFilter, 2
 * by setActivity, 4 by invalidateAll.
 */
public class FilterPriceBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private SalonListActivity activity;
    /**
     * Registered at observable slot 0; while it is null the filter value is read as 0.
     */
    private android.databinding.ObservableInt filter;
    private long dirtyFlags = -1;
    private final ImageView iconFour;
    private final ImageView iconOne;
    private final ImageView iconThree;
    private final ImageView iconTwo;
    public final LinearLayout root;
    /**
     * Created with callback id 1; clicks come back through _internalCallbackOnClick().
     */
    private final View.OnClickListener clickListener;

    public FilterPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, the one setFilter() uses.
        super(bindingComponent, root, 1);
        // Five slots, all found from view tags: the root, then the four icons; no ids are looked
        // up.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.iconOne = (ImageView) bindings[1];
        this.iconOne.setTag(null);
        this.iconTwo = (ImageView) bindings[2];
        this.iconTwo.setTag(null);
        this.iconThree = (ImageView) bindings[3];
        this.iconThree.setTag(null);
        this.iconFour = (ImageView) bindings[4];
        this.iconFour.setTag(null);
        setRootTag(root);
        // Built before invalidateAll() requests the first pass, so that pass has a listener to
        // attach to the root.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static FilterPriceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; anything else throws.
        if ("layout/layout_filter_price_4_0".equals(view.getTag())) {
            return new FilterPriceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Field id 0 stands for a change of the whole observable, so it marks bit 1, the filter bit
     * that mask 5 tests.
     */
    private boolean onFilterChanged(android.databinding.ObservableInt filter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The source id is not checked. 4 is the same value executeBindings() compares the filter against for the
     * white tint. With no activity set, the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        SalonListActivity activity = this.activity;
        boolean activityJavaLangObjectNull = activity != null;
        if (activityJavaLangObjectNull) {
            activity.onFilterClick(4);
        }
    }

    public void setFilter(android.databinding.ObservableInt Filter) {
        // Moves the slot-0 listener onto the new observable before the field is replaced.
        updateRegistration(0, Filter);
        this.filter = Filter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 10 is the same id that setVariable() routes to setFilter().
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No branch of executeBindings() tests bit 2; the click handler reads this.activity at click time.
     */
    public void setActivity(SalonListActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 1 is the same id that setVariable() routes to setActivity().
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // The cast is unchecked, so a value of another type throws ClassCastException.
                setActivity((SalonListActivity) variable);
                return true;
            case 10:
                setFilter((android.databinding.ObservableInt) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFilterChanged((android.databinding.ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SalonListActivity activity = this.activity;
        android.databinding.ObservableInt filter = this.filter;
        int iconOneTint = 0;
        int iconTwoTint = 0;
        int iconThreeTint = 0;
        int iconFourTint = 0;
        int filterGet = 0;
        boolean filterGet4 = false;
        // Mask 5 covers bits 1 and 4, so this runs after setFilter(), after a change in the
        // filter's value, or after invalidateAll().
        if ((dirtyFlags & 5) != 0) {
            if (filter != null) {
                // A null filter leaves filterGet at 0, so the icons get the dark tint.
                filterGet = filter.get();
            }
            // Example: a filter value of 4 gives true and white icons, while a value of 2 gives
            // false and colorPrimaryDark.
            filterGet4 = filterGet == 4;
            if ((dirtyFlags & 5) != 0) {
                if (filterGet4) {
                    dirtyFlags |= 1360;
                } else {
                    dirtyFlags |= 680;
                }
            }
            // Icons turn white while this price filter is selected
            iconThreeTint = filterGet4 ? getColorFromResource(this.iconThree, R.color.white) : getColorFromResource(this.iconThree, R.color.colorPrimaryDark);
            iconFourTint = filterGet4 ? getColorFromResource(this.iconFour, R.color.white) : getColorFromResource(this.iconFour, R.color.colorPrimaryDark);
            iconOneTint = filterGet4 ? getColorFromResource(this.iconOne, R.color.white) : getColorFromResource(this.iconOne, R.color.colorPrimaryDark);
            iconTwoTint = filterGet4 ? getColorFromResource(this.iconTwo, R.color.white) : getColorFromResource(this.iconTwo, R.color.colorPrimaryDark);
        }
        if ((dirtyFlags & 5) != 0) {
            // Receives the filter object itself, which may be null.
            SalonListActivity.setRightBackground(this.root, filter);
            // Image tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                this.iconOne.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(iconOneTint));
                this.iconTwo.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(iconTwoTint));
                this.iconThree.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(iconThreeTint));
                this.iconFour.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(iconFourTint));
            }
        }
        // Bit 4 comes only from invalidateAll(), so the listener is set on the first pass and
        // after full invalidations, not on filter changes.
        if ((dirtyFlags & 4) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any of bits 1, 2 or 4 is waiting for the next pass.
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    /**
     * Replaces the initial -1 with 4, which matches both mask 5 and mask 4 in executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
