package com.ralledor.lib;

public final class R {
    public static final class anim {
        public static final int disappear = 2130968576;
        public static final int grow_from_bottom = 2130968577;
        public static final int grow_from_bottomleft_to_topright = 2130968578;
        public static final int grow_from_bottomright_to_topleft = 2130968579;
        public static final int grow_from_top = 2130968580;
        public static final int grow_from_topleft_to_bottomright = 2130968581;
        public static final int grow_from_topright_to_bottomleft = 2130968582;
        public static final int loding = 2130968583;
        public static final int pump_bottom = 2130968584;
        public static final int pump_top = 2130968585;
        public static final int rail = 2130968586;
        public static final int shrink_from_bottom = 2130968587;
        public static final int shrink_from_bottomleft_to_topright = 2130968588;
        public static final int shrink_from_bottomright_to_topleft = 2130968589;
        public static final int shrink_from_top = 2130968590;
        public static final int shrink_from_topleft_to_bottomright = 2130968591;
        public static final int shrink_from_topright_to_bottomleft = 2130968592;
    }

    public static final class color {
        public static final int transparent_color = 2131034112;
    }

    public static final class drawable {
        public static final int action_item_btn = 2130837504;
        public static final int action_item_selected = 2130837505;
        public static final int arrow_down = 2130837506;
        public static final int arrow_up = 2130837507;
        public static final int cancel = 2130837526;
        public static final int load_1 = 2130837590;
        public static final int load_2 = 2130837591;
        public static final int load_3 = 2130837592;
        public static final int load_4 = 2130837593;
        public static final int load_5 = 2130837594;
        public static final int load_6 = 2130837595;
        public static final int load_7 = 2130837596;
        public static final int load_8 = 2130837597;
        public static final int noimage = 2130837599;
        public static final int popup = 2130837602;
        public static final int searchbg = 2130837606;
        public static final int select = 2130837607;
        public static final int trans = 2130837610;
    }

    public static final class id {
        public static final int Img_Loding = 2131361842;
        public static final int Txt_Loading = 2131361843;
        public static final int arrow_down = 2131361847;
        public static final int arrow_up = 2131361846;
        public static final int iv_icon = 2131361812;
        public static final int scroller = 2131361844;
        public static final int tracks = 2131361845;
        public static final int tv_title = 2131361813;
    }

    public static final class layout {
        public static final int action_item_horizontal = 2130903040;
        public static final int action_item_vertical = 2130903041;
        public static final int horiz_separator = 2130903046;
        public static final int loding = 2130903052;
        public static final int popup_horizontal = 2130903053;
        public static final int popup_vertical = 2130903054;
    }

    public static final class string {
        public static final int app_name = 2131099648;
    }

    public static final class style {
        public static final int Animations = 2131165186;
        public static final int Animations_PopDownMenu = 2131165187;
        public static final int Animations_PopDownMenu_Center = 2131165188;
        public static final int Animations_PopDownMenu_Left = 2131165189;
        public static final int Animations_PopDownMenu_Reflect = 2131165191;
        public static final int Animations_PopDownMenu_Right = 2131165190;
        public static final int Animations_PopUpMenu = 2131165192;
        public static final int Animations_PopUpMenu_Center = 2131165193;
        public static final int Animations_PopUpMenu_Left = 2131165194;
        public static final int Animations_PopUpMenu_Reflect = 2131165196;
        public static final int Animations_PopUpMenu_Right = 2131165195;
        public static final int TextShadow_nosize = 2131165184;
        public static final int ThemeDialogCustom = 2131165185;
    }
}
