package app.base;

import android.content.Context;

import java.util.List;

public abstract class BaseListAdapter<T> extends b.g.b.e_2<b.g.b.e_2<?>.c_2> {

    public List<T> items;

    public BaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public int a() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<T> items) {
        // Keeps the given list reference; nothing is copied.
        this.items = items;
        p.b();
    }
}
