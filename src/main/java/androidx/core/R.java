package androidx.core;

/**
 * Resource ids used by the core library.
 */
public final class R {

    private R() {
    }

    /**
     * Styleable attribute arrays and their indices.
     */
    public static final class styleable {

        private styleable() {
        }

        public static final int[] ColorStateListItem = {0x010101a5, 0x0101031f, 0x7f040032};

        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_alpha = 2;

        /**
         * The Font family attributes
         */
        public static final int[] FontFamily = {
                0x7f040111, 0x7f040112, 0x7f040113, 0x7f040114, 0x7f040115, 0x7f040116
        };

        /**
         * The font provider authority for the font family
         */
        public static final int FontFamily_fontProviderAuthority = 0;

        /**
         * The font provider certificates
         */
        public static final int FontFamily_fontProviderCerts = 1;

        /**
         * The font provider fetch strategy
         */
        public static final int FontFamily_fontProviderFetchStrategy = 2;

        /**
         * The font provider fetch timeout
         */
        public static final int FontFamily_fontProviderFetchTimeout = 3;

        /**
         * The font provider package name
         */
        public static final int FontFamily_fontProviderPackage = 4;

        /**
         * The font provider query
         */
        public static final int FontFamily_fontProviderQuery = 5;


        /**
         * attrs for Font family used by both XML and Downloadable fonts
         */
        public static final int[] FontFamilyFont = {
                0x01010532,
                0x01010533,
                0x0101053f,
                0x0101056f,
                0x01010570,
                0x7f04010f, 0x7f040117, 0x7f040118, 0x7f040119, 0x7f0402b9
        };

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        /**
         * Attributes that are read when parsing a &lt;gradient&gt; tag.
         */
        public static final int[] GradientColor = {
                0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
                0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
        };

        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_type = 2;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        /**
         * Attributes that are read for each gradient &lt;item&gt;.
         */
        public static final int[] GradientColorItem = {
                0x010101a5, 0x01010514
        };
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
    }

    public static final class id {

        public final static int tag_transition_group = 0x7f090199;

        public final static int tag_unhandled_key_event_manager = 0x7f09019a;

        public final static int tag_unhandled_key_listeners = 0x7f09019b;

        public final static int action_container = 0x7f09000e;
        public final static int action_divider = 0x7f090010;
        public final static int action_image = 0x7f090013;
        public final static int action_text = 0x7f09001a;
        public final static int actions = 0x7f09001b;
        public final static int async = 0x7f09002c;
        public final static int blocking = 0x7f090033;
        public final static int chronometer = 0x7f090051;
        public final static int forever = 0x7f0900b2;
        public final static int icon = 0x7f0900c4;
        public final static int icon_group = 0x7f0900c5;
        public final static int info = 0x7f0900ce;
        public final static int italic = 0x7f0900d3;
        public final static int line1 = 0x7f0900e6;
        public final static int line3 = 0x7f0900e7;
        public final static int normal = 0x7f090122;
        public final static int notification_background = 0x7f090123;
        public final static int notification_main_column = 0x7f090124;
        public final static int notification_main_column_container = 0x7f090125;
        public final static int right_icon = 0x7f090146;
        public final static int right_side = 0x7f090147;
        public final static int text = 0x7f09019c;
        public final static int text2 = 0x7f09019d;
        public final static int time = 0x7f0901aa;
        public final static int title = 0x7f0901ab;

        private id() {
        }
    }

    public static final class layout {

        public final static int notification_action = 0x7f0c0085;
        public final static int notification_action_tombstone = 0x7f0c0086;
        public final static int notification_template_custom_big = 0x7f0c008d;
        public final static int notification_template_icon_group = 0x7f0c008e;
        public final static int notification_template_part_chronometer = 0x7f0c0092;
        public final static int notification_template_part_time = 0x7f0c0093;

        private layout() {
        }
    }

    public static final class dimen {

