package ua.telviro;

public final class R {

    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int button_elevation = 2130771994;
        public static final int extended_fab_extend = 2130772000;
        public static final int fab_hide_animation = 2130772001;
        public static final int fab_show_animation = 2130772002;

        public static final int layout_slide_left = 2130772006;

        public static final int layout_slide_right = 2130772007;

        public static final int recycler_slide_left = 2130772017;

        public static final int recycler_slide_right = 2130772018;
        public static final int tablet_search_shadow_hide = 2130772021;
        public static final int tablet_search_shadow_show = 2130772022;
    }

    public static final class animator {
        private animator() {
        }

        public static final int mk_state_list_anim_material = 2130837533;
        public static final int mk_state_list_anim_material_double = 2130837534;
        public static final int mk_state_list_anim_material_large = 2130837535;
    }

    public static final class array {
        private array() {
        }

        public static final int answers = 2130903040;
        public static final int closed_order_status = 2130903042;
        public static final int comments = 2130903043;
        public static final int day_forms = 2130903046;
        public static final int day_short_forms = 2130903047;
        public static final int day_sort = 2130903048;
        public static final int letter_tile_colors_dark = 2130903053;
        public static final int letter_tile_colors_light = 2130903054;
        public static final int months = 2130903055;
        public static final int months_short = 2130903056;
        public static final int order_forms = 2130903057;
        public static final int price_tick_colors = 2130903058;
        public static final int profile_gender = 2130903059;
        public static final int random_colors = 2130903060;
        public static final int schedule_day_names = 2130903061;
        public static final int schedule_days = 2130903062;
        public static final int schedule_days_full = 2130903063;
    }

    public static final class attr {
        private attr() {
        }

        public static final int absoluteMaxValue = 2130968586;
        public static final int absoluteMinValue = 2130968587;
        public static final int activateOnDefaultValues = 2130968625;
        public static final int activeBarHeight = 2130968626;
        public static final int activeColor = 2130968627;
        public static final int alwaysActive = 2130968647;
        public static final int animAlphaStart = 2130968649;
        public static final int animDuration = 2130968650;
        public static final int aspectratio_height = 2130968661;
        public static final int aspectratio_width = 2130968662;
        public static final int backgroundDrawable = 2130968675;
        public static final int barHeight = 2130968691;
        public static final int bg_color = 2130968709;
        public static final int bounded_height = 2130968729;
        public static final int bounded_width = 2130968730;
        public static final int buttonText = 2130968756;
        public static final int check_drawable = 2130968790;
        public static final int collapseDrawable = 2130968850;
        public static final int collapseText = 2130968852;
        public static final int copy_click = 2130968949;
        public static final int count = 2130968963;
        public static final int defaultColor = 2130968989;
        public static final int divider_color = 2130969025;
        public static final int divider_padding = 2130969026;
        public static final int divider_side = 2130969027;
        public static final int elipsizeEnd = 2130969059;
        public static final int empty_image = 2130969061;
        public static final int empty_text_button = 2130969062;
        public static final int empty_text_description = 2130969063;
        public static final int empty_text_title = 2130969064;
        public static final int expandDrawable = 2130969092;
        public static final int expandText = 2130969093;
        public static final int has_overlapping = 2130969219;
        public static final int heightlayoutAspectRatio = 2130969222;
        public static final int hide_button = 2130969231;
        public static final int image_adjust_view_height = 2130969262;
        public static final int image_height_aspectRatio = 2130969263;
        public static final int indicatorDrawable = 2130969271;
        public static final int indicatorPadding = 2130969273;
        public static final int indicator_size = 2130969275;
        public static final int internalPadding = 2130969280;
        public static final int isForTabletLandscapeOnly = 2130969282;
        public static final int isForTabletOnly = 2130969283;
        public static final int isMaxHalfScreenWidth = 2130969287;
        public static final int is_products = 2130969289;
        public static final int layoutAspectRatio = 2130969359;
        public static final int layoutRelativeAspectRatio = 2130969363;
        public static final int layoutRelativeRoundRadius = 2130969364;
        public static final int layoutRoundRadius = 2130969365;
        public static final int maxCollapsedLines = 2130969544;
        public static final int maxContentHeight = 2130969545;
        public static final int maxContentWidth = 2130969546;
        public static final int maxDefaultValueLabel = 2130969547;
        public static final int maxHalfScreenWidth = 2130969548;
        public static final int maxHeight = 2130969549;
        public static final int maxLayoutWidth = 2130969551;
        public static final int minDefaultValueLabel = 2130969592;
        public static final int mkAspectRatio = 2130969608;
        public static final int mkFont = 2130969609;
        public static final int mk_mpb_progressTint = 2130969610;
        public static final int onlyTablet = 2130969675;
        public static final int onlyTabletLandscape = 2130969676;
        public static final int optionQuantityItem = 2130969677;
        public static final int optionQuantityListItem = 2130969678;
        public static final int progressColor = 2130969747;
        public static final int progressCount = 2130969748;
        public static final int progressText = 2130969749;
        public static final int quantitySpinner = 2130969750;
        public static final int rightIconCollapsed = 2130969779;
        public static final int rightIconExpanded = 2130969780;
        public static final int selectedIndicatorDrawable = 2130969831;
        public static final int selectedPosition = 2130969832;
        public static final int showLabels = 2130969872;
        public static final int showUnitLabelForDefaultValues = 2130969878;
        public static final int singleThumb = 2130969896;
        public static final int singleValueAboveThumbs = 2130969897;
        public static final int state_attentive = 2130969955;
        public static final int textAboveThumbsColor = 2130970059;
        public static final int textSize = 2130970120;
        public static final int thumbHeight = 2130970131;
        public static final int thumbLeft = 2130970132;
        public static final int thumbRight = 2130970134;
        public static final int thumbWidth = 2130970140;
        public static final int title = 2130970151;
        public static final int track_thickness = 2130970191;
        public static final int unitLabel = 2130970214;
        public static final int use_img_size_table = 2130970226;
        public static final int use_low_img_quality = 2130970227;
        public static final int use_preview_img_size_table = 2130970228;
        public static final int value = 2130970233;
        public static final int valuesAboveThumbs = 2130970235;
    }

    public static final class bool {
        private bool() {
        }

        public static final int is_tablet = 2131034118;
    }

    public static final class color {
        private color() {
        }

        public static final int accent_divider_color = 2131099673;
        /**
        * Bank card
        */
        public static final int add_card_number = 2131099676;
        public static final int add_photo_background = 2131099677;
        public static final int admin_comment = 2131099678;
        public static final int adress_addition_text_color = 2131099679;
        public static final int advantages_title_color = 2131099680;
        public static final int age_restriction_blur = 2131099681;
        public static final int age_restriction_error = 2131099682;
        public static final int alert = 2131099683;
        /**
        * All filters button
        */
        public static final int all_filters_color = 2131099684;
        public static final int all_reviews = 2131099685;
        public static final int ampm_text_color = 2131099686;
        /**
        * Auth
        */
        public static final int auth_edit_text_hint_color = 2131099689;
        public static final int auth_error_color = 2131099690;
        public static final int auth_google_color = 2131099691;
        public static final int auth_google_color_new = 2131099692;
        public static final int auth_hint_color = 2131099693;
        public static final int auth_text_lable_color = 2131099694;
        public static final int background_dark_white_color = 2131099696;
        public static final int bank_card_button_color = 2131099708;
        public static final int bank_card_text_color_description = 2131099709;
        public static final int bank_card_tile_text_color = 2131099710;
        public static final int bank_hint_color = 2131099711;
        public static final int bank_input_stroke_color_selector = 2131099712;
        public static final int bank_input_text_color_selector = 2131099713;
        public static final int bank_phone_hint_color = 2131099714;
        public static final int bank_sub_title_color = 2131099715;
        public static final int bank_sub_title_text_color = 2131099716;
        public static final int bank_title_color = 2131099717;
        public static final int bascket_progress_color = 2131099718;
        public static final int basket_divider_color = 2131099719;
        public static final int basket_expired_item_background = 2131099720;
        public static final int basket_expired_item_btn_background = 2131099721;
        /**
        * Basket hint colors
        */
        public static final int basket_hint_background_color_default = 2131099722;
        public static final int basket_hint_background_color_green = 2131099723;
        public static final int basket_hint_background_color_red = 2131099724;
        public static final int basket_hint_text_color_default = 2131099725;
        public static final int basket_hint_text_color_green = 2131099726;
        public static final int basket_hint_text_color_red = 2131099727;
        public static final int basket_nortazo_card_background_color = 2131099728;
        public static final int basket_nortazo_card_text_color = 2131099729;
        public static final int basket_nortazo_card_text_orange_color = 2131099730;
        public static final int basket_name_text_color = 2131099731;
        public static final int basket_price_text_color = 2131099732;
        public static final int basket_prolong_reserve_text_color = 2131099733;
        public static final int basket_quantity_pane_color = 2131099734;
        public static final int basket_secondary_price_color = 2131099735;
        public static final int basket_sold_item_background = 2131099736;
        public static final int basket_sold_item_btn_background = 2131099737;
        public static final int basket_sold_text_color = 2131099738;
        public static final int basket_text_color = 2131099739;
        public static final int basket_total_count_color = 2131099740;
        public static final int basket_value_divider_color = 2131099741;
        public static final int basket_value_text_color = 2131099742;
        public static final int bf_2022_color = 2131099743;
        public static final int bg_app = 2131099744;
        public static final int bg_app_new = 2131099745;
        public static final int bg_main_menu = 2131099746;
        public static final int black = 2131099748;
        public static final int black_advantage_description_text_color = 2131099750;
        public static final int black_advantage_title_text_color = 2131099751;
        public static final int black_bad_status_text_color = 2131099752;
        public static final int black_block_heit_text_color = 2131099753;
        public static final int black_date_text_color = 2131099754;
        public static final int black_date_title_text_color = 2131099755;
        public static final int black_days_color = 2131099756;
        public static final int black_delivery_hint_color = 2131099757;
        public static final int black_dilog_button_text_color = 2131099758;
        public static final int black_friday_timer_bg_color = 2131099759;
        public static final int black_good_status_text_color = 2131099760;
        public static final int black_half_transprent = 2131099761;
        public static final int black_hint = 2131099762;
        public static final int black_hint_color = 2131099763;
        public static final int black_link_color = 2131099764;
        public static final int black_negative_button_color = 2131099765;
        public static final int black_negative_text_color = 2131099766;
        public static final int black_table_bg = 2131099768;
        public static final int black_text_color = 2131099769;
        public static final int black_title_color = 2131099771;
        public static final int black_title_product = 2131099772;
        public static final int black_transprent = 2131099773;
        public static final int blue = 2131099774;
        public static final int blue_bg_color = 2131099775;
        /**
        * BNPL
        */
        public static final int bnpl_bad_user_color = 2131099776;
        public static final int bnpl_card_number_text_color = 2131099777;
        public static final int bnpl_card_sum_text_color = 2131099778;
        public static final int bnpl_check_color = 2131099779;
        public static final int bnpl_checkout_first_date_color = 2131099780;
        public static final int bnpl_checkout_first_value_color = 2131099781;
        public static final int bnpl_checkout_info_description_text_color = 2131099782;
        public static final int bnpl_checkout_info_title_text_color = 2131099783;
        public static final int bnpl_checkout_next_date_color = 2131099784;
        public static final int bnpl_date_done_text_color = 2131099785;
        public static final int bnpl_date_late_cicrle_color = 2131099786;
        public static final int bnpl_date_late_text_color = 2131099787;
        public static final int bnpl_date_split_text_color = 2131099788;
        public static final int bnpl_date_todo_cicrle_color = 2131099789;
        public static final int bnpl_date_todo_text_color = 2131099790;
        public static final int bnpl_details_date_color = 2131099791;
        public static final int bnpl_dialog_title_color = 2131099792;
        /**
        * DIIA colors
        */
        public static final int bnpl_diia_timer_color = 2131099793;
        public static final int bnpl_diia_timer_expired_color = 2131099794;
        public static final int bnpl_diia_timer_frame_color = 2131099795;
        public static final int bnpl_diia_timer_frame_expired_color = 2131099796;
        public static final int bnpl_disable_button_color = 2131099797;
        public static final int bnpl_header_list_bottom_text_color = 2131099798;
        public static final int bnpl_header_list_title_color = 2131099799;
        public static final int bnpl_indicator_color = 2131099800;
        public static final int bnpl_late = 2131099801;
        public static final int bnpl_line_next_active_color = 2131099802;
        public static final int bnpl_line_next_color = 2131099803;
        public static final int bnpl_line_next_split_color = 2131099804;
        public static final int bnpl_lists_bg_color = 2131099805;
        public static final int bnpl_menu_title_2_color = 2131099806;
        public static final int bnpl_menu_title_color = 2131099807;
        public static final int bnpl_next_payment_bg_color = 2131099808;
        public static final int bnpl_onboarding_button = 2131099809;
        public static final int bnpl_onboarding_close_icon = 2131099810;
        public static final int bnpl_onboarding_indicator_inactive = 2131099811;
        public static final int bnpl_onboarding_list_item = 2131099812;
        public static final int bnpl_onboarding_subtitle = 2131099813;
        public static final int bnpl_onboarding_title = 2131099814;
        public static final int bnpl_overdue_payment_bg_color = 2131099815;
        public static final int bnpl_overdue_title_color = 2131099816;
        public static final int bnpl_part_date_text_color = 2131099817;
        public static final int bnpl_part_value_text_color = 2131099818;
        public static final int bnpl_pay_parts_first_color = 2131099819;
        public static final int bnpl_pay_parts_next_color = 2131099820;
        public static final int bnpl_payment_date_color = 2131099821;
        public static final int bnpl_payment_title_color = 2131099822;
        public static final int bnpl_preview_table_title = 2131099823;
        public static final int bnpl_preview_table_value_color = 2131099824;
        public static final int bnpl_refresh_bank_card_color = 2131099825;
        public static final int bnpl_step_color = 2131099826;
        public static final int bnpl_track_color = 2131099827;
        public static final int body_medium_color = 2131099828;
        public static final int bonus_date_usable_color = 2131099829;
        public static final int bonus_disable_name_color = 2131099830;
        public static final int bonus_disable_title_color = 2131099831;
        public static final int bonus_divider_light = 2131099832;
        public static final int bonus_name_color = 2131099833;
        public static final int bonus_title_color = 2131099834;
        public static final int bonus_used_amount_text_color = 2131099835;
        public static final int bonus_used_date_text_color = 2131099836;
        /**
        * Brand
        */
        public static final int brand_contact_color = 2131099837;
        public static final int brand_divider = 2131099838;
        public static final int brand_divider_light = 2131099839;
        public static final int bright_green = 2131099846;
        public static final int calendar_header = 2131099855;
        public static final int campaign_header_text_color = 2131099858;
        public static final int campaign_item_shadow = 2131099859;
        public static final int campaign_main_view_background_color = 2131099860;
        public static final int campaigns_title_color = 2131099861;
        public static final int cancel_black_button_color = 2131099862;
        public static final int cancel_black_text_color = 2131099863;
        public static final int card_number = 2131099866;
        public static final int cash_back_tab_text_active_color = 2131099871;
        public static final int cash_back_tab_text_active_color_new = 2131099872;
        public static final int cash_back_tab_text_color = 2131099873;
        public static final int cash_back_text_color = 2131099874;
        public static final int cashback_amount_available = 2131099875;
        public static final int cashback_amount_available_stroke = 2131099876;
        public static final int cashback_amount_expiring = 2131099877;
        public static final int cashback_amount_pending = 2131099878;
        public static final int cashback_description_color = 2131099879;
        public static final int cashback_input_text_color = 2131099880;
        public static final int cashback_text_color = 2131099881;
        public static final int cb_condition_active_title_color = 2131099882;
        public static final int cb_condition_button_color = 2131099883;
        public static final int cb_condition_stroke_not_active_color = 2131099884;
        public static final int cb_divider_line_color = 2131099885;
        public static final int charcoal_grey = 2131099886;
        public static final int charcoal_grey_24 = 2131099887;
        public static final int charcoal_grey_32 = 2131099888;
        public static final int charcoal_grey_54 = 2131099889;
        public static final int charcoal_grey_66 = 2131099890;
        public static final int charcoal_grey_80 = 2131099891;
        public static final int charcoal_grey_87 = 2131099892;
        public static final int charcoal_grey_two = 2131099893;
        public static final int checkable_black = 2131099894;
        /**
        * Checkout fragment
        */
        public static final int checkout_nortazo_card_button_color = 2131099896;
        public static final int checkout_nortazo_card_text_color = 2131099897;
        public static final int checkout_payment_info_text_color = 2131099898;
        public static final int checkout_value_text_color = 2131099899;
        public static final int checout_button_change = 2131099900;
        public static final int circle_background = 2131099901;
        public static final int clickable_text_color = 2131099903;
        public static final int collapsing_toolbar_text_color = 2131099904;
        /**
        * Chat Message colors
        */
        public static final int colorMessageBubbleMeta = 2131099906;
        public static final int colorMessageBubbleMine = 2131099907;
        public static final int colorMessageBubbleOther = 2131099908;
        public static final int colorOffline = 2131099909;
        public static final int color_value = 2131099917;
        public static final int comment_count_text_view_color = 2131099932;
        /**
        * Confirm email screen
        */
        public static final int confirm_email_description_text_color = 2131099945;
        public static final int confirm_email_resend_text_color = 2131099946;
        public static final int confirm_email_timer_text_color = 2131099947;
        public static final int confirm_email_title_text_color = 2131099948;
        public static final int confirm_return_bg = 2131099949;
        public static final int darker_blue = 2131099956;
        /**
        * Date Picker
        */
        public static final int date_picker_selector = 2131099957;
        public static final int date_picker_text_normal = 2131099958;
        public static final int date_picker_view_animator = 2131099959;
        public static final int date_picker_year_selector = 2131099960;
        public static final int deliver_separate_line = 2131099961;
        public static final int delivery_description_text_color = 2131099962;
        public static final int delivery_devider_color = 2131099963;
        public static final int delivery_divider = 2131099964;
        public static final int delivery_name_color = 2131099965;
        public static final int delivery_title_text_color = 2131099966;
        public static final int dialog_button_gray_text_color = 2131100010;
        public static final int dialog_button_green_text_color = 2131100011;
        public static final int dialog_devider_color = 2131100012;
        public static final int dialog_filter_edittext_color = 2131100013;
        public static final int dialog_filter_select = 2131100014;
        public static final int dialog_filter_unselect = 2131100015;
        public static final int dialog_no_intenet_text_color = 2131100016;
        public static final int dialog_title_color = 2131100017;
        public static final int divider_light = 2131100024;
        public static final int dodger_blue = 2131100025;
        /**
        * Done action button
        */
        public static final int done_text_color = 2131100026;
        public static final int done_text_color_disabled = 2131100027;
        public static final int done_text_color_normal = 2131100028;
        public static final int empty_basket_description = 2131100040;
        public static final int empty_basket_image_bg = 2131100041;
        public static final int favourites_tab_text_active_color = 2131100055;
        public static final int favourites_tab_text_color = 2131100056;
        public static final int fb_blue = 2131100057;
        public static final int fb_blue_pressed = 2131100058;
        public static final int filter_alicebluecolor = 2131100059;
        public static final int filter_antiquewhitecolor = 2131100060;
        public static final int filter_aquacolor = 2131100061;
        public static final int filter_aquamarinecolor = 2131100062;
        public static final int filter_azurecolor = 2131100063;
        public static final int filter_beigecolor = 2131100064;
        public static final int filter_beigeoriginalcolor = 2131100065;
        public static final int filter_bisquecolor = 2131100066;
        public static final int filter_blackcolor = 2131100067;
        public static final int filter_blanchedalmondcolor = 2131100068;
        public static final int filter_bluecolor = 2131100069;
        public static final int filter_blueoriginalcolor = 2131100070;
        public static final int filter_bluevioletcolor = 2131100071;
        public static final int filter_browncolor = 2131100072;
        public static final int filter_brownoriginalcolor = 2131100073;
        public static final int filter_burlywoodcolor = 2131100074;
        public static final int filter_cadetbluecolor = 2131100075;
        public static final int filter_chartreusecolor = 2131100076;
        public static final int filter_chocolatecolor = 2131100079;
        public static final int filter_coralcolor = 2131100080;
        public static final int filter_cornflowerbluecolor = 2131100081;
        public static final int filter_cornsilkcolor = 2131100082;
        public static final int filter_crimsoncolor = 2131100083;
        public static final int filter_cyancolor = 2131100084;
        public static final int filter_cyanoriginalcolor = 2131100085;
        public static final int filter_darkbluecolor = 2131100086;
        public static final int filter_darkcyancolor = 2131100087;
        public static final int filter_darkgoldenrodcolor = 2131100088;
        public static final int filter_darkgraycolor = 2131100089;
        public static final int filter_darkgreencolor = 2131100090;
        public static final int filter_darkkhakicolor = 2131100091;
        public static final int filter_darkmagentacolor = 2131100092;
        public static final int filter_darkolivegreencolor = 2131100093;
        public static final int filter_darkorangecolor = 2131100094;
        public static final int filter_darkorchidcolor = 2131100095;
        public static final int filter_darkredcolor = 2131100096;
        public static final int filter_darksalmoncolor = 2131100097;
        public static final int filter_darkseagreencolor = 2131100098;
        public static final int filter_darkslatebluecolor = 2131100099;
        public static final int filter_darkslategraycolor = 2131100100;
        public static final int filter_darkturquoisecolor = 2131100101;
        public static final int filter_darkvioletcolor = 2131100102;
        public static final int filter_deeppinkcolor = 2131100103;
        public static final int filter_deepskybluecolor = 2131100104;
        public static final int filter_dimgraycolor = 2131100105;
        public static final int filter_dodgerbluecolor = 2131100106;
        public static final int filter_firebrickcolor = 2131100107;
        public static final int filter_floralwhitecolor = 2131100108;
        public static final int filter_forestgreencolor = 2131100109;
        public static final int filter_fuchsiacolor = 2131100110;
        public static final int filter_gainsborocolor = 2131100111;
        public static final int filter_ghostwhitecolor = 2131100112;
        public static final int filter_goldcolor = 2131100113;
        public static final int filter_goldenrodcolor = 2131100114;
        public static final int filter_graycolor = 2131100115;
        public static final int filter_greencolor = 2131100116;
        public static final int filter_greenoriginalcolor = 2131100117;
        public static final int filter_greenyellowcolor = 2131100118;
        public static final int filter_greycolor = 2131100119;
        public static final int filter_honeydewcolor = 2131100120;
        public static final int filter_hotpinkcolor = 2131100121;
        public static final int filter_indianredcolor = 2131100122;
        public static final int filter_indigocolor = 2131100123;
        public static final int filter_ivorycolor = 2131100124;
        public static final int filter_khakicolor = 2131100125;
        public static final int filter_khakioriginalcolor = 2131100126;
        public static final int filter_lable_color = 2131100127;
        public static final int filter_lavenderblushcolor = 2131100128;
        public static final int filter_lavendercolor = 2131100129;

        public static final int filter_lawngreencolor=2131100130;
        public static final int filter_lemonchiffoncolor=2131100131;
        public static final int filter_lightbluecolor=2131100132;
        public static final int filter_lightcoralcolor=2131100133;
        public static final int filter_lightcyancolor=2131100134;
        public static final int filter_lightgoldenrodyellowcolor=2131100135;
        public static final int filter_lightgreycolor=2131100137;
        public static final int filter_lightgreencolor=2131100136;
        public static final int filter_lightpinkcolor=2131100138;
        public static final int filter_lightsalmoncolor=2131100139;
        public static final int filter_lightseagreencolor=2131100140;
        public static final int filter_lightskybluecolor=2131100141;
        public static final int filter_lightslategraycolor=2131100142;
        public static final int filter_lightsteelbluecolor=2131100143;
        public static final int filter_lightyellowcolor=2131100144;
        public static final int filter_limecolor=2131100145;
        public static final int filter_limegreencolor=2131100146;
        public static final int filter_limeoriginalcolor=2131100147;
        public static final int filter_line_color=2131100148;
        public static final int filter_linencolor=2131100149;
        public static final int filter_magentacolor=2131100150;
        public static final int filter_marooncolor=2131100151;
        public static final int filter_mediumaquamarinecolor=2131100152;
        public static final int filter_mediumbluecolor=2131100153;
        public static final int filter_mediumorchidcolor=2131100154;
        public static final int filter_mediumpurplecolor=2131100155;
        public static final int filter_mediumseagreencolor=2131100156;
        public static final int filter_mediumslatebluecolor=2131100157;
        public static final int filter_mediumspringgreencolor=2131100158;
        public static final int filter_mediumturquoisecolor=2131100159;
        public static final int filter_mediumvioletredcolor=2131100160;
        public static final int filter_midnightbluecolor=2131100161;
        public static final int filter_mintcreamcolor=2131100162;
        public static final int filter_mistyrosecolor=2131100163;
        public static final int filter_moccasincolor=2131100164;
        public static final int filter_name_color=2131100165;
        public static final int filter_navajowhitecolor=2131100166;
        public static final int filter_navycolor=2131100167;
        public static final int filter_oldlacecolor=2131100168;
        public static final int filter_olivecolor=2131100169;
        public static final int filter_olivedrabcolor=2131100170;
        public static final int filter_orangecolor=2131100171;
        public static final int filter_orangeoriginalcolor=2131100172;
        public static final int filter_orangeredcolor=2131100173;
        public static final int filter_orchidcolor=2131100174;
        public static final int filter_palegoldenrodcolor=2131100175;
        public static final int filter_palegreencolor=2131100176;
        public static final int filter_paleturquoisecolor=2131100177;
        public static final int filter_palevioletredcolor=2131100178;
        public static final int filter_papayawhipcolor=2131100179;
        public static final int filter_peachpuffcolor=2131100180;
        public static final int filter_perucolor=2131100181;
        public static final int filter_pinkcolor=2131100182;
        public static final int filter_pinkoriginalcolor=2131100183;
        public static final int filter_plumcolor=2131100184;
        public static final int filter_powderbluecolor=2131100185;
        public static final int filter_preview_item_background_selector=2131100186;
        public static final int filter_purplecolor=2131100187;
        public static final int filter_purpleoriginalcolor=2131100188;
        public static final int filter_redcolor=2131100189;
        public static final int filter_redoriginalcolor=2131100190;
        public static final int filter_rosybrowncolor=2131100191;
        public static final int filter_royalbluecolor=2131100192;
        public static final int filter_saddlebrowncolor=2131100193;
        public static final int filter_salmoncolor=2131100194;
        public static final int filter_sandybrowncolor=2131100195;
        public static final int filter_seagreencolor=2131100196;
        public static final int filter_seashellcolor=2131100197;
        public static final int filter_siennacolor=2131100198;
        public static final int filter_silvercolor=2131100199;
        public static final int filter_skybluecolor=2131100200;
        public static final int filter_slatebluecolor=2131100201;
        public static final int filter_slategraycolor=2131100202;
        public static final int filter_snowcolor=2131100203;
        public static final int filter_springgreencolor=2131100204;
        public static final int filter_steelbluecolor=2131100205;
        public static final int filter_tancolor=2131100206;
        public static final int filter_tealcolor=2131100207;
        public static final int filter_text_color=2131100208;
        public static final int filter_thistlecolor=2131100209;
        public static final int filter_tomatocolor=2131100210;
        public static final int filter_transparent=2131100211;
        public static final int filter_turquoisecolor=2131100212;
        public static final int filter_turquoiseoriginalcolor=2131100213;
        public static final int filter_varicoloured1color=2131100214;
        public static final int filter_varicoloured2color=2131100215;
        public static final int filter_varicoloured3color=2131100216;
        public static final int filter_varicoloured4color=2131100217;
        public static final int filter_vinouscolor=2131100218;
        public static final int filter_violetcolor=2131100219;
        public static final int filter_wheatcolor=2131100220;
        public static final int filter_whitecolor=2131100221;
        public static final int filter_whitesmokecolor=2131100222;
        public static final int filter_yellowcolor=2131100223;
        public static final int filter_yellowgreencolor=2131100224;
        public static final int filter_yelloworiginalcolor=2131100225;
        public static final int filters_background=2131100226;
        public static final int filters_background_new=2131100227;
        public static final int filters_text_color_selector=2131100228;
        public static final int fish_fab_color=2131100229;
        public static final int free_delivery_price_color=2131100232;
        public static final int get_offer_color=2131100233;
        public static final int get_offer_color_link=2131100234;
        public static final int gray_scale=2131100239;
        public static final int grey_separator=2131100256;
        public static final int help_bottom_bar_background=2131100260;
        public static final int help_item_text_color=2131100261;
        public static final int high_light_color=2131100262;
        public static final int hint_order_color=2131100266;
        public static final int hkd=2131100267;
        public static final int hkd_2024_bg=2131100268;
        public static final int iban_frame_color=2131100269;
        public static final int identification_frame_color=2131100271;
        public static final int nortazo_black_bg=2131100273;
        public static final int nortazo_card_error_red=2131100274;
        public static final int nortazo_card_green_color=2131100275;
        public static final int nortazo_card_orange_color=2131100276;
        public static final int nortazo_card_yellow=2131100277;
        public static final int kastacard_bg_green=2131100278;
        public static final int kastacard_bg_orange=2131100279;
        public static final int kastacard_orange=2131100280;
        public static final int kvc_bg_light=2131100289;
        public static final int kvc_orange=2131100290;
        public static final int kvc_text_grey=2131100291;
        public static final int kvc_white=2131100292;
        public static final int landing_product_card_cashback_background_color=2131100293;
        public static final int landing_product_card_cashback_chat_btn_color=2131100294;
        public static final int landing_product_card_delivery_black_link_color=2131100295;
        public static final int landing_product_card_delivery_price_color=2131100296;
        public static final int landing_product_card_price_color=2131100297;
        public static final int landing_product_card_rating_divider=2131100298;
        public static final int landing_product_name_color=2131100299;
        public static final int landing_product_size_birder=2131100300;
        public static final int landing_product_size_color=2131100301;
        public static final int landing_product_watermelon=2131100302;
        public static final int landing_product_watermelon_light=2131100303;
        public static final int letter_tile_text_color_dark=2131100305;
        public static final int letter_tile_text_color_light=2131100306;
        public static final int light_green=2131100309;
        public static final int light_grey=2131100310;
        public static final int light_grey_2=2131100311;
        public static final int light_light_grey=2131100317;
        public static final int light_orange_bg=2131100318;
        public static final int light_orange_btn=2131100319;
        public static final int line_background=2131100320;
        public static final int market_category_text_color=2131100639;
        public static final int market_child_item_color=2131100640;
        public static final int market_group_item_color=2131100641;
        public static final int market_root_item_color=2131100642;
        public static final int medium_title_color=2131100757;
        public static final int menu_divider=2131100758;
        public static final int mid_green=2131100760;
        public static final int mid_green_transparent=2131100761;
        public static final int mk_auth_hint_text_color=2131100764;
        public static final int mk_background_dark=2131100765;
        public static final int mk_background_silver=2131100766;
        public static final int mk_basket_devider=2131100767;
        public static final int mk_bg_white_pressed=2131100768;
        public static final int mk_expire_dialog_bg=2131100769;
        public static final int mk_expire_dialog_text=2131100770;
        public static final int mk_green=2131100771;
        public static final int mk_green_pressed=2131100772;
        public static final int mk_indigo=2131100773;
        public static final int mk_light=2131100774;
        public static final int mk_like_text=2131100775;
        public static final int mk_modnakarta_dialog_text_color=2131100776;
        public static final int mk_mountain_meadow=2131100777;
        public static final int mk_pink=2131100778;
        public static final int mk_pink_pressed=2131100779;
        public static final int mk_status_bar_dark=2131100780;
        public static final int mk_status_bar_light_dark=2131100781;
        public static final int mk_status_bar_transparent=2131100782;
        public static final int mk_text_gray_disabled=2131100783;
        public static final int mk_text_gray_normal=2131100784;
        public static final int mk_title_background_dark=2131100785;
        public static final int mk_white=2131100786;
        public static final int mk_white_87=2131100787;
        public static final int mk_white_transpaternt=2131100788;
        public static final int more_info_text_color=2131100789;
        public static final int new_auth_hint_color=2131100842;
        public static final int new_filters_background=2131100843;
        public static final int numbers_text_color=2131100847;
        public static final int ny_2024_bg=2131100848;
        public static final int offline=2131100849;
        public static final int old_price=2131100850;
        public static final int old_price_new=2131100851;
        public static final int online=2131100852;
        public static final int open_bnpl_border_color=2131100853;
        public static final int orange_border_color=2131100855;
        public static final int orange_btn_color=2131100856;
        public static final int order_cancel_text_color=2131100857;
        public static final int order_close_color=2131100858;
        public static final int order_count_color=2131100859;
        public static final int order_divider=2131100860;
        public static final int order_divider_new=2131100861;
        public static final int order_header_action_color=2131100862;
        public static final int order_header_divider_color=2131100863;
        public static final int order_number_color=2131100864;
        public static final int order_pi_bg_color=2131100865;
        public static final int order_pi_color=2131100866;
        public static final int order_price_item_color_normal=2131100867;
        public static final int order_service_text_color=2131100868;
        public static final int order_spacer_color=2131100869;
        public static final int order_status_counter_text_bgcolor=2131100870;
        public static final int order_status_counter_text_color=2131100871;
        public static final int order_text_info_color=2131100872;
        public static final int order_title_text_color=2131100873;
        public static final int order_waiting_color=2131100874;
        public static final int order_waiting_text_color=2131100875;
        public static final int pager_divider_color=2131100879;
        public static final int pay_order_status_color=2131100880;
        public static final int payment_type_color=2131100881;
        public static final int payments_list_divider_color=2131100882;
        public static final int pd_timer_message_text_color=2131100883;
        public static final int pd_timer_value_color=2131100884;
        public static final int percent_cb_title_color=2131100885;
        public static final int persimmon_color=2131100886;
        public static final int persimmon_color_with_alpha=2131100887;
        public static final int popup_title_background=2131100888;
        public static final int popup_with_title_background=2131100889;
        public static final int post_office_selected_card_color=2131100890;
        public static final int post_office_selected_text_color=2131100891;
        public static final int post_office_text_color=2131100892;
        public static final int price_range_slider_color=2131100895;
        public static final int product_cashback_color=2131100904;
        public static final int product_cashback_color_active=2131100905;
        public static final int product_grey=2131100906;
        public static final int product_name_color=2131100907;
        public static final int product_promo_offer=2131100908;
        public static final int product_unavailable_alpha=2131100909;
        public static final int product_unavailable_white_alpha=2131100910;
        public static final int products_item_background=2131100911;
        public static final int profile_background_color=2131100912;
        public static final int progress_indicator_color=2131100914;
        public static final int progress_max_active=2131100915;
        public static final int progress_primary=2131100916;
        public static final int progress_secondary=2131100917;
        public static final int progress_track_color=2131100918;
        public static final int prolong_status_color=2131100919;
        public static final int push_no_black=2131100922;
        public static final int push_text_color=2131100923;
        public static final int random1=2131100925;
        public static final int random2=2131100926;
        public static final int random3=2131100927;
        public static final int random4=2131100928;
        public static final int random5=2131100929;
        public static final int rating_color=2131100930;
        public static final int rating_color2=2131100931;
        public static final int rating_light_gray=2131100932;
        public static final int recomend_background_color=2131100933;
        public static final int reserved_background_color=2131100936;
        public static final int reserved_buy_button_short_color=2131100937;
        public static final int reserved_size_color=2131100938;
        public static final int return_button_color=2131100939;
        public static final int return_line_next_color=2131100940;
        public static final int return_line_prev_color=2131100941;
        public static final int return_product_text_color=2131100942;
        public static final int return_select_text_color=2131100943;
        public static final int return_select_title_text_color=2131100944;
        public static final int return_status_title_color=2131100945;
        public static final int return_step_title_active_color=2131100946;
        public static final int return_step_title_color=2131100947;
        public static final int return_subtitle_color=2131100948;
        public static final int review_tab_text_colors=2131100949;
        public static final int ripple_color=2131100950;
        public static final int rro_text_color=2131100953;
        public static final int save_wishlist_button_color=2131100954;
        public static final int search_bg=2131100955;
        public static final int search_divider=2131100956;
        public static final int search_fragment_background=2131100957;
        public static final int search_highlight_text_color=2131100958;
        public static final int search_text_color=2131100960;
        public static final int search_view_hint_color=2131100961;
        public static final int select_group_color=2131100967;
        public static final int select_item_color=2131100968;
        public static final int select_item_color_active=2131100969;
        public static final int selectable_list_item_text_color=2131100970;
        public static final int share_chat_text_color_selector=2131100975;
        public static final int shedule_text_color=2131100976;
        public static final int sold_background_color=2131100979;
        public static final int sold_buy_button_short_color=2131100980;
        public static final int sold_title_color=2131100981;
        public static final int special_price_background_color=2131100982;
        public static final int special_price_color=2131100983;
        public static final int special_price_layout_bg=2131100984;
        public static final int special_price_text_color=2131100985;
        public static final int spiner_bottom_line_color=2131100986;
        public static final int splash_ny_25_bg=2131100987;
        public static final int static_border_color=2131100988;
        public static final int status_date_color=2131100989;
        public static final int status_divider_color=2131100990;
        public static final int supplier_description_color=2131100995;
        public static final int supplier_name_color=2131100996;
        public static final int support_text_color=2131100997;
        public static final int tab_campaigns_background_new=2131101004;
        public static final int text_color_disabled=2131101012;
        public static final int text_grey=2131101013;
        public static final int text_hint_grey=2131101014;
        public static final int text_input_border_color=2131101015;
        public static final int text_input_hint_color=2131101016;
        public static final int thank_you_title_color=2131101017;
        public static final int title_button=2131101018;
        public static final int title_divider=2131101019;
        public static final int title_text_green=2131101021;
        public static final int toolbar_background_inactive_new_text=2131101022;
        public static final int toolbar_background_new=2131101023;
        public static final int toolbar_background_new_text=2131101024;
        public static final int toolbar_background_new_white=2131101025;
        public static final int toolbar_text_color_new=2131101026;
        public static final int tracking_inactive_color=2131101029;
        public static final int transparent=2131101030;
        public static final int transparent_black=2131101031;
        public static final int try_black_product_active=2131101032;
        public static final int try_black_product_disable=2131101033;
        public static final int unselected_radio_button=2131101034;
        public static final int upload_error=2131101035;
        public static final int version_text_color=2131101038;
        public static final int view_pager_tab_line_color=2131101039;
        public static final int watermelon=2131101040;
        public static final int watermelon80=2131101041;
        public static final int white=2131101042;
        public static final int white_32=2131101043;
        public static final int white_light=2131101044;
        public static final int white_pressed=2131101045;
        public static final int white_transparency_30=2131101046;
        public static final int white_transparent50=2131101048;
        public static final int white_transparent70=2131101049;
        public static final int white_wt=2131101053;
        public static final int wish_color_bg=2131101054;
        public static final int wish_description_color=2131101055;
        public static final int wish_list_button_cancel_color=2131101056;
        public static final int wish_list_button_color=2131101057;
        public static final int wish_list_count_color=2131101058;
        public static final int wish_list_description_color=2131101059;
        public static final int wish_list_divider_color=2131101060;
        public static final int wish_list_settings_title_color=2131101061;
        public static final int wish_list_title_color=2131101062;
        public static final int wish_products_count_bg=2131101063;
        public static final int wish_products_count_text_color=2131101064;
        public static final int wish_title_color=2131101065;
        public static final int wishlist_button_stroke=2131101066;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int call_me_back_dialog=0x7f08019a;
        public static final int campaign_future_item_background=0x7f08019c;
        public static final int campaign_future_last_item_background=0x7f08019d;
        public static final int campaign_header_background=0x7f08019e;
        public static final int campaign_item_shadow=0x7f08019f;
        public static final int campaign_tab_item_background_white_normal=0x7f0801a0;
        public static final int campaign_tab_item_background_white_pressed=0x7f0801a1;
        public static final int campaign_tab_item_background_white_selector=0x7f0801a2;
        public static final int campaign_tab_text_item_selector=0x7f0801a3;
        public static final int campaign_tab_text_item_selector_new=0x7f0801a4;
        public static final int campaign_tab_text_item_white_selector=0x7f0801a5;
        public static final int campaigns_filter_panel_button_text_selector=0x7f0801a6;
        public static final int campaigns_item_black_banner_round_background=0x7f0801a7;
        public static final int campaigns_item_count_down_time=0x7f0801a8;
        public static final int campaigns_item_feedback_round_background=0x7f0801a9;
        public static final int campaigns_item_orders_count_round_background=0x7f0801aa;
        public static final int campaigns_item_round_background=0x7f0801ab;
        public static final int campaigns_soon_alarm_selector=0x7f0801ac;
        public static final int cancel_black_logo=0x7f0801ad;
        public static final int cancel_reason_bg=0x7f0801ae;
        public static final int card=0x7f0801af;
        public static final int card_arrow=0x7f0801b0;
        public static final int card_icon=0x7f0801b1;
        public static final int card_money_bg=0x7f0801b2;
        public static final int cash=0x7f0801b3;
        public static final int cash_back_divider=0x7f0801b4;
        public static final int cash_back_tab_color_selector=0x7f0801b5;
        public static final int cash_icon=0x7f0801b6;
        public static final int cash_icon_menu=0x7f0801b7;
        public static final int cashback=0x7f0801b8;
        public static final int cashback_block_bg=0x7f0801b9;
        public static final int cashback_coin=0x7f0801ba;
        public static final int cashback_fire=0x7f0801bb;
        public static final int cashback_price_baground_rounded=0x7f0801bc;
        public static final int cashback_rounded_background=0x7f0801bd;
        public static final int cashback_timer=0x7f0801be;
        public static final int chat_message_edit_background=0x7f0801bf;
        public static final int chat_message_item_bubble_background=0x7f0801c0;
        public static final int chat_message_send_background=0x7f0801c1;
        public static final int chats_supplier_tab_item_text_selector=0x7f0801c2;
        public static final int check_green=0x7f0801c3;
        public static final int check_grey=0x7f0801c4;
        public static final int check_pink=0x7f0801c5;
        public static final int checkbox_bonus_selector=0x7f0801c6;
        public static final int checkbox_checked_selector=0x7f0801c7;
        public static final int checkbox_selector=0x7f0801c8;
        public static final int checkbox_text_color_selector=0x7f0801c9;
        public static final int checkbox_unchecked_selector=0x7f0801ca;
        public static final int checkbox_wish_list_selector=0x7f0801cb;
        public static final int checkout_delivery_item_hint_price_background=0x7f0801cc;
        public static final int checkout_user_address_list_item_text_selector=0x7f0801cd;
        public static final int circle=0x7f0801d6;
        public static final int circle_menu_background=0x7f0801d7;
        public static final int circle_shape=0x7f0801d8;
        public static final int circle_ukrainian_flag=0x7f0801d9;
        public static final int circular_button=0x7f0801da;
        public static final int circular_button_border=0x7f0801db;
        public static final int circular_button_border_ripple_selector=0x7f0801dc;
        public static final int circular_button_border_selected=0x7f0801dd;
        public static final int circular_button_border_selector=0x7f0801de;
        public static final int circular_button_green_border=0x7f0801df;
        public static final int circular_button_green_border_ripple_selector=0x7f0801e0;
        public static final int circular_button_green_border_selected=0x7f0801e1;
        public static final int circular_button_green_border_selector=0x7f0801e2;
        public static final int circular_button_ripple_selector=0x7f0801e3;
        public static final int circular_button_selected=0x7f0801e4;
        public static final int circular_button_selector=0x7f0801e5;
        public static final int circular_progress_bar=0x7f0801e6;
        public static final int ckeckbox_selector=0x7f0801e7;
        public static final int close_return_reason_image=0x7f0801e8;
        public static final int closed_state_backround=0x7f0801e9;
        public static final int color_selected_round=0x7f0801ea;
        public static final int comment=0x7f0801fe;
        public static final int comment_active=0x7f0801ff;
        public static final int comment_edittext_background=0x7f080200;
        public static final int comment_selector=0x7f080201;
        public static final int confirm_email_view_bg=0x7f080215;
        public static final int confirm_return_post_office_bg=0x7f080216;
        public static final int contact_background=0x7f080217;
        public static final int contact_background_first=0x7f080218;
        public static final int contact_background_last=0x7f080219;
        public static final int contact_background_single=0x7f08021a;
        public static final int contact_item_first_background=0x7f08021b;
        public static final int contact_item_last_background=0x7f08021c;
        public static final int contact_item_single_background=0x7f08021d;
        public static final int credit=0x7f08021e;
        public static final int dark_item_background_normal=0x7f08021f;
        public static final int dark_item_background_pressed=0x7f080220;
        public static final int dark_item_background_selector=0x7f080221;
        public static final int delete_cart=0x7f080222;
        public static final int delivery=0x7f080224;
        public static final int delivery_black_rounded_background=0x7f080225;
        public static final int delivery_block_bg=0x7f080226;
        public static final int delivery_devider=0x7f080227;
        public static final int delivery_header_item_text_selector=0x7f080228;
        public static final int dialog_mk_background=0x7f08022e;
        public static final int dialog_mk_light_title_background=0x7f08022f;
        public static final int dialog_title_background=0x7f080230;
        public static final int diia_qr_frame=0x7f080231;
        public static final int diia_qr_frame_expired=0x7f080232;
        public static final int discount_rounded_background=0x7f080233;
        public static final int discovery_bar_header_item_text_selector=0x7f080234;
        public static final int disk=0x7f080235;
        public static final int doted_line_grey=0x7f08023a;
        public static final int downvote=0x7f08023c;
        public static final int downvote_active=0x7f08023d;
        public static final int downvote_selector=0x7f08023e;
        public static final int drawer_shadow=0x7f08023f;
        public static final int edit_inn_bg=0x7f080240;
        public static final int edit_text_background=0x7f080241;
        public static final int edit_text_cursor=0x7f080242;
        public static final int edit_text_holo_light=0x7f080243;
        public static final int empty_bank_cards=0x7f08024b;
        public static final int empty_product_list=0x7f08024d;
        public static final int empty_wishlist=0x7f08024e;
        public static final int enjoy_black_bg=0x7f08024f;
        public static final int exit_white=0x7f080252;
        public static final int expand_green_selector=0x7f0802a2;
        public static final int expand_white=0x7f0802a3;
        public static final int expandable_text_above_shadow_white=0x7f0802a4;
        public static final int eye_gray=0x7f0802a5;
        public static final int f_coloured=0x7f0802a6;
        public static final int f_varicoloured=0x7f0802a7;
        public static final int f_whitecoluored=0x7f0802a8;
        public static final int facebook=0x7f0802aa;
        public static final int fav_small_gray=0x7f0802ab;
        public static final int favourites_tab_color_selector=0x7f0802ac;
        public static final int fb_32=0x7f0802ad;
        public static final int fb_32_inactive=0x7f0802ae;
        public static final int fbmess_32=0x7f0802af;
        public static final int fbmess_32_inactive=0x7f0802b0;
        public static final int file_download=0x7f0802b1;
        public static final int filter_btn_text_selector=0x7f0802b2;
        public static final int filter_item_view_column1_selector=0x7f0802b3;
        public static final int filter_item_view_column2_selector=0x7f0802b4;
        public static final int filter_item_view_column3_selector=0x7f0802b5;
        public static final int filter_preview_item_background_selector=0x7f0802b6;
        public static final int filter_preview_item_exclusive_background=0x7f0802b7;
        public static final int filter_preview_item_exclusive_background_active=0x7f0802b8;
        public static final int filter_preview_item_exclusive_background_selector=0x7f0802b9;
        public static final int filter_price_thumb_normal=0x7f0802ba;
        public static final int filter_price_thumb_pressed=0x7f0802bb;
        public static final int filter_price_thumb_selector=0x7f0802bc;
        public static final int filter_size_item_background_normal=0x7f0802bd;
        public static final int filter_size_item_background_normal_updated=0x7f0802be;
        public static final int filter_size_item_background_pressed=0x7f0802bf;
        public static final int filter_size_item_background_pressed_updated=0x7f0802c0;
        public static final int filter_size_item_background_selected=0x7f0802c1;
        public static final int filter_size_item_background_selected_updated=0x7f0802c2;
        public static final int filter_size_item_background_selector=0x7f0802c3;
        public static final int filter_size_item_background_selector_updated=0x7f0802c4;
        public static final int filter_size_item_text_selector=0x7f0802c5;
        public static final int filter_size_type_count_item_background=0x7f0802c6;
        public static final int filter_size_type_count_item_text_selector=0x7f0802c7;
        public static final int filter_size_type_count_item_text_selector_updated=0x7f0802c8;
        public static final int filter_size_type_item_background_normal=0x7f0802c9;
        public static final int filter_size_type_item_background_pressed=0x7f0802ca;
        public static final int filter_size_type_item_background_selected=0x7f0802cb;
        public static final int filter_size_type_item_background_selector=0x7f0802cc;
        public static final int filter_size_type_item_background_selector_updated=0x7f0802cd;
        public static final int filter_size_type_item_text_selector=0x7f0802ce;
        public static final int filter_size_type_item_text_selector_updated=0x7f0802cf;
        public static final int filter_sold_text_selector=0x7f0802d0;
        public static final int filter_text_color_selector=0x7f0802d1;
        public static final int filters_toolbar_btn_selector=0x7f0802d2;
        public static final int filters_toolbar_btn_selector_new=0x7f0802d3;
        public static final int filters_toolbar_sort_selector=0x7f0802d4;
        public static final int future_alarm_selector=0x7f0802d7;
        public static final int gallery=0x7f0802d8;
        public static final int gallery_landing_default_dot=0x7f0802d9;
        public static final int gallery_landing_dot_selector=0x7f0802da;
        public static final int gallery_landing_selected_dot=0x7f0802db;
        public static final int gender_neutral=0x7f0802dc;
        public static final int get_offers=0x7f0802dd;
        public static final int google=0x7f0802de;
        public static final int gray_circle=0x7f0802f2;
        public static final int green_round6dp=0x7f0802f3;
        public static final int help_bottom_bar_background=0x7f0802f7;
        public static final int hide_balance_icon=0x7f0802f8;
        public static final int ic_access_time_black_48_px=0x7f0802f9;
        public static final int ic_account_circle_black_48_px=0x7f0802fb;
        public static final int ic_active_sales=0x7f080300;
        public static final int ic_add=0x7f080301;
        public static final int ic_add_circle_black_18px=0x7f08030c;
        public static final int ic_add_fab=0x7f08030d;
        public static final int ic_add_freinds_thank_you=0x7f08030e;
        public static final int ic_add_location_18px=0x7f08030f;
        public static final int ic_add_new_wish_list=0x7f080313;
        public static final int ic_add_photo_svg=0x7f080315;
        public static final int ic_add_review=0x7f080317;
        public static final int ic_add_user_24=0x7f080318;
        public static final int ic_add_user_green_24=0x7f080319;
        public static final int ic_add_white=0x7f08031b;
        public static final int ic_addresses=0x7f08031d;
        public static final int ic_arrow_back_24_px=0x7f080321;
        public static final int ic_arrow_back_black_24px=0x7f080323;
        public static final int ic_arrow_bottom_black=0x7f080325;
        public static final int ic_arrow_drop_down_18px=0x7f08032c;
        public static final int ic_arrow_right=0x7f08032f;
        public static final int ic_arrow_right_black=0x7f080330;
        public static final int ic_arrow_right_orange=0x7f080333;
        public static final int ic_arrow_right_red=0x7f080334;
        public static final int ic_arrow_small_black=0x7f080336;
        public static final int ic_attach=0x7f08033a;
        public static final int ic_avatar_circle_background=0x7f08033d;
        public static final int ic_avatar_circle_black_background=0x7f08033e;
        public static final int ic_back=0x7f080340;
        public static final int ic_bank_card_lock=0x7f080348;
        public static final int ic_bank_clear_edit_text=0x7f08034b;
        public static final int ic_basket_timer=0x7f080353;
        public static final int ic_bell_circle=0x7f080354;
        public static final int ic_black_activated=0x7f080355;
        public static final int ic_black_cashback=0x7f080357;
        public static final int ic_black_clear=0x7f080358;
        public static final int ic_black_clear_cropped=0x7f080359;
        public static final int ic_black_icon_new=0x7f08035b;
        public static final int ic_black_logo_active_full=0x7f08035c;
        public static final int ic_black_logo_big=0x7f08035d;
        public static final int ic_black_logo_big_white=0x7f08035e;
        public static final int ic_black_mini_new=0x7f08035f;
        public static final int ic_black_product=0x7f080360;
        public static final int ic_black_selected=0x7f080361;
        public static final int ic_black_selected_cropped=0x7f080362;
        public static final int ic_block=0x7f080363;
        public static final int ic_block_gray=0x7f080365;
        public static final int ic_bnpl_check_icon=0x7f080367;
        public static final int ic_bnpl_done=0x7f080368;
        public static final int ic_bnpl_info=0x7f080369;
        public static final int ic_bnpl_new_bank_card=0x7f08036a;
        public static final int ic_bonus=0x7f08036b;
        public static final int ic_bonus_white=0x7f08036c;
        public static final int ic_box_order=0x7f080371;
        public static final int ic_broken_image=0x7f08037e;
        public static final int ic_call=0x7f080395;
        public static final int ic_cancel_cashback=0x7f08039f;
        public static final int ic_card_remind=0x7f0803ae;
        public static final int ic_cart_selector=0x7f0803b1;
        public static final int ic_cart_timer=0x7f0803b2;
        public static final int ic_cart_timer_new=0x7f0803b3;
        public static final int ic_cart_white=0x7f0803b4;
        public static final int ic_cart_white_new=0x7f0803b5;
        public static final int ic_cash_bank=0x7f0803ba;
        public static final int ic_cashback=0x7f0803bc;
        public static final int ic_cashback_tax=0x7f0803c4;
        public static final int ic_cashbackcard=0x7f0803c6;
        public static final int ic_catalog=0x7f0803c7;
        public static final int ic_catalog_active=0x7f0803c8;
        public static final int ic_chat_attachment=0x7f0803d1;
        public static final int ic_chat_black=0x7f0803d2;
        public static final int ic_chat_btn=0x7f0803d3;
        public static final int ic_chat_empty=0x7f0803d4;
        public static final int ic_chat_group_24=0x7f0803d5;
        public static final int ic_chat_group_avatar_circle=0x7f0803d6;
        public static final int ic_chat_main=0x7f0803d7;
        public static final int ic_chat_main_unread=0x7f0803d8;
        public static final int ic_chat_menu=0x7f0803d9;
        public static final int ic_chat_menu_selector=0x7f0803da;
        public static final int ic_chat_menu_unread=0x7f0803db;
        public static final int ic_chat_menu_white=0x7f0803dc;
        public static final int ic_chat_message_bubble_l=0x7f0803dd;
        public static final int ic_chat_message_bubble_l_z=0x7f0803de;
        public static final int ic_chat_message_bubble_r=0x7f0803df;
        public static final int ic_chat_message_bubble_r_z=0x7f0803e0;
        public static final int ic_chat_message_send=0x7f0803e1;
        public static final int ic_chat_settings_avatar=0x7f0803e2;
        public static final int ic_chat_white=0x7f0803e3;
        public static final int ic_check_grey=0x7f0803e4;
        public static final int ic_check_small=0x7f0803e6;
        public static final int ic_check_svg=0x7f0803e7;
        public static final int ic_checked_item=0x7f0803ec;
        public static final int ic_checkoff=0x7f0803ee;
        public static final int ic_checkoff_disabled=0x7f0803ef;
        public static final int ic_checkoff_disabled_svg=0x7f0803f0;
        public static final int ic_checkoff_grey=0x7f0803f1;
        public static final int ic_checkon_svg=0x7f0803f2;
        public static final int ic_checkon_svg_disable=0x7f0803f3;
        public static final int ic_checkon_svg_disable_2=0x7f0803f4;
        public static final int ic_choosen_location_pin=0x7f0803f7;
        public static final int ic_circle=0x7f0803f8;
        public static final int ic_circle_small=0x7f0803fc;
        public static final int ic_city_location=0x7f0803fd;
        public static final int ic_claer_search=0x7f0803fe;
        public static final int ic_claer_text=0x7f0803ff;
        public static final int ic_clear=0x7f080401;
        public static final int ic_clear_24px=0x7f080402;
        public static final int ic_clear_svg=0x7f080405;
        public static final int ic_close=0x7f080408;
        public static final int ic_close_grey=0x7f08040b;
        public static final int ic_cluster=0x7f08040d;
        public static final int ic_complain=0x7f080412;
        public static final int ic_confirm_error=0x7f080413;
        public static final int ic_confirm_ok=0x7f080414;
        public static final int ic_content_copy=0x7f080417;
        public static final int ic_content_copy_24=0x7f080418;
        public static final int ic_content_copy_menu=0x7f080419;
        public static final int ic_copy=0x7f08041a;
        public static final int ic_copy_active=0x7f08041b;
        public static final int ic_copy_selector=0x7f08041e;
        public static final int ic_delete=0x7f080432;
        public static final int ic_delete_24=0x7f080433;
        public static final int ic_delete_card=0x7f080434;
        public static final int ic_delete_from_basket=0x7f080435;
        public static final int ic_delete_from_basket_active=0x7f080436;
        public static final int ic_delete_grey=0x7f080437;
        public static final int ic_delete_new=0x7f080439;
        public static final int ic_delete_pressed_new=0x7f08043a;
        public static final int ic_delivered_dark=0x7f08043e;
        public static final int ic_delivered_white=0x7f08043f;
        public static final int ic_delivery_black=0x7f080440;
        public static final int ic_delivery_nortazo_up=0x7f080442;
        public static final int ic_delivery_np=0x7f080444;
        public static final int ic_deliviry=0x7f080446;
        public static final int ic_diia=0x7f08044e;
        public static final int ic_discont_time=0x7f080450;
        public static final int ic_done_32=0x7f08045a;
        public static final int ic_done_all=0x7f08045b;
        public static final int ic_done_chat=0x7f08045c;
        public static final int ic_done_indicator=0x7f08045d;
        public static final int ic_donecb=0x7f08045e;
        public static final int ic_drop_down=0x7f080463;
        public static final int ic_earn_cache_back=0x7f080464;
        public static final int ic_edit=0x7f080466;
        public static final int ic_edit_24=0x7f080467;
        public static final int ic_edit_story=0x7f080468;
        public static final int ic_edit_svg=0x7f080469;
        public static final int ic_empty_basket=0x7f08046d;
        public static final int ic_error=0x7f080471;
        public static final int ic_exit_24=0x7f080474;
        public static final int ic_expand_green=0x7f080475;
        public static final int ic_expand_green_svg=0x7f080476;
        public static final int ic_expand_green_up_svg=0x7f080477;
        public static final int ic_expand_white_svg=0x7f080478;
        public static final int ic_eye=0x7f080479;
        public static final int ic_fast_delivery=0x7f08047c;
        public static final int ic_fav_card=0x7f08047d;
        public static final int ic_fav_list=0x7f08047e;
        public static final int ic_file_download=0x7f080480;
        public static final int ic_filecab=0x7f080481;
        public static final int ic_filter_remove=0x7f080483;
        public static final int ic_filter_selector=0x7f080484;
        public static final int ic_filter_single_not_selected=0x7f080485;
        public static final int ic_filter_single_selected=0x7f080486;
        public static final int ic_filter_single_selector=0x7f080487;
        public static final int ic_flash_disabled=0x7f080491;
        public static final int ic_gallery_img=0x7f080498;
        public static final int ic_go_to_bnpl=0x7f08049c;
        public static final int ic_group_white=0x7f0804a0;
        public static final int ic_hide_all_payments=0x7f0804a1;
        public static final int ic_how=0x7f0804a4;
        public static final int ic_icon_black_buy=0x7f0804a7;
        public static final int ic_icon_expand_basket_bg=0x7f0804a8;
        public static final int ic_icons_cart_added=0x7f0804a9;
        public static final int ic_icons_cart_added_new=0x7f0804aa;
        public static final int ic_icons_checkbox_off=0x7f0804ab;
        public static final int ic_icons_checkbox_wish_off=0x7f0804ac;
        public static final int ic_icons_done=0x7f0804ad;
        public static final int ic_icons_expand_basket=0x7f0804ae;
        public static final int ic_icons_expand_green=0x7f0804af;
        public static final int ic_icons_favorite_landing=0x7f0804b0;
        public static final int ic_icons_favorite_landing_active=0x7f0804b1;
        public static final int ic_icons_info_black=0x7f0804b2;
        public static final int ic_icons_nav_chevron=0x7f0804b3;
        public static final int ic_icons_product_landing_chat=0x7f0804b4;
        public static final int ic_icons_product_landing_chat_new=0x7f0804b5;
        public static final int ic_icons_product_landing_chat_new_green=0x7f0804b6;
        public static final int ic_icons_product_landing_favourite=0x7f0804b7;
        public static final int ic_icons_rollup_green=0x7f0804b8;
        public static final int ic_icons_selected_black=0x7f0804b9;
        public static final int ic_icons_star_white=0x7f0804ba;
        public static final int ic_icons_working_time_green=0x7f0804bb;
        public static final int ic_in_active_sales=0x7f0804c7;
        public static final int ic_info_cashback=0x7f0804c9;
        public static final int ic_info_green=0x7f0804ca;
        public static final int ic_info_grey=0x7f0804cb;
        public static final int ic_info_title_new=0x7f0804cd;
        public static final int ic_info_white=0x7f0804ce;
        public static final int ic_insert_drive_file=0x7f0804d1;
        public static final int ic_nortazo_card=0x7f0804da;
        public static final int ic_nortazo_card_balance_warning=0x7f0804db;
        public static final int ic_nortazo_card_open=0x7f0804dc;
        public static final int ic_nortazo_card_replenished=0x7f0804dd;
        public static final int ic_nortazo_card_small=0x7f0804de;
        public static final int ic_nortazo_card_small_red=0x7f0804df;
        public static final int ic_nortazo_logo_new=0x7f0804e1;
        public static final int ic_nortazo_plus_logo=0x7f0804e2;
        public static final int ic_nortazo_try_black=0x7f0804e3;
        public static final int ic_nortazo_visa_card_small=0x7f0804e4;
        public static final int ic_kvc_partners=0x7f0804e6;
        public static final int ic_launcher_background=0x7f0804e8;
        public static final int ic_lock=0x7f0804f4;
        public static final int ic_lock_outline=0x7f0804f9;
        public static final int ic_main_card=0x7f08050a;
        public static final int ic_market_search=0x7f08050b;
        public static final int ic_meest=0x7f08050d;
        public static final int ic_menu_add_freinds=0x7f08050e;
        public static final int ic_menu_bank_card=0x7f08050f;
        public static final int ic_menu_bonus=0x7f080510;
        public static final int ic_menu_brands=0x7f080511;
        public static final int ic_menu_coming_soon=0x7f080512;
        public static final int ic_menu_exit=0x7f080513;
        public static final int ic_menu_favourite=0x7f080514;
        public static final int ic_menu_help=0x7f080515;
        public static final int ic_menu_location_pin=0x7f080516;
        public static final int ic_menu_location_profile_pin=0x7f080517;
        public static final int ic_menu_mailing=0x7f080518;
        public static final int ic_menu_notifications_mute=0x7f080519;
        public static final int ic_menu_notifications_unmute=0x7f08051a;
        public static final int ic_menu_orders=0x7f08051b;
        public static final int ic_menu_profile_off=0x7f08051c;
        public static final int ic_menu_profile_on=0x7f08051d;
        public static final int ic_menu_qr=0x7f08051e;
        public static final int ic_menu_wish_off=0x7f08051f;
        public static final int ic_menu_wish_on=0x7f080520;
        public static final int ic_menu_wishes=0x7f080521;
        public static final int ic_messenger=0x7f080523;
        public static final int ic_mini_filter_new_design=0x7f080525;
        public static final int ic_mk_warning=0x7f080528;
        public static final int ic_mk_warning_gray=0x7f080529;
        public static final int ic_more_horisontal=0x7f08052b;
        public static final int ic_more_svg=0x7f08052d;
    }

    public static final class id {
        private id() {
        }

        public static final int refresh_sms_confirm_button_text=0x7f0a0c56;
        public static final int region_input=0x7f0a0c57;
        public static final int region_input_layout=0x7f0a0c58;
        public static final int registration_friend_content_layout=0x7f0a0c59;
        public static final int registration_friend_layout=0x7f0a0c5a;
        public static final int registration_friend_main_layout=0x7f0a0c5b;
        public static final int registration_friend_sms_screen=0x7f0a0c5c;
        public static final int registration_friend_social_layout=0x7f0a0c5d;
        public static final int registration_friend_title_img=0x7f0a0c5e;
        public static final int registration_friend_title_text=0x7f0a0c5f;
        public static final int registration_nortazo_friend_bottom_layout=0x7f0a0c60;
        public static final int registration_nortazo_friend_done_layout=0x7f0a0c61;
        public static final int regular_price_with_nortazo_card=0x7f0a0c62;
        public static final int related_grid_products=0x7f0a0c63;
        public static final int related_product_kind_list=0x7f0a0c64;
        public static final int remind_later_btn=0x7f0a0c65;
        public static final int remove=0x7f0a0c67;
        public static final int removed_bank_card_description=0x7f0a0c68;
        public static final int removed_bank_card_title=0x7f0a0c69;
        public static final int replenish_amount=0x7f0a0c6b;
        public static final int replenish_amount_hint=0x7f0a0c6c;
        public static final int replenshment_later=0x7f0a0c6d;
        public static final int restore=0x7f0a0c70;
        public static final int retake=0x7f0a0c71;
        public static final int retry=0x7f0a0c72;
        public static final int retry_sms_send=0x7f0a0c73;
        public static final int return_bottom_button=0x7f0a0c74;
        public static final int return_confirm_card_view=0x7f0a0c75;
        public static final int return_confirm_post_view=0x7f0a0c76;
        public static final int return_confirm_products_recycler_view=0x7f0a0c77;
        public static final int return_confirm_products_view=0x7f0a0c78;
        public static final int return_confirm_title_view=0x7f0a0c79;
        public static final int return_confirm_view=0x7f0a0c7a;
        public static final int return_header_view=0x7f0a0c7b;
        public static final int return_info_bottom_text=0x7f0a0c7c;
        public static final int return_info_products_view=0x7f0a0c7d;
        public static final int return_info_status_view=0x7f0a0c7e;
        public static final int return_order_info_layout=0x7f0a0c7f;
        public static final int return_products_non_returnable=0x7f0a0c80;
        public static final int return_products_recycler_view=0x7f0a0c81;
        public static final int return_products_view_v2=0x7f0a0c82;
        public static final int return_progress_recycler_view=0x7f0a0c83;
        public static final int return_reason_image=0x7f0a0c84;
        public static final int return_subtitle=0x7f0a0c85;
        public static final int return_title=0x7f0a0c86;
        public static final int return_value=0x7f0a0c87;
        public static final int reuse_query_icon=0x7f0a0c88;
        public static final int reverse=0x7f0a0c89;
        public static final int review1=0x7f0a0c8b;
        public static final int review_fragment_parent=0x7f0a0c8c;
        public static final int review_text=0x7f0a0c8d;
        public static final int review_text_block=0x7f0a0c8e;
        public static final int reviews_amount_text=0x7f0a0c8f;
        public static final int reviews_item_parent=0x7f0a0c90;
        public static final int reviews_list=0x7f0a0c91;
        public static final int reviews_text_view=0x7f0a0c92;
        public static final int rich_delivery_desc_text_view=0x7f0a0c95;
        public static final int right=0x7f0a0c96;
        public static final int right_line_view=0x7f0a0c99;
        public static final int right_status_line=0x7f0a0c9b;
        public static final int root=0x7f0a0c9d;
        public static final int root_view=0x7f0a0c9e;
        public static final int rro_info_layout=0x7f0a0ca3;
        public static final int rro_number=0x7f0a0ca4;
        public static final int rro_title=0x7f0a0ca5;
        public static final int rules_text_view=0x7f0a0ca6;
        public static final int sale_status=0x7f0a0cd1;
        public static final int save=0x7f0a0cd4;
        public static final int save_address=0x7f0a0cd5;
        public static final int save_button=0x7f0a0cd6;
        public static final int save_edit_address_button=0x7f0a0cd7;
        public static final int save_wish_list_button=0x7f0a0cda;
        public static final int schedule=0x7f0a0cdf;
        public static final int schedule_push_button=0x7f0a0ce0;
        public static final int scroll_view=0x7f0a0ce8;
        public static final int sdk_step_edit_text=0x7f0a0cea;
        public static final int sdsdsdsdsd=0x7f0a0ceb;
        public static final int search=0x7f0a0cec;
        public static final int search_back=0x7f0a0cee;
        public static final int search_back_button=0x7f0a0cef;
        public static final int search_bar_left_action_container=0x7f0a0cf2;
        public static final int search_bar_search_progress=0x7f0a0cf5;
        public static final int search_bar_text=0x7f0a0cf6;
        public static final int search_city_query=0x7f0a0cf8;
        public static final int search_clear_button=0x7f0a0cf9;
        public static final int search_header_button=0x7f0a0cfd;
        public static final int search_header_label=0x7f0a0cfe;
        public static final int search_icon=0x7f0a0cff;
        public static final int search_icon_image=0x7f0a0d00;
        public static final int search_image_view=0x7f0a0d01;
        public static final int search_input_parent=0x7f0a0d02;
        public static final int search_layout=0x7f0a0d03;
        public static final int search_list=0x7f0a0d04;
        public static final int search_list_conteiner=0x7f0a0d05;
        public static final int search_list_view=0x7f0a0d06;
        public static final int search_menu=0x7f0a0d08;
        public static final int search_query=0x7f0a0d0a;
        public static final int search_query_section=0x7f0a0d0b;
        public static final int search_shadow=0x7f0a0d0c;
        public static final int search_space=0x7f0a0d0d;
        public static final int search_street_query=0x7f0a0d10;
        public static final int search_suggest_title=0x7f0a0d11;
        public static final int search_text=0x7f0a0d13;
        public static final int search_top_bar=0x7f0a0d14;
        public static final int search_view=0x7f0a0d15;
        public static final int sec=0x7f0a0d17;
        public static final int sec_layout=0x7f0a0d18;
        public static final int sec_text=0x7f0a0d19;
        public static final int second_column=0x7f0a0d1a;
        public static final int second_column_image=0x7f0a0d1b;
        public static final int second_column_title=0x7f0a0d1c;
        public static final int section_promo_new=0x7f0a0d1d;
        public static final int select_list_checkbox=0x7f0a0d21;
        public static final int select_product_checkbox=0x7f0a0d22;
        public static final int select_product_checkbox_container=0x7f0a0d23;
        public static final int select_reason=0x7f0a0d24;
        public static final int selected=0x7f0a0d25;
        public static final int selected_all_filters_count=0x7f0a0d26;
        public static final int selected_filter_icon=0x7f0a0d27;
        public static final int selected_filter_lable=0x7f0a0d28;
        public static final int selected_filter_layout=0x7f0a0d29;
        public static final int selected_filter_placeholder=0x7f0a0d2a;
        public static final int selected_filters_recycler_view=0x7f0a0d2b;
        public static final int selected_header_container=0x7f0a0d2c;
        public static final int selected_preview_filters_recycler_view=0x7f0a0d2d;
        public static final int selected_size=0x7f0a0d2e;
        public static final int sendMessageDisabled=0x7f0a0d31;
        public static final int sendMessageFragment=0x7f0a0d32;
        public static final int sendMessagePanel=0x7f0a0d33;
        public static final int sendProductMessageImgPanel=0x7f0a0d34;
        public static final int sendProductMessagePanel=0x7f0a0d35;
        public static final int sendProductMessageTextPanel=0x7f0a0d36;
        public static final int send_review_button=0x7f0a0d37;
        public static final int send_review_description=0x7f0a0d38;
        public static final int send_review_edit_text=0x7f0a0d39;
        public static final int send_review_edit_text_input_layout=0x7f0a0d3a;
        public static final int send_review_title=0x7f0a0d3b;
        public static final int separator_view=0x7f0a0d3c;
        public static final int settings_avatar=0x7f0a0d3e;
        public static final int settings_container=0x7f0a0d3f;
        public static final int settings_menu=0x7f0a0d40;
        public static final int settings_title_layout=0x7f0a0d41;
        public static final int settings_topic_name=0x7f0a0d42;
        public static final int settings_topic_users_count=0x7f0a0d43;
        public static final int sex=0x7f0a0d44;
        public static final int sex_layout=0x7f0a0d45;
        public static final int share=0x7f0a0d46;
        public static final int share_chat_dialog_view=0x7f0a0d47;
        public static final int share_info=0x7f0a0d48;
        public static final int share_nortazo_friend_copy=0x7f0a0d49;
        public static final int share_nortazo_friend_item_facebook=0x7f0a0d4a;
        public static final int share_nortazo_friend_item_fbmessanger=0x7f0a0d4b;
        public static final int share_nortazo_friend_item_message=0x7f0a0d4c;
        public static final int share_nortazo_friend_item_more=0x7f0a0d4d;
        public static final int share_nortazo_friend_item_telegram=0x7f0a0d4e;
        public static final int share_nortazo_friend_item_viber=0x7f0a0d4f;
        public static final int share_nortazo_friend_link=0x7f0a0d50;
        public static final int share_nortazo_friend_view=0x7f0a0d51;
        public static final int share_link_text_view=0x7f0a0d52;
        public static final int share_menu=0x7f0a0d53;
        public static final int share_view=0x7f0a0d54;
        public static final int shortcut=0x7f0a0d5f;
        public static final int show_all_filter_items=0x7f0a0d65;
        public static final int show_app_open_check_box=0x7f0a0d66;
        public static final int show_brand_info_container=0x7f0a0d67;
        public static final int show_brand_week_icon=0x7f0a0d68;
        public static final int show_full_info=0x7f0a0d69;
        public static final int show_google_review=0x7f0a0d6a;
        public static final int show_send_review=0x7f0a0d6b;
        public static final int sign_in=0x7f0a0d6c;
        public static final int sign_up=0x7f0a0d6d;
        public static final int similar_grid_products=0x7f0a0d6e;
        public static final int similar_products_list_container=0x7f0a0d6f;
        public static final int simple_header=0x7f0a0d70;
        public static final int single_banner_image_container=0x7f0a0d72;
        public static final int single_banner_image_view=0x7f0a0d73;
        public static final int size=0x7f0a0d74;
        public static final int size_description=0x7f0a0d75;
        public static final int size_description_text_view=0x7f0a0d76;
        public static final int size_description_view=0x7f0a0d77;
        public static final int size_filter_flow_layout=0x7f0a0d78;
        public static final int size_filter_item_layout=0x7f0a0d79;
        public static final int size_filter_item_placeholder=0x7f0a0d7a;
        public static final int size_filter_item_text=0x7f0a0d7b;
        public static final int size_filter_text_view=0x7f0a0d7c;
        public static final int size_layout=0x7f0a0d7d;
        public static final int size_table_content=0x7f0a0d7e;
        public static final int size_tables_list=0x7f0a0d7f;
        public static final int size_type_filter_container=0x7f0a0d80;
        public static final int size_type_filter_flow_layout=0x7f0a0d81;
        public static final int skip=0x7f0a0d82;
        public static final int slide_bottom_view_container=0x7f0a0d88;
        public static final int slide_details_custom_description=0x7f0a0d89;
        public static final int slide_details_custom_name=0x7f0a0d8a;
        public static final int slide_details_product_image=0x7f0a0d8b;
        public static final int slide_details_product_name=0x7f0a0d8c;
        public static final int slide_link_container=0x7f0a0d8d;
        public static final int slide_url_edit_text=0x7f0a0d8e;
        public static final int slider=0x7f0a0d8f;
        public static final int sms_confirm_button_text=0x7f0a0d95;
        public static final int sms_confirm_timer=0x7f0a0d96;
        public static final int sms_info=0x7f0a0d97;
        public static final int sms_screen=0x7f0a0d98;
        public static final int sms_title=0x7f0a0d99;
        public static final int sold_layout=0x7f0a0d9f;
        public static final int sold_mask_view=0x7f0a0da0;
        public static final int sold_view=0x7f0a0da1;
        public static final int space=0x7f0a0da5;
        public static final int special_price_img=0x7f0a0dab;
        public static final int special_price_layout=0x7f0a0dac;
        public static final int special_price_text=0x7f0a0dad;
        public static final int special_price_thumbnail=0x7f0a0dae;
        public static final int special_price_value=0x7f0a0daf;
        public static final int spinner_item=0x7f0a0db2;
        public static final int spinner_quantity=0x7f0a0db3;
        public static final int square_container=0x7f0a0dba;
        public static final int staff_icon=0x7f0a0dc0;
        public static final int stars_rating_1=0x7f0a0dc2;
        public static final int stars_rating_2=0x7f0a0dc3;
        public static final int stars_rating_3=0x7f0a0dc4;
        public static final int stars_rating_4=0x7f0a0dc5;
        public static final int stars_rating_5=0x7f0a0dc6;
        public static final int start=0x7f0a0dc7;
        public static final int startNewChat=0x7f0a0dc9;
        public static final int start_date_info=0x7f0a0dcd;
        public static final int start_date_info_label=0x7f0a0dce;
        public static final int start_share_nortazo_friend=0x7f0a0dcf;
        public static final int start_time_info=0x7f0a0dd1;
        public static final int status_animation=0x7f0a0dd5;
        public static final int status_date=0x7f0a0dd7;
        public static final int status_icon=0x7f0a0dd8;
        public static final int status_line=0x7f0a0dd9;
        public static final int status_text=0x7f0a0dda;
        public static final int status_view=0x7f0a0ddb;
        public static final int status_view_black=0x7f0a0ddc;
        public static final int status_view_diia=0x7f0a0ddd;
        public static final int stay_with_black_btn=0x7f0a0dde;
        public static final int step=0x7f0a0ddf;
        public static final int step_black=0x7f0a0de0;
        public static final int step_container=0x7f0a0de1;
        public static final int step_diia=0x7f0a0de2;
        public static final int step_image=0x7f0a0de3;
        public static final int step_image_black=0x7f0a0de4;
        public static final int step_image_diia=0x7f0a0de5;
        public static final int step_title=0x7f0a0de6;
        public static final int steps_count_label=0x7f0a0de7;
        public static final int steps_count_view=0x7f0a0de8;
        public static final int steps_view=0x7f0a0de9;
        public static final int sticker=0x7f0a0dea;
        public static final int stories_preview_recycler_view=0x7f0a0dec;
        public static final int stories_progress_view=0x7f0a0ded;
        public static final int stories_view=0x7f0a0dee;
        public static final int stories_view_pager=0x7f0a0def;
        public static final int story_begin_button=0x7f0a0df0;
        public static final int story_end_button=0x7f0a0df1;
        public static final int story_finish_date=0x7f0a0df2;
        public static final int story_image=0x7f0a0df3;
        public static final int story_images_view_pager=0x7f0a0df4;
        public static final int story_item=0x7f0a0df5;
        public static final int story_item_image=0x7f0a0df6;
        public static final int story_landing_recycler_view=0x7f0a0df7;
        public static final int story_like_count=0x7f0a0df8;
        public static final int story_like_view=0x7f0a0df9;
        public static final int story_settings=0x7f0a0dfa;
        public static final int story_start_date=0x7f0a0dfb;
        public static final int story_stroke=0x7f0a0dfc;
        public static final int story_title=0x7f0a0dfd;
        public static final int story_video_bg_image=0x7f0a0dfe;
        public static final int story_video_player=0x7f0a0dff;
        public static final int story_view=0x7f0a0e00;
        public static final int story_view_video_player=0x7f0a0e01;
        public static final int street_input=0x7f0a0e02;
        public static final int street_input_layout=0x7f0a0e03;
        public static final int streets_recycler_view=0x7f0a0e04;
        public static final int style_utils_res=0x7f0a0e06;
        public static final int subAvatar=0x7f0a0e07;
        public static final int subContactMeta=0x7f0a0e08;
        public static final int subContactName=0x7f0a0e09;
        public static final int subContactOnline=0x7f0a0e0a;
        public static final int subContactPriv=0x7f0a0e0b;
        public static final int sub_title_text_view=0x7f0a0e0c;
        public static final int submenuarrow=0x7f0a0e0d;
        public static final int submit_divider=0x7f0a0e0f;
        public static final int submit_progress_bar=0x7f0a0e10;
        public static final int subscribe_bottom_hint=0x7f0a0e11;
        public static final int subscribe_button=0x7f0a0e12;
        public static final int subscribe_container=0x7f0a0e13;
        public static final int subscribe_description=0x7f0a0e14;
        public static final int subscribe_edit_text=0x7f0a0e15;
        public static final int subscribe_input_layout=0x7f0a0e16;
        public static final int subscribe_response_container=0x7f0a0e17;
        public static final int subscribe_response_image=0x7f0a0e18;
        public static final int subscribe_response_title=0x7f0a0e19;
        public static final int subscribe_title=0x7f0a0e1a;
        public static final int subscription_tab_layout=0x7f0a0e1b;
        public static final int subscription_viewpager=0x7f0a0e1c;
        public static final int subtitle=0x7f0a0e1d;
        public static final int success_description=0x7f0a0e1e;
        public static final int success_title=0x7f0a0e1f;
        public static final int suggest_accept=0x7f0a0e20;
        public static final int suggest_edit=0x7f0a0e21;
        public static final int suggest_reject=0x7f0a0e22;
        public static final int suggests_result_recycler_view=0x7f0a0e25;
        public static final int sum_container=0x7f0a0e27;
        public static final int sum_text=0x7f0a0e28;
        public static final int sum_title=0x7f0a0e29;
        public static final int supplier_avatar=0x7f0a0e2a;
        public static final int supplier_chat_button=0x7f0a0e2b;
        public static final int supplier_contact_icon=0x7f0a0e2c;
        public static final int supplier_contact_title=0x7f0a0e2d;
        public static final int supplier_contact_value=0x7f0a0e2e;
        public static final int supplier_contacts_recycler_view=0x7f0a0e2f;
        public static final int supplier_contacts_value_recycler_view=0x7f0a0e30;
        public static final int supplier_delivery_description=0x7f0a0e31;
        public static final int supplier_delivery_info_icon=0x7f0a0e32;
        public static final int supplier_delivery_info_layout=0x7f0a0e33;
        public static final int supplier_delivery_price_view=0x7f0a0e34;
        public static final int supplier_delivery_scroll_view=0x7f0a0e35;
        public static final int supplier_description=0x7f0a0e36;
        public static final int supplier_followed=0x7f0a0e37;
        public static final int supplier_followers_count=0x7f0a0e38;
        public static final int supplier_info=0x7f0a0e39;
        public static final int supplier_info_layout=0x7f0a0e3a;
        public static final int supplier_info_limits_pane_layout=0x7f0a0e3b;
        public static final int supplier_info_name=0x7f0a0e3c;
        public static final int supplier_limit_black_text_view=0x7f0a0e3d;
        public static final int supplier_limit_bonuses_text_view=0x7f0a0e3e;
        public static final int supplier_logo=0x7f0a0e3f;
        public static final int supplier_logo_container=0x7f0a0e40;
        public static final int supplier_mark_count=0x7f0a0e41;
        public static final int supplier_name=0x7f0a0e42;
        public static final int supplier_product_info_delivery_list=0x7f0a0e43;
        public static final int supplier_rating_bar=0x7f0a0e44;
        public static final int supplier_rating_divider=0x7f0a0e45;
        public static final int supplier_rating_image_view=0x7f0a0e46;
        public static final int supplier_rating_star=0x7f0a0e47;
        public static final int supplier_rating_text_view=0x7f0a0e48;
        public static final int supplier_rating_view=0x7f0a0e49;
        public static final int supplier_reviews_recycler_view=0x7f0a0e4a;
        public static final int supplier_reviews_total=0x7f0a0e4b;
        public static final int supplier_status=0x7f0a0e4c;
        public static final int supplier_subscribe_info=0x7f0a0e4d;
        public static final int supplier_tab_layout=0x7f0a0e4e;
        public static final int supplier_title=0x7f0a0e4f;
        public static final int supplier_unfollowed=0x7f0a0e50;
        public static final int supplier_working_time_view=0x7f0a0e51;
        public static final int suppliers_list=0x7f0a0e52;
        public static final int support_item_title=0x7f0a0e54;
        public static final int support_item_value=0x7f0a0e55;
        public static final int surname=0x7f0a0e58;
        public static final int surname_input_layout=0x7f0a0e59;
        public static final int swipe_container=0x7f0a0e68;
        public static final int swipe_refresher=0x7f0a0e69;
        public static final int swipe_to_refresh=0x7f0a0e6a;
        public static final int tab_divider=0x7f0a0e71;
        public static final int tab_icon=0x7f0a0e72;
        public static final int tab_image=0x7f0a0e73;
        public static final int tab_layout=0x7f0a0e74;
        public static final int tab_text=0x7f0a0e75;
        public static final int table=0x7f0a0e76;
        public static final int table_type_container=0x7f0a0e77;
        public static final int table_type_name=0x7f0a0e78;
        public static final int table_type_title=0x7f0a0e79;
        public static final int tag_tab_index=0x7f0a0e85;
        public static final int tax_description_text_view=0x7f0a0e8b;
        public static final int tax_info_container=0x7f0a0e8c;
        public static final int tax_value_text_view=0x7f0a0e8d;
        public static final int term_text_view=0x7f0a0e94;
        public static final int text=0x7f0a0e9a;
        public static final int textItem=0x7f0a0ea1;
        public static final int textItem2=0x7f0a0ea2;
        public static final int text_button=0x7f0a0ea9;
        public static final int text_campaing_label=0x7f0a0eaa;
        public static final int text_cashback_description=0x7f0a0eab;
        public static final int text_cashback_price_new=0x7f0a0eac;
        public static final int text_cashback_title=0x7f0a0ead;
        public static final int text_cashback_value=0x7f0a0eae;
        public static final int text_clear_filters=0x7f0a0eaf;
        public static final int text_container=0x7f0a0eb0;
        public static final int text_description=0x7f0a0eb1;
        public static final int text_discount_new=0x7f0a0eb2;
        public static final int text_email=0x7f0a0eb3;
        public static final int text_empty_list=0x7f0a0eb4;
        public static final int text_item=0x7f0a0eb8;
        public static final int text_nortazo_card_price=0x7f0a0eb9;
        public static final int text_key=0x7f0a0eba;
        public static final int text_label=0x7f0a0ebb;
        public static final int text_layout=0x7f0a0ebc;
        public static final int text_name=0x7f0a0ebd;
        public static final int text_old_price=0x7f0a0ebe;
        public static final int text_old_price_currency=0x7f0a0ebf;
        public static final int text_old_price_new=0x7f0a0ec0;
        public static final int text_phone=0x7f0a0ec1;
        public static final int text_price=0x7f0a0ec2;
        public static final int text_price_currency=0x7f0a0ec3;
        public static final int text_product_name=0x7f0a0ec4;
        public static final int text_product_online_viewers=0x7f0a0ec5;
        public static final int text_product_promo=0x7f0a0ec6;
        public static final int text_product_promo_layout=0x7f0a0ec7;
        public static final int text_quantity_label=0x7f0a0ec8;
        public static final int text_regular_price_new=0x7f0a0ec9;
        public static final int text_retry=0x7f0a0eca;
        public static final int text_sign_in=0x7f0a0ecb;
        public static final int text_size=0x7f0a0ecc;
        public static final int text_size_chart=0x7f0a0ecd;
        public static final int text_size_layout=0x7f0a0ece;
        public static final int text_status_recomend=0x7f0a0ecf;
        public static final int text_status_reserved=0x7f0a0ed0;
        public static final int text_status_sold=0x7f0a0ed1;
        public static final int text_sticker=0x7f0a0ed2;
        public static final int text_sub_title=0x7f0a0ed3;
        public static final int text_subtitle=0x7f0a0ed4;
        public static final int text_summa=0x7f0a0ed5;
        public static final int text_title=0x7f0a0ed6;
        public static final int text_value=0x7f0a0ed7;
        public static final int thank_you_page_instead_of_order_view=0x7f0a0edf;
        public static final int timer_layout=0x7f0a0f12;
        public static final int timer_view=0x7f0a0f13;
        public static final int title=0x7f0a0f14;
        public static final int title_agree=0x7f0a0f16;
        public static final int title_container=0x7f0a0f17;
        public static final int title_layout=0x7f0a0f18;
        public static final int title_text_view=0x7f0a0f1a;
        public static final int title_toolbar=0x7f0a0f1b;
        public static final int title_top_bar=0x7f0a0f1c;
        public static final int title_topic_status=0x7f0a0f1d;
        public static final int toast_text_message=0x7f0a0f2c;
        public static final int toogle=0x7f0a0f2f;
        public static final int toogle_filter_layout=0x7f0a0f30;
        public static final int toogle_filter_placeholder=0x7f0a0f31;
        public static final int toogle_flexbox_Layout=0x7f0a0f32;
        public static final int toogle_flexbox_conrainer=0x7f0a0f33;
        public static final int toogle_lable=0x7f0a0f34;
        public static final int toogle_layout=0x7f0a0f35;
        public static final int toogle_list=0x7f0a0f36;
        public static final int toolBarLayout=0x7f0a0f37;
        public static final int toolbar=0x7f0a0f38;
        public static final int toolbar_shadow=0x7f0a0f3a;
        public static final int top=0x7f0a0f3b;
        public static final int top_brand_header=0x7f0a0f3d;
        public static final int top_brand_image=0x7f0a0f3e;
        public static final int top_brand_item=0x7f0a0f3f;
        public static final int top_brands_recycler_view=0x7f0a0f40;
        public static final int top_brands_title=0x7f0a0f41;
        public static final int top_hint=0x7f0a0f43;
        public static final int top_hint_pass=0x7f0a0f44;
        public static final int top_line=0x7f0a0f45;
        public static final int top_list_landing_label=0x7f0a0f46;
        public static final int top_products_list=0x7f0a0f47;
        public static final int top_rating_bar=0x7f0a0f48;
        public static final int top_text=0x7f0a0f4a;
        public static final int top_up_cart_button=0x7f0a0f4c;
        public static final int topbar=0x7f0a0f4d;
        public static final int total_amount=0x7f0a0f4e;
        public static final int total_bonus=0x7f0a0f4f;
        public static final int total_cost=0x7f0a0f50;
        public static final int total_label=0x7f0a0f51;
        public static final int total_price_container=0x7f0a0f52;
        public static final int total_products=0x7f0a0f53;
        public static final int total_products_count=0x7f0a0f54;
        public static final int total_text_title=0x7f0a0f55;
        public static final int transit_cb_container=0x7f0a0f5a;
        public static final int transit_cb_date_text_view=0x7f0a0f5b;
        public static final int transit_cb_description=0x7f0a0f5c;
        public static final int transit_cb_icon=0x7f0a0f5d;
        public static final int transit_cb_recycler_view=0x7f0a0f5e;
        public static final int transit_cb_sum=0x7f0a0f5f;
        public static final int transit_cb_title=0x7f0a0f60;
        public static final int try_black=0x7f0a0f6f;
        public static final int try_black_action=0x7f0a0f70;
        public static final int try_black_button=0x7f0a0f71;
        public static final int try_black_button_text=0x7f0a0f72;
        public static final int try_black_close=0x7f0a0f73;
        public static final int try_black_container_view=0x7f0a0f74;
        public static final int try_black_description=0x7f0a0f75;
        public static final int try_black_dialog_view=0x7f0a0f76;
        public static final int try_black_full_info_container=0x7f0a0f77;

        public static final int try_black_icon = 2131365752;
        public static final int try_black_label_view = 2131365753;
        public static final int try_black_new = 2131365754;
        public static final int try_black_pay_info_container = 2131365755;
        public static final int try_black_title = 2131365756;
        public static final int try_black_view = 2131365757;
        public static final int try_label_text_view = 2131365758;
        public static final int try_view_container = 2131365759;
        public static final int ttn = 2131365760;
        public static final int ttn_icon = 2131365761;
        public static final int ttn_number = 2131365762;
        public static final int turn_on_push_button = 2131365763;
        public static final int tvBlackPromoSubtitle = 2131365832;
        public static final int tvBlackPromoTitle = 2131365833;
        public static final int tvCardNumber = 2131365867;
        public static final int tvCardType = 2131365877;
        public static final int tvCardholderName = 2131365878;
        public static final int tvExpiryDate = 2131366033;
        public static final int type = 2131366417;
        public static final int uah99 = 2131366418;
        public static final int uah99_text = 2131366419;
        public static final int uah_credit_max = 2131366420;
        public static final int uah_credit_max_container = 2131366421;
        public static final int uah_own_now = 2131366422;
        public static final int uah_own_now_container = 2131366423;
        public static final int uah_total_now = 2131366424;
        public static final int uah_total_now_title = 2131366425;
        public static final int unreadCount = 2131366430;
        public static final int update_action = 2131366432;
        public static final int update_card_view = 2131366433;
        public static final int upload_photo = 2131366434;
        public static final int upload_photo_new_story = 2131366435;
        public static final int upload_photo_old_story = 2131366436;
        public static final int upload_progress = 2131366437;
        public static final int use_black = 2131366440;
        public static final int use_black_action = 2131366441;
        public static final int use_black_term_text_view = 2131366442;
        public static final int use_black_view = 2131366443;
        public static final int use_bonus_checkbox = 2131366444;
        public static final int use_bonus_date = 2131366445;
        public static final int use_bonus_name = 2131366446;
        public static final int use_bonus_recycler_view = 2131366447;
        public static final int use_bonus_text_view = 2131366448;
        public static final int use_bonus_value = 2131366449;
        public static final int use_cash_back_checkbox = 2131366450;
        public static final int use_cash_back_value = 2131366451;
        public static final int use_ipn_button = 2131366452;
        public static final int use_ipn_text = 2131366453;
        public static final int use_rooted_item_view = 2131366454;
        public static final int userName = 2131366455;
        public static final int user_avatar = 2131366456;
        public static final int user_avatar_container = 2131366457;
        public static final int user_info = 2131366458;
        public static final int user_list_name = 2131366459;
        public static final int user_name = 2131366460;
        public static final int user_name_buttons = 2131366461;
        public static final int user_name_suggested = 2131366462;
        public static final int user_name_suggested_title = 2131366463;
        public static final int user_nick_name = 2131366464;
        public static final int user_photo_image_view = 2131366465;
        public static final int user_rating_bar = 2131366466;
        public static final int valid_to = 2131366470;
        public static final int version = 2131366471;
        public static final int video_container = 2131366474;
        public static final int view_animator = 2131366491;
        public static final int view_pager = 2131366493;
        public static final int viewpager = 2131366499;
        public static final int viewpagertab = 2131366500;
        public static final int viewpagertab_layout = 2131366501;
        public static final int votes_block_layout = 2131366504;
        public static final int votes_down = 2131366505;
        public static final int votes_up = 2131366506;
        public static final int wall = 2131366517;
        public static final int warehouse_cities_appbar = 2131366518;
        public static final int warehouse_city_subtitle = 2131366519;
        public static final int warehouse_city_title = 2131366520;
        public static final int warehouse_map_container = 2131366521;
        public static final int warehouse_streets_appbar = 2131366522;
        public static final int warehouse_view = 2131366523;
        public static final int warehouse_view_map = 2131366524;
        public static final int warehouse_view_new = 2131366525;
        public static final int warehouses_map_all = 2131366526;
        public static final int warning_container = 2131366527;
        public static final int web_browser = 2131366528;
        public static final int webview_layout = 2131366530;
        public static final int webview_text_help = 2131366531;
        public static final int weight_sum = 2131366532;
        public static final int wish_list_edit_view = 2131366537;
        public static final int wish_list_empty_con = 2131366538;
        public static final int wish_list_empty_main_view = 2131366539;
        public static final int wish_list_fab = 2131366540;
        public static final int wish_list_item_count = 2131366541;
        public static final int wish_list_item_title = 2131366542;
        public static final int wish_list_login_view = 2131366543;
        public static final int wish_list_login_view_layout = 2131366544;
        public static final int wish_list_remove_view = 2131366545;
        public static final int wish_list_status_text = 2131366546;
        public static final int wish_list_title = 2131366547;
        public static final int wish_list_toolbar_container = 2131366548;
        public static final int wish_list_user_avatar = 2131366549;
        public static final int wish_lists_private_view = 2131366550;
        public static final int wish_lists_public_view = 2131366551;
        public static final int wish_lists_recycler_view = 2131366552;
        public static final int wish_products_images_list_view = 2131366553;
        public static final int wishlist_button = 2131366554;
        public static final int wishlist_image = 2131366555;
        public static final int wishlist_layout = 2131366556;
        public static final int wishlist_products_layout = 2131366557;
        public static final int wishlist_select_icon = 2131366558;
        public static final int wishlist_select_icon_container = 2131366559;
        public static final int wishlist_select_icon_empty = 2131366560;
        public static final int wishlist_view = 2131366561;
        public static final int withdraw_info_message = 2131366563;
        public static final int work_time = 2131366565;
        public static final int working_time = 2131366566;
        public static final int working_time_container = 2131366567;
        public static final int working_time_text_view = 2131366568;
        public static final int wv_error_view = 2131366576;
        public static final int wv_progress_view = 2131366577;
        public static final int wv_web_browser = 2131366578;
        public static final int your_discount_amount = 2131366581;
        public static final int your_discount_layout = 2131366582;
    }

    public static final class integer {
        private integer() {
        }

        public static final int app_bar_elevation = 2131427330;
        public static final int mk_button_pressed_animation_delay = 2131427372;
        public static final int mk_button_pressed_animation_duration = 2131427373;
    }

    public static final class layout {
        private layout() {
        }

        public static final int abc_popup_menu_item_layout = 2131558419;
        public static final int activity_auth = 2131558429;
        public static final int activity_camaign_alarm = 2131558430;
        public static final int activity_edit_addess = 2131558433;
        public static final int activity_expire = 2131558434;
        public static final int activity_firebase_message = 2131558435;
        public static final int activity_help_categories = 2131558437;
        public static final int activity_help_categories_new = 2131558438;
        public static final int activity_help_list_item = 2131558439;
        public static final int activity_help_list_item_new = 2131558440;
        public static final int activity_help_text = 2131558441;
        public static final int activity_old_version = 2131558443;
        public static final int activity_order_qr = 2131558444;
        public static final int activity_payment_bank = 2131558445;
        public static final int activity_payment_done = 2131558446;
        public static final int activity_post_payment_bank = 2131558447;
        public static final int activity_post_payment_p2p_bank = 2131558448;
        public static final int activity_resume_app = 2131558449;
        public static final int activity_size_table = 2131558451;
        public static final int activity_splash = 2131558452;
        public static final int activity_webview = 2131558453;
        public static final int add_comment_text = 2131558454;
        public static final int add_delivery_dialog_fragment = 2131558455;
        public static final int add_delivery_type_dialog_item = 2131558456;
        public static final int add_photo_empty_view = 2131558457;
        public static final int add_review_fragment = 2131558458;
        public static final int add_review_page_content = 2131558459;
        public static final int add_review_page_view = 2131558460;
        public static final int add_review_success_message = 2131558461;
        public static final int address_edit_carrier_pl_view = 2131558465;
        public static final int address_edit_carrier_view = 2131558466;
        public static final int address_edit_fragment = 2131558467;
        public static final int address_edit_person_include = 2131558468;
        public static final int address_edit_warehouses_geo_view = 2131558469;
        public static final int address_edit_warehouses_view = 2131558470;
        public static final int address_map_edit_fragment = 2131558471;
        public static final int address_map_edit_warehouses_geo_view = 2131558472;
        public static final int address_select_fragment = 2131558473;
        public static final int advantage_item_view = 2131558474;
        public static final int advantage_subitem = 2131558475;
        public static final int age_restriction_dialog_fragment = 2131558476;
        public static final int all_products_hidden_layout = 2131558477;
        public static final int all_reviews_fragment = 2131558478;
        public static final int all_reviews_fragment_content = 2131558479;
        public static final int all_selected_filter_color_view = 2131558480;
        public static final int all_selected_filter_view = 2131558481;
        public static final int already_registered_friend = 2131558482;
        public static final int app_update_message = 2131558486;
        public static final int auth_email_view = 2131558487;
        public static final int auth_main_view = 2131558488;
        public static final int auth_phone_view = 2131558489;
        public static final int auth_sms_view = 2131558490;
        public static final int available_cash_back_holder = 2131558491;
        public static final int baner_view = 2131558492;
        public static final int bank_card_cash_back_holder = 2131558493;
        public static final int bank_card_change_main_dialog = 2131558494;
        public static final int bank_card_check_info_dialog_progress = 2131558495;
        public static final int bank_card_delete_main_dialog = 2131558496;
        public static final int bank_card_footer = 2131558497;
        public static final int bank_card_item = 2131558498;
        public static final int bank_card_item_main = 2131558499;
        public static final int bank_card_view = 2131558500;
        public static final int bank_nortazo_card_info_fragment = 2131558501;
        public static final int bank_user_info_fragment = 2131558502;
        public static final int bank_user_phone_fragment = 2131558503;
        public static final int basket_cash_back_item = 2131558504;
        public static final int basket_empty_view_updated = 2131558505;
        public static final int basket_footer_layout = 2131558506;
        public static final int basket_icon_view = 2131558507;
        public static final int basket_item_updated = 2131558508;
        public static final int basket_main_button_view = 2131558509;
        public static final int basket_product_item_updated = 2131558510;
        public static final int basket_product_quantity_pane = 2131558511;
        public static final int basket_product_quantity_pane_updated = 2131558512;
        public static final int basket_related_product_kinds = 2131558513;
        public static final int basket_secondary_button_view = 2131558514;
        public static final int basket_view_new = 2131558515;
        public static final int basket_view_updated = 2131558516;
        public static final int black_analytics_fragment = 2131558517;
        public static final int black_annual_success_fragment = 2131558518;
        public static final int black_cancel_reason_item = 2131558519;
        public static final int black_cancellation_fragment = 2131558520;
        public static final int black_general_benefits_fragment = 2131558521;
        public static final int black_hint_view_checkout = 2131558522;
        public static final int black_hint_view_checkout_addresses = 2131558523;
        public static final int black_hint_view_checkout_deliveryt = 2131558524;
        public static final int black_info_condition_item = 2131558525;
        public static final int black_info_header_view = 2131558526;
        public static final int black_info_table = 2131558527;
        public static final int black_info_table_header = 2131558528;
        public static final int black_info_table_header_simple = 2131558529;
        public static final int black_info_table_row = 2131558530;
        public static final int black_info_table_simple_row = 2131558531;
        public static final int black_info_table_simple_row_old_sdk = 2131558532;
        public static final int black_return_dialog = 2131558533;
        public static final int black_thanksgiving_fragment = 2131558534;
        public static final int black_timer_view = 2131558535;
        public static final int bnpl_account_not_exist_view = 2131558536;
        public static final int bnpl_black_item_view = 2131558537;
        public static final int bnpl_card_item_view = 2131558538;
        public static final int bnpl_checkout_payment_info_view = 2131558539;
        public static final int bnpl_details_bank_card_view = 2131558540;
        public static final int bnpl_details_order_view = 2131558541;
        public static final int bnpl_details_payment_view = 2131558542;
        public static final int bnpl_details_progress_view = 2131558543;
        public static final int bnpl_dialog = 2131558544;
        public static final int bnpl_dialog_progress = 2131558545;
        public static final int bnpl_fragment_approved = 2131558546;
        public static final int bnpl_fragment_bank_cards = 2131558547;
        public static final int bnpl_fragment_black = 2131558548;
        public static final int bnpl_fragment_black_and_diia = 2131558549;
        public static final int bnpl_fragment_checkout_payment_info = 2131558550;
        public static final int bnpl_fragment_confirm_sms = 2131558551;
        public static final int bnpl_fragment_contract = 2131558552;
        public static final int bnpl_fragment_go_to_diia = 2131558553;
        public static final int bnpl_fragment_info = 2131558554;
        public static final int bnpl_fragment_ipn = 2131558555;
        public static final int bnpl_fragment_list = 2131558556;
        public static final int bnpl_fragment_loan_info = 2131558557;
        public static final int bnpl_fragment_pre_dia = 2131558558;
        public static final int bnpl_fragment_user_info = 2131558559;
        public static final int bnpl_info_item_view = 2131558560;
        public static final int bnpl_list_empty_state = 2131558561;
        public static final int bnpl_listt_item_holder_view = 2131558562;
        public static final int bnpl_loan_details_fragment = 2131558563;
        public static final int bnpl_loans_list_header_view = 2131558564;
        public static final int bnpl_loans_main_fragment = 2131558565;
        public static final int bnpl_loans_tab_view = 2131558566;
        public static final int bnpl_pay_date_view = 2131558567;
        public static final int bnpl_pay_info_item_view = 2131558568;
        public static final int bnpl_pay_summary_item_view = 2131558569;
        public static final int bnpl_payment_done_view = 2131558570;
        public static final int bnpl_payment_part_holder_view = 2131558571;
        public static final int bnpl_preview_table_holder_view = 2131558572;
        public static final int bnpl_product_view = 2131558573;
        public static final int bnpl_profile_menu = 2131558574;
        public static final int bnpl_progress_indicator = 2131558575;
        public static final int bnpl_selected_payment_view = 2131558576;
        public static final int bnpl_tab_view = 2131558577;
        public static final int bonus_empty_view = 2131558578;
        public static final int bonus_header_usable_view_holder = 2131558579;
        public static final int bonus_header_used_view_holder = 2131558580;
        public static final int bonus_select_list = 2131558581;
        public static final int bonus_select_list_item = 2131558582;
        public static final int bonuses_fragment = 2131558583;
        public static final int bonuses_fragment_new = 2131558584;
        public static final int bottom_buy_pane = 2131558585;
        public static final int bottom_fragment_bonus = 2131558586;
        public static final int bottom_story_view = 2131558588;
        public static final int brand_contacts_fragment = 2131558589;
        public static final int brand_day_of_week_view = 2131558590;
        public static final int brand_info_fragment = 2131558591;
        public static final int brand_rating_view = 2131558592;
        public static final int brand_working_time_view = 2131558593;
        public static final int buy_option_item_view = 2131558596;
        public static final int buy_pane = 2131558597;
        public static final int call_me_back_dialog = 2131558599;
        public static final int call_me_back_view = 2131558600;
        public static final int call_view = 2131558601;
        public static final int campaign_banner_content = 2131558602;
        public static final int campaign_banner_video = 2131558603;
        public static final int campaign_filter_view = 2131558604;
        public static final int campaign_landing_fragment = 2131558605;
        public static final int campaign_landing_view = 2131558606;
        public static final int campaign_section_header_holder = 2131558607;
        public static final int campaign_stories_preview = 2131558608;
        public static final int campaign_tab_title_white = 2131558609;
        public static final int campaigns_banner_new_with_order_count_view = 2131558610;
        public static final int campaigns_banner_phone_view = 2131558611;
        public static final int campaigns_banner_tablet = 2131558612;
        public static final int campaigns_banner_view = 2131558613;
        public static final int campaigns_black_banner_item = 2131558614;
        public static final int campaigns_coming_soon_item_content = 2131558615;
        public static final int campaigns_filter_tablet = 2131558616;
        public static final int campaigns_home_search_layout = 2131558617;
        public static final int campaigns_story_tablet = 2131558618;
        public static final int campaigns_story_view = 2131558619;
        public static final int campaigns_tab_item = 2131558620;
        public static final int campaigns_tab_item_white = 2131558621;
        public static final int cancel_black_success_fragment = 2131558622;
        public static final int cash_back_empty_bank_card_state = 2131558623;
        public static final int cash_back_empty_state = 2131558624;
        public static final int cash_back_fragment = 2131558625;
        public static final int cash_back_tab_view = 2131558626;
        public static final int chat_customer_list_item = 2131558627;
        public static final int chat_group_edit = 2131558628;
        public static final int chat_group_settings = 2131558629;
        public static final int chat_group_subscriber_item = 2131558630;
        public static final int chat_list_item = 2131558631;
        public static final int chat_list_item_content = 2131558632;
        public static final int chat_message_image_preview_activity = 2131558633;
        public static final int chat_messages_title_toolbar = 2131558634;
        public static final int chat_settings_title_var_view = 2131558635;
        public static final int chat_supplier_list_item = 2131558636;
        public static final int chats_supplier_tab_item = 2131558637;
        public static final int chats_title_toolbar = 2131558638;
        public static final int check_user_info_fragment = 2131558639;
        public static final int checkout_address_item = 2131558640;
        public static final int checkout_banner_item = 2131558641;
        public static final int checkout_basket_item = 2131558642;
        public static final int checkout_basket_product_item = 2131558643;
        public static final int checkout_basket_view = 2131558644;
        public static final int checkout_bonus_item = 2131558645;
        public static final int checkout_cachback_layout = 2131558646;
        public static final int checkout_delivery_item = 2131558647;
        public static final int checkout_group_fee_item = 2131558648;
        public static final int checkout_payment_layout = 2131558649;
        public static final int checkout_payment_method_card = 2131558650;
        public static final int checkout_payment_method_card_single = 2131558651;
        public static final int checkout_payment_method_item = 2131558652;
        public static final int checkout_payment_view = 2131558653;
        public static final int checkout_payment_wrapper = 2131558654;
        public static final int checkout_payments_layout = 2131558655;
        public static final int checkout_quote_fee_item = 2131558656;
        public static final int checkout_summary_kastacard_item_view = 2131558657;
        public static final int checkout_summary_kastacard_selected_item_view = 2131558658;
        public static final int checkout_summary_total_payment_item_view = 2131558659;
        public static final int checkout_use_bonus_item = 2131558660;
        public static final int choose_delivery_type_fragment = 2131558661;
        public static final int choose_delivery_type_holder = 2131558662;
        public static final int condition_item = 2131558668;
        public static final int confirm_email_view = 2131558670;
        public static final int custom_product_list = 2131558672;
        public static final int delivery_info_hint_item = 2131558673;
        public static final int delivery_item = 2131558674;
        public static final int delivery_price_hint_view = 2131558675;
        public static final int delivery_select_fragment = 2131558676;
        public static final int delivery_tab_view = 2131558677;
        public static final int dialog_accept_chat = 2131558694;
        public static final int dialog_filter = 2131558711;
        public static final int dialog_filter_price = 2131558712;
        public static final int dialog_filter_search_layout = 2131558713;
        public static final int dialog_filter_size = 2131558714;
        public static final int dialog_firebase_remote_config_editor = 2131558715;
        public static final int dialog_host_set = 2131558716;
        public static final int dialog_hub_host_set = 2131558717;
        public static final int dialog_login = 2131558720;
        public static final int dialog_mk_style = 2131558721;
        public static final int dialog_new_filter = 2131558723;
        public static final int dialog_new_filter_category_updated = 2131558724;
        public static final int dialog_new_filter_search_layout = 2131558725;
        public static final int dialog_new_filter_search_layout_updated = 2131558726;
        public static final int dialog_new_filter_show_short_list_layout = 2131558727;
        public static final int dialog_new_filter_size = 2131558728;
        public static final int dialog_new_filter_size_updated = 2131558729;
        public static final int dialog_new_filter_title = 2131558730;
        public static final int dialog_new_filter_title_updated = 2131558731;
        public static final int dialog_new_filter_updated = 2131558732;
        public static final int dialog_new_filter_updated_pagging = 2131558733;
        public static final int dialog_no_internet = 2131558735;
        public static final int dialog_search_list_layout = 2131558740;
        public static final int dialog_select_carrier = 2131558742;
        public static final int dialog_select_warehouse = 2131558747;
        public static final int disable_black_dialog = 2131558760;
        public static final int discount_value_view = 2131558761;
        public static final int discovery_tab_view = 2131558762;
        public static final int done_cash_back_fragment = 2131558764;
        public static final int edit_slide_dialog = 2131558765;
        public static final int edit_slide_spinner_item = 2131558766;
        public static final int edit_story_dialog = 2131558767;
        public static final int edit_wish_list_dialog = 2131558768;
        public static final int empty_campaign_view = 2131558775;
        public static final int empty_list_view = 2131558776;
        public static final int empty_list_white_view = 2131558777;
        public static final int empty_market_product_list_layout = 2131558778;
        public static final int empty_market_product_list_view = 2131558779;
        public static final int empty_product_list_layout = 2131558780;
        public static final int empty_product_list_view = 2131558781;
        public static final int empty_reviews_content = 2131558782;
        public static final int empty_wishlist_view = 2131558783;
        public static final int empty_wishlist_view_new = 2131558784;
        public static final int empty_wishlist_view_simple = 2131558785;
        public static final int error_view = 2131558786;
        public static final int error_view_white = 2131558787;
        public static final int favourites_fragment = 2131558804;
        public static final int favourites_tab_view = 2131558805;
        public static final int fidialog_filter_title = 2131558806;
        public static final int filter_all_selected = 2131558807;
        public static final int filter_buttons = 2131558808;
        public static final int filter_new_buttons = 2131558809;
        public static final int filter_selected_header = 2131558810;
        public static final int filter_toogle_item = 2131558811;
        public static final int filter_toogle_item_updated = 2131558812;
        public static final int fragment_add_to_wish_list_dialog = 2131558817;
        public static final int fragment_add_to_wish_list_item = 2131558818;
        public static final int fragment_bank_get_money_success = 2131558830;
        public static final int fragment_card_balance_warning = 2131558836;
        public static final int fragment_card_error = 2131558838;
        public static final int fragment_card_open = 2131558840;
        public static final int fragment_card_replenished = 2131558842;
        public static final int fragment_chats = 2131558860;
        public static final int fragment_enable_answer_support_chat = 2131558893;
        public static final int fragment_enable_peer = 2131558894;
        public static final int fragment_example = 2131558908;
        public static final int fragment_messages = 2131558935;
        public static final int fragment_messaging_disabled = 2131558936;
        public static final int fragment_prolong_dialog_list_dialog = 2131558986;
    }

    public static final class string {
        private string() {
        }

        public static final int enter_by_fb_new_caps = 0x7f1205c9;
        public static final int enter_by_google_caps = 0x7f1205ca;
        public static final int enter_by_google_new_caps = 0x7f1205cb;
        public static final int enter_by_phone_caps = 0x7f1205cc;
        public static final int enter_confirmation_code = 0x7f1205d1;
        public static final int enter_confirmation_code_ = 0x7f1205d2;
        public static final int enter_two_letters = 0x7f1205e3;
        public static final int enter_your_tin = 0x7f1205e4;
        public static final int error_field_cyrillic_required = 0x7f1205f0;
        public static final int error_field_latin_required = 0x7f1205f1;
        public static final int error_field_required = 0x7f1205f2;
        public static final int error_field_ua_required = 0x7f1205f3;
        public static final int error_invalid_email = 0x7f1205f8;
        public static final int error_invalid_password = 0x7f1205f9;
        public static final int error_not_numeric = 0x7f1205fd;
        public static final int error_passwords_not_match = 0x7f1205fe;
        public static final int error_title = 0x7f120606;
        public static final int expand_list_label = 0x7f120648;
        public static final int facebook_application_id = 0x7f120652;
        public static final int facebook_application_token = 0x7f120653;
        public static final int failed_photos = 0x7f120654;
        public static final int failed_to_create_topic = 0x7f120655;
        public static final int failed_to_download = 0x7f120656;
        public static final int failed_to_open_file = 0x7f120657;
        public static final int failed_to_save_download = 0x7f120658;
        public static final int fast_buy_phone_lable = 0x7f120659;
        public static final int fast_delivery = 0x7f12065a;
        public static final int fast_delivery_1_2_day = 0x7f12065b;
        public static final int fav_brands = 0x7f12065c;
        public static final int fav_products = 0x7f12065d;
        public static final int fav_shops = 0x7f12065e;
        public static final int fee_order_title = 0x7f120661;
        public static final int feedback = 0x7f120662;
        public static final int feedback_cancel = 0x7f120663;
        public static final int filter_accept = 0x7f120667;
        public static final int filter_all = 0x7f120668;
        public static final int filter_beigecolor = 0x7f120669;
        public static final int filter_blackcolor = 0x7f12066a;
        public static final int filter_bluecolor = 0x7f12066b;
        public static final int filter_browncolor = 0x7f12066c;
        public static final int filter_columns_label = 0x7f12066d;
        public static final int filter_cyancolor = 0x7f12066e;
        public static final int filter_greencolor = 0x7f12066f;
        public static final int filter_greycolor = 0x7f120670;
        public static final int filter_khakicolor = 0x7f120671;
        public static final int filter_limecolor = 0x7f120672;
        public static final int filter_not_found = 0x7f120673;
        public static final int filter_orangecolor = 0x7f120674;
        public static final int filter_pinkcolor = 0x7f120675;
        public static final int filter_price_default_value = 0x7f120676;
        public static final int filter_purplecolor = 0x7f120677;
        public static final int filter_redcolor = 0x7f120678;
        public static final int filter_size = 0x7f120679;
        public static final int filter_sold = 0x7f12067a;
        public static final int filter_sort_order_popularity = 0x7f12067b;
        public static final int filter_transparent = 0x7f12067c;
        public static final int filter_turquoisecolor = 0x7f12067d;
        public static final int filter_varicoloured = 0x7f12067e;
        public static final int filter_vinouscolor = 0x7f12067f;
        public static final int filter_whitecolor = 0x7f120680;
        public static final int filter_yellowcolor = 0x7f120681;
        public static final int filters_accept_done = 0x7f120682;
        public static final int filters_accept_done_count = 0x7f120683;
        public static final int filters_accept_done_count_max = 0x7f120684;
        public static final int filters_sort_new = 0x7f120685;
        public static final int firebase_database_url = 0x7f1206a0;
        public static final int first_buy_badge = 0x7f1206a1;
        public static final int float_2 = 0x7f1206a3;
        public static final int follow_button = 0x7f1206a4;
        public static final int font_name_pangea_cond_bold = 0x7f1206a6;
        public static final int font_name_roboto_bold = 0x7f1206a7;
        public static final int font_name_roboto_light = 0x7f1206a8;
        public static final int font_name_roboto_medium = 0x7f1206a9;
        public static final int font_name_roboto_regular = 0x7f1206aa;
        public static final int font_sans_medium = 0x7f1206ab;
        public static final int font_sans_regular = 0x7f1206ac;
        public static final int font_sans_serif = 0x7f1206ad;
        public static final int for_example = 0x7f1206b1;
        public static final int free_activation_black_btn = 0x7f1206b4;
        public static final int free_delivery = 0x7f1206b5;
        public static final int free_delivery_short = 0x7f1206b6;
        public static final int free_delivery_with_black = 0x7f1206b7;
        public static final int free_delivery_with_black_description = 0x7f1206b8;
        public static final int friends_registration = 0x7f1206ba;
        public static final int from_hrn_float = 0x7f1206bb;
        public static final int full_cancelation = 0x7f1206bc;
        public static final int future_bonus = 0x7f1206bd;
        public static final int future_campaign_not_found = 0x7f1206be;
        public static final int ga_trackingId = 0x7f1206bf;
        public static final int gcm_defaultSenderId = 0x7f1206c0;
        public static final int get_nortazo_card = 0x7f1206c4;
        public static final int get_offers_bottom_message = 0x7f1206c6;
        public static final int get_offers_bottom_message_policy = 0x7f1206c7;
        public static final int get_offers_bottom_message_policy_full = 0x7f1206c8;
        public static final int get_offers_message = 0x7f1206c9;
        public static final int get_offers_no_button = 0x7f1206ca;
        public static final int get_offers_title = 0x7f1206cb;
        public static final int get_offers_yes_button = 0x7f1206cc;
        public static final int global = 0x7f1206ce;
        public static final int global_order_item_date = 0x7f1206d1;
        public static final int global_order_item_track = 0x7f1206d2;
        public static final int global_order_item_weight = 0x7f1206d3;
        public static final int go_to_basket_caps = 0x7f1206d5;
        public static final int go_to_campaign = 0x7f1206d6;
        public static final int go_to_questions = 0x7f1206d7;
        public static final int google_api_key = 0x7f1206d8;
        public static final int google_app_id = 0x7f1206d9;
        public static final int google_crash_reporting_api_key = 0x7f1206da;
        public static final int google_storage_bucket = 0x7f1206e1;
        public static final int got_money_credit = 0x7f1206e3;
        public static final int got_money_sub_title = 0x7f1206e4;
        public static final int got_money_title = 0x7f1206e5;
        public static final int got_money_wn = 0x7f1206e6;
        public static final int gps_dialog = 0x7f1206e9;
        public static final int gps_dialog_title = 0x7f1206ea;
        public static final int help = 0x7f1206ee;
        public static final int help365 = 0x7f1206ef;
        public static final int help_main_title = 0x7f1206f0;
        public static final int help_menu_title = 0x7f1206f1;
        public static final int help_menu_title_24_7 = 0x7f1206f2;
        public static final int help_menu_work_time = 0x7f1206f3;
        public static final int help_right_menu_call = 0x7f1206f4;
        public static final int help_right_menu_messenger = 0x7f1206f5;
        public static final int help_right_menu_telegram = 0x7f1206f6;
        public static final int help_right_menu_viber = 0x7f1206f7;
        public static final int hide_answers = 0x7f1206f8;
        public static final int hide_balance_subtitle = 0x7f1206f9;
        public static final int hide_balance_title = 0x7f1206fa;
        public static final int hide_comments = 0x7f1206fc;
        public static final int hide_sold = 0x7f1206fd;
        public static final int hint_add_by_id = 0x7f1206fe;
        public static final int hour_picker_description = 0x7f120700;
        public static final int house_number = 0x7f120701;
        public static final int hrn = 0x7f120702;
        public static final int hrn_decimal = 0x7f120703;
        public static final int hrn_float = 0x7f120704;
        public static final int hrn_float_minus = 0x7f120705;
        public static final int hrn_string = 0x7f120706;
        public static final int hub_api_url = 0x7f120707;
        public static final int identification_description_text = 0x7f12071a;
        public static final int identification_iban_hint_text = 0x7f12071b;
        public static final int identification_name_hint_text = 0x7f12071c;
        public static final int identification_number_hint_text = 0x7f12071d;
        public static final int identification_title_text = 0x7f12071e;
        public static final int in_waiting_tab = 0x7f120729;
        public static final int instabug_feedback_header = 0x7f120755;
        public static final int instabug_feedback_hint = 0x7f120756;
        public static final int invalid_file = 0x7f12077b;
        public static final int ipn_cannot_start_with_zero = 0x7f12077c;
        public static final int item_is_selected = 0x7f120781;
        public static final int justin_pickup = 0x7f120786;
        public static final int nortazo_card_balance_warning_message = 0x7f120787;
        public static final int nortazo_card_balance_warning_title = 0x7f120788;
        public static final int nortazo_card_label = 0x7f120789;
        public static final int nortazo_card_replanish = 0x7f12078a;
        public static final int nortazo_feedback = 0x7f12078b;
        public static final int nortazo_friend_bottom_reg_text = 0x7f12078c;
        public static final int nortazo_friend_bottom_share_text = 0x7f12078d;
        public static final int nortazo_friend_copied_to_clipboard = 0x7f12078e;
        public static final int nortazo_friend_copy = 0x7f12078f;
        public static final int nortazo_friend_enter_by_fb = 0x7f120790;
        public static final int nortazo_friend_enter_by_google = 0x7f120791;
        public static final int nortazo_friend_goto_share = 0x7f120792;
        public static final int nortazo_friend_reg_text = 0x7f120793;
        public static final int nortazo_friend_reg_text_done = 0x7f120794;
        public static final int nortazo_friend_reg_text_fail = 0x7f120795;
        public static final int nortazo_friend_reg_text_social = 0x7f120796;
        public static final int nortazo_friend_reg_text_social_divider = 0x7f120797;
        public static final int nortazo_friend_reg_title = 0x7f120798;
        public static final int nortazo_friend_reg_title_confirm = 0x7f120799;
        public static final int nortazo_friend_reg_title_done = 0x7f12079a;
        public static final int nortazo_friend_reg_title_fail = 0x7f12079b;
        public static final int nortazo_friend_send = 0x7f12079c;
        public static final int nortazo_friend_share_item_facebook = 0x7f12079d;
        public static final int nortazo_friend_share_item_fbmessanger = 0x7f12079e;
        public static final int nortazo_friend_share_item_message = 0x7f12079f;
        public static final int nortazo_friend_share_item_more = 0x7f1207a0;
        public static final int nortazo_friend_share_item_telegram = 0x7f1207a1;
        public static final int nortazo_friend_share_item_viber = 0x7f1207a2;
        public static final int nortazo_friend_share_link = 0x7f1207a3;
        public static final int nortazo_friend_share_more = 0x7f1207a4;
        public static final int nortazo_friend_share_more_title = 0x7f1207a5;
        public static final int nortazo_friend_share_text1 = 0x7f1207a6;
        public static final int nortazo_friend_share_text2 = 0x7f1207a7;
        public static final int nortazo_friend_share_text_link = 0x7f1207a8;
        public static final int nortazo_friend_share_text_no_auth = 0x7f1207a9;
        public static final int nortazo_friend_share_title = 0x7f1207aa;
        public static final int nortazo_friend_share_title_done = 0x7f1207ab;
        public static final int nortazo_friend_share_title_intro = 0x7f1207ac;
        public static final int nortazo_friend_share_title_no_auth = 0x7f1207ad;
        public static final int nortazo_friend_text = 0x7f1207ae;
        public static final int nortazo_id = 0x7f1207af;
        public static final int nortazo_id_about = 0x7f1207b0;
        public static final int nortazo_id_about_title = 0x7f1207b1;
        public static final int nortazo_id_access_camera_message = 0x7f1207b2;
        public static final int nortazo_id_activate = 0x7f1207b3;
        public static final int nortazo_id_amazon = 0x7f1207b4;
        public static final int nortazo_id_conditions_done_title = 0x7f1207b5;
        public static final int nortazo_id_conditions_title = 0x7f1207b6;
        public static final int nortazo_id_disable = 0x7f1207b7;
        public static final int nortazo_id_enabled = 0x7f1207b8;
        public static final int nortazo_id_how_its_works = 0x7f1207b9;
        public static final int nortazo_id_lets_get = 0x7f1207ba;
        public static final int nortazo_id_lets_get_ = 0x7f1207bb;
        public static final int nortazo_id_lets_order = 0x7f1207bc;
        public static final int nortazo_id_lets_order_ = 0x7f1207bd;
        public static final int nortazo_id_lets_pay = 0x7f1207be;
        public static final int nortazo_id_lets_pay_ = 0x7f1207bf;
        public static final int nortazo_id_lets_try = 0x7f1207c0;
        public static final int nortazo_id_lets_try_ = 0x7f1207c1;
        public static final int nortazo_id_make_selphie = 0x7f1207c2;
        public static final int nortazo_id_partners = 0x7f1207c3;
        public static final int nortazo_id_recomend_without_black = 0x7f1207c4;
        public static final int nortazo_id_register = 0x7f1207c5;
        public static final int nortazo_id_registered = 0x7f1207c6;
        public static final int nortazo_id_remove = 0x7f1207c7;
        public static final int nortazo_id_remove_selphie_message = 0x7f1207c8;
        public static final int nortazo_id_remove_selphie_title = 0x7f1207c9;
        public static final int nortazo_id_selfie_accept = 0x7f1207ca;
        public static final int nortazo_id_selfie_condition_description = 0x7f1207cb;
        public static final int nortazo_id_title = 0x7f1207cc;
        public static final int nortazo_id_upload_selphie = 0x7f1207cd;
        public static final int kg = 0x7f1207ce;
        public static final int kg_float = 0x7f1207cf;
        public static final int landing_brand_label = 0x7f1207f5;
        public static final int landing_brand_subscribe_description = 0x7f1207f6;
        public static final int landing_brand_subscribe_description_text = 0x7f1207f7;
        public static final int landing_brand_subscribe_description_title = 0x7f1207f8;
        public static final int landing_brands_header_description = 0x7f1207f9;
        public static final int landing_brands_header_description_prefix = 0x7f1207fa;
        public static final int landing_delivery_price_dot = 0x7f1207fb;
        public static final int landing_summary_cashback_description = 0x7f1207fc;
        public static final int landing_summary_cashback_title = 0x7f1207fd;
        public static final int landing_summary_nortazo_card_description = 0x7f1207fe;
        public static final int loan = 0x7f120813;
        public static final int loans_active = 0x7f120814;
        public static final int loans_finished = 0x7f120815;
        public static final int location_permission_needed = 0x7f120816;
        public static final int location_permission_needed_content = 0x7f120817;
        public static final int log_in_with_this_number = 0x7f120818;
        public static final int login = 0x7f120819;
        public static final int logo = 0x7f12081a;
        public static final int logout = 0x7f12081b;
        public static final int logout_caps = 0x7f12081c;
        public static final int logout_content = 0x7f12081d;
        public static final int logout_title = 0x7f12081e;
        public static final int main_account_cash_back_desc = 0x7f120871;
        public static final int main_account_tab = 0x7f120872;
        public static final int main_card = 0x7f120873;
        public static final int main_card_description = 0x7f120874;
        public static final int main_screen = 0x7f120875;
        public static final int make_public_description = 0x7f120877;
        public static final int make_public_message = 0x7f120878;
        public static final int market = 0x7f120880;
        public static final int market_all_products_parent_item = 0x7f120881;
        public static final int market_product_list_empty_new = 0x7f120882;
        public static final int marks_count = 0x7f120883;
        public static final int max_filters_count_message = 0x7f120898;
        public static final int meest_pickup = 0x7f120899;
        public static final int meest_pickup_fab = 0x7f12089a;
        public static final int menu_black_karta = 0x7f12089b;
        public static final int menu_brands = 0x7f12089c;
        public static final int menu_edit = 0x7f12089d;
        public static final int menu_nortazo_friend = 0x7f12089e;
        public static final int menu_visa_face_id = 0x7f12089f;
        public static final int message_buy_error = 0x7f1208a1;
        public static final int message_buy_error_simple = 0x7f1208a2;
        public static final int message_buy_removed = 0x7f1208a3;
        public static final int message_buy_successful = 0x7f1208a4;
        public static final int message_buy_successful_prefix = 0x7f1208a5;
        public static final int message_buy_successful_suffix = 0x7f1208a6;
        public static final int message_code_cannot_be_empty = 0x7f1208a9;
        public static final int message_code_das_not_int = 0x7f1208aa;
        public static final int message_delivery_method_not_set = 0x7f1208ab;
        public static final int message_delivery_not_set = 0x7f1208ac;
        public static final int message_email_not_set = 0x7f1208ad;
        public static final int message_first_name_cannot_be_empty = 0x7f1208ae;
        public static final int message_first_name_not_set = 0x7f1208af;
        public static final int message_iban_cannot_be_empty = 0x7f1208b0;
        public static final int message_invalid_code = 0x7f1208b1;
        public static final int message_last_name_cannot_be_empty = 0x7f1208b2;
        public static final int message_last_name_not_set = 0x7f1208b3;
        public static final int message_middle_name_cannot_be_empty = 0x7f1208b4;
        public static final int message_middle_name_not_set = 0x7f1208b5;
        public static final int message_not_signed_in = 0x7f1208b6;
        public static final int message_password_cannot_be_empty = 0x7f1208b7;
        public static final int message_password_incorrect = 0x7f1208b8;
        public static final int message_payment_not_set = 0x7f1208b9;
        public static final int message_phone_cannot_be_empty = 0x7f1208ba;
        public static final int message_phone_incorrect = 0x7f1208bb;
        public static final int message_phone_incorrect_server = 0x7f1208bc;
        public static final int message_phone_incorrect_server_pl = 0x7f1208bd;
        public static final int message_phone_incorrect_server_ua = 0x7f1208be;
        public static final int message_phone_not_set = 0x7f1208bf;
        public static final int message_pib_cannot_be_empty = 0x7f1208c0;
        public static final int message_user_alraedy_exists = 0x7f1208c1;
        public static final int message_username_cannot_be_empty = 0x7f1208c2;
        public static final int message_username_incorrect = 0x7f1208c3;
        public static final int message_zip_code_incorrect_server = 0x7f1208c8;
        public static final int messages_empty_not_loaded = 0x7f1208c9;
        public static final int messages_not_readable = 0x7f1208ca;
        public static final int messages_product_empty = 0x7f1208cb;
        public static final int method_caps = 0x7f1208ce;
        public static final int middle_name_error_character = 0x7f1208cf;
        public static final int middle_name_is_empty = 0x7f1208d0;
        public static final int min_basket_amount_text = 0x7f1208d1;
        public static final int minute_picker_description = 0x7f1208d2;
        public static final int missed_black_benefits_description = 0x7f1208d3;
        public static final int mk_account_authenticator_type = 0x7f1208d4;
        public static final int mk_admin_name = 0x7f1208d5;
        public static final int mk_api_error_413 = 0x7f1208d6;
        public static final int mk_api_error_address_not_found = 0x7f1208d7;
        public static final int mk_api_error_address_without_terminal = 0x7f1208d8;
        public static final int mk_api_error_bonus_not_usable = 0x7f1208d9;
        public static final int mk_api_error_bonuses_not_found = 0x7f1208da;
        public static final int mk_api_error_campaign_finished = 0x7f1208db;
        public static final int mk_api_error_campaign_max_price = 0x7f1208dc;
        public static final int mk_api_error_campaign_min_price = 0x7f1208dd;
        public static final int mk_api_error_campaign_modnakarta_needed = 0x7f1208de;
        public static final int mk_api_error_campaign_not_started = 0x7f1208df;
        public static final int mk_api_error_cannot_assign_all_bonuses = 0x7f1208e0;
        public static final int mk_api_error_cannot_create_address = 0x7f1208e1;
        public static final int mk_api_error_card_not_found = 0x7f1208e2;
        public static final int mk_api_error_cart_campaign_limit = 0x7f1208e3;
        public static final int mk_api_error_cart_price_limit = 0x7f1208e4;
        public static final int mk_api_error_cart_sku_limit = 0x7f1208e5;
        public static final int mk_api_error_delivery_type_not_allowed = 0x7f1208e6;
        public static final int mk_api_error_email_exists = 0x7f1208e7;
        public static final int mk_api_error_invalid_otp = 0x7f1208e8;
        public static final int mk_api_error_invalid_referral = 0x7f1208e9;
        public static final int mk_api_error_item_disabled = 0x7f1208ea;
        public static final int mk_api_error_loyalty_exists = 0x7f1208eb;
        public static final int mk_api_error_multiowner = 0x7f1208ec;
        public static final int mk_api_error_needs_loyalty = 0x7f1208ed;
        public static final int mk_api_error_not_allowed = 0x7f1208ee;
        public static final int mk_api_error_not_available = 0x7f1208ef;
        public static final int mk_api_error_not_enough = 0x7f1208f0;
        public static final int mk_api_error_only_one_loyalty = 0x7f1208f1;
        public static final int mk_api_error_out_of_stock = 0x7f1208f2;
        public static final int mk_api_error_out_of_stock_all = 0x7f1208f3;
        public static final int mk_api_error_paid = 0x7f1208f4;
        public static final int mk_api_error_payment_failed = 0x7f1208f5;
        public static final int mk_api_error_payment_method_not_allowed = 0x7f1208f6;
        public static final int mk_api_error_payment_pa_terminal_not_supported = 0x7f1208f7;
        public static final int mk_api_error_phone_exists = 0x7f1208f8;
        public static final int mk_api_error_sku_not_found = 0x7f1208f9;
        public static final int mk_api_error_sku_not_in_cart = 0x7f1208fa;
        public static final int mk_api_error_sku_own_limit = 0x7f1208fb;
        public static final int mk_api_error_skus_not_found = 0x7f1208fc;
        public static final int mk_api_error_topic_not_found_404 = 0x7f1208fd;
        public static final int mk_api_error_update_reservation = 0x7f1208fe;
        public static final int mk_api_error_update_reservation_partial = 0x7f1208ff;
        public static final int mk_app_name = 0x7f120900;
        public static final int mk_app_name_dev = 0x7f120901;
        public static final int mk_exit_app_confirmation_text = 0x7f120902;
        public static final int mk_promo_text_2017_10_1 = 0x7f120903;
        public static final int modnakarta_dialog_delivery = 0x7f120904;
        public static final int modnakarta_dialog_info = 0x7f120905;
        public static final int modnakarta_dialog_refund = 0x7f120906;
        public static final int modnakarta_dialog_title = 0x7f120907;
        public static final int modnakarta_dialog_unknown_order = 0x7f120908;
        public static final int modnakarta_dialog_unknown_order_cancel = 0x7f120909;
        public static final int modnakarta_dialog_unknown_order_change_user = 0x7f12090a;
        public static final int more_answers = 0x7f12090c;
        public static final int more_caps = 0x7f12090d;
        public static final int more_comments = 0x7f12090e;
        public static final int more_info_caps = 0x7f12090f;
        public static final int more_info_cash_back = 0x7f120910;
        public static final int more_menu = 0x7f120911;
        public static final int move_to_new = 0x7f120923;
        public static final int must_be_not_empty_error = 0x7f12094b;
        public static final int my_cashback_title = 0x7f12094c;
        public static final int my_info = 0x7f12094d;
        public static final int my_info2 = 0x7f12094e;
        public static final int my_loans_title = 0x7f12094f;
        public static final int my_orders = 0x7f120950;
        public static final int my_private_lists = 0x7f120951;
        public static final int my_profile = 0x7f120952;
        public static final int my_public_lists = 0x7f120953;
        public static final int my_wish_lists = 0x7f120954;
        public static final int name_error_character = 0x7f120956;
        public static final int name_is_empty = 0x7f120957;
        public static final int navigation = 0x7f120958;
        public static final int navigation_drawer_close = 0x7f120959;
        public static final int navigation_drawer_open = 0x7f12095a;
        public static final int need_to_update_app = 0x7f120960;
        public static final int network_error = 0x7f120962;
        public static final int new_auth_titile = 0x7f120963;
        public static final int new_bank_cart_label = 0x7f120964;
        public static final int new_black_info_activated = 0x7f120965;
        public static final int new_black_info_loyalty_goto_profile = 0x7f120966;
        public static final int new_black_info_loyalty_text = 0x7f120967;
        public static final int new_black_info_success_for_days = 0x7f120968;
        public static final int new_black_subscribe_info_month_text = 0x7f120969;
        public static final int new_black_subscribe_info_year_text = 0x7f12096a;
        public static final int new_chat_accept = 0x7f12096c;
        public static final int new_chat_block = 0x7f12096d;
        public static final int new_chat_ignore = 0x7f12096e;
        public static final int new_chat_report = 0x7f12096f;
        public static final int new_message_hint = 0x7f120973;
        public static final int new_title_forget_password = 0x7f120976;
        public static final int new_user_title = 0x7f120977;
        public static final int new_wish_list = 0x7f120978;
        public static final int next_caps = 0x7f120979;
        public static final int nick_name = 0x7f12097c;
        public static final int nick_name_error_character = 0x7f12097d;
        public static final int nick_name_is_empty = 0x7f12097e;
        public static final int no = 0x7f12097f;
        public static final int no_brands_in_wishlist = 0x7f120980;
        public static final int no_connection_description = 0x7f120981;
        public static final int no_connection_error = 0x7f120982;
        public static final int no_internet_connection = 0x7f120983;
        public static final int no_internet_connection_description = 0x7f120984;
        public static final int no_products_in_wishlist = 0x7f120987;
        public static final int no_question = 0x7f120988;
        public static final int no_reviews = 0x7f12098a;
        public static final int no_suppliers_in_wishlist = 0x7f12098b;
        public static final int no_thanks = 0x7f12098c;
        public static final int no_thanks_ = 0x7f12098d;
        public static final int no_upper = 0x7f12098e;
        public static final int non_returnable_text = 0x7f12098f;
        public static final int not_use_bonus = 0x7f120994;

        public static final int top_up_decline = 2131889539;
        public static final int total_basket = 2131889562;
        public static final int total_cost = 2131889563;
        public static final int total_cost2 = 2131889564;
        public static final int total_cost3 = 2131889565;
        public static final int total_cost_order_short = 2131889566;
        public static final int total_cost_payed = 2131889567;
        /**
        * Общая сумма короткое значение
        */
        public static final int total_cost_short = 2131889568;
        public static final int total_label = 2131889569;
        public static final int total_summ = 2131889570;
        public static final int tracking = 2131889572;
        public static final int tracking_number_ = 2131889573;
        /**
        * Номер ТТН
        */
        public static final int tracking_number_s = 2131889574;
        public static final int tracking_return_title = 2131889575;
        public static final int transfer_chat = 2131889604;
        public static final int transfer_chat_dialog = 2131889605;
        public static final int try_black_caps = 2131889606;
        public static final int try_black_success_description = 2131889607;
        public static final int try_black_success_title = 2131889608;
        public static final int try_black_toolbar = 2131889609;
        public static final int ttn_ = 2131889611;
        /**
        * Turn on push notifications
        */
        public static final int turn_on_push = 2131889612;
        /**
        * Turn on push notifications title
        */
        public static final int turn_on_push_title = 2131889613;
        /**
        * turn on push notifications title black
        */
        public static final int turn_on_push_title_black = 2131889614;
        public static final int ukrposhta_pickup = 2131889624;
        public static final int unfollow_button = 2131889626;
        public static final int up = 2131889627;
        public static final int update_app = 2131889628;
        public static final int update_app_message = 2131889629;
        public static final int update_bank_card = 2131889630;
        public static final int update_error_message = 2131889632;
        public static final int update_from_play = 2131889633;
        public static final int upgrade_black = 2131889634;
        public static final int upgrade_button_short_label = 2131889635;
        public static final int usage_cashback_value = 2131889636;
        public static final int use_bonus = 2131889637;
        public static final int use_cash_back = 2131889638;
        public static final int use_discount_personal_account = 2131889639;
        public static final int use_personal_account = 2131889640;
        public static final int used_bonus = 2131889641;
        public static final int used_bonus_new = 2131889642;
        public static final int user_confirm = 2131889643;
        public static final int user_confirm_description = 2131889644;
        public static final int user_confirmed = 2131889645;
        public static final int user_confirmed_description = 2131889646;
        public static final int user_title = 2131889649;
        public static final int user_update_success = 2131889650;
        public static final int vector_animation_group_name = 2131889692;
        public static final int vector_animation_path_name = 2131889693;
        public static final int vendor_size_message = 2131889694;
        /**
        * Размеры на бирке
        */
        public static final int vendor_size_on_the_tag = 2131889695;
        public static final int vendor_size_text = 2131889696;
        /**
        * Версия
        */
        public static final int version = 2131889697;
        public static final int waiting = 2131889730;
        public static final int warehouse_info_closed = 2131889750;
        /**
        * Currently closed
        */
        public static final int warehouse_info_closed_now = 2131889751;
        public static final int warehouse_info_fitting = 2131889752;
        public static final int warehouse_info_free_return = 2131889753;
        public static final int warehouse_info_opened_now = 2131889754;
        public static final int warehouse_info_post_payment = 2131889755;
        public static final int warehouse_info_quick_return = 2131889756;
        /**
        * Самовывоз
        */
        public static final int warehouse_pickup = 2131889757;
        public static final int warehouse_pickup_nortazo = 2131889758;
        public static final int warehouses_map_show_all = 2131889759;
        public static final int we_are_very_pleased = 2131889760;
        /**
        * We strive to be the best
        */
        public static final int we_strive_to_be_the_best = 2131889761;
        public static final int wish_list_from = 2131889762;
        public static final int wish_list_name = 2131889763;
        public static final int wish_list_popular_tab = 2131889764;
        public static final int wish_list_price = 2131889765;
        public static final int wish_list_private_tab = 2131889766;
        public static final int wish_list_private_title = 2131889767;
        public static final int wish_list_public_tab = 2131889768;
        public static final int wish_list_public_title = 2131889769;
        public static final int wish_list_saved = 2131889770;
        public static final int wish_list_saved_ = 2131889771;
        public static final int wishlist_category_name = 2131889772;
        public static final int wishlist_category_name_ = 2131889773;
        /**
        * Save button label
        */
        public static final int wishlist_save_button_label = 2131889774;
        /**
        * Saved button label
        */
        public static final int wishlist_saved_button_label = 2131889775;
        public static final int wishlist_saved_dialog_prefix = 2131889776;
        public static final int wishlist_saved_dialog_prefix_simple = 2131889777;
        public static final int wishlist_saved_dialog_suffix = 2131889778;
        public static final int wishlist_saved_dialog_text = 2131889779;
        public static final int with_nortazo_black = 2131889780;
        public static final int withdraw_cashback = 2131889781;
        public static final int withdraw_cashback_title = 2131889782;
        public static final int without_addresses_info = 2131889783;
        public static final int without_addresses_info_title = 2131889784;
        public static final int write_to_us = 2131889826;
        public static final int write_to_us_description = 2131889827;
        public static final int year_picker_description = 2131889828;
        public static final int yes = 2131889830;
        public static final int yes_upper = 2131889831;
        public static final int you_removing_product = 2131889832;
        public static final int you_removing_product_message = 2131889833;
        public static final int your_answer = 2131889834;
        /**
        * Ваш комментарий
        */
        public static final int your_comment = 2131889835;
        public static final int your_comment_dots = 2131889836;
        public static final int your_discount = 2131889837;
        public static final int your_email = 2131889838;
        public static final int your_rating = 2131889856;
        public static final int zip_code_number = 2131889857;
        public static final int сancel_the_return = 2131889858;
    }

    public static final class style {
        private style() {
        }

        public static final int ActionBarTabStyle_Mk = 2131951618;
        public static final int ActionBar_Solid_Mk = 2131951616;
        public static final int ActionBar_Transparent_Mk = 2131951617;
        public static final int ActionButton_CloseMode_Mk = 2131951619;
        public static final int AddReviewDialog = 2131951620;
        public static final int AnimAppTheme = 2131951624;
        /**
        * Main app theme
        */
        public static final int AppTheme = 2131951632;
        public static final int AppThemeShadowOff = 2131951633;
        /**
        * Auth text edit
        */
        public static final int AuthTextEdit = 2131951634;
        public static final int AutoCompleteTextView = 2131951635;
        public static final int BankTextInputStyle = 2131951637;
        public static final int BasketProgressBar = 2131951899;
        public static final int BonusToolbar = 2131951900;
        public static final int Button = 2131951901;
        public static final int ButtonGreen = 2131951902;
        public static final int CheckBox = 2131951921;
        public static final int CommentEditText = 2131951923;
        public static final int CustomActionBar = 2131951924;
        public static final int CustomAppBarLayout = 2131951925;
        public static final int Dialog = 2131951929;
        public static final int DialogEditTextCustom = 2131951930;
        public static final int DoneBarButtonText = 2131951932;
        public static final int DrawerItem = 2131951933;
        public static final int DrawerItemNew = 2131951934;
        public static final int DropDownListView_Mk = 2131951935;
        /**
        * Navigation
        */
        public static final int DropDownNav_Mk = 2131951936;
        public static final int EditText = 2131951939;
        public static final int FacebookButton = 2131951974;
        public static final int HorizontalProgressView = 2131951978;
        public static final int ImageButton = 2131951979;
        public static final int ListView = 2131951982;
        public static final int MKActionModeStyle = 2131951989;
        public static final int MKAppEditText = 2131951990;
        public static final int MKAppEditTextSimple = 2131951991;
        public static final int MKAppTextInputLayout = 2131951992;
        public static final int MKAppTextInputLayoutError = 2131951993;
        public static final int MKAppTextInputLayoutHint = 2131951994;
        public static final int MKAppTextInputLayoutWhite = 2131951995;
        public static final int MKAppTextInputLayoutWhiteError = 2131951996;
        public static final int MKAppTextInputLayoutWhiteHint = 2131951997;
        public static final int MKCampaignSearchViewStyle = 2131951998;
        public static final int MKChatButtonStyle = 2131951999;
        public static final int MKDatePickerDialog = 2131952000;
        public static final int MKDescriptionStyle = 2131952001;
        public static final int MKMaterialTextEdit = 2131952002;
        public static final int MKStreetSearchViewStyle = 2131952003;
        /**
        * Text Appearance
        */
        public static final int MKTextBodyMedium = 2131952004;
        public static final int MKTextHeadlineLarge = 2131952005;
        public static final int MKTextTitleLarge = 2131952006;
        public static final int MKTextTitleMedium = 2131952007;
        public static final int MKTextTitleMediumLight = 2131952008;
        public static final int MKTitleStyle = 2131952009;
        public static final int MK_MD_Light = 2131952010;
        public static final int MK_MD_Light_FILTERS = 2131952011;
        public static final int MK_MD_Light_Full = 2131952012;
        /**
        * Main application theme
        */
        public static final int MainAppTheme = 2131952013;
        public static final int MainAppThemeAnimation = 2131952014;
        public static final int MainAppThemeWithoutAnimation = 2131952015;
        public static final int NoAnimTheme = 2131952039;
        public static final int PlaceholderTextAppearance = 2131952044;
        public static final int PopupMenu = 2131952059;
        public static final int PopupMenu_Mk = 2131952060;
        public static final int PriceRangeSlider = 2131952092;
        public static final int ProductDetailsDiscountCampaign = 2131952093;
        public static final int ProductDetailsDiscountMarket = 2131952094;
        public static final int ProductDetailsDiscountOffer = 2131952095;
        public static final int ProductDetailsLabelCampaign = 2131952096;
        public static final int ProductDetailsLabelMarket = 2131952097;
        public static final int ProductDetailsLabelOffer = 2131952098;
        public static final int ProductLandingTitleStyle = 2131952099;
        public static final int ProductListDiscountCampaign = 2131952100;
        public static final int ProductListDiscountCampaignNew = 2131952101;
        public static final int ProductListDiscountMarket = 2131952102;
        public static final int ProductListDiscountMarketNew = 2131952103;
        public static final int ProductListDiscountOffer = 2131952104;
        public static final int ProductListDiscountOfferNew = 2131952105;
        public static final int ProductStatus = 2131952106;
        public static final int ProductStatusLabel = 2131952107;
        public static final int ProductStatusLabel_Large = 2131952108;
        public static final int ProductStatusLabel_Small = 2131952109;
        public static final int ProgressBar_Mk = 2131952110;
        public static final int ProgressView = 2131952111;
        public static final int RadioButton = 2131952112;
        public static final int RangeSliderTheme = 2131952114;
        public static final int RoundedCornerFab16dp = 2131952119;
        public static final int SendReviewInputLayout = 2131952140;
        public static final int SendReviewInputLayoutError = 2131952141;
        public static final int SendReviewInputLayoutHint = 2131952142;
        public static final int SideDialogFragment = 2131952198;
        public static final int SingleLineText = 2131952199;
        /**
        * Size table theme
        */
        public static final int SizeTableTheme = 2131952200;
        public static final int SlideAppTheme = 2131952201;
        public static final int Spinner = 2131952202;
        public static final int SpinnerReturnProductTheme = 2131952203;
        public static final int SplashTheme = 2131952204;
        public static final int SplashThemeAnimation = 2131952205;
        public static final int TabTitleStyle = 2131952208;
        public static final int TextView = 2131952348;
        /**
        * base text view sizes
        */
        public static final int TextView_Large = 2131952349;
        public static final int TextView_Medium = 2131952350;
        public static final int TextView_Medium_ImagedItem = 2131952351;
        public static final int Theme_Mk = 2131952457;
        public static final int Theme_Mk_Widget = 2131952458;
        public static final int Theme_NoWiredStrapInNavigationBar = 2131952459;
        public static final int TinAppTextInputLayoutHint = 2131952561;
        public static final int TinEditText = 2131952562;
        public static final int TinTextInputLayout = 2131952563;
        public static final int TinTextInputLayoutError = 2131952564;
        /**
        * spinners
        */
        public static final int TitleSpinnerTheme = 2131952566;
        public static final int ToolBarStyle = 2131952568;
        public static final int Transparent = 2131952570;

        public static final int WishListMaterialSwitchTheme = 2131952929;
        public static final int ampm_label = 2131952930;
        public static final int crossLineStyle = 2131952941;
        public static final int fab_square = 2131952945;
        public static final int productInfoHeaderText = 2131952947;
        public static final int time_label = 2131952948;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int BnplProgressIndicator_indicator_size = 0;
        public static final int BnplProgressIndicator_track_thickness = 1;

        public static final int BoundedView_bounded_height = 0;
        public static final int BoundedView_bounded_width = 1;

        public static final int CheckTextView_check_drawable = 0;

        public static final int DividedTextView_divider_color = 0;
        public static final int DividedTextView_divider_padding = 1;
        public static final int DividedTextView_divider_side = 2;

        public static final int EmptyWishListView_bg_color = 0;
        public static final int EmptyWishListView_empty_image = 1;
        public static final int EmptyWishListView_empty_text_button = 2;
        public static final int EmptyWishListView_empty_text_description = 3;
        public static final int EmptyWishListView_empty_text_title = 4;
        public static final int EmptyWishListView_hide_button = 5;
        public static final int EmptyWishListView_is_products = 6;

        public static final int ExpandableTextView_animAlphaStart = 0;
        public static final int ExpandableTextView_animDuration = 1;
        public static final int ExpandableTextView_collapseDrawable = 2;
        public static final int ExpandableTextView_collapseText = 3;
        public static final int ExpandableTextView_elipsizeEnd = 4;
        public static final int ExpandableTextView_expandDrawable = 5;
        public static final int ExpandableTextView_expandText = 6;
        public static final int ExpandableTextView_maxCollapsedLines = 7;
        public static final int ExpandableTextView_rightIconCollapsed = 8;
        public static final int ExpandableTextView_rightIconExpanded = 9;

        public static final int FullHeightListView_maxHeight = 0;

        public static final int HeightBasedFrameLayout_heightlayoutAspectRatio = 0;

        public static final int HorizontalRangeSeekBar_absoluteMaxValue = 0;
        public static final int HorizontalRangeSeekBar_absoluteMinValue = 1;
        public static final int HorizontalRangeSeekBar_activateOnDefaultValues = 2;
        public static final int HorizontalRangeSeekBar_activeBarHeight = 3;
        public static final int HorizontalRangeSeekBar_activeColor = 4;
        public static final int HorizontalRangeSeekBar_alwaysActive = 5;
        public static final int HorizontalRangeSeekBar_barHeight = 6;
        public static final int HorizontalRangeSeekBar_defaultColor = 7;
        public static final int HorizontalRangeSeekBar_internalPadding = 8;
        public static final int HorizontalRangeSeekBar_maxDefaultValueLabel = 9;
        public static final int HorizontalRangeSeekBar_minDefaultValueLabel = 10;
        public static final int HorizontalRangeSeekBar_showLabels = 11;
        public static final int HorizontalRangeSeekBar_showUnitLabelForDefaultValues = 12;
        public static final int HorizontalRangeSeekBar_singleThumb = 13;
        public static final int HorizontalRangeSeekBar_singleValueAboveThumbs = 14;
        public static final int HorizontalRangeSeekBar_textAboveThumbsColor = 15;
        public static final int HorizontalRangeSeekBar_thumbHeight = 16;
        public static final int HorizontalRangeSeekBar_thumbLeft = 17;
        public static final int HorizontalRangeSeekBar_thumbRight = 18;
        public static final int HorizontalRangeSeekBar_thumbWidth = 19;
        public static final int HorizontalRangeSeekBar_unitLabel = 20;
        public static final int HorizontalRangeSeekBar_valuesAboveThumbs = 21;

        public static final int ImagePreviewItemNew_use_preview_img_size_table = 0;

        public static final int IndicatorView_state_attentive = 0;

        public static final int MKMaterialProgressBar_mk_mpb_progressTint = 0;

        public static final int MKPlayer_aspectratio_height = 0;
        public static final int MKPlayer_aspectratio_width = 1;

        public static final int MKTextView_mkFont = 0;

        public static final int MaxHeightFrameLayout_maxContentHeight = 0;

        public static final int MaxWidthFrameLayout_maxContentWidth = 0;
        public static final int MaxWidthFrameLayout_maxHalfScreenWidth = 1;
        public static final int MaxWidthFrameLayout_onlyTablet = 2;
        public static final int MaxWidthFrameLayout_onlyTabletLandscape = 3;

        public static final int MaxWidthLinearLayout_isForTabletLandscapeOnly = 0;
        public static final int MaxWidthLinearLayout_isForTabletOnly = 1;
        public static final int MaxWidthLinearLayout_isMaxHalfScreenWidth = 2;
        public static final int MaxWidthLinearLayout_maxLayoutWidth = 3;

        public static final int MkStyleableView_android_background = 4;
        public static final int MkStyleableView_android_drawableBottom = 21;
        public static final int MkStyleableView_android_drawableLeft = 22;
        public static final int MkStyleableView_android_drawablePadding = 24;
        public static final int MkStyleableView_android_drawableRight = 23;
        public static final int MkStyleableView_android_drawableTop = 20;
        public static final int MkStyleableView_android_gravity = 2;
        public static final int MkStyleableView_android_height = 18;
        public static final int MkStyleableView_android_layout_gravity = 3;
        public static final int MkStyleableView_android_layout_margin = 10;
        public static final int MkStyleableView_android_layout_marginBottom = 14;
        public static final int MkStyleableView_android_layout_marginLeft = 11;
        public static final int MkStyleableView_android_layout_marginRight = 13;
        public static final int MkStyleableView_android_layout_marginTop = 12;
        public static final int MkStyleableView_android_padding = 5;
        public static final int MkStyleableView_android_paddingBottom = 9;
        public static final int MkStyleableView_android_paddingLeft = 6;
        public static final int MkStyleableView_android_paddingRight = 8;
        public static final int MkStyleableView_android_paddingTop = 7;
        public static final int MkStyleableView_android_scaleType = 16;
        public static final int MkStyleableView_android_src = 15;
        public static final int MkStyleableView_android_text = 17;
        public static final int MkStyleableView_android_textColor = 1;
        public static final int MkStyleableView_android_textSize = 0;
        public static final int MkStyleableView_android_width = 19;

        /**
        * Количество индикаторов
        */
        public static final int PageIndicator_count = 0;
        /**
        * Неактивный индикатор
        */
        public static final int PageIndicator_indicatorDrawable = 1;
        public static final int PageIndicator_indicatorPadding = 2;
        /**
        * Активный индикатор
        */
        public static final int PageIndicator_selectedIndicatorDrawable = 3;
        public static final int PageIndicator_selectedPosition = 4;

        public static final int ProductQuantityPane_optionQuantityItem = 0;
        public static final int ProductQuantityPane_optionQuantityListItem = 1;
        public static final int ProductQuantityPane_quantitySpinner = 2;

        public static final int ProgressButton_backgroundDrawable = 0;
        public static final int ProgressButton_buttonText = 1;
        /**
        * Цвет заливки кнопки при прогрессе
        */
        public static final int ProgressButton_progressColor = 2;
        /**
        * text at the progress state
        */
        public static final int ProgressButton_progressText = 3;
        /**
        * Значение размера шрифта
        */
        public static final int ProgressButton_textSize = 4;

        public static final int RoundedLayout_layoutRoundRadius = 0;

        public static final int RoundedRelativeLayout_layoutRelativeRoundRadius = 0;

        public static final int StoryProgressView_progressCount = 0;

        public static final int SupportItemView_copy_click = 0;
        public static final int SupportItemView_title = 1;
        public static final int SupportItemView_value = 2;

        public static final int WidthBasedFrameLayout_layoutAspectRatio = 0;

        public static final int WidthBasedImageView_has_overlapping = 0;
        public static final int WidthBasedImageView_image_adjust_view_height = 1;
        public static final int WidthBasedImageView_image_height_aspectRatio = 2;
        public static final int WidthBasedImageView_use_img_size_table = 3;
        public static final int WidthBasedImageView_use_low_img_quality = 4;

        public static final int WidthBasedLinearLayout_mkAspectRatio = 0;

        public static final int WidthBasedRelativeLayout_layoutRelativeAspectRatio = 0;

        public static final int[] BnplProgressIndicator = {
            2130969275, 2130970191
        };
        public static final int[] BoundedView = {
            2130968729, 2130968730
        };
        public static final int[] CheckTextView = {
            2130968790
        };
        public static final int[] DividedTextView = {
            2130969025, 2130969026, 2130969027
        };
        public static final int[] EmptyWishListView = {
            2130968709, 2130969061, 2130969062,
            2130969063, 2130969064,
            2130969231, 2130969289
        };
        public static final int[] ExpandableTextView = {
            2130968649, 2130968650, 2130968850,
            2130968852, 2130969059, 2130969092,
            2130969093, 2130969544, 2130969779,
            2130969780
        };
        public static final int[] FullHeightListView = {
            2130969549
        };
        public static final int[] HeightBasedFrameLayout = {
            2130969222
        };
        public static final int[] HorizontalRangeSeekBar = {
            2130968586, 2130968587, 2130968625,
            2130968626, 2130968627, 2130968647, 2130968691,
            2130968989, 2130969280, 2130969547,
            2130969592, 2130969872, 2130969878,
            2130969896, 2130969897, 2130970059,
            2130970131, 2130970132, 2130970134, 2130970140,
            2130970214, 2130970235
        };
        public static final int[] ImagePreviewItemNew = {
            2130970228
        };
        public static final int[] IndicatorView = {
            2130969955
        };
        public static final int[] MKMaterialProgressBar = {
            2130969610
        };
        public static final int[] MKPlayer = {
            2130968661, 2130968662
        };
        public static final int[] MKTextView = {
            2130969609
        };
        public static final int[] MaxHeightFrameLayout = {
            2130969545
        };
        public static final int[] MaxWidthFrameLayout = {
            2130969546, 2130969548, 2130969675,
            2130969676
        };
        public static final int[] MaxWidthLinearLayout = {
            2130969282, 2130969283,
            2130969287, 2130969551
        };
        public static final int[] MkStyleableView = {
            16842901, 16842904, 16842927,
            16842931, 16842964, 16842965,
            16842966, 16842967, 16842968,
            16842969, 16842998,
            16842999, 16843000,
            16843001, 16843002,
            16843033, 16843037, 16843087,
            16843093, 16843097, 16843117,
            16843118, 16843119,
            16843120, 16843121
        };
        public static final int[] PageIndicator = {
            2130968963, 2130969271, 2130969273,
            2130969831, 2130969832
        };
        public static final int[] ProductQuantityPane = {
            2130969677, 2130969678, 2130969750
        };
        public static final int[] ProgressButton = {
            2130968675, 2130968756, 2130969747,
            2130969749, 2130970120
        };
        public static final int[] RoundedLayout = {
            2130969365
        };
        public static final int[] RoundedRelativeLayout = {
            2130969364
        };
        public static final int[] StoryProgressView = {
            2130969748
        };
        public static final int[] SupportItemView = {
            2130968949, 2130970151, 2130970233
        };
        public static final int[] WidthBasedFrameLayout = {
            2130969359
        };
        public static final int[] WidthBasedImageView = {
            2130969219, 2130969262,
            2130969263, 2130970226,
            2130970227
        };
        public static final int[] WidthBasedLinearLayout = {
            2130969608
        };
        public static final int[] WidthBasedRelativeLayout = {
            2130969363
        };
    }

    public static final class transition {
        private transition() {
        }

        public static final int change_image_transform = 2132082688;
    }

    public static final class xml {
        private xml() {
        }

        public static final int authenticator = 2132148225;
        public static final int campaign_landing_fragment_scene = 2132148226;
        public static final int global_tracker = 2132148239;
        public static final int network_security_config = 2132148242;
        public static final int private_provider_paths = 2132148243;
        public static final int provider_paths = 2132148244;
    }

}
