/*
 * Binds one review model to a list row made of a user name, a formatted date, a rating bar and a
 * comment. Setting the review, or a change event on it, sets bit 0x1; invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits under the lock and, on any pass matching 0x5,
 * reads all four values and writes all four views together. The row has no click handling and no
 * view-only setup, so every pass does the same work.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylerex.models.ReviewModel;

public class ItemReviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // views
    private final TextView commentText;
    private final TextView dateText;
    private final RatingBar ratingBar;
    private final LinearLayout root;
    private final TextView userNameText;
    // variables
    private ReviewModel review;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1L;

    public ItemReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: root 0, user name 1, date 2, rating bar 3 and comment 4, each found by its
        // binding tag; the casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.commentText = (android.widget.TextView) bindings[4];
        this.commentText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[1];
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemReviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReviewBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setReview((ReviewModel) variable);
                break;
            case 7:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setReview(ReviewModel Review) {
        // Moves the change listener to the new review, so changes on the previous one no longer
        // reach this row.
        updateRegistration(0, Review);
        this.review = Review;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeReview((ReviewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReview(ReviewModel Review, int fieldId) {
        // Only field id 0, which the library uses for a change to every property, marks the row
        // dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringReviewRatingCommentJavaLangString = null;
        java.lang.String stringReviewReviewDateFormattedJavaLangString = null;
        ReviewModel review = this.review;
        java.lang.String stringReviewUserNameJavaLangString = null;
        // These defaults are written when review is null: null texts and a rating of 0.
        float reviewRatingFloat = 0f;

        if ((dirtyFlags & 0x5L) != 0) {



            // Every getter is read even if only one value changed, because the single bit 0x1
            // stands for the whole review.
            if (review != null) {
                // read Review.ratingComment
                stringReviewRatingCommentJavaLangString = review.getRatingComment();
                // read Review.reviewDateFormatted
                stringReviewReviewDateFormattedJavaLangString = review.getReviewDateFormatted();
                // read Review.userName
                stringReviewUserNameJavaLangString = review.getUserName();
                // read Review.ratingFloat
                reviewRatingFloat = review.getRatingFloat();
            }
        }
        // Bit 0x4 from invalidateAll also matches 0x5, so a new row writes these four views before
        // any review is set.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, stringReviewRatingCommentJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, stringReviewReviewDateFormattedJavaLangString);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewRatingFloat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, stringReviewUserNameJavaLangString);
        }
    }
}
