/*
 * Handles a tap on a child view of a prize record row in the scratch redeem-status list. For an
 * unsettled record it shows a dialog with the settle prompt text, whose callback is a
 * SoldOutCardAction built from the callback, the record and its row position.
 */
package agent.ui.redeem.sports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.NoTitleDialog;
import app.lottery.model.PrizeRecord;

import com.zaldaria.android.agentnga.R;
import base.ui.ClickableAdapter;

public final class SettledItemClickListener implements ClickableAdapter.OnItemChildClickListener {
    private final RedeemStatusScratchCallback callback;

    public SettledItemClickListener(RedeemStatusScratchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        RedeemStatusScratchFragment fragment = callback.fragment;
        PrizeRecord item = fragment.adapter.items.get(position);
        if (null != item) {
            // Only records with is_settled equal to 0 get the dialog; settled records and null
            // entries ignore the tap.
            if (0 == item.getIs_settled()) {
                NoTitleDialog dialog = new NoTitleDialog(fragment.getContext());
                dialog.titleView2.setText(fragment.getString(R.string.dialog_redeem_code_settled_body));
                dialog.callback = new SoldOutCardAction(callback, item, position);
                dialog.show();
            }
        }
    }
}
