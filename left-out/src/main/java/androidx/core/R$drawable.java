/*
 * Maps drawable names to integer identifiers. The names cover call-answer and call-decline icons
 * plus the notification backgrounds whose numbers match the same-named fields in the sibling
 * packages.
 */
package androidx.core;

public final class R$drawable {

    /**
     * The six call icons take consecutive numbers, and each low variant comes directly after its
     * full version.
     */
    public static int ic_call_answer = 2131230934;
    public static int ic_call_answer_low = 2131230935;
    public static int ic_call_answer_video = 2131230936;
    public static int ic_call_answer_video_low = 2131230937;
    public static int ic_call_decline = 2131230938;
    public static int ic_call_decline_low = 2131230939;
    public static int notification_action_background = 2131231262;
    public static int notification_bg = 2131231263;
    public static int notification_bg_low = 2131231264;
    public static int notification_bg_low_normal = 2131231265;
    public static int notification_bg_low_pressed = 2131231266;
    public static int notification_bg_normal = 2131231267;
    public static int notification_bg_normal_pressed = 2131231268;
    public static int notification_icon_background = 2131231269;
    /**
     * Takes the one number that the other packages' tables leave unused between
     * notification_icon_background and notification_template_icon_bg.
     */
    public static int notification_oversize_large_icon_bg = 2131231270;
    public static int notification_template_icon_bg = 2131231271;
    public static int notification_template_icon_low_bg = 2131231272;
    public static int notification_tile_bg = 2131231273;
    public static int notify_panel_notification_icon_bg = 2131231296;
}
