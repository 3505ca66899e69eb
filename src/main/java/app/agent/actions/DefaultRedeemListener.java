package app.agent.actions;

// 对话框确认回调的空实现（单例）
public final class DefaultRedeemListener implements app.dialog.NoTitleCallback {
    /**
     * Holds no state, so one shared instance serves every dialog. Confirm does nothing.
     */
    public static final DefaultRedeemListener instance = new DefaultRedeemListener();

    @Override
    public final void onConfirm(b.g.b.f_2 dialog) {
    }

    @Override
    public void onCancel(b.g.b.f_2 dialog) {
        app.dialog.ButtonCallbackBinder.attachCallback(this, dialog);
    }
}
