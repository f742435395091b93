/*
 * Binds a sorting dialog layout to a SortingDialogFragment. It caches fourteen views, routes
 * clicks on the rows, labels and rating and review arrow icons to the fragment's onClick, and
 * applies one font to the four text views. Changes are recorded as bits in mDirtyFlags (0x1 when
 * the fragment is set, 0x2 for a full rebind) and applied later in executeBindings, which the data
 * binding base class runs after requestRebind. A single OnClickListenerImpl is created lazily and
 * re-pointed at whichever fragment is current. Instances come from bind, which rejects a root
 * whose tag doesn't match this layout.
 */
package com.sylerex.databinding;

import android.view.View;

import com.sylerex.R;

public class FragmentSortingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views are located by id rather than by binding tag, at indexes 12 and 13 of the
     * bindings array. That is why the two name icons are not tag-cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_asc, 12);
        sViewsWithIds.put(R.id.name_desc, 13);
    }

    // views
    public final android.widget.TextView nameLabel;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView headerText;
    public final android.widget.ImageView nameAscIcon;
    public final android.widget.ImageView nameDescIcon;
    public final android.widget.LinearLayout reviewsRow;
    public final android.widget.ImageView reviewsAscIcon;
    public final android.widget.ImageView reviewsDescIcon;
    public final android.widget.LinearLayout ratingRow;
    public final android.widget.TextView ratingLabel;
    public final android.widget.LinearLayout nameRow;
    public final android.widget.ImageView ratingDescIcon;
    public final android.widget.ImageView ratingAscIcon;
    public final android.widget.TextView reviewsLabel;
    // variables
    private com.sylerex.ui.fragments.dialogs.SortingDialogFragment fragment;
    /**
     * Created on first need and then reused. withFragment swaps the fragment it forwards to, so
     * every view already holding this instance follows the new fragment.
     */
    private FragmentSortingBinding.OnClickListenerImpl clickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2. Bit
     * 0x1 means the fragment changed and 0x2 means everything must be rebound.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSortingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the 14 views of the layout into an array indexed by binding position, with 0 as
        // the root. The casts below rely on each index holding that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.nameLabel = (android.widget.TextView) bindings[11];
        // Clearing the tag frees the view's tag slot once the view has been located.
        this.nameLabel.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (android.widget.TextView) bindings[10];
        this.headerText.setTag(null);
        this.nameAscIcon = (android.widget.ImageView) bindings[12];
        this.nameDescIcon = (android.widget.ImageView) bindings[13];
        this.reviewsRow = (android.widget.LinearLayout) bindings[9];
        this.reviewsRow.setTag(null);
        this.reviewsAscIcon = (android.widget.ImageView) bindings[2];
        this.reviewsAscIcon.setTag(null);
        this.reviewsDescIcon = (android.widget.ImageView) bindings[3];
        this.reviewsDescIcon.setTag(null);
        this.ratingRow = (android.widget.LinearLayout) bindings[1];
        this.ratingRow.setTag(null);
        this.ratingLabel = (android.widget.TextView) bindings[4];
        this.ratingLabel.setTag(null);
        this.nameRow = (android.widget.LinearLayout) bindings[5];
        this.nameRow.setTag(null);
        this.ratingDescIcon = (android.widget.ImageView) bindings[6];
        this.ratingDescIcon.setTag(null);
        this.ratingAscIcon = (android.widget.ImageView) bindings[7];
        this.ratingAscIcon.setTag(null);
        this.reviewsLabel = (android.widget.TextView) bindings[8];
        this.reviewsLabel.setTag(null);
        // Stores this binding on the root view so later lookups of that view return it.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so fonts are applied even if
        // setFragment is never called.
        invalidateAll();
    }

    public static FragmentSortingBinding bind(View view, android.databinding.DataBindingComponent bCmp) {
        // The root must carry this layout's tag. Any other view, including an untagged one, throws
        // instead of being cast into the wrong fields.
        if (!"layout/fragment_sorting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSortingBinding(bCmp, view);
    }

    /**
     * Keeps the fragment, marks bit 0x1 and schedules a rebind. Passing null leaves every click
     * target with no listener after the next pass.
     */
    public void setFragment(com.sylerex.ui.fragments.dialogs.SortingDialogFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same variable id that setVariable matches.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setFragment((com.sylerex.ui.fragments.dialogs.SortingDialogFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observable slots, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sylerex.ui.fragments.dialogs.SortingDialogFragment fragment = this.fragment;
        FragmentSortingBinding.OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;


        // Mask 0x3 covers both a new fragment and a full rebind. For example, after setFragment(f)
        // alone the flags are 0x1, so listeners are rebound to f and the fonts block (0x2) is
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // read fragment::onClick
                if (clickListener == null) {
                    clickListener = new FragmentSortingBinding.OnClickListenerImpl();
                }
                // With a null fragment the local stays null, so the views below have their
                // listeners removed.
                fragmentOnClickAndroidViewViewOnClickListener = clickListener.withFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.nameLabel.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.reviewsRow.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.reviewsAscIcon.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.reviewsDescIcon.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ratingRow.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.nameRow.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ratingDescIcon.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ratingAscIcon.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // Fonts depend on no variable, so they are applied only on full rebinds.
        if ((dirtyFlags & 0x2L) != 0) {

            // read fontUtils.setFont(nameLabel, @string/font_proxima)
            com.sylerex.utils.FontUtils.setFont(this.nameLabel, this.nameLabel.getResources().getString(R.string.font_proxima));
            com.sylerex.utils.FontUtils.setFont(this.headerText, this.headerText.getResources().getString(R.string.font_proxima));
            com.sylerex.utils.FontUtils.setFont(this.ratingLabel, this.ratingLabel.getResources().getString(R.string.font_proxima));
            com.sylerex.utils.FontUtils.setFont(this.reviewsLabel, this.reviewsLabel.getResources().getString(R.string.font_proxima));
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are replaced rather than ORed, so a pending 0x1 is dropped. That is
            // harmless because 0x2 alone still falls inside the listener mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * A one-slot forwarder from view clicks to the current fragment.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.sylerex.ui.fragments.dialogs.SortingDialogFragment fragment;

        public FragmentSortingBinding.OnClickListenerImpl withFragment(com.sylerex.ui.fragments.dialogs.SortingDialogFragment value) {
            this.fragment = value;
            // Returning null for a null fragment makes the caller clear the listeners rather than
            // install one that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Reached only from views given this instance, and they receive it only after a
            // non-null withFragment.
            this.fragment.onClick(view);
        }
    }
}
