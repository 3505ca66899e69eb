/*
 * Runs when a dialog is confirmed for a scratch card record. It checks that the device has an
 * active connection and, if so, posts a sold-out request for the card's id with the status
 * "settled". The response goes to a settle callback created on the fragment held by
 * outerPresenter, carrying the list position given to the constructor.
 */
package agent.ui.redeem.sports;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.core.content.ContextCompat;

import app.annotation.MethodMarker;
import app.dialog.NoTitleCallback;
import app.lottery.model.PrizeRecord;
import app.manager.AppHolder;

import com.hjq.http.request.PostRequest;
import com.zaldaria.android.agent.aop.CheckNetAspect;
import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agent.http.request.MyCardDetailsSoldOutApi;
import com.zaldaria.android.agentnga.R;

import java.lang.annotation.Annotation;
import org.aspectj.runtime.reflect.Factory;
import com.hjq.toast.ToastUtils;
import lib.base.DialogHandle;

/**
 * 对话框确认后提交卡片售出请求
 */
public class SoldOutCardAction implements NoTitleCallback {

    /**
     * Supplies the fragment that owns the request and its callback.
     */
    public final RedeemStatusScratchCallback outerPresenter;
    public final PrizeRecord card;
    /**
     * Row index of the card; passed on unchanged to the settle callback.
     */
    public final int position;

    public SoldOutCardAction(RedeemStatusScratchCallback outerPresenter, PrizeRecord card, int position) {
        super();
        this.outerPresenter = outerPresenter;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onConfirm(DialogHandle dialog) throws NoSuchMethodException {
        RedeemStatusScratchFragment fragment = outerPresenter.fragment;
        String id = card.getId();
        int position = this.position;
        // 织入的网络检查切面
        Factory.makeJP(RedeemStatusScratchFragment.soldOutStaticPart, fragment, fragment, id, new Integer(position));
        CheckNetAspect.aspectOf();
        // Looked up by reflection once and cached in a static field. If settle(String, int) no longer
        // exists, NoSuchMethodException leaves this method before any request is sent.
        Annotation annotation = RedeemStatusScratchFragment.soldOutAnnotation;
        if (annotation == null) {
            annotation = RedeemStatusScratchFragment.class.getDeclaredMethod("settle", String.class, int.class)
                    .getAnnotation(MethodMarker.class);
            RedeemStatusScratchFragment.soldOutAnnotation = annotation;
        }
        MethodMarker marker = (MethodMarker) annotation;
        AppApplication application = AppHolder.getInstance().application;
        // If the application or the connectivity service is unavailable, no check is made and the
        // request is still sent.
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                // 没有网络时提示并放弃请求
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    return;
                }
            }
        }
        PostRequest request = new PostRequest(fragment);
        request.api(new MyCardDetailsSoldOutApi(id, "settled"));
        // The callback is an inner-class instance of this fragment and receives the same fragment
        // and row position.
        request.request(fragment.new RedeemStatusSettleCallback(fragment, position));
    }

    @Override
    public void onCancel(DialogHandle dialog) {
    }
}
