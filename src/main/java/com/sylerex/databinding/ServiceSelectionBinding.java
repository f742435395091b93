/*
 * Resolves the title bar, back icon, service list and done text of a service-selection layout by
 * id into slots 1 to 4, takes the root from its tag in slot 0, and exposes them through public
 * fields. The constructor ends with invalidateAll(), which sets the single dirty flag and requests
 * a rebind. bind() accepts only a root carrying this layout's tag.
 */
package com.sylerex.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylerex.R;

/**
 * Holds the service-selection views. It declares no variables, so setVariable(int, Object) rejects every id
 * and executeBindings() only clears the flags.
 */
public class ServiceSelectionBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the mapBindings() result; the constructor's indices must
     * stay in step with it.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView backButton;
    public final TextView doneButton;
    /**
     * All bits are set until invalidateAll() in the constructor replaces them with 1.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout root;
    public final RecyclerView servicesList;
    public final RelativeLayout titleOuter;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_outer, 1);
        viewsWithIds.put(R.id.back_btn, 2);
        viewsWithIds.put(R.id.rv_services, 3);
        viewsWithIds.put(R.id.done, 4);
    }

    public ServiceSelectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots, which matches onFieldChange() returning false.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.doneButton = (TextView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        // Only the root is found by tag, so only its tag is cleared.
        this.root.setTag(null);
        this.servicesList = (RecyclerView) bindings[3];
        this.titleOuter = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ServiceSelectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including none, makes bind() throw with the tag it found.
        if ("layout/layout_service_selection_0".equals(view.getTag())) {
            return new ServiceSelectionBinding(bindingComponent, view);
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
        // The flag is cleared under the lock that invalidateAll() also takes, so the two never
        // interleave.
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings() pass clears bit 1.
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    /**
     * Bit 1 is the only flag used; it keeps hasPendingBindings() true until the next executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
