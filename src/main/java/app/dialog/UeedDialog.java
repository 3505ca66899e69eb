/*
 * Shows a dialog that asks whether to request an SMS code and, on confirm, tells the holder's
 * activity to fetch one, choosing the purpose from that activity's smsFrom. Like the other
 * dialogs, each click first goes through the DelayMillis double-click guard kept in the
 * SingleClickAspect instance. Confirm and cancel both close the dialog; confirm with no holder
 * only closes it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.agent.actions.SMSCodeHolder;
import app.annotation.DelayMillis;

import com.zaldaria.android.agent.aop.SingleClickAspect;
import com.zaldaria.android.agentnga.R;

import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;
import timber.log.Timber;
import lib.base.DialogHandle;

public final class UeedDialog extends DialogHandle.Builder<UeedDialog> {

  public static Annotation onClickAnnotation;
  public static final JoinPoint.StaticPart ajc$tjp_0;
  public final RelativeLayout confirmLayout;
  public final TextView cancelView;
  /**
   * Gives the activity that fetches the code; the constructor leaves it null.
   */
  public SMSCodeHolder holder;

  static {
    Factory factory = new Factory("UeedDialog.java", UeedDialog.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "app.dialog.UeedDialog", "android.view.View", "v", "", "void"), 44);
  }

  public UeedDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_ueed);
    setAnimStyle(0);
    setCancelable(false);
    setCanceledOnTouchOutside(true);
    setBackgroundDimAmount(0.5F);
    confirmLayout = findViewById(R.id.rl_get_ueed_code_confirm);
    cancelView = findViewById(R.id.tv_get_ueed_code_cancel);
    // The confirm target is the whole RelativeLayout, so a click anywhere in that layout counts as
    // confirm.
    setOnClickListener(cancelView, confirmLayout);
  }

  @DelayMillis
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
      JoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
      // Filled by reflection on the first click and shared by all instances afterwards, because
      // the field is static.
      Annotation annotation = onClickAnnotation;
      if (annotation == null) {
        annotation =
            UeedDialog.class
                .getDeclaredMethod("onClick", View.class)
                .getAnnotation(DelayMillis.class);
        onClickAnnotation = annotation;
      }
      DelayMillis delayMillis = (DelayMillis) annotation;
      Signature signature = (CodeSignature) proceedingJoinPoint.getSignature();
      String className = signature.getDeclaringType().getName();
      String methodName = signature.getName();
      StringBuilder stringBuilder = new StringBuilder(className + "." + methodName);
      stringBuilder.append("(");
      Object[] args = proceedingJoinPoint.getArgs();
      for (int i = 0; i < args.length; i++) {
        Object arg = args[i];
        if (i != 0) {
          stringBuilder.append(", ");
        }
        stringBuilder.append(arg);
      }
      String sb = stringBuilder.append(")").toString();
      long currentTimeMillis = System.currentTimeMillis();
      // A repeated click on the same method within the annotated interval is only logged
      if (currentTimeMillis
              - SingleClickAspect.getLastTime(singleClickAspect)
              < delayMillis.value()
          && sb.equals(SingleClickAspect.getLastTag(singleClickAspect))) {
        Timber.tag("SingleClick");
        Timber.i("%s 毫秒内发生快速点击：%s", new Object[] {delayMillis.value(), sb});
      } else {
        SingleClickAspect.setLastTime(singleClickAspect,
            currentTimeMillis);
        SingleClickAspect.setLastTag(singleClickAspect,
            sb);
        if (view == confirmLayout) {
          SMSCodeHolder codeHolder = holder;
          if (codeHolder != null) {
            // smsFrom equal to 2 requests the code with agent_forgot_pwd; any other value, such as
            // 1, uses agent_register.
            codeHolder.activity.getCode(2 == codeHolder.activity.smsFrom ? "agent_forgot_pwd" : "agent_register");
          }
        } else if (view != cancelView) {
          return;
        }
        // Reached by cancel and by confirm, also when holder is null, so confirm closes the dialog
        // after the code request has been started.
        dismiss();
      }
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    throw (T) th;
  }
}
