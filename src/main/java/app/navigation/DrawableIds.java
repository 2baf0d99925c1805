/*
 * Maps each listed name to a fixed int literal and does nothing else. There are no methods, no
 * mutable state and no required order of use, so callers just read the fields through the class
 * name. Names fall into prefix groups, and the values rise strictly from 2131230786 to 2131232600,
 * so no two names share a value. Every field is a static final int set from a literal, so Java
 * treats it as a compile-time constant and copies the number into each class that reads it.
 * Changing a literal here only reaches those callers once they are recompiled.
 */
package app.navigation;

/**
 * Declared abstract with no constructor of its own, so new DrawableIds() does not compile and the
 * fields are reached statically. It is not final, so a subclass could still be declared and
 * instantiated.
 */
public abstract class DrawableIds
{
	/**
	 * Starts a run of 79 fields, ending at abc_vector_test, whose values climb by exactly one per
	 * line: 2131230786 plus 78 gives 2131230864. As compile-time constants, any of these can serve
	 * as a switch case label. The compiler rejects two case labels with the same value, and the
	 * strictly rising values rule that out.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230786;
	public static final int abc_action_bar_item_background_material = 2131230787;
	public static final int abc_btn_borderless_material = 2131230788;
	public static final int abc_btn_check_material = 2131230789;
	public static final int abc_btn_check_material_anim = 2131230790;
	/**
	 * The digit suffixes here and on the lines below are only part of the identifier. The values
	 * still follow line order, so abc_btn_check_to_on_mtrl_000 is 2131230791 and its _015 sibling
	 * is 2131230792.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230791;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230792;
	public static final int abc_btn_colored_material = 2131230793;
	public static final int abc_btn_default_mtrl_shape = 2131230794;
	public static final int abc_btn_radio_material = 2131230795;
	public static final int abc_btn_radio_material_anim = 2131230796;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230797;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230798;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230799;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230800;
	public static final int abc_cab_background_internal_bg = 2131230801;
	public static final int abc_cab_background_top_material = 2131230802;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230803;
	public static final int abc_control_background_material = 2131230804;
	public static final int abc_dialog_material_background = 2131230805;
	public static final int abc_edit_text_material = 2131230806;
	public static final int abc_ic_ab_back_material = 2131230807;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230808;
	public static final int abc_ic_clear_material = 2131230809;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230810;
	public static final int abc_ic_go_search_api_material = 2131230811;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230812;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230813;
	public static final int abc_ic_menu_overflow_material = 2131230814;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230815;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230816;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230817;
	public static final int abc_ic_search_api_material = 2131230818;
	public static final int abc_ic_voice_search_api_material = 2131230819;
	/**
	 * Dark and light variants sit on adjacent values, 2131230820 and 2131230821. The pairing
	 * exists only in the names, so pick each field by name rather than adding one to the other.
	 */
	public static final int abc_item_background_holo_dark = 2131230820;
	public static final int abc_item_background_holo_light = 2131230821;
	public static final int abc_list_divider_material = 2131230822;
	public static final int abc_list_divider_mtrl_alpha = 2131230823;
	public static final int abc_list_focused_holo = 2131230824;
	public static final int abc_list_longpressed_holo = 2131230825;
	public static final int abc_list_pressed_holo_dark = 2131230826;
	public static final int abc_list_pressed_holo_light = 2131230827;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230828;
	public static final int abc_list_selector_background_transition_holo_light = 2131230829;
	public static final int abc_list_selector_disabled_holo_dark = 2131230830;
	public static final int abc_list_selector_disabled_holo_light = 2131230831;
	public static final int abc_list_selector_holo_dark = 2131230832;
	public static final int abc_list_selector_holo_light = 2131230833;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230834;
	public static final int abc_popup_background_mtrl_mult = 2131230835;
	public static final int abc_ratingbar_indicator_material = 2131230836;
	public static final int abc_ratingbar_material = 2131230837;
	public static final int abc_ratingbar_small_material = 2131230838;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230839;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230840;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230841;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230842;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230843;
	public static final int abc_seekbar_thumb_material = 2131230844;
	public static final int abc_seekbar_tick_mark_material = 2131230845;
	public static final int abc_seekbar_track_material = 2131230846;
	public static final int abc_spinner_mtrl_am_alpha = 2131230847;
	public static final int abc_spinner_textfield_background_material = 2131230848;
	public static final int abc_star_black_48dp = 2131230849;
	public static final int abc_star_half_black_48dp = 2131230850;
	public static final int abc_switch_thumb_material = 2131230851;
	public static final int abc_switch_track_mtrl_alpha = 2131230852;
	public static final int abc_tab_indicator_material = 2131230853;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230854;
	public static final int abc_text_cursor_material = 2131230855;
	public static final int abc_text_select_handle_left_mtrl = 2131230856;
	public static final int abc_text_select_handle_middle_mtrl = 2131230857;
	public static final int abc_text_select_handle_right_mtrl = 2131230858;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230859;
	public static final int abc_textfield_default_mtrl_alpha = 2131230860;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230861;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230862;
	public static final int abc_textfield_search_material = 2131230863;
	/**
	 * Ends the first consecutive run. The next field jumps to 2131230907, so the 42 values from
	 * 2131230865 to 2131230906 have no name in this class, and a reverse lookup from any of them
	 * to a field finds nothing.
	 */
	public static final int abc_vector_test = 2131230864;
	public static final int avd_hide_password = 2131230907;
	public static final int avd_show_password = 2131230908;
	/**
	 * The checkbox group is not contiguous: 2131231110 and 2131231111 are followed by 2131231114,
	 * so 2131231112 and 2131231113 stay unnamed between the two animation-related fields.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231110;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231111;
	public static final int btn_checkbox_unchecked_mtrl = 2131231114;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231115;
	/**
	 * Four radio names take 2131231132 through 2131231135 in a row, and each _animation field
	 * holds the value one above the state field just before it.
	 */
	public static final int btn_radio_off_mtrl = 2131231132;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231133;
	public static final int btn_radio_on_mtrl = 2131231134;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231135;
	/**
	 * Five consecutive values, 2131231487 to 2131231491, separated from the radio run by a gap of
	 * 351 unnamed values.
	 */
	public static final int design_fab_background = 2131231487;
	public static final int design_ic_visibility = 2131231488;
	public static final int design_ic_visibility_off = 2131231489;
	public static final int design_password_eye = 2131231490;
	public static final int design_snackbar_background = 2131231491;
	/**
	 * Single fields with wide gaps begin here: 2131231743 stands alone, and the next group starts
	 * 33 higher at 2131231776.
	 */
	public static final int ic_arrow_back_black_24 = 2131231743;
	/**
	 * Six consecutive values from 2131231776 to 2131231781, forming three pairs in which each _low
	 * field is exactly one above the field before it.
	 */
	public static final int ic_call_answer = 2131231776;
	public static final int ic_call_answer_low = 2131231777;
	public static final int ic_call_answer_video = 2131231778;
	public static final int ic_call_answer_video_low = 2131231779;
	public static final int ic_call_decline = 2131231780;
	public static final int ic_call_decline_low = 2131231781;
	public static final int ic_clear_black_24 = 2131231808;
	/**
	 * ic_clear_black_24 and this field differ by two, so 2131231809 is one more value with no name
	 * here.
	 */
	public static final int ic_clock_black_24dp = 2131231810;
	public static final int ic_keyboard_black_24dp = 2131231852;
	/**
	 * Three chip values, 2131231875 to 2131231877, are followed by twelve unnamed values and then
	 * a second chip group of four, 2131231890 to 2131231893.
	 */
	public static final int ic_m3_chip_check = 2131231875;
	public static final int ic_m3_chip_checked_circle = 2131231876;
	public static final int ic_m3_chip_close = 2131231877;
	public static final int ic_mtrl_checked_circle = 2131231890;
	public static final int ic_mtrl_chip_checked_black = 2131231891;
	public static final int ic_mtrl_chip_checked_circle = 2131231892;
	public static final int ic_mtrl_chip_close_circle = 2131231893;
	public static final int ic_search_black_24 = 2131231932;
	/**
	 * Thirteen consecutive values, 2131232104 to 2131232116. In each of the six _off/_on pairs,
	 * the _on field is the _off field plus one, and image_filter_close_black at 2131232106 sits
	 * between the first and second pair. Only these literals tie the pairs together, so switching
	 * state should read the named field rather than compute it.
	 */
	public static final int image_filter_before_after_off = 2131232104;
	public static final int image_filter_before_after_on = 2131232105;
	public static final int image_filter_close_black = 2131232106;
	public static final int image_filter_color_off = 2131232107;
	public static final int image_filter_color_on = 2131232108;
	public static final int image_filter_etc_off = 2131232109;
	public static final int image_filter_etc_on = 2131232110;
	public static final int image_filter_formulation_off = 2131232111;
	public static final int image_filter_formulation_on = 2131232112;
	public static final int image_filter_package_off = 2131232113;
	public static final int image_filter_package_on = 2131232114;
	public static final int image_filter_spread_off = 2131232115;
	public static final int image_filter_spread_on = 2131232116;
	/**
	 * indeterminate_static at 2131232148 stands alone between the image filter run and the m3
	 * group at 2131232175.
	 */
	public static final int indeterminate_static = 2131232148;
	/**
	 * Eleven consecutive values, 2131232175 through 2131232185, all under the m3 prefix.
	 */
	public static final int m3_avd_hide_password = 2131232175;
	public static final int m3_avd_show_password = 2131232176;
	public static final int m3_bottom_sheet_drag_handle = 2131232177;
	public static final int m3_password_eye = 2131232178;
	public static final int m3_popupmenu_background_overlay = 2131232179;
	public static final int m3_radiobutton_ripple = 2131232180;
	public static final int m3_selection_control_ripple = 2131232181;
	public static final int m3_tabs_background = 2131232182;
	public static final int m3_tabs_line_indicator = 2131232183;
	public static final int m3_tabs_rounded_line_indicator = 2131232184;
	public static final int m3_tabs_transparent_background = 2131232185;
	/**
	 * 2131232214 is followed by 2131232216, so 2131232215 has no field. The nine names after this
	 * one run without gaps to 2131232224.
	 */
	public static final int material_cursor_drawable = 2131232214;
	public static final int material_ic_calendar_black_24dp = 2131232216;
	public static final int material_ic_clear_black_24dp = 2131232217;
	public static final int material_ic_edit_black_24dp = 2131232218;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232219;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232220;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232221;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232222;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131232223;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131232224;
	/**
	 * The longest run in the class: 37 fields from 2131232243 to 2131232279 with no gaps. It spans
	 * the mtrl checkbox, dialog, icon, popup menu, switch and tabs names.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 2131232243;
	public static final int mtrl_checkbox_button = 2131232244;
	public static final int mtrl_checkbox_button_checked_unchecked = 2131232245;
	public static final int mtrl_checkbox_button_icon = 2131232246;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232247;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232248;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232249;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232250;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232251;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232252;
	public static final int mtrl_checkbox_button_unchecked_checked = 2131232253;
	public static final int mtrl_dialog_background = 2131232254;
	public static final int mtrl_dropdown_arrow = 2131232255;
	public static final int mtrl_ic_arrow_drop_down = 2131232256;
	public static final int mtrl_ic_arrow_drop_up = 2131232257;
	public static final int mtrl_ic_cancel = 2131232258;
	public static final int mtrl_ic_check_mark = 2131232259;
	public static final int mtrl_ic_checkbox_checked = 2131232260;
	public static final int mtrl_ic_checkbox_unchecked = 2131232261;
	public static final int mtrl_ic_error = 2131232262;
	public static final int mtrl_ic_indeterminate = 2131232263;
	public static final int mtrl_navigation_bar_item_background = 2131232264;
	public static final int mtrl_popupmenu_background = 2131232265;
	public static final int mtrl_popupmenu_background_overlay = 2131232266;
	/**
	 * Ten switch thumb names occupy 2131232267 to 2131232276. The state words in each name are
	 * only labels; the numbers simply follow line order.
	 */
	public static final int mtrl_switch_thumb = 2131232267;
	public static final int mtrl_switch_thumb_checked = 2131232268;
	public static final int mtrl_switch_thumb_checked_pressed = 2131232269;
	public static final int mtrl_switch_thumb_checked_unchecked = 2131232270;
	public static final int mtrl_switch_thumb_pressed = 2131232271;
	public static final int mtrl_switch_thumb_pressed_checked = 2131232272;
	public static final int mtrl_switch_thumb_pressed_unchecked = 2131232273;
	public static final int mtrl_switch_thumb_unchecked = 2131232274;
	public static final int mtrl_switch_thumb_unchecked_checked = 2131232275;
	public static final int mtrl_switch_thumb_unchecked_pressed = 2131232276;
	public static final int mtrl_switch_track = 2131232277;
	public static final int mtrl_switch_track_decoration = 2131232278;
	public static final int mtrl_tabs_default_indicator = 2131232279;
	public static final int navigation_empty_icon = 2131232292;
	/**
	 * Thirteen consecutive values from 2131232299 to 2131232311. They come after six unnamed
	 * values following navigation_empty_icon at 2131232292.
	 */
	public static final int notification_action_background = 2131232299;
	public static final int notification_bg = 2131232300;
	public static final int notification_bg_low = 2131232301;
	public static final int notification_bg_low_normal = 2131232302;
	public static final int notification_bg_low_pressed = 2131232303;
	public static final int notification_bg_normal = 2131232304;
	public static final int notification_bg_normal_pressed = 2131232305;
	public static final int notification_icon_background = 2131232306;
	public static final int notification_oversize_large_icon_bg = 2131232307;
	public static final int notification_template_icon_bg = 2131232308;
	public static final int notification_template_icon_low_bg = 2131232309;
	public static final int notification_tile_bg = 2131232310;
	public static final int notify_panel_notification_icon_bg = 2131232311;
	/**
	 * Sits 280 above the notification run, leaving 279 unnamed values before it.
	 */
	public static final int test_level_drawable = 2131232591;
	/**
	 * The last two fields, 2131232599 and 2131232600, close the class. The largest value is well
	 * under Integer.MAX_VALUE of 2147483647, so every value here is a positive int. Across the
	 * range 2131230786 to 2131232600, only 201 of 1815 possible values carry a name.
	 */
	public static final int tooltip_frame_dark = 2131232599;
	public static final int tooltip_frame_light = 2131232600;
}
