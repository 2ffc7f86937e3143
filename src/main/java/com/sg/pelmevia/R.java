package com.sg.pelmevia;

public final class R
{
  /**
   * 可供访问数组的属性。
   */
  public static final class styleable
  {
    public static final int AdsAttrs_adSize = 0;
    
    public static final int AdsAttrs_adSizes = 1;
    
    public static final int AdsAttrs_adUnitId = 2;
    
    public static final int GifTextureView_gifSource = 0;
    
    public static final int GifTextureView_isOpaque = 1;
    
    public static final int GifView_freezesAnimation = 0;
    
    public static final int LoadingImageView_circleCrop = 2;
    
    public static final int LoadingImageView_imageAspectRatio = 1;
    
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    
    public static final int SignInButton_buttonSize = 0;
    
    public static final int SignInButton_colorScheme = 1;
    
    public static final int SignInButton_scopeUris = 2;
    
    public static final int[] AdsAttrs = {
        2130771968, 2130771969, 2130771970
    };
    
    public static final int[] GifTextureView = {
        2130771971, 2130771972
    };
    
    public static final int[] GifView = {
        2130771973
    };
    
    public static final int[] LoadingImageView = {
        2130771974, 2130771975, 2130771976
    };
    
    public static final int[] SignInButton = {
        2130771977, 2130771978, 2130771979
    };
  }
  
  /**
   * 可供访问 XML 资源的属性。
   */
  public static final class xml
  {
    public static final int ad_provider_paths = 2131034112;
    
    public static final int bd_provider_paths = 2131034113;
    
    public static final int file_paths = 2131034114;
    
    public static final int m4399ad_file_paths = 2131034115;
    
    public static final int mtg_provider_paths = 2131034116;
    
    public static final int ow_file_paths = 2131034117;
    
    public static final int tt_file_paths = 2131034118;
    
    public static final int uniplay_file_path = 2131034119;
    
    public static final int yj_ad_conf = 2131034120;
    
    public static final int yj_singlepay_conf = 2131034121;
  }
  
  public static final class style
  {
    public static final int GdxTheme = 2131361796;
    
    public static final int Theme_Dialog_TTDownload = 2131361797;
    
    public static final int Theme_Dialog_TTDownloadOld = 2131361798;
    
    public static final int Theme_IAPTheme = 2131361799;
    
    public static final int appdownloader_style_detail_download_progress_bar = 2131361800;
    
    public static final int appdownloader_style_notification_text = 2131361801;
    
    public static final int appdownloader_style_notification_title = 2131361802;
    
    public static final int appdownloader_style_progress_bar = 2131361803;
    
    public static final int m4399ActivityTheme = 2131361804;
    
    public static final int m4399BaseDialogBtnStyle = 2131361805;
    
    public static final int m4399BaseDialogStyle = 2131361806;
    
    public static final int m4399DialogStyle = 2131361807;
    
    public static final int m4399GameInfoTextStyle = 2131361808;
    
    public static final int m4399HistoryRecordEntryAnim = 2131361809;
    
    public static final int m4399HistoryRecordHeaderStyle = 2131361810;
    
    public static final int m4399HistoryRecordItemStyle = 2131361811;
    
    public static final int m4399InquiryAlertDialogStyle = 2131361812;
    
    public static final int m4399NtfContentStyle = 2131361813;
    
    public static final int m4399NtfTitleStyle = 2131361814;
    
    public static final int m4399RecFooterTextStyle = 2131361815;
    
    public static final int m4399RecGridviewContainerStyle = 2131361792;
    
    public static final int m4399RecInputAreaStyle = 2131361793;
    
    public static final int m4399RecPageStyle = 2131361816;
    
    public static final int m4399RecProgressDialogStyle = 2131361817;
    
    public static final int m4399RecRmdBtnStyle = 2131361818;
    
    public static final int m4399RecRmdGridviewStyle = 2131361819;
    
    public static final int m4399RecSerPwdAreaStyle = 2131361794;
    
    public static final int m4399RecTitleTextStyle = 2131361820;
    
    public static final int m4399RecWhiteBtnStyle = 2131361821;
    
    public static final int m4399RecWyBankBtnStyle = 2131361822;
    
    public static final int m4399RecYellowBtnStyle = 2131361823;
    
    public static final int m4399RecordEditorBtnStyle = 2131361824;
    
    public static final int m4399ResultFragAlimentStyle = 2131361795;
    
    public static final int m4399TransparentStyle = 2131361825;
    
    public static final int m4399WhiteDialogStyle = 2131361826;
    
    public static final int m4399ad = 2131361827;
    
    public static final int m4399ad_Activity = 2131361828;
    
    public static final int m4399ad_Activity_Transparent = 2131361829;
    
    public static final int m4399ad_Anim_Fade = 2131361830;
    
    public static final int m4399ad_Anim_Slide = 2131361831;
    
    public static final int m4399ad_Dialog_Alert = 2131361832;
    
    public static final int m4399ad_Dialog_NoTitleBar = 2131361833;
    
    public static final int m4399ad_Dialog_WithTitleBar = 2131361834;
    
    public static final int m4399ad_Progress = 2131361835;
    
    public static final int m4399ad_ScrollBar = 2131361836;
    
    public static final int m4399ad_ScrollBar_Horizontal = 2131361837;
    
    public static final int m4399ad_ScrollBar_Vertical = 2131361838;
    
    public static final int m4399ad_Text = 2131361839;
    
    public static final int m4399ad_Text_H1 = 2131361840;
    
    public static final int m4399ad_Text_Target_Label = 2131361841;
    
    public static final int m4399ad_download_sheet = 2131361842;
    
    public static final int mintegral_reward_theme = 2131361843;
    
    public static final int mintegral_transparent_theme = 2131361844;
    
    public static final int tt_Widget_ProgressBar_Horizontal = 2131361845;
    
    public static final int tt_back_view = 2131361846;
    
    public static final int tt_custom_dialog = 2131361847;
    
    public static final int tt_dislikeDialog = 2131361848;
    
    public static final int tt_dislikeDialogAnimation = 2131361849;
    
    public static final int tt_ss_popup_toast_anim = 2131361850;
    
    public static final int tt_wg_insert_dialog = 2131361851;
  }
  
  public static final class string
  {
    public static final int app_name = 2131296260;
    
    public static final int appdownloader_button_cancel_download = 2131296261;
    
    public static final int appdownloader_button_queue_for_wifi = 2131296262;
    
    public static final int appdownloader_button_start_now = 2131296263;
    
    public static final int appdownloader_download_percent = 2131296264;
    
    public static final int appdownloader_download_remaining = 2131296265;
    
    public static final int appdownloader_download_unknown_title = 2131296266;
    
    public static final int appdownloader_duration_hours = 2131296267;
    
    public static final int appdownloader_duration_minutes = 2131296268;
    
    public static final int appdownloader_duration_seconds = 2131296269;
    
    public static final int appdownloader_label_cancel = 2131296270;
    
    public static final int appdownloader_label_ok = 2131296271;
    
    public static final int appdownloader_notification_download = 2131296272;
    
    public static final int appdownloader_notification_download_complete_open = 2131296273;
    
    public static final int appdownloader_notification_download_complete_with_install = 2131296274;
    
    public static final int appdownloader_notification_download_complete_without_install = 2131296275;
    
    public static final int appdownloader_notification_download_delete = 2131296276;
    
    public static final int appdownloader_notification_download_failed = 2131296277;
    
    public static final int appdownloader_notification_download_install = 2131296278;
    
    public static final int appdownloader_notification_download_open = 2131296279;
    
    public static final int appdownloader_notification_download_pause = 2131296280;
    
    public static final int appdownloader_notification_download_restart = 2131296281;
    
    public static final int appdownloader_notification_download_resume = 2131296282;
    
    public static final int appdownloader_notification_download_space_failed = 2131296283;
    
    public static final int appdownloader_notification_downloading = 2131296284;
    
    public static final int appdownloader_notification_need_wifi_for_size = 2131296285;
    
    public static final int appdownloader_notification_paused_in_background = 2131296286;
    
    public static final int appdownloader_notification_prepare = 2131296287;
    
    public static final int appdownloader_tip = 2131296288;
    
    public static final int appdownloader_wifi_recommended_body = 2131296289;
    
    public static final int appdownloader_wifi_recommended_title = 2131296290;
    
    public static final int appdownloader_wifi_required_body = 2131296291;
    
    public static final int appdownloader_wifi_required_title = 2131296292;
    
    public static final int cancel = 2131296293;
    
    public static final int common_google_play_services_enable_button = 2131296294;
    
    public static final int common_google_play_services_enable_text = 2131296295;
    
    public static final int common_google_play_services_enable_title = 2131296296;
    
    public static final int common_google_play_services_install_button = 2131296297;
    
    public static final int common_google_play_services_install_text = 2131296298;
    
    public static final int common_google_play_services_install_title = 2131296299;
    
    public static final int common_google_play_services_notification_ticker = 2131296300;
    
    public static final int common_google_play_services_unknown_issue = 2131296301;
    
    public static final int common_google_play_services_unsupported_text = 2131296302;
    
    public static final int common_google_play_services_update_button = 2131296303;
    
    public static final int common_google_play_services_update_text = 2131296304;
    
    public static final int common_google_play_services_update_title = 2131296305;
    
    public static final int common_google_play_services_updating_text = 2131296306;
    
    public static final int common_google_play_services_wear_update_text = 2131296307;
    
    public static final int common_open_on_phone = 2131296308;
    
    public static final int common_signin_button_text = 2131296309;
    
    public static final int common_signin_button_text_long = 2131296310;
    
    public static final int confirm_title = 2131296311;
    
    public static final int dialog_title = 2131296312;
    
    public static final int ensure = 2131296313;
    
    public static final int g_class_name = 2131296314;
    
    public static final int m4399_default_content_description = 2131296315;
    
    public static final int m4399_ope_action_cancel = 2131296316;
    
    public static final int m4399_ope_action_next_time = 2131296317;
    
    public static final int m4399_ope_back = 2131296318;
    
    public static final int m4399_ope_cancel = 2131296319;
    
    public static final int m4399_ope_check_error = 2131296320;
    
    public static final int m4399_ope_check_md5_error = 2131296321;
    
    public static final int m4399_ope_check_storage_error = 2131296322;
    
    public static final int m4399_ope_close = 2131296323;
    
    public static final int m4399_ope_confirm = 2131296324;
    
    public static final int m4399_ope_continue = 2131296325;
    
    public static final int m4399_ope_dialog_downloding_msg = 2131296326;
    
    public static final int m4399_ope_dialog_install_title = 2131296327;
    
    public static final int m4399_ope_dialog_size_label = 2131296328;
    
    public static final int m4399_ope_dialog_update_time = 2131296329;
    
    public static final int m4399_ope_dialog_update_title = 2131296330;
    
    public static final int m4399_ope_error_known = 2131296331;
    
    public static final int m4399_ope_game_store = 2131296332;
    
    public static final int m4399_ope_install_now = 2131296333;
    
    public static final int m4399_ope_loading_page = 2131296334;
    
    public static final int m4399_ope_login_failed_error_known = 2131296335;
    
    public static final int m4399_ope_login_failed_game_info_error = 2131296336;
    
    public static final int m4399_ope_login_failed_user_cancelled = 2131296337;
    
    public static final int m4399_ope_login_success = 2131296338;
    
    public static final int m4399_ope_login_title = 2131296339;
    
    public static final int m4399_ope_logout_failed_error_unknown = 2131296340;
    
    public static final int m4399_ope_logout_failed_not_logging = 2131296341;
    
    public static final int m4399_ope_logout_failed_repeated = 2131296342;
    
    public static final int m4399_ope_logout_success = 2131296343;
    
    public static final int m4399_ope_no_network = 2131296344;
    
    public static final int m4399_ope_pay_failed_fetch_token = 2131296345;
    
    public static final int m4399_ope_pay_failed_init_error = 2131296346;
    
    public static final int m4399_ope_pay_failed_je_error = 2131296347;
    
    public static final int m4399_ope_pay_failed_unknown_error = 2131296348;
    
    public static final int m4399_ope_pop_circle = 2131296349;
    
    public static final int m4399_ope_pop_circle_warnning_msg = 2131296350;
    
    public static final int m4399_ope_pop_hide = 2131296351;
    
    public static final int m4399_ope_pop_user = 2131296352;
    
    public static final int m4399_ope_requesting_recharge = 2131296353;
    
    public static final int m4399_ope_result_code = 2131296354;
    
    public static final int m4399_ope_result_msg = 2131296355;
    
    public static final int m4399_ope_retry = 2131296356;
    
    public static final int m4399_ope_retry_too_many_times = 2131296357;
    
    public static final int m4399_ope_sdk_login_failed_unable_access_oauth2 = 2131296358;
    
    public static final int m4399_ope_sdk_unknown_circumstance = 2131296359;
    
    public static final int m4399_ope_sdk_update_success = 2131296360;
    
    public static final int m4399_ope_ssl_error = 2131296361;
    
    public static final int m4399_ope_ssl_error_code = 2131296362;
    
    public static final int m4399_ope_switch_user_failed_error_known = 2131296363;
    
    public static final int m4399_ope_to_download = 2131296364;
    
    public static final int m4399_ope_update_force_hint = 2131296365;
    
