package com.quaratra.audiobook;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * 动画速度
     */
    public static int ani_speed = 0x7f010038;

    /**
     * 背景色
     */
    public static int back_color = 0x7f010050;

    /**
     * 背景宽度
     */
    public static int back_width = 0x7f010051;

    /**
     * 内边框的颜色
     */
    public static int border_inside_color = 0x7f010082;

    /**
     * 外边框的颜色
     */
    public static int border_outside_color = 0x7f010083;

    /**
     * 外边框的宽度
     */
    public static int border_thickness = 0x7f010084;

    /**
     * 当前值
     */
    public static int current_value = 0x7f010172;

    /**
     * 前景色1
     */
    public static int front_color1 = 0x7f01021d;

    /**
     * 前景色2
     */
    public static int front_color2 = 0x7f01021e;

    /**
     * 前景色3
     */
    public static int front_color3 = 0x7f01021f;

    /**
     * 前景宽度
     */
    public static int front_width = 0x7f010220;

    /**
     * 是否需要内容
     */
    public static int is_need_content = 0x7f01025b;

    /**
     * 是否需要表盘
     */
    public static int is_need_dial = 0x7f01025c;

    /**
     * 是否需要标题
     */
    public static int is_need_title = 0x7f01025d;

    /**
     * 是否需要单位
     */
    public static int is_need_unit = 0x7f01025e;

    /**
     * 最大值
     */
    public static int max_value = 0x7f010328;

    /**
     * 配置文件设置成，滑动解锁，自动滑动的时间
     */
    public static int profile_slide_auto_slide_time = 0x7f0103a9;

    /**
     * 配置文件设置成，背景颜色
     */
    public static int profile_slide_background_color = 0x7f0103aa;

    /**
     * 配置文件设置成，圆角半径
     */
    public static int profile_slide_corner = 0x7f0103ab;

    /**
     * 配置文件设置成，内边距
     */
    public static int profile_slide_padding = 0x7f0103ac;

    /**
     * 配置文件设置成，进度条颜色
     */
    public static int profile_slide_progress_color = 0x7f0103ad;

    /**
     * 配置文件设置成，滑块颜色
     */
    public static int profile_slide_slider_color = 0x7f0103ae;

    /**
     * 配置文件设置成，文字大小
     */
    public static int profile_slide_text_size = 0x7f0103af;

    /**
     * 配置文件设置成，显示的提示文字
     */
    public static int profile_slide_tip_text = 0x7f0103b0;

    /**
     * 配置文件设置成，滑块宽度
     */
    public static int profile_slide_width = 0x7f0103b1;

    /**
     * 标题
     */
    public static int string_title = 0x7f010463;

    /**
     * 单位
     */
    public static int string_unit = 0x7f010464;

    /**
     * 总角度
     */
    public static int total_engle = 0x7f010511;

    private attr() {}
  }

  public static final class color {
    public static int aliceblue = 0x7f06001b;

    public static int antiquewhite = 0x7f06001e;

    public static int aqua = 0x7f06001f;

    public static int aquamarine = 0x7f060020;

    public static int azure = 0x7f060021;

    public static int backColor = 0x7f060022;

    public static int backbsColor = 0x7f060023;

    public static int backhsColor = 0x7f060028;

    public static int bantouming = 0x7f060029;

    public static int beige = 0x7f06002a;

    public static int bg_activity = 0x7f06002b;

    public static int bisque = 0x7f06002c;

    public static int bjs = 0x7f06002d;

    public static int black = 0x7f06002e;

    public static int blanchedalmond = 0x7f06002f;

    public static int blue = 0x7f060030;

    public static int blue_light = 0x7f060031;

    public static int blueviolet = 0x7f060032;

    public static int brown = 0x7f060039;

    public static int btntext_blue = 0x7f06003a;

    public static int burlywood = 0x7f06003b;

    public static int cadetblue = 0x7f06003e;

    public static int chartreuse = 0x7f060043;

    public static int chocolate = 0x7f060044;

    public static int colorAccent = 0x7f060045;

    public static int colorPrimary = 0x7f060046;

    public static int colorPrimaryDark = 0x7f060047;

    public static int color_00000050 = 0x7f060048;

    public static int color_00000060 = 0x7f060049;

    public static int color_222222 = 0x7f06004a;

    public static int color_333333 = 0x7f06004b;

    public static int color_66000000 = 0x7f06004c;

    public static int color_666666 = 0x7f06004d;

    public static int color_6E6F6F = 0x7f06004e;

    public static int color_75AE75 = 0x7f06004f;

    public static int color_7A9BCC = 0x7f060050;

    public static int color_7e7e7e = 0x7f060051;

    public static int color_999999 = 0x7f060052;

    public static int color_B8B8B8 = 0x7f060053;

    public static int color_E1F8E0 = 0x7f060054;

    public static int color_E29076 = 0x7f060055;

    public static int color_E5E9E8 = 0x7f060056;

    public static int color_EBF3FE = 0x7f060057;

    public static int color_FBE9E7 = 0x7f060058;

    public static int color_FF6F00 = 0x7f060059;

    public static int color_cccccc = 0x7f06005a;

    public static int color_dddddd = 0x7f06005b;

    public static int color_dfdfdf = 0x7f06005c;

    public static int color_e1e1e1 = 0x7f06005d;

    public static int color_e3ecf6 = 0x7f06005e;

    public static int color_e6e6e6 = 0x7f06005f;

    public static int color_e8e8e8 = 0x7f060060;

    public static int color_eeeeee = 0x7f060061;

    public static int color_f1f1f1 = 0x7f060062;

    public static int color_f2f2f2 = 0x7f060063;

    public static int color_f5f5f5 = 0x7f060064;

    public static int color_f5f5f6 = 0x7f060065;

    public static int color_ff666666 = 0x7f060066;

    public static int color_ff8800 = 0x7f060067;

    public static int color_ffe935 = 0x7f060068;

    public static int color_mr = 0x7f060069;

    public static int color_xz = 0x7f06006a;

    public static int coral = 0x7f06006b;

    public static int cornflowerblue = 0x7f06006c;

    public static int cornsilk = 0x7f06006d;

    public static int crimson = 0x7f06006e;

    public static int cyan = 0x7f06006f;

    public static int darkblue = 0x7f060070;

    public static int darkcyan = 0x7f060071;

    public static int darkgoldenrod = 0x7f060072;

    public static int darkgray = 0x7f060073;

    public static int darkgreen = 0x7f060074;

    public static int darkgrey = 0x7f060075;

    public static int darkkhaki = 0x7f060076;

    public static int darkmagenta = 0x7f060077;

    public static int darkolivegreen = 0x7f060078;

    public static int darkorange = 0x7f060079;

    public static int darkorchid = 0x7f06007a;

    public static int darkred = 0x7f06007b;

    public static int darksalmon = 0x7f06007c;

    public static int darkseagreen = 0x7f06007d;

    public static int darkslateblue = 0x7f06007e;

    public static int darkslategray = 0x7f06007f;

    public static int darkslategrey = 0x7f060080;

    public static int darkturquoise = 0x7f060081;

    public static int darkviolet = 0x7f060082;

    public static int deeppink = 0x7f060083;

    public static int deepskyblue = 0x7f060084;

    public static int dimgray = 0x7f0600af;

    public static int dimgrey = 0x7f0600b0;

    public static int divider = 0x7f0600b1;

    public static int dividerColor = 0x7f0600b2;

    public static int dodgerblue = 0x7f0600b3;

    public static int firebrick = 0x7f0600d5;

    public static int floralwhite = 0x7f0600d6;

    public static int forestgreen = 0x7f0600d9;

    public static int fuchsia = 0x7f0600da;

    public static int gainsboro = 0x7f0600db;

    public static int ghostwhite = 0x7f0600dc;

    public static int gold = 0x7f0600dd;

    public static int goldenrod = 0x7f0600de;

    public static int gray = 0x7f0600df;

    public static int green = 0x7f0600e0;

    public static int greenyellow = 0x7f0600e1;

    public static int grey = 0x7f0600e2;

    public static int holo_red_dark = 0x7f0600e5;

    public static int holo_red_light = 0x7f0600e6;

    public static int home_bg_color = 0x7f0600e7;

    public static int honeydew = 0x7f0600e8;

    public static int hotpink = 0x7f0600e9;

    public static int indianred = 0x7f0600ea;

    public static int indigo = 0x7f0600eb;

    public static int ivory = 0x7f0600ec;

    public static int khaki = 0x7f0600ed;

    public static int lavender = 0x7f0600ee;

    public static int lavenderblush = 0x7f0600ef;

    public static int lawngreen = 0x7f0600f0;

    public static int lemonchiffon = 0x7f0600f1;

    public static int lightblue = 0x7f0600f2;

    public static int lightcoral = 0x7f0600f3;

    public static int lightcyan = 0x7f0600f4;

    public static int lightgoldenrodyellow = 0x7f0600f5;

    public static int lightgray = 0x7f0600f6;

    public static int lightgreen = 0x7f0600f7;

    public static int lightgrey = 0x7f0600f8;

    public static int lightpink = 0x7f0600f9;

    public static int lightsalmon = 0x7f0600fa;

    public static int lightseagreen = 0x7f0600fb;

    public static int lightskyblue = 0x7f0600fc;

    public static int lightslategray = 0x7f0600fd;

    public static int lightslategrey = 0x7f0600fe;

    public static int lightsteelblue = 0x7f0600ff;

    public static int lightyellow = 0x7f060100;

    public static int lime = 0x7f060101;

    public static int limegreen = 0x7f060102;

    public static int linen = 0x7f060103;

    public static int magenta = 0x7f0602a0;

    public static int maroon = 0x7f0602a1;

    public static int mediumaquamarine = 0x7f06033e;

    public static int mediumblue = 0x7f06033f;

    public static int mediumorchid = 0x7f060340;

    public static int mediumpurple = 0x7f060341;

    public static int mediumseagreen = 0x7f060342;

    public static int mediumslateblue = 0x7f060343;

    public static int mediumspringgreen = 0x7f060344;

    public static int mediumturquoise = 0x7f060345;

    public static int mediumvioletred = 0x7f060346;

    public static int midnightblue = 0x7f060347;

    public static int mintcream = 0x7f060348;

    public static int mistyrose = 0x7f060349;

    public static int moccasin = 0x7f06034a;

    public static int navajowhite = 0x7f060382;

    public static int navy = 0x7f060383;

    public static int oldlace = 0x7f060387;

    public static int olive = 0x7f060388;

    public static int olivedrab = 0x7f060389;

    public static int oneColor = 0x7f06038a;

    public static int orange = 0x7f06038b;

    public static int orangered = 0x7f06038c;

    public static int orchid = 0x7f06038d;

    public static int palegoldenrod = 0x7f06038e;

    public static int palegreen = 0x7f06038f;

    public static int paleturquoise = 0x7f060390;

    public static int palevioletred = 0x7f060391;

    public static int papayawhip = 0x7f060392;

    public static int peachpuff = 0x7f060393;

    public static int peru = 0x7f060394;

    public static int pink = 0x7f060395;

    public static int plum = 0x7f060396;

    public static int powderblue = 0x7f060398;

    public static int purple = 0x7f0603a3;

    public static int purple_200 = 0x7f0603a4;

    public static int purple_500 = 0x7f0603a5;

    public static int purple_700 = 0x7f0603a6;

    public static int red = 0x7f0603a7;

    public static int rosybrown = 0x7f0603aa;

    public static int royalblue = 0x7f0603ab;

    public static int rsbColorSeekBarDefault = 0x7f0603ac;

    public static int rsbColorThumbBorder = 0x7f0603ad;

    public static int rsbColorThumbDefault = 0x7f0603ae;

    public static int rsbColorThumbPressed = 0x7f0603af;

    public static int saddlebrown = 0x7f0603b0;

    public static int salmon = 0x7f0603b1;

    public static int sandybrown = 0x7f0603b2;

    public static int seaShell = 0x7f0603b3;

    public static int seagreen = 0x7f0603b4;

    public static int sienna = 0x7f0603b9;

    public static int silver = 0x7f0603ba;

    public static int skyblue = 0x7f0603bb;

    public static int slateblue = 0x7f0603bc;

    public static int slategray = 0x7f0603bd;

    public static int slategrey = 0x7f0603be;

    public static int snow = 0x7f0603bf;

    public static int springgreen = 0x7f0603c0;

    public static int steelblue = 0x7f0603c1;

    public static int tan = 0x7f0603c8;

    public static int teal = 0x7f0603c9;

    public static int teal_200 = 0x7f0603ca;

    public static int teal_700 = 0x7f0603cb;

    public static int thistle = 0x7f0603cc;

    public static int tomato = 0x7f0603cd;

    public static int transparent = 0x7f0603d0;

    public static int turquoise = 0x7f0603d1;

    public static int twoColor = 0x7f0603d2;

    public static int violet = 0x7f0603d3;

    public static int wheat = 0x7f0603d4;

    public static int white = 0x7f0603d5;

    public static int whitesmoke = 0x7f0603d6;

    public static int yellow = 0x7f0603d7;

    public static int zhuticolor = 0x7f0603f0;

    private color() {}
  }

  public static final class drawable {
    public static int baisek10 = 0x7f080085;

    public static int balank12 = 0x7f080086;

    public static int bzhs_fff10 = 0x7f08008f;

    public static int bzhs_fff10k = 0x7f080090;

    public static int bzhs_fff10xk = 0x7f080091;

    public static int bzhs_fff12 = 0x7f080092;

    public static int bzhs_fff8 = 0x7f080093;

    public static int bzhs_huisek16 = 0x7f080094;

    public static int bzhs_lanse16 = 0x7f080095;

    public static int danmu = 0x7f080096;

    public static int heby = 0x7f0800eb;

    public static int heisebtm = 0x7f0800ec;

    public static int hejihuise = 0x7f0800ed;

    public static int hese12 = 0x7f0800ee;

    public static int huanby = 0x7f0800ef;

    public static int huise10 = 0x7f0800f0;

    public static int huise12 = 0x7f0800f1;

    public static int huise30 = 0x7f0800f2;

    public static int huise6 = 0x7f0800f3;

    public static int huise8 = 0x7f0800f4;

    public static int huise8k = 0x7f0800f5;

    public static int huisek8 = 0x7f0800f6;

    public static int huisexk8 = 0x7f0800f7;

    public static int huiyuank = 0x7f0800f8;

    public static int indicator_selected = 0x7f08010e;

    public static int indicator_unselected = 0x7f08010f;

    public static int inputh8 = 0x7f080110;

    public static int jianbianheisean = 0x7f080111;

    public static int jianbianzise = 0x7f080112;

    public static int jianbianzisean = 0x7f080113;

    public static int lanse8 = 0x7f080114;

    public static int lvse30 = 0x7f080115;

    public static int progressbar_h = 0x7f08015d;

    public static int red40dp = 0x7f08015e;

    public static int red6 = 0x7f08015f;

    public static int sb_thumb = 0x7f080160;

    public static int seekbar_two_tone = 0x7f080161;

    public static int shape_toast_rect_corner = 0x7f080162;

    public static int shengcan = 0x7f080163;

    public static int zise8 = 0x7f080167;

    private drawable() {}
  }

  public static final class id {
    public static int app_bar = 0x7f0a0059;

    public static int card_banner = 0x7f0a0087;

    public static int classicsfooter = 0x7f0a0096;

    public static int clssheader = 0x7f0a009c;

    public static int edit_code = 0x7f0a00d1;

    public static int edit_content = 0x7f0a00d2;

    public static int edit_cpname = 0x7f0a00d3;

    public static int edit_input = 0x7f0a00d4;

    public static int edit_name = 0x7f0a00d5;

    public static int edit_phone = 0x7f0a00d6;

    public static int edit_text = 0x7f0a00d8;

    public static int edit_zs = 0x7f0a00d9;

    public static int exo_duration = 0x7f0a00f0;

    public static int exo_pause = 0x7f0a00ff;

    public static int exo_play = 0x7f0a0100;

    public static int exo_position = 0x7f0a0103;

    public static int exo_progress = 0x7f0a0105;

    public static int exo_replay = 0x7f0a0108;

    public static int fbrefresh = 0x7f0a0119;

    public static int fl_content = 0x7f0a012a;

    public static int fl_danmu_container = 0x7f0a012b;

    public static int ico_logo = 0x7f0a0143;

    public static int imag_back = 0x7f0a0149;

    public static int imag_bf = 0x7f0a014a;

    public static int imag_clear = 0x7f0a014b;

    public static int imag_delect = 0x7f0a014c;

    public static int imag_dl = 0x7f0a014d;

    public static int imag_dlcp = 0x7f0a014e;

    public static int imag_dz = 0x7f0a014f;

    public static int imag_effects = 0x7f0a0150;

    public static int imag_fh = 0x7f0a0151;

    public static int imag_fx = 0x7f0a0152;

    public static int imag_gb = 0x7f0a0153;

    public static int imag_gif = 0x7f0a0154;

    public static int imag_gl = 0x7f0a0155;

    public static int imag_gq = 0x7f0a0156;

    public static int imag_gx = 0x7f0a0157;

    public static int imag_home = 0x7f0a0158;

    public static int imag_meagess = 0x7f0a0159;

    public static int imag_member = 0x7f0a015a;

    public static int imag_my = 0x7f0a015b;

    public static int imag_no = 0x7f0a015c;

    public static int imag_ok = 0x7f0a015d;

    public static int imag_paywx = 0x7f0a015e;

    public static int imag_payzfb = 0x7f0a015f;

    public static int imag_sc = 0x7f0a0160;

    public static int imag_square = 0x7f0a0161;

    public static int imag_submint = 0x7f0a0162;

    public static int imag_sy = 0x7f0a0163;

    public static int imag_tb = 0x7f0a0164;

    public static int imag_top = 0x7f0a0165;

    public static int imag_tp = 0x7f0a0166;

    public static int imag_type = 0x7f0a0167;

    public static int imag_vip = 0x7f0a0168;

    public static int imag_wx = 0x7f0a0169;

    public static int imag_wxxz = 0x7f0a016a;

    public static int imag_wxzf = 0x7f0a016b;

    public static int imag_yj = 0x7f0a016c;

    public static int imag_zb = 0x7f0a016d;

    public static int imag_zfb = 0x7f0a016e;

    public static int imag_zfbxz = 0x7f0a016f;

    public static int imag_zfbzf = 0x7f0a0170;

    public static int imag_zq = 0x7f0a0171;

    public static int imag_zql = 0x7f0a0172;

    public static int imagback = 0x7f0a0173;

    public static int imagdz = 0x7f0a0174;

    public static int imagmc = 0x7f0a0177;

    public static int imagth = 0x7f0a0178;

    public static int imagview = 0x7f0a0179;

    public static int imagxy = 0x7f0a017a;

    public static int included = 0x7f0a017c;

    public static int indicator_container = 0x7f0a017e;

    public static int iv_banner = 0x7f0a0185;

    public static int iv_collect = 0x7f0a0186;

    public static int iv_like = 0x7f0a0187;

    public static int iv_top = 0x7f0a0188;

    public static int jztext = 0x7f0a018b;

    public static int linear = 0x7f0a0193;

    public static int linear_all = 0x7f0a0194;

    public static int linear_back = 0x7f0a0195;

    public static int linear_bjdl = 0x7f0a0196;

    public static int linear_bjyy = 0x7f0a0197;

    public static int linear_button = 0x7f0a0198;

    public static int linear_bwgb = 0x7f0a0199;

    public static int linear_city = 0x7f0a019a;

    public static int linear_clear = 0x7f0a019b;

    public static int linear_cope = 0x7f0a019c;

    public static int linear_copy = 0x7f0a019d;

    public static int linear_cx = 0x7f0a019e;

    public static int linear_db = 0x7f0a019f;

    public static int linear_effects = 0x7f0a01a0;

    public static int linear_gl = 0x7f0a01a1;

    public static int linear_grzl = 0x7f0a01a2;

    public static int linear_gx = 0x7f0a01a3;

    public static int linear_home = 0x7f0a01a4;

    public static int linear_hycz = 0x7f0a01a5;

    public static int linear_item = 0x7f0a01a6;

    public static int linear_jbfk = 0x7f0a01a7;

    public static int linear_jili = 0x7f0a01a8;

    public static int linear_list = 0x7f0a01a9;

    public static int linear_lxkf = 0x7f0a01aa;

    public static int linear_member = 0x7f0a01ab;

    public static int linear_my = 0x7f0a01ac;

    public static int linear_niname = 0x7f0a01ad;

    public static int linear_nj = 0x7f0a01ae;

    public static int linear_py = 0x7f0a01af;

    public static int linear_qingkong = 0x7f0a01b0;

    public static int linear_sc = 0x7f0a01b1;

    public static int linear_sex = 0x7f0a01b2;

    public static int linear_shezhi = 0x7f0a01b3;

    public static int linear_square = 0x7f0a01b4;

    public static int linear_top = 0x7f0a01b5;

    public static int linear_tw = 0x7f0a01b6;

    public static int linear_tx = 0x7f0a01b7;

    public static int linear_txt = 0x7f0a01b8;

    public static int linear_wdys = 0x7f0a01b9;

    public static int linear_wjc = 0x7f0a01ba;

    public static int linear_word = 0x7f0a01bb;

    public static int linear_wxdl = 0x7f0a01bc;

    public static int linear_wzfd = 0x7f0a01bd;

    public static int linear_yb = 0x7f0a01be;

    public static int linear_yc = 0x7f0a01bf;

    public static int linear_yhxy = 0x7f0a01c0;

    public static int linear_you = 0x7f0a01c1;

    public static int linear_ysxy = 0x7f0a01c2;

    public static int linear_zl = 0x7f0a01c3;

    public static int linear_zt = 0x7f0a01c4;

    public static int linear_zwsj = 0x7f0a01c5;

    public static int linear_zz = 0x7f0a01c6;

    public static int list_view = 0x7f0a01c9;

    public static int list_view1 = 0x7f0a01ca;

    public static int list_viewbj = 0x7f0a01cb;

    public static int list_viewcity = 0x7f0a01cc;

    public static int ll_interact = 0x7f0a01cd;

    public static int loading_progress = 0x7f0a01ce;

    public static int notice_tv = 0x7f0a021d;

    public static int picker = 0x7f0a0237;

    public static int player_view = 0x7f0a0239;

    public static int progress = 0x7f0a0243;

    public static int recycler_view = 0x7f0a0249;

    public static int relaitvie_back = 0x7f0a024b;

    public static int relaive_wx = 0x7f0a024c;

    public static int relat_lbt = 0x7f0a024d;

    public static int relat_meagess = 0x7f0a024e;

    public static int relat_top = 0x7f0a024f;

    public static int relative_back = 0x7f0a0250;

    public static int relative_backhome = 0x7f0a0251;

    public static int relative_bb = 0x7f0a0252;

    public static int relative_button = 0x7f0a0253;

    public static int relative_claen = 0x7f0a0254;

    public static int relative_dl = 0x7f0a0255;

    public static int relative_gymy = 0x7f0a0256;

    public static int relative_hj = 0x7f0a0257;

    public static int relative_offzh = 0x7f0a0258;

    public static int relative_top = 0x7f0a0259;

    public static int relative_vip = 0x7f0a025a;

    public static int relative_wx = 0x7f0a025b;

    public static int relative_yc = 0x7f0a025c;

    public static int relative_yc1 = 0x7f0a025d;

    public static int relative_yhxy = 0x7f0a025e;

    public static int relative_zfb = 0x7f0a025f;

    public static int scrollview = 0x7f0a0272;

    public static int styledPlayerView = 0x7f0a02b5;

    public static int tablayout = 0x7f0a02bb;

    public static int textItem = 0x7f0a02cc;

    public static int text_bb = 0x7f0a02d1;

    public static int text_bc = 0x7f0a02d2;

    public static int text_bj = 0x7f0a02d3;

    public static int text_bjyy = 0x7f0a02d4;

    public static int text_city = 0x7f0a02d5;

    public static int text_ck = 0x7f0a02d6;

    public static int text_content = 0x7f0a02d7;

    public static int text_context = 0x7f0a02d8;

    public static int text_delect = 0x7f0a02d9;

    public static int text_dl = 0x7f0a02da;

    public static int text_dptitle = 0x7f0a02db;

    public static int text_dy = 0x7f0a02dc;

    public static int text_dz = 0x7f0a02dd;

    public static int text_dzl = 0x7f0a02de;

    public static int text_effects = 0x7f0a02df;

    public static int text_fname = 0x7f0a02e0;

    public static int text_fsyzm = 0x7f0a02e1;

    public static int text_ftitle = 0x7f0a02e2;

    public static int text_fx = 0x7f0a02e3;

    public static int text_gl = 0x7f0a02e4;

    public static int text_hd = 0x7f0a02e5;

    public static int text_home = 0x7f0a02e6;

    public static int text_hyxy = 0x7f0a02e7;

    public static int text_id = 0x7f0a02e8;

    public static int text_janjie = 0x7f0a02ec;

    public static int text_jf = 0x7f0a02ed;

    public static int text_js = 0x7f0a02ee;

    public static int text_jy = 0x7f0a02ef;

    public static int text_lll = 0x7f0a02f0;

    public static int text_member = 0x7f0a02f1;

    public static int text_my = 0x7f0a02f2;

    public static int text_name = 0x7f0a02f3;

    public static int text_namec = 0x7f0a02f4;

    public static int text_nj = 0x7f0a02f5;

    public static int text_num = 0x7f0a02f6;

    public static int text_number = 0x7f0a02f7;

    public static int text_ok = 0x7f0a02f8;

    public static int text_out = 0x7f0a02f9;

    public static int text_price = 0x7f0a02fa;

    public static int text_progress = 0x7f0a02fb;

    public static int text_py = 0x7f0a02fc;

    public static int text_qrzx = 0x7f0a02fd;

    public static int text_qx = 0x7f0a02fe;

    public static int text_sc = 0x7f0a02ff;

    public static int text_scz = 0x7f0a0300;

    public static int text_sex = 0x7f0a0301;

    public static int text_size = 0x7f0a0302;

    public static int text_sjf = 0x7f0a0303;

    public static int text_sm = 0x7f0a0304;

    public static int text_square = 0x7f0a0305;

    public static int text_submint = 0x7f0a0306;

    public static int text_szm = 0x7f0a0307;

    public static int text_tb = 0x7f0a0308;

    public static int text_time = 0x7f0a0309;

    public static int text_title = 0x7f0a030a;

    public static int text_total = 0x7f0a030b;

    public static int text_tw = 0x7f0a030c;

    public static int text_tx = 0x7f0a030d;

    public static int text_type = 0x7f0a030e;

    public static int text_wz = 0x7f0a030f;

    public static int text_xh = 0x7f0a0310;

    public static int text_xhr = 0x7f0a0311;

    public static int text_xhx = 0x7f0a0312;

    public static int text_xhx1 = 0x7f0a0313;

    public static int text_yhxy = 0x7f0a0314;

    public static int text_yjprice = 0x7f0a0315;

    public static int text_ys = 0x7f0a0316;

    public static int text_ysxy = 0x7f0a0317;

    public static int text_zb = 0x7f0a0318;

    public static int text_zjsm = 0x7f0a0319;

    public static int text_zjtitle = 0x7f0a031a;

    public static int text_ztitle = 0x7f0a031b;

    public static int textc = 0x7f0a031c;

    public static int textname = 0x7f0a0323;

    public static int textth = 0x7f0a0324;

    public static int textvs = 0x7f0a0326;

    public static int toolbar = 0x7f0a032c;

    public static int toolbar_layout = 0x7f0a032d;

    public static int topimg = 0x7f0a0331;

    public static int tv_cancel = 0x7f0a033b;

    public static int tv_desc = 0x7f0a033c;

    public static int tv_ok = 0x7f0a033d;

    public static int tv_subtitle = 0x7f0a033e;

    public static int upprogressBar = 0x7f0a0343;

    public static int vc = 0x7f0a0345;

    public static int video_progress_bar = 0x7f0a034a;

    public static int viewPager2 = 0x7f0a034b;

    public static int viewx = 0x7f0a0352;

    public static int webview = 0x7f0a0355;

    private id() {}
  }

  public static final class layout {
    public static int aboutus = 0x7f0d001c;

    public static int activity_main = 0x7f0d001d;

    public static int activity_short_video = 0x7f0d0020;

    public static int aihistory = 0x7f0d0022;

    public static int aihistory_item = 0x7f0d0023;

    public static int algeneratedresult = 0x7f0d0025;

    public static int anim_drawable_dialog_layout = 0x7f0d0026;

    public static int anim_drawable_dialog_layout1 = 0x7f0d0027;

    public static int beijingyinyue = 0x7f0d002a;

    public static int beijingyinyue1 = 0x7f0d002b;

    public static int chajkan_dialog = 0x7f0d002c;

    public static int complaints_item = 0x7f0d002d;

    public static int custom_exo_player_control = 0x7f0d002f;

    public static int delect_dialog = 0x7f0d0030;

    public static int deleteaccount = 0x7f0d0031;

    public static int denglutk = 0x7f0d0032;

    public static int duanpian = 0x7f0d0042;

    public static int entirebooklist = 0x7f0d0043;

    public static int entirebooklist_item = 0x7f0d0044;

    public static int fragment_home = 0x7f0d0050;

    public static int fragment_member = 0x7f0d0051;

    public static int fragment_my = 0x7f0d0052;

    public static int fragment_square = 0x7f0d0054;

    public static int fragment_update_app = 0x7f0d0055;

    public static int fragment_work = 0x7f0d0056;

    public static int generatedetails = 0x7f0d0057;

    public static int home_item = 0x7f0d0058;

    public static int homeoneshiyong = 0x7f0d0059;

    public static int item_banner = 0x7f0d005a;

    public static int item_danmu = 0x7f0d005b;

    public static int item_short_video = 0x7f0d005c;

    public static int materialplayback = 0x7f0d0070;

    public static int meagesslist = 0x7f0d0071;

    public static int meagesslist_item = 0x7f0d0072;

    public static int member_item = 0x7f0d0075;

    public static int memberactivity = 0x7f0d0076;

    public static int membertk = 0x7f0d0077;

    public static int membertk1 = 0x7f0d0078;

    public static int message_item = 0x7f0d0079;

    public static int messagedetails = 0x7f0d007a;

    public static int messagelist = 0x7f0d007b;

    public static int my_toast_show_view = 0x7f0d009c;

    public static int nicename_dialog = 0x7f0d009d;

    public static int oneshiyong = 0x7f0d00ad;

    public static int paragraphbyparagraph = 0x7f0d00ae;

    public static int paragraphbyparagraph1 = 0x7f0d00af;

    public static int passwordlogin = 0x7f0d00b0;

    public static int personalinformation = 0x7f0d00b1;

    public static int personalinformation_item = 0x7f0d00b2;

    public static int personalinformation_item1 = 0x7f0d00b3;

    public static int reportsuggestions = 0x7f0d00b5;

    public static int samestylecollection = 0x7f0d00b6;

    public static int samestylecollection_item = 0x7f0d00b7;

    public static int samestyledetails = 0x7f0d00b8;

    public static int setfocus = 0x7f0d00bc;

    public static int shengyin = 0x7f0d00bd;

    public static int startactivity = 0x7f0d00be;

    public static int textconversion = 0x7f0d00c0;

    public static int title_bslayout = 0x7f0d00c1;

    public static int twoshiyong = 0x7f0d00c2;

    public static int updatecity = 0x7f0d00c3;

    public static int updatesex = 0x7f0d00c4;

    public static int uploadfile = 0x7f0d00c5;

    public static int utilites_xitem = 0x7f0d00c6;

    public static int utilities = 0x7f0d00c7;

    public static int utilities_plitem = 0x7f0d00c8;

    public static int videocollection_item = 0x7f0d00c9;

    public static int videocollectionofworks = 0x7f0d00ca;

    public static int wancheng = 0x7f0d00cb;

    public static int webviewactivity = 0x7f0d00cc;

    public static int work_item = 0x7f0d00d0;

    public static int worklibrarydetails = 0x7f0d00d1;

    public static int workzbzb_item = 0x7f0d00d2;

    public static int xiazai_two_dialog = 0x7f0d00d3;

    public static int yinyue_item = 0x7f0d00d4;

    private layout() {}
  }

  public static final class mipmap {
    public static int banner_local1 = 0x7f100000;

    public static int banner_local2 = 0x7f100001;

    public static int dltkback = 0x7f100002;

    public static int home_itemtb = 0x7f100003;

    public static int homeback = 0x7f100004;

    public static int hometkback = 0x7f100005;

    public static int ico_bofang = 0x7f100006;

    public static int ico_bsfhj = 0x7f100007;

    public static int ico_bsfhss = 0x7f100008;

    public static int ico_bswdz = 0x7f100009;

    public static int ico_bwgb = 0x7f10000a;

    public static int ico_ckhy = 0x7f10000b;

    public static int ico_czth = 0x7f10000c;

    public static int ico_daishengcheng = 0x7f10000d;

    public static int ico_delect = 0x7f10000e;

    public static int ico_dlwxz = 0x7f10000f;

    public static int ico_dlxz = 0x7f100010;

    public static int ico_dpgb = 0x7f100011;

    public static int ico_dptb = 0x7f100012;

    public static int ico_fenxiang = 0x7f100013;

    public static int ico_fxtb = 0x7f100014;

    public static int ico_grzl = 0x7f100015;

    public static int ico_guanli = 0x7f100016;

    public static int ico_hjjt = 0x7f100017;

    public static int ico_home = 0x7f100018;

    public static int ico_homebw = 0x7f100019;

    public static int ico_homedl = 0x7f10001a;

    public static int ico_homegb = 0x7f10001b;

    public static int ico_homeh = 0x7f10001c;

    public static int ico_homemeagess = 0x7f10001d;

    public static int ico_hometkgb = 0x7f10001e;

    public static int ico_homevip = 0x7f10001f;

    public static int ico_homewdys = 0x7f100020;

    public static int ico_homewzfd = 0x7f100021;

    public static int ico_homezb = 0x7f100022;

    public static int ico_huisegb = 0x7f100023;

    public static int ico_hy = 0x7f100024;

    public static int ico_hyh = 0x7f100025;

    public static int ico_hytkwx = 0x7f100026;

    public static int ico_hytkwxz = 0x7f100027;

    public static int ico_hytkyxz = 0x7f100028;

    public static int ico_hytkzfb = 0x7f100029;

    public static int ico_hytq = 0x7f10002a;

    public static int ico_hyyxzz = 0x7f10002b;

    public static int ico_hyyxzzb = 0x7f10002c;

    public static int ico_hyzfwxz = 0x7f10002d;

    public static int ico_hyzfyxz = 0x7f10002e;

    public static int ico_jbfk = 0x7f10002f;

    public static int ico_jdt = 0x7f100030;

    public static int ico_jili = 0x7f100031;

    public static int ico_jujue = 0x7f100032;

    public static int ico_jzmrt = 0x7f100033;

    public static int ico_jzt = 0x7f100034;

    public static int ico_lbwdz = 0x7f100035;

    public static int ico_logo = 0x7f100036;

    public static int ico_lxkf = 0x7f100037;

    public static int ico_mrtxgc = 0x7f100038;

    public static int ico_mrtxt = 0x7f100039;

    public static int ico_my = 0x7f10003a;

    public static int ico_mygdal = 0x7f10003b;

    public static int ico_mygj = 0x7f10003c;

    public static int ico_myh = 0x7f10003d;

    public static int ico_myjsgn = 0x7f10003e;

    public static int ico_myjt = 0x7f10003f;

    public static int ico_mylogo = 0x7f100040;

    public static int ico_myyjcp = 0x7f100041;

    public static int ico_myyzjg = 0x7f100042;

    public static int ico_myzs = 0x7f100043;

    public static int ico_numbercz = 0x7f100044;

    public static int ico_paywx = 0x7f100045;

    public static int ico_paywxz = 0x7f100046;

    public static int ico_payyxz = 0x7f100047;

    public static int ico_payzfb = 0x7f100048;

    public static int ico_phone = 0x7f100049;

    public static int ico_phonedll = 0x7f10004a;

    public static int ico_qdlogo = 0x7f10004b;

    public static int ico_qingchu = 0x7f10004c;

    public static int ico_qingkong = 0x7f10004d;

    public static int ico_quchakan = 0x7f10004e;

    public static int ico_queren = 0x7f10004f;

    public static int ico_quxiao = 0x7f100050;

    public static int ico_qwdlan = 0x7f100051;

    public static int ico_scbjmr = 0x7f100052;

    public static int ico_sctp = 0x7f100053;

    public static int ico_scwxz = 0x7f100054;

    public static int ico_scyxz = 0x7f100055;

    public static int ico_scz = 0x7f100056;

    public static int ico_shagnchuan = 0x7f100057;

    public static int ico_shanchu = 0x7f100058;

    public static int ico_shengchengzhong = 0x7f100059;

    public static int ico_shezhi = 0x7f10005a;

    public static int ico_sjgb = 0x7f10005b;

    public static int ico_sjggqy = 0x7f10005c;

    public static int ico_tltkgb = 0x7f10005d;

    public static int ico_tongyi = 0x7f10005e;

    public static int ico_tpgb = 0x7f10005f;

    public static int ico_tx = 0x7f100060;

    public static int ico_txh = 0x7f100061;

    public static int ico_txt = 0x7f100062;

    public static int ico_vip_top = 0x7f100063;

    public static int ico_vipchang = 0x7f100064;

    public static int ico_vipduan = 0x7f100065;

    public static int ico_wancheng = 0x7f100066;

    public static int ico_wcgb = 0x7f100067;

    public static int ico_wdlmyt = 0x7f100068;

    public static int ico_wdz = 0x7f100069;

    public static int ico_wdztb = 0x7f10006a;

    public static int ico_wjcjc = 0x7f10006b;

    public static int ico_word = 0x7f10006c;

    public static int ico_worktb = 0x7f10006d;

    public static int ico_wsy = 0x7f10006e;

    public static int ico_wxdl = 0x7f10006f;

    public static int ico_wxz = 0x7f100070;

    public static int ico_xfhy = 0x7f100071;

    public static int ico_xhr = 0x7f100072;

    public static int ico_xqydz = 0x7f100073;

    public static int ico_xyjt = 0x7f100074;

    public static int ico_xyjths = 0x7f100075;

    public static int ico_xzlxyy = 0x7f100076;

    public static int ico_ydz = 0x7f100077;

    public static int ico_yhxy = 0x7f100078;

    public static int ico_yinyue = 0x7f100079;

    public static int ico_yjmrt = 0x7f10007a;

    public static int ico_ysxy = 0x7f10007b;

    public static int ico_ysy = 0x7f10007c;

    public static int ico_ytscz = 0x7f10007d;

    public static int ico_yxz = 0x7f10007e;

    public static int ico_yzm = 0x7f10007f;

    public static int ico_zantie = 0x7f100080;

    public static int ico_zanting = 0x7f100081;

    public static int ico_zbwxz = 0x7f100082;

    public static int ico_zbxz = 0x7f100083;

    public static int ico_zhantie = 0x7f100084;

    public static int ico_zhuanhuan = 0x7f100085;

    public static int ico_zhuxiao = 0x7f100086;

    public static int ico_zongzhi = 0x7f100087;

    public static int ico_zwzp = 0x7f100088;

    public static int imag_txt = 0x7f100089;

    public static int imag_word = 0x7f10008a;

    public static int jtkback = 0x7f10008b;

    public static int lib_update_app_top_bg = 0x7f10008c;

    public static int logoinback = 0x7f10008d;

    public static int logointop = 0x7f10008e;

    public static int memberback = 0x7f10008f;

    public static int memberback1 = 0x7f100090;

    public static int membergb = 0x7f100091;

    public static int membergb1 = 0x7f100092;

    public static int memebergm = 0x7f100093;

    public static int memebergm1 = 0x7f100094;

    public static int myback = 0x7f100095;

    public static int myvipback = 0x7f100096;

    public static int oneback = 0x7f100097;

    public static int ptyhback = 0x7f100098;

    public static int scwjback = 0x7f100099;

    public static int spmbback = 0x7f10009a;

    public static int startback = 0x7f10009b;

    public static int twoback = 0x7f10009c;

    public static int yhhyback = 0x7f10009d;

    public static int zfanback = 0x7f10009e;

    public static int zhizuoback = 0x7f10009f;

    public static int zhuxiao = 0x7f1000a0;

    private mipmap() {}
  }

  public static final class raw {
    public static int home_gif = 0x7f110000;

    public static int shengchengzhong = 0x7f110001;

    public static int wancheng = 0x7f110002;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 0x7f120020;

    public static int errcode_cancel = 0x7f120036;

    public static int errcode_deny = 0x7f120037;

    public static int errcode_success = 0x7f120038;

    public static int errcode_unknown = 0x7f120039;

    public static int errcode_unsupported = 0x7f12003a;

    public static int pay_failed = 0x7f1200eb;

    public static int pay_success = 0x7f1200ec;

    public static int user_cancels_payment = 0x7f1200f7;

    private string() {}
  }

  public static final class style {
    public static int ActionSheetDialog = 0x7f130000;

    public static int AppTheme = 0x7f13000a;

    public static int CustomSeekBar = 0x7f13011e;

    public static int DefaultNumberPickerTheme = 0x7f13011f;

    public static int MyDialog = 0x7f130156;

    public static int OperateTextView = 0x7f130157;

    public static int TabLayoutTextStyleys = 0x7f1301b4;

    public static int TabLayoutTextStyleys1 = 0x7f1301b5;

    public static int TabLayoutTextStyleys2 = 0x7f1301b6;

    public static int Theme_AppLauncher = 0x7f13024a;

    public static int Theme_HbDigital = 0x7f130251;

    public static int ccAppTheme = 0x7f130488;

    public static int customSpinnerStyle = 0x7f130489;

    public static int line_bg = 0x7f13048a;

    public static int line_px_grel = 0x7f13048b;

    public static int myFullscreenAlertDialogStyle = 0x7f13048c;

    private style() {}
  }

  public static final class styleable {
    public static int ArcProgressBar_ani_speed = 0;

    public static int ArcProgressBar_back_color = 1;

    public static int ArcProgressBar_back_width = 2;

    public static int ArcProgressBar_current_value = 3;

    public static int ArcProgressBar_front_color1 = 4;

    public static int ArcProgressBar_front_color2 = 5;

    public static int ArcProgressBar_front_color3 = 6;

    public static int ArcProgressBar_front_width = 7;

    public static int ArcProgressBar_is_need_content = 8;

    public static int ArcProgressBar_is_need_dial = 9;

    public static int ArcProgressBar_is_need_title = 10;

    public static int ArcProgressBar_is_need_unit = 11;

    public static int ArcProgressBar_max_value = 12;

    public static int ArcProgressBar_string_title = 13;

    public static int ArcProgressBar_string_unit = 14;

    public static int ArcProgressBar_total_engle = 15;

    public static int YProfileSlideView_profile_slide_auto_slide_time = 0;

    public static int YProfileSlideView_profile_slide_background_color = 1;

    public static int YProfileSlideView_profile_slide_corner = 2;

    public static int YProfileSlideView_profile_slide_padding = 3;

    public static int YProfileSlideView_profile_slide_progress_color = 4;

    public static int YProfileSlideView_profile_slide_slider_color = 5;

    public static int YProfileSlideView_profile_slide_text_size = 6;

    public static int YProfileSlideView_profile_slide_tip_text = 7;

    public static int YProfileSlideView_profile_slide_width = 8;

    public static int roundedimageview_border_inside_color = 0;

    public static int roundedimageview_border_outside_color = 1;

    public static int roundedimageview_border_thickness = 2;

    public static int[] ArcProgressBar = {
      0x7f010038, 0x7f010050, 0x7f010051, 0x7f010172,
      0x7f01021d, 0x7f01021e, 0x7f01021f, 0x7f010220,
      0x7f01025b, 0x7f01025c, 0x7f01025d, 0x7f01025e,
      0x7f010328, 0x7f010463, 0x7f010464, 0x7f010511
    };

    public static int[] YProfileSlideView = {
      0x7f0103a9, 0x7f0103aa, 0x7f0103ab, 0x7f0103ac,
      0x7f0103ad, 0x7f0103ae, 0x7f0103af, 0x7f0103b0,
      0x7f0103b1
    };

    public static int[] roundedimageview = {0x7f010082, 0x7f010083, 0x7f010084};

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;

    public static int provider_paths = 0x7f140002;

    private xml() {}
  }
}
