package androidx.viewpager2;

public final class R {

    public static final class attr {
        public static int alpha = 2130903080;
        public static int fastScrollEnabled = 2130903325;
        public static int fastScrollHorizontalThumbDrawable = 2130903326;
        public static int fastScrollHorizontalTrackDrawable = 2130903327;
        public static int fastScrollVerticalThumbDrawable = 2130903328;
        public static int fastScrollVerticalTrackDrawable = 2130903329;
        public static int font = 2130903332;
        public static int fontProviderAuthority = 2130903334;
        public static int fontProviderCerts = 2130903335;
        public static int fontProviderFetchStrategy = 2130903336;
        public static int fontProviderFetchTimeout = 2130903337;
        public static int fontProviderPackage = 2130903338;
        public static int fontProviderQuery = 2130903339;
        public static int fontStyle = 2130903340;
        public static int fontVariationSettings = 2130903341;
        public static int fontWeight = 2130903342;
        public static int layoutManager = 2130903407;
        public static int recyclerViewStyle = 2130903555;
        public static int reverseLayout = 2130903556;
        public static int spanCount = 2130903604;
        public static int stackFromEnd = 2130903610;
        public static int ttcIndex = 2130903724;

        private attr() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {16843173, 16843551, 2130903080};
        public static int ColorStateListItem_alpha = 2;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int[] FontFamily = {2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903339};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903332, 2130903340, 2130903341, 2130903342, 2130903724};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329, 2130903407, 2130903556, 2130903604, 2130903610};
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] ViewPager2 = {16842948};
        public static int ViewPager2_android_orientation = 0;

        private styleable() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131755368;
        public static int TextAppearance_Compat_Notification_Info = 2131755369;
        public static int TextAppearance_Compat_Notification_Line2 = 2131755370;
        public static int TextAppearance_Compat_Notification_Time = 2131755371;
        public static int TextAppearance_Compat_Notification_Title = 2131755372;
        public static int Widget_Compat_NotificationActionContainer = 2131755597;
        public static int Widget_Compat_NotificationActionText = 2131755598;

        private style() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131689561;

        private string() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131427366;
        public static int notification_action = 2131427428;
        public static int notification_action_tombstone = 2131427429;
        public static int notification_template_custom_big = 2131427430;
        public static int notification_template_icon_group = 2131427431;
        public static int notification_template_part_chronometer = 2131427432;
        public static int notification_template_part_time = 2131427433;

        private layout() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131296276;

        private integer() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131230730;
        public static int accessibility_custom_action_0 = 2131230731;
        public static int accessibility_custom_action_1 = 2131230732;
        public static int accessibility_custom_action_10 = 2131230733;
        public static int accessibility_custom_action_11 = 2131230734;
        public static int accessibility_custom_action_12 = 2131230735;
        public static int accessibility_custom_action_13 = 2131230736;
        public static int accessibility_custom_action_14 = 2131230737;
        public static int accessibility_custom_action_15 = 2131230738;
        public static int accessibility_custom_action_16 = 2131230739;
        public static int accessibility_custom_action_17 = 2131230740;
        public static int accessibility_custom_action_18 = 2131230741;
        public static int accessibility_custom_action_19 = 2131230742;
        public static int accessibility_custom_action_2 = 2131230743;
        public static int accessibility_custom_action_20 = 2131230744;
        public static int accessibility_custom_action_21 = 2131230745;
        public static int accessibility_custom_action_22 = 2131230746;
        public static int accessibility_custom_action_23 = 2131230747;
        public static int accessibility_custom_action_24 = 2131230748;
        public static int accessibility_custom_action_25 = 2131230749;
        public static int accessibility_custom_action_26 = 2131230750;
        public static int accessibility_custom_action_27 = 2131230751;
        public static int accessibility_custom_action_28 = 2131230752;
        public static int accessibility_custom_action_29 = 2131230753;
        public static int accessibility_custom_action_3 = 2131230754;
        public static int accessibility_custom_action_30 = 2131230755;
        public static int accessibility_custom_action_31 = 2131230756;
        public static int accessibility_custom_action_4 = 2131230757;
        public static int accessibility_custom_action_5 = 2131230758;
        public static int accessibility_custom_action_6 = 2131230759;
        public static int accessibility_custom_action_7 = 2131230760;
        public static int accessibility_custom_action_8 = 2131230761;
        public static int accessibility_custom_action_9 = 2131230762;
        public static int action_container = 2131230770;
        public static int action_divider = 2131230772;
        public static int action_image = 2131230773;
        public static int action_text = 2131230779;
        public static int actions = 2131230780;
        public static int async = 2131230786;
        public static int blocking = 2131230791;
        public static int chronometer = 2131230806;
        public static int dialog_button = 2131230836;
        public static int forever = 2131230861;
        public static int icon = 2131230871;
        public static int icon_group = 2131230872;
        public static int info = 2131230875;
        public static int italic = 2131230879;
        public static int item_touch_helper_previous_elevation = 2131230880;
        public static int line1 = 2131230906;
        public static int line3 = 2131230907;
        public static int normal = 2131230959;
        public static int notification_background = 2131230961;
        public static int notification_main_column = 2131230962;
        public static int notification_main_column_container = 2131230963;
        public static int right_icon = 2131231003;
        public static int right_side = 2131231004;
        public static int tag_accessibility_actions = 2131231077;
        public static int tag_accessibility_clickable_spans = 2131231078;
        public static int tag_accessibility_heading = 2131231079;
        public static int tag_accessibility_pane_title = 2131231080;
        public static int tag_screen_reader_focusable = 2131231081;
        public static int tag_transition_group = 2131231082;
        public static int tag_unhandled_key_event_manager = 2131231083;
        public static int tag_unhandled_key_listeners = 2131231084;
        public static int text = 2131231087;
        public static int text2 = 2131231088;
        public static int time = 2131231098;
        public static int title = 2131231099;

        private id() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131165350;
        public static int notification_bg = 2131165351;
        public static int notification_bg_low = 2131165352;
        public static int notification_bg_low_normal = 2131165353;
        public static int notification_bg_low_pressed = 2131165354;
        public static int notification_bg_normal = 2131165355;
        public static int notification_bg_normal_pressed = 2131165356;
        public static int notification_icon_background = 2131165357;
        public static int notification_template_icon_bg = 2131165358;
        public static int notification_template_icon_low_bg = 2131165359;
        public static int notification_tile_bg = 2131165360;
        public static int notify_panel_notification_icon_bg = 2131165361;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131099731;
        public static int compat_button_inset_vertical_material = 2131099732;
        public static int compat_button_padding_horizontal_material = 2131099733;
        public static int compat_button_padding_vertical_material = 2131099734;
        public static int compat_control_corner_material = 2131099735;
        public static int compat_notification_large_icon_max_height = 2131099736;
        public static int compat_notification_large_icon_max_width = 2131099737;
        public static int fastscroll_default_thickness = 2131099787;
        public static int fastscroll_margin = 2131099788;
        public static int fastscroll_minimum_range = 2131099789;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131099797;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131099798;
        public static int item_touch_helper_swipe_escape_velocity = 2131099799;
        public static int notification_action_icon_size = 2131099950;
        public static int notification_action_text_size = 2131099951;
        public static int notification_big_circle_margin = 2131099952;
        public static int notification_content_margin_start = 2131099953;
        public static int notification_large_icon_height = 2131099954;
        public static int notification_large_icon_width = 2131099955;
        public static int notification_main_column_padding_top = 2131099956;
        public static int notification_media_narrow_margin = 2131099957;
        public static int notification_right_icon_size = 2131099958;
        public static int notification_right_side_padding_top = 2131099959;
        public static int notification_small_icon_background_padding = 2131099960;
        public static int notification_small_icon_size_as_large = 2131099961;
        public static int notification_subtext_size = 2131099962;
        public static int notification_top_pad = 2131099963;
        public static int notification_top_pad_large_text = 2131099964;

        private dimen() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131034300;
        public static int notification_icon_bg_color = 2131034301;
        public static int ripple_material_light = 2131034315;
        public static int secondary_text_default_material_light = 2131034317;

        private color() {
        }
    }

    private R() {
    }
}
