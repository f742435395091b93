/*
 * Shows search results as rows of the item_search_result layout, binding each row's model, the
 * click listener and the row's position through data binding variables. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which delegate to createSearchViewHolder and
 * bindViewHolder. getResult reads rows by index from whichever list was set last.
 */
package com.sylerex.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylerex.R;
import com.sylerex.models.SearchModel;

import java.util.List;

/**
 * Rows come from a list reference that the setters swap without copying. The results list must
 * never be null, because getItemCount() and getResult dereference it.
 */
public class SearchResultAdapter extends RecyclerView.Adapter{

    private OnSearchItemClickListener<SearchModel> clickListener;

    public void setResults(List<SearchModel> results) {
        // Neither this method nor updateResults notifies the RecyclerView, so the shown rows
        // change only after the caller triggers a notify call.
        this.results = results;
    }

    private List<SearchModel> results;

    @Override
    public int getItemCount() {
        return results.size();
    }

    public SearchResultAdapter(List<SearchModel> results, OnSearchItemClickListener<SearchModel> clickListener) {
        this.results = results;
        this.clickListener = clickListener;
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an item's id changes when rows shift. RecyclerView uses these
        // ids only when stable ids are enabled.
        return i;
    }

    public void updateResults(List<SearchModel> newResults) {
        this.results = newResults;
    }

    public SearchViewHolder createSearchViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_result, parent, false);
        return new SearchViewHolder(binding);
    }

    public void bindViewHolder(SearchViewHolder holder, int position) {
        // 6, 7 and 5 are the layout's binding variable ids for the item, the listener and the position
        holder.getBinding().setVariable(6, getResult(position));
        holder.getBinding().setVariable(7, clickListener);
        // The position is captured at bind time and changes only when the row is bound again.
        holder.getBinding().setVariable(5, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createSearchViewHolder only ever produces SearchViewHolder.
        bindViewHolder((SearchViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createSearchViewHolder(viewGroup, i);
    }

    public SearchModel getResult(int pos) {
        return results.get(pos);
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding getBinding() {
            return binding;
        }

        ViewDataBinding binding;

        public SearchViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.executePendingBindings();
        }
    }

    public interface OnSearchItemClickListener<T> {

        /**
         * Listeners receive the clicked view together with the bound position and model.
         */
        void onItemClick(View view, int position, T item);
    }
}
