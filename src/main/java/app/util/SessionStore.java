package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.Nullable;

import com.hjq.http.encrypt.EncryptUtils;
import com.zaldaria.android.agent.app.AppApplication;
import com.tencent.mmkv.MMKV;

/**
 * Static accessors for session and account values kept under fixed MMKV keys. Every method skips
 * its MMKV calls when MMKV.d() returns null, and getters then return their initial default.
 */
public class SessionStore {

	public static void setIsComplete(int isComplete) {
		MMKV kv = MMKV.d();
		if (kv != null) {
			kv.f("isComplete", isComplete);
		}
	}

	/**
	 * The sid, completion flag, phone and processed password are handled together. Callers should
	 * pass all four even when only one changed.
	 */
	public static void saveLogin(String sid, String mobile, String pass, int isComplete) {
		MMKV kv = MMKV.d();
		if (kv != null) {
			kv.g("sid", sid);
			kv.f("isComplete", isComplete);
			kv.g("phone", mobile);
			// The password is passed through EncryptUtils before it is handed to the store.
			pass = EncryptUtils.b(pass, "ENCRYPTION_KEY_PLACEHOLDER");
			kv.g("pass", pass);
		}
	}

	/**
	 * Amounts arrive as strings and are passed to the store without parsing or formatting.
	 */
	public static void saveAccountSummary(String balance, String present, String totalIncome, String todayNumbers, String todayIncome, String mobile) {
		MMKV kv = MMKV.d();
		if (kv != null) {
			kv.g("balance", balance);
			kv.g("present", present);
			kv.g("totalIncome", totalIncome);
			kv.g("todayNumbers", todayNumbers);
			kv.g("todayIncome", todayIncome);
			kv.g("mobile", mobile);
		}
	}

	/**
	 * The context may be null. Then the MMKV keys are still reset but cookies are left in place.
	 */
	public static void clearSession(@Nullable Context context) {
		MMKV kv = MMKV.d();
		// deviceId is cleared even when MMKV.d() returns null.
		AppApplication.deviceId = null;
		if (kv != null) {
			// Keys are reset to empty strings and zero rather than removed, so the getters keep
			// working after logout.
			kv.g("sid", "");
			kv.g("phone", "");
			kv.g("pass", "");
			kv.f("isComplete", 0);
			kv.g("balance", "");
			kv.g("totalIncome", "");
			kv.g("todayNumbers", "");
			kv.g("todayIncome", "");
			kv.g("mobile", "");
		}
		if (context != null) {
			// The sync manager is created before CookieManager is used.
			CookieSyncManager.createInstance(context.getApplicationContext());
			CookieManager cookieManager = CookieManager.getInstance();
			// The null argument means no completion callback is passed.
			cookieManager.removeSessionCookies(null);
			cookieManager.removeAllCookie();
			// Flushing is meant to persist the removal before the method returns.
			cookieManager.flush();
		}
	}

	/**
	 * Returns "" only when MMKV.d() is null. Otherwise the stored value is returned as is.
	 */
	public static String getSid() {
		String sid = "";
		MMKV kv = MMKV.d();
		if (kv != null) {
			sid = kv.c("sid");
		}
		return sid;
	}

	/**
	 * Returns 0 when MMKV.d() is null.
	 */
	public static int getIsComplete() {
		int isComplete = 0;
		MMKV kv = MMKV.d();
		if (kv != null) {
			isComplete = kv.b("isComplete");
		}
		return isComplete;
	}

	public static String getPhone() {
		String phone = "";
		MMKV kv = MMKV.d();
		if (kv != null) {
			phone = kv.c("phone");
		}
		return phone;
	}

	public static String getMobile() {
		String mobile = "";
		MMKV kv = MMKV.d();
		if (kv != null) {
			mobile = kv.c("mobile");
		}
		return mobile;
	}

	/**
	 * "0" is the default only when MMKV.d() is null.
	 */
	public static String getBalance() {
    	String result = "0";
		MMKV kv = MMKV.d();
		if (kv != null) {
			result = kv.c("balance");
		}
		return result;
	}

	/**
	 * Same default rule as getBalance.
	 */
	public static String getPresent() {
		String result = "0";
		MMKV kv = MMKV.d();
		if (kv != null) {
			result = kv.c("present");
		}
		return result;
	}

	public static String getFirebaseToken() {
		String result = "";
		MMKV kv = MMKV.d();
		if (kv != null) {
			result = kv.c("firebaseToken");
		}
		return result;
	}

	public static int getBankSwitch() {
		int result = 0;
		MMKV kv = MMKV.d();
		if (kv != null) {
			result = kv.b("bankSwitch");
		}
		return result;
	}

	/**
	 * The scratch name getters share one pattern. The built-in name is used when MMKV is
	 * unavailable or the stored value is null or empty. Each getter reads its own scratchNameID
	 * key.
	 */
	public static String getScratchName1() {
		String result = "Lucky Love";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID1");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName3() {
		String result = "Wheel of Bonus";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID3");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName4() {
		String result = "Diamonds Blue";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID4");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName5() {
		String result = "Diamonds Red EX";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID5");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName7() {
		String result = "Red Hot 7s";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID7");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName8() {
		String result = "New Year Gift";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID8");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName9() {
		String result = "Merry Christmas";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID9");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName10() {
		String result = "Christmas Gift";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID10");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName21() {
		String result = "Lucky Shamrocks";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID21");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName22() {
		String result = "Fortune Bay";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID22");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName23() {
		String result = "Cash Chance";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID23");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName24() {
		String result = "Magic Million";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID24");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName30() {
		String result = "Football Night";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID30");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName31() {
		String result = "Football Winner";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID31");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName32() {
		String result = "Sports Slots";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID32");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName33() {
		String result = "Lucky Football";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID33");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName38() {
		String result = "Tokyo Sports";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID38");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName39() {
		String result = "Tokyo Football";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID39");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName40() {
		String result = "Tokyo Basketball";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID40");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchName41() {
		String result = "Tokyo Boxing";
		MMKV kv = MMKV.d();
		if (kv != null) {
			String theResult = kv.c("scratchNameID41");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}
}
