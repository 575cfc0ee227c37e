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
    }

}
