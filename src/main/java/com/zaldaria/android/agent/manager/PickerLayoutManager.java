/*
 * Lays items out in a horizontal row and shrinks each visible child by its distance from the
 * center, so the middle item is full size and items toward the edges get smaller. Scaling runs
 * after each real layout pass and before each scroll step, and the RecyclerView captured on attach
 * supplies minimum sizes during measuring.
 */
package com.zaldaria.android.agent.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PickerLayoutManager extends LinearLayoutManager {


        public RecyclerView recyclerView;

        protected PickerLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
        }



        @Override
        public void onScrollStateChanged(int p) {

        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);
            // Pre-layout positions are temporary, so scaling waits for the real pass.
            if (getItemCount() >= 0 && !state.isPreLayout()) {
                scaleChildrenVertically();
            }

        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            int maxWidth = getPaddingLeft() + getPaddingRight();
            // chooseSize keeps an exact spec size, otherwise uses the larger of padding total and
            // minimum size, capped by an at-most spec; for example padding 16+16, minimum 0 and
            // at-most 1080 gives 32.
            int w = chooseSize(widthSpec, maxWidth, recyclerView.getMinimumWidth());
            int maxHeight = getPaddingTop() + getPaddingBottom();
            int h = chooseSize(heightSpec, maxHeight, recyclerView.getMinimumHeight());
            state.getItemCount();
            setMeasuredDimension(w, h);
        }

        @Override
        public void onAttachedToWindow(RecyclerView view) {
            recyclerView = view;
            // Turning off padding clipping lets children draw inside the padding area.
            view.setClipToPadding(false);
        }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        this.recyclerView = null;
    }


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scaleChildrenVertically();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling happens before the super call moves the children, so the scales match positions
        // from before this scroll step.
        scaleChildrenHorizontally();
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        return scrolled;
    }





    public final void scaleChildrenVertically() {
            float offset = getHeight() / 2.0F;
            float scale;


            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null) {
                    int childStart = getDecoratedTop(child);
                    int childEnd = getDecoratedBottom(child);
                    float childCenter = (float) (childStart + childEnd) / 2.0F;
                    float d = Math.min(offset, Math.abs(offset - childCenter));
                    scale = 1.0F + -1.0F * d / offset;
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
            }


    }

    public final void scaleChildrenHorizontally() {
        float offset = getWidth() / 2.0F;
        float scale;


        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                int childStart = getDecoratedLeft(child);
                int childEnd = getDecoratedRight(child);
                float childCenter = (float) (childStart + childEnd) / 2.0F;
                // d is clamped to half the width, so scale = 1 - d/offset stays within 0..1; with
                // width 400, a child centered at 300 gets 1 - 100/200 = 0.5 and one centered at
                // 450 gets 0.
                float d = Math.min(offset, Math.abs(offset - childCenter));
                scale = 1.0F + -1.0F * d / offset;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }

    }










}
