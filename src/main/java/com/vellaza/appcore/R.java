package com.vellaza.appcore;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static int metaButtonBarButtonStyle = 2130903725;
		public static int metaButtonBarStyle = 2130903726;
		public static int fancy_selected_text = 2130903461;
		public static int fancy_selected_img = 2130903460;
		public static int fancy_text = 2130903463;
		public static int fancy_img = 2130903459;
		public static int fancy_side = 2130903462;
	}

	public static final class id {
		private id() {
		}

		public static int adView = 2131230791;
		public static int left = 2131230996;
		public static int right = 2131231120;
		public static int title = 2131231227;
		public static int sherwor = 2131231153;
		public static int suggestion = 2131231189;
		public static int divider = 2131230907;
		public static int etb_page = 2131230931;
		public static int fancy_image = 2131230937;
		public static int fancy_text = 2131230938;
	}

	public static final class xml {
		private xml() {
		}

		public static int global_tracker = 2131820544;
	}

	public static final class layout {
		private layout() {
		}

		public static int activity_splashscreen = 2131427358;
		public static int view_ad_layout = 2131427454;
		public static int app_suggestion_item = 2131427360;
        public static int change_page_dialog = 2131427363;
		public static int fancy_button = 2131427381;
		public static int fancy_button_left = 2131427382;
		public static int fancy_button_padding = 2131427383;
	}

	public static final class dimen {
		private dimen() {
		}

		public static int activity_horizontal_margin = 2131099730;
		public static int activity_vertical_margin = 2131099731;
        public static int btnSize = 2131099735;
		public static int max_exit_size = 2131099845;
        public static int navigation_drawer_width = 2131100041;
	}

	public static final class drawable {
		private drawable() {
		}

		public static int ic_launcher = 2131165356;

        public static int bg1 = 2131165283;
		public static int category_backgound = 2131165293;
		public static int ic_set_as = 2131165397;
		public static int ic_setas = 2131165399;
        public static int splash_without_logo = 2131165463;

		public static int ic_shewron = 2131165401;
		public static int preview_background = 2131165460;
		public static int rounded_corner = 2131165461;

		public static int exit_background = 2131165319;
		public static int exit_background_circle = 2131165321;
		public static int exit_background_stars = 2131165322;
        public static int exit_background_button = 2131165320;
		public static int exit_hover = 2131165323;
        public static int ic_exit_cancel_btn = 2131165345;


        public static int fancy_button_text_background = 2131165324;

        public static int background = 2131165281;
		public static int new_exit_background = 2131165444;
        public static int button_background = 2131165292;
        public static int ic_exit_icon = 2131165346;
        public static int ic_exit_cancel = 2131165344;

        public static int ic_stars = 2131165402;
		public static int ic_exit_borderless = 2131165343;

        public static int klepsydra = 2131165420;
        public static int preloader = 2131165459;

        // Navigation icons
        public static int ic_lewo = 2131165360;
        public static int ic_prawo = 2131165384;
        public static int ic_wstecz = 2131165416;

        // Start page icons no_selected
        public static int ic_polecane = 2131165381;
        public static int ic_toogle_new = 2131165407;
        public static int ic_toogle_thebest = 2131165409;
        public static int ic_toogle_mostfavorited = 2131165405;
        public static int ic_toogle_topdownload = 2131165411;
        // Start page icons selectet
        public static int ic_toogle_new_hover = 2131165408;
        public static int ic_toogle_thebest_hower = 2131165410;
        public static int ic_toogle_mostfavorited_hover = 2131165406;
        public static int ic_toogle_topdownload_hover = 2131165412;

        public static int ic_rate_down_no_rate = 2131165391;
        public static int ic_rate_down_rated = 2131165392;
        public static int ic_rate_up_no_rate = 2131165393;
        public static int ic_rate_up_rated = 2131165394;

        public static int ic_preview_like_on = 2131165388;
        public static int ic_preview_heart_on = 2131165386;
        public static int ic_preview_unlike_on = 2131165390;

        public static int ic_preview_like = 2131165387;
        public static int ic_preview_heart = 2131165385;
        public static int ic_preview_unlike = 2131165389;

        public static int ic_tapeta_ustawiona = 2131165403;
        public static int ic_option_download = 2131165376;
        public static int ic_favorite_removed = 2131165348;
        public static int ic_option_share = 2131165379;
        public static int ic_img_strzalka1 = 2131165351;
        public static int ic_img_strzalka2 = 2131165352;


        public static int ic_action_search = 2131165334;
		public static int sucess_message_background = 2131165464;
		public static int ic_klepsydra_1 = 2131165355;
		public static int ic_action_ic_favorite_false = 2131165330;
		public static int ic_favorite_true = 2131165349;
		public static int splash = 2131165462;
		public static int ic_cancel = 2131165338;
		public static int ic_content_clear = 2131165341;

		public static int ic_action_rotate_left = 2131165332;
		public static int ic_img_dymek = 2131165350;
		public static int ic_img_ustawkadr = 2131165353;
        public static int ic_option_set_screen = 2131165378;
        public static int ic_option_cut = 2131165375;
        public static int ic_option_cancel = 2131165374;
        public static int ic_option_lock = 2131165377;
		public static int list_divider = 2131165421;
		public static int ic_set = 2131165396;
		public static int ic_action_favorites = 2131165329;
		public static int ic_action_rotate_rigth = 2131165333;
		public static int ic_action_share = 2131165335;
		public static int ic_action_webpage = 2131165336;
		public static int ic_menu = 2131165362;
		public static int ic_wstep = 2131165417;
    }

	public static final class integer {
		private integer() {
		}

		public static int number_of_columns = 2131296283;
	}

	public static final class color {
		private color() {
        }

		public static int white = 2131034342;

		public static int backgroundDark = 2131034141;
		public static int backgroundDarker = 2131034142;
		public static int textColorDark = 2131034339;
        public static int image_button_off = 2131034226;
        public static int image_button_on = 2131034227;
        public static int selected_element = 2131034330;


		public static int dialogTextColor = 2131034214;
		public static int dialogTextColor_pressed = 2131034215;
		public static int black_overlay = 2131034147;
	}

	public static final class string {
		private string() {
        }

		public static int dialog_btn_cancel = 2131623997;

		public static int dialog_button_quit = 2131623999;
		public static int dialog_button_rate = 2131624000;
		public static int dialog_button_exit = 2131623998;
		public static int dialog_file_download = 2131624001;
		public static int dialog_message_quit_question = 2131624003;
		public static int dialog_message_prepare = 2131624002;

		public static int serwer = 2131624117;
		public static int load_ads = 2131624025;

		public static int app_name = 2131623966;
		public static int menu_refresh = 2131624046;
		public static int message_cannot_read_list = 2131624047;
		public static int message_list_is_empty = 2131624048;
		public static int splash_please_wait = 2131624128;
		public static int setwall_download = 2131624120;
		public static int setwall_share = 2131624126;
		public static int setwall_favourite = 2131624121;
		public static int setwall_remove_favourite = 2131624125;
        public static int toast_mylike = 2131624135;
        public static int toast_mostfavorited = 2131624134;
        public static int toast_topdownload = 2131624141;
        public static int toast_thebest = 2131624140;
        public static int toast_news = 2131624136;


		public static int base_server_address = 2131623968;

		public static int setwall_other = 2131624124;
		public static int setwall_home_screen = 2131624122;
		public static int setwall_lock_screen = 2131624123;
		public static int share_text = 2131624127;

        public static int polecane_wyjdz = 2131624105;
        public static int zglos_lubi = 2131624143;
        public static int zglos_pobierz = 2131624144;
        public static int zglos_set = 2131624145;



		public static int setup_wifi = 2131624119;
		public static int no_permission = 2131624088;
		public static int toast_internet_connection_resume = 2131624132;
		public static int after_download_snackbar_message = 2131623964;
		public static int after_download_snackbar_action = 2131623963;
		public static int no_favorites_message = 2131624087;
		public static int file_directory_name = 2131624012;
        public static int przejdz_do_tapety = 2131624108;



		public static int id_app = 2131624023;
        public static int toast_permission_denied = 2131624138;
        public static int set_permission = 2131624118;
        public static int toast_no_internet_connection = 2131624137;
		public static int toast_removed_from_favorites = 2131624139;
		public static int toast_moreapps = 2131624133;
		public static int toast_added_to_favorites = 2131624130;
		public static int btn_set_as = 2131623971;
		public static int notification_new_wallpapers = 2131624089;
        public static int id_ad_banner = 2131624021;
        public static int id_ad_fullscreen = 2131624022;

        public static int toast_after_set = 2131624131;
    }

	public static final class style {
		private style() {
		}

		public static int ButtonBar = 2131689701;
		public static int ButtonBarButton = 2131689702;
		public static int OptionMenuButtonStyle = 2131689721;
		public static int FullscreenTheme = 2131689709;
		public static int FullscreenActionBarStyle = 2131689708;
		public static int PreviewButtonStyle = 2131689736;
		public static int actionButton = 2131690204;
        public static int AppTheme = 2131689480;
    }

	public static final class styleable {
		private styleable() {
		}

		public static int[] ButtonBarContainerTheme = new int[] { 2130903725,
				2130903726 };

		public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
		public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
		public static int[] FancyButton = new int[] { 2130903459, 2130903460,
				2130903461, 2130903462, 2130903463 };

		public static int FancyButton_fancy_side = 3;
		public static int FancyButton_fancy_selected_text = 2;
		public static int FancyButton_fancy_selected_img = 1;
		public static int FancyButton_fancy_img = 0;
		public static int FancyButton_fancy_text = 4;
	}
}
