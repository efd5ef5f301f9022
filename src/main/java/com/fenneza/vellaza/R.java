package com.fenneza.vellaza;

public final class R {
    private R() {}

    public static final class drawable {
        public static int action_menu = 2131165274;
        public static int action_menu_favourite = 2131165275;
        public static int bg = 2131165282;
        public static int complete = 2131165313;
        public static int heart = 2131165327;
        public static int heart_hover = 2131165328;
        public static int ic_action_menu_cancel = 2131165331;
        public static int ic_button_background = 2131165337;
        public static int ic_close_menu = 2131165340;
        public static int ic_download = 2131165342;
        public static int ic_favorite_add = 2131165347;
        public static int ic_launcher = 2131165356;
        public static int ic_left_drawable = 2131165357;
        public static int ic_lewa_strzalka = 2131165358;
        public static int ic_lewa_strzalka_hover = 2131165359;
        public static int ic_lock = 2131165361;
        public static int ic_menu_cancel = 2131165363;
        public static int ic_moje_ulubione = 2131165364;
        public static int ic_moje_ulubione_hover = 2131165365;
        public static int ic_najlepsze = 2131165370;
        public static int ic_najlepsze_hover = 2131165371;
        public static int ic_nowe = 2131165372;
        public static int ic_nowe_hover = 2131165373;
        public static int ic_pobrana = 2131165380;
        public static int ic_prawa_strzalka = 2131165382;
        public static int ic_prawa_strzalka_hover = 2131165383;
        public static int ic_right_drawable = 2131165395;
        public static int ic_set = 2131165396;
        public static int ic_set_home = 2131165398;
        public static int ic_share = 2131165400;
        public static int ic_toast_icon_complete = 2131165404;
        public static int ic_ustaw = 2131165413;
        public static int ic_ustawiona = 2131165414;
        public static int ic_wallpaper_set = 2131165415;
        public static int ic_zamknij_kategorie = 2131165418;
        public static int kategorie = 2131165419;
        public static int loading = 2131165422;
        public static int zamknij_menu = 2131165469;

        private drawable() {}
    }

    public static final class id {
        public static int actions_btns = 2131230789;
        public static int adsBackground = 2131230795;
        public static int ads_before = 2131230796;
        public static int btn_best_menu_top = 2131230829;
        public static int btn_download_menu = 2131230830;
        public static int btn_favourite = 2131230831;
        public static int btn_favourite_menu_top = 2131230832;
        public static int btn_hide_menu = 2131230833;
        public static int btn_new_menu_top = 2131230834;
        public static int btn_next = 2131230835;
        public static int btn_previous = 2131230836;
        public static int btn_set_home_menu = 2131230837;
        public static int btn_set_lock_menu = 2131230838;
        public static int btn_set_menu = 2131230839;
        public static int btn_share_menu = 2131230840;
        public static int btn_show_menu_top = 2131230841;
        public static int circleProgressBar = 2131230863;
        public static int container = 2131230873;
        public static int elementIndex = 2131230923;
        public static int entranceImage = 2131230928;
        public static int entranceRoot = 2131230929;
        public static int entrance_btn_close = 2131230930;
        public static int fake_bottomNavigationBar = 2131230936;
        public static int group1 = 2131230962;
        public static int group2 = 2131230963;
        public static int group3 = 2131230964;
        public static int group4 = 2131230965;
        public static int group5 = 2131230966;
        public static int left_labels = 2131230998;
        public static int linearLayout = 2131231004;
        public static int main_content = 2131231007;
        public static int my_image_view = 2131231064;
        public static int no_favorite_message = 2131231075;
        public static int pager = 2131231092;
        public static int progressBar = 2131231107;
        public static int progressContainer = 2131231108;
        public static int progress_view = 2131231111;
        public static int result_container = 2131231116;
        public static int result_image = 2131231117;
        public static int result_text = 2131231118;
        public static int right_labels = 2131231123;
        public static int rl = 2131231125;
        public static int text_favourite = 2131231216;
        public static int txt_download = 2131231242;
        public static int txt_set = 2131231243;
        public static int txt_set_home = 2131231244;
        public static int txt_set_lock = 2131231245;
        public static int txt_share = 2131231246;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int entrance_view = 2131427380;
        public static int fragment_wallpaper_preview = 2131427384;
        public static int wallpapers_preview_fragment = 2131427455;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131623966;
        public static int default_web_client_id = 2131623996;
        public static int gcm_defaultSenderId = 2131624013;
        public static int google_api_key = 2131624014;
        public static int google_app_id = 2131624015;
        public static int google_crash_reporting_api_key = 2131624016;
        public static int google_storage_bucket = 2131624017;
        public static int id_ad_app = 2131624020;
        public static int id_ad_banner = 2131624021;
        public static int id_ad_fullscreen = 2131624022;
        public static int id_app = 2131624023;
        public static int polecane_wyjdz = 2131624105;
        public static int powiadomienia_push = 2131624106;
        public static int project_id = 2131624107;
        public static int serwer = 2131624117;
        public static int zglos_lubi = 2131624143;
        public static int zglos_pobierz = 2131624144;
        public static int zglos_ustaw = 2131624146;

        private string() {}
    }

    public static final class style {
        public static int ModernAppTheme = 2131689720;
        public static int ToolbarActivityFullTheme = 2131689997;
        public static int menu_action_button_style = 2131690205;
        public static int menu_action_button_style_background = 2131690206;
        public static int menu_action_text_style = 2131690207;
        public static int top_menu_action_style = 2131690208;

        private style() {}
    }

    public static final class xml {
        public static int global_tracker = 2131820544;

        private xml() {}
    }
}