        public final static int compat_button_inset_horizontal_material = 0x7f07004f;
        public final static int compat_button_inset_vertical_material = 0x7f070050;
        public final static int compat_button_padding_horizontal_material = 0x7f070051;
        public final static int compat_button_padding_vertical_material = 0x7f070052;
        public final static int compat_control_corner_material = 0x7f070053;
        public final static int compat_notification_large_icon_max_height = 0x7f070054;
        public final static int compat_notification_large_icon_max_width = 0x7f070055;
        public final static int notification_action_icon_size = 0x7f0700f4;
        public final static int notification_action_text_size = 0x7f0700f5;
        public final static int notification_big_circle_margin = 0x7f0700f6;
        public final static int notification_content_margin_start = 0x7f0700f7;
        public final static int notification_large_icon_height = 0x7f0700f8;
        public final static int notification_large_icon_width = 0x7f0700f9;
        public final static int notification_main_column_padding_top = 0x7f0700fa;
        public final static int notification_media_narrow_margin = 0x7f0700fb;
        public final static int notification_right_icon_size = 0x7f0700fc;
        public final static int notification_right_side_padding_top = 0x7f0700fd;
        public final static int notification_small_icon_background_padding = 0x7f0700fe;
        public final static int notification_small_icon_size_as_large = 0x7f0700ff;
        public final static int notification_subtext_size = 0x7f070100;
        public final static int notification_top_pad = 0x7f070101;
        public final static int notification_top_pad_large_text = 0x7f070102;

        private dimen() {
        }
    }

    public static final class drawable {

        public final static int notification_action_background = 0x7f0804a4;
        public final static int notification_bg = 0x7f0804a5;
        public final static int notification_bg_low = 0x7f0804a6;
        public final static int notification_bg_low_normal = 0x7f0804a7;
        public final static int notification_bg_low_pressed = 0x7f0804a8;
        public final static int notification_bg_normal = 0x7f0804a9;
        public final static int notification_bg_normal_pressed = 0x7f0804aa;
        public final static int notification_icon_background = 0x7f0804ab;
        public final static int notification_template_icon_bg = 0x7f0804ac;
        public final static int notification_template_icon_low_bg = 0x7f0804ad;
        public final static int notification_tile_bg = 0x7f0804ae;
        public final static int notify_panel_notification_icon_bg = 0x7f0804af;

        private drawable() {
        }
    }

    public static final class color {

        public final static int notification_action_color_filter = 0x7f0600b2;
        public final static int notification_icon_bg_color = 0x7f0600b3;
        public final static int ripple_material_light = 0x7f0600c3;
        public final static int secondary_text_default_material_light = 0x7f0600c5;

        private color() {
        }
    }

    public static final class integer {

        public final static int status_bar_notification_info_maxnum = 0x7f0a0010;

        private integer() {
        }
    }

    public static final class string {

        public final static int status_bar_notification_info_overflow = 0x7f0f01ab;

        private string() {
        }
    }

    public static final class attr {

        public final static int alpha = 0x7f040032;
        public final static int font = 0x7f04010f;
        public final static int fontProviderAuthority = 0x7f040111;
        public final static int fontProviderCerts = 0x7f040112;
        public final static int fontProviderFetchStrategy = 0x7f040113;
        public final static int fontProviderFetchTimeout = 0x7f040114;
        public final static int fontProviderPackage = 0x7f040115;
        public final static int fontProviderQuery = 0x7f040116;
        public final static int fontStyle = 0x7f040117;
        public final static int fontVariationSettings = 0x7f040118;
        public final static int fontWeight = 0x7f040119;
        public final static int ttcIndex = 0x7f0402b9;

        private attr() {
        }
    }

    public static final class style {

        public final static int TextAppearance_Compat_Notification = 0x7f100155;
        public final static int TextAppearance_Compat_Notification_Info = 0x7f100156;
        public final static int TextAppearance_Compat_Notification_Line2 = 0x7f100158;
        public final static int TextAppearance_Compat_Notification_Time = 0x7f10015b;
        public final static int TextAppearance_Compat_Notification_Title = 0x7f10015d;
        public final static int Widget_Compat_NotificationActionContainer = 0x7f10021e;
        public final static int Widget_Compat_NotificationActionText = 0x7f10021f;

        private style() {
        }
    }

}
