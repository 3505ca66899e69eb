/*
 * Last step of a password reset: reads mobile and code by key, lets the user type a new password
 * and posts all three. start passes its arguments through DebugLogAspect, which runs
 * OpenForgotPassTask as the closure around the join point. onClick drops repeated clicks and
 * closes the screen on back. On save, it requires a trimmed password of at least 5 characters
 * before calling getForgetPass. getForgetPass checks connectivity, then sends ForgetPassApi, whose
 * response ResetPassCallback handles. The StaticPart fields are built once in the static block,
 * and the annotation fields are cached by reflection on first use.
 */
package com.zaldaria.android.agent.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.annotation.MethodMarker;
import app.base.UrlConfig;
import app.base.BaseActivity;
import app.manager.AppHolder;
import app.agent.actions.OpenForgotPassTask;

import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.PasswordEditText;
import com.zaldaria.android.agent.aop.CheckNetAspect;
import com.zaldaria.android.agent.aop.DebugLogAspect;
import com.zaldaria.android.agent.aop.SingleClickAspect;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.http.request.ForgetPassApi;
import com.zaldaria.android.agentnga.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;


import java.lang.annotation.Annotation;
import org.aspectj.lang.reflect.CodeSignature;
import timber.log.Timber;
import lib.base.util.KeyboardUtils;

public class ForgotPassActivity extends BaseActivity {
  /**
   * Cached DebugLog annotation of start, looked up once by reflection.
   */
  public static Annotation startAnnotation;
  public static Annotation onClickAnnotation;
  public static Annotation getForgetPassAnnotation;
  public static final JoinPoint.StaticPart startStaticPart;
  public static final JoinPoint.StaticPart onClickStaticPart;
  public static final JoinPoint.StaticPart getForgetPassStaticPart;
  public ImageView backIcon;
  public PasswordEditText passwordEdit;
  public Button saveButton;

  /**
   * Set in initData and sent unchanged together with the new password.
   */
  public String mobile;
  public String code;

