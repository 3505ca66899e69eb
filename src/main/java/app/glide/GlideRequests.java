package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import b.c.a.j;
import b.c.a.k;
import b.c.a.p.l;
import b.c.a.p.q;

/**
 * describe（扩展某项功能需要重写 RequestManager 里对应的 API）
 */
@SuppressWarnings("all")
public class GlideRequests extends k {

    public GlideRequests(b.c.a.c_2 glide, l lifecycle, q treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Returning the subclass here makes every request started from this manager a
     * GlideRequestBuilder.
     */
    @Override
    public j l(Class resourceClass) {
        return new GlideRequestBuilder<>(q, this, resourceClass, r);
    }

    /**
     * This is the Bitmap builder with the options k.p applied through s_3.
     */
    @Override
    public j m() {
        return (GlideRequestBuilder) l(Bitmap.class).s_3(k.p);
    }

    @Override
    public void q(b.c.a.s.f_2 defaultOptions) {
        // Options of another type are copied into a GlideRequestOptions first, so the superclass
        // always stores this subclass.
        if (!(defaultOptions instanceof GlideRequestOptions)) {
            defaultOptions = new GlideRequestOptions().applyOptions(defaultOptions);
        }
        super.q(defaultOptions);
    }
}
