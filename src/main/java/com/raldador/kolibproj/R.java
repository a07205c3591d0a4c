package com.raldador.kolibproj;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020305;
    }
    public static final class string {
        public static final int exit_dialog_cancal=0x7f070624;
        public static final int exit_dialog_message=0x7f070622;
        public static final int exit_dialog_ok=0x7f070623;
        public static final int exit_dialog_title=0x7f070621;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        /** Application theme.
         */
        public static final int AppTheme=0x7f080001;
    }
}
