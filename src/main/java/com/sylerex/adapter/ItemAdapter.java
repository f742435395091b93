/*
 * Shows a list of SelectableModel items in a RecyclerView, inflating the same layout for every
 * row. Each row's data binding gets its item and, if one was given, the click listener. The
 * adapter works on the caller's own list, so add, replace and remove change that list and then
 * redraw every row.
 */
package com.sylerex.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylerex.base.SelectableModel;

import java.util.List;

public class ItemAdapter<T extends SelectableModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is shared with the caller, and it must be mutable for addItem, replaceItems and
     * removeItem to work.
     */
    private final List<T> items;
    private ItemAdapter.OnItemClickListener clickListener;
    private int layoutId;

    public ItemAdapter(List<T> items, ItemAdapter.OnItemClickListener clickListener, int layoutId) {
        this.items = items;
        this.clickListener = clickListener;
        this.layoutId = layoutId;
    }

    /**
     * Without a listener, the binding's listener variable is never set, so rows keep the layout's
     * default.
     */
    public ItemAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                         int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Holders of any other type are left unbound.
        if (holder instanceof ItemAdapter.ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // 6 and 7 are the layout's binding variable ids for the item and the listener
            itemViewHolder.binding.setVariable(6, items.get(position));
            if (clickListener != null) {
                itemViewHolder.binding.setVariable(7, clickListener);
            }
        }
    }

    public void addItem(T item, int position) {
        if (items != null) {
            // The position must lie between 0 and the list size inclusive. For example, with 3
            // items, position 3 appends, while position 4 throws an IndexOutOfBoundsException that
            // is not caught here.
            items.add(position, item);
            notifyDataSetChanged();
        }
    }

    public void replaceItems(List<T> items) {
        // Because the list is cleared first, passing the adapter's own list leaves it empty, since
        // the source is emptied too.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ItemViewHolder(view);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    public void removeItem(int position) {
       if (items != null) {
           try {
               items.remove(position);
               // notifyDataSetChanged() runs only after a successful removal.
               notifyDataSetChanged();
           } catch (IndexOutOfBoundsException e) {
               // positions outside the list are ignored
           }
       }
    }

    public interface OnItemClickListener<T> {

        void onItemClick(View view, T item);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        ItemViewHolder(View view) {
            super(view);
            // The binding is made once per holder and reused each time the row is rebound to
            // another item.
            binding = DataBindingUtil.bind(view);
        }
    }
}
