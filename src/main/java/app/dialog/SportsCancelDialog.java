/*
 * Shows a centered confirmation dialog for cancelling a sports order and, on confirm, posts a
 * cancel request for the order id of the activity kept in holder. Clicks pass the same kind of
 * guard: a tag made of class, method and view is matched against the last tag and time kept in the
 * SingleClickAspect instance, and repeats inside the DelayMillis interval are dropped. The dialog
 * closes on either button before any request is made, and an offline device gets a toast instead
 * of the request.
 */
package app.dialog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.agent.actions.SportsResultHolder;
import app.annotation.DelayMillis;
import app.annotation.MethodMarker;
import app.manager.AppHolder;
import app.base.anim.AnimStyle;

import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.aop.CheckNetAspect;
import com.zaldaria.android.agent.aop.SingleClickAspect;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.http.request.SportsCancelApi;
import com.zaldaria.android.agent.ui.activity.SportsResultActivity;
import com.zaldaria.android.agent.ui.activity.CancelCallback;
import com.zaldaria.android.agentnga.R;

import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;
import timber.log.Timber;
import com.hjq.toast.ToastUtils;
import lib.base.DialogHandle;

public final class SportsCancelDialog extends DialogHandle.Builder<SportsCancelDialog> {

  public static Annotation onClickAnnotation;
  public static final JoinPoint.StaticPart ajc$tjp_0;
  public final TextView orderSubtotalView;
  public final Button confirmButton;
  public final TextView cancelButton;
  /**
   * Gives the activity whose order is cancelled; while it is null, confirm just closes the dialog.
   */
  public SportsResultHolder holder;

  static {
    Factory factory = new Factory("SportsCancelDialog.java", SportsCancelDialog.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "app.dialog.SportsCancelDialog", "android.view.View", "v", "", "void"), 58);
  }

  public SportsCancelDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_sports_cancel);
    setAnimStyle(AnimStyle.SCALE);
    setGravity(Gravity.CENTER);
    setCancelable(false);
    setCanceledOnTouchOutside(true);
    setBackgroundDimAmount(0.5F);
    orderSubtotalView = findViewById(R.id.tv_sports_cancel_dialog_order_subtotal);
    confirmButton = findViewById(R.id.btn_sports_cancel_dialog_confirm);
    cancelButton = findViewById(R.id.tv_sports_cancel_dialog_cancel);
    // Both buttons report to onClick, which tells them apart by reference comparison with these
    // fields.
    setOnClickListener(cancelButton, confirmButton);
  }

  @DelayMillis
  @Override
  public void onClick(View view) {
    try {
      // The join point carries this dialog as both this and target and the clicked view as its
      // only argument, which is what makes the tag differ per button.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
      JoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
      Annotation annotation = onClickAnnotation;
      if (annotation == null) {
        annotation =
            SportsCancelDialog.class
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
        // A dropped click is logged under the SingleClick tag with the interval and the tag, and
        // onClick ends without acting.
        Timber.tag("SingleClick");
        Timber.i("%s 毫秒内发生快速点击：%s", new Object[] {delayMillis.value(), sb});
      } else {
        // Only accepted clicks update the stored time and tag, so a burst of dropped clicks cannot
        // stretch the blocked window.
        SingleClickAspect.setLastTime(singleClickAspect,
            currentTimeMillis);
        SingleClickAspect.setLastTag(singleClickAspect,
            sb);
        if (view == confirmButton) {
          // Dismissing first means a confirm that fails the network check cannot be retried from
          // this dialog.
          dismiss();
          SportsResultHolder resultHolder = holder;
          if (resultHolder != null) {
            final SportsResultActivity activity = resultHolder.activity;
            Factory.makeJP(SportsResultActivity.cancelStaticPart, activity, activity);
            CheckNetAspect.aspectOf();
            // The MethodMarker of SportsResultActivity.cancelSports() is looked up once and cached
            // in that activity class's static field for later confirms.
            Annotation checkAnnotation = SportsResultActivity.cancelAnnotation;
            if (checkAnnotation == null) {
              checkAnnotation =
                  SportsResultActivity.class
                      .getDeclaredMethod("cancelSports")
                      .getAnnotation(MethodMarker.class);
              SportsResultActivity.cancelAnnotation = checkAnnotation;
            }
            MethodMarker methodMarker = (MethodMarker) checkAnnotation;
            AppApplication application = AppHolder.getInstance().application;
            // The cancel request is skipped when no network is connected
            if (application != null) {
              ConnectivityManager manager =
                  ContextCompat.getSystemService(application, ConnectivityManager.class);
              if (manager != null) {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                // A null active network counts as offline, just like one that exists but is not
                // connected.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                  ToastUtils.show(R.string.common_network_hint);
                  return;
                }
              }
            }
            PostRequest request = new PostRequest(activity);
            // The request is tied to the activity, sends SportsCancelApi with the activity's
            // orderId, and passes the activity to CancelCallback for both of its arguments.
            request.api(new SportsCancelApi(activity.orderId));
            request.request(new CancelCallback(activity, activity));
          }

        } else if (view == cancelButton) {
          dismiss();
        }
      }
    } catch (Throwable th) {
      // Checked exceptions, such as NoSuchMethodException from the reflective lookups, leave
      // onClick unchanged through rethrowUnchecked.
      throw rethrowUnchecked(th);
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    throw (T) th;
  }
}
