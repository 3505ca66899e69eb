/*
 * Application class that configures the app's libraries at startup and loads identifiers kept from
 * earlier runs into static fields. onCreate runs its steps in order: screen adaptation, toasts,
 * MMKV storage, title bar style, crash reporting, refresh defaults, activity tracking, the HTTP
 * client and the network callback. It then reads cid, deviceId and screen size. The static fields
 * stay null until onCreate has set them. Memory pressure is passed on to Glide.
 */
package com.zaldaria.android.agent.app;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import app.base.ClassicsHeaderCreator;
import app.base.ClassicsFooterCreator;
import app.base.NetworkLostCallback;
import app.base.RefreshInitializer;
import app.base.AutoSizeLogListener;
import app.base.CrashHandler;
import app.base.PrimaryTitleBarStyle;
import app.annotation.DebugLog;
import app.util.SessionStore;
import app.manager.AppHolder;
import app.agent.lib.common.toast.ToastInterceptor;

import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;
import com.zaldaria.android.agent.http.model.RequestHandler;
import com.zaldaria.android.agent.http.model.RequestServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import okhttp3.OkHttpClient;
import timber.log.Timber;

public final class AppApplication extends Application implements LifecycleOwner {
	public static String cid = null;
	public static String deviceId = null;
	public static String screenSize = null;
	public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

	@Override
	public Lifecycle getLifecycle() {
		return lifecycleRegistry;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Glide.get(this).onLowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		Glide.get(this).onTrimMemory(level);
	}

	/**
	 * What onCreate sets up; AppInitTask runs it for the @DebugLog timing.
	 */
	public static void initSdks(AppApplication application) {
		application.onCreate();
	}

	@DebugLog("启动耗时")

	@Override
	public void onCreate() {
		super.onCreate();


		// 屏幕适配
		AutoSize.initCompatMultiProcess(this);
		// Turns off dp and sp scaling so that only the pt subunit is adapted, and ignores the
		// system font scale.
		AutoSizeConfig.getInstance()
				.setExcludeFontScale(true)
				.setOnAdaptListener(new AutoSizeLogListener())
				.getUnitsManager()
				.setSupportDP(false)
				.setSupportSP(false)
				.setSupportSubunits(Subunits.PT);

		// 初始化吐司
		ToastUtils.init(this);
		ToastUtils.setInterceptor(new ToastInterceptor());

		// 初始化MMKV
		Object[] mmkvRoot = {MMKV.initialize(this)};
		// The array becomes the varargs array itself, so %s receives the MMKV root directory
		// string.
		Timber.d("MMKV root: %s", mmkvRoot);
		// 初始化标题栏
		TitleBar.setDefaultStyle(new PrimaryTitleBarStyle(this));
		// 初始化Crash上报
		CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
		// Set after the crash reporter is initialized, so this handler is the process default from
		// this point on.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

		// 初始化刷新控件
		SmartRefreshLayout.setDefaultRefreshHeaderCreator(ClassicsHeaderCreator.INSTANCE);
		SmartRefreshLayout.setDefaultRefreshFooterCreator(ClassicsFooterCreator.INSTANCE);
		SmartRefreshLayout.setDefaultRefreshInitializer(RefreshInitializer.INSTANCE);

		//添加Activity生命周期监听
		AppHolder appHolder = AppHolder.getInstance();
		appHolder.application = this;
		// The application is stored on AppHolder before registration, so it is already set when
		// the first activity callback arrives.
		registerActivityLifecycleCallbacks(appHolder);

		//初始化网络请求框架
		OkHttpClient client = new OkHttpClient.Builder().build();
		EasyConfig config = new EasyConfig(client);
		config.setLogEnabled(false);
		config.setServer(new RequestServer());
		config.setHandler(new RequestHandler(this));
		// A failed request is retried once.
		config.setRetryCount(1);
		config.addHeader("culture", "en-US");
		// into() makes this the library's global configuration, so requests sent before this line
		// would not use it.
		config.into();

		/** 连接状态 */
		ConnectivityManager cm = ContextCompat.getSystemService(this, ConnectivityManager.class);
		// registerDefaultNetworkCallback exists from API 24 (N); older devices get no network
		// callback.
		if (cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			cm.registerDefaultNetworkCallback(new NetworkLostCallback());
		}

		/** cid */
		MMKV mmkv = MMKV.defaultMMKV();
		String cidMMKV;
		// MMKV.initialize above must run before defaultMMKV. If this returns null, the empty
		// string leaves cid unchanged, and a missing key does the same.
		if (mmkv != null) {
			cidMMKV = mmkv.decodeString("cid");
		} else {
			cidMMKV = "";
		}
		if (!TextUtils.isEmpty(cidMMKV)) {
			cid = cidMMKV;
		}

		/** deviceId */
		String deviceIdMMKV = SessionStore.getSid();
		if (!TextUtils.isEmpty(deviceIdMMKV)) {
			deviceId = deviceIdMMKV;
		}
		// Width and height in pixels; for example, a 1080 by 2340 display gives "1080x2340".
		screenSize = getResources().getDisplayMetrics().widthPixels + "x" + getResources().getDisplayMetrics().heightPixels;
	}
}
