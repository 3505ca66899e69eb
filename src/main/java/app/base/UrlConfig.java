/*
 * Static endpoint and display settings: host prefixes joined with path segments and an en-US
 * locale segment, plus currency and phone prefixes. The non-final fields can be reassigned at run
 * time. depositPageUrl copies depositRulesUrl's value once, at class initialization, so later
 * changes to depositRulesUrl do not reach it.
 */
package app.base;

public class UrlConfig {
    /**
     * SSO 跳转链接前缀
     */
    public static String ssoOutUrl = "https://mappsrv.operator.example/" + "bet_client/sso_out?url=";
    /**
     * 提现规则地址
     */
    public static String withdrawRulesUrl = "https://affiliate.operator.example/" + "en-US" + "/appinclude/withdrawrules";
    /**
     * 存款规则地址
     */
    public static String depositRulesUrl = "https://affiliate.operator.example/" + "en-US" + "/appinclude/depositrules";
    /**
     * 帮助链接
     */
    public static final String helpUrl = "https://affiliate.operator.example/" + "en-US" + "/help";
    /**
     * 条款链接
     */
    public static final String termsUrl = "https://affiliate.operator.example/" + "en-US" + "/home/terms";
    /**
     * 存款页面地址
     */
    public static String depositPageUrl = depositRulesUrl;
    /**
     * 站点地址
     */
    public static final String BASE_URL = "https://mappsrv.operator.example/";
    /**
     * URL is the same string as BASE_URL, which is also the prefix ssoOutUrl starts with.
     */
    public static final String URL = BASE_URL;
    /**
     * 货币符号: the naira sign that amounts are shown with
     */
    public static final String CURRENCY_SYMBOL = "\u20a6";
    /**
     * Both fields reuse CURRENCY_SYMBOL, so recharge shortcuts and salaries show the same sign.
     */
    public static final String SHORTCUT_RECHARGE_SYMBOL = CURRENCY_SYMBOL;
    public static final String salaryUnit = CURRENCY_SYMBOL;
    /**
     * Nigeria's calling code
     */
    public static final String areaCode = "+234";


}
