/*
 * Binds sports bet records into list rows through RedeemSportsViewHolder. bind shows the bet mode
 * and time and toggles a redeem icon and a settle icon from two flags. It picks a single state
 * label from those flags, then writes the stake and the return as underlined amounts after the
 * naira sign (U+20A6).
 */
package app.agent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.lottery.model.BetRecord;
import app.util.ValueUtils;

import com.zaldaria.android.agentnga.R;

/**
 * 体育
 */

public final class RedeemSportsAdapter extends BaseListAdapter<BetRecord> {

    /**
     * Only passes the context on; rows come from the inherited items list.
     */
    public RedeemSportsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, and the holder inflates its own layout, so parent is not
        // used here.
        return new RedeemSportsViewHolder();
    }


    public final class RedeemSportsViewHolder extends ViewHolder {

        public final TextView nameText;
        public final TextView timeText;
        public final ImageView redeemIcon;
        public final ImageView settleIcon;
        public final TextView totalStakeText;
        public final TextView totalReturnText;
        public final TextView stateText;

        public RedeemSportsViewHolder() {
            super(R.layout.redeem_status_sports_item);
            nameText = (TextView) findViewById(R.id.tv_redeem_status_sports_item_name);
            timeText = (TextView) findViewById(R.id.tv_redeem_status_sports_item_time);
            redeemIcon = (ImageView) findViewById(R.id.iv_redeem_status_sports_item_redeem);
            settleIcon = (ImageView) findViewById(R.id.iv_redeem_status_sports_item_settle);
            totalStakeText = (TextView) findViewById(R.id.tv_redeem_status_sports_item_total_stake);
            totalReturnText = (TextView) findViewById(R.id.tv_redeem_status_sports_item_total_return);
            stateText = (TextView) findViewById(R.id.tv_redeem_status_sports_item_state);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(int position) {

            final BetRecord item = items.get(position);
            if (item != null) {

                nameText.setText(item.getBet_mode());
                timeText.setText(item.getTime());

                // The redeem check and the settle check run in this order and write the same
                // stateText, so settled wins when both flags are 1. Redeem 1 with settled 1 shows
                // the settle label in textColor8. Redeem 1 with settled 0 keeps the redeem label
                // in hint colour. Both flags at 0 leave the label empty.
                if (1 == item.getIs_redeem()) {
                    redeemIcon.setVisibility(View.VISIBLE);
                    stateText.setText(getString(R.string.redeem_status_sports_state_redeem));
                    stateText.setTextColor(getResources().getColor(R.color.common_text_hint_color));
                } else {
                    // INVISIBLE keeps the icon's space in the layout, unlike GONE, so the other
                    // row views stay in place whether or not the icon shows.
                    redeemIcon.setVisibility(View.INVISIBLE);
                    // Reset here because a recycled row may still hold an earlier record's label;
                    // the settle branch below overwrites it when that flag is 1.
                    stateText.setText("");
                }

                if (1 == item.getIs_settled()) {
                    settleIcon.setVisibility(View.VISIBLE);
                    stateText.setText(getString(R.string.redeem_status_sports_state_settle));
                    stateText.setTextColor(getResources().getColor(R.color.textColor8));
                } else {
                    settleIcon.setVisibility(View.INVISIBLE);
                }

                // Html.fromHtml turns the u tags into an underline span. For an amount of 200, the
                // row shows the naira sign and a space, then the formatCurrency result for 200,
                // underlined.
                totalStakeText.setText(
                        Html.fromHtml("\u20a6 <u>" +
                                ValueUtils.formatCurrency(item.getAmount()) + "</u>"));
                // Same markup as the stake, but the value comes from getPrz_amt.
                totalReturnText.setText(Html.fromHtml("\u20a6" + " <u>" +
                        ValueUtils.formatCurrency(item.getPrz_amt()) + "</u>"));
            }
        }
    }
}
