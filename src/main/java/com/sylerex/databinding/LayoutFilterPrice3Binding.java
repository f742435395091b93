/*
 * Binds a filter option layout. The root's background is set through
 * SalonListActivity.setMiddleBackground, and three icons are tinted white when the shared
 * ObservableInt filter equals 3 and primary dark otherwise. A tap calls onFilterClick(3) on the
 * activity. The filter is observed in slot 0, so each change of its value sets dirty bit 0x1, and
 * executeBindings then recomputes the background and all three tints. Bit 0x2 marks the activity,
 * which drives no view and is read only at tap time; 0x4 is the full rebind, which alone attaches
 * the click listener.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylerex.R;
import com.sylerex.ui.SalonListActivity;

public class LayoutFilterPrice3Binding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    private final ImageView firstIcon;
    private final ImageView secondIcon;
    private final ImageView thirdIcon;
    /**
     * invalidateAll in the constructor leaves only 0x4 here.
     */
    private long dirtyFlags = -1L; // every binding starts dirty
    private com.sylerex.ui.SalonListActivity activity;
    /**
     * The shared filter value; this layout counts as selected when it holds 3.
     */
    private android.databinding.ObservableInt filter;
    private final android.view.View.OnClickListener clickCallback;

    public LayoutFilterPrice3Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects four views by index: 0 the root, then the first, second and third icons.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[2];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) bindings[3];
        this.thirdIcon.setTag(null);
        setRootTag(root);
        // One click listener with callback id 1; the callback does not branch on the id.
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x4; mask 0x5 includes that bit, so a full rebind
            // redraws the background and tints as well as attaching the click listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 sets the filter and id 1 the activity; other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (10 == variableId) {
            setFilter((android.databinding.ObservableInt) variable);
        }
        else if (1 == variableId) {
            setActivity((com.sylerex.ui.SalonListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilter(android.databinding.ObservableInt filter) {
        // Puts the ObservableInt in observable slot 0 before storing it, so each change of its
        // value calls onFieldChange and sets 0x1.
        updateRegistration(0, filter);
        this.filter = filter;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setActivity(com.sylerex.ui.SalonListActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // No block in executeBindings tests 0x2; a new activity is used from the next tap on.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilter(android.databinding.ObservableInt FilterC, int fieldId) {
        // Only field id 0 marks the filter dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and cleared together under the lock, so a filter change during
            // this pass survives for the next one.
            this.dirtyFlags = 0;
        }
        com.sylerex.ui.SalonListActivity activity = this.activity;
        android.databinding.ObservableInt filter = this.filter;
        boolean filterIsThree = false;
        int firstIconColor = 0;
        int secondIconColor = 0;
        int thirdIconColor = 0;

        // Example: a filter holding 3 makes filterIsThree true and all three icons white. A filter
        // holding 2, or a null filter (read as 0), gives false and all three icons primary dark.
        if ((dirtyFlags & 0x5L) != 0) {

            // read filter.get() == 3
            filterIsThree = (filter != null ? filter.get() : 0) == 3;

            if ((dirtyFlags & 0x5L) != 0) {

                    if (filterIsThree) {
                            dirtyFlags |= 0x100L | 0x10L | 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x8L | 0x20L;
                    }
            }

            // selected filter shows white icons, otherwise the primary dark color
            firstIconColor = filterIsThree ? getColorFromResource(firstIcon, R.color.white) : getColorFromResource(firstIcon, R.color.colorPrimaryDark);
            thirdIconColor = filterIsThree ? getColorFromResource(thirdIcon, R.color.white) : getColorFromResource(thirdIcon, R.color.colorPrimaryDark);
            secondIconColor = filterIsThree ? getColorFromResource(secondIcon, R.color.white) : getColorFromResource(secondIcon, R.color.colorPrimaryDark);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setMiddleBackground runs on every filter change and on a full rebind, and it can
            // receive a null filter.
            SalonListActivity.setMiddleBackground(this.rootLayout, filter);
            // setImageTintList needs API 21
            if (getBuildSdkInt() >= 21) {
                // Each color int becomes a single-state ColorStateList; below API 21 no tint is
                // set by this binding.
                this.firstIcon.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(firstIconColor));
                this.secondIcon.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(secondIconColor));
                this.thirdIcon.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(thirdIconColor));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind and kept after that.
            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.sylerex.ui.SalonListActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // With no activity set, the tap is dropped.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            // Passes 3, the same value executeBindings compares the filter against to mark this
            // option as selected.
            activity.onFilterClick(3);
        }
    }
    public static LayoutFilterPrice3Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view is tagged with this layout's tag string.
        if (!"layout/layout_filter_price_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutFilterPrice3Binding(bindingComponent, view);
    }
}
