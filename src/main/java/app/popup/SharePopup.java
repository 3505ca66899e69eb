/*
 * Shows a dimmed share sheet with close, WhatsApp, Telegram and copy buttons. Each share or copy
 * sends the callback's links text out, then stamps every ticket in the activity's shareCards with
 * the current formatted time and passes it to cardAdapter.updateItem at its position in the
 * adapter's items. callback is read only at click time; when it is null, the share and copy
 * buttons just dismiss. Close, WhatsApp, Telegram and copy all end in dismiss().
 */
package app.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.annotation.DelayMillis;
import app.lottery.model.Ticket;
import com.zaldaria.android.agent.helper.ShareUtils;

import com.zaldaria.android.agent.ui.activity.MyCardDetailsActivity;
import com.zaldaria.android.agentnga.R;

import java.util.Date;
import com.hjq.toast.ToastUtils;
import lib.base.BasePopupWindow;

public final class SharePopup
        extends BasePopupWindow.Builder<SharePopup> {

    public final ImageView closeView;
    public final LinearLayout whatsappView;
    public final LinearLayout telegramView;
    public final LinearLayout copyView;

    /**
     * Must be a MyCardDetailsActivity.ShareLinks. Every branch casts to it, so
     * other ShareCallback types throw ClassCastException.
     */
    public ShareCallback callback;

    @DelayMillis
    @Override
    public void onClick(View v) {
        if (v == closeView) {
            // only dismisses
        } else if (v == whatsappView) {
            if (callback != null) {
                // The cast gives access to the activity, its shareCards and cardAdapter, and the
                // links; the same send-then-stamp steps repeat in each branch.
                MyCardDetailsActivity.ShareLinks listener = (MyCardDetailsActivity.ShareLinks) callback;
                // Sharing and stamping happen only when WhatsApp is installed. Otherwise the
                // no_apps message is shown and dismiss() still runs.
                if (ShareUtils.isAppInstalled(listener.activity, "com.whatsapp")) {
                    ShareUtils.shareText(listener.activity, listener.links.toString(), "com.whatsapp");
                    // Loops by index over shareCards; an empty list still sends the text but
                    // updates no rows.
                    for (int i = 0; i < listener.activity.shareCards.size(); i++) {
                        Ticket ticket = listener.activity.shareCards.get(i);
                        // indexOf finds the ticket's position in the adapter's items by equals,
                        // and that position is passed to updateItem together with the stamped
                        // ticket.
                        int indexOf = listener.activity.cardAdapter.items.indexOf(ticket);
                        // A new Date is taken per ticket, so stamps within one share can differ if
                        // the clock moves during the loop.
                        ticket.setLastShareTime(ShareUtils.formatDate(new Date()));
                        listener.activity.cardAdapter.updateItem(ticket, indexOf);
                    }
                } else {
                    ToastUtils.show(listener.activity.getString(R.string.no_apps));
                }
            }
        } else if (v == telegramView) {
            if (callback != null) {
                MyCardDetailsActivity.ShareLinks listener = (MyCardDetailsActivity.ShareLinks) callback;
                // Same flow as WhatsApp with the Telegram package name; a missing app shows
                // no_apps and the popup still dismisses.
                if (ShareUtils.isAppInstalled(listener.activity, "org.telegram.messenger")) {
                    ShareUtils.shareText(listener.activity, listener.links.toString(), "org.telegram.messenger");
                    for (int i = 0; i < listener.activity.shareCards.size(); i++) {
                        Ticket ticket = listener.activity.shareCards.get(i);
                        int indexOf = listener.activity.cardAdapter.items.indexOf(ticket);
                        ticket.setLastShareTime(ShareUtils.formatDate(new Date()));
                        listener.activity.cardAdapter.updateItem(ticket, indexOf);
                    }
                } else {
                    ToastUtils.show(listener.activity.getString(R.string.no_apps));
                }
            }
        } else {
            // Views other than the four registered ones return without calling dismiss().
            if (v != copyView) {
                return;
            }
            // With no callback, the copy button copies nothing and only dismisses.
            if (callback != null) {
                MyCardDetailsActivity.ShareLinks listener = (MyCardDetailsActivity.ShareLinks) callback;
                ((ClipboardManager) listener.activity.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("Label", listener.links.toString()));
                ToastUtils.show("Success");
                for (int i = 0; i < listener.activity.shareCards.size(); i++) {
                    Ticket ticket = listener.activity.shareCards.get(i);
                    int indexOf = listener.activity.cardAdapter.items.indexOf(ticket);
                    ticket.setLastShareTime(ShareUtils.formatDate(new Date()));
                    listener.activity.cardAdapter.updateItem(ticket, indexOf);
                }
            }
        }
        dismiss();
    }

    /**
     * The four views found here are the only ones onClick matches by reference.
     */
    public SharePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_share);
        setBackgroundDimAmount(0.5F);

        closeView = findViewById(R.id.iv_share_cancel);
        whatsappView = findViewById(R.id.ll_popup_share_whatsapp);
        telegramView = findViewById(R.id.ll_popup_share_telegram);
        copyView = findViewById(R.id.ll_popup_share_copy);

        setOnClickListener(closeView, whatsappView, telegramView, copyView);
    }
}
