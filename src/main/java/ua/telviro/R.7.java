package ua.telviro;

public final class R {

    public static final class string {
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

        private string() {}
    }

    public static final class style {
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

        private style() {}
    }

    public static final class styleable {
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

        private styleable() {}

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
        public static final int change_image_transform = 2132082688;

        private transition() {}
    }

    public static final class xml {
        public static final int authenticator = 2132148225;
        public static final int campaign_landing_fragment_scene = 2132148226;
        public static final int global_tracker = 2132148239;
        public static final int network_security_config = 2132148242;
        public static final int private_provider_paths = 2132148243;
        public static final int provider_paths = 2132148244;

        private xml() {}
    }
}
