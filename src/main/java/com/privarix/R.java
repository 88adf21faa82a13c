package com.privarix;

public final class R {
    public static final class attr {
        public static final int color_mat = 2130772194;
        public static final int transitionTime = 2130772195;
    }

    public static final class styleable {
        public static final int MaterialButton_color_mat = 0;
        public static final int MaterialButton_transitionTime = 1;
        public static final int[] MaterialButton = new int[]{2130772194, 2130772195};
    }

    public static final class string {
        public static final int app_name = 2131230765;
    }
}