  static {
    Factory factory = new Factory("ForgotPassActivity.java", ForgotPassActivity.class);
    startStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("9", "start", "com.zaldaria.android.agent.ui.activity.ForgotPassActivity",
            "android.content.Context:java.lang.String:java.lang.String", "context:mobile:code", "", "void"), 45);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.zaldaria.android.agent.ui.activity.ForgotPassActivity",
            "android.view.View", "v", "", "void"), 81);
    getForgetPassStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "getForgetPass", "com.zaldaria.android.agent.ui.activity.ForgotPassActivity",
            "java.lang.String", "pass", "", "void"), 99);
  }

  /**
   * Wraps the call in a join point and hands it, with the DebugLog annotation, to
   * DebugLogAspect.aroundJoinPoint. The closure built from the arguments is what the aspect
   * proceeds into.
   */
  @DebugLog
  public static void start(Context context, String mobile, String code) {
   try {
    JoinPoint.StaticPart staticPart = startStaticPart;
    Object[] args = { context, mobile, code };
    // This and target are null because start is static, and the arguments keep their declared
    // order.
    JoinPoint joinPoint = Factory.makeJP(staticPart, null, null, args);
    DebugLogAspect aspect = DebugLogAspect.aspectOf();
    Object[] closureState = { context, mobile, code, joinPoint };
    // closureState keeps the three arguments in signature order, followed by the join point.
    ProceedingJoinPoint proceedingJoinPoint = new OpenForgotPassTask(closureState).linkClosureAndJoinPoint(65536);
    Annotation annotation = startAnnotation;
    if (annotation == null) {
      annotation = ForgotPassActivity.class.getDeclaredMethod("start", Context.class, String.class, String.class)
          .getAnnotation(DebugLog.class);
      startAnnotation = annotation;
    }
    aspect.aroundJoinPoint(proceedingJoinPoint, (DebugLog) annotation);
   } catch (Throwable th) {
    throw rethrow(th);
   }
  }


  @Override public int getLayoutId() {
    return R.layout.forgot_pass_activity;
  }

  @Override public void initView() {
    backIcon = findViewById(R.id.iv_toolbar_transparent_back);
    passwordEdit = findViewById(R.id.et_forgot_pass_new);
    // The field uses a font loaded from resources rather than the theme default.
    passwordEdit.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));
    saveButton = findViewById(R.id.btn_forgot_pass_save);

    setOnClickListener(backIcon, saveButton);
  }

  @Override public void initData() {
    // Both values are sent as they are with the new password in getForgetPass.
    mobile = getString("mobile");
    code = getString("code");
    // Focus is requested, and the window keeps the soft keyboard visible, so the user can type at
    // once.
    passwordEdit.setFocusable(true);
    passwordEdit.setFocusableInTouchMode(true);
    passwordEdit.requestFocus();
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
  }

  /**
   * Uses the same repeated-click filter as other screens. The view is part of the tag, so back and
   * save do not filter each other.
   */
  @DelayMillis @Override public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      JoinPoint clickJoinPoint = (ProceedingJoinPoint) joinPoint;
      Annotation annotation = onClickAnnotation;
      if (annotation == null) {
        annotation = ForgotPassActivity.class.getDeclaredMethod("onClick", View.class)
            .getAnnotation(DelayMillis.class);
        onClickAnnotation = annotation;
      }
      DelayMillis delayMillis = (DelayMillis) annotation;
      Signature signature = (CodeSignature) clickJoinPoint.getSignature();
      String methodTag = signature.getDeclaringType().getName() + "." + signature.getName();
      StringBuilder builder = new StringBuilder(methodTag);
      builder.append("(");
      Object[] args = clickJoinPoint.getArgs();
      for (int i = 0; i < args.length; i++) {
        Object arg = args[i];
        if (i != 0) {
          builder.append(", ");
        }
        builder.append(arg);
      }
      String tag = builder.append(")").toString();
      long currentTimeMillis = System.currentTimeMillis();
      // Ignore the same click repeated within the annotated interval
      if (currentTimeMillis
          - SingleClickAspect.getLastTime(aspect)
          < delayMillis.value()
          && tag.equals(SingleClickAspect.getLastTag(aspect))) {
        Timber.tag("SingleClick");
        Object[] logArgs = { delayMillis.value(), tag };
        Timber.i("%s \u6beb\u79d2\u5185\u53d1\u751f\u5feb\u901f\u70b9\u51fb\uff1a%s", logArgs);
      } else {
        SingleClickAspect.setLastTime(aspect,
            currentTimeMillis);
        SingleClickAspect.setLastTag(aspect,
            tag);
        if (v == backIcon) {
          finish();
        } else if (v == saveButton) {
          // newPass stays null only when getText() returns null, which picks the "empty" toast.
          // Otherwise a short password picks the "error" toast. Example: "  abcd " trims to "abcd"
          // (length 4) and is rejected, while "abcde" is sent.
          String newPass = null;
          if (passwordEdit.getText() != null) {
            newPass = passwordEdit.getText().toString().trim();
            if (newPass.length() >= 5) {
              getForgetPass(newPass);
              // Returning here skips the toast below.
              return;
            }
          }
          ToastUtils.show(getString(newPass == null ? R.string.forgot_pass_edit_empty : R.string.forgot_pass_edit_error));
        }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Checks connectivity, then posts the reset request with the stored mobile and code.
   */
  @MethodMarker public final void getForgetPass(String pass) throws NoSuchMethodException {
    Factory.makeJP(getForgetPassStaticPart, this, this, pass);
    CheckNetAspect.aspectOf();
    Annotation annotation = getForgetPassAnnotation;
    if (annotation == null) {
      annotation = ForgotPassActivity.class.getDeclaredMethod("getForgetPass", String.class)
          .getAnnotation(MethodMarker.class);
      getForgetPassAnnotation = annotation;
    }
    MethodMarker checkNet = (MethodMarker) annotation;
    // Stop with a hint when there is no connected network
    AppApplication application = AppHolder.getInstance().application;
    // If the application or the connectivity service is missing, the check is skipped and the
    // request still goes out.
    if (application != null) {
      ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
      if (manager != null) {
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
          ToastUtils.show(R.string.common_network_hint);
          return;
        }
      }
    }
    PostRequest request = new PostRequest(this);
    String areaCode = UrlConfig.areaCode;
    request.api(new ForgetPassApi(mobile, "234", pass, code));
    // The activity is passed both as the owner and as the HttpCallback listener. The plain
    // password goes along so it can be stored after success.
    request.request(new ResetPassCallback(this, this, pass));
  }

  /**
   * Toolbar title clicks have no effect on this screen.
   */
  @Override public void onTitleClick(View v) {

  }

  @Override public void onRightClick(View v) {

  }

  @Override public void hideKeyboard(View view) {
    KeyboardUtils.hideKeyboard(this, view);
  }

  @Override public void toggleSoftInput(View view) {
    KeyboardUtils.toggleSoftInput(this, view);
  }

  @Override public void showKeyboard(View view) {
    KeyboardUtils.showKeyboard(this, view);
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
