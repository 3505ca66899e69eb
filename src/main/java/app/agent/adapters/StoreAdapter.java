/*
 * Shows scratch games as a checklist in which each row has a checkbox and an editable multiple,
 * and keeps cart totals in step with the user's edits. The constructor sizes multiples to the game
 * list and seeds cartItems with one order per lottery id. bind restores each recycled row from
 * that state and only then attaches the row's checkbox listener and text watcher. Edits flow back
 * through those two callbacks into multiples and cartItems, and the whole cartItems map is then
 * passed to the listener's updateTotals. The game list has to keep its size after construction,
 * because multiples never grows.
 */
package app.agent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import agent.ui.redeem.sports.TotalsUpdater;
import app.base.BaseListAdapter;
import app.base.ConfigConstants;
import app.lottery.model.LotteryGame;
import app.lottery.model.LotteryOrder;
import app.util.ValueUtils;

import com.zaldaria.android.agentnga.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the scratch games, each with a checkbox and an editable multiple. Row state
 * lives in the adapter, not the views: multiples by position and cartItems by lottery id. Recycled
 * rows are rebuilt from this state on every bind.
 */
public final class StoreAdapter extends BaseListAdapter {

    /**
     * The source of the rows, indexed by adapter position; each row reads its game's lottery id,
     * price and name from here.
     */
    public List<LotteryGame> games;
    /**
     * An adapter-wide multiple that every seeded order receives and that each row shows after the
     * store_x100 label. It is separate from the per-row values kept in multiples.
     */
    public int multiple;
    /**
     * Holds one entry per row of games, indexed by adapter position and shown in multipleEdit. It
     * is sized once in the constructor, so games must not grow afterwards or binding and the
     * watcher index past its end.
     */
    public int[] multiples;
    /**
     * Holds one order per lottery id, filled by the constructor and then updated in place by the
     * row callbacks. Games that share an id share a single entry, because put replaces the earlier
     * order under that key.
     */
    public HashMap<Integer, LotteryOrder> cartItems;


    /**
     * 勾选或倍数变化时的回调接口
     */
    public interface OnSelectionChangedListener {

        /** Recounts the totals from the cart, keyed by lottery id. */
        void updateTotals(HashMap map);
    }


    /**
     * Optional; both row callbacks skip the totals notification while it is null.
     */
    public OnSelectionChangedListener listener;

    /**
     * games must be non-null. Every row starts with multiple 1, and every game gets an order up
     * front. This way, lookups by id in bind and in the callbacks find an entry for each game in
     * the list.
     */
    public StoreAdapter(Context context, List<LotteryGame> games, int multiple) {
        super(context);
        this.games = games;
        this.multiple = multiple;
        multiples = new int[games.size()];
        // Filled with 1, so a row the user never edits counts as a single multiple, the same value
        // the watcher uses for an empty field.
        Arrays.fill(multiples, 1);
        cartItems = new HashMap<>();
        for (int i = 0; i < games.size(); i++) {
            // Each order is built from the game's id and price plus the adapter-wide multiple
            // before any row is bound.
            cartItems.put(games.get(i).getLottery_id(),
                    new LotteryOrder(games.get(i).getLottery_id(),
                            games.get(i).getPrice(), this.multiple, 1, "", false));
        }
    }