    public static final int m4399_ope_update_now = 2131296366;
    
    public static final int m4399_ope_update_result_check_error = 2131296367;
    
    public static final int m4399_ope_update_result_download_error = 2131296368;
    
    public static final int m4399_ope_update_result_download_success = 2131296369;
    
    public static final int m4399_ope_update_result_network_error = 2131296370;
    
    public static final int m4399_ope_update_result_no_update = 2131296371;
    
    public static final int m4399_ope_update_result_update_now = 2131296372;
    
    public static final int m4399_ope_update_result_user_canclled = 2131296373;
    
    public static final int m4399_ope_warnning = 2131296374;
    
    public static final int m4399_rec_abnormal_identity = 2131296375;
    
    public static final int m4399_rec_acount = 2131296376;
    
    public static final int m4399_rec_amount_error_formatter = 2131296377;
    
    public static final int m4399_rec_amount_exceed = 2131296378;
    
    public static final int m4399_rec_amount_illegal = 2131296379;
    
    public static final int m4399_rec_amount_payment = 2131296380;
    
    public static final int m4399_rec_caifutongcz = 2131296381;
    
    public static final int m4399_rec_call_cancel = 2131296382;
    
    public static final int m4399_rec_call_ok = 2131296383;
    
    public static final int m4399_rec_call_phone_tips = 2131296384;
    
    public static final int m4399_rec_cancel = 2131296385;
    
    public static final int m4399_rec_card_delay_tips = 2131296386;
    
    public static final int m4399_rec_card_error_tips = 2131296387;
    
    public static final int m4399_rec_confirm_pay = 2131296388;
    
    public static final int m4399_rec_dianxin = 2131296389;
    
    public static final int m4399_rec_duanxin_timer = 2131296390;
    
    public static final int m4399_rec_duanxin_timer_prefix = 2131296391;
    
    public static final int m4399_rec_duanxincz = 2131296392;
    
    public static final int m4399_rec_empty_serial_passwd = 2131296393;
    
    public static final int m4399_rec_entry_text = 2131296394;
    
    public static final int m4399_rec_eorder_formatter = 2131296395;
    
    public static final int m4399_rec_error_order = 2131296396;
    
    public static final int m4399_rec_error_psword = 2131296397;
    
    public static final int m4399_rec_error_serial = 2131296398;
    
    public static final int m4399_rec_faq_link = 2131296399;
    
    public static final int m4399_rec_good_subject = 2131296400;
    
    public static final int m4399_rec_history_order_hint = 2131296401;
    
    public static final int m4399_rec_hotline_4399 = 2131296402;
    
    public static final int m4399_rec_hotline_dianxin = 2131296403;
    
    public static final int m4399_rec_hotline_liantong = 2131296404;
    
    public static final int m4399_rec_hotline_yidong = 2131296405;
    
    public static final int m4399_rec_iab_apk_not_installed = 2131296406;
    
    public static final int m4399_rec_iab_apk_version_outdate = 2131296407;
    
    public static final int m4399_rec_iab_bind_service_error = 2131296408;
    
    public static final int m4399_rec_iab_cancel_upgrade = 2131296409;
    
    public static final int m4399_rec_iab_check_version = 2131296410;
    
    public static final int m4399_rec_iab_close_dialog = 2131296411;
    
    public static final int m4399_rec_iab_download_message = 2131296412;
    
    public static final int m4399_rec_iab_download_percentage = 2131296413;
    
    public static final int m4399_rec_iab_error_title = 2131296414;
    
    public static final int m4399_rec_iab_install_title = 2131296415;
    
    public static final int m4399_rec_iab_intall_now = 2131296416;
    
    public static final int m4399_rec_iab_network_error = 2131296417;
    
    public static final int m4399_rec_iab_no_remote_service = 2131296418;
    
    public static final int m4399_rec_iab_recreate_error = 2131296419;
    
    public static final int m4399_rec_iab_remote_ipc_error = 2131296420;
    
    public static final int m4399_rec_iab_retry_download = 2131296421;
    
    public static final int m4399_rec_iab_storage_error = 2131296422;
    
    public static final int m4399_rec_iab_support_error = 2131296423;
    
    public static final int m4399_rec_iab_upgrade_error = 2131296424;
    
    public static final int m4399_rec_iab_upgrade_now = 2131296425;
    
    public static final int m4399_rec_iab_upgrade_title = 2131296426;
    
    public static final int m4399_rec_iab_validate_error = 2131296427;
    
    public static final int m4399_rec_id_dialog_title = 2131296428;
    
    public static final int m4399_rec_id_fail_no_network = 2131296429;
    
    public static final int m4399_rec_id_message = 2131296430;
    
    public static final int m4399_rec_id_refresh = 2131296431;
    
    public static final int m4399_rec_id_refresh_no_network = 2131296432;
    
    public static final int m4399_rec_identity = 2131296433;
    
    public static final int m4399_rec_identity_console = 2131296434;
    
    public static final int m4399_rec_identity_online = 2131296435;
    
    public static final int m4399_rec_input_card_psword = 2131296436;
    
    public static final int m4399_rec_input_card_serial = 2131296437;
    
    public static final int m4399_rec_input_cash_hint = 2131296438;
    
    public static final int m4399_rec_ins_close = 2131296439;
    
    public static final int m4399_rec_ins_dianxinka_title = 2131296440;
    
    public static final int m4399_rec_ins_junka_title = 2131296441;
    
    public static final int m4399_rec_ins_liantongka_title = 2131296442;
    
    public static final int m4399_rec_ins_link_dianxinka = 2131296443;
    
    public static final int m4399_rec_ins_link_junka = 2131296444;
    
    public static final int m4399_rec_ins_link_liantongka = 2131296445;
    
    public static final int m4399_rec_ins_link_sms_dianxin = 2131296446;
    
    public static final int m4399_rec_ins_link_sms_liantong = 2131296447;
    
    public static final int m4399_rec_ins_link_sms_yidong = 2131296448;
    
    public static final int m4399_rec_ins_link_wx = 2131296449;
    
    public static final int m4399_rec_ins_link_wx_title = 2131296450;
    
    public static final int m4399_rec_ins_link_yidongka = 2131296451;
    
    public static final int m4399_rec_ins_link_yikatong = 2131296452;
    
    public static final int m4399_rec_ins_sms_dianxin_title = 2131296453;
    
    public static final int m4399_rec_ins_sms_liantong_title = 2131296454;
    
    public static final int m4399_rec_ins_sms_yidong_title = 2131296455;
    
    public static final int m4399_rec_ins_suffix = 2131296456;
    
    public static final int m4399_rec_ins_yidongka_title = 2131296457;
    
    public static final int m4399_rec_ins_yikatong_title = 2131296458;
    
    public static final int m4399_rec_junka = 2131296459;
    
    public static final int m4399_rec_junkacz = 2131296460;
    
    public static final int m4399_rec_launching_wxapp = 2131296461;
    
    public static final int m4399_rec_liantong = 2131296462;
    
    public static final int m4399_rec_main_title = 2131296463;
    
    public static final int m4399_rec_mobilecardcz = 2131296464;
    
    public static final int m4399_rec_mt_channel = 2131296465;
    
    public static final int m4399_rec_mt_title = 2131296466;
    
    public static final int m4399_rec_multi_card_indicator = 2131296467;
    
    public static final int m4399_rec_my_order = 2131296468;
    
    public static final int m4399_rec_next_step = 2131296469;
    
    public static final int m4399_rec_no_identity = 2131296470;
    
    public static final int m4399_rec_no_need_refresh = 2131296471;
    
    public static final int m4399_rec_no_record = 2131296472;
    
    public static final int m4399_rec_ntf_content_and = 2131296473;
    
    public static final int m4399_rec_ntf_content_failed_text = 2131296474;
    
    public static final int m4399_rec_ntf_content_success_text = 2131296475;
    
    public static final int m4399_rec_ntf_content_title_failed = 2131296476;
    
    public static final int m4399_rec_ntf_content_title_success = 2131296477;
    
    public static final int m4399_rec_ntf_porder = 2131296478;
    
    public static final int m4399_rec_ntf_ticker_text_failed = 2131296479;
    
    public static final int m4399_rec_ntf_ticker_text_success = 2131296480;
    
    public static final int m4399_rec_ok = 2131296481;
    
    public static final int m4399_rec_on_fetching_config = 2131296482;
    
    public static final int m4399_rec_on_inquiring_abandon = 2131296483;
    
    public static final int m4399_rec_on_inquiring_alert_cancel = 2131296484;
    
    public static final int m4399_rec_on_inquiring_alert_continue = 2131296485;
    
    public static final int m4399_rec_on_inquiring_alert_message = 2131296486;
    
    public static final int m4399_rec_on_inquiring_alert_title = 2131296487;
    
    public static final int m4399_rec_on_inquiring_order = 2131296488;
    
    public static final int m4399_rec_on_inquiring_time_formatter = 2131296256;
    
    public static final int m4399_rec_on_inquiring_tips = 2131296489;
    
    public static final int m4399_rec_on_inquiring_warn = 2131296490;
    
    public static final int m4399_rec_on_loading = 2131296491;
    
    public static final int m4399_rec_on_opening_web = 2131296492;
    
    public static final int m4399_rec_on_parsing_result = 2131296493;
    
    public static final int m4399_rec_on_processing = 2131296494;
    
    public static final int m4399_rec_on_recharging = 2131296495;
    
    public static final int m4399_rec_on_refresh_finished = 2131296496;
    
    public static final int m4399_rec_on_refreshing_order = 2131296497;
    
    public static final int m4399_rec_other_sum = 2131296498;
    
    public static final int m4399_rec_pay_failed_tips = 2131296499;
    
    public static final int m4399_rec_pay_hint = 2131296500;
    
    public static final int m4399_rec_pay_web_cancel = 2131296501;
    
    public static final int m4399_rec_pay_web_message = 2131296502;
    
    public static final int m4399_rec_pay_web_ok = 2131296503;
    
    public static final int m4399_rec_pay_web_promot = 2131296504;
    
    public static final int m4399_rec_previous_step = 2131296505;
    
    public static final int m4399_rec_pro_dialog_msg_rowa = 2131296506;
    
    public static final int m4399_rec_pro_dialog_msg_rowb = 2131296507;
    
    public static final int m4399_rec_pro_dialog_pay = 2131296508;
    
    public static final int m4399_rec_pro_dialog_quit = 2131296509;
    
    public static final int m4399_rec_pro_dialog_title = 2131296510;
    
    public static final int m4399_rec_qq_install_tips = 2131296511;
    
    public static final int m4399_rec_qq_wallet = 2131296512;
    
    public static final int m4399_rec_qq_wallet_not_support = 2131296513;
    
    public static final int m4399_rec_rec_wycz = 2131296514;
    
    public static final int m4399_rec_record_editor_cancel = 2131296515;
    
    public static final int m4399_rec_record_editor_operation = 2131296516;
    
    public static final int m4399_rec_record_editor_operation_result = 2131296517;
    
    public static final int m4399_rec_record_editor_paste = 2131296518;
    
    public static final int m4399_rec_record_editor_paste_label = 2131296519;
    
    public static final int m4399_rec_record_pmoney = 2131296520;
    
    public static final int m4399_rec_record_porder = 2131296521;
    
    public static final int m4399_rec_record_pstate = 2131296522;
    
    public static final int m4399_rec_record_ptime = 2131296523;
    
    public static final int m4399_rec_refresh = 2131296524;
    
    public static final int m4399_rec_refresh_pay_state_failed = 2131296525;
    
    public static final int m4399_rec_refresh_pay_state_processing = 2131296526;
    
    public static final int m4399_rec_refresh_pay_state_success = 2131296527;
    
    public static final int m4399_rec_refresh_remain_time = 2131296528;
    
    public static final int m4399_rec_result_access_rec_config_error = 2131296529;
    
    public static final int m4399_rec_result_console_mark_repeat = 2131296530;
    
    public static final int m4399_rec_result_console_pay_failed = 2131296531;
    
    public static final int m4399_rec_result_console_pay_success = 2131296532;
    
    public static final int m4399_rec_result_console_sing_invalid = 2131296533;
    
    public static final int m4399_rec_result_error_data = 2131296534;
    
    public static final int m4399_rec_result_faile_fetch_online_date = 2131296535;
    
    public static final int m4399_rec_result_failed_pay = 2131296536;
    
    public static final int m4399_rec_result_failed_pay_online = 2131296537;
    
    public static final int m4399_rec_result_failed_unknown = 2131296538;
    
    public static final int m4399_rec_result_inquriying_result = 2131296539;
    
    public static final int m4399_rec_result_mark_repeat = 2131296540;
    
    public static final int m4399_rec_result_mark_repeat_warmtips = 2131296541;
    
    public static final int m4399_rec_result_miss_result = 2131296542;
    
    public static final int m4399_rec_result_no_network = 2131296543;
    
    public static final int m4399_rec_result_on_process = 2131296544;
    
    public static final int m4399_rec_result_order_error = 2131296545;
    
    public static final int m4399_rec_result_order_on_process = 2131296546;
    
    public static final int m4399_rec_result_order_submitted_tips = 2131296547;
    
    public static final int m4399_rec_result_qq_failed = 2131296548;
    
