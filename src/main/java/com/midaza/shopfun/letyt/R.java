package com.midaza.shopfun.letyt;

public final class R {
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f040000;
    }
    public static final class drawable {
        public static final int app_topic=0x7f020000;
        public static final int button_bg=0x7f020001;
        public static final int button_clear=0x7f020002;
        public static final int button_goback=0x7f020003;
        public static final int button_goback_initact=0x7f020004;
        public static final int button_payoff=0x7f020005;
        public static final int button_payoff_down=0x7f020006;
        public static final int button_payoff_up=0x7f020007;
        public static final int button_place=0x7f020008;
        public static final int button_place_down=0x7f020009;
        public static final int button_place_up=0x7f02000a;
        public static final int button_public=0x7f02000b;
        public static final int button_public_down=0x7f02000c;
        public static final int button_public_up=0x7f02000d;
        public static final int button_rotate=0x7f02000e;
        public static final int button_rotate_down=0x7f02000f;
        public static final int button_rotate_up=0x7f020010;
        public static final int button_route=0x7f020011;
        public static final int button_route_down=0x7f020012;
        public static final int button_route_up=0x7f020013;
        public static final int button_search=0x7f020014;
        public static final int button_search_down=0x7f020015;
        public static final int button_search_up=0x7f020016;
        public static final int eyeside=0x7f020017;
        public static final int eyeside_arrow=0x7f020018;
        public static final int eyeside_bg=0x7f020019;
        public static final int first_page_bg=0x7f02001a;
        public static final int floor_1=0x7f02001b;
        public static final int floor_2=0x7f02001c;
        public static final int floor_3=0x7f02001d;
        public static final int floor_4=0x7f02001e;
        public static final int floor_5=0x7f02001f;
        public static final int floor_6=0x7f020020;
        public static final int floor_7=0x7f020021;
        public static final int floor_8=0x7f020022;
        public static final int floor_b1=0x7f020023;
        public static final int ic_launcher=0x7f020024;
        public static final int icon_info=0x7f020025;
        public static final int icon_pay_off=0x7f020026;
        public static final int icon_pay_off_info=0x7f020027;
        public static final int icon_phone=0x7f020028;
        public static final int icon_place=0x7f020029;
        public static final int icon_public=0x7f02002a;
        public static final int icon_route=0x7f02002b;
        public static final int icon_route_end=0x7f02002c;
        public static final int icon_route_left_foot=0x7f02002d;
        public static final int icon_route_right_foot=0x7f02002e;
        public static final int icon_route_start=0x7f02002f;
        public static final int icon_search=0x7f020030;
        public static final int icon_sina_weibo=0x7f020031;
        public static final int icon_web_address=0x7f020032;
        public static final int logo_bally=0x7f020033;
        public static final int logo_burberry=0x7f020034;
        public static final int logo_bvlgari=0x7f020035;
        public static final int logo_cartier=0x7f020036;
        public static final int logo_chow_tai_fook=0x7f020037;
        public static final int logo_ckcalvinklein=0x7f020038;
        public static final int logo_coach=0x7f020039;
        public static final int logo_enzo=0x7f02003a;
        public static final int logo_gucci=0x7f02003b;
        public static final int logo_haidilaohuoguo=0x7f02003c;
        public static final int logo_hugo_boss=0x7f02003d;
        public static final int logo_kipling=0x7f02003e;
        public static final int logo_meizhoudongpo=0x7f02003f;
        public static final int logo_nike360=0x7f020040;
        public static final int logo_omega=0x7f020041;
        public static final int logo_pizza_hut=0x7f020042;
        public static final int logo_versace=0x7f020043;
        public static final int pin_atm=0x7f020044;
        public static final int pin_baby_wash_room=0x7f020045;
        public static final int pin_checkout=0x7f020046;
        public static final int pin_default=0x7f020047;
        public static final int pin_disabled_toilet=0x7f020048;
        public static final int pin_elevator=0x7f020049;
        public static final int pin_entrance=0x7f02004a;
        public static final int pin_escalator=0x7f02004b;
        public static final int pin_exit=0x7f02004c;
        public static final int pin_inquiry=0x7f02004d;
        public static final int pin_metro_entrance=0x7f02004e;
        public static final int pin_park=0x7f02004f;
        public static final int pin_stair=0x7f020050;
        public static final int pin_telephone=0x7f020051;
        public static final int pin_toilet=0x7f020052;
        public static final int pin_toilet_man=0x7f020053;
        public static final int pin_toilet_woman=0x7f020054;
        public static final int rout_point_mid=0x7f020055;
        public static final int search=0x7f020056;
        public static final int tip_bg=0x7f020057;
    }
    public static final class id {
        public static final int ShopListView=0x7f070021;
        public static final int button_floor=0x7f070008;
        public static final int button_goback=0x7f070014;
        public static final int button_payoff=0x7f070006;
        public static final int button_place=0x7f07001e;
        public static final int button_public=0x7f070005;
        public static final int button_rotate=0x7f070009;
        public static final int button_route=0x7f07001d;
        public static final int button_search=0x7f070007;
        public static final int compass=0x7f07000c;
        public static final int compass_arrow=0x7f07000f;
        public static final int compass_bg=0x7f07000e;
        public static final int compass_eyeside=0x7f07000d;
        public static final int enter_button=0x7f070000;
        public static final int floor_listview=0x7f07000a;
        public static final int floor_viewgroup=0x7f070003;
        public static final int floorlist_item_text=0x7f070010;
        public static final int fullscreen_content_controls=0x7f070004;
        public static final int gallery=0x7f070002;
        public static final int imageView1=0x7f070001;
        public static final int imageView2=0x7f070017;
        public static final int imageView3=0x7f070019;
        public static final int imageView4=0x7f07001b;
        public static final int layout03=0x7f070013;
        public static final int layout04=0x7f070022;
        public static final int public_listview=0x7f07000b;
        public static final int servicelist_item_text=0x7f070012;
        public static final int shop_detail_name=0x7f070015;
        public static final int shop_list_return=0x7f07001f;
        public static final int shop_listname=0x7f070020;
        public static final int shoplist_item_text=0x7f070023;
        public static final int text_info=0x7f070016;
        public static final int text_phone=0x7f07001a;
        public static final int text_place=0x7f070018;
        public static final int text_web=0x7f07001c;
        public static final int tip_text=0x7f070011;
    }
    public static final class layout {
        public static final int activity_init=0x7f030000;
        public static final int activity_mall_map=0x7f030001;
        public static final int floorlist_item=0x7f030002;
        public static final int overlay_pop=0x7f030003;
        public static final int servicelist_item=0x7f030004;
        public static final int shop_details_view=0x7f030005;
        public static final int shop_list_view=0x7f030006;
        public static final int shoplist_item=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int first_floor=0x7f050005;
        public static final int hello_world=0x7f050001;
        public static final int mall_name=0x7f050002;
        public static final int menu_settings=0x7f050003;
        public static final int title_activity_mall_map=0x7f050004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int ButtonBar=0x7f060003;
        public static final int ButtonBarButton=0x7f060002;
        public static final int FullscreenTheme=0x7f060004;
    }
    public static final class styleable {
        /**
           <p>Includes the following attributes:</p>
           @see #ButtonBarContainerTheme_buttonBarButtonStyle
           @see #ButtonBarContainerTheme_buttonBarStyle
         */
        public static final int[] ButtonBarContainerTheme = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.midaza.shopfun.letyt.R.attr#buttonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
          @attr name com.midaza.shopfun.letyt:buttonBarButtonStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        /**
          <p>This symbol is the offset where the {@link com.midaza.shopfun.letyt.R.attr#buttonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
          @attr name com.midaza.shopfun.letyt:buttonBarStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    };
}
