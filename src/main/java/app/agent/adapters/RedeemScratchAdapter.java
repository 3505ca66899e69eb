/*
 * Binds scratch-game prize records into list rows, one RedeemScratchViewHolder per row, which
 * inflates its own layout. bind reads the record at the row's position from the inherited items
 * list and fills in name, redeem time, a win or lose result with its prize amount, the code, and a
 * settled or unsettled status style.
 */
package app.agent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.lottery.model.PrizeRecord;
import app.util.ValueUtils;

import com.zaldaria.android.agentnga.R;

/**
 * 刮刮乐
 */

public final class RedeemScratchAdapter extends BaseListAdapter<PrizeRecord> {

    /**
     * Only passes the context on; the records arrive through the inherited items list that bind
     * reads.
     */
    public RedeemScratchAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, and its no-argument constructor inflates the row
        // layout itself, so parent is not used here.
        return new RedeemScratchViewHolder();
    }


    public final class RedeemScratchViewHolder extends ViewHolder {

        public final TextView nameText;
        public final TextView timeText;
        public final TextView resultText;
        public final TextView winText;
        public final TextView statusText;
        public final TextView codeText;

        /**
         * Looks up the six text views once, so bind only has to set their contents.
         */
        public RedeemScratchViewHolder() {
            super(R.layout.redeem_status_scratch_item);
            nameText = (TextView) findViewById(R.id.tv_redeem_status_scratch_item_name);
            timeText = (TextView) findViewById(R.id.tv_redeem_status_scratch_item_time);
            resultText = (TextView) findViewById(R.id.tv_redeem_status_scratch_item_result);
            winText = (TextView) findViewById(R.id.tv_redeem_status_scratch_item_win);
            statusText = (TextView) findViewById(R.id.tv_redeem_status_scratch_item_status);
            codeText = (TextView) findViewById(R.id.tv_redeem_status_scratch_item_code);
        }


        @Override
        @SuppressLint("SetTextI18n")
        public void bind(int position) {

            final PrizeRecord item = items.get(position);

            // A null record leaves the row's views exactly as the previous binding left them.
            if (item != null) {
                nameText.setText(item.getName());
                timeText.setText(item.getRedeem_time());

                double prz_amount = item.getPrz_amount();

                // Any positive prize counts as a win. For 1500, the result shows the win string
                // followed by a space and the naira sign (U+20A6), and winText gets 1500 formatted
                // by formatCurrency. Zero or a negative amount shows the lose string instead.
                if (prz_amount > 0) {
                    resultText.setText(
                            getString(R.string.redeem_status_result_win) + " \u20a6");
                    resultText.setTextColor(getResources().getColor(R.color.textColor2));
                    winText.setText(ValueUtils.formatCurrency(item.getPrz_amount()));
                } else {
                    resultText.setText(getString(R.string.redeem_status_result_lose));
                    resultText.setTextColor(getResources().getColor(R.color.textColor8));
                    // Cleared because a recycled row may still show the amount from an earlier
                    // winning record.
                    winText.setText("");
                }
                codeText.setText(item.getCode());

                // Only the value 1 counts as settled, which gives hint-coloured text on a
                // transparent background. Any other value gives white text on the rounded button
                // drawable.
                if (1 == item.getIs_settled()) {
                    statusText.setTextColor(getResources().getColor(R.color.common_text_hint_color));
                    statusText.setBackground(getResources().getDrawable(R.color.transparent, null));
                } else {
                    statusText.setTextColor(getResources().getColor(R.color.white));
                    statusText.setBackground(getResources().getDrawable(R.drawable.button_round_selector, null));
                }
            }
        }
    }
}
