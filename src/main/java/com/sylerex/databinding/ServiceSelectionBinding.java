package com.sylerex.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylerex.R;

/**
 * Holds the service-selection views. It declares no variables, so a(int, Object) rejects every id
 * and c() only clears the flags.
 */
public class ServiceSelectionBinding extends android.a.n {
    private static final android.a.n.b_2 includes = null;
    private static final SparseIntArray viewsWithIds;
    public final ImageView backButton;
    public final TextView doneButton;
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

    public ServiceSelectionBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 5, includes, viewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.doneButton = (TextView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.servicesList = (RecyclerView) bindings[3];
        this.titleOuter = (RelativeLayout) bindings[1];
        a(root);
        markAllDirty();
    }

    /**
     * A missing or different tag throws, naming the tag found.
     */
    public static ServiceSelectionBinding bind(View view, android.a.d_2 bindingComponent) {
        if ("layout/layout_service_selection_0".equals(view.getTag())) {
            return new ServiceSelectionBinding(bindingComponent, view);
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
     * Bit 1 is the only flag used; it keeps d() true until the next c().
     */
    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        g();
    }
}
