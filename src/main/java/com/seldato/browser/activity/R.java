package com.seldato.browser.activity;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int hld_logo=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int loading_01=0x7f020002;
        public static final int loading_02=0x7f020003;
        public static final int loading_03=0x7f020004;
        public static final int loading_04=0x7f020005;
        public static final int loading_05=0x7f020006;
        public static final int loading_06=0x7f020007;
        public static final int loading_07=0x7f020008;
    }
    public static final class id {
        public static final int showWV=0x7f050000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