    public static final int m4399_rec_result_send_sms_failed = 2131296549;
    
    public static final int m4399_rec_result_send_sms_timeout = 2131296550;
    
    public static final int m4399_rec_result_server_communication_error = 2131296551;
    
    public static final int m4399_rec_result_success = 2131296552;
    
    public static final int m4399_rec_result_system_abnormal = 2131296553;
    
    public static final int m4399_rec_result_user_canclled = 2131296554;
    
    public static final int m4399_rec_return = 2131296257;
    
    public static final int m4399_rec_sdk_version = 2131296555;
    
    public static final int m4399_rec_sms_cfm_title = 2131296556;
    
    public static final int m4399_rec_sms_good_name = 2131296557;
    
    public static final int m4399_rec_sms_good_price = 2131296558;
    
    public static final int m4399_rec_sms_hint_body = 2131296559;
    
    public static final int m4399_rec_sms_hint_prefix = 2131296560;
    
    public static final int m4399_rec_sms_hotline = 2131296561;
    
    public static final int m4399_rec_sms_import_tips_head = 2131296562;
    
    public static final int m4399_rec_sms_import_tips_one = 2131296563;
    
    public static final int m4399_rec_sms_import_tips_three = 2131296564;
    
    public static final int m4399_rec_sms_import_tips_two = 2131296565;
    
    public static final int m4399_rec_sms_send_error = 2131296566;
    
    public static final int m4399_rec_sms_yidong_smsorder_error = 2131296567;
    
    public static final int m4399_rec_time_formatter_after_today = 2131296568;
    
    public static final int m4399_rec_time_formatter_before_yestorday = 2131296569;
    
    public static final int m4399_rec_time_formatter_today = 2131296258;
    
    public static final int m4399_rec_time_formatter_yestoday = 2131296259;
    
    public static final int m4399_rec_try_other_payment = 2131296570;
    
    public static final int m4399_rec_unit_yuan = 2131296571;
    
    public static final int m4399_rec_warm_tips_formatter = 2131296572;
    
    public static final int m4399_rec_weixin = 2131296573;
    
    public static final int m4399_rec_wx = 2131296574;
    
    public static final int m4399_rec_wx_install_tips = 2131296575;
    
    public static final int m4399_rec_wx_pay_failed = 2131296576;
    
    public static final int m4399_rec_wx_pay_failed_miss_protocol = 2131296577;
    
    public static final int m4399_rec_wx_pay_failed_start_error = 2131296578;
    
    public static final int m4399_rec_wx_pay_failed_warmtips = 2131296579;
    
    public static final int m4399_rec_wx_paytype_short_name = 2131296580;
    
    public static final int m4399_rec_yidongka = 2131296581;
    
    public static final int m4399_rec_yikatong = 2131296582;
    
    public static final int m4399_rec_yikatongcz = 2131296583;
    
    public static final int m4399_rec_zhifubaozc = 2131296584;
    
    public static final int m4399ad_action_abandon_and_quit = 2131296585;
    
    public static final int m4399ad_action_browse = 2131296586;
    
    public static final int m4399ad_action_cancel = 2131296587;
    
    public static final int m4399ad_action_cancel_display = 2131296588;
    
    public static final int m4399ad_action_close = 2131296589;
    
    public static final int m4399ad_action_close_ad = 2131296590;
    
    public static final int m4399ad_action_continue_view = 2131296591;
    
    public static final int m4399ad_action_display_ad = 2131296592;
    
    public static final int m4399ad_action_download = 2131296593;
    
    public static final int m4399ad_action_download_immediately = 2131296594;
    
    public static final int m4399ad_action_play = 2131296595;
    
    public static final int m4399ad_ad_label = 2131296596;
    
    public static final int m4399ad_default_img_content_desc = 2131296597;
    
    public static final int m4399ad_dialog_title_abort_video_play = 2131296598;
    
    public static final int m4399ad_dialog_title_confirm_download = 2131296599;
    
    public static final int m4399ad_dialog_title_confirm_video = 2131296600;
    
    public static final int m4399ad_error_abnormal_response = 2131296601;
    
    public static final int m4399ad_error_ad_not_inited = 2131296602;
    
    public static final int m4399ad_error_ad_unit_null = 2131296603;
    
    public static final int m4399ad_error_app_not_found = 2131296604;
    
    public static final int m4399ad_error_bad_container = 2131296605;
    
    public static final int m4399ad_error_context_not_inited = 2131296606;
    
    public static final int m4399ad_error_corrupted_apk_file = 2131296607;
    
    public static final int m4399ad_error_denied_for_non_wifi = 2131296608;
    
    public static final int m4399ad_error_fill_img_content = 2131296609;
    
    public static final int m4399ad_error_intent_not_supported = 2131296610;
    
    public static final int m4399ad_error_invalid_context = 2131296611;
    
    public static final int m4399ad_error_join_args = 2131296612;
    
    public static final int m4399ad_error_no_ad_container = 2131296613;
    
    public static final int m4399ad_error_no_ad_material = 2131296614;
    
    public static final int m4399ad_error_no_network = 2131296615;
    
    public static final int m4399ad_error_no_preloaded_ad = 2131296616;
    
    public static final int m4399ad_error_not_initialed = 2131296617;
    
    public static final int m4399ad_error_parse_video_meta = 2131296618;
    
    public static final int m4399ad_error_play_video = 2131296619;
    
    public static final int m4399ad_error_request_not_cool_down = 2131296620;
    
    public static final int m4399ad_error_show_dialog_exception = 2131296621;
    
    public static final int m4399ad_error_start_app = 2131296622;
    
    public static final int m4399ad_error_start_minigame = 2131296623;
    
    public static final int m4399ad_error_video_data = 2131296624;
    
    public static final int m4399ad_fmt_close_ad_delayed = 2131296625;
    
    public static final int m4399ad_fmt_target_apk_size = 2131296626;
    
    public static final int m4399ad_fmt_target_download_amount_1 = 2131296627;
    
    public static final int m4399ad_fmt_target_download_amount_10k = 2131296628;
    
    public static final int m4399ad_fmt_target_gallery_indicator = 2131296629;
    
    public static final int m4399ad_fmt_video_duration = 2131296630;
    
    public static final int m4399ad_message_download_failed = 2131296631;
    
    public static final int m4399ad_message_downloading = 2131296632;
    
    public static final int m4399ad_message_exe_action_failed = 2131296633;
    
    public static final int m4399ad_message_start_download = 2131296634;
    
    public static final int m4399ad_target_desc_title = 2131296635;
    
    public static final int m4399sdk_support_action_cancel = 2131296636;
    
    public static final int m4399sdk_support_action_goon = 2131296637;
    
    public static final int m4399sdk_support_hint_download_dest = 2131296638;
    
    public static final int m4399sdk_support_msg_download_start = 2131296639;
    
    public static final int m4399sdk_support_msg_network_abnormal = 2131296640;
    
    public static final int m4399sdk_support_msg_network_off = 2131296641;
    
    public static final int m4399sdk_support_msg_network_timeout = 2131296642;
    
    public static final int m4399sdk_support_msg_ssl_error = 2131296643;
    
    public static final int m4399sdk_support_title_ssl_error = 2131296644;
    
    public static final int m439_rec_hotline_prefix = 2131296645;
    
    public static final int mintegral_reward_appdesc = 2131296646;
    
    public static final int mintegral_reward_apptitle = 2131296647;
    
    public static final int mintegral_reward_clickable_cta_btntext = 2131296648;
    
    public static final int mintegral_reward_endcard_ad = 2131296649;
    
    public static final int mintegral_reward_endcard_vast_notice = 2131296650;
    
    public static final int mintegral_reward_install = 2131296651;
    
    public static final int processing = 2131296652;
    
    public static final int s1 = 2131296653;
    
    public static final int s2 = 2131296654;
    
    public static final int s3 = 2131296655;
    
    public static final int s4 = 2131296656;
    
    public static final int s5 = 2131296657;
    
    public static final int s6 = 2131296658;
    
    public static final int tt_00_00 = 2131296659;
    
    public static final int tt_ad = 2131296660;
    
    public static final int tt_app_name = 2131296661;
    
    public static final int tt_auto_play_cancel_text = 2131296662;
    
    public static final int tt_cancel = 2131296663;
    
    public static final int tt_comment_num = 2131296664;
    
    public static final int tt_comment_num_backup = 2131296665;
    
    public static final int tt_comment_score = 2131296666;
    
    public static final int tt_confirm_download = 2131296667;
    
    public static final int tt_confirm_download_have_app_name = 2131296668;
    
    public static final int tt_dislike_header_tv_back = 2131296669;
    
    public static final int tt_dislike_header_tv_title = 2131296670;
    
    public static final int tt_full_screen_skip_tx = 2131296671;
    
    public static final int tt_label_cancel = 2131296672;
    
    public static final int tt_label_ok = 2131296673;
    
    public static final int tt_no_network = 2131296674;
    
    public static final int tt_permission_denied = 2131296675;
    
    public static final int tt_request_permission_descript_external_storage = 2131296676;
    
    public static final int tt_request_permission_descript_location = 2131296677;
    
    public static final int tt_request_permission_descript_read_phone_state = 2131296678;
    
    public static final int tt_reward_screen_skip_tx = 2131296679;
    
    public static final int tt_splash_skip_tv_text = 2131296680;
    
    public static final int tt_tip = 2131296681;
    
    public static final int tt_unlike = 2131296682;
    
    public static final int tt_video_bytesize = 2131296683;
    
    public static final int tt_video_bytesize_M = 2131296684;
    
    public static final int tt_video_bytesize_MB = 2131296685;
    
    public static final int tt_video_continue_play = 2131296686;
    
    public static final int tt_video_dial_phone = 2131296687;
    
    public static final int tt_video_download_apk = 2131296688;
    
    public static final int tt_video_mobile_go_detail = 2131296689;
    
    public static final int tt_video_retry_des_txt = 2131296690;
    
    public static final int tt_video_without_wifi_tips = 2131296691;
    
    public static final int tt_web_title_default = 2131296692;
    
    public static final int tt_will_play = 2131296693;
  }
  
  public static final class raw
  {
    public static final int m4399_cm_fp = 2131099648;
    
    public static final int m4399_rec_paytype = 2131099649;
  }
  
  public static final class layout
  {
    public static final int activity_splash = 2130903040;
    
    public static final int activity_splash_m4399 = 2130903041;
    
    public static final int alipay_h5_main = 2130903042;
    
    public static final int appdownloader_notification_layout = 2130903043;
    
    public static final int closeview_oppo = 2130903044;
    
    public static final int closeview_other = 2130903045;
    
    public static final int closeview_vivo = 2130903046;
    
    public static final int closeview_xiaomi = 2130903047;
    
    public static final int loading_alert = 2130903048;
    
    public static final int m4399_com_base_dialog = 2130903049;
    
    public static final int m4399_com_base_dialog_default_sections = 2130903050;
    
    public static final int m4399_ope_dialog_common = 2130903051;
    
    public static final int m4399_ope_dialog_downloading_item = 2130903052;
    
    public static final int m4399_ope_dialog_update_content = 2130903053;
    
    public static final int m4399_progress_dialog = 2130903054;
    
    public static final int m4399_rec_area_order_refresh = 2130903055;
    
    public static final int m4399_rec_dialog_ask_phone = 2130903056;
    
    public static final int m4399_rec_dialog_duanxin_hint = 2130903057;
    
    public static final int m4399_rec_dialog_id_verifiy = 2130903058;
    
    public static final int m4399_rec_dialog_inquiry_alert = 2130903059;
    
    public static final int m4399_rec_dialog_instruction = 2130903060;
    
    public static final int m4399_rec_item_card = 2130903061;
    
    public static final int m4399_rec_item_payment = 2130903062;
    
    public static final int m4399_rec_item_record_header = 2130903063;
    
    public static final int m4399_rec_item_record_row = 2130903064;
    
    public static final int m4399_rec_item_rmd = 2130903065;
    
    public static final int m4399_rec_notification = 2130903066;
    
    public static final int m4399_rec_page_confirm_multi_card = 2130903067;
    
    public static final int m4399_rec_page_confirm_sms = 2130903068;
    
    public static final int m4399_rec_page_confirm_wangyin = 2130903069;
    
    public static final int m4399_rec_page_duanxin_timer = 2130903070;
    
    public static final int m4399_rec_page_history_record = 2130903071;
    
    public static final int m4399_rec_page_inquiry = 2130903072;
    
    public static final int m4399_rec_page_main = 2130903073;
    
    public static final int m4399_rec_page_pay_activity = 2130903074;
    
    public static final int m4399_rec_page_pay_result = 2130903075;
    
    public static final int m4399_rec_page_pay_web = 2130903076;
    
    public static final int m4399_rec_page_sup_multi_card = 2130903077;
    
    public static final int m4399_rec_page_sup_normal = 2130903078;
    
    public static final int m4399_rec_page_sup_single_card_miss = 2130903079;
    
    public static final int m4399_rec_page_sup_sms_miss = 2130903080;
    
    public static final int m4399_rec_page_unsup_multi_card = 2130903081;
    
    public static final int m4399_rec_page_unsup_other = 2130903082;
    
    public static final int m4399_rec_page_unsup_single_card = 2130903083;
    
    public static final int m4399_rec_popwin_record_entry = 2130903084;
    
