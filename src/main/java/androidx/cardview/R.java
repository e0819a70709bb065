package androidx.cardview;

public final class R {

  private R() {}

  public static final class attr {

    private attr() {}

    public static final int cardBackgroundColor = 2130968784;
    public static final int cardCornerRadius = 2130968785;
    public static final int cardElevation = 2130968786;
    public static final int cardMaxElevation = 2130968788;
    public static final int cardPreventCornerOverlap = 2130968789;
    public static final int cardUseCompatPadding = 2130968790;
    public static final int cardViewStyle = 2130968791;
    public static final int contentPadding = 2130968952;
    public static final int contentPaddingBottom = 2130968953;
    public static final int contentPaddingLeft = 2130968955;
    public static final int contentPaddingRight = 2130968956;
    public static final int contentPaddingTop = 2130968958;
  }

  public static final class color {

    private color() {}

    public static final int cardview_dark_background = 2131099729;
    public static final int cardview_light_background = 2131099730;
    public static final int cardview_shadow_end_color = 2131099731;
    public static final int cardview_shadow_start_color = 2131099732;
  }

  public static final class dimen {

    private dimen() {}

    public static final int cardview_compat_inset_shadow = 2131165974;
    public static final int cardview_default_elevation = 2131165975;
    public static final int cardview_default_radius = 2131165976;
  }

  public static final class style {

    private style() {}

    public static final int Base_CardView = 2132017202;
    public static final int CardView = 2132017469;
    public static final int CardView_Dark = 2132017470;
    public static final int CardView_Light = 2132017471;
  }

  public static final class styleable {

    private styleable() {}

    public static final int CardView_android_minHeight = 1;
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_cardBackgroundColor = 2;
    public static final int CardView_cardCornerRadius = 3;
    public static final int CardView_cardElevation = 4;
    public static final int CardView_cardMaxElevation = 5;
    public static final int CardView_cardPreventCornerOverlap = 6;
    public static final int CardView_cardUseCompatPadding = 7;
    public static final int CardView_contentPadding = 8;
    public static final int CardView_contentPaddingBottom = 9;
    public static final int CardView_contentPaddingLeft = 10;
    public static final int CardView_contentPaddingRight = 11;
    public static final int CardView_contentPaddingTop = 12;
    public static final int[] CardView = {
      16843071, 16843072, 2130968784, 2130968785, 2130968786, 2130968788, 2130968789, 2130968790,
      2130968952, 2130968953, 2130968955, 2130968956, 2130968958
    };
  }
}
