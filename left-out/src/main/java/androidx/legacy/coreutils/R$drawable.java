/*
 * Supplies integer identifiers for twelve notification drawable names, each equal to the
 * same-named field in the other tables.
 */
package androidx.legacy.coreutils;

public final class R$drawable {

    public static int notification_action_background = 2131231262;
    public static int notification_bg = 2131231263;
    public static int notification_bg_low = 2131231264;
    public static int notification_bg_low_normal = 2131231265;
    public static int notification_bg_low_pressed = 2131231266;
    public static int notification_bg_normal = 2131231267;
    public static int notification_bg_normal_pressed = 2131231268;
    public static int notification_icon_background = 2131231269;
    /**
     * This number follows a one-value gap after notification_icon_background, and no field in this
     * class holds the skipped value.
     */
    public static int notification_template_icon_bg = 2131231271;
    public static int notification_template_icon_low_bg = 2131231272;
    public static int notification_tile_bg = 2131231273;
    public static int notify_panel_notification_icon_bg = 2131231296;
}
