/*
 * Binds the user account screen to a UserFragment. Six text items forward clicks to the fragment's
 * onClick, all six get one font, and the auth button shows the login or logout string according to
 * SessionPrefs.isLoggedIn. Setters record bits in mDirtyFlags (0x1 fragment changed, 0x2 full
 * rebind) and executeBindings applies them later, reading the login state only on a full rebind. A
 * single OnClickListenerImpl is created on first use and re-pointed at the current fragment.
 * Instances come from bind, which checks the root's layout tag.
 */
package com.sylerex.databinding;

import android.view.View;

import com.sylerex.R;

public class FragmentUserBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here is looked up by id; all seven are found through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.TextView callText;
    public final android.widget.TextView faqText;
    public final android.widget.TextView feedbackText;
    public final android.widget.TextView aboutText;
    public final android.widget.TextView historyText;
    private final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView authButton;
    // variables
    private com.sylerex.ui.fragments.UserFragment fragment;
    /**
     * Reused across rebinds. withFragment retargets it, so views already holding it forward to the
     * newest fragment.
     */
    private FragmentUserBinding.OnClickListenerImpl clickListener;

    /**
     * The constructor's invalidateAll overwrites this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: index 0 is the NestedScrollView root and 1 to 6 are the text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.callText = (android.widget.TextView) bindings[5];
        this.callText.setTag(null);
        this.faqText = (android.widget.TextView) bindings[3];
        this.faqText.setTag(null);
        this.feedbackText = (android.widget.TextView) bindings[2];
        this.feedbackText.setTag(null);
        this.aboutText = (android.widget.TextView) bindings[4];
        this.aboutText.setTag(null);
        this.historyText = (android.widget.TextView) bindings[1];
        this.historyText.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.authButton = (android.widget.TextView) bindings[6];
        this.authButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass with 0x2, so the fonts and auth label are set even before a
        // fragment is supplied.
        invalidateAll();
    }

    public static FragmentUserBinding bind(View view, android.databinding.DataBindingComponent bCmp) {
        // A root tagged for another layout, or not tagged at all, throws rather than binding the
        // wrong views.
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBinding(bCmp, view);
    }

    /**
     * A null fragment clears the click listeners on the next pass, because withFragment is skipped
     * and the local listener stays null.
     */
    public void setFragment(com.sylerex.ui.fragments.UserFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setFragment((com.sylerex.ui.fragments.UserFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never cause work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared together, so a setter called meanwhile queues its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sylerex.ui.fragments.UserFragment fragment = this.fragment;
        FragmentUserBinding.OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 means either a fragment change or a full rebind rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // read fragment::onClick
                if (clickListener == null) {
                    clickListener = new FragmentUserBinding.OnClickListenerImpl();
                }
                fragmentOnClickAndroidViewViewOnClickListener = clickListener.withFragment(fragment);
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // read SessionPrefs.isLoggedIn(context)
            if (com.sylerex.utils.SessionPrefs.isLoggedIn(getRoot().getContext())) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        // A null listener here removes the click handling from all six views.
        if ((dirtyFlags & 0x3L) != 0) {
            // read fragment::onClick

            this.callText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.faqText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.feedbackText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.aboutText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.historyText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.authButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // Runs only on full rebinds, so the auth label shows the login state as of the last
        // invalidateAll. For example, if the user was logged in at creation, the logout string
        // stays until the next full rebind even after the session ends, so call invalidateAll
        // after logging in or out.
        if ((dirtyFlags & 0x2L) != 0) {

            // read fontUtils.setFont(callText, @string/font_raleway)
            com.sylerex.utils.FontUtils.setFont(this.callText, this.callText.getResources().getString(R.string.font_raleway));
            com.sylerex.utils.FontUtils.setFont(this.faqText, this.faqText.getResources().getString(R.string.font_raleway));
            com.sylerex.utils.FontUtils.setFont(this.feedbackText, this.feedbackText.getResources().getString(R.string.font_raleway));
            com.sylerex.utils.FontUtils.setFont(this.aboutText, this.aboutText.getResources().getString(R.string.font_raleway));
            com.sylerex.utils.FontUtils.setFont(this.historyText, this.historyText.getResources().getString(R.string.font_raleway));
            com.sylerex.utils.FontUtils.setFont(this.authButton, this.authButton.getResources().getString(R.string.font_raleway));
            // read SessionPrefs.isLoggedIn(context) ? @string/logout : @string/login
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authButton,
                    com.sylerex.utils.SessionPrefs.isLoggedIn(getRoot().getContext()) ? authButton.getResources().getString(R.string.logout)
                    : authButton.getResources().getString(R.string.login));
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
            mDirtyFlags = 0x2L;
        }
        // Replaces pending bits with 0x2. That value still falls inside the listener mask 0x3, so
        // a dropped 0x1 is still handled.
        requestRebind();
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.sylerex.ui.fragments.UserFragment fragment;

        public FragmentUserBinding.OnClickListenerImpl withFragment(com.sylerex.ui.fragments.UserFragment value) {
            this.fragment = value;
            // Null in gives null out, which leaves the views without a listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // fragment is non-null here, because views only receive this instance after a non-null
            // withFragment.
            this.fragment.onClick(view);
        }
    }
}
