/*
 * Connects the salon list screen's views to a SalonListActivity and an ObservableInt filter state.
 * Setters record a dirty bit and request a rebind. executeBindings then copies and clears the bits
 * under the lock and pushes only the changed values: the filter goes to the three included price
 * filters, and the activity goes to them and to the search field's text listener. The included
 * bindings run their own bindings at the end of every pass, so filter changes reach the views
 * through them.
 */
package com.sylerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ui.SalonListActivity;

/**
 * Binds the salon list layout. The three price filters (includes in the row at slot 1) share the
 * activity and the filter state, and the search field calls activity.filterSalons as its text
 * changes. Dirty bits: 0x1 filterState, 0x2 activity, 0x4 full rebind.
 */
public class ActivitySalonListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The filter row (slot 1) holds the three includes at slots 2 to 4.
        sIncludes = new IncludedLayouts(8);
        // The three arrays are parallel: index 0 pairs layout_filter_price_2 with slot 2, up to
        // layout_filter_price_4 with slot 4. Reordering one array alone would put the wrong
        // binding class under the casts in the constructor.
        sIncludes.setIncludes(1,
                new String[] {"layout_filter_price_2", "layout_filter_price_3", "layout_filter_price_4"},
                new int[] {2, 3, 4},
                new int[] {R.layout.layout_filter_price_2, R.layout.layout_filter_price_3, R.layout.layout_filter_price_4});
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id: salon_list fills slot 6 and empty_view
        // fills slot 7.
        sViewsWithIds.put(R.id.salon_list, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }

    private final LinearLayout rootLayout;
    private final LinearLayout filterRow;
    public final LayoutFilterPrice2Binding filterSilver;
    public final LayoutFilterPrice3Binding filterGold;
    public final FilterPriceBinding filterPlatinum;
    public final EditText searchInput;
    public final RecyclerView salonList;
    public final TextView emptyView;
    // variables
    private ObservableInt filterState;
    private SalonListActivity activity;
    // listeners
    private ActivityFilterSalonsImpl activityFilterSalons;
    /**
     * The value stays all ones until the constructor's invalidateAll sets it to 0x4. Every read
     * and write happens under synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ActivitySalonListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills slots 0 to 7, and the casts below rely on the slot order fixed in
        // sIncludes and sViewsWithIds. Each include is registered with setContainedBinding so it
        // is tied to this binding as its parent.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterRow = (LinearLayout) bindings[1];
        this.filterRow.setTag(null);
        this.filterSilver = (LayoutFilterPrice2Binding) bindings[2];
        setContainedBinding(this.filterSilver);
        this.filterGold = (LayoutFilterPrice3Binding) bindings[3];
        setContainedBinding(this.filterGold);
        this.filterPlatinum = (FilterPriceBinding) bindings[4];
        setContainedBinding(this.filterPlatinum);
        this.searchInput = (EditText) bindings[5];
        this.searchInput.setTag(null);
        this.salonList = (RecyclerView) bindings[6];
        this.emptyView = (TextView) bindings[7];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the current variables, null
        // until set, to the views and includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        filterSilver.invalidateAll();
        filterGold.invalidateAll();
        filterPlatinum.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in an include counts as well, because every executeBindings pass runs the
        // includes through executeBindingsOn.
        return filterSilver.hasPendingBindings() || filterGold.hasPendingBindings()
                || filterPlatinum.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the activity and 12 the filter state. Any other id returns false.
        switch (variableId) {
            case 1:
                setActivity((SalonListActivity) variable);
                return true;
            case 12:
                setFilterState((ObservableInt) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Example: setFilterState(x) sets bit 0x1 and requestRebind schedules executeBindings. There
     * only the 0x5 test passes, so just the three includes get the new filter, and the search
     * watcher is untouched.
     */
    public void setFilterState(ObservableInt filterState) {
        this.filterState = filterState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x2 makes the next pass rebuild the search listener and pass the activity to the
     * includes. A null activity leaves the search field with a null listener.
     */
    public void setActivity(SalonListActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // filterState is observed by the includes, not here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass and they are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt filterState = this.filterState;
        SalonListActivity activity = this.activity;
        ActivityFilterSalonsImpl activityFilterSalonsOnTextChanged = null;

        // Mask 0x6 means activity or full rebind, and mask 0x5 below means filter state or full
        // rebind. After the constructor only 0x4 is set, so both blocks run.
        if ((dirtyFlags & 0x6L) != 0) {

            if (activity != null) {
                // read activity::filterSalons
                activityFilterSalonsOnTextChanged = (activityFilterSalons == null
                        ? (activityFilterSalons = new ActivityFilterSalonsImpl()) : activityFilterSalons).setValue(activity);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.filterSilver.setFilter(filterState);
            this.filterGold.setFilter(filterState);
            this.filterPlatinum.setFilter(filterState);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.filterSilver.setActivity(activity);
            this.filterGold.setActivity(activity);
            this.filterPlatinum.setActivity(activity);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, activityFilterSalonsOnTextChanged, null, null);
        }
        // The includes execute after their variables were set above, so they bind the new filter
        // and activity in the same pass.
        executeBindingsOn(filterSilver);
        executeBindingsOn(filterGold);
        executeBindingsOn(filterPlatinum);
    }

    public static ActivitySalonListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag that DataBinderMapper.getLayoutId maps to this layout. Any
        // other tag throws, and the message names the tag found.
        if (!"layout/activity_salon_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySalonListBinding(bindingComponent, view);
    }

    /**
     * Adapts the text-changed callback to activity.filterSalons. setValue returns null for a null
     * activity, so no listener that would call a null activity is handed out.
     */
    public static class ActivityFilterSalonsImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private SalonListActivity value;

        public ActivityFilterSalonsImpl setValue(SalonListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.filterSalons(arg0, arg1, arg2, arg3);
        }
    }
}
