/*
 * Checks the cards tab and a batch's detail screen after the agent buys a batch of three scratch
 * cards through the API. Results are read back through the same API calls the app makes, so the
 * sold count and the filtered list reflect backend state and not only the screen. The detail
 * screen's adapter items supply the ids and share links that the tests compare against.
 */
package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agent.ui.activity.MyCardDetailsActivity;
import com.zaldaria.android.agentnga.R;

import org.junit.Test;

import agent.ui.redeem.sports.MyCardFragment;

/** The batches the agent bought, their cards, marking them sold and sharing their links. */
public class MyCardsTest extends AppTestCase {

    private MyCardDetailsActivity openBatch() {
        logIn();
        // Buys three cards at 100 with a 0.95 discount, so the first row of the list shows the
        // count 3; the first card row is then clicked before the details are returned.
        call("batch_buy_scratch", "{\"data\":[{\"lottery_id\":40001,\"num\":3,\"price\":100,\"discount\":0.95}]}");
        HomeActivity home = home(MyCardFragment.class);
        assertTrue(screenText(firstRow(home, R.id.rv_my_cards)).contains("3"));
        firstRow(home, R.id.rv_my_cards).performClick();
        MyCardDetailsActivity details = next(MyCardDetailsActivity.class);
        firstRow(details, R.id.rv_my_card_details).performClick();
        return details;
    }

    /** The cards of the agent's newest batch that are sold. */
    private int soldCards() {
        // Takes the first record's id as the newest batch and counts its cards with status 1.
        long batch = call("get_scratch_batch_list", "{}").getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsLong();
        return call("get_scratch_list_by_batch_id", "{\"batch_id\":" + batch + ",\"status\":1}").getAsJsonArray("records").size();
    }

    @Test
    public void anAnswerWithoutBatchesShowsThatThereAreNone() {
        logIn();
        // An answer that is an empty object, with no records key, shows the no-data status text.
        backend.handlers.put("get_scratch_batch_list", call -> new com.google.gson.JsonObject());
        HomeActivity home = home(MyCardFragment.class);
        waitFor(() -> screenText(home.findViewById(R.id.sl_my_cards)).contains(home.getString(R.string.status_layout_no_data)));
    }

    @Test
    public void selectedCardsAreMarkedSold() {
        MyCardDetailsActivity details = openBatch();
        details.findViewById(R.id.tv_toolbar_text_text).performClick();
        details.findViewById(R.id.btn_my_card_details_share).performClick();
        confirmDialog();
        // One card was clicked in openBatch, so exactly one is sold after the confirm.
        waitFor(() -> soldCards() == 1);
    }

    @Test
    public void selectedCardsLinksAreCopied() {
        MyCardDetailsActivity details = openBatch();
        details.findViewById(R.id.btn_my_card_details_share).performClick();
        waitFor(() -> topWindow().findViewById(R.id.ll_popup_share_copy) != null);
        topWindow().findViewById(R.id.ll_popup_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the first card's share URL on the clipboard unchanged.
        assertEquals(details.cardAdapter.items.get(0).getShare_url(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void cardsAreFilteredToTheSoldOnes() {
        MyCardDetailsActivity details = openBatch();
        // Marks the second card sold through the API, so the filter that picks sold cards at wheel
        // value 2 leaves exactly one item.
        call("scratch_sale_out", "{\"id\":\"" + details.cardAdapter.items.get(1).getId() + "\",\"action\":\"saleout\"}");
        details.findViewById(R.id.rl_my_card_details_filter).performClick();
        details.findViewById(R.id.tv_my_card_details_unsold).performClick();
        android.widget.NumberPicker wheel = topWindow().findViewById(R.id.wv_popup_my_card_details);
        wheel.setValue(2);
        // setValue fires no listener, so the change is delivered by hand before confirm.
        org.robolectric.Shadows.shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 2);
        topWindow().findViewById(R.id.tv_popup_my_card_details_confirm).performClick();
        details.findViewById(R.id.btn_my_card_details_filter_load).performClick();
        waitFor(() -> details.cardAdapter.items.size() == 1);
        assertEquals(1, details.cardAdapter.items.get(0).getIs_sale());
        // In the filtered list the bottom action bar is hidden.
        assertEquals(android.view.View.GONE, details.findViewById(R.id.rl_my_card_details_bottom).getVisibility());
    }
}
