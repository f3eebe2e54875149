/*
 * Holds Android resource identifiers for the lite game as int constants, grouped by resource type
 * into nested classes the way a generated R class is. Every value except the styleable array is a
 * fixed literal, so each must equal the id the build gives the resource of that name; if resources
 * are added, removed or renamed, these can point at the wrong item. Only the styleable array is
 * read from the generated R when the class loads.
 */
package com.nordelio.games.common.activity;

import com.nordelio.games.greedyangel.lite.R;

/**
 * Final, with only static nested holders, so it is used just for its constants.
 */
public final class ResourceConstants {
    public static final class styleable {
        /**
         * Position of the default_screen attribute inside the DragableSpace styleable array, for
         * reading from a TypedArray obtained with that array; it stays correct only while that
         * attribute comes first.
         */
        public static final int com_nordelio_games_common_DragableSpace_default_screen = 0;
        /**
         * Taken from the generated R, so this attribute list follows the build.
         */
        public static final int[] com_nordelio_games_common_DragableSpace = R.styleable.com_nordelio_games_common_DragableSpace;
    }
    /**
     * String resource ids, for calls such as getString or dialog builders.
     */
    public static final class string {
        public static final int app_name = 2130968577;
        public static final int exit_game_dialog_content = 2130968598;
        public static final int exit_game_dialog_no = 2130968600;
        public static final int exit_game_dialog_title = 2130968597;
        public static final int exit_game_dialog_yes = 2130968599;
        public static final int free_sylte_dialog_content = 2130968602;
        public static final int free_sylte_dialog_no = 2130968604;
        public static final int free_sylte_dialog_title = 2130968601;
        public static final int free_sylte_dialog_yes = 2130968603;
        public static final int game_SucessfulOver_4Lite = 2130968589;
        public static final int game_glearance_content = 2130968587;
        public static final int game_glearance_content_training = 2130968588;
        public static final int game_over_congratulations = 2130968595;
        public static final int game_over_fail = 2130968594;
        public static final int game_over_fail_content = 2130968586;
        public static final int game_pass_level_content = 2130968585;
        public static final int game_pass_next_level = 2130968593;
        public static final int game_start = 2130968591;
        public static final int game_start_content = 2130968584;
        public static final int game_start_mode0 = 2130968592;
        public static final int high_lighted_content = 2130968596;
        public static final int language = 2130968576;
        public static final int login_sns_fail = 2130968609;
        public static final int login_sns_wait = 2130968610;
        public static final int new_record = 2130968590;
        public static final int sns_dialog_content = 2130968606;
        public static final int sns_dialog_title = 2130968605;
        public static final int str_gameabout = 2130968582;
        public static final int str_gameaboutTilte = 2130968581;
        public static final int upload_dialog_content = 2130968612;
        public static final int upload_photo_fail_content = 2130968608;
        public static final int upload_photo_success_content = 2130968607;
        public static final int version_label = 2130968583;
    }
    /**
     * Layout resource ids, as given to setContentView or a LayoutInflater.
     */
    public static final class layout {
        public static final int detailpic = 2130903040;
        public static final int griditem = 2130903041;
        public static final int gridlayout = 2130903042;
        public static final int level = 2130903043;
        public static final int levelitem = 2130903044;
        public static final int main = 2130903045;
        public static final int piclayout = 2130903046;
        public static final int sublevel = 2130903047;
    }
    /**
     * View ids, as passed to findViewById on an inflated layout.
     */
    public static final class id {
        public static final int Gallery01 = 2131099653;
        public static final int ad = 2131099649;
        public static final int back = 2131099654;
        public static final int gridview = 2131099652;
        public static final int itemImage = 2131099650;
        public static final int itemText = 2131099651;
        public static final int levelitemImage = 2131099656;
        public static final int levelitemText = 2131099657;
        public static final int main_rendersurfaceview = 2131099658;
        public static final int marks = 2131099655;
        public static final int marks01 = 2131099660;
        public static final int snow = 2131099648;
        public static final int space = 2131099661;
        public static final int sublevel01 = 2131099662;
        public static final int sublevel02 = 2131099663;
        public static final int sublevel03 = 2131099664;
    }
    /**
     * Drawable resource ids, for image views or getDrawable.
     */
    public static final class drawable {
        public static final int bomb = 2130837504;
        public static final int facebook_icon = 2130837505;
        public static final int icon = 2130837506;
        public static final int left = 2130837507;
        public static final int levelbg = 2130837508;
        public static final int lock = 2130837509;
        public static final int p1 = 2130837510;
        public static final int p2 = 2130837511;
        public static final int p3 = 2130837512;
    }
    /**
     * The resource id of the default_screen attribute itself, unlike the styleable entry, which is
     * a position in an array.
     */
    public static final class attr {
        public static final int default_screen = 0x7f010000;
    }
}
