/*
 * Shows a list of lottery tickets as checkable cards and keeps the set of checked tickets. Each
 * card shows the ticket's number, name and price, its sold state, an optional last share time, and
 * a win-up-to label and logo chosen by lottery id. Ticking a box toggles that ticket in
 * selectedItems, and every change to the selection (a tick, reset or updateItem) passes the whole
 * selection to the listener so it can refresh a summary. The card's action icon depends on
 * shareMode, which is read at bind time only.
 */
package app.agent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agent.actions.MyCardSummaryUpdater;
import app.base.BaseListAdapter;
import app.base.ConfigConstants;
import app.lottery.model.Ticket;

import app.util.StringBuilders;

import com.zaldaria.android.agentnga.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import base.ui.ClickableAdapter;

public final class CardDetailsAdapter extends BaseListAdapter {
  /**
   * The adapter's own copy of the tickets; the constructor copies the caller's list into it, so
   * later changes to that list do not show here until reset or updateItem is called.
   */
  public final List<Ticket> items = new ArrayList<>();
  /**
   * Tickets the user has ticked, kept in tick order. Membership is tested with contains and
   * remove, so it relies on Ticket's equals; tickets that compare equal count as one entry.
   */
  public final List<Ticket> selectedItems;
  /**
   * May be null, in which case selection changes are not reported. When set, it is called through
   * a cast to MyCardSummaryUpdater, so it must be of that type or the cast throws.
   */
  public OnSelectListener listener;
  /**
   * Picks the share icon (true) or the edit icon (false) for unsold tickets; a change takes effect
   * only on rows bound after it.
   */
  public boolean shareMode;

