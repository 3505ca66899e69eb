/*
 * Handles a click on a child view in a card row of MyCardDetailsActivity. The action depends on
 * the adapter's current mode.
 */
package app.agent.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.ui.ClickableAdapter;

import com.zaldaria.android.agent.ui.activity.MyCardDetailsActivity;

public final class MyCardDetailsItemClickListener implements ClickableAdapter.OnItemChildClickListener {
    public final MyCardDetailsActivity.Host holder;

    public MyCardDetailsItemClickListener(MyCardDetailsActivity.Host holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemChildClick(RecyclerView recyclerView, View child, int i) {
        MyCardDetailsActivity thisActivity = holder.activity;
        // In share mode the clicked position goes to shareSelectedCards. Otherwise it goes to
        // confirmSoldOut, so one child click serves both modes.
        if (thisActivity.cardAdapter.shareMode) {
            thisActivity.shareSelectedCards(i);
        } else {
            thisActivity.confirmSoldOut(i);
        }
    }
}