    public static final int m4399_rec_result_order_identity_area = 2130903085;
    
    public static final int m4399_rec_sec_confirm_title = 2130903086;
    
    public static final int m4399_rec_sec_dialog_separator = 2130903087;
    
    public static final int m4399_rec_sec_duanxin_timer = 2130903088;
    
    public static final int m4399_rec_sec_main_page_title = 2130903089;
    
    public static final int m4399_rec_sec_mannual_sum_area = 2130903090;
    
    public static final int m4399_rec_sec_mcard_serial_psword_area = 2130903091;
    
    public static final int m4399_rec_sec_mvcenter_foot = 2130903092;
    
    public static final int m4399_rec_sec_mvcenter_separator = 2130903093;
    
    public static final int m4399_rec_sec_order_role_area = 2130903094;
    
    public static final int m4399_rec_sec_record_editor = 2130903095;
    
    public static final int m4399_rec_sec_rmd_gridview = 2130903096;
    
    public static final int m4399_rec_sec_scard_serial_psword_area = 2130903097;
    
    public static final int m4399_rec_sec_single_btn_area = 2130903098;
    
    public static final int m4399_rec_sec_standard_foot = 2130903099;
    
    public static final int m4399_rec_sec_text_title = 2130903100;
    
    public static final int m4399_rec_sec_unsup_gameinfo = 2130903101;
    
    public static final int m4399_rec_sec_unsup_good_indicator = 2130903102;
    
    public static final int m4399ad_activity_video_main = 2130903103;
    
    public static final int m4399ad_banner_content = 2130903104;
    
    public static final int m4399ad_canvas_content = 2130903105;
    
    public static final int m4399ad_dialog_network_confirm = 2130903106;
    
    public static final int m4399ad_dialog_quit_video_alert = 2130903107;
    
    public static final int m4399ad_fragment_rewarded_video = 2130903108;
    
    public static final int m4399ad_fragment_target_details = 2130903109;
    
    public static final int m4399ad_img_btn_manual_close = 2130903110;
    
    public static final int m4399ad_interstitial_content = 2130903111;
    
    public static final int m4399ad_iv_image_material = 2130903112;
    
    public static final int m4399ad_iv_image_material_rounded = 2130903113;
    
    public static final int m4399ad_iv_target_screenshot_overall = 2130903114;
    
    public static final int m4399ad_iv_target_screenshot_thumbnail = 2130903115;
    
    public static final int m4399ad_merge_app_action_area = 2130903116;
    
    public static final int m4399ad_merge_minigame_action_area = 2130903117;
    
    public static final int m4399ad_merge_url_action_area = 2130903118;
    
    public static final int m4399ad_roll_content = 2130903119;
    
    public static final int m4399ad_tv_ad_label = 2130903120;
    
    public static final int m4399ad_tv_delay_auto_close = 2130903121;
    
    public static final int m4399ad_tv_target_label = 2130903122;
    
    public static final int m4399sdk_support_dialog_browse_url = 2130903123;
    
    public static final int m4399sdk_support_webview_with_progress = 2130903124;
    
    public static final int mintegral_interstitial_activity = 2130903125;
    
    public static final int mintegral_jscommon_authoritylayout = 2130903126;
    
    public static final int mintegral_playercommon_player_view = 2130903127;
    
    public static final int mintegral_reward_activity_video_templete = 2130903128;
    
    public static final int mintegral_reward_activity_video_templete_transparent = 2130903129;
    
    public static final int mintegral_reward_clickable_cta = 2130903130;
    
    public static final int mintegral_reward_endcard_h5 = 2130903131;
    
    public static final int mintegral_reward_endcard_native_hor = 2130903132;
    
    public static final int mintegral_reward_endcard_native_land = 2130903133;
    
    public static final int mintegral_reward_endcard_vast = 2130903134;
    
    public static final int mintegral_reward_videoview_item = 2130903135;
    
    public static final int mintegral_video_common_alertview = 2130903136;
    
    public static final int tt_activity_full_video = 2130903137;
    
    public static final int tt_activity_full_video_new_bar_3_style = 2130903138;
    
    public static final int tt_activity_full_video_newstyle = 2130903139;
    
    public static final int tt_activity_reward_and_full_video_bar = 2130903140;
    
    public static final int tt_activity_reward_and_full_video_new_bar = 2130903141;
    
    public static final int tt_activity_reward_video_newstyle = 2130903142;
    
    public static final int tt_activity_rewardvideo = 2130903143;
    
    public static final int tt_activity_rewardvideo_new_bar_3_style = 2130903144;
    
    public static final int tt_activity_ttlandingpage = 2130903145;
    
    public static final int tt_activity_ttlandingpage_playable = 2130903146;
    
    public static final int tt_activity_videolandingpage = 2130903147;
    
    public static final int tt_browser_download_layout = 2130903148;
    
    public static final int tt_browser_titlebar = 2130903149;
    
    public static final int tt_browser_titlebar_for_dark = 2130903150;
    
    public static final int tt_custom_dailog_layout = 2130903151;
    
    public static final int tt_dialog_listview_item = 2130903152;
    
    public static final int tt_dislike_dialog_layout = 2130903153;
    
    public static final int tt_insert_ad_layout = 2130903154;
    
    public static final int tt_insert_express_ad_layout = 2130903155;
    
    public static final int tt_native_video_ad_view = 2130903156;
    
    public static final int tt_native_video_img_cover = 2130903157;
    
    public static final int tt_native_video_img_cover_layout = 2130903158;
    
    public static final int tt_splash_view = 2130903159;
    
    public static final int tt_video_ad_cover = 2130903160;
    
    public static final int tt_video_ad_cover_layout = 2130903161;
    
    public static final int tt_video_detail_layout = 2130903162;
    
    public static final int tt_video_draw_btn_layout = 2130903163;
    
    public static final int tt_video_play_layout_for_live = 2130903164;
    
    public static final int tt_video_traffic_tip = 2130903165;
    
    public static final int tt_video_traffic_tip_layout = 2130903166;
    
    public static final int tt_video_traffic_tips_layout = 2130903167;
  }
  
  public static final class integer
  {
    public static final int google_play_services_version = 2131230728;
    
    public static final int m4399_rec_main_frag_gridview_column_num = 2131230720;
    
    public static final int m4399_rec_record_row_pmoney_weight = 2131230721;
    
    public static final int m4399_rec_record_row_porder_weight = 2131230722;
    
    public static final int m4399_rec_record_row_pstate_weight = 2131230723;
    
    public static final int m4399_rec_record_row_ptime_weight = 2131230724;
    
    public static final int m4399_rec_result_frag_result_weight = 2131230725;
    
    public static final int m4399_rec_rmd_gridview_column_num = 2131230726;
    
    public static final int m4399_rec_wy_gridview_column_num = 2131230727;
    
    public static final int m4399ad_banner_ad_spec_height = 2131230729;
    
    public static final int m4399ad_banner_ad_spec_width = 2131230730;
    
    public static final int m4399ad_interstitial_ad_spec_height = 2131230731;
    
    public static final int m4399ad_interstitial_ad_spec_width = 2131230732;
    
    public static final int m4399ad_test_app_orientation = 2131230733;
    
    public static final int tt_video_progress_max = 2131230734;
  }
  
  public static final class id
  {
    public static final int adjust_height = 2131558410;
    
    public static final int adjust_width = 2131558411;
    
    public static final int appdownloader_action = 2131558433;
    
    public static final int appdownloader_desc = 2131558425;
    
    public static final int appdownloader_download_progress = 2131558432;
    
    public static final int appdownloader_download_size = 2131558430;
    
    public static final int appdownloader_download_status = 2131558431;
    
    public static final int appdownloader_download_success = 2131558426;
    
    public static final int appdownloader_download_success_size = 2131558427;
    
    public static final int appdownloader_download_success_status = 2131558428;
    
    public static final int appdownloader_download_text = 2131558429;
    
    public static final int appdownloader_icon = 2131558424;
    
    public static final int appdownloader_root = 2131558423;
    
    public static final int area_order_header = 2131558514;
    
    public static final int ask_title = 2131558469;
    
    public static final int auto = 2131558416;
    
    public static final int back_text = 2131558475;
    
    public static final int base_dialog_default_content = 2131558449;
    
    public static final int base_dialog_default_title = 2131558448;
    
    public static final int base_dialog_left_btn = 2131558446;
    
    public static final int base_dialog_ll_btns_container = 2131558445;
    
    public static final int base_dialog_main_content = 2131558444;
    
    public static final int base_dialog_right_btn = 2131558447;
    
    public static final int base_dialog_separator = 2131558443;
    
    public static final int base_dialog_title_erea = 2131558442;
    
    public static final int btn_cancel = 2131558553;
    
    public static final int btn_dialog_left = 2131558455;
    
    public static final int btn_dialog_right = 2131558456;
    
    public static final int btn_paste = 2131558552;
    
    public static final int call_now = 2131558472;
    
    public static final int card_inidicator = 2131558504;
    
    public static final int card_type_gridview = 2131558530;
    
    public static final int center = 2131558439;
    
    public static final int close = 2131558436;
    
    public static final int dark = 2131558417;
    
    public static final int dialog_content = 2131558453;
    
    public static final int dialog_content_size = 2131558461;
    
    public static final int dialog_content_size_label = 2131558460;
    
    public static final int dialog_content_size_original = 2131558462;
    
    public static final int dialog_progress_bar = 2131558459;
    
    public static final int dialog_separator = 2131558538;
    
    public static final int dialog_title_container = 2131558450;
    
    public static final int down = 2131558435;
    
    public static final int frag_content = 2131558523;
    
    public static final int goto_pay = 2131558554;
    
    public static final int icon_only = 2131558413;
    
    public static final int id_cancel = 2131558484;
    
    public static final int id_code = 2131558481;
    
    public static final int id_edittext = 2131558480;
    
    public static final int id_message = 2131558483;
    
    public static final int id_ok = 2131558485;
    
    public static final int id_refresh = 2131558482;
    
    public static final int id_title = 2131558479;
    
    public static final int imageView1 = 2131558473;
    
    public static final int input_sum = 2131558542;
    
    public static final int ins_close = 2131558491;
    
    public static final int instruction = 2131558490;
    
    public static final int int_title = 2131558488;
    
    public static final int ist_title = 2131558474;
    
    public static final int item_image = 2131558493;
    
    public static final int item_text = 2131558494;
    
    public static final int iv_dialog_title_logo = 2131558451;
    
    public static final int iv_order_refresh_circle = 2131558467;
    
    public static final int jump = 2131558438;
    
    public static final int jump1 = 2131558434;
    
    public static final int jump3 = 2131558437;
    
    public static final int layout_splash_container4399 = 2131558420;
    
    public static final int left_time_text = 2131558539;
    
    public static final int light = 2131558418;
    
    public static final int line_area = 2131558521;
    
    public static final int linescroll = 2131558586;
    
    public static final int ll_record_back = 2131558510;
    
    public static final int ll_record_container = 2131558513;
    
    public static final int ll_refresh_order = 2131558512;
    
    public static final int lv_order_list = 2131558515;
    
    public static final int m4399_id_inquiry_btn_cancel = 2131558486;
    
    public static final int m4399_id_inquiry_btn_continue = 2131558487;
    
    public static final int m4399_id_inquiry_order = 2131558518;
    
    public static final int m4399_id_inquiry_timer = 2131558517;
    
    public static final int m4399_id_inquiry_uid = 2131558519;
    
    public static final int m4399_ope_dialog_update_time = 2131558463;
    
    public static final int m4399_rec_order_refresh_area = 2131558466;
    
    public static final int m4399ad_id_activity_video_main = 2131558557;
    
    public static final int m4399ad_id_ad_action_container_shared = 2131558400;
    
    public static final int m4399ad_id_alert_cancel = 2131558560;
    
    public static final int m4399ad_id_alert_sure = 2131558561;
    
    public static final int m4399ad_id_alert_title = 2131558559;
    
    public static final int m4399ad_id_btn_ad_action = 2131558401;
    
    public static final int m4399ad_id_check_sound_control = 2131558402;
    
    public static final int m4399ad_id_close_page_or_dialog = 2131558572;
    
    public static final int m4399ad_id_close_view_stub = 2131558558;
    
    public static final int m4399ad_id_fl_sound_control_container = 2131558564;
    
    public static final int m4399ad_id_fl_target_screenshot_container = 2131558573;
    
    public static final int m4399ad_id_iv_target_icon = 2131558403;
    
    public static final int m4399ad_id_ll_detail_content = 2131558566;
    
    public static final int m4399ad_id_ll_target_labels_container = 2131558569;
    
    public static final int m4399ad_id_ll_target_screenshot_container = 2131558570;
    
    public static final int m4399ad_id_target_screenshot_gallery = 2131558574;
    
    public static final int m4399ad_id_target_screenshot_indicator = 2131558575;
    
    public static final int m4399ad_id_tv_ad_label = 2131558404;
    
    public static final int m4399ad_id_tv_close_ad = 2131558405;
    
    public static final int m4399ad_id_tv_target_apk_size = 2131558567;
    
    public static final int m4399ad_id_tv_target_desc = 2131558406;
    
    public static final int m4399ad_id_tv_target_desc_title = 2131558571;
    
