/*
 * Shows a centered, scaling confirmation dialog for a sports purchase and, on confirm, posts a buy
 * request for the amount kept in holder. Each click first passes a double-click guard: a tag built
 * from the class, method and clicked view is compared with the last tag and time stored in the
 * SingleClickAspect instance, and a match inside the annotated interval is dropped. With holder
 * null, confirm only closes the dialog. When the device is offline, a toast is shown instead of
 * the request.
 */
package app.dialog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import agent.ui.redeem.sports.AmountHolder;
import agent.ui.redeem.sports.SportsFragment;
import agent.ui.redeem.sports.SportsBuyCallback;

import androidx.core.content.ContextCompat;

import app.annotation.DelayMillis;
import app.annotation.MethodMarker;
import app.manager.AppHolder;
import app.base.anim.AnimStyle;

import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.aop.CheckNetAspect;
import com.zaldaria.android.agent.aop.SingleClickAspect;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.http.request.SportsBuyApi;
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

public final class SportsBuyDialog extends DialogHandle.Builder<SportsBuyDialog> {

  /**
   * Cached DelayMillis annotation of onClick, looked up by reflection on the first click and
   * reused afterwards by every instance, since the field is static.
   */
  public static Annotation onClickAnnotation;
  /**
   * Static description of onClick's execution, built once when the class loads; each click turns
   * it into a join point whose signature and arguments form the guard tag.
   */
  public static final JoinPoint.StaticPart ajc$tjp_0;
  public final TextView orderSubtotalView;
  public final TextView commissionView;
  public final Button confirmButton;
  public final TextView cancelButton;
  /**
   * Supplies the fragment and amount for the purchase; the constructor leaves it null, so it must
   * be assigned before confirm is clicked for a request to go out.
   */
  public AmountHolder holder;

  static {
    Factory factory = new Factory("SportsBuyDialog.java", SportsBuyDialog.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "app.dialog.SportsBuyDialog", "android.view.View", "v", "", "void"), 60);
  }

  public SportsBuyDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_sports_buy);
    setAnimStyle(AnimStyle.SCALE);
    setGravity(Gravity.CENTER);
    setCancelable(false);
    setCanceledOnTouchOutside(true);
    setBackgroundDimAmount(0.5F);
    orderSubtotalView = findViewById(R.id.tv_sports_buy_dialog_order_subtotal);
    commissionView = findViewById(R.id.tv_sports_buy_dialog_commission);
    confirmButton = findViewById(R.id.btn_sports_buy_dialog_confirm);
    cancelButton = findViewById(R.id.tv_sports_buy_dialog_cancel);
    setOnClickListener(cancelButton, confirmButton);
  }

  @DelayMillis
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
      JoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
      Annotation annotation = onClickAnnotation;
      if (annotation == null) {
        annotation =
            SportsBuyDialog.class
                .getDeclaredMethod("onClick", View.class)
                .getAnnotation(DelayMillis.class);
        onClickAnnotation = annotation;
      }
      DelayMillis delayMillis = (DelayMillis) annotation;
      Signature signature = (CodeSignature) proceedingJoinPoint.getSignature();
      String className = signature.getDeclaringType().getName();
      String methodName = signature.getName();
      // The tag is the class and method name followed by the arguments' string forms, so each
      // button gets its own tag and a click on one never blocks the other.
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
      // Example with an interval of 500 ms: a click at 10,000 stores that time; the same view at
      // 10,300 gives 300 < 500 and is dropped without touching the stored time, so a click at
      // 10,600 gives 600 and goes through.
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
        if (view == confirmButton) {
          // The dialog closes before the network check, so an offline confirm leaves only the
          // toast and the dialog must be shown again to retry.
          dismiss();
          AmountHolder amountHolder = holder;
          if (amountHolder != null) {
            final SportsFragment fragment = amountHolder.presenter;
            final int amount = amountHolder.amount;
            Factory.makeJP(SportsFragment.buyStaticPart, fragment, fragment, new Integer(amount));
            CheckNetAspect.aspectOf();
            Annotation checkAnnotation = SportsFragment.buyAnnotation;
            if (checkAnnotation == null) {
              checkAnnotation =
                  SportsFragment.class
                      .getDeclaredMethod("buySports", int.class)
                      .getAnnotation(MethodMarker.class);
              SportsFragment.buyAnnotation = checkAnnotation;
            }
            MethodMarker methodMarker = (MethodMarker) checkAnnotation;
            AppApplication application = AppHolder.getInstance().application;
            // The purchase request is skipped when no network is connected
            if (application != null) {
              // If the application or the connectivity service is unavailable, the check is
              // skipped and the request is still sent.
              ConnectivityManager manager =
                  ContextCompat.getSystemService(application, ConnectivityManager.class);
              if (manager != null) {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                  ToastUtils.show(R.string.common_network_hint);
                  return;
                }
              }
            }
            // The request is built on the fragment, posts SportsBuyApi with the held amount, and
            // gives the fragment to SportsBuyCallback as both arguments.
            PostRequest request = new PostRequest(fragment);
            request.api(new SportsBuyApi(amount));
            request.request(new SportsBuyCallback(fragment, fragment));
          }

        } else if (view == cancelButton) {
          dismiss();
        }
      }
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * T is inferred as RuntimeException at the call site, so the original throwable is rethrown
   * unchanged even when it is checked; the declared return value is never produced and only lets
   * callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    throw (T) th;
  }
}
