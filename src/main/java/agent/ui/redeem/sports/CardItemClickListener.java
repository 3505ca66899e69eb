/*
 * Opens the card details screen for a tapped row of the card list. The list and the host activity
 * are reached through the callback's fragment.
 */
package agent.ui.redeem.sports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.android.agent.ui.activity.MyCardDetailsActivity;
import base.ui.ClickableAdapter;

public final class CardItemClickListener implements ClickableAdapter.OnItemClickListener {
    private final MyCardsCallback callback;

    public CardItemClickListener(MyCardsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int pos) {
        MyCardFragment fragment = callback.fragment;
        if (fragment.cardList.get(pos) != null) {
            // Only cards whose is_pay flag equals 1 open details; other cards and null entries
            // ignore the tap.
            if (1 == fragment.cardList.get(pos).getIs_pay()) {
                MyCardDetailsActivity.start(fragment.attachActivity, fragment.cardList.get(pos).getId());
            }
        }
    }
}