    public static final int m4399ad_id_tv_target_download_amount = 2131558568;
    
    public static final int m4399ad_id_tv_target_name = 2131558407;
    
    public static final int m4399ad_id_tv_video_timer = 2131558565;
    
    public static final int m4399ad_id_video_preview = 2131558562;
    
    public static final int m4399ad_id_view_ad_content = 2131558408;
    
    public static final int m4399ad_id_view_close_ad = 2131558409;
    
    public static final int m4399ad_psb_video_load_indicator = 2131558563;
    
    public static final int m4399sdk_support_al_webview = 2131558580;
    
    public static final int m4399sdk_support_al_webview_hpb = 2131558581;
    
    public static final int m4399sdk_support_iv_network_error = 2131558577;
    
    public static final int m4399sdk_support_ripple_network_error = 2131558576;
    
    public static final int m4399sdk_support_tv_network_error = 2131558578;
    
    public static final int m4399sdk_support_webview_universal = 2131558579;
    
    public static final int mainView = 2131558421;
    
    public static final int mannual_sum = 2131558541;
    
    public static final int mintegral_interstitial_iv_close = 2131558585;
    
    public static final int mintegral_interstitial_pb = 2131558583;
    
    public static final int mintegral_interstitial_rl_close = 2131558584;
    
    public static final int mintegral_interstitial_wv = 2131558582;
    
    public static final int mintegral_iv_adbanner = 2131558605;
    
    public static final int mintegral_iv_appicon = 2131558599;
    
    public static final int mintegral_iv_close = 2131558607;
    
    public static final int mintegral_iv_hottag = 2131558612;
    
    public static final int mintegral_iv_icon = 2131558614;
    
    public static final int mintegral_iv_iconbg = 2131558613;
    
    public static final int mintegral_iv_vastclose = 2131558623;
    
    public static final int mintegral_iv_vastok = 2131558624;
    
    public static final int mintegral_jscommon_checkBox = 2131558589;
    
    public static final int mintegral_jscommon_okbutton = 2131558587;
    
    public static final int mintegral_jscommon_webcontent = 2131558588;
    
    public static final int mintegral_ll_bottomlayout = 2131558619;
    
    public static final int mintegral_playercommon_ll_loading = 2131558592;
    
    public static final int mintegral_playercommon_ll_sur_container = 2131558591;
    
    public static final int mintegral_playercommon_rl_root = 2131558590;
    
    public static final int mintegral_rl_bodycontainer = 2131558611;
    
    public static final int mintegral_rl_bottomcontainer = 2131558608;
    
    public static final int mintegral_rl_content = 2131558620;
    
    public static final int mintegral_rl_playing_close = 2131558628;
    
    public static final int mintegral_rl_topcontainer = 2131558604;
    
    public static final int mintegral_sound_switch = 2131558627;
    
    public static final int mintegral_sv_starlevel = 2131558616;
    
    public static final int mintegral_tv_adtag = 2131558606;
    
    public static final int mintegral_tv_appdesc = 2131558617;
    
    public static final int mintegral_tv_apptitle = 2131558615;
    
    public static final int mintegral_tv_cta = 2131558610;
    
    public static final int mintegral_tv_desc = 2131558600;
    
    public static final int mintegral_tv_install = 2131558601;
    
    public static final int mintegral_tv_sound = 2131558626;
    
    public static final int mintegral_tv_vasttag = 2131558622;
    
    public static final int mintegral_tv_vasttitle = 2131558621;
    
    public static final int mintegral_vfpv = 2131558625;
    
    public static final int mintegral_video_common_alertview_cancel_button = 2131558632;
    
    public static final int mintegral_video_common_alertview_confirm_button = 2131558631;
    
    public static final int mintegral_video_common_alertview_contentview = 2131558630;
    
    public static final int mintegral_video_common_alertview_titleview = 2131558629;
    
    public static final int mintegral_video_templete_container = 2131558596;
    
    public static final int mintegral_video_templete_progressbar = 2131558597;
    
    public static final int mintegral_video_templete_videoview = 2131558595;
    
    public static final int mintegral_video_templete_webview_parent = 2131558594;
    
    public static final int mintegral_view_bottomline = 2131558609;
    
    public static final int mintegral_view_shadow = 2131558618;
    
    public static final int mintegral_viewgroup_ctaroot = 2131558598;
    
    public static final int mintegral_windwv_close = 2131558603;
    
    public static final int mintegral_windwv_content = 2131558602;
    
    public static final int money_area = 2131558520;
    
    public static final int none = 2131558412;
    
    public static final int not_now = 2131558471;
    
    public static final int ntf_content_id = 2131558502;
    
    public static final int ntf_content_msg = 2131558501;
    
    public static final int ntf_content_porder = 2131558503;
    
    public static final int ntf_content_time = 2131558500;
    
    public static final int ntf_content_title = 2131558499;
    
    public static final int ntf_large_icon = 2131558498;
    
    public static final int order_record_entry = 2131558531;
    
    public static final int other_type = 2131558535;
    
    public static final int passwd = 2131558544;
    
    public static final int pay_eorder = 2131558533;
    
    public static final int pay_identity = 2131558534;
    
    public static final int pay_result = 2131558524;
    
    public static final int pay_webview = 2131558529;
    
    public static final int payment_gridview = 2131558522;
    
    public static final int pgd_message = 2131558465;
    
    public static final int pgd_progress = 2131558464;
    
    public static final int progressBar = 2131558593;
    
    public static final int progressBar1 = 2131558440;
    
    public static final int rmd_gridview = 2131558509;
    
    public static final int rmd_item = 2131558492;
    
    public static final int role_info = 2131558551;
    
    public static final int scrollView1 = 2131558489;
    
    public static final int sdk_cancel = 2131558537;
    
    public static final int sdk_ftnn_logo = 2131558546;
    
    public static final int sdk_help = 2131558525;
    
    public static final int sdk_help_link = 2131558528;
    
    public static final int sdk_help_message = 2131558545;
    
    public static final int sdk_instruction = 2131558555;
    
    public static final int sdk_telephone = 2131558527;
    
    public static final int sdk_title = 2131558536;
    
    public static final int separator_iv = 2131558547;
    
    public static final int serial = 2131558543;
    
    public static final int sms_good_fee = 2131558506;
    
    public static final int sms_good_name = 2131558505;
    
    public static final int sms_hint_cancel = 2131558477;
    
    public static final int sms_hint_pay = 2131558478;
    
    public static final int sms_hotline = 2131558507;
    
    public static final int sms_import_tips = 2131558508;
    
    public static final int splash_container = 2131558419;
    
    public static final int standard = 2131558414;
    
    public static final int subject = 2131558550;
    
    public static final int sum = 2131558548;
    
    public static final int sum_paid = 2131558556;
    
    public static final int tel_number = 2131558470;
    
    public static final int textView = 2131558441;
    
    public static final int textView2 = 2131558476;
    
    public static final int textView4 = 2131558540;
    
    public static final int textView6 = 2131558526;
    
    public static final int top_layout = 2131558639;
    
    public static final int tt_battery_time_layout = 2131558725;
    
    public static final int tt_browser_download_btn = 2131558675;
    
    public static final int tt_browser_download_btn_stub = 2131558660;
    
    public static final int tt_browser_progress = 2131558661;
    
    public static final int tt_browser_titlebar_dark_view_stub = 2131558658;
    
    public static final int tt_browser_titlebar_view_stub = 2131558657;
    
    public static final int tt_browser_webview = 2131558659;
    
    public static final int tt_browser_webview_loading = 2131558662;
    
    public static final int tt_click_lower_non_content_layout = 2131558645;
    
    public static final int tt_click_upper_non_content_layout = 2131558638;
    
    public static final int tt_column_line = 2131558680;
    
    public static final int tt_comment_backup = 2131558652;
    
    public static final int tt_comment_vertical = 2131558644;
    
    public static final int tt_dislike_header_back = 2131558685;
    
    public static final int tt_dislike_header_tv = 2131558686;
    
    public static final int tt_dislike_title_content = 2131558684;
    
    public static final int tt_filer_words_lv = 2131558687;
    
    public static final int tt_filer_words_lv_second = 2131558688;
    
    public static final int tt_image = 2131558677;
    
    public static final int tt_insert_ad_img = 2131558689;
    
    public static final int tt_insert_ad_logo = 2131558691;
    
    public static final int tt_insert_ad_text = 2131558692;
    
    public static final int tt_insert_dislike_icon_img = 2131558690;
    
    public static final int tt_insert_express_ad_fl = 2131558693;
    
    public static final int tt_insert_express_dislike_icon_img = 2131558694;
    
    public static final int tt_item_arrow = 2131558683;
    
    public static final int tt_item_tv = 2131558682;
    
    public static final int tt_message = 2131558678;
    
    public static final int tt_native_video_container = 2131558669;
    
    public static final int tt_native_video_frame = 2131558696;
    
    public static final int tt_native_video_img_cover = 2131558698;
    
    public static final int tt_native_video_img_cover_viewStub = 2131558697;
    
    public static final int tt_native_video_img_id = 2131558699;
    
    public static final int tt_native_video_layout = 2131558695;
    
    public static final int tt_native_video_play = 2131558700;
    
    public static final int tt_native_video_titlebar = 2131558665;
    
    public static final int tt_negtive = 2131558679;
    
    public static final int tt_playable_ad_close = 2131558664;
    
    public static final int tt_playable_ad_close_layout = 2131558663;
    
    public static final int tt_positive = 2131558681;
    
    public static final int tt_rb_score = 2131558643;
    
    public static final int tt_rb_score_backup = 2131558651;
    
    public static final int tt_reward_ad_appname = 2131558642;
    
    public static final int tt_reward_ad_appname_backup = 2131558650;
    
    public static final int tt_reward_ad_countdown = 2131558635;
    
    public static final int tt_reward_ad_download = 2131558646;
    
    public static final int tt_reward_ad_download_backup = 2131558653;
    
    public static final int tt_reward_ad_download_layout = 2131558656;
    
    public static final int tt_reward_ad_icon = 2131558641;
    
    public static final int tt_reward_ad_icon_backup = 2131558649;
    
    public static final int tt_reward_browser_webview = 2131558647;
    
    public static final int tt_reward_full_endcard_backup = 2131558648;
    
    public static final int tt_reward_root = 2131558633;
    
    public static final int tt_rl_download = 2131558670;
    
    public static final int tt_root_view = 2131558712;
    
    public static final int tt_splash_ad_gif = 2131558702;
    
    public static final int tt_splash_ad_logo = 2131558705;
    
    public static final int tt_splash_skip_btn = 2131558704;
    
    public static final int tt_splash_video_ad_mute = 2131558703;
    
    public static final int tt_splash_video_container = 2131558701;
    
    public static final int tt_title = 2131558676;
    
    public static final int tt_titlebar_back = 2131558666;
    
    public static final int tt_titlebar_close = 2131558668;
    
    public static final int tt_titlebar_title = 2131558667;
    
    public static final int tt_video_ad_bottom_layout = 2131558728;
    
    public static final int tt_video_ad_button = 2131558674;
    
    public static final int tt_video_ad_button_draw = 2131558710;
    
    public static final int tt_video_ad_close = 2131558655;
    
    public static final int tt_video_ad_close_layout = 2131558654;
    
    public static final int tt_video_ad_cover = 2131558733;
    
    public static final int tt_video_ad_cover_center_layout = 2131558708;
    
    public static final int tt_video_ad_cover_center_layout_draw = 2131558709;
    
    public static final int tt_video_ad_covers = 2131558706;
    
    public static final int tt_video_ad_finish_cover_image = 2131558707;
    
    public static final int tt_video_ad_full_screen = 2131558732;
    
    public static final int tt_video_ad_logo_image = 2131558671;
    
    public static final int tt_video_ad_mute = 2131558636;
    
    public static final int tt_video_ad_name = 2131558673;
    
    public static final int tt_video_ad_replay = 2131558711;
    
    public static final int tt_video_back = 2131558734;
    
    public static final int tt_video_btn_ad_image_tv = 2131558672;
    
    public static final int tt_video_close = 2131558720;
    
    public static final int tt_video_current_time = 2131558726;
    
    public static final int tt_video_draw_layout_viewStub = 2131558735;
    
    public static final int tt_video_fullscreen_back = 2131558723;
    
    public static final int tt_video_loading_cover_image = 2131558714;
    
    public static final int tt_video_loading_progress = 2131558715;
    
    public static final int tt_video_loading_retry = 2131558716;
    
    public static final int tt_video_loading_retry_layout = 2131558713;
    
    public static final int tt_video_play = 2131558719;
    
    public static final int tt_video_progress = 2131558727;
    
    public static final int tt_video_retry = 2131558717;
    
    public static final int tt_video_retry_des = 2131558718;
    
    public static final int tt_video_reward_bar = 2131558640;
    
    public static final int tt_video_reward_container = 2131558634;
    
    public static final int tt_video_seekbar = 2131558730;
    
    public static final int tt_video_skip_ad_btn = 2131558637;
    
    public static final int tt_video_time_left_time = 2131558731;
    
    public static final int tt_video_time_play = 2131558729;
    
    public static final int tt_video_title = 2131558721;
    
    public static final int tt_video_top_layout = 2131558722;
    
    public static final int tt_video_top_title = 2131558724;
    
