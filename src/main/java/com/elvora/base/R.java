package com.elvora.base;

public final class R {
  private R() {}

  public static final class attr {
    public static final int drawableBottomHeight = 2130968950;

    public static final int drawableBottomWidth = 2130968951;

    public static final int drawableEndHeight = 2130968953;

    public static final int drawableEndWidth = 2130968954;

    public static final int drawableStartHeight = 2130968959;

    public static final int drawableStartWidth = 2130968960;

    public static final int drawableTopHeight = 2130968964;

    public static final int drawableTopWidth = 2130968965;

    public static final int gridHorizontalSpace = 2130969083;

    public static final int gridIsSquare = 2130969084;

    public static final int gridMaxItem = 2130969085;

    public static final int gridSpan = 2130969086;

    public static final int gridVerticalSpace = 2130969087;

    public static final int isFakeBold = 2130969136;

    private attr() {}
  }

  public static final class color {
    public static final int bababa = 2131099700;

    public static final int black = 2131099705;

    public static final int color_ADADAD = 2131099719;

    public static final int color_EBEDF5 = 2131099720;

    public static final int color_F19149 = 2131099721;

    public static final int color_F5F5F5 = 2131099722;

    public static final int color_main = 2131099725;

    public static final int head_bg = 2131099783;

    public static final int line = 2131099793;

    public static final int main_bg = 2131100109;

    public static final int purple_200 = 2131100358;

    public static final int purple_500 = 2131100359;

    public static final int purple_700 = 2131100360;

    public static final int red = 2131100408;

    public static final int tab_no = 2131100421;

    public static final int tab_yes = 2131100423;

    public static final int teal_200 = 2131100424;

    public static final int teal_700 = 2131100425;

    public static final int text_000 = 2131100429;

    public static final int text_2079F3 = 2131100432;

    public static final int text_2079F3_8 = 2131100433;

    public static final int text_23CDFB = 2131100434;

    public static final int text_333 = 2131100435;

    public static final int text_666 = 2131100436;

    public static final int text_666_80 = 2131100437;

    public static final int text_999 = 2131100438;

    public static final int text_999_04 = 2131100439;

    public static final int text_999_07 = 2131100440;

    public static final int text_999_10 = 2131100441;

    public static final int text_999_35 = 2131100442;

    public static final int text_999_60 = 2131100443;

    public static final int text_999_65 = 2131100444;

    public static final int text_999_80 = 2131100445;

    public static final int text_9b9b9b = 2131100446;

    public static final int text_bababa = 2131100448;

    public static final int text_babac6 = 2131100449;

    public static final int text_babac6_10 = 2131100450;

    public static final int text_babac6_59 = 2131100451;

    public static final int text_c4c4c4 = 2131100452;

    public static final int text_cccccc = 2131100453;

    public static final int text_d1d1d1 = 2131100454;

    public static final int text_ebebeb = 2131100455;

    public static final int text_ec6a68 = 2131100456;

    public static final int text_ff9700 = 2131100457;

    public static final int text_fff5473b = 2131100458;

    public static final int transparent = 2131100461;

    public static final int white = 2131100490;

    private color() {}
  }

  public static final class dimen {
    public static final int common_header_content_height = 2131165289;

    public static final int common_header_height = 2131165290;

    public static final int common_header_padding_top = 2131165291;

    public static final int dp1 = 2131165352;

    public static final int dp10 = 2131165353;

    public static final int dp100 = 2131165354;

    public static final int dp11 = 2131165355;

    public static final int dp12 = 2131165356;

    public static final int dp13 = 2131165358;

    public static final int dp14 = 2131165359;

    public static final int dp15 = 2131165360;

    public static final int dp16 = 2131165361;

    public static final int dp17 = 2131165362;

    public static final int dp18 = 2131165363;

    public static final int dp19 = 2131165364;

    public static final int dp2 = 2131165365;

    public static final int dp20 = 2131165366;

    public static final int dp21 = 2131165367;

    public static final int dp22 = 2131165368;

    public static final int dp23 = 2131165369;

    public static final int dp24 = 2131165370;

    public static final int dp25 = 2131165371;

    public static final int dp26 = 2131165372;

    public static final int dp27 = 2131165373;

    public static final int dp28 = 2131165374;

