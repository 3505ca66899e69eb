package agent.ui.redeem.sports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lottery.model.BetRecord;

import com.zaldaria.android.agent.ui.activity.RedeemCodeActivity;

public final class RedeemItemClickListener implements b.g.b.e_2.b_2 {
    private final RedeemStatusSportsCallback callback;

    public RedeemItemClickListener(RedeemStatusSportsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(RecyclerView recyclerView, View itemView, int position) {
        BetRecord item = callback.fragment.adapter.items.get(position);
        // Null rows are skipped; otherwise RedeemCodeActivity opens with the fixed argument 1 and
        // the bet's code.
        if (null != item) {
            RedeemCodeActivity.start(callback.fragment.k0, 1, item.getCode());
        }
    }
}
