/*
 * Exposes the WebView from the web view layout. The constructor maps two slots and calls
 * invalidateAll(), which sets bit 0x2. executeBindings() copies and clears the flags and updates
 * no views, so after the first pass hasPendingBindings() reports false until the next
 * invalidateAll().
 */
package com.sylerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.sylerex.R;
import com.sylerex.ui.WebViewActivity;

/**
 * Binds the web view layout. Nothing here is computed from data, so executeBindings() only clears the flags.
 */
public class ActivityWebViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web, 1);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final WebView webView;

    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the root, found by its tag, and the WebView, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 only keeps hasPendingBindings() true until the next pass, because
                // executeBindings() tests no bits.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setActivity(WebViewActivity activity) {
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
        // The flags are cleared under the same lock that invalidateAll() uses.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Binds a view already inflated from this layout. Any other tag, null included, throws a
     * RuntimeException.
     */
    public static ActivityWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(bindingComponent, view);
    }
}
