package com.quaratra.teacherassistant.net;

import android.os.Environment;

import com.quaratra.teacherassistant.app.MyApplication;

/**
 * The server's addresses and the app's fixed values. Every address stands on one base URL, the
 * system property "quaratra.server": by default this machine's port 8080, where the stand-in of
 * stubs/ serves.
 */
public class NetConst {
    public static String BASE = System.getProperty("quaratra.server", "http://localhost:8080");
    private static final String API = BASE + "/api/";

    /** WeChat's id for this app and its customer service's ids, issued by WeChat: none is had here. */
    public static String WXAPPID = "";
    public static String WXKFCORPID = "";
    public static String WXKFURL = "";

    /** What a screen shows when its request gets no usable reply. */
    public static String NETFAIL = "请求失败，请稍后重试";
    /** Corner radius (dp) of the list covers. */
    public static Integer IMAGZJ = 8;
    /** Where a new version of the app is downloaded. */
    public static String baseFileName = MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();

    /** Membership, privacy and user agreements. */
    public static String HYXY = BASE + "/page/hyxy";
    public static String YSXY = BASE + "/page/ysxy";
    public static String YHXY = BASE + "/page/yhxy";

    public static String ONEADDDATE = API + "oneadddate";
    public static String SENDCODE = API + "sendcode";
    public static String LOGIN = API + "login";
    public static String GETUSERINFO = API + "getuserinfo";
    public static String UPDATEUSER = API + "updateuser";
    public static String UPLOADIMG = API + "uploadimg";
    public static String USERZX = API + "userzx";
    public static String FEEDBACK = API + "feedback";
    public static String GETVERSION = API + "getversion";
    public static String GETWAINFO = API + "getwainfo";
    public static String GETPAYCS = API + "getpaycs";
    public static String GETGCTYPE = API + "getgctype";
    public static String HOMEDATAMB = API + "homedatamb";
    public static String GETGCMBSP = API + "getgcmbsp";
    public static String JTKHJ = API + "jtkhj";
    public static String GETDZFX = API + "getdzfx";
    public static String GETNEWXX = API + "getnewxx";
    public static String MNKSJC = API + "mnksjc";
    public static String CKMESSAGE = API + "ckmessage";
    public static String CHENKCB = API + "chenkcb";
    public static String GETYSLIST = API + "getyslist";
    public static String GETBJLIST = API + "getbjlist";
    public static String GETBJSC = API + "getbjsc";
    public static String YJSC = API + "yjsc";
    public static String SCYJSC = API + "scyjsc";
    public static String GETCZLIST = API + "getczlist";
    public static String DELECTZP = API + "delectzp";
    public static String ADDFJ = API + "addfj";
    public static String GETHJLIST = API + "gethjlist";
    public static String JXXYJ = API + "jxxyj";
    public static String GETAI = API + "getai";
    public static String GETSCJG = API + "getscjg";
    public static String SCJL = API + "scjl";
    public static String SCJLXQ = API + "scjlxq";
    public static String DELECT = API + "delect";
}
