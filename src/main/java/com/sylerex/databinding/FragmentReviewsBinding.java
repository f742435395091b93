/*
 * Holds references to the reviews screen's views so other code can fill them: the total-review and
 * total-rating texts, the average rating bar, the no-review text and the ratings list. All five
 * are found by id through sViewsWithIds. The root layout is found by its binding tag, which the
 * constructor clears. The dirty flag only records whether a pass is pending, and no pass writes to
 * any view.
 */
package com.sylerex.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylerex.R;

/**
 * Only exposes the review views. It has no variables, and executeBindings() binds nothing.
 */
public class FragmentReviewsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the array slot read in the constructor: 1 total reviews, 2 average
        // rating, 3 total ratings, 4 no-review text and 5 ratings list. Slot 0 is the root.
        sViewsWithIds.put(R.id.total_reviews, 1);
        sViewsWithIds.put(R.id.avg_ratings, 2);
        sViewsWithIds.put(R.id.total_ratings, 3);
        sViewsWithIds.put(R.id.no_review_yet, 4);
        sViewsWithIds.put(R.id.rv_ratings, 5);
    }
    private long mDirtyFlags = -1;
    public final RatingBar avgRatingBar;
    private final LinearLayout rootLayout;
    public final TextView noReviewYetText;
    public final RecyclerView ratingsRecyclerView;
    public final TextView totalRatingsText;
    public final TextView totalReviewsText;

    public FragmentReviewsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] objects = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avgRatingBar = (RatingBar) objects[2];
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.noReviewYetText = (TextView) objects[4];
        this.ratingsRecyclerView = (RecyclerView) objects[5];
        this.totalRatingsText = (TextView) objects[3];
        this.totalReviewsText = (TextView) objects[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentReviewsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the fragment_reviews layout tag, including one with a null tag, throws
        // before any view is mapped.
        if (!"layout/fragment_reviews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReviewsBinding(bindingComponent, view);
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the pass's only effect, after which hasPendingBindings returns
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks work as pending. 0x1 is used here because no variable bits
            // exist.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
