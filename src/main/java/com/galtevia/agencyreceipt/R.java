package com.galtevia.agencyreceipt;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f060039;
        public static final int color_F6F6F6 = 0x7f06004b;
        public static final int dialog_bg = 0x7f06007b;
        public static final int purple_200 = 0x7f0602c6;
        public static final int purple_500 = 0x7f0602c7;
        public static final int purple_700 = 0x7f0602c8;
        public static final int red = 0x7f0602f8;
        public static final int tab_text_color = 0x7f060306;
        public static final int teal_200 = 0x7f060308;
        public static final int teal_700 = 0x7f060309;
        public static final int text_01e6a5 = 0x7f06030e;
        public static final int text_111 = 0x7f06030f;
        public static final int text_9f9e9e = 0x7f06031f;
        public static final int white = 0x7f06034a;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp120 = 0x7f0700ad;
        public static final int dp70 = 0x7f0700d3;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_rect_button_12dp_01e6a5 = 0x7f080061;
        public static final int bg_rect_button_12dp_cccccc = 0x7f080062;
        public static final int bg_rect_f7f8fa_25dp = 0x7f080063;
        public static final int bg_rect_f9f9f9_10 = 0x7f080064;
        public static final int bg_rect_ff0014_10dp = 0x7f080065;
        public static final int bg_rect_white_top_15dp = 0x7f080066;
        public static final int bg_stroke_ff0014_10 = 0x7f080067;
        public static final int bg_stroke_table_text = 0x7f080068;
        public static final int bg_stroke_table_text_efefef = 0x7f080069;
        public static final int bg_stroke_table_text_white = 0x7f08006a;
        public static final int bg_tab_1 = 0x7f08006b;
        public static final int btn_login = 0x7f080075;
        public static final int chat_crop_order = 0x7f08007b;
        public static final int chat_extention_camara = 0x7f08007c;
        public static final int chat_extention_camara_2 = 0x7f08007d;
        public static final int chat_pic = 0x7f08007e;
        public static final int chat_send_order = 0x7f08007f;
        public static final int default_img = 0x7f080081;
        public static final int default_img_head = 0x7f080082;
        public static final int eye_no = 0x7f080089;
        public static final int eye_yes = 0x7f08008a;
        public static final int head_img_default = 0x7f080091;
        public static final int ic_launcher_background = 0x7f080095;
        public static final int ic_launcher_foreground = 0x7f080096;
        public static final int icon_about = 0x7f0800a0;
        public static final int icon_add = 0x7f0800a1;
        public static final int icon_add_beiwanglu = 0x7f0800a2;
        public static final int icon_add_black = 0x7f0800a3;
        public static final int icon_add_new = 0x7f0800a4;
        public static final int icon_add_product = 0x7f0800a5;
        public static final int icon_back = 0x7f0800a6;
        public static final int icon_back_down = 0x7f0800a7;
        public static final int icon_back_right = 0x7f0800a8;
        public static final int icon_beiwanglu = 0x7f0800a9;
        public static final int icon_bg_login = 0x7f0800aa;
        public static final int icon_bg_user_type = 0x7f0800ab;
        public static final int icon_btn_login = 0x7f0800ac;
        public static final int icon_caogaoxiang = 0x7f0800ad;
        public static final int icon_close = 0x7f0800b1;
        public static final int icon_code = 0x7f0800b2;
        public static final int icon_delete = 0x7f0800b3;
        public static final int icon_dialog_bg = 0x7f0800b4;
        public static final int icon_login_out = 0x7f0800b5;
        public static final int icon_notice = 0x7f0800b6;
        public static final int icon_order = 0x7f0800b7;
        public static final int icon_order_by = 0x7f0800b8;
        public static final int icon_pack_finish = 0x7f0800b9;
        public static final int icon_person = 0x7f0800ba;
        public static final int icon_person_info = 0x7f0800bb;
        public static final int icon_phone = 0x7f0800bc;
        public static final int icon_purchase_order = 0x7f0800bd;
        public static final int icon_question = 0x7f0800be;
        public static final int icon_search = 0x7f0800bf;
        public static final int icon_switch_off = 0x7f0800c0;
        public static final int logo = 0x7f0800c3;
        public static final int mx_common_divider = 0x7f0800e0;
        public static final int round_white_top = 0x7f080270;
        public static final int shape_login_black = 0x7f080274;
        public static final int shape_rect_000000_10dp_2p = 0x7f080275;
        public static final int shape_rect_01e6a5_10dp = 0x7f080276;
        public static final int shape_rect_cancel_10dp = 0x7f080277;
        public static final int shape_rect_fafafa_15dp = 0x7f080278;
        public static final int shape_rect_gray_10dp = 0x7f080279;
        public static final int shape_rect_red_10dp = 0x7f08027a;
        public static final int shape_rect_white_10dp = 0x7f08027b;
        public static final int switch_bg_normal = 0x7f08027c;
        public static final int switch_bg_selected = 0x7f08027d;
        public static final int switch_selector_green = 0x7f08027e;
        public static final int switch_white_circle_normal = 0x7f08027f;
        public static final int switch_white_circle_selected = 0x7f080280;
        public static final int switch_white_circle_selector = 0x7f080281;
        public static final int tab_1 = 0x7f080282;
        public static final int tab_1_no = 0x7f080283;
        public static final int tab_1_yes = 0x7f080284;
        public static final int tab_2 = 0x7f080285;
        public static final int tab_2_no = 0x7f080286;
        public static final int tab_2_yes = 0x7f080287;
        public static final int tab_3 = 0x7f080288;
        public static final int tab_3_no = 0x7f080289;
        public static final int tab_3_yes = 0x7f08028a;
        public static final int tab_4 = 0x7f08028b;
        public static final int tab_4_no = 0x7f08028c;
        public static final int tab_4_yes = 0x7f08028d;
        public static final int tab_5 = 0x7f08028e;
        public static final int tab_5_no = 0x7f08028f;
        public static final int tab_5_yes = 0x7f080290;
        public static final int user_type_bussniess = 0x7f080330;
        public static final int user_type_factory = 0x7f080331;

        private drawable() {
        }
    }

    public static final class id {
        public static final int app_tab_bar = 0x7f09007d;
        public static final int attribute1 = 0x7f090082;
        public static final int attribute2 = 0x7f090083;
        public static final int attribute3 = 0x7f090084;
        public static final int attribute4 = 0x7f090085;
        public static final int attribute5 = 0x7f090086;
        public static final int attribute6 = 0x7f090087;
        public static final int back = 0x7f09008d;
        public static final int black_image = 0x7f090096;
        public static final int btnAdd = 0x7f0900a8;
        public static final int btnCall = 0x7f0900a9;
        public static final int btnCancel = 0x7f0900aa;
        public static final int btnChange = 0x7f0900ab;
        public static final int btnClose = 0x7f0900ad;
        public static final int btnCreate = 0x7f0900ae;
        public static final int btnCrop = 0x7f0900af;
        public static final int btnDelete = 0x7f0900b0;
        public static final int btnDrafts = 0x7f0900b1;
        public static final int btnEdit = 0x7f0900b2;
        public static final int btnFind = 0x7f0900b3;
        public static final int btnFinish = 0x7f0900b4;
        public static final int btnItemAdd = 0x7f0900b5;
        public static final int btnJiaoQing = 0x7f0900b6;
        public static final int btnOneKeyFinish = 0x7f0900b8;
        public static final int btnPack = 0x7f0900b9;
        public static final int btnPurchase = 0x7f0900ba;
        public static final int btnReturn = 0x7f0900bb;
        public static final int btnSave = 0x7f0900bc;
        public static final int btnSelectFactory = 0x7f0900bd;
        public static final int btnSend = 0x7f0900be;
        public static final int btn_commit = 0x7f0900c2;
        public static final int btn_more = 0x7f0900c3;
        public static final int btn_upload = 0x7f0900c4;
        public static final int cancel = 0x7f0900c9;
        public static final int container = 0x7f0900f0;
        public static final int content = 0x7f0900f1;
        public static final int custom_select = 0x7f090104;
        public static final int divider = 0x7f09011d;
        public static final int drawerLayout = 0x7f090127;
        public static final int etCode = 0x7f090137;
        public static final int etContent = 0x7f090138;
        public static final int etNumber = 0x7f090139;
        public static final int etOrderRemarks = 0x7f09013a;
        public static final int etSearch = 0x7f09013b;
        public static final int etTitle = 0x7f09013c;
        public static final int etUserName = 0x7f09013d;
        public static final int fl_content_fragment = 0x7f090154;
        public static final int headImg = 0x7f090170;
        public static final int imgEyes = 0x7f090188;
        public static final int imgGroup = 0x7f090189;
        public static final int imgSelect = 0x7f09018a;
        public static final int input_code = 0x7f09018f;
        public static final int input_phone = 0x7f090197;
        public static final int ivBack = 0x7f09019f;
        public static final int iv_logo = 0x7f0901a7;
        public static final int layout = 0x7f0901b7;
        public static final int layoutContent = 0x7f0901b8;
        public static final int llBottom = 0x7f0901c7;
        public static final int llClient = 0x7f0901c8;
        public static final int llFactory = 0x7f0901c9;
        public static final int llFinish = 0x7f0901ca;
        public static final int llLoginType = 0x7f0901cb;
        public static final int llState = 0x7f0901cc;
        public static final int llTable = 0x7f0901cd;
        public static final int llTitle = 0x7f0901ce;
        public static final int llTotal = 0x7f0901cf;
        public static final int ll_Notice = 0x7f0901d1;
        public static final int ll_title = 0x7f0901d6;
        public static final int login_btn = 0x7f0901de;
        public static final int logoImg = 0x7f0901df;
        public static final int navAboutUs = 0x7f09024b;
        public static final int navLoginOut = 0x7f09024c;
        public static final int navMemorandum = 0x7f09024d;
        public static final int navPerson = 0x7f09024e;
        public static final int navQuestion = 0x7f09024f;
        public static final int navView = 0x7f090250;
        public static final int privacy_and_user = 0x7f09029a;
        public static final int rbHas = 0x7f0902b1;
        public static final int rbNo = 0x7f0902b2;
        public static final int rbSome = 0x7f0902b3;
        public static final int rc_back = 0x7f0902c2;
        public static final int rc_conversation_content = 0x7f0902ca;
        public static final int rc_conversation_date = 0x7f0902cb;
        public static final int rc_conversation_item = 0x7f0902cc;
        public static final int rc_conversation_list = 0x7f0902cd;
        public static final int rc_conversation_no_disturb = 0x7f0902ce;
        public static final int rc_conversation_portrait = 0x7f0902cf;
        public static final int rc_conversation_portrait_rl = 0x7f0902d0;
        public static final int rc_conversation_read_receipt = 0x7f0902d1;
        public static final int rc_conversation_title = 0x7f0902d2;
        public static final int rc_conversation_unread = 0x7f0902d3;
        public static final int rc_conversation_unread_bg = 0x7f0902d4;
        public static final int rc_conversation_unread_count = 0x7f0902d5;
        public static final int rc_conversationlist_notice_container = 0x7f0902d6;
        public static final int rc_conversationlist_notice_icon_iv = 0x7f0902d7;
        public static final int rc_conversationlist_notice_tv = 0x7f0902d8;
        public static final int rc_empty_tv = 0x7f0902fc;
        public static final int rc_frame = 0x7f090306;
        public static final int rc_img = 0x7f09030b;
        public static final int rc_refresh = 0x7f090339;
        public static final int rc_send = 0x7f090341;
        public static final int rcvUserName = 0x7f090367;
        public static final int recycler = 0x7f090369;
        public static final int recyclerFineCoded = 0x7f09036a;
        public static final int recyclerProduct = 0x7f09036b;
        public static final int recycler_product = 0x7f09036e;
        public static final int refresh = 0x7f09036f;
        public static final int rgState = 0x7f090374;
        public static final int rl = 0x7f09037a;
        public static final int rlBusiness = 0x7f09037b;
        public static final int rlClient = 0x7f09037c;
        public static final int rlFactory = 0x7f09037d;
        public static final int rlShipmentHistory = 0x7f09037e;
        public static final int rootView = 0x7f090384;
        public static final int scrollView = 0x7f0903a9;
        public static final int send_code = 0x7f0903bb;
        public static final int smartRefreshLayout = 0x7f0903c7;
        public static final int state = 0x7f0903e7;
        public static final int sure = 0x7f0903f6;
        public static final int switch_Pay = 0x7f0903fa;
        public static final int switch_Urgent = 0x7f0903fb;
        public static final int tabLayout = 0x7f0903fc;
        public static final int tab_cropping_order = 0x7f0903fe;
        public static final int tab_find_count = 0x7f0903ff;
        public static final int tab_message_count = 0x7f090400;
        public static final int tab_mine_count = 0x7f090401;
        public static final int tab_office = 0x7f090402;
        public static final int tab_packing_order = 0x7f090403;
        public static final int tab_purchase_order = 0x7f090404;
        public static final int tab_purchase_statistics = 0x7f090405;
        public static final int tab_square_count = 0x7f090406;
        public static final int tableLayout = 0x7f090407;
        public static final int title = 0x7f090432;
        public static final int top_bar = 0x7f090444;
        public static final int tv = 0x7f090451;
        public static final int tv1 = 0x7f090452;
        public static final int tv2 = 0x7f090453;
        public static final int tv3 = 0x7f090454;
        public static final int tv4 = 0x7f090455;
        public static final int tv5 = 0x7f090456;
        public static final int tv6 = 0x7f090457;
        public static final int tvAbout = 0x7f090458;
        public static final int tvAddress = 0x7f090459;
        public static final int tvBeizhu = 0x7f09045a;
        public static final int tvClient = 0x7f09045d;
        public static final int tvCodeLogin = 0x7f09045e;
        public static final int tvContent = 0x7f09045f;
        public static final int tvCreateName = 0x7f090460;
        public static final int tvCreateTime = 0x7f090461;
        public static final int tvCustomer = 0x7f090462;
        public static final int tvCustomerName = 0x7f090463;
        public static final int tvEmail = 0x7f090464;
        public static final int tvFactory = 0x7f090465;
        public static final int tvFinishContent = 0x7f090466;
        public static final int tvGroupName = 0x7f090467;
        public static final int tvLogOut = 0x7f090468;
        public static final int tvManager = 0x7f090469;
        public static final int tvMemorandum = 0x7f09046a;
        public static final int tvName = 0x7f09046b;
        public static final int tvNickName = 0x7f09046c;
        public static final int tvNoticeContent = 0x7f09046d;
        public static final int tvOrderId = 0x7f09046e;
        public static final int tvOrderState = 0x7f09046f;
        public static final int tvPerson = 0x7f090470;
        public static final int tvPhone = 0x7f090471;
        public static final int tvPrivacyAgreement = 0x7f090472;
        public static final int tvPwdLogin = 0x7f090473;
        public static final int tvQuestion = 0x7f090474;
        public static final int tvRole = 0x7f090475;
        public static final int tvSearch = 0x7f090476;
        public static final int tvSelectWidth = 0x7f090477;
        public static final int tvSendType = 0x7f090478;
        public static final int tvSubtotal = 0x7f090479;
        public static final int tvTime = 0x7f09047a;
        public static final int tvTitle = 0x7f09047b;
        public static final int tvTotal = 0x7f09047c;
        public static final int tvType = 0x7f09047d;
        public static final int tvUnRegister = 0x7f09047e;
        public static final int tvUser = 0x7f09047f;
        public static final int tvUserAgreement = 0x7f090480;
        public static final int tv_area_no = 0x7f090482;
        public static final int tv_title = 0x7f0904a0;
        public static final int viewBottomLeft = 0x7f0904b9;
        public static final int viewBottomRight = 0x7f0904ba;
        public static final int viewPager = 0x7f0904bb;
        public static final int webView = 0x7f0904c9;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about_us = 0x7f0c002a;
        public static final int activity_chat = 0x7f0c002b;
        public static final int activity_cropping_order_change = 0x7f0c002d;
        public static final int activity_cropping_order_detail = 0x7f0c002e;
        public static final int activity_drafts = 0x7f0c002f;
        public static final int activity_login = 0x7f0c0033;
        public static final int activity_login_user_type = 0x7f0c0034;
        public static final int activity_main = 0x7f0c0035;
        public static final int activity_memorandum_add = 0x7f0c0036;
        public static final int activity_order_create = 0x7f0c0037;
        public static final int activity_pack_order_change = 0x7f0c0038;
        public static final int activity_packing_order_detail = 0x7f0c0039;
        public static final int activity_personinfo = 0x7f0c003a;
        public static final int activity_purchase_order_change = 0x7f0c003b;
        public static final int activity_purchase_order_detail = 0x7f0c003c;
        public static final int activity_question = 0x7f0c003d;
        public static final int activity_search = 0x7f0c003e;
        public static final int activity_select_group = 0x7f0c003f;
        public static final int activity_shipment_detail = 0x7f0c0040;
        public static final int activity_shipment_history = 0x7f0c0041;
        public static final int activity_welcome = 0x7f0c0043;
        public static final int dialog_add_order = 0x7f0c0064;
        public static final int dialog_change_name = 0x7f0c0065;
        public static final int dialog_edit_announcement = 0x7f0c0066;
        public static final int dialog_product_select = 0x7f0c0067;
        public static final int dialog_recycler_bottom = 0x7f0c0068;
        public static final int dialog_select_order = 0x7f0c0069;
        public static final int dialog_submit_invoice = 0x7f0c006a;
        public static final int first_login_dialog = 0x7f0c006b;
        public static final int first_login_dialog_cancel = 0x7f0c006c;
        public static final int fragment_crop_order = 0x7f0c006d;
        public static final int fragment_crop_order_child = 0x7f0c006e;
        public static final int fragment_office = 0x7f0c0071;
        public static final int fragment_pack_order = 0x7f0c0072;
        public static final int fragment_pack_order_child = 0x7f0c0073;
        public static final int fragment_purchase_order = 0x7f0c0074;
        public static final int fragment_purchase_order_child = 0x7f0c0075;
        public static final int fragment_purchase_statistics = 0x7f0c0076;
        public static final int item_crop_order = 0x7f0c0079;
        public static final int item_crop_order_change = 0x7f0c007a;
        public static final int item_crop_order_create = 0x7f0c007b;
        public static final int item_cropping_order_detail = 0x7f0c007c;
        public static final int item_drafts_order = 0x7f0c007d;
        public static final int item_fine_code_im = 0x7f0c007e;
        public static final int item_finecode = 0x7f0c007f;
        public static final int item_finecode_change = 0x7f0c0080;
        public static final int item_group = 0x7f0c0081;
        public static final int item_group_send_order = 0x7f0c0082;
        public static final int item_memorandum = 0x7f0c0083;
        public static final int item_order = 0x7f0c0084;
        public static final int item_pack_order = 0x7f0c0085;
        public static final int item_packing_order_change = 0x7f0c0086;
        public static final int item_packing_order_detail = 0x7f0c0087;
        public static final int item_purchase_order = 0x7f0c0088;
        public static final int item_purchase_order_change = 0x7f0c0089;
        public static final int item_purchase_order_detail = 0x7f0c008a;
        public static final int item_purchase_order_factory = 0x7f0c008b;
        public static final int item_purchase_statistics_detail = 0x7f0c008c;
        public static final int item_question = 0x7f0c008d;
        public static final int item_shipment_history = 0x7f0c008e;
        public static final int item_spiner_product = 0x7f0c008f;
        public static final int item_test = 0x7f0c0090;
        public static final int item_text = 0x7f0c0091;
        public static final int item_text_customer = 0x7f0c0092;
        public static final int nav_header = 0x7f0c00ce;
        public static final int rc_ac_camera = 0x7f0c0108;
        public static final int rc_conversationlist_empty_view = 0x7f0c0113;
        public static final int rc_conversationlist_fragment = 0x7f0c0114;
        public static final int rc_conversationlist_item = 0x7f0c0115;
        public static final int rc_conversationlist_notice_view = 0x7f0c0116;
        public static final int save_success_dialog = 0x7f0c0172;
        public static final int tab_bar_layout = 0x7f0c0179;

        private layout() {
        }
    }

    public static final class menu {
        public static final int nav_menu = 0x7f0d0001;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int def_head = 0x7f0e0001;
        public static final int ic_launcher = 0x7f0e0002;
        public static final int ic_launcher_round = 0x7f0e0003;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int crop_order_finish = 0x7f100000;
        public static final int crop_order_new = 0x7f100001;
        public static final int pack_order_finish = 0x7f100002;
        public static final int pack_order_new = 0x7f100003;
        public static final int purchase_order_finish = 0x7f100005;
        public static final int purchase_order_new = 0x7f100006;

        private raw() {
        }
    }

    public static final class string {
        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f11001c;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f11001d;
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f11001e;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f11001f;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f110020;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f110021;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f110022;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f110023;
        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f110024;
        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f110025;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110026;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110027;
        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f110028;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110029;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f11002a;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f11002b;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f11002c;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f11002d;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f11002e;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f11002f;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f110030;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f110031;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110032;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110033;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f110034;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f110035;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f110036;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f110037;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f110038;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f110039;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f11003a;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f11003b;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f11003c;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f11003d;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f11003e;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f11003f;
        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f110040;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110041;
        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f110042;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f110043;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110044;
        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f110045;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110046;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f110047;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f110048;
        public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f110049;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f11004a;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f11004b;
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f11004c;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f11004d;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f11004e;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f11004f;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f110050;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f110051;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f110052;
        public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f110053;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f110054;
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f110055;
        public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f110056;
        public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f110057;
        public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f110058;
        public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f110059;
        public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f11005a;
        public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f11005b;
        public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f11005c;
        public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f11005d;
        public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f11005e;
        public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f11005f;
        public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f110060;
        public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110061;
        public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110062;
        public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f110063;
        public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110064;
        public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f110065;
        public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f110066;
        public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f110067;
        public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f110068;
        public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f110069;
        public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f11006a;
        public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f11006b;
        public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f11006c;
        public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f11006d;
        public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f11006e;
        public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f11006f;
        public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f110070;
        public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f110071;
        public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f110072;
        public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f110073;
        public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f110074;
        public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f110075;
        public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f110076;
        public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f110077;
        public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f110078;
        public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f110079;
        public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f11007a;
        public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f11007b;
        public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f11007c;
        public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f11007d;
        public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f11007e;
        public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f11007f;
        public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f110080;
        public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110081;
        public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f110082;
        public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f110083;
        public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f110084;
        public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f110085;
        public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f110086;
        public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f110087;
        public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f110088;
        public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f110089;
        public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f11008a;
        public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f11008b;
        public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f11008c;
        public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f11008d;
        public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f11008e;
        public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f11008f;
        public static final int app_name = 0x7f110091;
        public static final int crop_order = 0x7f1100a0;
        public static final int crop_order_send = 0x7f1100a1;
        public static final int drafts_order = 0x7f1100a2;
        public static final int pack_order = 0x7f110113;
        public static final int pack_order_send = 0x7f110114;
        public static final int purchase_order = 0x7f11019c;
        public static final int purchase_order_send = 0x7f11019d;
        public static final int rc_conversation_list_dialog_cancel_top = 0x7f1101d1;
        public static final int rc_conversation_list_dialog_remove = 0x7f1101d2;
        public static final int rc_conversation_list_dialog_set_top = 0x7f1101d3;
        public static final int rc_conversation_list_empty_prompt = 0x7f1101d4;
        public static final int rc_conversation_list_notice_connecting = 0x7f1101d5;
        public static final int rc_conversation_list_notice_disconnect = 0x7f1101d6;
        public static final int rc_conversation_list_notice_kicked = 0x7f1101d7;
        public static final int rc_conversation_list_notice_network_unavailable = 0x7f1101d8;
        public static final int rc_conversation_list_notice_proxy_unavailable = 0x7f1101d9;
        public static final int rc_conversation_list_popup_cancel_top = 0x7f1101da;
        public static final int rc_conversation_list_popup_set_top = 0x7f1101db;
        public static final int rc_conversation_list_title = 0x7f1101dc;
        public static final int rc_conversation_unread_dot = 0x7f1101ed;
        public static final int shot = 0x7f110375;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_MyBaseProject = 0x7f120256;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;

        private xml() {
        }
    }
}
