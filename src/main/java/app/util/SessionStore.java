/*
 * Keeps the login session, an account summary and display names in the default MMKV instance,
 * through static methods keyed by fixed strings. saveLogin writes the session id, the completion
 * flag, the phone and the password, encrypting the password with a per-device key from getPassKey.
 * saveAccountSummary writes balance and income figures. clearSession blanks those keys and drops
 * WebView cookies. The firebaseToken, bankSwitch and scratchNameID keys are only read in this
 * class.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.Nullable;

import com.hjq.http.encrypt.EncryptUtils;
import com.zaldaria.android.agent.app.AppApplication;
import com.tencent.mmkv.MMKV;

import java.security.SecureRandom;

/**
 * Static accessors for session and account values kept under fixed MMKV keys. Every method skips
 * its MMKV calls when MMKV.defaultMMKV() returns null, and getters then return their initial default.
 */
public class SessionStore {

	/**
	 * Updates only the completion flag and leaves the rest of the session as saveLogin wrote it.
	 */
	public static void setIsComplete(int isComplete) {
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			kv.encode("isComplete", isComplete);
		}
	}

	public static void saveLogin(String sid, String mobile, String pass, int isComplete) {
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			kv.encode("sid", sid);
			kv.encode("isComplete", isComplete);
			kv.encode("phone", mobile);
			// Only the encrypted form is encoded. getPassKey creates and stores the key the first
			// time it is called, so the first saved login also fixes the key.
			pass = EncryptUtils.encrypt(pass, getPassKey());
			kv.encode("pass", pass);
		}
	}

	/**
	 * The mobile value goes under the key mobile, which is separate from phone written by
	 * saveLogin; getMobile and getPhone read them independently.
	 */
	public static void saveAccountSummary(String balance, String present, String totalIncome, String todayNumbers, String todayIncome, String mobile) {
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			kv.encode("balance", balance);
			kv.encode("present", present);
			kv.encode("totalIncome", totalIncome);
			kv.encode("todayNumbers", todayNumbers);
			kv.encode("todayIncome", todayIncome);
			kv.encode("mobile", mobile);
		}
	}

	/**
	 * Blanks every key that the two save methods write and resets deviceId; passKey,
	 * firebaseToken, bankSwitch and the scratch names are kept. A null context skips the cookie
	 * step.
	 */
	public static void clearSession(@Nullable Context context) {
		MMKV kv = MMKV.defaultMMKV();
		// deviceId is cleared even when MMKV.defaultMMKV() returns null.
		AppApplication.deviceId = null;
		if (kv != null) {
			// Keys are overwritten with blank values, not removed, so later getters return the
			// blank value; e.g. getBalance then returns "", not its "0" default.
			kv.encode("sid", "");
			kv.encode("phone", "");
			kv.encode("pass", "");
			kv.encode("isComplete", 0);
			kv.encode("balance", "");
			kv.encode("present", "");
			kv.encode("totalIncome", "");
			kv.encode("todayNumbers", "");
			kv.encode("todayIncome", "");
			kv.encode("mobile", "");
		}
		if (context != null) {
			// createInstance runs before CookieManager.getInstance with the application context.
			// The next two calls drop session and persistent cookies, and flush writes the emptied
			// cookie store to storage.
			CookieSyncManager.createInstance(context.getApplicationContext());
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeSessionCookies(null);
			cookieManager.removeAllCookie();
			cookieManager.flush();
		}
	}

	/**
	 * Returns "" only when MMKV.defaultMMKV() is null. Otherwise the stored value is returned as is.
	 */
	public static String getSid() {
		String sid = "";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			sid = kv.decodeString("sid");
		}
		return sid;
	}

	/**
	 * Returns 0 when MMKV.defaultMMKV() is null.
	 */
	public static int getIsComplete() {
		int isComplete = 0;
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			// Called without a fallback, so a key never written reads as MMKV's default of 0;
			// after clearSession it reads the 0 written there.
			isComplete = kv.decodeInt("isComplete");
		}
		return isComplete;
	}

	public static String getPhone() {
		String phone = "";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			// Only this getter passes a fallback to decodeString; the other string getters pass
			// none, so a key never written gives MMKV's own missing-key result for them.
			phone = kv.decodeString("phone", phone);
		}
		return phone;
	}

	public static String getMobile() {
		String mobile = "";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			mobile = kv.decodeString("mobile");
		}
		return mobile;
	}

	/**
	 * "0" is the default only when MMKV.defaultMMKV() is null.
	 */
	public static String getBalance() {
    	String result = "0";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			result = kv.decodeString("balance");
		}
		return result;
	}

	public static String getPresent() {
		// Same pattern as getBalance: "0" is kept only when MMKV is absent; otherwise the stored
		// value is returned, which is blank after clearSession.
		String result = "0";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			result = kv.decodeString("present");
		}
		return result;
	}

	/**
	 * The key the stored password is encrypted with: made at random on this device the first time
	 * it is asked for and kept there, so no copy of the app holds it.
	 */
	public static String getPassKey() {
		String key = "";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			// A missing or empty passKey triggers a new key, and a new key would not match
			// passwords already encrypted with the old one.
			key = kv.decodeString("passKey");
			if (TextUtils.isEmpty(key)) {
				byte[] bytes = new byte[32];
				new SecureRandom().nextBytes(bytes);
				// 32 random bytes encode to a 44-character Base64 string, and NO_WRAP keeps line
				// breaks out of it.
				key = Base64.encodeToString(bytes, Base64.NO_WRAP);
				// The key is stored at once, so every later call, including saveLogin's, returns
				// the same key.
				kv.encode("passKey", key);
			}
		}
		return key;
	}

	public static String getFirebaseToken() {
		String result = "";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			result = kv.decodeString("firebaseToken");
		}
		return result;
	}

	/**
	 * The 0 default holds both when MMKV is absent and, through decodeInt, when the key has never
	 * been written.
	 */
	public static int getBankSwitch() {
		int result = 0;
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			result = kv.decodeInt("bankSwitch");
		}
		return result;
	}

	/**
	 * Each scratchNameID getter reads its own key and keeps its hard-coded name when the stored
	 * value is null or empty; e.g. a stored "" for ID 1 still gives "Lucky Love".
	 */
	public static String getScratchNameID1() {
		String result = "Lucky Love";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID1");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	/**
	 * Only the IDs that have a getter here have a built-in name; IDs without one, such as 2 and 6,
	 * have no default in this class.
	 */
	public static String getScratchNameID3() {
		String result = "Wheel of Bonus";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID3");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID4() {
		String result = "Diamonds Blue";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID4");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID5() {
		String result = "Diamonds Red EX";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID5");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID7() {
		String result = "Red Hot 7s";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID7");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID8() {
		String result = "New Year Gift";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID8");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID9() {
		String result = "Merry Christmas";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID9");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID10() {
		String result = "Christmas Gift";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID10");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID21() {
		String result = "Lucky Shamrocks";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID21");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID22() {
		String result = "Fortune Bay";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID22");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID23() {
		String result = "Cash Chance";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID23");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID24() {
		String result = "Magic Million";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID24");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID30() {
		String result = "Football Night";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID30");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID31() {
		String result = "Football Winner";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID31");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID32() {
		String result = "Sports Slots";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID32");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID33() {
		String result = "Lucky Football";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID33");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID38() {
		String result = "Tokyo Sports";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID38");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID39() {
		String result = "Tokyo Football";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID39");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	public static String getScratchNameID40() {
		String result = "Tokyo Basketball";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID40");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}

	/**
	 * This is the last of the twenty scratch name getters, which cover IDs from 1 to 41.
	 */
	public static String getScratchNameID41() {
		String result = "Tokyo Boxing";
		MMKV kv = MMKV.defaultMMKV();
		if (kv != null) {
			String theResult = kv.decodeString("scratchNameID41");
			if (theResult != null && !TextUtils.isEmpty(theResult)) {
				result = theResult;
			}
		}
		return result;
	}
}
