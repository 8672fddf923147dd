package com.melrolia.touchpanelcalibration;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=0x7f040002;
        public static final int padding_medium=0x7f040001;
        public static final int padding_small=0x7f040000;
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int bt_calibration=0x7f070001;
        public static final int tv_note=0x7f070000;
    }
    public static final class layout {
        /** TouchPanelCalibration Activity
         */
        public static final int activity_calbration=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int button_text=0x7f050002;
        public static final int calbration_failed=0x7f050005;
        public static final int calbration_success=0x7f050004;
        public static final int notice=0x7f050001;
        public static final int title_activity_calibration=0x7f050003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
