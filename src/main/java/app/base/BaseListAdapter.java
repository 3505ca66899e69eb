/*
 * Recycler adapter base that holds a public item list. Replacing the whole list redraws every row,
 * while replacing one element redraws only that row.
 */
package app.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import base.ui.ClickableAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends ClickableAdapter<RecyclerView.ViewHolder> {

    public List<T> items;

    public BaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    public void setItem(int position, T item) {
        // Requires a list to be set first, the list to be mutable, and the position to be within
        // range.
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void setItems(List<T> items) {

        this.items = items;
        notifyDataSetChanged();
    }
}
