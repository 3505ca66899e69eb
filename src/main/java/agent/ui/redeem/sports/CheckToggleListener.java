/*
 * Flips the checkbox inside a clicked list row; being stateless, the single INSTANCE can be
 * shared.
 */
package agent.ui.redeem.sports;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.android.agentnga.R;
import base.ui.ClickableAdapter;

public final class CheckToggleListener implements ClickableAdapter.OnItemClickListener {
    public static final CheckToggleListener INSTANCE = new CheckToggleListener();

    @Override // ClickableAdapter.OnItemClickListener
    public final void onItemClick(RecyclerView recyclerView, View view, int i) {
        // Each clicked row must contain this checkbox, or the toggle below throws.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_store_item_check);
        checkBox.setChecked(!checkBox.isChecked());
    }
}