  /**
   * Starts with an empty selection whatever the given tickets are.
   */
  public CardDetailsAdapter(Context context, List<Ticket> items, boolean shareMode) {
    super(context);
    this.items.clear();
    this.items.addAll(items);
    this.shareMode = shareMode;
    selectedItems = new ArrayList<>();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CardDetailsHolder();
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Empties both lists and reports the now empty selection before redrawing, so the summary shows
   * zero before the rows disappear.
   */
  public void reset() {
    items.clear();
    selectedItems.clear();
    if (null != listener) {
      ((MyCardSummaryUpdater) listener).updateSummary(selectedItems);
    }
    notifyDataSetChanged();
  }

  /**
   * Replaces the ticket at position; -1 is taken to mean no row and does nothing. Any other
   * out-of-range position throws from items.get.
   */
  public void updateItem(Ticket ticket, int position) {
    if (-1 != position) {
      // The old ticket is dropped from the selection before it is replaced, so the new ticket
      // always starts unticked and the summary no longer counts the old one.
      selectedItems.remove(items.get(position));
      items.set(position, ticket);
      if (null != listener) {
        ((MyCardSummaryUpdater) listener).updateSummary(selectedItems);
      }
      notifyDataSetChanged();
    }
  }

  /**
   * Receives the same live selectedItems list each time, not a copy.
   */
  public interface OnSelectListener {
    /** Told the selection after every change to it. */
    void updateSummary(List<Ticket> items);
  }


  /**
   * One card row. Views are looked up once from the row layout and reused each time the holder is
   * bound to another position.
   */
  public final class CardDetailsHolder extends ClickableAdapter<ClickableAdapter<?>.ViewHolder>.ViewHolder {
    public final LinearLayout itemLayout;
    public final CheckBox checkBox;
    public final ImageView logoView;
    public final TextView numberText;
    public final TextView winText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView statusText;
    public final ImageView clickIcon;
    public final TextView shareTimeText;

    private CardDetailsHolder() {
      super(R.layout.my_card_details_item);
      itemLayout = (LinearLayout) findViewById(R.id.ll_my_card_details_item);
      checkBox = (CheckBox) findViewById(R.id.cb_my_card_details_item_check);
      logoView = (ImageView) findViewById(R.id.iv_my_card_details_item_logo);
      numberText = (TextView) findViewById(R.id.tv_my_card_details_item_number);
      winText = (TextView) findViewById(R.id.tv_my_card_details_item_win);
      nameText = (TextView) findViewById(R.id.tv_my_card_details_item_name);
      priceText = (TextView) findViewById(R.id.tv_my_card_details_item_price);
      statusText = (TextView) findViewById(R.id.tv_my_card_details_item_status);
      clickIcon = (ImageView) findViewById(R.id.iv_my_card_details_item_click);
      shareTimeText = (TextView) findViewById(R.id.tv_my_card_details_item_share_time);
    }

    /**
     * Fills every view from the ticket at position; views that the code sets only in some branches
     * (winText, logoView) keep what an earlier bind left when no branch applies.
     */
    @SuppressLint("SetTextI18n") @Override public void bind(final int position) {
      // Skips positions past the end, for example a bind arriving after reset has emptied items.
      if (position >= items.size()) {
        return;
      }
      final Ticket item = items.get(position);
      if (null != item) {
        // The listener is detached while the box is set, because checkListener toggles membership
        // without looking at isChecked; setting the box with it attached would add or remove the
        // ticket again on every bind.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selectedItems.contains(item));
        checkBox.setOnCheckedChangeListener(checkListener);
        // Shows the id after a fixed prefix, for example id 57 gives "NO. 57".
        numberText.setText(StringBuilders.newBuilder("NO. ").append(item.getId()).toString());
        nameText.setText(item.getName());
        // The pattern groups thousands with commas and keeps two decimals, for example 1234.5
        // shows as 1,234.50 and 0.5 as 0.50, after the label string and the naira sign.
        priceText.setText(
            CardDetailsAdapter.this.getString(R.string.my_card_details_price) + "\u20a6 "
                + new DecimalFormat(",##0.00").format(item.getAmount()));
        // is_sale equal to 1 marks a sold ticket; any other value takes the unsold branch.
        if (1 == item.getIs_sale()) {
          itemLayout.setBackground(
              CardDetailsAdapter.this.getResources().getDrawable(R.drawable.shape_card_item_hint, null));
          statusText.setText(CardDetailsAdapter.this.getString(R.string.my_card_details_sold));
          statusText.setBackground(
              CardDetailsAdapter.this.getResources().getDrawable(R.drawable.my_card_details_sold_out, null));
          clickIcon.setImageDrawable(null);
          clickIcon.setVisibility(View.GONE);
          // INVISIBLE keeps the box's space so sold and unsold rows line up, while hiding it stops
          // sold tickets from being ticked on this row.
          checkBox.setVisibility(View.INVISIBLE);
        } else {
          itemLayout.setBackground(
              CardDetailsAdapter.this.getResources().getDrawable(R.drawable.shape_card_item_white, null));
          statusText.setText(CardDetailsAdapter.this.getString(R.string.my_card_details_new));
          statusText.setBackground(
              CardDetailsAdapter.this.getResources().getDrawable(R.drawable.my_card_details_new, null));
          // The icon is shown again here because a recycled holder may have hidden it while
          // showing a sold ticket.
          clickIcon.setVisibility(View.VISIBLE);
          clickIcon.setImageDrawable(
              shareMode ? CardDetailsAdapter.this.getResources().getDrawable(R.drawable.share_ic, null)
                  : CardDetailsAdapter.this.getResources().getDrawable(R.drawable.edit_ic, null));
          checkBox.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats null and "" alike, so both hide the line; the text is also
        // cleared so a recycled view holds no earlier time.
        if (TextUtils.isEmpty(item.getLastShareTime())) {
          shareTimeText.setVisibility(View.GONE);
          shareTimeText.setText("");
        } else {
          shareTimeText.setVisibility(View.VISIBLE);
          shareTimeText.setText(
              CardDetailsAdapter.this.getString(R.string.my_card_details_last_share_time)
                  + item.getLastShareTime());
        }
        // Each known lottery id sets the win label (the win-up-to string followed by a constant
        // from ConfigConstants) and a matching logo. An id with no case sets neither, and there is
        // no default branch.
        switch (item.getLottery_id()) {
          case 40022: {
            StringBuilders.appendAndSetText(ConfigConstants.constantTenThousand,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_fortune_bay, null));
            break;
          }
          case 40021: {
            StringBuilders.appendAndSetText(ConfigConstants.constantThousandLong,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_lucky_shamrocks, null));
            break;
          }
          case 40023: {
            StringBuilders.appendAndSetText(ConfigConstants.aliasTwoHundredThousand,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_cash_chance, null));
            break;
          }
          case 40008: {
            StringBuilders.appendAndSetText(ConfigConstants.constantTwoHundredTwoThousand,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_new_year_gift, null));
            break;
          }
          case 40006: {
            StringBuilders.appendAndSetText(ConfigConstants.constantTwoMillion,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_fruits_slots, null));
            break;
          }
          case 40001: {
            StringBuilders.appendAndSetText(ConfigConstants.constantTwoHundredThousand,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_lucky_love_red, null));
            break;
          }
          case 40002: {
            StringBuilders.appendAndSetText(ConfigConstants.constantMillion,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_plenry_of_fruit, null));
            break;
          }
          case 40004: {
            StringBuilders.appendAndSetText(ConfigConstants.constantTwentyMillion,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_diamonds_blue, null));
            break;
          }
          case 40005: {
            StringBuilders.appendAndSetText(ConfigConstants.constantFiftyMillion,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_diamonds_red, null));
            break;
          }
          case 40003: {
            StringBuilders.appendAndSetText(ConfigConstants.constantFiveMillion,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_cards_wheel, null));
            break;
          }
          case 40007: {
            StringBuilders.appendAndSetText(ConfigConstants.constantSevenMillionSevenHundred,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_red_hot, null));
            break;
          }
          case 40009: {
            StringBuilders.appendAndSetText(ConfigConstants.aliasMillion,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_merry_christmas, null));
            break;
          }
          case 40010: {
            StringBuilders.appendAndSetText(ConfigConstants.aliasTwoMillion,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_christmas_gift, null));
            break;
          }
          case 40024: {
            StringBuilders.appendAndSetText(ConfigConstants.aliasMillionCopy,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_magic_million, null));
            break;
          }
          case 40030: {
            StringBuilders.appendAndSetText(ConfigConstants.aliasFiveMillion,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_football_night, null));
            break;
          }
          case 40031: {
            StringBuilders.appendAndSetText(ConfigConstants.aliasTwentyMillion,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_football_winner, null));
            break;
          }
          case 40032: {
            StringBuilders.appendAndSetText(ConfigConstants.aliasTwoMillionCopy,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_sports_slots, null));
            break;
          }
          case 40033: {
            StringBuilders.appendAndSetText(ConfigConstants.aliasMillionTwo,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_lucky_football, null));
            break;
          }
          case 40038: {
            StringBuilders.appendAndSetText(ConfigConstants.constantFourMillion,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_tokyo_football, null));
            break;
          }
          case 40039: {
            StringBuilders.appendAndSetText(ConfigConstants.aliasTwoHundredThousandCopy,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_tokyo_sports, null));
            break;
          }
          case 40040: {
            StringBuilders.appendAndSetText(ConfigConstants.constantHundredThousand,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_tokyo_basketball, null));
            break;
          }
          case 40041: {
            StringBuilders.appendAndSetText(ConfigConstants.constantBoxingPrize,
                new StringBuilder().append(CardDetailsAdapter.this.getString(R.string.scratch_win_up_to)),
                winText);
            logoView.setImageDrawable(
                CardDetailsAdapter.this.getResources().getDrawable(R.drawable.scratch_tokyo_boxing, null));
            break;
          }
        }
      }
    }

    /**
     * Attached to the box only after bind has set its state, so it fires only for user ticks. Each
     * call toggles the ticket in or out of the selection and then reports the full selection.
     */
    public final CompoundButton.OnCheckedChangeListener checkListener =
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Reads the row's position when the tick happens rather than the one captured at bind,
            // so the right ticket is used even after rows have moved.
            final Ticket item = items.get(getViewHolderPosition());
            // Toggles on membership, not on isChecked, so the selection and the box stay in step
            // only while bind keeps the listener detached during setChecked.
            if (selectedItems.contains(item)) {
              selectedItems.remove(item);
            } else {
              selectedItems.add(item);
            }
            if (null != listener) {
              ((MyCardSummaryUpdater) listener).updateSummary(selectedItems);
            }
          }
        };
  }
}