    public static final int tt_video_traffic_continue_play_btn = 2131558739;
    
    public static final int tt_video_traffic_continue_play_tv = 2131558740;
    
    public static final int tt_video_traffic_tip_layout = 2131558737;
    
    public static final int tt_video_traffic_tip_layout_viewStub = 2131558736;
    
    public static final int tt_video_traffic_tip_tv = 2131558738;
    
    public static final int tv_dialog_msg = 2131558454;
    
    public static final int tv_dialog_title = 2131558452;
    
    public static final int tv_download_size = 2131558458;
    
    public static final int tv_download_status = 2131558457;
    
    public static final int tv_my_order = 2131558511;
    
    public static final int tv_no_record = 2131558516;
    
    public static final int tv_order_refresh = 2131558468;
    
    public static final int tv_record_porder = 2131558496;
    
    public static final int tv_record_pstate = 2131558497;
    
    public static final int tv_record_ptime = 2131558495;
    
    public static final int unit = 2131558549;
    
    public static final int warm_tip = 2131558532;
    
    public static final int webView = 2131558422;
    
    public static final int wide = 2131558415;
  }
  
  public static final class drawable
  {
    public static final int appdownloader_action_bg = 2130837504;
    
    public static final int appdownloader_ad_detail_download_progress = 2130837505;
    
    public static final int appdownloader_detail_download_bg = 2130837506;
    
    public static final int appdownloader_detail_download_progress_bar_horizontal = 2130837507;
    
    public static final int appdownloader_detail_download_success_bg = 2130837508;
    
    public static final int appdownloader_download_progress_bar_horizontal = 2130837509;
    
    public static final int appdownloader_download_progress_bar_horizontal_night = 2130837510;
    
    public static final int chahao = 2130837511;
    
    public static final int chucuo001 = 2130837512;
    
    public static final int close = 2130837513;
    
    public static final int close01 = 2130837514;
    
    public static final int common_full_open_on_phone = 2130837515;
    
    public static final int common_google_signin_btn_icon_dark = 2130837516;
    
    public static final int common_google_signin_btn_icon_dark_focused = 2130837517;
    
    public static final int common_google_signin_btn_icon_dark_normal = 2130837518;
    
    public static final int common_google_signin_btn_icon_dark_normal_background = 2130837519;
    
    public static final int common_google_signin_btn_icon_disabled = 2130837520;
    
    public static final int common_google_signin_btn_icon_light = 2130837521;
    
    public static final int common_google_signin_btn_icon_light_focused = 2130837522;
    
    public static final int common_google_signin_btn_icon_light_normal = 2130837523;
    
    public static final int common_google_signin_btn_icon_light_normal_background = 2130837524;
    
    public static final int common_google_signin_btn_text_dark = 2130837525;
    
    public static final int common_google_signin_btn_text_dark_focused = 2130837526;
    
    public static final int common_google_signin_btn_text_dark_normal = 2130837527;
    
    public static final int common_google_signin_btn_text_dark_normal_background = 2130837528;
    
    public static final int common_google_signin_btn_text_disabled = 2130837529;
    
    public static final int common_google_signin_btn_text_light = 2130837530;
    
    public static final int common_google_signin_btn_text_light_focused = 2130837531;
    
    public static final int common_google_signin_btn_text_light_normal = 2130837532;
    
    public static final int common_google_signin_btn_text_light_normal_background = 2130837533;
    
    public static final int gdt_ic_express_back_to_port = 2130837534;
    
    public static final int gdt_ic_express_close = 2130837535;
    
    public static final int gdt_ic_express_enter_fullscreen = 2130837536;
    
    public static final int gdt_ic_express_pause = 2130837537;
    
    public static final int gdt_ic_express_play = 2130837538;
    
    public static final int gdt_ic_express_volume_off = 2130837539;
    
    public static final int gdt_ic_express_volume_on = 2130837540;
    
    public static final int googleg_disabled_color_18 = 2130837541;
    
    public static final int googleg_standard_color_18 = 2130837542;
    
    public static final int icon4399 = 2130837543;
    
    public static final int icon_base = 2130837544;
    
    public static final int logo = 2130837545;
    
    public static final int m4399_circle = 2130837546;
    
    public static final int m4399_com_base_dialog_bg = 2130837547;
    
    public static final int m4399_com_base_dialog_green_btn_bg = 2130837548;
    
    public static final int m4399_com_base_dialog_separator = 2130837549;
    
    public static final int m4399_com_base_dialog_white_btn_bg = 2130837550;
    
    public static final int m4399_com_base_dialog_yellow_btn_bg = 2130837551;
    
    public static final int m4399_com_base_diaog_right_bg_normal = 2130837552;
    
    public static final int m4399_dialog_bg = 2130837553;
    
    public static final int m4399_ope_avatar_default = 2130837554;
    
    public static final int m4399_ope_btn_left_bg_normal = 2130837555;
    
    public static final int m4399_ope_btn_right_bg_normal = 2130837556;
    
    public static final int m4399_ope_dialog_main_bg = 2130837557;
    
    public static final int m4399_ope_ic_title_logo = 2130837558;
    
    public static final int m4399_ope_nav_btn_bg_normal = 2130837559;
    
    public static final int m4399_ope_nav_btn_bg_selected = 2130837560;
    
    public static final int m4399_ope_nav_logo = 2130837561;
    
    public static final int m4399_ope_pb_exp_external = 2130837562;
    
    public static final int m4399_ope_pb_exp_inside = 2130837563;
    
    public static final int m4399_ope_pop_bg = 2130837564;
    
    public static final int m4399_ope_pop_bg_right = 2130837565;
    
    public static final int m4399_ope_pop_circle = 2130837566;
    
    public static final int m4399_ope_pop_circle_press = 2130837567;
    
    public static final int m4399_ope_pop_line = 2130837568;
    
    public static final int m4399_ope_right_btn_bg = 2130837569;
    
    public static final int m4399_ope_sdk_cancel = 2130837570;
    
    public static final int m4399_progress_medium_drawable = 2130837571;
    
    public static final int m4399_rec_btn_inquiry_alert_cancel_bg = 2130837572;
    
    public static final int m4399_rec_btn_inquiry_alert_continue_bg = 2130837573;
    
    public static final int m4399_rec_btn_normal_grey = 2130837574;
    
    public static final int m4399_rec_card_btn_bg = 2130837575;
    
    public static final int m4399_rec_card_first_btn_bg = 2130837576;
    
    public static final int m4399_rec_card_item_normal_3edge_bg = 2130837577;
    
    public static final int m4399_rec_card_item_normal_4edge_bg = 2130837578;
    
    public static final int m4399_rec_close_btn_bg = 2130837579;
    
    public static final int m4399_rec_close_btn_pressed_bg = 2130837580;
    
    public static final int m4399_rec_dia_separator = 2130837581;
    
    public static final int m4399_rec_edittext_bg = 2130837582;
    
    public static final int m4399_rec_edittext_bg_focused = 2130837583;
    
    public static final int m4399_rec_edittext_bg_normal = 2130837584;
    
    public static final int m4399_rec_green_btn_bg = 2130837585;
    
    public static final int m4399_rec_green_btn_normal = 2130837586;
    
    public static final int m4399_rec_green_btn_pressed = 2130837587;
    
    public static final int m4399_rec_grey_btn_normal = 2130837588;
    
    public static final int m4399_rec_id_edittext_bg = 2130837589;
    
    public static final int m4399_rec_inquiry_progress = 2130837590;
    
    public static final int m4399_rec_inquiry_progress_state_0 = 2130837591;
    
    public static final int m4399_rec_inquiry_progress_state_1 = 2130837592;
    
    public static final int m4399_rec_inquiry_progress_state_2 = 2130837593;
    
    public static final int m4399_rec_inquiry_progress_state_3 = 2130837594;
    
    public static final int m4399_rec_inquiry_progress_state_4 = 2130837595;
    
    public static final int m4399_rec_inquiry_progress_state_5 = 2130837596;
    
    public static final int m4399_rec_inquiry_progress_state_6 = 2130837597;
    
    public static final int m4399_rec_inquiry_progress_state_7 = 2130837598;
    
    public static final int m4399_rec_left_arrow = 2130837599;
    
    public static final int m4399_rec_left_btn_selected = 2130837600;
    
    public static final int m4399_rec_link_text_bg = 2130837601;
    
    public static final int m4399_rec_mt_subscript = 2130837602;
    
    public static final int m4399_rec_mvcenter_foot_bg = 2130837603;
    
    public static final int m4399_rec_mvcenter_seperator = 2130837604;
    
    public static final int m4399_rec_mvcenter_title_bg = 2130837605;
    
    public static final int m4399_rec_no_record_indicator = 2130837606;
    
    public static final int m4399_rec_page_bg = 2130837607;
    
    public static final int m4399_rec_page_bg2 = 2130837608;
    
    public static final int m4399_rec_pay_failed = 2130837609;
    
    public static final int m4399_rec_pay_success = 2130837610;
    
    public static final int m4399_rec_pdialog_bg = 2130837611;
    
    public static final int m4399_rec_pm_item_bg = 2130837612;
    
    public static final int m4399_rec_pm_item_selected = 2130837613;
    
    public static final int m4399_rec_record_body_bg = 2130837614;
    
    public static final int m4399_rec_record_editer_btn_bg = 2130837615;
    
    public static final int m4399_rec_record_entry_bg = 2130837616;
    
    public static final int m4399_rec_refresh_order_area_bg = 2130837617;
    
    public static final int m4399_rec_refresh_order_area_bg_disabled = 2130837618;
    
    public static final int m4399_rec_refresh_order_area_bg_enabled = 2130837619;
    
    public static final int m4399_rec_return_btn_bg = 2130837620;
    
    public static final int m4399_rec_return_btn_pressed_bg = 2130837621;
    
    public static final int m4399_rec_right_arrow = 2130837622;
    
    public static final int m4399_rec_right_btn_bg = 2130837623;
    
    public static final int m4399_rec_sdk_bg = 2130837624;
    
    public static final int m4399_rec_sdk_ftnn_logo = 2130837625;
    
    public static final int m4399_rec_sdk_help = 2130837626;
    
    public static final int m4399_rec_small_ftnn_logo = 2130837627;
    
    public static final int m4399_rec_sms = 2130837628;
    
    public static final int m4399_rec_sms_btn = 2130837629;
    
    public static final int m4399_rec_sms_small_icon = 2130837630;
    
    public static final int m4399_rec_spinner_bg = 2130837631;
    
    public static final int m4399_rec_sum_btn_bg = 2130837632;
    
    public static final int m4399_rec_sum_btn_normal = 2130837633;
    
    public static final int m4399_rec_sum_btn_selected = 2130837634;
    
    public static final int m4399_rec_title_bg_iv = 2130837635;
    
    public static final int m4399_rec_white_btn_bg = 2130837636;
    
    public static final int m4399_rec_white_btn_normal = 2130837637;
    
    public static final int m4399_rec_white_btn_pressed = 2130837638;
    
    public static final int m4399_rec_yellow_btn_normal = 2130837639;
    
    public static final int m4399_rec_yellow_btn_selected = 2130837640;
    
    public static final int m4399_small_circle = 2130837641;
    
    public static final int m4399_spinner_drop_down = 2130837642;
    
    public static final int m4399_spinner_drop_up = 2130837643;
    
    public static final int m4399ad_ic_close_ad = 2130837644;
    
    public static final int m4399ad_ic_close_dialog = 2130837645;
    
    public static final int m4399ad_ic_minigame_badge = 2130837646;
    
    public static final int m4399ad_ic_voice_off_white = 2130837647;
    
    public static final int m4399ad_ic_voice_on_white = 2130837648;
    
    public static final int m4399ad_land_bg = 2130837649;
    
    public static final int m4399ad_selector_btn_action_download_bg = 2130837650;
    
    public static final int m4399ad_selector_btn_left_bg = 2130837651;
    
    public static final int m4399ad_selector_check_sound_control_bg = 2130837652;
    
    public static final int m4399ad_selector_ll_video_action_area_bg = 2130837653;
    
    public static final int m4399ad_selector_tv_close_video_bg = 2130837654;
    
    public static final int m4399ad_selector_tv_right_bg = 2130837655;
    
    public static final int m4399ad_shape_dialog_video_alert_bg = 2130837656;
    
    public static final int m4399ad_shape_tv_ad_label_bg = 2130837657;
    
    public static final int m4399ad_shape_tv_close_bg_disabled = 2130837658;
    
    public static final int m4399ad_shape_tv_close_bg_normal = 2130837659;
    
    public static final int m4399ad_shape_tv_delay_dismiss_bg = 2130837660;
    
    public static final int m4399ad_shape_tv_target_label_bg = 2130837661;
    
    public static final int m4399ad_shape_tv_video_action_indicator_bg = 2130837662;
    
    public static final int m4399ad_shape_tv_video_timer_bg = 2130837663;
    
    public static final int m4399sdk_support_ic_network_off = 2130837664;
    
    public static final int m4399sdk_support_ic_network_timeout = 2130837665;
    
    public static final int m4399sdk_support_layers_h_progress_bar = 2130837666;
    
    public static final int mintegral_cm_backward = 2130837667;
    
    public static final int mintegral_cm_backward_disabled = 2130837668;
    
