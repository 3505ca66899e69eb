package com.zaldaria.android.agent.manager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PickerLayoutManager extends LinearLayoutManager {


        public RecyclerView recyclerView;

        protected PickerLayoutManager() {
            super(HORIZONTAL, false);
        }



        @Override
        public void C0(int p) {

        }

        @Override
        public void v0(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Scaling runs after the superclass pass so it uses the children as just laid out.
            super.v0(recycler, state);
            if (J() >= 0 && !state.g) {
                scaleChildrenVertically();
            }

        }

        @Override
        public void x0(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            int maxWidth = O() + P();
            int w = RecyclerView.l.h(widthSpec, maxWidth, recyclerView.getMinimumWidth());
            int maxHeight = Q() + N();
            int h = RecyclerView.l.h(heightSpec, maxHeight, recyclerView.getMinimumHeight());
            state.b();
            RecyclerView.e(b_4, w, h);
        }

        @Override
        public void g0(RecyclerView view) {
            recyclerView = view;
            // Padding is not clipped, so children can draw into it.
            view.setClipToPadding(false);
            // 此处始终抛出 NullPointerException
            throw null;
        }

    @Override
    public void i0(RecyclerView view, RecyclerView.Recycler recycler) {
        this.recyclerView = null;
    }


    @Override
    public int M0(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling runs before the scroll is applied, so it uses positions from before this step.
        scaleChildrenVertically();
        return super.M0(dy, recycler, state);
    }

    @Override
    public int O0(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scaleChildrenHorizontally();
        int scrolled = r_2 == 0 ? 0 : C1(dx, recycler, state);
        return scrolled;
    }





    /**
     * Each child is scaled by how far its center lies from offset: scale 1 there, falling linearly
     * to 0 at a distance of offset. With p = 200, offset is 100. A child centered at 150 gets 0.5,
     * and one at 250 is capped at d = 100, giving 0.
     */
    public final void scaleChildrenVertically() {
            float offset = p / 2.0F;
            float scale;


            for (int i = 0; i < y(); i++) {
                View child = x(i);
                if (child != null) {
                    int childStart = D(child);
                    int childEnd = G(child);
                    float childCenter = (float) (childStart + childEnd) / 2.0F;
                    float d = Math.min(offset, Math.abs(offset - childCenter));
                    scale = 1.0F + -1.0F * d / offset;
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
            }


    }

    public final void scaleChildrenHorizontally() {
        float offset = q / 2.0F;
        float scale;


        for (int i = 0; i < y(); i++) {
            View child = x(i);
            if (child != null) {
                int childStart = H(child);
                int childEnd = B(child);
                float childCenter = (float) (childStart + childEnd) / 2.0F;
                float d = Math.min(offset, Math.abs(offset - childCenter));
                scale = 1.0F + -1.0F * d / offset;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }

    }










}
