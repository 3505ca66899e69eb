/*
 * Compound row view for one deposit method. It inflates its own layout into itself and exposes the
 * container, the name text, the checked icon and a selected flag as public fields for callers to
 * fill and toggle.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldaria.android.agentnga.R;

public class DepositMethodView extends RelativeLayout {
    public boolean selected = false;
    public TextView nameView;
    public RelativeLayout methodLayout;
    public ImageView checkedIcon;

    public DepositMethodView(Context context) {
        super(context);
        // Inflating with this view as root attaches the layout's children to it, so the lookups
        // below search this view's own children.
        View view = View.inflate(context, R.layout.deposit_item_method, this);
        methodLayout = view.findViewById(R.id.rl_deposit_method);
        nameView = view.findViewById(R.id.tv_deposit_method_name);
        checkedIcon = view.findViewById(R.id.iv_deposit_method_checked);
    }
}
