/*
 * Sets fonts on the feedback input and the submit button, and routes submit clicks to a
 * FeedbackDialogFragment. setFragment stores the fragment and raises bit 0x1, and invalidateAll()
 * raises bit 0x2. executeBindings() copies and clears the flags, reuses one FeedbackClickListener
 * pointed at the current fragment, and sets it on the submit button. While no fragment is set, the
 * button is given a null listener.
 */
package com.sylerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ui.fragments.dialogs.FeedbackDialogFragment;

/**
 * Binds the feedback layout. Bit 0x2 from invalidateAll() drives the fonts, bit 0x1 from setFragment
 * drives the submit click, and either bit rebinds the listener.
 */
public class FragmentFeedbackBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. Slots 0 to 2 are the root, the input and the submit
     * button, and their tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private FeedbackDialogFragment fragment;
    public final TextView submitButton;
    /**
     * Created on the first pass that has a fragment and kept for later passes, so the button keeps
     * the same listener object when the fragment changes.
     */
    private FeedbackClickListener listener;
    public final EditText messageInput;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.submitButton = (TextView) bindings[2];
        this.submitButton.setTag(null);
        this.messageInput = (EditText) bindings[1];
        this.messageInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
            // Variable id 3 is the only id accepted. The value is cast to FeedbackDialogFragment,
            // so a non-null value of another type throws ClassCastException.
            case 3 :
                setFragment((FeedbackDialogFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setFragment(FeedbackDialogFragment fragment) {
        this.fragment = fragment;
        // Bit 0x1 is raised under the lock executeBindings() uses, so it is not lost if a pass is clearing the
        // flags at the same time.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding about property 3, then queues a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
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
        // The flags are copied and zeroed under the lock, so a setFragment call during a pass
        // leaves bit 0x1 for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackDialogFragment fragment = this.fragment;
        String StringsFontUtilsFONTPROXIMABOLD = null;
        FeedbackDialogFragment fragmentOnClick = null;
        FeedbackClickListener fragmentFeedbackClickListener = null;
        String StringsFontUtilsFONTPROXIMA = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no fragment, the listener local stays null and the last step removes the
                // button's click listener.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClick = fragment;
                    if(this.listener == null) {
                        fragmentFeedbackClickListener = new FeedbackClickListener();
                        this.listener = fragmentFeedbackClickListener;
                    }
                    else {
                        fragmentFeedbackClickListener = this.listener;
                    }
                    // Returns the same listener for a non-null fragment. Its null result is not
                    // reached here, because fragment was checked above.
                    fragmentFeedbackClickListener = fragmentFeedbackClickListener.setFragment(fragmentOnClick);
                }
        }
        // Fonts are set only after invalidateAll(), so setting the fragment alone does not reapply them.
        if ((dirtyFlags & 0x2L) != 0) {

                StringsFontUtilsFONTPROXIMABOLD = this.submitButton.getResources().getString(R.string.font_proxima_bold);
                StringsFontUtilsFONTPROXIMA = this.messageInput.getResources().getString(R.string.font_proxima);

                com.sylerex.utils.FontUtils.setFont(this.submitButton, StringsFontUtilsFONTPROXIMABOLD);
                com.sylerex.utils.FontUtils.setFont(this.messageInput, StringsFontUtilsFONTPROXIMA);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Runs on either bit, so a pass started by invalidateAll() also attaches the listener for a
                // fragment that is already set.
                this.submitButton.setOnClickListener(fragmentFeedbackClickListener);
        }
    }
    public static class FeedbackClickListener implements android.view.View.OnClickListener{
        private FeedbackDialogFragment fragment;

        /**
         * Points the reused listener at a fragment and returns it. For a null fragment it returns
         * null, so the button ends up with no listener.
         */
        public FeedbackClickListener setFragment(FeedbackDialogFragment value) {
            this.fragment = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment last given to setFragment.
            this.fragment.onClick(arg0); 
        }
    }
    /**
     * Binds a view already inflated from this layout. Any other tag, null included, throws a
     * RuntimeException.
     */
    public static FragmentFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFeedbackBinding(bindingComponent, view);
    }
}
