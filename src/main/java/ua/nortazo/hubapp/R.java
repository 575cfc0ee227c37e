package ua.nortazo.hubapp;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int arrow_right = 2131230884;
        public static final int delete_icon = 2131231267;
        public static final int ic_avatar_placeholder = 2131231551;
        public static final int ic_black_badge = 2131231574;
        public static final int ic_black_done = 2131231578;
        public static final int ic_delivery_courier = 2131231809;
        public static final int ic_delivery_meest = 2131231811;
        public static final int ic_delivery_ukrposhta = 2131231813;
        public static final int ic_empty_orders = 2131231854;
        public static final int ic_notification_bell = 2131232079;
        public static final int ic_shield_check = 2131232230;
        public static final int ic_supplier_bonus = 2131232270;
        public static final int icon = 2131232357;
        public static final int np = 2131232573;

        private drawable() {
        }
    }

    public static final class string {
        public static final int address_delivery_section = 2131886162;
        public static final int amount_to_pay = 2131886215;
        public static final int avatar = 2131886292;
        public static final int back = 2131886293;
        public static final int balance = 2131886301;
        public static final int balance_account = 2131886302;
        public static final int balance_bonus = 2131886303;
        public static final int bonus_payment = 2131886510;
        public static final int bottom_nav_orders = 2131886525;
        public static final int buyer_dont_call_me = 2131886564;
        public static final int buyer_section = 2131886565;
        public static final int cancel = 2131886618;
        public static final int cancel_order = 2131886622;
        public static final int cancel_order_screen_title = 2131886629;
        public static final int cancel_reason_section = 2131886631;
        public static final int check_connection = 2131886906;
        public static final int clear_search = 2131886969;
        public static final int close = 2131886972;
        public static final int confirm = 2131887030;
        public static final int confirm_order = 2131887062;
        public static final int copy_order_number = 2131887115;
        public static final int copy_phone_number = 2131887116;
        public static final int copy_text = 2131887117;
        public static final int cost_of_purchase = 2131887119;
        public static final int currency_uah = 2131887181;
        public static final int delete = 2131887203;
        public static final int delete_item_message = 2131887208;
        public static final int delete_item_title = 2131887209;
        public static final int delivery = 2131887215;
        public static final int enable_notifications_btn = 2131887550;
        public static final int enable_notifications_title = 2131887551;
        public static final int error_change_status = 2131887592;
        public static final int error_generic = 2131887606;
        public static final int error_load_order = 2131887610;
        public static final int free_return = 2131887801;
        public static final int guarantee_account = 2131887851;
        public static final int hub_cancel_order_message = 2131887880;
        public static final int hub_retry_message = 2131887881;
        public static final int hub_retry_title = 2131887882;
        public static final int installment_warning = 2131887991;
        public static final int installment_warning_emoji = 2131887992;
        public static final int item_count_few = 2131887998;
        public static final int item_count_many = 2131887999;
        public static final int item_count_one = 2131888000;
        public static final int item_removed_from_order = 2131888002;
        public static final int items_count_format = 2131888004;
        public static final int items_section = 2131888005;
        public static final int message_buyer = 2131888295;
        public static final int message_via_sms = 2131888324;
        public static final int message_via_telegram = 2131888325;
        public static final int message_via_viber = 2131888326;
        public static final int message_via_whatsapp = 2131888327;
        public static final int messenger_not_installed = 2131888332;
        public static final int new_orders = 2131888501;
        public static final int no = 2131888511;
        public static final int no_orders = 2131888517;
        public static final int no_orders_description = 2131888518;
        public static final int no_results = 2131888521;
        public static final int notification_benefit_1 = 2131888534;
        public static final int notification_benefit_2 = 2131888535;
        public static final int notification_benefit_3 = 2131888536;
        public static final int notification_benefit_4 = 2131888537;
        public static final int offline_banner = 2131888552;
        public static final int ok = 2131888553;
        public static final int order_cancelled = 2131888609;
        public static final int order_confirmed = 2131888627;
        public static final int order_details_cancel_btn = 2131888632;
        public static final int order_details_load_offline = 2131888633;
        public static final int order_details_load_server = 2131888634;
        public static final int order_details_load_unauthorized = 2131888635;
        public static final int order_label = 2131888636;
        public static final int order_number = 2131888638;
        public static final int order_title = 2131888645;
        public static final int orders_load_error_message = 2131888650;
        public static final int orders_load_error_title = 2131888651;
        public static final int orders_load_more_offline = 2131888652;
        public static final int orders_load_more_server = 2131888653;
        public static final int orders_load_more_unauthorized = 2131888654;
        public static final int orders_search_hint = 2131888655;
        public static final int paid = 2131888707;
        public static final int payment_method = 2131888746;
        public static final int payment_section = 2131888751;
        public static final int phone_action_call = 2131888800;
        public static final int price_label = 2131888830;
        public static final int quantity = 2131888967;
        public static final int remind_later = 2131889054;
        public static final int retry = 2131889087;
        public static final int select_quantity = 2131889173;
        public static final int server_unavailable = 2131889215;
        public static final int size_label = 2131889284;
        public static final int snackbar_order_action_offline = 2131889289;
        public static final int snackbar_order_action_server = 2131889290;
        public static final int snackbar_order_action_unauthorized = 2131889291;
        public static final int status_section = 2131889308;
        public static final int ttn = 2131889610;
        public static final int undo_return = 2131889625;
        public static final int user_info_load_error_message = 2131889647;
        public static final int user_info_load_error_title = 2131889648;
        public static final int yes = 2131889830;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_HubApp = 2131952383;

        private style() {
        }
    }
}
