/*
 * Holds direct references to the cart screen's views and exposes them as public fields; it binds
 * no data itself. The constructor takes the root from slot 0 and the seven id-mapped views from
 * slots 1 to 7 through viewsWithIds, then marks itself dirty. setVariable accepts no variable and
 * executeBindings only clears the flags, so a rebind pass changes no view.
 */
package com.sylerex.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;

public class ActivityCartBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the constructor casts
     * slots by these same numbers, so changing one side without the other casts the wrong view.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_cart, 1);
        viewsWithIds.put(R.id.total_time, 2);
        viewsWithIds.put(R.id.total_cost, 3);
        viewsWithIds.put(R.id.slot_info, 4);
        viewsWithIds.put(R.id.cb_tnc, 5);
        viewsWithIds.put(R.id.t_n_c, 6);
        viewsWithIds.put(R.id.cb_pay_at_salon, 7);
    }

    // views
    public final CheckBox checkBoxPayAtSalon;
    public final CheckBox checkBoxTnc;
    public final RecyclerView cartList;
    public final TextView slotInfo;
    public final TextView termsText;
    public final TextView totalCost;
    public final TextView totalTime;
    public final LinearLayout root;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, and
     * executeBindings resets it to 0, after which hasPendingBindings reports false.
     */
    private long dirtyFlags = -1L;

    public ActivityCartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 8 covers the root at index 0 plus the highest mapped slot, 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.checkBoxPayAtSalon = (android.widget.CheckBox) bindings[7];
        this.checkBoxTnc = (android.widget.CheckBox) bindings[5];
        this.cartList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.slotInfo = (android.widget.TextView) bindings[4];
        this.termsText = (android.widget.TextView) bindings[6];
        this.totalCost = (android.widget.TextView) bindings[3];
        this.totalTime = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, an untagged one
        // included, throws before a binding is built.
        if (!"layout/activity_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCartBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
