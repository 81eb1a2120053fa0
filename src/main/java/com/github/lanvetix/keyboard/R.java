package com.github.lanvetix.keyboard;

public final class R {
    public static final class dimen {
        public static final int keyboard_key_gap=0x7f0600b7;
        public static final int keyboard_key_height=0x7f0600b8;
        public static final int keyboard_key_radius=0x7f0600b9;
    }
    public static final class drawable {
        public static final int keyboard_bg_key=0x7f0700b3;
        public static final int keyboard_bg_number=0x7f0700b4;
        public static final int keyboard_key_bg_normal=0x7f0700b5;
        public static final int keyboard_key_bg_pressed=0x7f0700b6;
    }
    public static final class color {
        public static final int keyboard_background=0x7f0500a2;
        public static final int keyboard_key_frontend_color_normal=0x7f0500a5;
        public static final int keyboard_key_frontend_color_pressed=0x7f0500a6;
        public static final int keyboard_key_text=0x7f0500a7;
    }
    public static final class id {
        public static final int keyboard_commit=0x7f080108;
        public static final int keyboard_number_0=0x7f080109;
        public static final int keyboard_number_1=0x7f08010a;
        public static final int keyboard_number_2=0x7f08010b;
        public static final int keyboard_number_3=0x7f08010c;
        public static final int keyboard_number_4=0x7f08010d;
        public static final int keyboard_number_5=0x7f08010e;
        public static final int keyboard_number_6=0x7f08010f;
        public static final int keyboard_view=0x7f080110;
    }
    public static final class layout {
        public static final int keyboard_password=0x7f0a0068;
        public static final int keyboard_vehicle_plate=0x7f0a0069;
    }
    public static final class mipmap {
        public static final int keyboard_icon_done=0x7f0c006c;
    }
    public static final class style {
        public static final int KeyboardInputNumber=0x7f0e00b2;
        public static final int KeyboardInputNumber_Password=0x7f0e00b3;
        public static final int keyboard_dialog=0x7f0e019a;
    }
    public static final class xml {
        public static final int keyboard_numbers=0x7f100003;
        public static final int keyboard_vehicle_code=0x7f100004;
        public static final int keyboard_vehicle_number=0x7f100005;
        public static final int keyboard_vehicle_number_extra=0x7f100006;
        public static final int keyboard_vehicle_province_0=0x7f100007;
        public static final int keyboard_vehicle_province_1=0x7f100008;
    }
}
