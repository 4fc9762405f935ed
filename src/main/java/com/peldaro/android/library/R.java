package com.peldaro.android.library;

public final class R {
    public static final class anim {
        public static final int anim_popup_in_from_top=0x7f040006;
        public static final int anim_popup_out_to_top=0x7f040007;
        public static final int anim_popup_slide_bottom=0x7f040008;
        public static final int anim_popup_slide_left=0x7f040009;
        public static final int anim_popup_slide_right=0x7f04000a;
        public static final int anim_popup_slide_top=0x7f04000b;
        public static final int cycle_7=0x7f04000c;
        public static final int pull_in_left=0x7f04000d;
        public static final int pull_in_right=0x7f04000e;
        public static final int push_out_left=0x7f04000f;
        public static final int push_out_right=0x7f040010;
        public static final int scale_in=0x7f040011;
        public static final int scale_out=0x7f040012;
        public static final int shake=0x7f040013;
    }
    public static final class array {
        public static final int image_extensions=0x7f0c0000;
    }
    public static final class attr {
        public static final int animateInID=0x7f01002a;
        public static final int animateOutID=0x7f01002b;
        public static final int arrowDown=0x7f010032;
        public static final int arrowUp=0x7f010031;
        public static final int contents=0x7f010034;
        /** 
         * Sets the fitByWidth property for CircleImageView
     */
        public static final int fitByWidth=0x7f010026;
        public static final int headerViewBG=0x7f01002e;
        public static final int hint=0x7f010035;
        public static final int itemTextColor=0x7f010033;
        public static final int itemViewBGColor=0x7f01002f;
        public static final int itemViewSelectedBGColor=0x7f010030;
        /** 
         * Sets the keep_width property for SquareFrameLayout
     */
        public static final int keep_width=0x7f010027;
        /** 
         * The layout for TextSwitcher.
     */
        public static final int layoutID=0x7f010028;
        public static final int ptrAdapterViewBackground=0x7f010020;
        public static final int ptrHeaderBackground=0x7f010021;
        public static final int ptrHeaderSubTextColor=0x7f010023;
        public static final int ptrHeaderTextColor=0x7f010022;
        public static final int ptrMode=0x7f010024;
        /** 
         * Sets the ratio_by_width property for AspectRatioImageView
     */
        public static final int ratio_by_width=0x7f010025;
        public static final int sectionListView_listItemBackground=0x7f01003f;
        public static final int sectionListView_listItemPadding=0x7f01003e;
        public static final int sectionListView_listTextViewPadding=0x7f01003b;
        public static final int sectionListView_listTextViewTextColor=0x7f01003c;
        public static final int sectionListView_listTextViewTextSize=0x7f01003d;
        public static final int sectionListView_sectionItemBackground=0x7f01003a;
        public static final int sectionListView_sectionItemPadding=0x7f010039;
        public static final int sectionListView_sectionTextViewPadding=0x7f010036;
        public static final int sectionListView_sectionTextViewTextColor=0x7f010037;
        public static final int sectionListView_sectionTextViewTextSize=0x7f010038;
        public static final int text=0x7f01002d;
        public static final int textColor=0x7f01002c;
        public static final int textViewID=0x7f010029;
    }
    public static final class color {
        public static final int background_blue=0x7f090027;
        public static final int background_dark=0x7f090025;
        public static final int background_grey=0x7f090026;
        public static final int black=0x7f090019;
        public static final int blue=0x7f09001e;
        public static final int darkgreen=0x7f090022;
        public static final int darkgrey=0x7f09001b;
        public static final int focus_orange=0x7f090021;
        public static final int grey=0x7f09001a;
        public static final int lightgray=0x7f09001d;
        public static final int maroon=0x7f09001c;
        public static final int orange=0x7f090020;
        public static final int red=0x7f09001f;
        public static final int spinner_header_color=0x7f090023;
        public static final int spinner_item_selected_color=0x7f090024;
        public static final int transparent=0x7f090017;
        public static final int white=0x7f090018;
    }
    public static final class dimen {
        public static final int ambilwarna_hsvHeight=0x7f0d0000;
        public static final int ambilwarna_hsvWidth=0x7f0d0001;
        public static final int ambilwarna_hueWidth=0x7f0d0002;
        public static final int ambilwarna_spacer=0x7f0d0003;
        public static final int common_padding_large=0x7f0d000f;
        public static final int common_padding_medium=0x7f0d000b;
        public static final int common_padding_medium1=0x7f0d000c;
        public static final int common_padding_medium2=0x7f0d000e;
        public static final int common_padding_small0=0x7f0d0006;
        public static final int common_padding_small1=0x7f0d0007;
        public static final int common_padding_small2=0x7f0d0009;
        public static final int common_reverse_padding_medium1=0x7f0d000d;
        public static final int common_reverse_padding_small1=0x7f0d0008;
        public static final int common_reverse_padding_small2=0x7f0d000a;
        public static final int font_large=0x7f0d0016;
        public static final int font_medium=0x7f0d0013;
        public static final int font_medium1=0x7f0d0014;
        public static final int font_medium2=0x7f0d0015;
        public static final int font_small0=0x7f0d0010;
        public static final int font_small1=0x7f0d0011;
        public static final int font_small2=0x7f0d0012;
        public static final int large_margin=0x7f0d0022;
        public static final int largest_margin=0x7f0d0023;
        public static final int medium_margin=0x7f0d0020;
        public static final int medium_margin2=0x7f0d0021;
        public static final int popup_margin=0x7f0d0018;
        public static final int popup_margin_large=0x7f0d001a;
        public static final int popup_margin_largest=0x7f0d001b;
        public static final int popup_margin_lateral=0x7f0d001c;
        public static final int popup_margin_lateral_large=0x7f0d001d;
        public static final int popup_margin_medium=0x7f0d0019;
        public static final int popup_margin_small=0x7f0d0017;
        public static final int seekbar_text_padding_top=0x7f0d0005;
        public static final int seekbar_touch_plus_range=0x7f0d0004;
        public static final int small_margin=0x7f0d001f;
        public static final int smallest_margin=0x7f0d001e;
    }
    public static final class drawable {
        public static final int ambilwarna_arrow_down=0x7f020033;
        public static final int ambilwarna_arrow_right=0x7f020034;
        public static final int ambilwarna_cursor=0x7f020035;
        public static final int ambilwarna_hue=0x7f020036;
        public static final int ambilwarna_target=0x7f020037;
        public static final int bt_toggle_group_bg=0x7f020039;
        public static final int divider=0x7f020054;
        public static final int et_blue_bg=0x7f020055;
        public static final int et_grey_bg=0x7f020056;
        public static final int facebook=0x7f020057;
        public static final int ic_launcher=0x7f02005b;
        public static final int ic_news=0x7f02005c;
        public static final int ic_pulltorefresh_arrow=0x7f020061;
        public static final int ic_spinner_arrow_down=0x7f020062;
        public static final int ic_spinner_arrow_up=0x7f020063;
        public static final int ic_spinner_grey_arrow_down=0x7f020064;
        public static final int ic_spinner_grey_arrow_up=0x7f020065;
        public static final int list_selector_background=0x7f020069;
        public static final int list_selector_background_disabled=0x7f02006a;
        public static final int list_selector_background_focus=0x7f02006b;
        public static final int list_selector_background_longpress=0x7f02006c;
        public static final int list_selector_background_pressed=0x7f02006d;
        public static final int list_selector_background_transition=0x7f02006e;
        public static final int loading_image=0x7f02006f;
        public static final int pulltorefresh_down_arrow=0x7f020078;
        public static final int pulltorefresh_up_arrow=0x7f020079;
        public static final int search_button=0x7f02007a;
        public static final int seekbar_bg=0x7f02007b;
        public static final int seekbar_thumb=0x7f02007c;
        public static final int sp_header_bg=0x7f02007d;
        public static final int tab_bg=0x7f02007e;
        public static final int tab_item=0x7f02007f;
        public static final int tab_item_selected=0x7f020080;
        public static final int tab_item_touched=0x7f020081;
        public static final int tab_selected_touchable=0x7f020082;
        public static final int tab_touchable=0x7f020083;
        public static final int thm_black_wheel_animation_0=0x7f020084;
        public static final int thm_black_wheel_animation_1=0x7f020085;
        public static final int thm_black_wheel_animation_2=0x7f020086;
        public static final int twitter=0x7f020087;
        public static final int web_image=0x7f020088;
        public static final int white=0x7f020089;
    }
    public static final class id {
        public static final int ambilwarna_cursor=0x7f0a0072;
        public static final int ambilwarna_state=0x7f0a0074;
        public static final int ambilwarna_target=0x7f0a0073;
        public static final int ambilwarna_viewContainer=0x7f0a006f;
        public static final int ambilwarna_viewHue=0x7f0a0071;
        public static final int ambilwarna_viewSatBri=0x7f0a0070;
        public static final int ambilwarna_warnaBaru=0x7f0a0076;
        public static final int ambilwarna_warnaLama=0x7f0a0075;
        public static final int both=0x7f0a0016;
        public static final int btnSearch=0x7f0a0088;
        public static final int dpDate=0x7f0a0082;
        public static final int edtSearch=0x7f0a0089;
        public static final int flHeaderViewContainer=0x7f0a007b;
        public static final int flItemContainer=0x7f0a007e;
        public static final int ivArrow=0x7f0a007c;
        public static final int ivIcon=0x7f0a0091;
        public static final int ivWebImageView=0x7f0a0095;
        public static final int ivWheel=0x7f0a0080;
        public static final int listTextView=0x7f0a008a;
        public static final int llDate=0x7f0a0081;
        public static final int llItemRoot=0x7f0a0077;
        public static final int llItemsViewContainer=0x7f0a007d;
        public static final int llLayout=0x7f0a0090;
        public static final int llRoot=0x7f0a007a;
        public static final int llTime=0x7f0a0093;
        public static final int llWheel=0x7f0a007f;
        public static final int pbLoading=0x7f0a0096;
        public static final int pullDownFromTop=0x7f0a0014;
        public static final int pullUpFromBottom=0x7f0a0015;
        public static final int pull_to_refresh_header=0x7f0a0083;
        public static final int pull_to_refresh_image=0x7f0a0085;
        public static final int pull_to_refresh_progress=0x7f0a0084;
        public static final int pull_to_refresh_sub_text=0x7f0a008f;
        public static final int pull_to_refresh_text=0x7f0a0086;
        public static final int pull_to_refresh_updated_at=0x7f0a0087;
        public static final int timePicker=0x7f0a0094;
        public static final int tvHeader=0x7f0a0078;
        public static final int tvItemValue=0x7f0a0079;
        public static final int tvName=0x7f0a0092;
    }
    public static final class layout {
        public static final int ambilwarna_dialog=0x7f03001a;
        public static final int common_subview_simple_text_spinner_header=0x7f03001b;
        public static final int common_subview_simple_text_spinner_item=0x7f03001c;
        public static final int common_subview_spinner=0x7f03001d;
        public static final int common_subview_spinner_item_container=0x7f03001e;
        public static final int cust_obj_wheel=0x7f03001f;
        public static final int date_selector=0x7f030020;
        public static final int main=0x7f030021;
        public static final int pull_to_refresh_header=0x7f030022;
        public static final int pull_to_search_header=0x7f030023;
        public static final int section_view=0x7f030024;
        public static final int subview_refresh_header=0x7f030026;
        public static final int tab_item=0x7f030028;
        public static final int time_selector=0x7f030029;
        public static final int web_imgview_layout=0x7f03002a;
    }
    public static final class string {
        public static final int app_name=0x7f080027;
        public static final int close=0x7f080032;
        public static final int dialog_cancel=0x7f08002c;
        public static final int dialog_no=0x7f08002a;
        public static final int dialog_ok=0x7f08002b;
        public static final int dialog_yes=0x7f080029;
        public static final int gps_cancel=0x7f080030;
        public static final int gps_ok=0x7f08002f;
        public static final int gps_on_description=0x7f08002e;
        public static final int gps_on_title=0x7f08002d;
        public static final int hello=0x7f080026;
        public static final int msg_cannot_open_file=0x7f08003c;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f080023;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f080025;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f080024;
        public static final int pull_to_refresh_pull_label=0x7f080038;
        public static final int pull_to_refresh_refreshing_label=0x7f08003a;
        public static final int pull_to_refresh_release_label=0x7f080039;
        public static final int pull_to_refresh_tap_label=0x7f08003b;
        public static final int sample=0x7f080028;
        public static final int select_date_dlg_title=0x7f08003d;
        public static final int sharedonfacebook=0x7f080033;
        public static final int sharedontwitter=0x7f080035;
        public static final int shareerrorfacebook=0x7f080034;
        public static final int shareerrortwitter=0x7f080036;
        public static final int twitter=0x7f080037;
        public static final int waiting=0x7f080031;
    }
    public static final class style {
        public static final int ListItemStyle=0x7f070008;
        public static final int ListTextViewStyle=0x7f070007;
        public static final int SectionItemStyle=0x7f070006;
        public static final int SectionListViewTheme=0x7f070009;
        public static final int SectionTextViewStyle=0x7f070005;
    }
    public static final class styleable {
        public static final int[] AnimatedTextSwitcher = {
            0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b,
            0x7f01002c, 0x7f01002d
        };
        public static final int AnimatedTextSwitcher_animateInID = 2;
        public static final int AnimatedTextSwitcher_animateOutID = 3;
        public static final int AnimatedTextSwitcher_layoutID = 0;
        public static final int AnimatedTextSwitcher_text = 5;
        public static final int AnimatedTextSwitcher_textColor = 4;
        public static final int AnimatedTextSwitcher_textViewID = 1;