    public static final int mintegral_cm_backward_nor = 2130837669;
    
    public static final int mintegral_cm_backward_selected = 2130837670;
    
    public static final int mintegral_cm_end_animation = 2130837671;
    
    public static final int mintegral_cm_exits = 2130837672;
    
    public static final int mintegral_cm_exits_nor = 2130837673;
    
    public static final int mintegral_cm_exits_selected = 2130837674;
    
    public static final int mintegral_cm_forward = 2130837675;
    
    public static final int mintegral_cm_forward_disabled = 2130837676;
    
    public static final int mintegral_cm_forward_nor = 2130837677;
    
    public static final int mintegral_cm_forward_selected = 2130837678;
    
    public static final int mintegral_cm_head = 2130837679;
    
    public static final int mintegral_cm_highlight = 2130837680;
    
    public static final int mintegral_cm_progress = 2130837681;
    
    public static final int mintegral_cm_refresh = 2130837682;
    
    public static final int mintegral_cm_refresh_nor = 2130837683;
    
    public static final int mintegral_cm_refresh_selected = 2130837684;
    
    public static final int mintegral_cm_tail = 2130837685;
    
    public static final int mintegral_demo_star_nor = 2130837686;
    
    public static final int mintegral_demo_star_sel = 2130837687;
    
    public static final int mintegral_feeds_close = 2130837688;
    
    public static final int mintegral_feeds_play = 2130837689;
    
    public static final int mintegral_feeds_sound_close = 2130837690;
    
    public static final int mintegral_feeds_sound_open = 2130837691;
    
    public static final int mintegral_interstitial_close = 2130837692;
    
    public static final int mintegral_interstitial_over = 2130837693;
    
    public static final int mintegral_native_bg_loading_camera = 2130837694;
    
    public static final int mintegral_nativex_close = 2130837695;
    
    public static final int mintegral_nativex_cta_land_nor = 2130837696;
    
    public static final int mintegral_nativex_cta_land_pre = 2130837697;
    
    public static final int mintegral_nativex_pause = 2130837698;
    
    public static final int mintegral_nativex_play = 2130837699;
    
    public static final int mintegral_nativex_sound1 = 2130837700;
    
    public static final int mintegral_nativex_sound2 = 2130837701;
    
    public static final int mintegral_nativex_sound3 = 2130837702;
    
    public static final int mintegral_nativex_sound4 = 2130837703;
    
    public static final int mintegral_nativex_sound5 = 2130837704;
    
    public static final int mintegral_nativex_sound6 = 2130837705;
    
    public static final int mintegral_nativex_sound7 = 2130837706;
    
    public static final int mintegral_nativex_sound8 = 2130837707;
    
    public static final int mintegral_nativex_sound_close = 2130837708;
    
    public static final int mintegral_nativex_sound_open = 2130837709;
    
    public static final int mintegral_reward_activity_ad_end_land_des_rl_hot = 2130837710;
    
    public static final int mintegral_reward_close = 2130837711;
    
    public static final int mintegral_reward_end_close_shape_oval = 2130837712;
    
    public static final int mintegral_reward_end_land_shape = 2130837713;
    
    public static final int mintegral_reward_end_pager_logo = 2130837714;
    
    public static final int mintegral_reward_end_shape_oval = 2130837715;
    
    public static final int mintegral_reward_shape_end_pager = 2130837716;
    
    public static final int mintegral_reward_shape_progress = 2130837717;
    
    public static final int mintegral_reward_sound_close = 2130837718;
    
    public static final int mintegral_reward_sound_open = 2130837719;
    
    public static final int mintegral_reward_vast_end_close = 2130837720;
    
    public static final int mintegral_reward_vast_end_ok = 2130837721;
    
    public static final int mintegral_video_common_alertview_bg = 2130837722;
    
    public static final int mintegral_video_common_alertview_cancel_bg = 2130837723;
    
    public static final int mintegral_video_common_alertview_cancel_bg_nor = 2130837724;
    
    public static final int mintegral_video_common_alertview_cancel_bg_pressed = 2130837725;
    
    public static final int mintegral_video_common_alertview_confirm_bg = 2130837726;
    
    public static final int mintegral_video_common_alertview_confirm_bg_nor = 2130837727;
    
    public static final int mintegral_video_common_alertview_confirm_bg_pressed = 2130837728;
    
    public static final int mintegral_video_common_full_star = 2130837729;
    
    public static final int mintegral_video_common_full_while_star = 2130837730;
    
    public static final int mintegral_video_common_half_star = 2130837731;
    
    public static final int tongji012 = 2130837732;
    
    public static final int tongji013 = 2130837733;
    
    public static final int tt_ad_cover_btn_begin_bg = 2130837734;
    
    public static final int tt_ad_cover_btn_draw_begin_bg = 2130837735;
    
    public static final int tt_ad_download_progress_bar_horizontal = 2130837736;
    
    public static final int tt_ad_logo_small = 2130837737;
    
    public static final int tt_ad_skip_btn_bg = 2130837738;
    
    public static final int tt_back_video = 2130837739;
    
    public static final int tt_browser_download_selector = 2130837740;
    
    public static final int tt_browser_progress_style = 2130837741;
    
    public static final int tt_circle_solid_mian = 2130837742;
    
    public static final int tt_close_move_detail = 2130837743;
    
    public static final int tt_close_move_details_normal = 2130837744;
    
    public static final int tt_close_move_details_pressed = 2130837745;
    
    public static final int tt_custom_dialog_bg = 2130837746;
    
    public static final int tt_detail_video_btn_bg = 2130837747;
    
    public static final int tt_dislike_bottom_seletor = 2130837748;
    
    public static final int tt_dislike_cancle_bg_selector = 2130837749;
    
    public static final int tt_dislike_icon = 2130837750;
    
    public static final int tt_dislike_middle_seletor = 2130837751;
    
    public static final int tt_dislike_top_bg = 2130837752;
    
    public static final int tt_dislike_top_seletor = 2130837753;
    
    public static final int tt_download_corner_bg = 2130837754;
    
    public static final int tt_enlarge_video = 2130837755;
    
    public static final int tt_forward_video = 2130837756;
    
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2130837757;
    
    public static final int tt_leftbackicon_selector = 2130837758;
    
    public static final int tt_leftbackicon_selector_for_dark = 2130837759;
    
    public static final int tt_lefterbackicon_titlebar = 2130837760;
    
    public static final int tt_lefterbackicon_titlebar_for_dark = 2130837761;
    
    public static final int tt_lefterbackicon_titlebar_press = 2130837762;
    
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2130837763;
    
    public static final int tt_mute = 2130837764;
    
    public static final int tt_mute_btn_bg = 2130837765;
    
    public static final int tt_new_pause_video = 2130837766;
    
    public static final int tt_new_pause_video_press = 2130837767;
    
    public static final int tt_new_play_video = 2130837768;
    
    public static final int tt_normalscreen_loading = 2130837769;
    
    public static final int tt_play_movebar_textpage = 2130837770;
    
    public static final int tt_refreshing_video_textpage = 2130837771;
    
    public static final int tt_refreshing_video_textpage_normal = 2130837772;
    
    public static final int tt_refreshing_video_textpage_pressed = 2130837773;
    
    public static final int tt_reward_countdown_bg = 2130837774;
    
    public static final int tt_reward_full_new_bar_bg = 2130837775;
    
    public static final int tt_reward_full_new_bar_btn_bg = 2130837776;
    
    public static final int tt_reward_full_video_backup_btn_bg = 2130837777;
    
    public static final int tt_reward_video_download_btn_bg = 2130837778;
    
    public static final int tt_seek_progress = 2130837779;
    
    public static final int tt_seek_thumb = 2130837780;
    
    public static final int tt_seek_thumb_fullscreen = 2130837781;
    
    public static final int tt_seek_thumb_fullscreen_press = 2130837782;
    
    public static final int tt_seek_thumb_fullscreen_selector = 2130837783;
    
    public static final int tt_seek_thumb_normal = 2130837784;
    
    public static final int tt_seek_thumb_press = 2130837785;
    
    public static final int tt_shadow_btn_back = 2130837786;
    
    public static final int tt_shadow_btn_back_withoutnight = 2130837787;
    
    public static final int tt_shadow_fullscreen_top = 2130837788;
    
    public static final int tt_shadow_lefterback_titlebar = 2130837789;
    
    public static final int tt_shadow_lefterback_titlebar_press = 2130837790;
    
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2130837791;
    
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2130837792;
    
    public static final int tt_shrink_fullscreen = 2130837793;
    
    public static final int tt_shrink_video = 2130837794;
    
    public static final int tt_skip_text_bg = 2130837795;
    
    public static final int tt_splash_mute = 2130837796;
    
    public static final int tt_splash_unmute = 2130837797;
    
    public static final int tt_star_empty_bg = 2130837798;
    
    public static final int tt_star_full_bg = 2130837799;
    
    public static final int tt_stop_movebar_textpage = 2130837800;
    
    public static final int tt_titlebar_close = 2130837801;
    
    public static final int tt_titlebar_close_drawable = 2130837802;
    
    public static final int tt_titlebar_close_for_dark = 2130837803;
    
    public static final int tt_titlebar_close_press = 2130837804;
    
    public static final int tt_titlebar_close_press_for_dark = 2130837805;
    
    public static final int tt_titlebar_close_seletor = 2130837806;
    
    public static final int tt_titlebar_close_seletor_for_dark = 2130837807;
    
    public static final int tt_unmute = 2130837808;
    
    public static final int tt_video_black_desc_gradient = 2130837809;
    
    public static final int tt_video_close = 2130837810;
    
    public static final int tt_video_close_drawable = 2130837811;
    
    public static final int tt_video_loading_progress_bar = 2130837812;
    
    public static final int tt_video_progress = 2130837813;
    
    public static final int tt_video_progress_drawable = 2130837814;
    
    public static final int tt_video_traffic_continue_play_bg = 2130837815;
    
    public static final int tt_white_lefterbackicon_titlebar = 2130837816;
    
    public static final int tt_white_lefterbackicon_titlebar_press = 2130837817;
  }
  
  public static final class dimen
  {
    public static final int m4399_com_base_dialog_half_padding = 2131165184;
    
    public static final int m4399_com_base_dialog_height = 2131165185;
    
    public static final int m4399_com_base_dialog_padding = 2131165186;
    
    public static final int m4399_com_base_dialog_width = 2131165187;
    
    public static final int m4399_ope_usercenter_account_type_image_size = 2131165188;
    
    public static final int m4399_ope_usercenter_avatar_size = 2131165189;
    
    public static final int m4399_ope_usercenter_nickname_font_size = 2131165190;
    
    public static final int m4399_ope_usercenter_username_font_size = 2131165191;
    
    public static final int m4399_ope_usercenter_youbi_balance_font_size = 2131165192;
    
    public static final int m4399_ope_usercenter_youbi_label_font_size = 2131165193;
    
    public static final int m4399_rec_btns_hspacing = 2131165194;
    
    public static final int m4399_rec_btns_vspacing = 2131165195;
    
    public static final int m4399_rec_dialog_height = 2131165196;
    
    public static final int m4399_rec_dialog_spacing = 2131165197;
    
    public static final int m4399_rec_dialog_width = 2131165198;
    
    public static final int m4399_rec_edittext_height = 2131165199;
    
    public static final int m4399_rec_foot_height = 2131165200;
    
    public static final int m4399_rec_foot_text_size = 2131165201;
    
    public static final int m4399_rec_gridview_half_vspacing = 2131165202;
    
    public static final int m4399_rec_gridview_hspacing = 2131165203;
    
    public static final int m4399_rec_gridview_item_height = 2131165204;
    
    public static final int m4399_rec_gridview_vspacing = 2131165205;
    
    public static final int m4399_rec_paddingBottom = 2131165206;
    
    public static final int m4399_rec_paddingLeft = 2131165207;
    
    public static final int m4399_rec_paddingRight = 2131165208;
    
    public static final int m4399_rec_paddingTop = 2131165209;
    
    public static final int m4399_rec_page_height = 2131165210;
    
    public static final int m4399_rec_page_width = 2131165211;
    
    public static final int m4399_rec_payment_icon_padding = 2131165212;
    
    public static final int m4399_rec_payment_icon_size = 2131165213;
    
    public static final int m4399_rec_record_entry_offset = 2131165214;
    
    public static final int m4399_rec_record_header_text_size = 2131165215;
    
    public static final int m4399_rec_record_item_height = 2131165223;
    
    public static final int m4399_rec_record_item_text_size = 2131165216;
    
    public static final int m4399_rec_separator_height = 2131165217;
    
    public static final int m4399_rec_single_btn_marginBottom = 2131165218;
    
    public static final int m4399_rec_sum_btns_eara_height = 2131165219;
    
    public static final int m4399_rec_table_paddingTop = 2131165220;
    
    public static final int m4399_rec_title_height = 2131165221;
    
    public static final int m4399_rec_title_iv_txt_spacing = 2131165222;
    
    public static final int m4399ad_ad_label_height = 2131165224;
    
    public static final int m4399ad_ad_label_margin = 2131165225;
    
    public static final int m4399ad_ad_label_width = 2131165226;
    
    public static final int m4399ad_banner_ad_height = 2131165227;
    
    public static final int m4399ad_banner_ad_width = 2131165228;
    