    public static final int dp29 = 2131165375;

    public static final int dp3 = 2131165376;

    public static final int dp30 = 2131165377;

    public static final int dp31 = 2131165378;

    public static final int dp32 = 2131165379;

    public static final int dp33 = 2131165380;

    public static final int dp35 = 2131165381;

    public static final int dp36 = 2131165382;

    public static final int dp4 = 2131165383;

    public static final int dp40 = 2131165384;

    public static final int dp400 = 2131165385;

    public static final int dp42 = 2131165386;

    public static final int dp48 = 2131165387;

    public static final int dp5 = 2131165388;

    public static final int dp50 = 2131165389;

    public static final int dp55 = 2131165390;

    public static final int dp6 = 2131165391;

    public static final int dp60 = 2131165392;

    public static final int dp65 = 2131165393;

    public static final int dp7 = 2131165394;

    public static final int dp75 = 2131165396;

    public static final int dp76 = 2131165397;

    public static final int dp8 = 2131165398;

    public static final int dp80 = 2131165399;

    public static final int dp83 = 2131165400;

    public static final int dp9 = 2131165401;

    public static final int dp_0 = 2131165402;

    public static final int font_11 = 2131165409;

    public static final int font_13 = 2131165410;

    public static final int font_14 = 2131165411;

    public static final int font_15 = 2131165412;

    public static final int font_20 = 2131165413;

    public static final int font_22 = 2131165414;

    public static final int font_24 = 2131165415;

    public static final int font_25 = 2131165416;

    public static final int font_26 = 2131165417;

    public static final int font_30 = 2131165418;

    public static final int font_36 = 2131165419;

    public static final int font_4 = 2131165420;

    public static final int font_40 = 2131165421;

    public static final int font_48 = 2131165422;

    public static final int font_5 = 2131165423;

    public static final int font_6 = 2131165424;

    public static final int font_60 = 2131165425;

    public static final int font_7 = 2131165426;

    public static final int font_9 = 2131165427;

    public static final int font_large = 2131165428;

    public static final int font_min_small = 2131165429;

    public static final int font_normal = 2131165430;

    public static final int font_small = 2131165431;

    public static final int font_very_small = 2131165432;

    public static final int keyboard_height = 2131165443;

    public static final int margin = 2131165600;

    public static final int margin_10 = 2131165601;

    public static final int margin_large = 2131165602;

    public static final int margin_larger = 2131165603;

    public static final int margin_normal = 2131165604;

    public static final int margin_small = 2131165605;

    public static final int radius_6 = 2131165858;

    public static final int radius_large = 2131165859;

    public static final int radius_normal = 2131165860;

    public static final int radius_small = 2131165861;

    public static final int sp11 = 2131165950;

    public static final int sp12 = 2131165951;

    public static final int sp13 = 2131165952;

    public static final int sp14 = 2131165953;

    public static final int sp15 = 2131165954;

    public static final int sp16 = 2131165955;

    public static final int sp17 = 2131165956;

    public static final int sp18 = 2131165957;

    public static final int sp20 = 2131165958;

    private dimen() {}
  }

  public static final class drawable {
    public static final int blue_btn = 2131230829;

    public static final int blur_btn = 2131230830;

    public static final int cbx_unselect = 2131230842;

    public static final int default_img = 2131230849;

    public static final int default_img_head = 2131230850;

    public static final int down = 2131230856;

    public static final int gray_btn = 2131230863;

    public static final int gray_line_round = 2131230864;

    public static final int layer_list_item_progress = 2131230913;

    public static final int list_no_data = 2131230914;

    public static final int mx_common_divider = 2131230944;

    public static final int mx_common_header_back_black = 2131230945;

    public static final int mx_common_header_back_white = 2131230946;

    public static final int place_picture = 2131230966;

    public static final int round_white = 2131231343;

    public static final int select_image = 2131231345;

    public static final int selsct = 2131231347;

    public static final int top_round_bg = 2131231381;

    public static final int zw_white = 2131231538;

    private drawable() {}
  }

  public static final class id {
    public static final int black_image = 2131296406;

    public static final int black_text = 2131296407;

    public static final int bookList = 2131296409;

    public static final int bottom_bar = 2131296413;

    public static final int cancel = 2131296457;

    public static final int click_debounce_action = 2131296482;

