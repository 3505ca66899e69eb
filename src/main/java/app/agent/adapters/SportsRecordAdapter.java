/*
 * Binds sports trade records into list rows showing the amount, the time and a status label chosen
 * from the record's status code. A "more" icon stays visible only for status codes other than 1
 * and -1. Records come through the inherited items list.
 */
package app.agent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.lottery.model.TradeStatus;
import app.util.ValueUtils;

import com.zaldaria.android.agentnga.R;

/**
 * 体育记录适配器
 */

public final class SportsRecordAdapter extends BaseListAdapter<TradeStatus> {

    public SportsRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SportsRecordViewHolder();
    }

    public final class SportsRecordViewHolder
            extends ViewHolder {

        public final TextView moneyText;
        public final TextView timeText;
        public final TextView statusText;
        public final ImageView moreIcon;

        /**
         * Looks up the row's views once, so bind only has to fill them.
         */
        public SportsRecordViewHolder() {
            super(R.layout.sports_record_list_item);
            moneyText = (TextView) findViewById(R.id.tv_sports_record_list_item_money);
            timeText = (TextView) findViewById(R.id.tv_sports_record_list_item_time);
            statusText = (TextView) findViewById(R.id.tv_sports_record_list_item_status);
            ImageView redeemIcon = (ImageView) findViewById(R.id.iv_sports_record_list_item_redeem);
            moreIcon = (ImageView) findViewById(R.id.iv_sports_record_list_item_more);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(int position) {

            TradeStatus item = items.get(position);
            if (item != null) {
                // The amount follows the naira sign and a space, formatted by formatWholeNumber
                // rather than formatCurrency.
                moneyText.setText("\u20a6 " + ValueUtils.formatWholeNumber(item.getAmount()));
                timeText.setText(item.getTime());
                // Shown first on every bind so that a recycled row, whose icon was hidden by an
                // earlier success or cancel record, shows it again for other statuses.
                moreIcon.setVisibility(View.VISIBLE);


                // Status 1 shows the success label in textColor2, and -1 shows the cancel label in
                // hint colour; both hide the more icon. Any other code, for example 0, falls
                // through to the not-bet label in textColor8 and leaves the icon visible.
                if (1 == item.getStatus()) {
                    statusText.setText(getString(R.string.sports_record_status_success));
                    statusText.setTextColor(getResources().getColor(R.color.textColor2));
                    moreIcon.setVisibility(View.GONE);
                } else if (-1 == item.getStatus()) {
                    statusText.setText(getString(R.string.sports_record_status_cancel));
                    statusText.setTextColor(getResources().getColor(R.color.common_text_hint_color));
                    moreIcon.setVisibility(View.GONE);
                } else {
                    statusText.setText(getString(R.string.sports_record_status_not_bet));
                    statusText.setTextColor(getResources().getColor(R.color.textColor8));
                }
            }
        }
    }
}