    public static final int m4399ad_close_text_height = 2131165229;
    
    public static final int m4399ad_close_text_long_width = 2131165230;
    
    public static final int m4399ad_close_text_short_width = 2131165231;
    
    public static final int m4399ad_imgBtn_close_size = 2131165232;
    
    public static final int m4399ad_interstitial_ad_height = 2131165233;
    
    public static final int m4399ad_interstitial_ad_width = 2131165234;
    
    public static final int m4399ad_interstitial_image_corner_radius = 2131165235;
    
    public static final int m4399ad_iv_target_label_margin = 2131165236;
    
    public static final int m4399ad_iv_target_screenshot_height = 2131165237;
    
    public static final int m4399ad_iv_target_screenshot_margin = 2131165238;
    
    public static final int m4399ad_iv_target_screenshot_width = 2131165239;
    
    public static final int m4399ad_roll_image_corner_radius = 2131165240;
    
    public static final int m4399ad_video_dialog_width = 2131165241;
    
    public static final int m4399ad_video_down_app_icon = 2131165242;
    
    public static final int mintegral_video_common_alertview_bg_padding = 2131165243;
    
    public static final int mintegral_video_common_alertview_button_height = 2131165244;
    
    public static final int mintegral_video_common_alertview_button_margintop = 2131165245;
    
    public static final int mintegral_video_common_alertview_button_radius = 2131165246;
    
    public static final int mintegral_video_common_alertview_button_textsize = 2131165247;
    
    public static final int mintegral_video_common_alertview_button_width = 2131165248;
    
    public static final int mintegral_video_common_alertview_content_margintop = 2131165249;
    
    public static final int mintegral_video_common_alertview_content_size = 2131165250;
    
    public static final int mintegral_video_common_alertview_contentview_maxwidth = 2131165251;
    
    public static final int mintegral_video_common_alertview_contentview_minwidth = 2131165252;
    
    public static final int mintegral_video_common_alertview_title_size = 2131165253;
    
    public static final int spacing_large = 2131165254;
    
    public static final int spacing_normal = 2131165255;
    
    public static final int spacing_small = 2131165256;
    
    public static final int spacing_xlarge = 2131165257;
    
    public static final int tt_video_container_maxheight = 2131165258;
    
    public static final int tt_video_container_minheight = 2131165259;
    
    public static final int tt_video_cover_padding_horizon = 2131165260;
    
    public static final int tt_video_cover_padding_vertical = 2131165261;
  }
  
  public static final class color
  {
    public static final int appdownloader_detail_download_blue = 2131492864;
    
    public static final int appdownloader_detail_download_blue_pressed = 2131492865;
    
    public static final int appdownloader_detail_download_divider = 2131492866;
    
    public static final int appdownloader_detail_download_gray = 2131492867;
    
    public static final int appdownloader_detail_download_white = 2131492868;
    
    public static final int appdownloader_detail_download_white_pressed = 2131492869;
    
    public static final int appdownloader_notification_material_background_color = 2131492870;
    
    public static final int appdownloader_notification_title_color = 2131492871;
    
    public static final int appdownloader_s1 = 2131492872;
    
    public static final int appdownloader_s13 = 2131492873;
    
    public static final int appdownloader_s18 = 2131492874;
    
    public static final int appdownloader_s4 = 2131492875;
    
    public static final int appdownloader_s8 = 2131492876;
    
    public static final int common_google_signin_btn_text_dark_default = 2131492877;
    
    public static final int common_google_signin_btn_text_dark_disabled = 2131492878;
    
    public static final int common_google_signin_btn_text_dark_focused = 2131492879;
    
    public static final int common_google_signin_btn_text_dark_pressed = 2131492880;
    
    public static final int common_google_signin_btn_text_light_default = 2131492881;
    
    public static final int common_google_signin_btn_text_light_disabled = 2131492882;
    
    public static final int common_google_signin_btn_text_light_focused = 2131492883;
    
    public static final int common_google_signin_btn_text_light_pressed = 2131492884;
    
    public static final int m4399_ope_dialog_text_green = 2131492885;
    
    public static final int m4399_ope_dialog_text_grey = 2131492886;
    
    public static final int m4399_ope_transparent = 2131492887;
    
    public static final int m4399_ope_usercenter_black = 2131492888;
    
    public static final int m4399_ope_usercenter_brown = 2131492889;
    
    public static final int m4399_ope_usercenter_grey = 2131492890;
    
    public static final int m4399_ope_usercenter_grey_light = 2131492891;
    
    public static final int m4399_ope_usercenter_nav_bar_bg = 2131492892;
    
    public static final int m4399_ope_usercenter_orange = 2131492893;
    
    public static final int m4399_ope_usercenter_white = 2131492894;
    
    public static final int m4399_rec_color_grey = 2131492895;
    
    public static final int m4399_rec_color_half_white = 2131492896;
    
    public static final int m4399_rec_color_history_record_item_bg = 2131492897;
    
    public static final int m4399_rec_color_white = 2131492898;
    
    public static final int m4399_rec_color_yellow = 2131492899;
    
    public static final int m4399_rec_dialog_separator_bg = 2131492900;
    
    public static final int m4399_rec_foot_bg_color = 2131492901;
    
    public static final int m4399_rec_link_text_light = 2131492902;
    
    public static final int m4399_rec_record_editer_btn_bg_normal = 2131492903;
    
    public static final int m4399_rec_sdk_color_black = 2131492904;
    
    public static final int m4399_rec_title_bg_color = 2131492905;
    
    public static final int m4399ad_color_black_50000000 = 2131492906;
    
    public static final int m4399ad_color_white_50ffffff = 2131492907;
    
    public static final int m4399sdk_support_color_primary = 2131492908;
    
    public static final int m4399sdk_support_color_primary_dark = 2131492909;
    
    public static final int mintegral_feeds_blue_pressed = 2131492910;
    
    public static final int mintegral_feeds_gray = 2131492911;
    
    public static final int mintegral_feeds_playerview_bg = 2131492912;
    
    public static final int mintegral_feeds_white = 2131492913;
    
    public static final int mintegral_interstitial_black = 2131492914;
    
    public static final int mintegral_interstitial_white = 2131492915;
    
    public static final int mintegral_nativex_cta_txt_nor = 2131492916;
    
    public static final int mintegral_nativex_cta_txt_pre = 2131492917;
    
    public static final int mintegral_nativex_land_cta_bg_nor = 2131492918;
    
    public static final int mintegral_nativex_por_cta_bg_nor = 2131492919;
    
    public static final int mintegral_nativex_por_cta_bg_pre = 2131492920;
    
    public static final int mintegral_nativex_sound_bg = 2131492921;
    
    public static final int mintegral_reward_black = 2131492922;
    
    public static final int mintegral_reward_cta_bg = 2131492923;
    
    public static final int mintegral_reward_desc_textcolor = 2131492924;
    
    public static final int mintegral_reward_endcard_hor_bg = 2131492925;
    
    public static final int mintegral_reward_endcard_land_bg = 2131492926;
    
    public static final int mintegral_reward_endcard_line_bg = 2131492927;
    
    public static final int mintegral_reward_endcard_vast_bg = 2131492928;
    
    public static final int mintegral_reward_kiloo_background = 2131492929;
    
    public static final int mintegral_reward_minicard_bg = 2131492930;
    
    public static final int mintegral_reward_six_black_transparent = 2131492931;
    
    public static final int mintegral_reward_title_textcolor = 2131492932;
    
    public static final int mintegral_reward_white = 2131492933;
    
    public static final int mintegral_video_common_alertview_bg = 2131492934;
    
    public static final int mintegral_video_common_alertview_cancel_button_bg_default = 2131492935;
    
    public static final int mintegral_video_common_alertview_cancel_button_bg_pressed = 2131492936;
    
    public static final int mintegral_video_common_alertview_cancel_button_textcolor = 2131492937;
    
    public static final int mintegral_video_common_alertview_confirm_button_bg_default = 2131492938;
    
    public static final int mintegral_video_common_alertview_confirm_button_bg_pressed = 2131492939;
    
    public static final int mintegral_video_common_alertview_confirm_button_textcolor = 2131492940;
    
    public static final int mintegral_video_common_alertview_content_textcolor = 2131492941;
    
    public static final int mintegral_video_common_alertview_title_textcolor = 2131492942;
    
    public static final int tt_cancle_bg = 2131492943;
    
    public static final int tt_divider = 2131492944;
    
    public static final int tt_download_app_name = 2131492945;
    
    public static final int tt_download_bar_background = 2131492946;
    
    public static final int tt_download_bar_background_new = 2131492947;
    
    public static final int tt_download_text_background = 2131492948;
    
    public static final int tt_draw_btn_back = 2131492949;
    
    public static final int tt_full_screen_skip_bg = 2131492950;
    
    public static final int tt_header_font = 2131492951;
    
    public static final int tt_heise3 = 2131492952;
    
    public static final int tt_listview = 2131492953;
    
    public static final int tt_listview_press = 2131492954;
    
    public static final int tt_rating_comment = 2131492955;
    
    public static final int tt_rating_comment_vertical = 2131492956;
    
    public static final int tt_rating_star = 2131492957;
    
    public static final int tt_skip_red = 2131492958;
    
    public static final int tt_ssxinbaise4 = 2131492959;
    
    public static final int tt_ssxinbaise4_press = 2131492960;
    
    public static final int tt_ssxinheihui3 = 2131492961;
    
    public static final int tt_ssxinhongse1 = 2131492962;
    
    public static final int tt_ssxinmian1 = 2131492963;
    
    public static final int tt_ssxinmian11 = 2131492964;
    
    public static final int tt_ssxinmian15 = 2131492965;
    
    public static final int tt_ssxinmian6 = 2131492966;
    
    public static final int tt_ssxinmian7 = 2131492967;
    
    public static final int tt_ssxinmian8 = 2131492968;
    
    public static final int tt_ssxinxian11 = 2131492969;
    
    public static final int tt_ssxinxian11_selected = 2131492970;
    
    public static final int tt_ssxinxian3 = 2131492971;
    
    public static final int tt_ssxinxian3_press = 2131492972;
    
    public static final int tt_ssxinzi12 = 2131492973;
    
    public static final int tt_ssxinzi15 = 2131492974;
    
    public static final int tt_ssxinzi4 = 2131492975;
    
    public static final int tt_ssxinzi9 = 2131492976;
    
    public static final int tt_text_font = 2131492977;
    
    public static final int tt_titlebar_background_dark = 2131492978;
    
    public static final int tt_titlebar_background_ffffff = 2131492979;
    
    public static final int tt_titlebar_background_light = 2131492980;
    
    public static final int tt_trans_black = 2131492981;
    
    public static final int tt_trans_half_black = 2131492982;
    
    public static final int tt_transparent = 2131492983;
    
    public static final int tt_video_player_text = 2131492984;
    
    public static final int tt_video_player_text_withoutnight = 2131492985;
    
    public static final int tt_video_playerbg_color = 2131492986;
    
    public static final int tt_video_shadow_color = 2131492987;
    
    public static final int tt_video_shaoow_color_fullscreen = 2131492988;
    
    public static final int tt_video_time_color = 2131492989;
    
    public static final int tt_video_traffic_tip_background_color = 2131492990;
    
    public static final int tt_video_transparent = 2131492991;
    
    public static final int tt_white = 2131492992;
    
    public static final int common_google_signin_btn_text_dark = 2131492993;
    
    public static final int common_google_signin_btn_text_light = 2131492994;
    
    public static final int common_google_signin_btn_tint = 2131492995;
    
    public static final int m4399_rec_color_refresh_text = 2131492996;
    public static final int m4399_rec_confirm_btn_color = 2131492997;
    public static final int m4399_rec_sdk_card_text_color = 2131492998;
  }
  
  public static final class attr
  {
    public static final int adSize = 2130771968;
    
    public static final int adSizes = 2130771969;
    
    public static final int adUnitId = 2130771970;
    
    public static final int gifSource = 2130771971;
    
    public static final int isOpaque = 2130771972;
    
    public static final int freezesAnimation = 2130771973;
    
    public static final int imageAspectRatioAdjust = 2130771974;
    
    public static final int imageAspectRatio = 2130771975;
    
    public static final int circleCrop = 2130771976;
    
    public static final int buttonSize = 2130771977;
    
    public static final int colorScheme = 2130771978;
    
    public static final int scopeUris = 2130771979;
  }
  
  public static final class array
  {
    public static final int m4399sdk_support_error_web_titles = 2131427328;
  }
  
  public static final class anim
  {
    public static final int m4399_rec_loading_anim = 2130968576;
    
    public static final int m4399_rec_record_entry_enter = 2130968577;
    
    public static final int m4399_rec_record_entry_exit = 2130968578;
    
    public static final int m4399ad_anim_fade_in = 2130968579;
    
    public static final int m4399ad_anim_fade_out = 2130968580;
    
    public static final int m4399sdk_support_slide_in_right = 2130968581;
    
    public static final int m4399sdk_support_slide_out_right = 2130968582;
    
    public static final int mintegral_reward_activity_open = 2130968583;
    
    public static final int mintegral_reward_activity_stay = 2130968584;
    
    public static final int tt_dislike_animation_dismiss = 2130968585;
    
    public static final int tt_dislike_animation_show = 2130968586;
  }
}
