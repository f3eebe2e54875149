package com.nordelio.games.greedyangel.lite;

public final class R {


    public static final class style {

        public static final int Theme_NoBackground = 0x7f050000;
    }


    public static final class string {

        public static final int app_name = 0x7f040001;
        public static final int exit_game_dialog_content = 0x7f040016;
        public static final int exit_game_dialog_no = 0x7f040018;
        public static final int exit_game_dialog_title = 0x7f040015;
        public static final int exit_game_dialog_yes = 0x7f040017;
        public static final int free_sylte_dialog_content = 0x7f04001a;
        public static final int free_sylte_dialog_no = 0x7f04001c;
        public static final int free_sylte_dialog_title = 0x7f040019;
        public static final int free_sylte_dialog_yes = 0x7f04001b;
        public static final int game_SucessfulOver_4Lite = 0x7f04000d;
        public static final int game_glearance_content = 0x7f04000b;
        public static final int game_glearance_content_training = 0x7f04000c;
        public static final int game_over_congratulations = 0x7f040013;
        public static final int game_over_fail = 0x7f040012;
        public static final int game_over_fail_content = 0x7f04000a;
        public static final int game_pass_level_content = 0x7f040009;
        public static final int game_pass_next_level = 0x7f040011;
        public static final int game_start = 0x7f04000f;
        public static final int game_start_content = 0x7f040008;
        public static final int game_start_mode0 = 0x7f040010;
        public static final int high_lighted_content = 0x7f040014;
        public static final int language = 0x7f040000;
        public static final int login_sns_fail = 0x7f040021;
        public static final int login_sns_wait = 0x7f040022;
        public static final int new_record = 0x7f04000e;
        public static final int sns_dialog_content = 0x7f04001e;
        public static final int sns_dialog_title = 0x7f04001d;
        public static final int str_gameabout = 0x7f040006;
        public static final int str_gameaboutTilte = 0x7f040005;
        public static final int str_sublevel_highestsco = 0x7f040004;
        public static final int str_sublevel_lev = 0x7f040002;
        public static final int str_sublevel_sco = 0x7f040003;
        public static final int version_label = 0x7f040007;
        public static final int upload_photo_success_content = 0x7f04001f;
        public static final int upload_photo_fail_content = 0x7f040020;
        public static final int upload_dialog_title = 0x7f040023;
        public static final int upload_dialog_content = 0x7f040024;
    }


    public static final class layout {

        public static final int detailpic = 0x7f030000;
        public static final int griditem = 0x7f030001;
        public static final int gridlayout = 0x7f030002;
        public static final int level = 0x7f030003;
        public static final int levelitem = 0x7f030004;
        public static final int main = 0x7f030005;
        public static final int piclayout = 0x7f030006;
        public static final int sublevel = 0x7f030007;
    }


    public static final class id {

        public static final int Gallery01 = 0x7f060005;
        public static final int ad = 0x7f060001;
        public static final int back = 0x7f060006;
        public static final int gridview = 0x7f060004;
        public static final int itemImage = 0x7f060002;
        public static final int itemText = 0x7f060003;
        public static final int levelitemImage = 0x7f060008;
        public static final int levelitemText = 0x7f060009;
        public static final int main_rendersurfaceview = 0x7f06000a;
        public static final int marks = 0x7f060007;
        public static final int marks01 = 0x7f06000c;
        public static final int snow = 0x7f060000;
        public static final int space = 0x7f06000d;
        public static final int sublevel01 = 0x7f06000e;
        public static final int sublevel02 = 0x7f06000f;
        public static final int sublevel03 = 0x7f060010;
        public static final int text = 0x7f06000b;
    }


    public static final class drawable {

        public static final int bomb = 0x7f020000;
        public static final int facebook_icon = 0x7f020001;
        public static final int icon = 0x7f020002;
        public static final int left = 0x7f020003;
        public static final int levelbg = 0x7f020004;
        public static final int lock = 0x7f020005;
        public static final int p1 = 0x7f020006;
        public static final int p2 = 0x7f020007;
        public static final int p3 = 0x7f020008;
    }

    public static final class styleable {
        
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005
        };
        
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        
        public static final int com_admob_android_ads_AdView_keywords = 3;
        
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        
        
        public static final int[] com_nordelio_games_common_DragableSpace = {
            0x7f010000
        };
        
        public static final int com_nordelio_games_common_DragableSpace_default_screen = 0;
    }
    
    public static final class attr {
    	
        public static final int backgroundColor = 0x7f010001;
        
        public static final int default_screen = 0x7f010000;
        
        public static final int keywords = 0x7f010004;
        
        public static final int primaryTextColor = 0x7f010002;
        
        public static final int refreshInterval = 0x7f010005;
        
        public static final int secondaryTextColor = 0x7f010003;
    }
}
