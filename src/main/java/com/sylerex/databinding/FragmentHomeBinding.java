/*
 * Holds the home layout's services list and search container, and sets fonts on the search box,
 * title and subtitle. The constructor maps six slots and calls invalidateAll(). executeBindings()
 * copies and clears the flags under the lock and sets the three fonts only when bit 0x1 is on. No
 * variable or observed field can start another pass, so the fonts are applied again only through
 * invalidateAll().
 */
package com.sylerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylerex.R;

/**
 * Binds the home layout. It has no variables, and its only work in executeBindings() is setting fonts on the
 * search box, title and subtitle.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the search container and the services list are found by id. Slots 0 to 3 come from
        // tags that are cleared in the constructor.
        sViewsWithIds.put(R.id.search_outer, 4);
        sViewsWithIds.put(R.id.rv_services, 5);
    }

    private long dirtyFlags = -1L;
    public final RecyclerView servicesList;
    public final RelativeLayout searchOuter;
    private final RelativeLayout rootLayout;
    /**
     * The search box, title and subtitle are private, so callers cannot reach them through this
     * binding's fields.
     */
    private final EditText searchInput;
    private final TextView titleText;
    private final TextView subtitleText;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are six slots: the root, the search box, the title, the subtitle, the search
        // container and the services list.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchInput = (EditText) bindings[1];
        this.searchInput.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.servicesList = (RecyclerView) bindings[5];
        this.searchOuter = (RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag. executeBindings() applies fonts only while it is set, so fonts are
                // set once per invalidateAll() call.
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
        // Returns false for every id, because this layout takes no variables.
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
        // The flags are copied and zeroed under the lock, so an invalidateAll() that runs during a
        // pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String StringsFontUtilsFONTPROXIMA = null;
        String StringsFontUtilsFONTPROXIMABOLD = null;
        String StringsFontUtilsFONTPROXIMA1 = null;

        if ((dirtyFlags & 0x1L) != 0) {

                StringsFontUtilsFONTPROXIMA = this.searchInput.getResources().getString(R.string.font_proxima);
                // The title gets the bold font, and the search box and subtitle get the regular
                // one.
                StringsFontUtilsFONTPROXIMABOLD = this.titleText.getResources().getString(R.string.font_proxima_bold);
                StringsFontUtilsFONTPROXIMA1 = this.subtitleText.getResources().getString(R.string.font_proxima);

                com.sylerex.utils.FontUtils.setFont(this.searchInput, StringsFontUtilsFONTPROXIMA);
                com.sylerex.utils.FontUtils.setFont(this.titleText, StringsFontUtilsFONTPROXIMABOLD);
                com.sylerex.utils.FontUtils.setFont(this.subtitleText, StringsFontUtilsFONTPROXIMA1);
        }
    }
    /**
     * Binds a view already inflated from this layout. Any other tag, null included, throws a
     * RuntimeException.
     */
    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
