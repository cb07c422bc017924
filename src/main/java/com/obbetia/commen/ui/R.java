package com.obbetia.commen.ui;

public final class R {
	public static final class styleable {
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_overlay = 2;
		public static final int CircleImageView_border_width = 0;
		public static final int CircleImageView_radiu = 3;
		public static final int[] CircleImageView = { 2130771968, 2130771969,
				2130771970, 2130771971 };
	}

	public static final class style {
		public static final int AppBaseTheme = 2131165189;
		public static final int AppTheme = 2131165193;
		public static final int LgxAppBaseTheme = 2131165184;
		public static final int LgxAppTheme = 2131165185;
		public static final int Lgxdialog = 2131165186;
		public static final int Lgxdialog_tran = 2131165187;
		public static final int Lgxdialog_untran = 2131165188;
		public static final int del_dialog = 2131165192;
		public static final int menu_button = 2131165190;
		public static final int menu_popupwindow_anim = 2131165191;
	}

	public static final class string {
		public static final int app_name = 2131099651;
		public static final int autoplay_started = 2131099676;
		public static final int autoplay_stoped = 2131099677;
		public static final int dialog_btn_1 = 2131099649;
		public static final int dialog_btn_2 = 2131099650;
		public static final int exit_for_backkey = 2131099675;
		public static final int hello_world = 2131099652;
		public static final int help_info_clockwise = 2131099671;
		public static final int help_info_fastselect = 2131099668;
		public static final int help_info_move = 2131099672;
		public static final int help_info_pageindicator = 2131099667;
		public static final int help_info_setting = 2131099670;
		public static final int help_info_showdisplayarea = 2131099669;
		public static final int help_info_zoomin = 2131099673;
		public static final int help_info_zoomout = 2131099674;
		public static final int init_failed = 2131099689;
		public static final int is_first_picture = 2131099657;
		public static final int is_last_picture = 2131099658;
		public static final int just_one_picture = 2131099656;
		public static final int list_null = 2131099659;
		public static final int list_out_bound = 2131099660;
		public static final int loading = 2131099678;
		public static final int loading_picture = 2131099666;
		public static final int media_unmounted = 2131099688;
		public static final int menu_settings = 2131099653;
		public static final int menu_title = 2131099648;
		public static final int no = 2131099684;
		public static final int no_quit = 2131099665;
		public static final int not_support = 2131099681;
		public static final int open_failed_overflowpixel = 2131099690;
		public static final int open_picture_error = 2131099655;
		public static final int out_time = 2131099662;
		public static final int picture_delete_confirm = 2131099682;
		public static final int picture_delete_failed = 2131099687;
		public static final int picture_delete_only_local = 2131099685;
		public static final int picture_delete_sucess = 2131099686;
		public static final int quit_picture_player = 2131099663;
		public static final int quit_sure = 2131099664;
		public static final int title_activity_sky_picture_player = 2131099654;
		public static final int url_null = 2131099661;
		public static final int yes = 2131099683;
		public static final int zoom_in_biggest = 2131099679;
		public static final int zoom_out_smallest = 2131099680;
	}

	public static final class layout {
		public static final int activity_main = 2130903040;
		public static final int main_activity = 2130903041;
		public static final int menu_layout = 2130903042;
		public static final int scene_browser = 2130903043;
		public static final int scene_zoom = 2130903044;
	}

	public static final class id {
		public static final int browser_arrow_left = 2131296264;
		public static final int browser_arrow_right = 2131296265;
		public static final int browser_count_bar = 2131296266;
		public static final int main_picture_layout = 2131296256;
		public static final int main_scene_layout = 2131296257;
		public static final int menu_del = 2131296263;
		public static final int menu_play = 2131296261;
		public static final int menu_rotate = 2131296262;
		public static final int menu_title = 2131296258;
		public static final int menu_zoom_in = 2131296260;
		public static final int menu_zoom_out = 2131296259;
		public static final int zoom_arrow_down = 2131296268;
		public static final int zoom_arrow_left = 2131296269;
		public static final int zoom_arrow_right = 2131296270;
		public static final int zoom_arrow_up = 2131296267;
	}

	public static final class drawable {
		public static final int del_click = 2130837504;
		public static final int del_normal = 2130837505;
		public static final int del_selected = 2130837506;
		public static final int ic_del = 2130837507;
		public static final int ic_launcher = 2130837508;
		public static final int ic_play = 2130837509;
		public static final int ic_rotate = 2130837510;
		public static final int ic_zoom_in = 2130837511;
		public static final int ic_zoom_out = 2130837512;
		public static final int left = 2130837513;
		public static final int load_failed = 2130837514;
		public static final int menu_bg = 2130837515;
		public static final int play_click = 2130837516;
		public static final int play_normal = 2130837517;
		public static final int play_selected = 2130837518;
		public static final int right = 2130837519;
		public static final int rotate_click = 2130837520;
		public static final int rotate_normal = 2130837521;
		public static final int rotate_selected = 2130837522;
		public static final int thumbs_left = 2130837523;
		public static final int thumbs_right = 2130837524;
		public static final int title_bg = 2130837525;
		public static final int ui_sdk_app_bg = 2130837526;
		public static final int ui_sdk_app_new_bg = 2130837527;
		public static final int ui_sdk_arrow_left = 2130837528;
		public static final int ui_sdk_arrow_right = 2130837529;
		public static final int ui_sdk_btn_focuse = 2130837530;
		public static final int ui_sdk_btn_focuse_no_bg = 2130837531;
		public static final int ui_sdk_btn_unfocuse = 2130837532;
		public static final int ui_sdk_dialog_bg = 2130837533;
		public static final int ui_sdk_ellipse_item_focus = 2130837534;
		public static final int ui_sdk_ellipse_item_focus_no_bg = 2130837535;
		public static final int ui_sdk_loading_bg = 2130837536;
		public static final int ui_sdk_menu_bg = 2130837537;
		public static final int ui_sdk_menu_title_line = 2130837538;
		public static final int ui_sdk_minitoast_bg = 2130837539;
		public static final int ui_sdk_second_focus = 2130837540;
		public static final int ui_sdk_second_unfocus = 2130837541;
		public static final int zoom_arrow_down = 2130837542;
		public static final int zoom_arrow_left = 2130837543;
		public static final int zoom_arrow_right = 2130837544;
		public static final int zoom_arrow_up = 2130837545;
		public static final int zoom_in_click = 2130837546;
		public static final int zoom_in_normal = 2130837547;
		public static final int zoom_in_selected = 2130837548;
		public static final int zoom_out_click = 2130837549;
		public static final int zoom_out_normal = 2130837550;
		public static final int zoom_out_selected = 2130837551;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131034112;
		public static final int activity_vertical_margin = 2131034113;
		public static final int menu_button_height = 2131034118;
		public static final int menu_button_margin_left = 2131034115;
		public static final int menu_button_margin_right = 2131034116;
		public static final int menu_button_width = 2131034117;
		public static final int ten_dp = 2131034114;
	}

	public static final class color {
		public static final int transparent_background = 2131230720;
	}

	public static final class attr {
		public static final int border_color = 2130771969;
		public static final int border_overlay = 2130771970;
		public static final int border_width = 2130771968;
		public static final int radiu = 2130771971;
	}

	public static final class anim {
		public static final int autoplay_anim = 2130968576;
		public static final int translate_down = 2130968577;
		public static final int translate_up = 2130968578;
	}
}
