package com.obrivex;

/** Application resource IDs. */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int accent_green = 2131034137;
        public static int button_gradient_end = 2131034152;
        public static int button_gradient_start = 2131034153;
        public static int card_bg = 2131034158;
        public static int focus_ring = 2131034207;
        public static int focus_ring_soft = 2131034208;
        public static int overlay_bg = 2131034923;
        public static int pin_button = 2131034924;
        public static int primary_orange = 2131034929;
        public static int primary_purple = 2131034930;
        public static int text_dark = 2131034947;
        public static int text_white = 2131034948;
    }

    public static final class dimen {
        private dimen() {}

        public static int icon_panel_width_percent = 2131099803;
        public static int main_icon_margin = 2131100433;
        public static int main_screen_padding = 2131100434;
        public static int mode_indicator_dot = 2131100472;
        public static int mode_indicator_gap = 2131100473;
        public static int mode_indicator_icon = 2131100474;
        public static int mode_indicator_pad = 2131100475;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_icon_48 = 2131165303;
        public static int app_icon_small = 2131165304;
        public static int btn_bg_accent = 2131165307;
        public static int btn_bg_cancel = 2131165308;
        public static int btn_bg_gear = 2131165309;
        public static int btn_bg_save = 2131165310;
        public static int btn_bg_secondary = 2131165311;
        public static int btn_bg_start = 2131165312;
        public static int btn_bg_stop = 2131165313;
        public static int btn_focus_gear = 2131165318;
        public static int btn_focus_gray = 2131165319;
        public static int btn_focus_green = 2131165320;
        public static int btn_focus_orange = 2131165321;
        public static int btn_focus_red = 2131165322;
        public static int btn_meal_complete_bg = 2131165323;
        public static int btn_tv_focus_ring = 2131165328;
        public static int btn_tv_focus_selector = 2131165329;
        public static int circle_bg = 2131165330;
        public static int edittext_tv_bg = 2131165336;
        public static int home_mascot = 2131165337;
        public static int ic_child_avatar = 2131165345;
        public static int ic_launcher_background = 2131165349;
        public static int ic_launcher_foreground = 2131165350;
        public static int ic_mic = 2131165354;
        public static int mode_indicator_bg = 2131165432;
        public static int progress_bite = 2131165484;
        public static int red_blink_dot = 2131165485;
        public static int tv_banner_v1 = 2131165489;
    }

    public static final class id {
        private id() {}

        public static int btn_all_done = 2131296384;
        public static int btn_cancel = 2131296385;
        public static int btn_cash = 2131296386;
        public static int btn_end_meal_mode = 2131296387;
        public static int btn_meal_complete = 2131296388;
        public static int btn_preview_bite = 2131296389;
        public static int btn_save = 2131296390;
        public static int btn_settings = 2131296391;
        public static int btn_start = 2131296392;
        public static int btn_stop = 2131296393;
        public static int btn_tv = 2131296394;
        public static int controls_panel = 2131296440;
        public static int emoji_apple = 2131296502;
        public static int emoji_banana = 2131296503;
        public static int emoji_carrot = 2131296504;
        public static int emoji_cookie = 2131296505;
        public static int et_cash_reward = 2131296513;
        public static int et_early_threshold = 2131296514;
        public static int et_interval = 2131296515;
        public static int et_max_meal_duration = 2131296516;
        public static int et_parent_pin = 2131296517;
        public static int et_pause_window = 2131296518;
        public static int et_server_host = 2131296519;
        public static int et_server_port = 2131296520;
        public static int et_tv_reward = 2131296521;
        public static int icon_panel_end = 2131296591;
        public static int iv_app_icon = 2131296609;
        public static int iv_bite_icon = 2131296610;
        public static int iv_mode_icon = 2131296611;
        public static int layout_piggy_bank_amount = 2131296617;
        public static int layout_screen_time_amount = 2131296618;
        public static int overlay_root = 2131296776;
        public static int progress_bar = 2131296802;
        public static int progress_container = 2131296804;
        public static int prompt_card = 2131296806;
        public static int radio_group_reward_type = 2131296808;
        public static int radio_reward_piggy_bank = 2131296809;
        public static int radio_reward_screen_time = 2131296810;
        public static int red_dot = 2131296813;
        public static int switch_bite_counter = 2131296892;
        public static int switch_early_rewards = 2131296893;
        public static int switch_vision_mode = 2131296894;
        public static int tv_bite_counter = 2131296951;
        public static int tv_countdown_label = 2131296952;
        public static int tv_countdown_number = 2131296953;
        public static int tv_elapsed = 2131296954;
        public static int tv_header = 2131296955;
        public static int tv_mode_hint = 2131296956;
        public static int tv_or = 2131296957;
        public static int tv_pick_one = 2131296958;
        public static int tv_question = 2131296959;
        public static int tv_reward_thank_you_body = 2131296960;
        public static int tv_reward_thank_you_parent_hint = 2131296961;
        public static int tv_status = 2131296962;
        public static int tv_sub = 2131296963;
        public static int tv_subtitle = 2131296964;
        public static int tv_timeout_label = 2131296965;
        public static int tv_timer = 2131296966;
        public static int tv_timer_label = 2131296967;
        public static int tv_timer_value = 2131296968;
        public static int tv_title = 2131296969;
    }

    public static final class layout {
        private layout() {}

        public static int activity_fast_finisher_reward = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_meal_mode_countdown = 2131492894;
        public static int activity_meal_time_over = 2131492895;
        public static int activity_parent_validation = 2131492896;
        public static int activity_reward_thank_you = 2131492897;
        public static int activity_settings = 2131492898;
        public static int free_watch_timer_bar = 2131492915;
        public static int mode_indicator = 2131492996;
        public static int overlay_bite_prompt = 2131493044;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int ic_launcher_round_v2 = 2131623938;
        public static int ic_launcher_v2 = 2131623939;
    }

    public static final class string {
        private string() {}

        public static int all_done_eating = 2131820571;
        public static int app_name = 2131820573;
        public static int bite_prompt_subtitle = 2131820575;
        public static int bite_prompt_title = 2131820576;
        public static int cancel_settings = 2131820590;
        public static int cash_reward_desc = 2131820591;
        public static int cash_reward_label = 2131820592;
        public static int config_interval = 2131820597;
        public static int config_pause = 2131820598;
        public static int config_threshold = 2131820599;
        public static int config_title = 2131820600;
        public static int config_tv_reward = 2131820601;
        public static int confirm_parent_pin = 2131820602;
        public static int countdown_ending = 2131820603;
        public static int countdown_starting = 2131820604;
        public static int default_cash_reward = 2131820605;
        public static int default_code_word = 2131820606;
        public static int default_early_threshold = 2131820607;
        public static int default_interval = 2131820608;
        public static int default_max_meal_time = 2131820609;
        public static int default_parent_pin = 2131820610;
        public static int default_pause_window = 2131820611;
        public static int default_tv_reward = 2131820612;
        public static int early_reward_piggy_bank = 2131820613;
        public static int early_reward_screen_time = 2131820614;
        public static int early_reward_type_label = 2131820615;
        public static int early_rewards_section = 2131820616;
        public static int early_threshold_desc = 2131820617;
        public static int early_threshold_label = 2131820618;
        public static int enable_bite_counter = 2131820619;
        public static int enable_early_rewards = 2131820620;
        public static int enable_voice = 2131820621;
        public static int end_kids_meal_mode = 2131820622;
        public static int enter_pin = 2131820623;
        public static int enter_pin_to_continue = 2131820624;
        public static int enter_pin_to_finish_meal = 2131820625;
        public static int fast_finisher_elapsed = 2131820631;
        public static int fast_finisher_sub = 2131820632;
        public static int fast_finisher_title = 2131820633;
        public static int free_watch_notif_complete = 2131820634;
        public static int free_watch_notif_running = 2131820635;
        public static int free_watch_notif_title = 2131820636;
        public static int free_watch_parent_notif = 2131820637;
        public static int free_watch_started_toast = 2131820638;
        public static int free_watch_timer_label = 2131820639;
        public static int home_status_ready = 2131820641;
        public static int im_all_done = 2131820643;
        public static int incorrect_pin = 2131820644;
        public static int interval_desc = 2131820645;
        public static int interval_label = 2131820646;
        public static int max_meal_time_desc = 2131820724;
        public static int max_meal_time_label = 2131820725;
        public static int max_meal_time_validation = 2131820726;
        public static int meal_complete_button = 2131820727;
        public static int meal_mode = 2131820728;
        public static int meal_mode_active = 2131820729;
        public static int meal_mode_ended_toast = 2131820730;
        public static int meal_mode_stopped = 2131820731;
        public static int meal_time_over_body = 2131820732;
        public static int meal_time_over_parent_hint = 2131820733;
        public static int meal_time_over_title = 2131820734;
        public static int mode_active_popup = 2131820735;
        public static int mode_bite_validator = 2131820736;
        public static int or_say_code_word = 2131820799;
        public static int overlay_permission_required = 2131820801;
        public static int parent_code_word_label = 2131820802;
        public static int parent_confirm_hint = 2131820803;
        public static int parent_pin_desc = 2131820804;
        public static int parent_pin_label = 2131820805;
        public static int parent_validation_required = 2131820806;
        public static int pause_desc = 2131820812;
        public static int pause_will_end = 2131820813;
        public static int pause_window_label = 2131820814;
        public static int piggy_bank_reward_message = 2131820815;
        public static int pin_must_be_4_digits = 2131820816;
        public static int preview_bite_reminder = 2131820817;
        public static int preview_bite_toast = 2131820818;
        public static int reward_claim_yours = 2131820819;
        public static int reward_or = 2131820820;
        public static int reward_pick_one = 2131820821;
        public static int reward_piggy_bank = 2131820822;
        public static int reward_still_active_toast = 2131820823;
        public static int reward_thank_you_body = 2131820824;
        public static int reward_thank_you_parent_hint = 2131820825;
        public static int reward_thank_you_piggy_bank_body = 2131820826;
        public static int reward_thank_you_title = 2131820827;
        public static int reward_tv = 2131820828;
        public static int save_settings = 2131820829;
        public static int settings_preview_section = 2131820834;
        public static int settings_title = 2131820835;
        public static int start_meal_mode = 2131820838;
        public static int stop_meal_mode = 2131820840;
        public static int tv_reward_desc = 2131820841;
        public static int tv_reward_label = 2131820842;
    }

    public static final class style {
        private style() {}

        public static int Button_MealComplete = 2131886367;
        public static int Button_TV = 2131886368;
        public static int EditText_TV = 2131886372;
        public static int PinButton = 2131886393;
        public static int PinDigit = 2131886394;
        public static int PinKey = 2131886395;
        public static int Text_BitePromptSubtitle = 2131886489;
        public static int Text_BitePromptTitle = 2131886490;
        public static int Text_ValidationTitle = 2131886491;
        public static int Theme_ObriVex = 2131886669;
        public static int Theme_ObriVex_Fullscreen = 2131886670;
        public static int Theme_ObriVex_Overlay = 2131886671;
        public static int Theme_ObriVex_TV = 2131886672;
    }
}