    public static final int click_timestamp = 2131296483;

    public static final int content = 2131296497;

    public static final int image = 2131296638;

    public static final int image_menu = 2131296640;

    public static final int img = 2131296647;

    public static final int launch = 2131296694;

    public static final int mArrowImg = 2131296739;

    public static final int mBackImg = 2131296740;

    public static final int mOriginalCheckBox = 2131296752;

    public static final int mPreviewRecyclerView = 2131296755;

    public static final int mSelectCheckBox = 2131296758;

    public static final int mTitleContainer = 2131296763;

    public static final int mTvNext = 2131296769;

    public static final int mTvSelectNum = 2131296770;

    public static final int mTvSetName = 2131296771;

    public static final int noData = 2131296859;

    public static final int one = 2131296875;

    public static final int progress = 2131296923;

    public static final int refresh = 2131297135;

    public static final int rl = 2131297146;

    public static final int selected = 2131297209;

    public static final int start = 2131297251;

    public static final int sure = 2131297270;

    public static final int text_menu = 2131297316;

    public static final int text_menu_2 = 2131297317;

    public static final int three = 2131297327;

    public static final int title = 2131297330;

    public static final int titleBar = 2131297331;

    public static final int top_bar = 2131297348;

    public static final int tv = 2131297361;

    public static final int two = 2131297444;

    public static final int web_view = 2131297482;

    private id() {}
  }

  public static final class layout {
    public static final int activity_web_url = 2131492930;

    public static final int bottoim_dialog = 2131492939;

    public static final int bottom_bar = 2131492940;

    public static final int common_address_layout = 2131492942;

    public static final int common_dialog = 2131492943;

    public static final int common_dialog_line = 2131492944;

    public static final int common_dialog_line_one_button = 2131492945;

    public static final int common_layout = 2131492946;

    public static final int custom_preview = 2131492948;

    public static final int fragment_image_item = 2131492975;

    public static final int layout_common_empty = 2131493013;

    public static final int layout_common_list = 2131493014;

    public static final int layout_common_loding = 2131493015;

    public static final int layout_common_splash = 2131493016;

    public static final int title_bar = 2131493257;

    private layout() {}
  }

  public static final class mipmap {
    public static final int black = 2131623936;

    public static final int def_head = 2131623937;

    public static final int ic_no = 2131623940;

    public static final int no_message_data = 2131623941;

    public static final int select_no = 2131623959;

    public static final int select_yes = 2131623960;

    public static final int view_close = 2131623962;

    private mipmap() {}
  }

  public static final class string {
    public static final int loading = 2131820722;

    private string() {}
  }

  public static final class style {
    public static final int CircleStyle = 2131886360;

    public static final int app_welcome_theme = 2131887125;

    public static final int roundedCorner12dp = 2131887134;

    private style() {}
  }

  public static final class styleable {
    public static final int[] FakeTextView = new int[] {
      2130969136
    };

    public static final int FakeTextView_isFakeBold = 0;

    public static final int[] TextImageView = new int[] {
      2130968950,
      2130968951,
      2130968953,
      2130968954,
      2130968959,
      2130968960,
      2130968964,
      2130968965
    };

    public static final int TextImageView_drawableBottomHeight = 0;

    public static final int TextImageView_drawableBottomWidth = 1;

    public static final int TextImageView_drawableEndHeight = 2;

    public static final int TextImageView_drawableEndWidth = 3;

    public static final int TextImageView_drawableStartHeight = 4;

    public static final int TextImageView_drawableStartWidth = 5;

    public static final int TextImageView_drawableTopHeight = 6;

    public static final int TextImageView_drawableTopWidth = 7;

    public static final int[] XGridLayout = new int[] {
      2130969083,
      2130969084,
      2130969085,
      2130969086,
      2130969087
    };

    public static final int XGridLayout_gridHorizontalSpace = 0;

    public static final int XGridLayout_gridIsSquare = 1;

    public static final int XGridLayout_gridMaxItem = 2;

    public static final int XGridLayout_gridSpan = 3;

    public static final int XGridLayout_gridVerticalSpace = 4;

    private styleable() {}
  }

  public static final class xml {
    public static final int file_paths = 2132017154;

    public static final int network_security_config = 2132017156;

    private xml() {}
  }
}
