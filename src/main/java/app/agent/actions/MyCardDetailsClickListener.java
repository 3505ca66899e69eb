/*
 * Click listener that makes the MyCardDetailsActivity reached through its Host call loadCardList.
 * The clicked view itself is ignored.
 */
package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.MyCardDetailsActivity;

public final class MyCardDetailsClickListener implements View.OnClickListener {
    public final MyCardDetailsActivity.Host holder;

    public MyCardDetailsClickListener(MyCardDetailsActivity.Host holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.activity.loadCardList();
    }
}
