/*
 * Lays out deposit method rows vertically and tracks a single selected row, like a radio group. A
 * hierarchy listener gives each added DepositMethodView an id and the shared click listener. A
 * click calls select, which unchecks the previous row through setItemChecked and checks the new
 * one. notifySelected then records selectedId and forwards the row's tag key, name text and
 * name-view tag to the DepositActivity obtained from host. host must be set to a
 * DepositMethodListener before any selection is notified.
 */
package com.zaldaria.android.agent.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import app.agent.actions.DepositMethodListener;
import app.ui.DepositMethodView;

import com.zaldaria.android.agent.ui.activity.DepositActivity;
import com.zaldaria.android.agentnga.R;


public class DepositMethodGroup extends LinearLayout {
    /**
     * Id of the current row, or View.NO_ID when nothing is selected; notifySelected writes it.
     */
    public int selectedId = View.NO_ID; // View.NO_ID
    public SelectionCallback callback;
    public OnClickListener clickListener;
    public DepositHost host;

    public DepositMethodGroup(Context context,
                              AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        clickListener = new ChildClickListener();
        // The listener is installed through super, so each DepositMethodView added as a direct
        // child is wired before it can be clicked.
        super.setOnHierarchyChangeListener(new ChildHierarchyListener());
    }

    @Override
    public void addView(View child) {
        // Added first, so the child has its id and notifySelected can find it.
        super.addView(child);
        // A row that arrives already marked selected takes over the selection: the previous row is
        // unchecked, and the new row is reported without restyling because its flag already
        // matches.
        if (child instanceof DepositMethodView) {
            DepositMethodView methodView = (DepositMethodView) child;
            if (methodView.selected) {
                if (selectedId != View.NO_ID) {
                    setItemChecked(selectedId, false);
                }
                notifySelected(methodView.getId());
            }
        }
    }

    public void select(int id) {
        // Clicking the row that is already selected stops here, so DepositActivity is not told
        // again; for example, with selectedId 7, select(7) returns without any callback.
        if (id != View.NO_ID && id == selectedId) {
            selectedId = id;
            // not changed
            DepositMethodView methodView = (DepositMethodView) findViewById(id);

            return;
        }

        // Uncheck before check, so moving from row 3 to row 5 leaves only row 5 styled as
        // selected; NO_ID on either side skips that step.
        if (selectedId != View.NO_ID) {
            setItemChecked(selectedId, false);
        }
        if (id != View.NO_ID) {
            setItemChecked(id, true);
        }

        notifySelected(id);
    }

    public final void notifySelected(int id) {
        selectedId = id;
        DepositMethodView methodView = (DepositMethodView) findViewById(id);
        DepositActivity activity = ((DepositMethodListener) host).activity;
        // Only items tagged with a method key are passed on to the deposit screen
        if (!TextUtils.isEmpty((String) methodView.getTag())) {
            activity.selectChannel((String) methodView.getTag(), methodView.nameView.getText().toString(), (Integer) methodView.nameView.getTag());
        }
    }

    /**
     * Restyles a row only when its selected flag differs from checked, so repeated calls do
     * nothing; ids that don't resolve to a DepositMethodView are ignored.
     */
    public final void setItemChecked(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof DepositMethodView) {
            DepositMethodView methodView = (DepositMethodView) view;
            if (methodView.selected != checked) {
                methodView.nameView.setSelected(checked);
                if (checked) {
                    methodView.methodLayout.setSelected(true);

                    methodView.nameView.setTypeface(ResourcesCompat.getFont(methodView.getContext(), R.font.gotham_bold));
                    methodView.nameView.setTextColor(methodView.getResources().getColor(R.color.textColor2));
                    methodView.checkedIcon.setImageDrawable(methodView.getResources().getDrawable(R.drawable.deposit_method_checked, null));
                } else {
                    methodView.methodLayout.setSelected(false);

                    methodView.nameView.setTypeface(ResourcesCompat.getFont(methodView.getContext(), R.font.gotham_medium));
                    methodView.nameView.setTextColor(methodView.getResources().getColor(R.color.textColor4));
                    methodView.checkedIcon.setImageDrawable(null);
                }
                // The flag is set after styling, and it is what this method and addView compare
                // against.
                methodView.selected = checked;
            }
        }
    }

    public interface DepositHost {
    }

    public interface SelectionCallback {
    }

    public class ChildHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent == DepositMethodGroup.this && child instanceof DepositMethodView) {
                // Rows without an id get a generated one, because selection is tracked and looked
                // up by id.
                if (child.getId() == View.NO_ID) {
                    child.setId(generateViewId());
                }
                child.setOnClickListener(clickListener);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Removing the click listener stops a detached row from changing this group's
            // selection.
            if (parent == DepositMethodGroup.this && child instanceof DepositMethodView) {
                ((DepositMethodView) child).setOnClickListener(null);
            }
        }
    }

    public class ChildClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            int childId = v.getId();
            select(childId);
        }
    }
}
