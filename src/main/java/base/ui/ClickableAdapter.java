/*
 * Base for RecyclerView adapters that handles clicks: onBindViewHolder casts each holder to the
 * inner ViewHolder, sets up its clicks, then calls its bind. Listeners are set on the adapter, and
 * a holder's onClick sends the list, the tapped view and the layout position to the right one. The
 * list is stored in onAttachedToRecyclerView and set to null on detach. Holders made from a layout
 * id inflate against it, and listeners receive it, so both see null while the adapter is detached.
 */
package base.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The template's base list adapter: each ViewHolder inflates its own layout and binds itself by
 * position; clicks on a row, or on a view in it, go to the listeners set here.
 */
public abstract class ClickableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Told which row was clicked. */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    /** Told which row a clicked view is in. */
    public interface OnItemChildClickListener {
        void onItemChildClick(RecyclerView recyclerView, View childView, int position);
    }

    public final Context context;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    /**
     * Keyed by child view id, with one listener per id; setting a second listener for the same id
     * replaces the first.
     */
    private final SparseArray<OnItemChildClickListener> childClickListeners = new SparseArray<>();

    public ClickableAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public int getColor(int id) {
        return context.getResources().getColor(id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only rows bound after this call respond, because bindClicks makes the row clickable only
        // when a listener is already set.
        itemClickListener = listener;
    }

    public void setOnChildClickListener(int id, OnItemChildClickListener listener) {
        childClickListeners.put(id, listener);
    }

    /** The layout manager a list gets when it has none; null leaves that to the list's owner. */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // A layout manager that is already set, for example from XML, is kept; createLayoutManager
        // is asked only when there is none.
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
        }
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A holder that is not this adapter's inner ViewHolder throws ClassCastException here, so
        // subclasses must build their holders from it.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Clicks are set up on every bind, before bind(position), so a recycled row also picks up
        // listeners added since it was last bound.
        viewHolder.bindClicks();
        viewHolder.bind(position);
    }


    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(int layoutId) {
            // The list serves as the parent only so the layout root's LayoutParams are worked out;
            // with attachToRoot false, adding the view is left to RecyclerView.
            this(LayoutInflater.from(context).inflate(layoutId, recyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            return (V) itemView.findViewById(id);
        }

        public <V extends View> V findView(int id) {
            return findViewById(id);
        }

        public View getItemView() {
            return itemView;
        }

        public int getViewHolderPosition() {
            // The layout position, which is NO_POSITION (-1) while the row is being removed or has
            // not been laid out yet.
            return getLayoutPosition();
        }

        public Resources getResources() {
            return context.getResources();
        }

        void bindClicks() {
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            for (int i = 0; i < childClickListeners.size(); i++) {
                // A row that has no view with this id is skipped.
                View child = findViewById(childClickListeners.keyAt(i));
                if (child != null) {
                    child.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View view) {
            int position = getViewHolderPosition();
            // A tap on a row without a position is ignored.
            if (position < 0) {
                return;
            }
            // A tap on the row itself goes only to the item listener; a tap on a child is matched
            // by its id, so children that share an id also share a listener.
            if (view == itemView) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(recyclerView, view, position);
                }
                return;
            }
            OnItemChildClickListener listener = childClickListeners.get(view.getId());
            if (listener != null) {
                listener.onItemChildClick(recyclerView, view, position);
            }
        }
    }
}
