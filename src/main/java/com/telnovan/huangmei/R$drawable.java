/*
 * Maps drawable names to int IDs through 644 public static int fields, with no methods and no
 * logic. Values start at 2131230760 and rise by exactly one per field, following the character
 * order of the names, so the last field holds 2131231403. Because the fields are not final, Java
 * does not inline them as constants into other classes. Each read loads the current field value,
 * and any code in the program could reassign one. Since every value is one more than the one
 * before it, a field's ID is the first ID plus its position in the list.
 */
package com.telnovan.huangmei;

/**
 * Being final, the class cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, though nothing here needs an instance because every field is static.
 */
public final class R$drawable {
    /**
     * Starts the run at 2131230760. Each field below holds this value plus its position in the
     * list, so abc_btn_check_material, the fourth field, is 2131230760 + 3 = 2131230763. Because
     * the values strictly increase, no two names share an ID.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230760;
    public static int abc_action_bar_item_background_material = 2131230761;
    public static int abc_btn_borderless_material = 2131230762;
    public static int abc_btn_check_material = 2131230763;
    /**
     * A name that is a prefix of another sorts first, which is why this field directly follows
     * abc_btn_check_material and takes 2131230764, one more than it.
     */
    public static int abc_btn_check_material_anim = 2131230764;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230765;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230766;
    public static int abc_btn_colored_material = 2131230767;
    public static int abc_btn_default_mtrl_shape = 2131230768;
    public static int abc_btn_radio_material = 2131230769;
    public static int abc_btn_radio_material_anim = 2131230770;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230771;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230772;
    /**
     * The numeric suffixes are compared as characters, so 00001 and 00012 sit next to each other
     * at 2131230773 and 2131230774, with no IDs for the numbers between them.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230773;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230774;
    public static int abc_cab_background_internal_bg = 2131230775;
    public static int abc_cab_background_top_material = 2131230776;
    public static int abc_cab_background_top_mtrl_alpha = 2131230777;
    public static int abc_control_background_material = 2131230778;
    public static int abc_dialog_material_background = 2131230779;
    public static int abc_edit_text_material = 2131230780;
    public static int abc_ic_ab_back_material = 2131230781;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230782;
    public static int abc_ic_clear_material = 2131230783;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230784;
    public static int abc_ic_go_search_api_material = 2131230785;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230786;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230787;
    public static int abc_ic_menu_overflow_material = 2131230788;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230789;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230790;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230791;
    public static int abc_ic_search_api_material = 2131230792;
    public static int abc_ic_voice_search_api_material = 2131230793;
    public static int abc_item_background_holo_dark = 2131230794;
    public static int abc_item_background_holo_light = 2131230795;
    public static int abc_list_divider_material = 2131230796;
    public static int abc_list_divider_mtrl_alpha = 2131230797;
    public static int abc_list_focused_holo = 2131230798;
    public static int abc_list_longpressed_holo = 2131230799;
    public static int abc_list_pressed_holo_dark = 2131230800;
    public static int abc_list_pressed_holo_light = 2131230801;
    /**
     * In each dark/light pair of this abc_ stretch the dark name sorts first, because 'd' precedes
     * 'l'. The light entry is therefore its dark partner plus one, as with 2131230802 and
     * 2131230803 here.
     */
    public static int abc_list_selector_background_transition_holo_dark = 2131230802;
    public static int abc_list_selector_background_transition_holo_light = 2131230803;
    public static int abc_list_selector_disabled_holo_dark = 2131230804;
    public static int abc_list_selector_disabled_holo_light = 2131230805;
    public static int abc_list_selector_holo_dark = 2131230806;
    public static int abc_list_selector_holo_light = 2131230807;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230808;
    public static int abc_popup_background_mtrl_mult = 2131230809;
    public static int abc_ratingbar_indicator_material = 2131230810;
    public static int abc_ratingbar_material = 2131230811;
    public static int abc_ratingbar_small_material = 2131230812;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230813;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230814;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230815;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230816;
    public static int abc_scrubber_track_mtrl_alpha = 2131230817;
    public static int abc_seekbar_thumb_material = 2131230818;
    public static int abc_seekbar_tick_mark_material = 2131230819;
    public static int abc_seekbar_track_material = 2131230820;
    public static int abc_spinner_mtrl_am_alpha = 2131230821;
    public static int abc_spinner_textfield_background_material = 2131230822;
    public static int abc_star_black_48dp = 2131230823;
    public static int abc_star_half_black_48dp = 2131230824;
    public static int abc_switch_thumb_material = 2131230825;
    public static int abc_switch_track_mtrl_alpha = 2131230826;
    public static int abc_tab_indicator_material = 2131230827;
    public static int abc_tab_indicator_mtrl_alpha = 2131230828;
    public static int abc_text_cursor_material = 2131230829;
    public static int abc_text_select_handle_left_mtrl = 2131230830;
    public static int abc_text_select_handle_middle_mtrl = 2131230831;
    public static int abc_text_select_handle_right_mtrl = 2131230832;
    public static int abc_textfield_activated_mtrl_alpha = 2131230833;
    public static int abc_textfield_default_mtrl_alpha = 2131230834;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230835;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230836;
    public static int abc_textfield_search_material = 2131230837;
    /**
     * Closes the abc_ group, which runs from 2131230760 to 2131230838 inclusive: 2131230838 -
     * 2131230760 + 1 = 79 fields.
     */
    public static int abc_vector_test = 2131230838;
    /**
     * These fields are static but not final, so they are not constant expressions. Java rejects
     * them as switch case labels and as annotation element values, so code that compares against
     * them has to use if/else tests instead.
     */
    public static int above_shadow = 2131230839;
    /**
     * The underscore (character code 95) sorts before lowercase letters (97 to 122). That puts
     * ad_label_background before add_green_72 and gives it the smaller ID, 2131230840 against
     * 2131230841.
     */
    public static int ad_label_background = 2131230840;
    public static int add_green_72 = 2131230841;
    public static int af_1 = 2131230842;
    public static int ahhmxyszyxy = 2131230843;
    /**
     * The same underscore rule places art_festival_logo before artist_tag_checked_bg, which is why
     * the artist_ fields start one later, at 2131230845.
     */
    public static int art_festival_logo = 2131230844;
    public static int artist_tag_checked_bg = 2131230845;
    public static int artist_tag_normal_bg = 2131230846;
    public static int artist_tag_text_color = 2131230847;
    public static int avd_hide_password = 2131230848;
    public static int avd_show_password = 2131230849;
    public static int background_privacy_dialog = 2131230850;
    public static int banner_mina = 2131230851;
    public static int below_shadow = 2131230852;
    /**
     * Checked sorts before normal, so in the checked/normal pairs here the checked ID is the
     * smaller one: 2131230853 comes before 2131230854.
     */
    public static int bg_tag_checked = 2131230853;
    public static int bg_tag_normal = 2131230854;
    public static int bjcl = 2131230855;
    public static int bottomsheet_camera = 2131230856;
    public static int bottomsheet_collections = 2131230857;
    public static int brvah_sample_footer_loading = 2131230858;
    public static int brvah_sample_footer_loading_progress = 2131230859;
    public static int btn_activity_close = 2131230860;
    /**
     * Within this pair, the checked checkbox field precedes its _to_unchecked animation ('m' <
     * 't'), and the unchecked pair follows, covering 2131230861 to 2131230864. The radio fields
     * repeat that pattern at 2131230865 to 2131230868.
     */
    public static int btn_checkbox_checked_mtrl = 2131230861;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230862;
    public static int btn_checkbox_unchecked_mtrl = 2131230863;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230864;
    public static int btn_radio_off_mtrl = 2131230865;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230866;
    public static int btn_radio_on_mtrl = 2131230867;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230868;
    public static int btn_selector_blue = 2131230869;
    public static int btn_selector_yellow = 2131230870;
    public static int clock = 2131230871;
    public static int color_tag = 2131230872;
    /**
     * The eleven core_weather_ fields fill 2131230873 through 2131230883 with no gaps. Each one's
     * offset from core_weather_big_rain is its rank in character order: clouds is +1, rain +5,
     * sunny +9 and wind +10.
     */
    public static int core_weather_big_rain = 2131230873;
    public static int core_weather_clouds = 2131230874;
    public static int core_weather_few_clouds = 2131230875;
    public static int core_weather_haze = 2131230876;
    public static int core_weather_none_available = 2131230877;
    public static int core_weather_rain = 2131230878;
    public static int core_weather_rain_snow = 2131230879;
    public static int core_weather_snow = 2131230880;
    public static int core_weather_storm = 2131230881;
    public static int core_weather_sunny = 2131230882;
    public static int core_weather_wind = 2131230883;
    public static int cp_grid_item_bg = 2131230884;
    public static int cp_overlay_bg = 2131230885;
    public static int custom_enlarge = 2131230886;
    public static int custom_shrink = 2131230887;
    public static int design_fab_background = 2131230888;
    public static int design_ic_visibility = 2131230889;
    public static int design_ic_visibility_off = 2131230890;
    public static int design_password_eye = 2131230891;
    public static int design_snackbar_background = 2131230892;
    public static int fab_add_clear_selector = 2131230893;
    public static int face_off = 2131230894;
    /**
     * grad_transparent_bg precedes gradient_map because the underscore sorts below 'i', so the two
     * take 2131230895 and 2131230896.
     */
    public static int grad_transparent_bg = 2131230895;
    public static int gradient_map = 2131230896;
    public static int gray_image = 2131230897;
    public static int green_dot_big = 2131230898;
    public static int green_dot_small = 2131230899;
    public static int hbsh = 2131230900;
    public static int hbxqysjy = 2131230901;
    /**
     * In every off/on pair in this list, off sorts first ('f' before 'n'). The on ID is therefore
     * the off ID plus one, as with 2131230902 and 2131230903 here.
     */
    public static int heart_off = 2131230902;
    public static int heart_on = 2131230903;
    public static int hmxianjy = 2131230904;
    public static int hmxyjy = 2131230905;
    public static int huawei = 2131230906;
    /**
     * Ten zero-padded frames, _00 to _09, hold 2131230907 to 2131230916. Because of the padding,
     * character order matches numeric order, and each suffix equals its offset from the _00 field.
     */
    public static int ic_add_black_48dp_00 = 2131230907;
    public static int ic_add_black_48dp_01 = 2131230908;
    public static int ic_add_black_48dp_02 = 2131230909;
    public static int ic_add_black_48dp_03 = 2131230910;
    public static int ic_add_black_48dp_04 = 2131230911;
    public static int ic_add_black_48dp_05 = 2131230912;
    public static int ic_add_black_48dp_06 = 2131230913;
    public static int ic_add_black_48dp_07 = 2131230914;
    public static int ic_add_black_48dp_08 = 2131230915;
    public static int ic_add_black_48dp_09 = 2131230916;
    /**
     * This field follows the _09 frame rather than preceding the frames, because after the shared
     * ic_add the underscore sorts below 'r'.
     */
    public static int ic_address = 2131230917;
    public static int ic_address_gray = 2131230918;
    public static int ic_af_address = 2131230919;
    public static int ic_af_map = 2131230920;
    public static int ic_af_people = 2131230921;
    public static int ic_af_weather = 2131230922;
    public static int ic_ahsh = 2131230923;
    public static int ic_album_black_24dp = 2131230924;
    public static int ic_aqhmxysjy = 2131230925;
    public static int ic_arrow_back_black_24 = 2131230926;
    public static int ic_arrow_down = 2131230927;
    public static int ic_arrow_down_white = 2131230928;
    public static int ic_arrow_up_white = 2131230929;
    public static int ic_article = 2131230930;
    public static int ic_audiotrack_black_24dp = 2131230931;
    public static int ic_back = 2131230932;
    public static int ic_banner = 2131230933;
    /**
     * Within this group the bare name comes first, then _low, then the _video pair, giving
     * 2131230934, 2131230935, 2131230936 and 2131230937. The decline pair follows at 2131230938
     * and 2131230939.
     */
    public static int ic_call_answer = 2131230934;
    public static int ic_call_answer_low = 2131230935;
    public static int ic_call_answer_video = 2131230936;
    public static int ic_call_answer_video_low = 2131230937;
    public static int ic_call_decline = 2131230938;
    public static int ic_call_decline_low = 2131230939;
    public static int ic_camera_color = 2131230940;
    public static int ic_check_green = 2131230941;
    /**
     * ic_check_green takes 2131230941 and ic_checked takes 2131230942, again because the
     * underscore sorts below 'e'.
     */
    public static int ic_checked = 2131230942;
    public static int ic_clear_black_24 = 2131230943;
    public static int ic_clock_black_24dp = 2131230944;
    public static int ic_close_round = 2131230945;
    public static int ic_close_white = 2131230946;
    public static int ic_comment = 2131230947;
    public static int ic_comment_white = 2131230948;
    public static int ic_contact_phone = 2131230949;
    public static int ic_contact_website = 2131230950;
    public static int ic_contact_wechat = 2131230951;
    public static int ic_contact_weibo = 2131230952;
    public static int ic_couple = 2131230953;
    public static int ic_crop_original_black_24dp = 2131230954;
    public static int ic_crown = 2131230955;
    public static int ic_dash = 2131230956;
    public static int ic_default = 2131230957;
    public static int ic_default_banner = 2131230958;
    public static int ic_delete = 2131230959;
    public static int ic_dialog = 2131230960;
    public static int ic_dislike = 2131230961;
    /**
     * ic_download_white, at 2131230962, sits before ic_downloaded at 2131230963. The _white
     * variant of the latter comes right after it, at 2131230964.
     */
    public static int ic_download_white = 2131230962;
    public static int ic_downloaded = 2131230963;
    public static int ic_downloaded_white = 2131230964;
    public static int ic_ec = 2131230965;
    public static int ic_edit = 2131230966;
    public static int ic_expand_less_22px = 2131230967;
    public static int ic_expand_more_22px = 2131230968;
    public static int ic_face = 2131230969;
    public static int ic_face_reco = 2131230970;
    public static int ic_face_watermark = 2131230971;
    public static int ic_fans_area = 2131230972;
    public static int ic_favorite = 2131230973;
    public static int ic_flag_gray = 2131230974;
    public static int ic_flower = 2131230975;
    public static int ic_flower_gray = 2131230976;
    public static int ic_gray_512 = 2131230977;
    public static int ic_heart = 2131230978;
    public static int ic_hmxys = 2131230979;
    /**
     * The ic_home_ group spans 25 IDs, from 2131230980 to 2131231004. The ic_home_tab_ entries sit
     * inside it, between ic_home_show and ic_home_video, so counting an offset from ic_home_acc
     * also counts them.
     */
    public static int ic_home_acc = 2131230980;
    public static int ic_home_artist = 2131230981;
    public static int ic_home_board = 2131230982;
    public static int ic_home_fm = 2131230983;
    public static int ic_home_fp = 2131230984;
    public static int ic_home_genre = 2131230985;
    public static int ic_home_map = 2131230986;
    public static int ic_home_ms = 2131230987;
    public static int ic_home_museum = 2131230988;
    public static int ic_home_news = 2131230989;
    public static int ic_home_nlg = 2131230990;
    public static int ic_home_opera = 2131230991;
    public static int ic_home_org = 2131230992;
    public static int ic_home_pic = 2131230993;
    public static int ic_home_show = 2131230994;
    /**
     * Each tab icon is followed by its _gray variant, so the gray ID is the plain one plus one:
     * forum is 2131230995 and 2131230996, and wall is 2131231001 and 2131231002.
     */
    public static int ic_home_tab_forum = 2131230995;
    public static int ic_home_tab_forum_gray = 2131230996;
    public static int ic_home_tab_news = 2131230997;
    public static int ic_home_tab_news_gray = 2131230998;
    public static int ic_home_tab_profile = 2131230999;
    public static int ic_home_tab_profile_gray = 2131231000;
    public static int ic_home_tab_wall = 2131231001;
    public static int ic_home_tab_wall_gray = 2131231002;
    public static int ic_home_video = 2131231003;
    public static int ic_home_xmly = 2131231004;
    public static int ic_hotspot = 2131231005;
    public static int ic_img_upload = 2131231006;
    public static int ic_info = 2131231007;
    public static int ic_info_small = 2131231008;
    public static int ic_keyboard_black_24dp = 2131231009;
    public static int ic_kwhm = 2131231010;
    public static int ic_last = 2131231011;
    public static int ic_launcher = 2131231012;
    public static int ic_left = 2131231013;
    public static int ic_like = 2131231014;
    public static int ic_link = 2131231015;
    public static int ic_logo_gray = 2131231016;
    public static int ic_logo_rec = 2131231017;
    public static int ic_loop_no = 2131231018;
    public static int ic_loop_one = 2131231019;
    /**
     * Digits sort before letters, so the ic_m3_ chip fields come ahead of ic_magnify and
     * ic_map_marker, which follow at 2131231023 and 2131231024.
     */
    public static int ic_m3_chip_check = 2131231020;
    public static int ic_m3_chip_checked_circle = 2131231021;
    public static int ic_m3_chip_close = 2131231022;
    public static int ic_magnify = 2131231023;
    public static int ic_map_marker = 2131231024;
    /**
     * The bare ic_medal (2131231025) precedes its numbered forms. Medals 1 to 3 are 2131231026 to
     * 2131231028, each equal to ic_medal plus its own number.
     */
    public static int ic_medal = 2131231025;
    public static int ic_medal_1 = 2131231026;
    public static int ic_medal_2 = 2131231027;
    public static int ic_medal_3 = 2131231028;
    public static int ic_mic_white = 2131231029;
    public static int ic_mine = 2131231030;
    public static int ic_moments = 2131231031;
    public static int ic_more = 2131231032;
    public static int ic_msc = 2131231033;
    public static int ic_mtrl_arrow_circle = 2131231034;
    public static int ic_mtrl_checked_circle = 2131231035;
    public static int ic_mtrl_chip_checked_black = 2131231036;
    public static int ic_mtrl_chip_checked_circle = 2131231037;
    public static int ic_mtrl_chip_close_circle = 2131231038;
    public static int ic_no_data = 2131231039;
    /**
     * ic_noti_small precedes ic_notice, 2131231040 before 2131231041, because the underscore sorts
     * below 'c'.
     */
    public static int ic_noti_small = 2131231040;
    public static int ic_notice = 2131231041;
    public static int ic_oldplaceholder = 2131231042;
    public static int ic_opera_downloaded = 2131231043;
    public static int ic_opera_history = 2131231044;
    public static int ic_org = 2131231045;
    public static int ic_pause = 2131231046;
    public static int ic_pause_white = 2131231047;
    public static int ic_phone = 2131231048;
    public static int ic_phone_round = 2131231049;
    public static int ic_photo = 2131231050;
    public static int ic_pic_white = 2131231051;
    public static int ic_place_holder_raw = 2131231052;
    public static int ic_play = 2131231053;
    public static int ic_play_big = 2131231054;
    public static int ic_play_white = 2131231055;
    public static int ic_ppa = 2131231056;
    public static int ic_program_list = 2131231057;
    public static int ic_publish_white = 2131231058;
    public static int ic_qq = 2131231059;
    public static int ic_qq_blue = 2131231060;
    public static int ic_qq_white = 2131231061;
    public static int ic_quit_t_bg = 2131231062;
    public static int ic_quit_t_quit = 2131231063;
    /**
     * Suffixes 0 and 1 give 2131231064 and 2131231065, so each quotes ID is the _0 ID plus its
     * digit.
     */
    public static int ic_quotes_0 = 2131231064;
    public static int ic_quotes_1 = 2131231065;
    public static int ic_report = 2131231066;
    public static int ic_right = 2131231067;
    /**
     * The four ic_role_ fields are contiguous, from 2131231068 to 2131231071, in the order chou,
     * dan, jing, sheng.
     */
    public static int ic_role_chou = 2131231068;
    public static int ic_role_dan = 2131231069;
    public static int ic_role_jing = 2131231070;
    public static int ic_role_sheng = 2131231071;
    public static int ic_round_jianshu = 2131231072;
    public static int ic_round_toutiao = 2131231073;
    public static int ic_round_wechat = 2131231074;
    public static int ic_round_weibo = 2131231075;
    /**
     * ic_sc_ precedes ic_search because 'c' comes before 'e'. The five ic_sc_ fields take
     * 2131231076 to 2131231080.
     */
    public static int ic_sc_af = 2131231076;
    public static int ic_sc_fm = 2131231077;
    public static int ic_sc_opera = 2131231078;
    public static int ic_sc_show = 2131231079;
    public static int ic_sc_video = 2131231080;
    public static int ic_search = 2131231081;
    public static int ic_search_black_24 = 2131231082;
    public static int ic_search_image = 2131231083;
    public static int ic_search_news = 2131231084;
    public static int ic_search_r = 2131231085;
    public static int ic_search_white = 2131231086;
    public static int ic_services = 2131231087;
    public static int ic_share = 2131231088;
    public static int ic_shop = 2131231089;
    public static int ic_shopcart = 2131231090;
    public static int ic_shoppingcart = 2131231091;
    public static int ic_sofa = 2131231092;
    public static int ic_song_ping = 2131231093;
    public static int ic_splash = 2131231094;
    public static int ic_star_white = 2131231095;
    public static int ic_theater_gray = 2131231096;
    public static int ic_thumb = 2131231097;
    public static int ic_time = 2131231098;
    public static int ic_tv_black_24dp = 2131231099;
    public static int ic_up = 2131231100;
    public static int ic_upload = 2131231101;
    /**
     * ic_v_ names come before ic_video_ ones because the underscore sorts below 'i'. The three
     * ic_v_ IDs, 2131231102 to 2131231104, therefore precede ic_video_collection at 2131231105.
     */
    public static int ic_v_download = 2131231102;
    public static int ic_v_thumb_up = 2131231103;
    public static int ic_v_wallpaper = 2131231104;
    public static int ic_video_collection = 2131231105;
    public static int ic_video_play = 2131231106;
    public static int ic_vt_check = 2131231107;
    public static int ic_wallpaper = 2131231108;
    public static int ic_web_error = 2131231109;
    public static int ic_wechat = 2131231110;
    public static int ic_wechat_38 = 2131231111;
    public static int ic_wechat_moment = 2131231112;
    public static int ic_wechat_moment_share = 2131231113;
    /**
     * A name with an extra suffix directly follows its prefix, so this _2 field is 2131231114, one
     * more than the _share field above it.
     */
    public static int ic_wechat_moment_share_2 = 2131231114;
    public static int ic_wechat_moment_white = 2131231115;
    public static int ic_wechat_share = 2131231116;
    public static int ic_wechat_small = 2131231117;
    public static int ic_wechat_white = 2131231118;
    public static int ic_weibo = 2131231119;
    public static int ic_wishlist = 2131231120;
    public static int ic_zfhm = 2131231121;
    public static int ic_zgpjy = 2131231122;
    public static int ic_zoom = 2131231123;
    public static int ic_zoom_image = 2131231124;
    public static int ic_zoom_white = 2131231125;
    /**
     * This icon_ field lands after every ic_ field: comparing ic_ with ico, the underscore sorts
     * below 'o'. It takes 2131231126, one past ic_zoom_white.
     */
    public static int icon_wechat_share = 2131231126;
    public static int jz_add_volume = 2131231127;
    public static int jz_back_normal = 2131231128;
    public static int jz_back_pressed = 2131231129;
    public static int jz_back_tiny_normal = 2131231130;
    public static int jz_back_tiny_pressed = 2131231131;
    public static int jz_backward_icon = 2131231132;
    /**
     * Level suffixes are compared as text, so _100 (2131231134) falls between _10 (2131231133) and
     * _30 (2131231135). Picking a field by its offset from _10 therefore does not follow
     * percentage order.
     */
    public static int jz_battery_level_10 = 2131231133;
    public static int jz_battery_level_100 = 2131231134;
    public static int jz_battery_level_30 = 2131231135;
    public static int jz_battery_level_50 = 2131231136;
    public static int jz_battery_level_70 = 2131231137;
    public static int jz_battery_level_90 = 2131231138;
    /**
     * The jz_ group mixes names of many forms in one alphabetical run. For example, jz_chaoju and
     * jz_chuanju at 2131231145 and 2131231146 are followed by jz_clarity_popwindow_bg at
     * 2131231147.
     */
    public static int jz_beijingquju = 2131231139;
    public static int jz_bottom_bg = 2131231140;
    public static int jz_bottom_progress = 2131231141;
    public static int jz_bottom_seek_poster = 2131231142;
    public static int jz_bottom_seek_progress = 2131231143;
    public static int jz_brightness_video = 2131231144;
    public static int jz_chaoju = 2131231145;
    public static int jz_chuanju = 2131231146;
    public static int jz_clarity_popwindow_bg = 2131231147;
    public static int jz_click_back_selector = 2131231148;
    public static int jz_click_back_tiny_selector = 2131231149;
    public static int jz_click_pause_selector = 2131231150;
    public static int jz_click_play_selector = 2131231151;
    public static int jz_click_replay_selector = 2131231152;
    public static int jz_click_share_selector = 2131231153;
    public static int jz_close_volume = 2131231154;
    public static int jz_dialog_progress = 2131231155;
    public static int jz_dialog_progress_bg = 2131231156;
    public static int jz_enlarge = 2131231157;
    public static int jz_forward_icon = 2131231158;
    public static int jz_guangju = 2131231159;
    public static int jz_hebeibangzi = 2131231160;
    public static int jz_henanzhuizi = 2131231161;
    public static int jz_huangmeixi = 2131231162;
    public static int jz_huiju = 2131231163;
    public static int jz_jingju = 2131231164;
    public static int jz_kunqu = 2131231165;
    public static int jz_loading = 2131231166;
    public static int jz_loading_bg = 2131231167;
    public static int jz_longju = 2131231168;
    public static int jz_meihu = 2131231169;
    public static int jz_pause_normal = 2131231170;
    public static int jz_pause_pressed = 2131231171;
    public static int jz_pingju = 2131231172;
    public static int jz_pingtan = 2131231173;
    public static int jz_play_normal = 2131231174;
    public static int jz_play_pressed = 2131231175;
    public static int jz_qinqiang = 2131231176;
    public static int jz_quju = 2131231177;
    public static int jz_restart_normal = 2131231178;
    public static int jz_restart_pressed = 2131231179;
    public static int jz_retry = 2131231180;
    public static int jz_seek_poster_normal = 2131231181;
    public static int jz_seek_poster_pressed = 2131231182;
    public static int jz_share_normal = 2131231183;
    public static int jz_share_pressed = 2131231184;
    public static int jz_shrink = 2131231185;
    public static int jz_title_bg = 2131231186;
    public static int jz_volume_icon = 2131231187;
    public static int jz_volume_progress_bg = 2131231188;
    public static int jz_wanwanqiang = 2131231189;
    public static int jz_wuju = 2131231190;
    public static int jz_yangju = 2131231191;
    public static int jz_yuediao = 2131231192;
    public static int jz_yueju = 2131231193;
    public static int jz_yuequ = 2131231194;
    public static int jz_yuju = 2131231195;
    /**
     * logo precedes logo_brand and logo_white_rectangle, which together take 2131231196 to
     * 2131231198, because a prefix sorts first and 'b' comes before 'w'.
     */
    public static int logo = 2131231196;
    public static int logo_brand = 2131231197;
    public static int logo_white_rectangle = 2131231198;
    /**
     * The m3_ fields come before mas and material_ because '3' sorts below every lowercase letter.
     * They fill 2131231199 to 2131231210.
     */
    public static int m3_avd_hide_password = 2131231199;
    public static int m3_avd_show_password = 2131231200;
    public static int m3_bottom_sheet_drag_handle = 2131231201;
    public static int m3_password_eye = 2131231202;
    public static int m3_popupmenu_background_overlay = 2131231203;
    public static int m3_radiobutton_ripple = 2131231204;
    public static int m3_selection_control_ripple = 2131231205;
    public static int m3_split_button_chevron_avd = 2131231206;
    public static int m3_tabs_background = 2131231207;
    public static int m3_tabs_line_indicator = 2131231208;
    public static int m3_tabs_rounded_line_indicator = 2131231209;
    public static int m3_tabs_transparent_background = 2131231210;
    public static int mas = 2131231211;
    public static int material_cursor_drawable = 2131231212;
    public static int material_ic_calendar_black_24dp = 2131231213;
    public static int material_ic_clear_black_24dp = 2131231214;
    public static int material_ic_edit_black_24dp = 2131231215;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231216;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231217;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231218;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231219;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231220;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231221;
    public static int met_ic_clear = 2131231222;
    public static int mtrl_bottomsheet_drag_handle = 2131231223;
    public static int mtrl_checkbox_button = 2131231224;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231225;
    /**
     * After the shared mtrl_checkbox_button, the _checked_unchecked suffix sorts before _icon. The
     * seven _icon fields therefore occupy 2131231226 to 2131231232, between _checked_unchecked and
     * _unchecked_checked.
     */
    public static int mtrl_checkbox_button_icon = 2131231226;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231227;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231228;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231229;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231230;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231231;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231232;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231233;
    public static int mtrl_dialog_background = 2131231234;
    public static int mtrl_dropdown_arrow = 2131231235;
    public static int mtrl_ic_arrow_drop_down = 2131231236;
    public static int mtrl_ic_arrow_drop_up = 2131231237;
    public static int mtrl_ic_cancel = 2131231238;
    public static int mtrl_ic_check_mark = 2131231239;
    public static int mtrl_ic_checkbox_checked = 2131231240;
    public static int mtrl_ic_checkbox_unchecked = 2131231241;
    public static int mtrl_ic_error = 2131231242;
    public static int mtrl_ic_indeterminate = 2131231243;
    public static int mtrl_navigation_bar_item_background = 2131231244;
    public static int mtrl_popupmenu_background = 2131231245;
    public static int mtrl_popupmenu_background_overlay = 2131231246;
    /**
     * The ten mtrl_switch_thumb fields run from 2131231247 to 2131231256 in character order of
     * their suffixes, with the bare name first. mtrl_switch_track and its _decoration variant
     * follow at 2131231257 and 2131231258.
     */
    public static int mtrl_switch_thumb = 2131231247;
    public static int mtrl_switch_thumb_checked = 2131231248;
    public static int mtrl_switch_thumb_checked_pressed = 2131231249;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231250;
    public static int mtrl_switch_thumb_pressed = 2131231251;
    public static int mtrl_switch_thumb_pressed_checked = 2131231252;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231253;
    public static int mtrl_switch_thumb_unchecked = 2131231254;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231255;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231256;
    public static int mtrl_switch_track = 2131231257;
    public static int mtrl_switch_track_decoration = 2131231258;
    public static int mtrl_tabs_default_indicator = 2131231259;
    public static int navigation_empty_icon = 2131231260;
    public static int note_btn_close = 2131231261;
    public static int notification_action_background = 2131231262;
    public static int notification_bg = 2131231263;
    public static int notification_bg_low = 2131231264;
    public static int notification_bg_low_normal = 2131231265;
    public static int notification_bg_low_pressed = 2131231266;
    public static int notification_bg_normal = 2131231267;
    public static int notification_bg_normal_pressed = 2131231268;
    public static int notification_icon_background = 2131231269;
    public static int notification_oversize_large_icon_bg = 2131231270;
    public static int notification_template_icon_bg = 2131231271;
    public static int notification_template_icon_low_bg = 2131231272;
    public static int notification_tile_bg = 2131231273;
    /**
     * The dark and light blocks list the same ten suffixes in the same order, and exactly one
     * field sits between them. Every light ID therefore equals its dark partner plus 11; for
     * example, next_pressed is 2131231276 for dark and 2131231287 for light.
     */
    public static int notify_btn_dark_favorite_normal = 2131231274;
    public static int notify_btn_dark_lyrics_normal = 2131231275;
    public static int notify_btn_dark_next_pressed = 2131231276;
    public static int notify_btn_dark_next_selector = 2131231277;
    public static int notify_btn_dark_pause_normal = 2131231278;
    public static int notify_btn_dark_pause_selector = 2131231279;
    public static int notify_btn_dark_play_normal = 2131231280;
    public static int notify_btn_dark_play_selector = 2131231281;
    public static int notify_btn_dark_prev_pressed = 2131231282;
    public static int notify_btn_dark_prev_selector = 2131231283;
    /**
     * This field sits between the dark and light blocks because 'f' falls between 'd' and 'l'. It
     * is the reason the dark-to-light offset is 11 rather than 10.
     */
    public static int notify_btn_favorite_checked = 2131231284;
    public static int notify_btn_light_favorite_normal = 2131231285;
    public static int notify_btn_light_lyrics_normal = 2131231286;
    public static int notify_btn_light_next_pressed = 2131231287;
    public static int notify_btn_light_next_selector = 2131231288;
    public static int notify_btn_light_pause_normal = 2131231289;
    public static int notify_btn_light_pause_selector = 2131231290;
    public static int notify_btn_light_play_normal = 2131231291;
    public static int notify_btn_light_play_selector = 2131231292;
    public static int notify_btn_light_prev_pressed = 2131231293;
    public static int notify_btn_light_prev_selector = 2131231294;
    /**
     * lyrics_checked lands after every light entry, because 'y' sorts after 'i', and takes
     * 2131231295.
     */
    public static int notify_btn_lyrics_checked = 2131231295;
    public static int notify_panel_notification_icon_bg = 2131231296;
    public static int opera_alpha = 2131231297;
    public static int opera_banner_alpha = 2131231298;
    public static int p_header = 2131231299;
    public static int p_master = 2131231300;
    public static int qin_bg = 2131231301;
    public static int qin_header = 2131231302;
    public static int qrcode_hmm = 2131231303;
    /**
     * Each colour's _dark variant follows its plain name by one, for example 2131231304 and
     * 2131231305. rectangle_gray, rectangle_search and rectangle_transparent have no _dark
     * partner, so the gaps between colours are uneven.
     */
    public static int rectangle_accent = 2131231304;
    public static int rectangle_accent_dark = 2131231305;
    public static int rectangle_blue = 2131231306;
    public static int rectangle_blue_dark = 2131231307;
    public static int rectangle_gray = 2131231308;
    public static int rectangle_green = 2131231309;
    public static int rectangle_green_dark = 2131231310;
    public static int rectangle_primary = 2131231311;
    public static int rectangle_primary_dark = 2131231312;
    public static int rectangle_red = 2131231313;
    public static int rectangle_red_dark = 2131231314;
    public static int rectangle_search = 2131231315;
    public static int rectangle_transparent = 2131231316;
    public static int rectangle_yellow = 2131231317;
    public static int rectangle_yellow_dark = 2131231318;
    public static int round_circle = 2131231319;
    public static int search = 2131231320;
    public static int selector_artist_tag_bg = 2131231321;
    public static int selector_btn_accent = 2131231322;
    public static int selector_btn_blue = 2131231323;
    public static int selector_btn_green = 2131231324;
    public static int selector_btn_primary = 2131231325;
    public static int selector_btn_red = 2131231326;
    public static int selector_btn_yellow = 2131231327;
    /**
     * The selector_tab_ fields precede selector_tag_bg_blue, which precedes selector_tags, because
     * 'b' < 'g' and '_' < 's'. Together they hold 2131231328 to 2131231332.
     */
    public static int selector_tab_news = 2131231328;
    public static int selector_tab_profile = 2131231329;
    public static int selector_tab_wall = 2131231330;
    public static int selector_tag_bg_blue = 2131231331;
    public static int selector_tags = 2131231332;
    public static int shape_artist_rectangle = 2131231333;
    public static int shape_bg_taobao = 2131231334;
    public static int shape_left_round_coner_rectangle_transparent = 2131231335;
    public static int shape_rectangle_black_transparent = 2131231336;
    public static int shape_rectangle_transparent = 2131231337;
    public static int shape_rectangle_white = 2131231338;
    public static int shape_rectangle_yellow = 2131231339;
    /**
     * shape_red_dot follows the shape_rectangle_ fields because 'c' sorts before 'd' at the first
     * differing position, which gives it 2131231340.
     */
    public static int shape_red_dot = 2131231340;
    /**
     * The five shape_round_coner_ fields come before the shape_round_rectangle_ ones, because 'c'
     * sorts below 'r', and span 2131231341 to 2131231345.
     */
    public static int shape_round_coner_rectangle = 2131231341;
    public static int shape_round_coner_rectangle_af = 2131231342;
    public static int shape_round_coner_rectangle_for_opera = 2131231343;
    public static int shape_round_coner_rectangle_purple = 2131231344;
    public static int shape_round_coner_rectangle_white = 2131231345;
    public static int shape_round_rectangle_right_transparent_black = 2131231346;
    public static int shape_round_rectangle_transparent_black = 2131231347;
    public static int shape_round_rectangle_transparent_black_border = 2131231348;
    public static int shape_round_rectangle_transparent_white = 2131231349;
    public static int shape_round_yellow = 2131231350;
    public static int shape_white_rectangle = 2131231351;
    public static int shape_yellow_dot = 2131231352;
    public static int simple_divider = 2131231353;
    public static int spacer_medium = 2131231354;
    public static int splash_long = 2131231355;
    public static int sss = 2131231356;
    public static int star = 2131231357;
    public static int star_off = 2131231358;
    public static int star_on = 2131231359;
    public static int tab_text_selector = 2131231360;
    public static int tag_normal_bg_blue = 2131231361;
    public static int tag_search_keyword_bg = 2131231362;
    public static int tag_search_keyword_news_bg = 2131231363;
    public static int tag_selector = 2131231364;
    public static int temperature_background = 2131231365;
    public static int test_level_drawable = 2131231366;
    /**
     * Number-like suffixes are compared character by character, so the10 (2131231367) and the13
     * (2131231368) come before the3 (2131231369).
     */
    public static int the10 = 2131231367;
    public static int the13 = 2131231368;
    public static int the3 = 2131231369;
    public static int the3s = 2131231370;
    public static int the4 = 2131231371;
    /**
     * the4_2 lands between the4 and the4s, at 2131231372, because the underscore sorts below 's'.
     */
    public static int the4_2 = 2131231372;
    public static int the4s = 2131231373;
    public static int the5 = 2131231374;
    public static int the5j = 2131231375;
    public static int the5s = 2131231376;
    public static int the6 = 2131231377;
    public static int the7 = 2131231378;
    /**
     * thered follows the7 at 2131231379 because digits sort below lowercase letters. It closes the
     * the- run of 13 fields that starts at 2131231367.
     */
    public static int thered = 2131231379;
    public static int thumb_off = 2131231380;
    public static int thumb_on = 2131231381;
    public static int tma = 2131231382;
    public static int tooltip_frame_dark = 2131231383;
    public static int tooltip_frame_light = 2131231384;
    /**
     * These ten fields share one prefix and span 2131231385 to 2131231394. The _p_ names precede
     * the _push_ names because the underscore sorts below 'u'.
     */
    public static int umeng_p_btn_blue = 2131231385;
    public static int umeng_p_fb_close = 2131231386;
    public static int umeng_p_fb_mark = 2131231387;
    public static int umeng_p_fi_close = 2131231388;
    public static int umeng_p_fi_mark = 2131231389;
    public static int umeng_p_interstitial_mark = 2131231390;
    public static int umeng_p_sound_off = 2131231391;
    public static int umeng_p_sound_on = 2131231392;
    public static int umeng_push_notification_default_large_icon = 2131231393;
    public static int umeng_push_notification_default_small_icon = 2131231394;
    public static int user_header = 2131231395;
    public static int vertical_alpha = 2131231396;
    /**
     * The five vt_ fields are contiguous, from 2131231397 to 2131231401, so each one's ID is the
     * first plus its rank in this order.
     */
    public static int vt_dengxi = 2131231397;
    public static int vt_gaoqiang = 2131231398;
    public static int vt_huqin = 2131231399;
    public static int vt_kunqiang = 2131231400;
    public static int vt_tanxi = 2131231401;
    public static int weather_refresh = 2131231402;
    /**
     * This last field holds 2131231403 = 2131230760 + 643, so the list has 644 IDs. The top value
     * is 16252244 below Integer.MAX_VALUE, so none of the values overflows an int.
     */
    public static int web_progress = 2131231403;
}
