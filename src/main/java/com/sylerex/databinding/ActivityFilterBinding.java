/*
 * Wraps an inflated filter layout by pulling the root, four labels and four lists out of the view
 * tree, then letting a bit field of dirty flags decide what executeBindings() redraws. The
 * constructor ends with invalidateAll(), which marks the labels for the bold font and requests a
 * rebind. onFieldChange() routes changes of the observable at local slot 0 into onFilterChanged().
 * Every read and write of dirtyFlags happens under the instance lock, and bind() refuses any root
 * whose tag does not name this layout.
 */
package com.sylerex.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ui.FilterActivity;
import com.sylerex.utils.FontUtils;

/**
 * Filter-screen binding: four label TextViews and four lists under a root layout. Only bit 4 leads
 * to work in executeBindings().
 */
public class ActivityFilterBinding extends android.databinding.ViewDataBinding {
    /**
     * Null here because mapBindings() is given no included layouts to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each list's view id to its slot in the array mapBindings() returns; slots 0 to 4 are
     * found from view tags instead.
     */
    private static final SparseIntArray viewsWithIds;
    public final RecyclerView amenitiesList;
    public final RecyclerView categoriesList;
    public final RecyclerView genderList;
    public final RecyclerView locationList;
    private final TextView labelFour;
    private final TextView labelOne;
    private final TextView labelThree;
    private final TextView labelTwo;
    /**
     * All bits are set at first, so hasPendingBindings() is true from the moment the object
     * exists.
     */
    private long dirtyFlags = -1;
    private final LinearLayout root;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyler_gender, 5);
        viewsWithIds.put(R.id.recyler_location, 6);
        viewsWithIds.put(R.id.recyler_categories, 7);
        viewsWithIds.put(R.id.recyler_amenities, 8);
    }

    public ActivityFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, the one onFieldChange() treats as local field 0.
        super(bindingComponent, root, 1);
        // Nine slots: the root, four labels in 1 to 4, and the four lists in 5 to 8 as listed in
        // viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Tags that marked bound views are cleared once each view has been captured.
        this.root.setTag(null);
        this.labelOne = (TextView) bindings[1];
        this.labelOne.setTag(null);
        this.labelTwo = (TextView) bindings[2];
        this.labelTwo.setTag(null);
        this.labelThree = (TextView) bindings[3];
        this.labelThree.setTag(null);
        this.labelFour = (TextView) bindings[4];
        this.labelFour.setTag(null);
        this.amenitiesList = (RecyclerView) bindings[8];
        this.categoriesList = (RecyclerView) bindings[7];
        this.genderList = (RecyclerView) bindings[5];
        this.locationList = (RecyclerView) bindings[6];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Requests the first binding pass, the one that applies the fonts.
        invalidateAll();
    }

    public static ActivityFilterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, including null,
        // throws.
        if ("layout/activity_filter_0".equals(view.getTag())) {
            return new ActivityFilterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets bit 1 for field id 0, but executeBindings() tests only bit 4, so a field change by itself redraws
     * nothing.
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

    public void setActivity(FilterActivity activity) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
            case 10:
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
        // The flags are copied and reset under the lock, so a flag set while the views are being
        // updated survives for the next pass.
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 4 comes only from invalidateAll(), so the fonts are applied on the first pass and
        // after each later full invalidation.
        if ((j & 4) != 0) {
            FontUtils.setFont(this.labelOne, this.labelOne.getResources().getString(R.string.font_proxima_bold));
            FontUtils.setFont(this.labelTwo, this.labelTwo.getResources().getString(R.string.font_proxima_bold));
            FontUtils.setFont(this.labelThree, this.labelThree.getResources().getString(R.string.font_proxima_bold));
            FontUtils.setFont(this.labelFour, this.labelFour.getResources().getString(R.string.font_proxima_bold));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag is still set, including bit 1 from a field change.
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    /**
     * Replaces the initial -1 with bit 4, the one bit executeBindings() acts on.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
