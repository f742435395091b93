package com.sylerex.adapter;

import android.a.e;
import android.a.n;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylerex.R;
import com.sylerex.models.SearchModel;

import java.util.List;

/**
 * Rows come from a list reference that the setters swap without copying. The results list must
 * never be null, because a() and getResult dereference it.
 */
public class SearchResultAdapter extends RecyclerView.a_2{

    private OnSearchItemClickListener<SearchModel> clickListener;

    public void setResults(List<SearchModel> results) {
        this.results = results;
    }

    private List<SearchModel> results;

    @Override
    public int a() {
        return results.size();
    }

    /**
     * The listener arrives with a raw type and is stored in the typed field without a check.
     */
    public SearchResultAdapter(List<SearchModel> results, OnSearchItemClickListener clickListener) {
        this.results = results;
        this.clickListener = clickListener;
    }

    @Override
    public long b(int i) {
        // Returns the row position itself, so the value for a row changes when results are
        // reordered.
        return i;
    }

    /**
     * Replaces the reference only, the same as setResults. The new list is read on the next count
     * or bind.
     */
    public void updateResults(List<SearchModel> newResults) {
        this.results = newResults;
    }

    public SearchViewHolder createViewHolder(ViewGroup parent, int viewType) {
        n binding =
                e.a(LayoutInflater.from(parent.getContext()), R.layout.item_search_result, parent, false);
        return new SearchViewHolder(binding);
    }

    public void bindViewHolder(SearchViewHolder holder, int position) {
        // 6, 7 and 5 are the layout's binding variable ids for the item, the listener and the position
        holder.getBinding().a(6, getResult(position));
        holder.getBinding().a(7, clickListener);
        holder.getBinding().a(5, position);
    }

    @Override
    public void a(RecyclerView.w holder, int position) {
        // The cast holds because createViewHolder only ever produces SearchViewHolder.
        bindViewHolder((SearchViewHolder)holder, position);
    }

    @Override
    public RecyclerView.w a(ViewGroup viewGroup, int i) {
        return createViewHolder(viewGroup, i);
    }

    public SearchModel getResult(int pos) {
        return results.get(pos);
    }

    public static class SearchViewHolder extends RecyclerView.w {

        public n getBinding() {
            return binding;
        }

        n binding;

        public SearchViewHolder(n binding) {
            super(binding.f());
            this.binding = binding;
            this.binding.b();
        }
    }

    /**
     * The type parameter named SearchModel shadows the model class of the same name inside this
     * interface.
     */
    public interface OnSearchItemClickListener<SearchModel> {

        void onItemClick(View view, int position, SearchModel item);
    }
}
