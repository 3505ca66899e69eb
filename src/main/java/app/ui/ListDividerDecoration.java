/*
 * RecyclerView decoration that reserves dividerHeight pixels below each item and fills that strip
 * across the list's padded width. The strip gets the theme's listDivider drawable and then a solid
 * rectangle in the given colour. The constructor reads the theme drawable once and builds the
 * paint. getItemOffsets makes the room and onDraw paints into it, beneath the item views.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public Paint dividerPaint;
    /**
     * Height in pixels of the gap under each item; the constructor overwrites this default with
     * its argument.
     */
    public int dividerHeight = 2;
    /**
     * Attribute list for obtainStyledAttributes; index 0 of the result is the listDivider
     * drawable.
     */
    public static final int[] ATTRS = new int[] {android.R.attr.listDivider};


    public ListDividerDecoration(Context context, int orientation, int dieverHeight, int dividerColor) {
        // Only 0 or 1 is accepted as the orientation; any other value throws before any field is
        // set.
        if (orientation != 1 && orientation != 0) {
            throw new IllegalArgumentException("请输入正确的参数！");
        } else {
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            this.divider = a.getDrawable(0);
            // The TypedArray is recycled right after its one read, since it must not be used
            // again.
            a.recycle();
            this.dividerHeight = dieverHeight;
            // 1 is Paint.ANTI_ALIAS_FLAG
            this.dividerPaint = new Paint(1);
            this.dividerPaint.setColor(dividerColor);
            this.dividerPaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);
        // Only the bottom inset is set; e.g. with dividerHeight 2, each item gets 2 px below it
        // and nothing on its other sides.
        outRect.set(0, 0, 0, this.dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
 {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)child.getLayoutParams();
            // The strip starts below the child's bottom margin and is dividerHeight tall, matching
            // the space reserved in getItemOffsets; e.g. a child ending at 300 with margin 4 and
            // height 2 gets a strip from 304 to 306.
            int top = child.getBottom() + lp.bottomMargin;
            int bottom = top + this.dividerHeight;
            if (this.divider != null) {
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }

            // The rectangle is drawn after the drawable, so where both exist the paint colour
            // covers the theme divider.
            if (this.dividerPaint != null) {
                c.drawRect((float)left, (float)top, (float)right, (float)bottom, this.dividerPaint);
            }
        }

    }
}
