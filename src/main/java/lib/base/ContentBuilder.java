package lib.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * What the dialog and popup builders share: the context, a content view made from a layout, and
 * clicks on its views going to onClick, which subclasses override.
 */
@SuppressWarnings("unchecked")
public abstract class ContentBuilder<B extends ContentBuilder<?>> implements View.OnClickListener {

    public final Context context;
    protected View contentView;

    protected ContentBuilder(Context context) {
        this.context = context;
    }

    public B setContentView(int id) {
        return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
    }

    public B setContentView(View view) {
        contentView = view;
        return (B) this;
    }

    public <V extends View> V findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }
}
