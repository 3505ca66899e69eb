/*
 * A confirm dialog built from a fixed layout: the title and the later button start hidden, and the
 * content text scrolls. The dialog itself handles clicks on both buttons, forwards each to the
 * optional confirmListener or laterListener, and then dismisses unless dismissOnClick is false.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.R;

public class CommonDialog extends BaseDialog implements View.OnClickListener {
    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;
    public TextView laterView;

    public View.OnClickListener confirmListener;
    public View.OnClickListener laterListener;
    public View titleDivider;

    /**
     * When false, a button click runs its listener but leaves the dialog open.
     */
    public boolean dismissOnClick = true;


    /**
     * A marker with no methods; FinishClickListener and NullCheckClickListener keep one and cast
     * it.
     */
    public interface ActionListener {
    }

    public CommonDialog(Context context) {
        super(context);
        setContentView(R.layout.common_dialog);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        confirmView = findViewById(R.id.dialog_confirm);
        laterView = findViewById(R.id.dialog_later);
        // Lets content longer than its view be scrolled by touch.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        laterView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        confirmView.setOnClickListener(this);
        laterView.setOnClickListener(this);
        // Touching outside cancels the dialog without running either button listener.
        setCanceledOnTouchOutside(true);
        titleDivider = findViewById(R.id.dialog_title_down);
        titleDivider.setVisibility(View.VISIBLE);
        laterView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        confirmView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_confirm) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            if (!dismissOnClick) {
                return;
            }
        } else if (id == R.id.dialog_later) {
            if (laterListener != null) {
                laterListener.onClick(v);
            }
            if (!dismissOnClick) {
                return;
            }
        } else {
            // Clicks from any other view return early and leave the dialog open.
            return;
        }
        dismiss();
    }
}
