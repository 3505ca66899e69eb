/*
 * A static final instance is used wherever a DepositMethodGroup needs a SelectionCallback that
 * reacts to nothing.
 */
package app.agent.actions;

import com.zaldaria.android.agent.widget.DepositMethodGroup;

// DepositMethodGroup 选择回调的空实现（单例）
public final class DepositMethodNoOpListener implements DepositMethodGroup.SelectionCallback {
    public static final DepositMethodNoOpListener instance = new DepositMethodNoOpListener();
}
