package androidx.cardview;

public final class R {
    private R() { }

    public static final class attr {
        /** 2130968752 */
        public static final int cardBackgroundColor = 2130968752;

        /** 2130968753 */
        public static final int cardCornerRadius = 2130968753;

        /** 2130968754 */
        public static final int cardElevation = 2130968754;

        /** 2130968756 */
        public static final int cardMaxElevation = 2130968756;

        /** 2130968757 */
        public static final int cardPreventCornerOverlap = 2130968757;

        /** 2130968758 */
        public static final int cardUseCompatPadding = 2130968758;

        /** 2130968759 */
        public static final int cardViewStyle = 2130968759;

        /** 2130968896 */
        public static final int contentPadding = 2130968896;

        /** 2130968897 */
        public static final int contentPaddingBottom = 2130968897;

        /** 2130968899 */
        public static final int contentPaddingLeft = 2130968899;

        /** 2130968900 */
        public static final int contentPaddingRight = 2130968900;

        /** 2130968902 */
        public static final int contentPaddingTop = 2130968902;

        private attr() { }
    }

    public static final class color {
        /** 2131099719 */
        public static final int cardview_shadow_end_color = 2131099719;

        /** 2131099720 */
        public static final int cardview_shadow_start_color = 2131099720;

        /** 2131099717 */
        public static final int cardview_dark_background = 2131099717;

        /** 2131099718 */
        public static final int cardview_light_background = 2131099718;

        private color() { }
    }

    public static final class dimen {
        /** 2131165312 */
        public static final int cardview_compat_inset_shadow = 2131165312;

        /** 2131165313 */
        public static final int cardview_default_elevation = 2131165313;

        /** 2131165314 */
        public static final int cardview_default_radius = 2131165314;

        private dimen() { }
    }

    public static final class style {
        /** 2131951666 */
        public static final int Base_CardView = 2131951666;

        /** 2131951924 */
        public static final int CardView_Light = 2131951924;

        /** 2131951922 */
        public static final int CardView = 2131951922;

        /** 2131951923 */
        public static final int CardView_Dark = 2131951923;

        private style() { }
    }

    public static final class styleable {
        /** 0 */
        public static final int CardView_android_minWidth = 0;

        /** 2130968752 */
        public static final int CardView_cardBackgroundColor = 2;

        /** 1 */
        public static final int CardView_android_minHeight = 1;

        /** 2130968753 */
        public static final int CardView_cardCornerRadius = 3;

        /** 2130968754 */
        public static final int CardView_cardElevation = 4;

        /** 2130968756 */
        public static final int CardView_cardMaxElevation = 5;

        /** 2130968757 */
        public static final int CardView_cardPreventCornerOverlap = 6;

        /** 2130968758 */
        public static final int CardView_cardUseCompatPadding = 7;

        /** 2130968896 */
        public static final int CardView_contentPadding = 8;

        /** 2130968897 */
        public static final int CardView_contentPaddingBottom = 9;

        /** 2130968899 */
        public static final int CardView_contentPaddingLeft = 10;

        /** 2130968900 */
        public static final int CardView_contentPaddingRight = 11;

        /** 2130968902 */
        public static final int CardView_contentPaddingTop = 12;

        /**
         * Attributes that can be used with a CardView.
         * include &lt;code&gt;android:minWidth&lt;/code&gt;
         * @attr android:minHeight
         * @attr com.android.pianotilesgame:cardCornerRadius
         * @attr com.android.pianotilesgame:cardElevation
         * @attr com.android.pianotilesgame:cardMaxElevation
         * @attr com.android.pianotilesgame:cardUseCompatPadding
         * @attr com.android.pianotilesgame:cardPreventCornerOverlap
         * @attr com.android.pianotilesgame:cardBackgroundColor
         * @attr com.android.pianotilesgame:contentPadding
         * @attr com.android.pianotilesgame:contentPaddingLeft
         * @attr com.android.pianotilesgame:contentPaddingRight
         * @attr com.android.pianotilesgame:contentPaddingTop
         * @attr com.android.pianotilesgame:contentPaddingBottom
         */
        public static final int[] CardView = { 16843071, 16843072, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758, 2130968896, 2130968897, 2130968899, 2130968900, 2130968902 };

        private styleable() { }
    }
}