    /**
     * The row count comes from games, not from the inherited items list.
     */
    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, and the holder inflates store_item itself, so parent is not
        // used here.
        return new StoreViewHolder();

    }

    public final class StoreViewHolder extends ViewHolder {

        public final CheckBox checkBox;
        public final ImageView logoImage;
        public final TextView winText;
        public final TextView nameText;
        public final TextView priceText;
        public final EditText multipleEdit;
        public final TextView multipleText;

        /**
         * Looks up the seven row views once. The two callbacks declared below are created with the
         * holder and reused for every position it binds.
         */
        public StoreViewHolder() {
            super(R.layout.store_item);
            checkBox = (CheckBox) findViewById(R.id.cb_store_item_check);
            logoImage = (ImageView) findViewById(R.id.iv_store_item_logo);
            winText = (TextView) findViewById(R.id.tv_store_item_win);
            nameText = (TextView) findViewById(R.id.tv_store_item_name);
            priceText = (TextView) findViewById(R.id.tv_store_item_price);
            multipleEdit = (EditText) findViewById(R.id.et_store_item_multiple);
            multipleText = (TextView) findViewById(R.id.tv_store_item_multiple);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(int position) {
            // Positions past the end of games bind nothing.
            if (position >= games.size()) return;

            // A null game leaves the row showing whatever it held before.
            final LotteryGame item = games.get(position);
            if (item != null) {

                // Detached before the stored state is restored, so setChecked does not run
                // checkListener and report a change the user never made. It is reattached once the
                // state is set.
                checkBox.setOnCheckedChangeListener(null);

                LotteryOrder cartItem = cartItems.get(item.getLottery_id());

                // A game with no cart entry keeps whatever checked state the recycled row already
                // had.
                if (cartItem != null) {
                    checkBox.setChecked(cartItem.isCheck());
                }

                checkBox.setOnCheckedChangeListener(checkListener);
                nameText.setText(item.getName());
                // The price follows the naira sign and a space, formatted by formatCurrency.
                priceText.setText("\u20a6 " + ValueUtils.formatCurrency(item.getPrice()));
                // The label is followed by the adapter-wide multiple, not by this row's value from
                // multiples.
                multipleText.setText(getString(R.string.store_x100) + multiple);

                // Each listed lottery id selects its own maximum-win constant and logo drawable.
                // An id with no case leaves winText and logoImage as the recycled row last showed
                // them.
                switch (item.getLottery_id()) {
                    case 40001:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantTwoHundredThousand);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_lucky_love_red, null));
                        break;
                    case 40002:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantMillion);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_plenry_of_fruit, null));
                        break;
                    case 40003:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantFiveMillion);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_cards_wheel, null));
                        break;
                    case 40004:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantTwentyMillion);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_diamonds_blue, null));
                        break;
                    case 40005:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantFiftyMillion);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_diamonds_red, null));
                        break;
                    case 40006:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantTwoMillion);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_fruits_slots, null));
                        break;
                    case 40007:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantSevenMillionSevenHundred);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_red_hot, null));
                        break;
                    case 40008:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantTwoHundredTwoThousand);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_new_year_gift, null));
                        break;
                    case 40009:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.aliasMillion);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_merry_christmas, null));
                        break;
                    case 40010:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.aliasTwoMillion);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_christmas_gift, null));
                        break;
                    case 40021:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantThousandLong);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_lucky_shamrocks, null));
                        break;
                    case 40022:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantTenThousand);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_fortune_bay, null));
                        break;
                    case 40023:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.aliasTwoHundredThousand);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_cash_chance, null));
                        break;
                    case 40024:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.aliasMillionCopy);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_magic_million, null));
                        break;
                    case 40030:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.aliasFiveMillion);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_football_night, null));
                        break;
                    case 40031:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.aliasTwentyMillion);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_football_winner, null));
                        break;
                    case 40032:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.aliasTwoMillionCopy);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_sports_slots, null));
                        break;
                    case 40033:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.aliasMillionTwo);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_lucky_football, null));
                        break;
                    case 40038:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantFourMillion);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_tokyo_sports, null));
                        break;
                    case 40039:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.aliasTwoHundredThousandCopy);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_tokyo_football, null));
                        break;
                    case 40040:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.constantHundredThousand);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_tokyo_basketball, null));
                        break;
                    case 40041:
                        winText.setText(getString(R.string.scratch_win_up_to) + ConfigConstants.aliasBoxingAmount);
                        logoImage.setImageDrawable(getResources().getDrawable(
                                R.drawable.scratch_tokyo_boxing, null));
                        break;
                }

                // Shows this row's stored multiple, so a recycled row never keeps another row's
                // number.
                multipleEdit.setText(String.valueOf(multiples[position]));

                // Removing before adding keeps the holder's single watcher attached only once.
                // Without the removal, each bind would add another copy, and every copy would run
                // the update on each edit.
                multipleEdit.removeTextChangedListener(multipleWatcher);
                multipleEdit.addTextChangedListener(multipleWatcher);
            }
        }

        /**
         * One instance serves every position this holder binds. It therefore finds its row through
         * getViewHolderPosition at the time of the edit, not through a captured position.
         */
        public final TextWatcher multipleWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local shadows the adapter-wide multiple field; only the edited row's own
                // value changes here.
                int multiple;
                // An empty field counts as 1, matching the constructor's default. Otherwise the
                // field text is parsed, so typing 5 in the row at position 2 gives 5.
                if (s.length() != 0) {
                    multiple = Integer.parseInt(multipleEdit.getText().toString());
                } else {
                    multiple = 1;
                }

                // The per-row array and the game's cart order both receive the new value, so a
                // later bind shows it and the totals count it. In the example above, multiples[2]
                // becomes 5.
                multiples[getViewHolderPosition()] = multiple;

                // If the cart has no entry for the id, the order update is skipped, but the
                // multiple is still stored and the listener is still notified.
                LotteryOrder cartItem = cartItems.get(games.get(getViewHolderPosition()).getLottery_id());
                if (cartItem != null) {
                    cartItem.setMultipleEdit(multiple);
                    cartItems.put(games.get(getViewHolderPosition()).getLottery_id(), cartItem);
                }
                // The whole cart goes to updateTotals, not only the edited row, so totals are
                // recounted across all games after each text change.
                if (listener != null) {
                    ((TotalsUpdater) listener).updateTotals(cartItems);
                }
            }
        };

        /**
         * A field of the holder like the watcher; bind attaches it only after the checkbox state
         * has been restored.
         */
        public final CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Looks up the order for the game now at this holder's position and stores the new
                // checked flag on it.
                LotteryOrder cartItem = cartItems.get(games.get(getViewHolderPosition()).getLottery_id());

                // If the cart has no entry for that id, the flag is not stored, but the
                // notification below still runs.
                if (cartItem != null) {
                    cartItem.setCheck(isChecked);
                    cartItems.put(games.get(getViewHolderPosition()).getLottery_id(), cartItem);
                }

                // As with the multiple watcher, the full cart is passed on, so the totals reflect
                // the new selection.
                if (listener != null) {
                    ((TotalsUpdater) listener).updateTotals(cartItems);
                }
            }
        };
    }
}
