/*
 * Gathers storage keys, relative server paths, result codes and a few process-wide mutable values
 * used across the app. Fields without final, such as TYPE, latLng, tip_time and the URL strings,
 * can be reassigned by any code and act as shared state. unlockhtml and PANTERURL are built from
 * Url.BASE_URL when the class is initialized; the paths starting with /index.php carry no host.
 */
package com.obranix.greenant;

import com.amap.api.maps.model.LatLng;
import com.obranix.greenant.util.Url;

public class Constant {
    /**
     * Not final: it starts at 1 and any class may change it.
     */
    public static int TYPE = 1;
    public static final String TOKEN = "token";
    /**
     * Stays null until some code assigns it.
     */
    public static LatLng latLng;
    public static long tip_time;
    public static final String MEMBER_ID = "member_id";
    public static final String  MOBILE="mobile";
    /**
     * Absolute, unlike my_coupon_url and my_activity_url, which end in "member_id=" so that a
     * member id can be appended.
     */
    public static String shop_score_url="http://web.service.example" ;
    public static String my_coupon_url="/index.php/Coupon/member?member_id=" ;
    public static String my_activity_url="/index.php/Coupon/index?member_id=" ;

    public static final String ONE="1";
    public static  final String STATUS = "status";
    public static final String USE_AGREE="/index.php/Explain/details?explain_id=1";
    /**
     * These codes take the values 1, 2, 3, 4 and 6; the group has no 5.
     */
    public static  final int
            bike_point=1,
            bike_car_point=2,
            car=3,
            car_point=4,
            bikes=6;
    /**
     * These result codes are strings, so comparisons against them must use equals rather than ==.
     */
    public static  final String DATASUCCESS = "1000";
    public static  final String DATAFAILED = "1001";
public static  final String BACKLOGIN = "1002";

    public  static  final int INT_1=1;
    public  static  final int INT_2=2;
    /**
     * Ends in "article_id=" so that an article id can be appended.
     */
    public static final String HELP_ARTICLE = "/index.php/Article/details?article_id=";
    public static final String SOFTWARE_URL = "/index.php/Explain/details?explain_id=2";
    public static final String INTRODUCTION = "/index.php/Explain/details?explain_id=9";
    public static final String SECRET = "/index.php/Explain/details?explain_id=3";
    /**
     * Concatenated once at class initialization; a later reassignment of a non-final Url.BASE_URL
     * would not change this value.
     */
    public static  String unlockhtml = Url.BASE_URL + "/dist/index.html#/gif?number=";
    /**
     * Same path as USE_AGREE.
     */
    public static final String USE = "/index.php/Explain/details?explain_id=1";
    public static final String SCANURL = "scan_url";
    public static final String FACE = "face";
    public static final String CARD = "card";
    public static String cfgFileName = "GreenAnt";
    public static String  service = "/index.php/service/index";
    public static final int Recharge = 5;

    //判断是否绑定支付账号
    public static final String ISACCOUNT = "is_account";
    public static final String ISPARTNER = "is_partner";

    public static final String NAME = "name";
    public static final String ALIPAYSUCCESS = "9000";

    /**
     * Built like unlockhtml, from Url.BASE_URL when the class loads.
     */
    public static String PANTERURL = Url.BASE_URL + "/partner/";
    public static final String WXAppID = "YOUR_WECHAT_APP_ID";
    public static final String SAFETYURL = "safety_url";
    public static final String SERVICETEL = "service_tel";
    public static final String JOINTEL = "join_tel";
    //判断是否有银行卡
    public static final String ISBANKCARD = "is_bank_card";
    public static final String ISDEPOSIT = "is_deposit";
    public static final String STATE="state";
    public static final String ACCOUNT="account";//账户
    public static final String EMAIL="email";//邮箱
    public static final String NICKENAME="nickname";//昵称
    public static final String RSA = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3Yns6kg7PLalf70umzaP5gdRi9Nuy/nx1K46iD0yQPWuKE0akWkrQQsLhZXOgnBEDtE/I9eFBmpp7wx6yBx1cCbdjAa859XrRznGLVgMGEsH3odlBEFCwxZmWtkxiBZtxMgtwSUzpSeqtZQ7ivBAOxcTAStCPWIlf9oRjvoT7yn4ENE9VfQP1W9sAraYZt0AZMv357qyt+LaBgLqHr9b1cpmomOVVrt6fzOT3WXd8KryzldDk9/uAcBHX3lKeMY1ohx5YWQl/Xd8z/TG53oKyjzrlJX1O/7aSejT4vnamW1gmJGjxRzntopvzzHkyA+TGxbADnYFHC9ej+r0STFCSQIDAQAB";
    public static final String REMARK="remark";
}
