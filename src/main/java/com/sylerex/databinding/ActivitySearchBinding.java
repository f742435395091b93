/*
 * Keeps references to the search layout's header, input and results list, and sets a font on the
 * header and the input. The constructor maps four slots and queues a pass with invalidateAll().
 * executeBindings() copies and clears the flags under the lock and applies the font only when bit
 * 0x1 is present. With no variables or observed fields, setVariable rejects every id and
 * onFieldChange never asks for a rebind.
 */
package com.sylerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;

/**
 * Binds the search layout. It has no variables, and its only work in executeBindings() is setting fonts.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the results list is found by id. Slots 0 to 2 come from view tags, which the
        // constructor clears.
        sViewsWithIds.put(R.id.rv_search_results, 3);
    }

    private long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView headerText;
    public final EditText searchInput;
    public final RecyclerView resultsList;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root, the search input, the header and the results list.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        this.searchInput = (EditText) bindings[1];
        this.searchInput.setTag(null);
        this.resultsList = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag here. executeBindings() sets fonts only while it is set, so fonts are
                // applied once per invalidateAll() call.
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
        // Returns false for every id, telling callers that this layout takes no variables.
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
        // The flags are taken and cleared under the lock, so an invalidateAll() that runs during a
        // pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String StringsFontUtilsFONTPROXIMA = null;
        String StringsFontUtilsFONTPROXIMA1 = null;

        if ((dirtyFlags & 0x1L) != 0) {

                // Both views read the same font_proxima resource, so the header and the input get
                // the same font name.
                StringsFontUtilsFONTPROXIMA = this.headerText.getResources().getString(R.string.font_proxima);
                StringsFontUtilsFONTPROXIMA1 = this.searchInput.getResources().getString(R.string.font_proxima);

                com.sylerex.utils.FontUtils.setFont(this.headerText, StringsFontUtilsFONTPROXIMA);
                com.sylerex.utils.FontUtils.setFont(this.searchInput, StringsFontUtilsFONTPROXIMA1);
        }
    }
    /**
     * Binds a view already inflated from this layout. Any other tag, null included, throws a
     * RuntimeException.
     */
    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
