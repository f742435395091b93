/*
 * Binds the slot-selection dialog: a confirm text whose clicks go to a SelectSlotFragment, and a
 * slots RecyclerView that callers fill themselves. setFragment or setVariable(3, ...) store the
 * fragment and set bit 0x1. The next executeBindings() pass wraps the fragment in one reusable
 * SelectSlotClickListener attached to the confirm text. The constructor's invalidateAll schedules
 * the first pass, so a fragment set before that pass runs is attached on it, since both bits are
 * then set.
 */
package com.sylerex.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ui.fragments.dialogs.SelectSlotFragment;

public class FragmentSelectSlotBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view is found by id into slot 2, so it is left out of the tag clearing in
        // the constructor.
        sViewsWithIds.put(R.id.rv_slots, 2);
    }
    private long mDirtyFlags = -1;
    public final TextView confirmText;
    private final LinearLayout rootLayout;
    public final RecyclerView slotsRecyclerView;
    private SelectSlotFragment fragment;
    /**
     * Built on the first pass that has a non-null fragment and then reused. Later passes only
     * replace the fragment it forwards to.
     */
    private FragmentSelectSlotBinding.SelectSlotClickListener clickListener;

    public FragmentSelectSlotBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed-field slots are reserved, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        final Object[] objects = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.confirmText = (TextView) objects[1];
        this.confirmText.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.slotsRecyclerView = (RecyclerView) objects[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentSelectSlotBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the fragment_select_slot layout tag, including one with a null tag,
        // throws before mapping starts.
        if (!"layout/fragment_select_slot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectSlotBinding(bindingComponent, view);
    }


    /**
     * Passing null removes the confirm text's click listener on the next pass. Variable id 3 must
     * match setVariable(int, Object).
     */
    public void setFragment(SelectSlotFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 3 :
                setFragment((SelectSlotFragment) variable);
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
        com.sylerex.ui.fragments.dialogs.SelectSlotFragment fragment = this.fragment;
        FragmentSelectSlotBinding.SelectSlotClickListener fragmentOnClickAndroid = null;
        FragmentSelectSlotBinding.SelectSlotClickListener clickListenerValue = null;

        // Bit 0x1 (fragment set) and bit 0x2 (forced pass) both rebuild the listener from the
        // current fragment field.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fragment != null) {
                    // read fragment::onClick
                    clickListenerValue = (clickListener == null) ? (clickListener = new FragmentSelectSlotBinding.SelectSlotClickListener()) : clickListener;
                    fragmentOnClickAndroid = (((clickListenerValue).setFragment(fragment)));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmText.setOnClickListener(fragmentOnClickAndroid);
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
     * Assigning 0x2 drops a pending 0x1. That is harmless because executeBindings() tests both bits with 0x3.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public static class SelectSlotClickListener implements android.view.View.OnClickListener{
        private SelectSlotFragment fragment;

        @Override
        public void onClick(android.view.View view) {
            // Clicks reach SelectSlotFragment.onClick with the tapped view. The listener is
            // attached only while it holds a non-null fragment.
            this.fragment.onClick(view);
        }

        public FragmentSelectSlotBinding.SelectSlotClickListener setFragment(SelectSlotFragment fragment) {
            this.fragment = fragment;
            // A null result tells the caller to clear the click listener rather than attach one
            // that has no fragment.
            return fragment == null ? null : this;
        }
    }
}
