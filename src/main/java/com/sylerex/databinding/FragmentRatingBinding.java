/*
 * Binds the rating dialog layout: a submit text, a review input and a rating bar, plus one
 * variable, the RatingDialogFragment. setFragment or setVariable(3, ...) store the fragment and
 * set bit 0x1. The next executeBindings() pass wraps the fragment in a single reusable
 * RatingClickListener and attaches it to the submit text, so a tap calls the fragment's onClick.
 * Fonts for the submit text and review input are applied only on forced passes.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ui.fragments.dialogs.RatingDialogFragment;

public class FragmentRatingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The rating bar is found by its id and placed in slot 3, which is why the constructor
        // does not clear its tag.
        sViewsWithIds.put(R.id.rating_bar, 3);
    }
    private long mDirtyFlags = -1;
    public final TextView submitText;
    public final EditText reviewEditText;
    private final LinearLayout rootLayout;
    public final RatingBar ratingBar;
    private RatingDialogFragment fragment;
    /**
     * Built on the first pass that has a fragment and reused after that. Later passes only replace
     * the fragment inside it.
     */
    private FragmentRatingBinding.RatingClickListener clickListener;

    public FragmentRatingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed-field slots are reserved, since nothing here is registered for change
        // callbacks. That is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] objects = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.submitText = (TextView) objects[2];
        this.submitText.setTag(null);
        this.reviewEditText = (EditText) objects[1];
        this.reviewEditText.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (RatingBar) objects[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any root whose tag is not the fragment_rating layout tag, including a null tag, throws
     * before mapping starts.
     */
    public static FragmentRatingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRatingBinding(bindingComponent, view);
    }


    public void setFragment(RatingDialogFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 must match notifyPropertyChanged(3) in setFragment. Any other id returns false.
        switch(variableId) {
            case 3 :
                setFragment((RatingDialogFragment) variable);
                return true;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sylerex.ui.fragments.dialogs.RatingDialogFragment fragment = this.fragment;
        FragmentRatingBinding.RatingClickListener fragmentOnClickAndroid = null;
        FragmentRatingBinding.RatingClickListener clickListenerValue = null;

        // Bit 0x1 or 0x2 rebuilds the listener from the current fragment field. With a null
        // fragment no listener is built, fragmentOnClickAndroid stays null, and the submit text's
        // click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fragment != null) {
                    // read fragment::onClick
                    clickListenerValue = (clickListener == null) ? (clickListener = new FragmentRatingBinding.RatingClickListener()) : clickListener;
                    fragmentOnClickAndroid = (((clickListenerValue).setFragment(fragment)));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitText.setOnClickListener(fragmentOnClickAndroid);
        }
        // Fonts are set only when bit 0x2 is set, which happens through the constructor or
        // invalidateAll. setFragment alone never reapplies them.
        if ((dirtyFlags & 0x2L) != 0) {
                    com.sylerex.utils.FontUtils.setFont(this.submitText, this.submitText.getResources().getString(R.string.font_proxima_bold));
                    com.sylerex.utils.FontUtils.setFont(this.reviewEditText, this.reviewEditText.getResources().getString(R.string.font_proxima));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning 0x2 also clears any pending 0x1. The 0x3 mask in executeBindings() still refreshes the listener.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Forwards clicks on the submit text to the fragment it holds. It is attached only after
     * setFragment has given it a non-null fragment.
     */
    public static class RatingClickListener implements android.view.View.OnClickListener{
        private RatingDialogFragment fragment;

        @Override
        public void onClick(android.view.View view) {
            this.fragment.onClick(view);
        }

        public FragmentRatingBinding.RatingClickListener setFragment(RatingDialogFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment lets the caller hand the result straight to
            // setOnClickListener, which then clears the listener.
            return fragment == null ? null : this;
        }
    }
}
