package com.BelraDex.TakeAndHideLite;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ahpm_action_item_btn=0x7f020000;
        public static final int ahpm_menu_separator=0x7f020001;
        public static final int ahpm_popup=0x7f020002;
        public static final int ahqa3d_arrow_down=0x7f020003;
        public static final int ahqa3d_arrow_up=0x7f020004;
        public static final int ahqa3d_popup=0x7f020005;
        public static final int ahqa_action_item_btn=0x7f020006;
        public static final int ahqa_action_item_selected=0x7f020007;
        public static final int ahqa_arrow_down=0x7f020008;
        public static final int ahqa_arrow_up=0x7f020009;
        public static final int ahqa_bottom_frame=0x7f02000a;
        public static final int ahqa_quickcontact_drop_shadow=0x7f02000b;
        public static final int ahqa_slider_background=0x7f02000c;
        public static final int ahqa_slider_btn=0x7f02000d;
        public static final int ahqa_slider_btn_normal=0x7f02000e;
        public static final int ahqa_slider_btn_on=0x7f02000f;
        public static final int ahqa_slider_btn_pressed=0x7f020010;
        public static final int ahqa_slider_btn_selected=0x7f020011;
        public static final int ahqa_slider_grip_left=0x7f020012;
        public static final int ahqa_slider_grip_right=0x7f020013;
        public static final int ahqa_textfield_default=0x7f020014;
        public static final int ahqa_top_frame=0x7f020015;
        public static final int icon=0x7f020016;
    }
    public static final class anim {
        public static final int ahqa_disappear=0x7f040000;
        public static final int ahqa_grow_from_bottom=0x7f040001;
        public static final int ahqa_grow_from_bottomleft_to_topright=0x7f040002;
        public static final int ahqa_grow_from_bottomright_to_topleft=0x7f040003;
        public static final int ahqa_grow_from_top=0x7f040004;
        public static final int ahqa_grow_from_topleft_to_bottomright=0x7f040005;
        public static final int ahqa_grow_from_topright_to_bottomleft=0x7f040006;
        public static final int ahqa_pump_bottom=0x7f040007;
        public static final int ahqa_pump_top=0x7f040008;
        public static final int ahqa_rail=0x7f040009;
        public static final int ahqa_shrink_from_bottom=0x7f04000a;
        public static final int ahqa_shrink_from_bottomleft_to_topright=0x7f04000b;
        public static final int ahqa_shrink_from_bottomright_to_topleft=0x7f04000c;
        public static final int ahqa_shrink_from_top=0x7f04000d;
        public static final int ahqa_shrink_from_topleft_to_bottomright=0x7f04000e;
        public static final int ahqa_shrink_from_topright_to_bottomleft=0x7f04000f;
    }
    public static final class layout {
        public static final int ahpm_action_item_vertical=0x7f030000;
        public static final int ahpm_popup_vertical=0x7f030001;
        public static final int ahpm_vert_separator=0x7f030002;
        public static final int ahqa_action_item=0x7f030003;
        public static final int ahqa_action_item_horizontal=0x7f030004;
        public static final int ahqa_action_item_vertical=0x7f030005;
        public static final int ahqa_horiz_separator=0x7f030006;
        public static final int ahqa_popup_horizontal=0x7f030007;
        public static final int ahqa_popup_vertical=0x7f030008;
        public static final int ahqa_quickaction=0x7f030009;
    }
    public static final class id {
        public static final int arrow_down=0x7f080006;
        public static final int arrow_up=0x7f080005;
        public static final int footer=0x7f080009;
        public static final int header2=0x7f080007;
        public static final int iv_icon=0x7f080000;
        public static final int iv_separator=0x7f080004;
        public static final int scroll=0x7f080008;
        public static final int scroller=0x7f080002;
        public static final int tracks=0x7f080003;
        public static final int tv_title=0x7f080001;
    }
    public static final class string {
        public static final int Browser_Mes1=0x7f07001c;
        public static final int Browser_Mes1Title=0x7f07001d;
        public static final int Browser_Mes1_B1=0x7f07001e;
        public static final int Browser_Mes1_B2=0x7f07001f;
        public static final int Browser_Mes2=0x7f070020;
        public static final int Browser_Mes2Title=0x7f070021;
        public static final int Browser_Mes2_B1=0x7f070022;
        public static final int Browser_Mes2_B2=0x7f070023;
        public static final int Browser_Mes3=0x7f070024;
        public static final int Browser_Mes3Title=0x7f070025;
        public static final int Browser_Mes3_B1=0x7f070026;
        public static final int Browser_Mes3_B2=0x7f070027;
        public static final int Browser_Mes4=0x7f070028;
        public static final int Browser_Mes4Title=0x7f070029;
        public static final int Browser_Mes4_B1=0x7f07002a;
        public static final int Browser_PINMess1=0x7f070019;
        public static final int Browser_Toast1=0x7f07001a;
        public static final int Browser_Toast2=0x7f07001b;
        public static final int CamViewer_Button1=0x7f070060;
        public static final int CamViewer_Button2=0x7f070061;
        public static final int IAgree_B1=0x7f07006b;
        public static final int IAgree_B2=0x7f07006c;
        public static final int IAgree_Check=0x7f07006a;
        public static final int IAgree_Text1=0x7f070063;
        public static final int IAgree_Text2=0x7f070064;
        public static final int IAgree_Text3=0x7f070065;
        public static final int IAgree_Text4=0x7f070066;
        public static final int IAgree_Text5=0x7f070067;
        public static final int IAgree_Text6=0x7f070068;
        public static final int IAgree_Text7=0x7f070069;
        public static final int IAgree_Title=0x7f070062;
        public static final int LangID=0x7f070001;
        public static final int LangMask=0x7f070000;
        public static final int Lite_ButtonText=0x7f07005e;
        public static final int Lite_Message01=0x7f07005f;
        public static final int Lite_Title=0x7f07005d;
        public static final int Main_GalleryOff=0x7f07000e;
        public static final int Main_GalleryOn=0x7f07000d;
        public static final int Main_MenuBottom0=0x7f070009;
        public static final int Main_MenuBottom1=0x7f07000a;
        public static final int Main_MenuBottom2=0x7f07000b;
        public static final int Main_MenuBottom3=0x7f07000c;
        public static final int Main_Mes1=0x7f070006;
        public static final int Main_Mes1Title=0x7f070007;
        public static final int Main_Mes1_B1=0x7f070008;
        public static final int Main_PINMess1=0x7f070005;
        public static final int Main_Private=0x7f070004;
        public static final int Main_Title=0x7f070003;
        public static final int PleaseWait=0x7f070002;
        public static final int Settings_Mail1=0x7f07004a;
        public static final int Settings_Mail2=0x7f07004b;
        public static final int Settings_MailButton_1=0x7f070036;
        public static final int Settings_MailButton_2=0x7f070037;
        public static final int Settings_MailError=0x7f070049;
        public static final int Settings_MailExitButton=0x7f070038;
        public static final int Settings_MailSuccess=0x7f070048;
        public static final int Settings_PINMess1_1=0x7f07003e;
        public static final int Settings_PINMess1_2=0x7f07003f;
        public static final int Settings_PINMess1_3=0x7f070040;
        public static final int Settings_PINMess1_4=0x7f070041;
        public static final int Settings_PINMess2_2=0x7f070045;
        public static final int Settings_PINMess2_3=0x7f070046;
        public static final int Settings_PINMess2_4=0x7f070047;
        public static final int Settings_PINMess_Title=0x7f07003d;
        public static final int Settings_PINShow1_0=0x7f07003a;
        public static final int Settings_PINShow1_1=0x7f07003b;
        public static final int Settings_PINShow1_2=0x7f07003c;
        public static final int Settings_PINShow2_0=0x7f070042;
        public static final int Settings_PINShow2_1=0x7f070043;
        public static final int Settings_PINShow2_2=0x7f070044;
        public static final int Settings_Param1=0x7f07002c;
        public static final int Settings_Param2=0x7f07002d;
        public static final int Settings_Param3=0x7f07002e;
        public static final int Settings_Param4=0x7f07002f;
        public static final int Settings_Param4_0=0x7f070030;
        public static final int Settings_Param4_0_B=0x7f070033;
        public static final int Settings_Param4_1=0x7f070031;
        public static final int Settings_Param4_1_B=0x7f070034;
        public static final int Settings_Param4_2=0x7f070032;
        public static final int Settings_Param4_2_B=0x7f070035;
        public static final int Settings_SMTPButton=0x7f070039;
        public static final int Settings_Title=0x7f07002b;
        public static final int ShowFolder_Menu1Bottom0=0x7f070011;
        public static final int ShowFolder_Menu1Bottom1=0x7f070012;
        public static final int ShowFolder_Menu2Bottom0=0x7f070013;
        public static final int ShowFolder_Menu2Bottom1=0x7f070014;
        public static final int ShowFolder_Menu2Bottom2=0x7f070015;
        public static final int ShowFolder_Menu2Bottom3_1=0x7f070016;
        public static final int ShowFolder_Menu2Bottom3_2=0x7f070017;
        public static final int ShowFolder_Menu2Bottom4=0x7f070018;
        public static final int ShowFolder_PINMess1=0x7f070010;
        public static final int ShowFolder_Title=0x7f07000f;
        public static final int Verify_ExitButton=0x7f070055;
        public static final int Verify_GetButton1=0x7f070050;
        public static final int Verify_GetButton2=0x7f070051;
        public static final int Verify_L1=0x7f070053;
        public static final int Verify_L2=0x7f070054;
        public static final int Verify_Mes1=0x7f070057;
        public static final int Verify_Mes1Title=0x7f070058;
        public static final int Verify_Mes2=0x7f070059;
        public static final int Verify_Mes2Title=0x7f07005a;
        public static final int Verify_Mes3=0x7f07005b;
        public static final int Verify_Mes3Title=0x7f07005c;
        public static final int Verify_SMTPButton=0x7f070056;
        public static final int Verify_Text=0x7f07004d;
        public static final int Verify_Text1=0x7f07004e;
        public static final int Verify_Text2=0x7f07004f;
        public static final int Verify_Title=0x7f07004c;
        public static final int Verify_VerifyButton1=0x7f070052;
    }
    public static final class style {
        public static final int Animations=0x7f060000;
        public static final int Animations_PopDownMenu=0x7f060001;
        public static final int Animations_PopDownMenu_Center=0x7f060004;
        public static final int Animations_PopDownMenu_Left=0x7f060002;
        public static final int Animations_PopDownMenu_Reflect=0x7f060005;
        public static final int Animations_PopDownMenu_Right=0x7f060003;
        public static final int Animations_PopUpMenu=0x7f060006;
        public static final int Animations_PopUpMenu_Center=0x7f060009;
        public static final int Animations_PopUpMenu_Left=0x7f060007;
        public static final int Animations_PopUpMenu_Reflect=0x7f06000a;
        public static final int Animations_PopUpMenu_Right=0x7f060008;
    }
    public static final class xml {
        public static final int analytics=0x7f050000;
    }
}
