/*
 * Toggles the check box in a tapped card row, but only when that card's is_sale value is 0; taps
 * on rows with any other value do nothing.
 */
package app.agent.actions;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.android.agent.ui.activity.MyCardDetailsActivity;
import com.zaldaria.android.agentnga.R;
import base.ui.ClickableAdapter;

public final class MyCardItemClick implements ClickableAdapter.OnItemClickListener {
    public final MyCardDetailsActivity.Host owner;

    public MyCardItemClick(MyCardDetailsActivity.Host owner) {
        this.owner = owner;
    }

    @Override // ClickableAdapter.OnItemClickListener
    public final void onItemClick(RecyclerView recyclerView, View convertView, int position) {
        // The card is looked up by position in the card adapter, reached through the host.
        if (this.owner.activity.cardAdapter.items.get(position).getIs_sale() == 0) {
            // The check box is found inside the tapped row's own view, so only that row changes.
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_my_card_details_item_check);
            // Flips the current state, so a checked box becomes unchecked and an unchecked one
            // becomes checked.
            checkBox.setChecked(!checkBox.isChecked());
        }
    }
}
