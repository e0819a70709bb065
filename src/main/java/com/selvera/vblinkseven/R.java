package com.selvera.vblinkseven;

public final class R {

  private R() {}

  public static final class color {

    private color() {}

    public static final int black = 2131099715;
    public static final int color_ad_market = 2131099733;
    public static final int color_banner_shimmer = 2131099734;
    public static final int color_dialog_ad = 2131099736;
    public static final int color_dialog_ad_progress = 2131099737;
    public static final int color_install_promote = 2131099738;
    public static final int color_item_list = 2131099739;
    public static final int color_native_background = 2131099740;
    public static final int color_native_background_line = 2131099741;
    public static final int purple_200 = 2131100442;
    public static final int purple_500 = 2131100443;
    public static final int purple_700 = 2131100444;
    public static final int status_bar_color = 2131100451;
    public static final int teal_200 = 2131100458;
    public static final int teal_700 = 2131100459;
    public static final int white = 2131100462;
  }

  public static final class drawable {

    private drawable() {}

    public static final int bg_home = 2131230985;
    public static final int bg_splash = 2131230986;
    public static final int btn_empty = 2131230991;
    public static final int button_back = 2131230996;
    public static final int button_go = 2131230997;
    public static final int button_next = 2131230998;
    public static final int button_play = 2131230999;
    public static final int button_prev = 2131231000;
    public static final int button_privacy = 2131231001;
    public static final int button_rate_us = 2131231002;
    public static final int button_start = 2131231003;
    public static final int holder_image = 2131231031;
    public static final int ic_game = 2131231043;
    public static final int ic_gamepad = 2131231044;
    public static final int ic_launcher_background = 2131231047;
    public static final int ic_launcher_foreground = 2131231048;
    public static final int im_rotate = 2131231067;
    public static final int image_home = 2131231068;
    public static final int item_bg = 2131231069;
    public static final int logo = 2131231070;
    public static final int shape_line = 2131231145;
    public static final int sp_ad_banner = 2131231146;
    public static final int sp_ad_dialog = 2131231147;
    public static final int sp_ad_progress = 2131231148;
    public static final int sp_bar_curve = 2131231149;
    public static final int sp_button_ok = 2131231153;
    public static final int sp_button_update = 2131231154;
    public static final int sp_oval = 2131231156;
    public static final int update_bg = 2131231168;
  }

  public static final class font {

    private font() {}

    public static final int fred = 2131296256;
    public static final int sans_medium = 2131296259;
  }

  public static final class id {

    private id() {}

    public static final int adView = 2131361865;
    public static final int ad_reserved = 2131361869;
    public static final int back = 2131361958;
    public static final int bannerAd = 2131361960;
    public static final int bannerPromote = 2131361961;
    public static final int btn_control = 2131361986;
    public static final int button_back_1 = 2131361988;
    public static final int button_go = 2131361989;
    public static final int button_next = 2131361990;
    public static final int button_next_1 = 2131361991;
    public static final int button_next_2 = 2131361992;
    public static final int button_next_3 = 2131361993;
    public static final int button_play = 2131361994;
    public static final int button_previous = 2131361995;
    public static final int button_previous_2 = 2131361996;
    public static final int button_previous_3 = 2131361997;
    public static final int button_previous_4 = 2131361998;
    public static final int button_privacy = 2131361999;
    public static final int button_rate_us = 2131362000;
    public static final int button_start = 2131362001;
    public static final int close = 2131362024;
    public static final int colorBar = 2131362030;
    public static final int content = 2131362035;
    public static final int counter = 2131362047;
    public static final int counter_1 = 2131362048;
    public static final int counter_2 = 2131362049;
    public static final int counter_3 = 2131362050;
    public static final int counter_4 = 2131362051;
    public static final int description_1 = 2131362068;
    public static final int description_2 = 2131362069;
    public static final int description_3 = 2131362070;
    public static final int description_4 = 2131362071;
    public static final int frame_shimmer = 2131362141;
    public static final int ic_game = 2131362167;
    public static final int items = 2131362207;
    public static final int items_title = 2131362208;
    public static final int logo = 2131362228;
    public static final int logo_home = 2131362229;
    public static final int native_ad = 2131362297;
    public static final int never = 2131362322;
    public static final int pager_description = 2131362349;
    public static final int pager_preview = 2131362350;
    public static final int pager_title = 2131362351;
    public static final int preview_1 = 2131362373;
    public static final int preview_2 = 2131362374;
    public static final int preview_3 = 2131362375;
    public static final int preview_4 = 2131362376;
    public static final int preview_items = 2131362377;
    public static final int progress = 2131362381;
    public static final int progressBar = 2131362382;
    public static final int rate_card = 2131362389;
    public static final int ratingbar = 2131362393;
    public static final int recyclerview = 2131362396;
    public static final int rotate = 2131362411;
    public static final int shadow = 2131362455;
    public static final int shimmerBanner = 2131362458;
    public static final int title_1 = 2131362544;
    public static final int title_2 = 2131362545;
    public static final int title_3 = 2131362546;
    public static final int title_4 = 2131362547;
    public static final int toolbar = 2131362551;
    public static final int update = 2131362569;
    public static final int web_view = 2131362587;
  }

  public static final class layout {

    private layout() {}

    public static final int activity_list = 2131558428;
    public static final int activity_list_preview = 2131558429;
    public static final int activity_main = 2131558430;
    public static final int activity_privacy = 2131558431;
    public static final int activity_redirection = 2131558432;
    public static final int activity_splash = 2131558433;
    public static final int activity_welcome_1 = 2131558434;
    public static final int activity_welcome_2 = 2131558435;
    public static final int activity_welcome_3 = 2131558436;
    public static final int activity_welcome_4 = 2131558437;
    public static final int dialog_ad = 2131558475;
    public static final int dialog_rate = 2131558476;
    public static final int items_list = 2131558479;
    public static final int shimmer_banner = 2131558577;
  }

  public static final class mipmap {

    private mipmap() {}

    public static final int ic_launcher = 2131755008;
    public static final int ic_launcher_round = 2131755009;
  }

  public static final class string {

    private string() {}

    public static final int admob_app_id = 2131951645;
    public static final int app_name = 2131951701;
    public static final int applovin_sdk_key = 2131951734;
    public static final int description_test = 2131951770;
    public static final int rate_text = 2131951915;
    public static final int rate_title = 2131951916;
    public static final int splash_loading = 2131951930;
    public static final int splash_title = 2131951931;
  }

  public static final class style {

    private style() {}

    public static final int Theme_Update = 2132017815;
    public static final int Theme_game = 2132017816;
    public static final int ratingBar = 2132018330;
  }

  public static final class xml {

    private xml() {}

    public static final int backup_rules = 2132148224;
    public static final int data_extraction_rules = 2132148225;
  }
}