        public static final int[] AspectRatioImageView = {
            0x7f010025
        };
        public static final int AspectRatioImageView_ratio_by_width = 0;

        public static final int[] CircleImageView = {
            0x7f010026
        };
        public static final int CircleImageView_fitByWidth = 0;

        public static final int[] ExtendedSimpleTextSpinner = {
            0x7f010033, 0x7f010034, 0x7f010035
        };
        public static final int ExtendedSimpleTextSpinner_contents = 1;
        public static final int ExtendedSimpleTextSpinner_hint = 2;
        public static final int ExtendedSimpleTextSpinner_itemTextColor = 0;

        public static final int[] ExtendedSpinner = {
            0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
            0x7f010032
        };
        public static final int ExtendedSpinner_arrowDown = 4;
        public static final int ExtendedSpinner_arrowUp = 3;
        public static final int ExtendedSpinner_headerViewBG = 0;
        public static final int ExtendedSpinner_itemViewBGColor = 1;
        public static final int ExtendedSpinner_itemViewSelectedBGColor = 2;

        public static final int[] PullToRefresh = {
            0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
            0x7f010024
        };
        public static final int PullToRefresh_ptrAdapterViewBackground = 0;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrMode = 4;

        public static final int[] SquareFrameLayout = {
            0x7f010027
        };
        public static final int SquareFrameLayout_keep_width = 0;
    };
    public static final class xml {
        public static final int mimetypes = 0x7f050000;
    }
}
