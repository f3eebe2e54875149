/*
 * Holds the game's shared settings as static fields of one class. These include preference key
 * templates filled in with String.format, asset folder paths, screen and camera sizes, animation
 * timings, text fonts and colors, and per-level tables of objects. Nothing here runs logic: other
 * classes read the values directly, and any class can change the non-final fields (camera size,
 * game mode, flags, level tables) while the game runs. Several fields are built from other fields
 * when the class initializes, so they keep the value their source had at that moment.
 * LEVEL_PARAMETERS, LEVEL_LITE_PARAMETERS, LEVEL_BATTERS_PARAMETERS and LEVEL_CONCH_PARAMETERS
 * each hold ten entries that line up by index, so a level index must stay within 0..9 for all
 * four.
 */
package com.nordelio.games.common;

import android.graphics.Color;

import com.nordelio.games.greedyangel.lite.R;

/**
 * Members are reached through the class name, and the nested classes group related values. Mode
 * ids start at 1: Const.GAME_MODE.GAME_MODE0 is 1, GAME_MODE1 is 2 and GAME_MODE2 is 3, so a mode
 * id used as an array index needs 1 subtracted.
 */
public class Const {
	/**
	 * The first three names are fixed text, while the templates that follow contain %d slots that
	 * callers fill with numbers before using the result as a key.
	 */
	public static final String PERFERANCE_SAVE_NAME = "greedyangel-settings";
	public static final String PERFERANCE_LEVEL_NAME = "GreedyangelLevelPerferance";
	public static final String PERFERANCE_SUBLEVEL_NAME = "GreedyangelSubLevelPerferance";
	/**
	 * Has one %d slot, so String.format(PERFERANCE_LEVEL_INDEX, 2) gives "LevelIndex2" and each
	 * level gets its own key.
	 */
	public static final String PERFERANCE_LEVEL_INDEX = "LevelIndex%d";
	public static final String PERFERANCE_LEVEL_ISENABLE = "LevelEnable%d";
	public static final String PERFERANCE_MUSIC_ON = "PerferanceMusicOn";
	/**
	 * The three %d slots are filled in text order, so String.format(PERFERANCE_SUBLEVEL_ISENABLE,
	 * 1, 4, 2) gives "Enable1_SubLevel4_Level2". Passing fewer than three numbers makes
	 * String.format throw MissingFormatArgumentException, and extra numbers are ignored.
	 */
	public static final String PERFERANCE_SUBLEVEL_ISENABLE = "Enable%d_SubLevel%d_Level%d";
	/**
	 * Uses the same three-slot order as the enable template, so for one triple of numbers the
	 * enable, score and index keys differ only in their prefix text.
	 */
	public static final String PERFERANCE_SUBLEVEL_MAXSCORE = "MaxScore%d_SubLevel%d_Level%d";
	public static final String PERFERANCE_SUBLEVEL_SUBINDEX = "InsideIndex%d_SubLevel%d_Level%d";
	/**
	 * Takes two numbers: the first goes after MODEL and the second after Correct.
	 */
	public static final String PERFERANCE_SUBLEVEL_MODEL = "PERFERANCE_SUBLEVEL_MODEL%d_Correct%d";
	public static final String PERFERANCE_HELP_SHOW = "HelpShow%d";
	/**
	 * The single slot follows the word mode, so String.format(GAME_TOTAL_POINT, 3) gives
	 * "GameTotalPointmode3_LEVEL".
	 */
	public static final String GAME_TOTAL_POINT = "GameTotalPointmode%d_LEVEL";
	
	/**
	 * Every folder prefix ends in a slash, so a file name can be appended directly, as the loading
	 * image paths below do.
	 */
	public static final String TEXTURES_PATH = "textures/";	
	public static final String FONT_PATH = "font/"; 
	public static final String GFX_TOOLS_PATH = "gfx/tools/";
	public static final String GFX_BATTIERS_PATH = "gfx/Barriers/";
	public static final String GFX_FRAME_PATH = "gfx/frame/";		
	public static final String GFX_ANGEL_PATH = "gfx/angel/";		
	public static final String GFX_BUTTON_PATH = "gfx/btn/";	
	public static final String GFX_BACKGROUND_PATH = "gfx/background/";
	public static final String GFX_HELP_PATH = "gfx/help/";
	public static final String GFX_SNS_PATH = "gfx/sns/";
	public static final String GFX_WORDTITLE_PATH = "gfx/wordtitle/";

	
	/**
	 * Joins two constants to give "gfx/background/backgroudPic.png". Changing GFX_BACKGROUND_PATH
	 * moves both loading images along with it.
	 */
	public static final String LOADING_BG_PATH =  GFX_BACKGROUND_PATH + "backgroudPic.png";
	public static final String LOADING_TEXT_PATH = GFX_BACKGROUND_PATH + "loading.png";
	
	public static final String AUDIO_MODEMUSIC_PATH = "audio/modemusic/";
	public static final String AUDIO_SOUND_PATH = "audio/sound/";
	

	/**
	 * The Java literal holds two characters, a backslash and t. Used as a regular expression, for
	 * example in String.split, that pair matches one tab character; a plain text search would
	 * instead look for the two characters themselves.
	 */
	public static final String SPLIT_CHAPTER = "\\t";
	/**
	 * The map is 1024 by 768, a 4:3 ratio, while both camera sizes below are 3:2, since 480/320
	 * and 720/480 both equal 1.5.
	 */
	public static final int MAP_WIDTH = 1024;
	public static final int MAP_HEIGHT = 768;
	public static final float COLLIDESWITH = 45.0f;
	/**
	 * The camera sizes are not final, so any class may overwrite them at runtime and every later
	 * reader sees the new value. The MAX pair is 1.5 times the default pair in each direction.
	 */
	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 320;
	public static int CAMERA_MAX_WIDTH = 720;
	public static int CAMERA_MAX_HEIGHT = 480;
	
	/**
	 * Non-final, unlike BTN_BIG_RALE two lines below, so this value can be replaced while the game
	 * runs.
	 */
	public static float BTN_SPEED = 0.4f;
	public static float RALE_SAMALL_VALUE = 1.0f;
	public static final float BTN_BIG_RALE = 1.3f;
	
	public static final float BUTTON_BIG_VALUE = 1.27f; // 1.25-1.3
	public static final float DIALOG_NEXT_BIG_VALUE = 1.5f;
	public static final float DIALOG_BIG_VALUE = 1.15f;
	
	/**
	 * The unlock animation grows from half size to 1.5 times over a time of 1.5. The small step
	 * below returns the scale to 1.0 over a time of 1.0.
	 */
	public static final float UNLOCK_ACCESSORY_BIG_FROMSCALE = 0.5f;
	public static final float UNLOCK_ACCESSORY_BIG_TOSCALE = 1.5f;
	public static final float UNLOCK_ACCESSORY_BIG_SCALETIME = 1.5f;
	
	public static final float UNLOCK_ACCESSORY_SMALL_TOSCALE = 1.0f;
	public static final float UNLOCK_ACCESSORY_SMALL_SCALETIME = 1.0f;
	/**
	 * A slow move takes 3.8 against 1.5 for a quick one, about 2.5 times as long.
	 */
	public static final float MOVE_QUICK_TIME = 1.5f;
	public static final float MOVE_SLOW_TIME = 3.8f;
	public static final float GAME_ABOUT_MOVETIME = 0.5f;
	public static final float GAME_ABOUT_SCALE = 0.5f;
	public static final float START_MENU_MOVETIME = 0.65f;
	public static final float START_MENU_SCALETIME = 0.8f;
	/**
	 * The start menu scales from 1.0 to 1.2, a growth of 20 percent, over START_MENU_SCALETIME.
	 */
	public static final float START_MENU_SCALE_FROM = 1.0f;
	public static final float START_MENU_SCALE_TO = 1.2f;
	public static final float START_ABOUT_MOVESPEED = -0.5f;
	
	/**
	 * Not final.
	 */
	public static int GAME_MODEID = GAME_MODE.GAME_MODE0;
	
	public static final long ADVIEW_INTERVAL = 40000L;
	
	/********************************************************************
	 * Facebook
	 ********************************************************************/
	public static final boolean DEBUG_MODE = false;
	/**
	 * Both debug switches are final boolean constant expressions, so classes that test them take
	 * in the value when they are built. Flipping one means rebuilding those classes, not only this
	 * one.
	 */
	public static final boolean FPSLOGGER_DEBUG_MODE = false;
	
	/**
	 * These keys name one stored group and two entries inside it. access_token and expires_in are
	 * the field names that the OAuth 2.0 token response uses.
	 */
	public static final String FACEBOOK_INFO = "facebook-info";
	public static final String FACEBOOK_TOKEN = "access_token";
	public static final String FACEBOOK_EXPIRES = "expires_in";
	
	/**
	 * The id parameter repeats the text of SNS.FACEBOOK_APP_ID as a separate literal, so the two
	 * must be edited together to stay equal.
	 */
	public static final String URL_FACEBOOK = "http://www.facebook.com/apps/application.php?id=YOUR_FACEBOOK_APP_ID&v=wall";
	
	/**
	 * Joined from constant pieces with +, so the result is a single constant string. The text is
	 * percent-encoded (%20 is a space). Inside the url parameter, %3F and %3D encode ? and =, so
	 * they stay part of that parameter instead of starting a new query.
	 */
	public static final String URL_TWITTER = "http://twitter.com/share?text=" +
			"Tutustu%20tuotteeseen%20" +
			"Air%20Balloon" +
			"%20%20-%20" +  
			"Love%20Memory" +
			"%20Android%20" +
			"Market" +
			"!&url=" +
			"http://market.android.com/details%3Fid%3Dcom.nordelio.games.airballoon";
	
	public static class SNS{
		public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
		/**
		 * A comma-separated list of field names with no spaces, held as one string.
		 */
		public static final String FACEBOOK_FIELD = "uid,name,sex,pic_square";
	}   
	
	/**
	 * 游戏右上游角箭头
	 */
	public static final int ARROW_LEFT = 0;
	public static final int ARROW_RIGHT = 1;
	/**
	 * 风的数量和风层阀值
	 */
	public static final int WIND_NUM = 3;
	public static final int WIND_LAYERVALUE = 2;	
	/**
	 * 风吹动方向和速度
	 */	
	public static float HORIZON_POSITION_X = 0;
	/**
	 * The three components are non-final floats that can be rewritten during play. By default only
	 * Y is nonzero, giving the direction (0, 1, 0).
	 */
	public static float HORIZON_POSITION_Y = 1;
	public static float HORIZON_POSITION_Z = 0;
		
	/**
	 * 跳跃，自由落体速度
	 */
	public static final int BASIC_SPEED = 19;
	public static final int BASIC_SPEEDY = 25;
	public static final int RANDOM_SPEED = 30;
	/**
	 * 气球大小
	 */
	public static final float BALL_SCALE_STARTVALUE = 85;
	public static final float BALL_SCALE_DEFAULT = 105;
	public static final float BALL_SCALE_MIN = 0.3f;
	public static final float BALL_SCALE_MAX = 0.5f;
	/**
	 * At a step of 0.005, 100 steps add 0.5, and 40 steps cover the 0.2 gap from BALL_SCALE_MIN up
	 * to BALL_SCALE_MAX.
	 */
	public static final float BALL_SCALE_STEP = 0.005f;//初始85f,当jump一下后100帧的大小
	
	/**
	 * 游戏结束面板右下角单词的移动范围
	 */
	public static final int WORD_LESS_GAMEOVER_WIDTH = 152;
	/**
	 * 海豚移动左右距离X轴比例
	 */
	public static final float WAVE_LEFT_Y_SCALE = 0.368f;
	
	/**
	 * Left and right share the value 0.368, but as separate fields they drift apart if only one of
	 * them is edited.
	 */
	public static final float WAVE_RIGHT_Y_SCALE = 0.368f;
	
	/**
	 * 天使遇到海螺向上移动后
	 */
	public static final float ANGEL_LIMITED_SPEED = 3;
	public static final float ANGEL_RALE_SPEED = 1;
	public static final float PELLET_MOVE_UP_SPEED_X = 65;
	public static final float PELLET_MOVE_UP_SPEED_Y = 63;
	
	/**
	 * 游戏玩到最上面一列的海螺出现和字从上面游过来
	 */
	public static final int WORD_LESS_WIDTH = 152;
	
	/**
	 * game start menu scene
	 */
	public static final String START_FONT_TITLE = FontName.FONT1;
	/**
	 * Each text style is a font file name, a size and a packed ARGB int with alpha in the top
	 * byte. 0xffffffff is opaque white, and 0xffffff00 (alpha ff, red ff, green ff, blue 00) is
	 * opaque yellow.
	 */
	public static final int START_SIZE_TITLE = 72;
	public static final int START_COLOR_TITLE = 0xffffffff;
	public static final String START_FONT_PLAY = FontName.FONT4;
	public static final int START_SIZE_PLAY = 60;
	public static final int START_COLOR_PLAY = 0xffffffff;
	public static final String START_FONT_ABOUT_TITLE = FontName.FONT3;
	public static final int START_SIZE_ABOUT_TITLE = 40;
	public static final int START_COLOR_ABOUT_TITLE = 0xffffff00;
	public static final String START_FONT_ABOUT = FontName.FONT3;
	public static final int START_SIZE_ABOUT = 14;
	public static final int START_COLOR_ABOUT = 0xffffff00;
	
	/**
	 * 0xffff00ff is opaque full red plus full blue, which is magenta.
	 */
	public static final int START_COLOR_OUT_TITLE = 0xffff00ff;
	
	/**
	 * game leave scene
	 */
	public static final String LEAVE_FONT_STR = FontName.FONT5;
	public static final int LEAVE_SIZE_STR = 25;
	public static final int LEAVE_COLOR_STR = 0xffffffff;
	
	/**
	 * game set menu in game start scene (音乐/帮助 设置)
	 */
	public static final int SURE_SIZE_TITLE = 30;
	public static final int SURE_COLOR_TITLE = 0xffffffff;
	public static final int TIPS_SIZE_TITLE = 38;
	public static final int TIPS_COLOR_TITLE = 0xffffffff;
	public static final int DEFAULTS_SIZE_TITLE = 22;
	public static final int DEFAULTS_COLOR_TITLE = 0xffffffff;
	public static final int CONSTENT_SIZE_TITLE = 25;
	public static final int CONSTENT_COLOR_TITLE = 0xffffffff;
		
	/**
	 *level bottom menu 
	 */
	public static final String SUBLEVEL_FONT_LEVEL = FontName.FONT1;
	public static final int SUBLEVEL_SIZE_LEVEL = 20;
	public static final int SUBLEVEL_COLOR_LEVEL = 0xffffffff;	
	public static final String SUBLEVEL_HIGHEST_SCORE_FONT_LEVEL = FontName.FONT1;
	public static final int SUBLEVEL_HIGHEST_SCORE_SIZE_LEVEL = 30;
	/**
	 * 0xffff0000 is opaque pure red.
	 */
	public static final int SUBLEVEL_HIGHEST_SCORE_COLOR_LEVEL = 0xffff0000;
	public static final String BOTTOM_NUM_FONT = FontName.FONT6;
	public static final int BOTTOM_NUM_SIZE = 25;
	public static final int BOTTOM_NUM_COLOR = 0xFFFFFFFF;
	public static final int BOTTOM_NUM_COLOR2 = 0xFF000000;
	public static final String RECORD_CONTENT_FONT = FontName.FONT3;
	public static final int RECORD_CONTENT_SIZE = 28;
	public static final int RECORD_CONTENT_COLOR = 0xFFFFFF00;
	/**
	 * Color.argb packs alpha, red, green and blue into one int, giving 0xC89600B2. Its alpha is
	 * 200 of 255, about 78 percent opaque.
	 */
	public static final int RECORD_CONTENT_COLOR2 = Color.argb(200, 150, 0, 178);
	public static final String GAMESTART_CONTENT_FONT = FontName.FONT4;
	public static final int GAMESTART_CONTENT_SIZE = 30;
	/**
	 * Color.rgb always sets alpha to 255, so this value is 0xFF20B2AA.
	 */
	public static final int GAMESTART_CONTENT_COLOR = Color.rgb(32, 178, 170);
	public static final int GAMESTART_CONTENT_COLOR2 = 0xFF000000;	
	public static final String GAMEOVER_CONTENT_FONT = FontName.FONT4;
	public static final int GAMEOVER_CONTENT_SIZE = 30;
	public static final int GAMEOVER_CONTENT_COLOR = Color.rgb(255, 255, 2);
	public static final int GAMEOVER_CONTENT_COLOR2 = 0xFF000000;
	public static final String GAMEOVER_POINT_FONT = FontName.FONT6;
	public static final int GAMEOVER_POINT_SIZE = 50;
	/**
	 * This value is 0xFFFFD700, and the second color on the next line is 0xFFCD5C5C. Both are
	 * fully opaque because Color.rgb fixes alpha at 255.
	 */
	public static final int GAMEOVER_POINT_COLOR = Color.rgb(255, 215, 0);
	public static final int GAMEOVER_POINT_COLOR2 = Color.rgb(205, 92, 92);
	public static final String MOVE_WORD_FONT = FontName.FONT2;
	public static final int MOVE_WORD_SIZE = 60;
	/**
	 * Packs to 0xC8AD00FF, which has the same 200 alpha as RECORD_CONTENT_COLOR2.
	 */
	public static final int MOVE_WORD_COLOR = Color.argb(200, 173, 0, 255);
	public static final int MOVE_WORD_COLOR2 = 0xffffffff;	
	public static final int LIMITED_SOUND_TIME = 10;
	public static final int TICKER_CHARACTERS_PERSECOND = 5;
	
	/**
	 * 海螺的状态
	 */
	public static class CONCH_LIGTH {
		/**
		 * The two shifted values, 1 and 2, are followed by plain 3 and 4. Since 3 equals
		 * CONCH_LIGTH | CONCH_NOLIGTH, these states are told apart with == and not by bit tests.
		 */
		public static final int CONCH_LIGTH = 1 << 0;
		public static final int CONCH_NOLIGTH = 1 << 1;
		public static final int CONCH_CAPTURED = 3;//捕获并没有消失
		public static final int CONCH_CAPTURED_FAIL = 4;//捕获并消失
	}
	
	/**
	 * Pellet的状态
	 */
	public final class PELLET_STATUS {
		/**
		 * PELLET_STATUS is an inner class, not a static one, but its fields are compile-time
		 * constants, which Java allows. They are therefore read as
		 * Const.PELLET_STATUS.PELLET_STATUS_GENERAL without any instance.
		 */
		public static final int PELLET_STATUS_GENERAL = 1;
		public static final int PELLET_STATUS_HOLLOW = 2;
		public static final int PELLET_STATUS_CAPTURED = 3;
	}
	
	/**
	 * 气泡泡的类型
	 */
	public static class BATTER_TYPE {
		/**
		 * Types run from 1 to 5 and match the first column of BATTER_SPEED, so type t sits at row
		 * t - 1 there; NULL (-1) has no row. In LEVEL_BATTERS_PARAMETERS, the levels at index 7
		 * and 9 hold 14 and 13 rows while the other eight hold 10, so a loop over one level must
		 * use that level's own length.
		 */
		public static final int FISH = 1;
		public static final int CURRENTBOTTLE = 2;
		public static final int STARFISH = 3;
		public static final int OCTOPUS = 4;
		public static final int TORTOISE = 5;
		public static final int NULL = -1;
	}
	
	/**
	 * 显示状态
	 */
	public static class Visable {
		/**
		 * The states are 1 and 2 rather than a boolean, so a status int left at Java's default of
		 * 0 matches neither.
		 */
		public static final int STATUS_VISABLE = 1;
		public static final int STATUS_INVISABLE = 2;
	}
	
	/**
	 * 游戏的都有哪些类型
	 */
	public static class GAME_MODE {
		//All conch is captured introducing to begin practice
		public static final int GAME_MODE0 = 1;
		//Eliminate all of conch in a screen,can enter the next screen
		public static final int GAME_MODE1 = 2;
		//You can choose a different patch
		public static final int GAME_MODE2 = 3;
	}
	
	/**
	 * 游戏单词之字体名称
	 */
	public static class FontName{
		/**
		 * Font names are not final. The final font fields above copied them during class
		 * initialization, so reassigning one here only affects code that reads FontName directly
		 * afterwards.
		 */
		public static String FONT1 = "Edwardian.TTF";
		public static String FONT2 = "Lobster.ttf";
		public static String FONT3 = "Aardvarkbold.ttf";
		public static String FONT4 = "bad-films.ttf";
		public static String FONT5 = "Agency_FB.TTF";
		public static String FONT6 = "04B_03B.TTF";
	}
	
	/**
	 * Channels are floats from 0 to 1. Multiplied by 255 they give about 25, 160 and 206, at an
	 * alpha of one half.
	 */
	public static class DarkBlueColor{
		public static float alpha = 0.5f;
		public static float red = 0.09804f;
		public static float green = 0.6274f;
		public static float blue = 0.80784f;
	}
	/**
	 * 0.648 of 255 is about 165 on each channel, which gives an even gray at alpha 0.6.
	 */
	public static class GrayColor{
		public static float alpha = 0.6f;
		public static float red = 0.648f;
		public static float green = 0.648f;
		public static float blue = 0.648f;
	}
	
	/**
	 * Holds two entries, each a one-element array containing 10.
	 */
	public static final int[][] LevelInfo = new int[][]{{10}, {10}};
	
	/**
	 * Declared as Integer[] rather than int[], so it can go where an object array is expected;
	 * Arrays.asList, for example, yields a list of the two ids instead of one element.
	 */
	public static final Integer[] ImageIds = {
		R.drawable.p1, R.drawable.p2
	};
	
	public static final int GAME_SIZE_SUCESSFUL = 30;
	/**
	 * The colors are non-final ints, unlike the final sizes beside them. Color.argb(255, 234, 53,
	 * 17) is 0xFFEA3511, and Color.DKGRAY is the platform's dark gray constant.
	 */
	public static int GAME_COLOR_SUCESSFUL = Color.argb(255, 234, 53, 17);
	public static final int GAME_SIZE_FAIL = 30;
	public static int GAME_COLOR_FAIL = Color.DKGRAY;
	public static final String GAME_FONT_SUCESSFUL = FontName.FONT4;
	public static final String GAME_FONT_FAIL = FontName.FONT5;
	/**
	 * These mutable flags start at 0 and 1. isMusicInt is an int rather than a boolean, so it can
	 * hold any other value a caller writes into it.
	 */
	public static int showFlg = 0;
	public static int isMusicInt = 1;
	
	// 记录游戏中球的种类数量
	public static int LevelValue = 0;
	/**
	 * Holds six type codes, 1 to 6. CONCH_SORE and LEVEL_CONCH_PARAMETERS read these elements
	 * during class initialization, so they hold copies and ignore later writes to ConchType. Every
	 * level in LEVEL_CONCH_PARAMETERS has twelve rows, two for each of the six codes.
	 */
	public static int[] ConchType={1,2,3,4,5,6};
	/**
	 * Each row pairs a type code with a number, rising from {1, 20} to {6, 50}. Row i holds
	 * ConchType[i], so type t is found at row t - 1.
	 */
	public static int[][] CONCH_SORE={{ConchType[0],20},	{ConchType[1],25},
			                         {ConchType[2],30},{ConchType[3],35},
			                         {ConchType[4],40},{ConchType[5],50}};
	
	/**罐子移动的速度*/
	public static final float[][] BATTER_SPEED={
			                         {1,60f,40f},
			                         {2,60f,40f},
			                         {3,60f,40f},
			                         {4,60f,40f},
			                         {5,60f,40f}
		                          
	};
	/**
	 * Ten rows of three ints, one per level, with 0 in the middle column of every row; row i lines
	 * up with entry i of the batter and conch level tables. In those two tables, counting columns
	 * from 0, a row starting with 2 has zeros in columns 3 and 4 (batters) or 2 and 3 (conchs). A
	 * row starting with 1 has a nonzero value in column 4 or 3, respectively.
	 */
	public static int[][] LEVEL_PARAMETERS = {
		                                     {40,0,60},
			                                 {40,0,65},
			                                 {40,0,70},
			                                 {45,0,70},
			                                 {45,0,70},
			                                 {45,0,70},
			                                 {60,0,70},
			                                 {60,0,70},
			                                 {60,0,70},
			                                 {60,0,70},
			                                 
	};
	
	/**
	 * Same shape as LEVEL_PARAMETERS, ten rows of three. Only the first column differs, running 45
	 * to 90 instead of 40 to 60; the other two columns match row by row.
	 */
	public static int[][] LEVEL_LITE_PARAMETERS = {
        {45,0,60},
        {45,0,65},
        {45,0,70},
        {45,0,70},
        {45,0,70},
        {60,0,70},
        {60,0,70},
        {90,0,70},
        {90,0,70},
        {90,0,70},
	};
	
	/**
	 * Sixteen pairs, with first values from 10 to 90 and second values from 42.1 to 90.1. The
	 * batter position table after it has only thirteen pairs, so an index chosen for one table is
	 * not always valid in the other.
	 */
	public static float[][] POSTION_RODOM_CONCH = {
			{10,42.1f},{20,45.1f},{25,50.1f},{30,55.1f},{35,60.1f},
			{40,65.1f},{45,70.1f},{50,75.1f},{55,80.1f},{60,85.1f},
			{65,90.1f},{70,53.1f},{75,63.1f},{80,73.1f},{85,83.1f},{90,87.1f}
	};
	
	/** 气泡的初始位置 */
	public static float[][] POSTION_RODOM_BATTER = {
			{10,42.1f},{20,45.5f},{30,50.5f},{40,55.5f},{50,60.5f},
			{60,65.5f},{65,70.5f},{70,75.5f},{75,80.5f},{80,85.5f},
			{85,90.5f},{91,63.5f},{45,53.5f}
	};
	
	/** 练习关卡总数 */
	public static int PRACTICE_LEVEL_NUM = 3;
	
	/** 关卡中气泡的参数, 第二项为气泡类型(BATTER_TYPE) */
	public static float[][][] LEVEL_BATTERS_PARAMETERS = {
				      {
					  {2,    2,       1,0,0,0},
					  {2,    2,       1,0,0,0},
					  {2,    1,       1,0,0,0},
					  {2,    1,       1,0,0,0},
					  {2,    3,       1,0,0,0},
					  {2,    3,       1,0,0,0},
					  {2,    4,       1,0,0,0},
					  {2,    4,       1,0,0,0},
					  {2,    5,       1,0,0,0},
					  {2,    5,       1,0,0,0},
	                  },
                     {
					  {2,    2,       1,0,0,0},
					  {2,    2,       1,0,0,0},
					  {1,    1,       1,0,45,1},
					  {2,    1,       1,0,0,0},
					  {2,    3,       1,0,0,0},
					  {2,    3,       1,0,0,0},
					  {2,    4,       1,0,0,0},
					  {2,    4,       1,0,0,0},
					  {2,    5,       1,0,0,0},
					  {2,    5,       1,0,0,0},
	                  },
	                  {
		       		  {1,    2,       1,30,45,0},
					  {1,    2,       1,65,50,0},
					  {2,    1,       1,0,0,1},
					  {2,    1,       1,0,0,0},
					  {2,    3,       1,0,0,0},
					  {2,    3,       1,0,0,1},
					  {2,    4,       1,0,0,0},
					  {2,    4,       1,0,0,0},
					  {2,    5,       1,0,0,0},
					  {2,    5,       1,0,0,0},
	                  },
	                  {
		       		  {1,    2,       1,45,50,0},
					  {2,    2,       1,0,0,0},
					  {1,    1,       1,0,60,1},
					  {2,    1,       1,0,0,0},
					  {1,    3,       1,60,60,0},
					  {2,    3,       1,0,0,0},
					  {2,    4,       1,0,0,0},
					  {2,    4,       1,0,0,0},
					  {2,    5,       1,0,0,0},
					  {2,    5,       1,0,0,0},
	                  },
	                  {
		       		  {2,    2,       1,0,0,1},
					  {2,    2,       1,0,0,0},
					  {1,    1,       1,0,45,1},
					  {1,    1,       1,0,55,1},
					  {2,    3,       1,0,0,0},
					  {2,    3,       1,0,0,0},
					  {2,    4,       1,0,0,1},
					  {2,    4,       1,0,0,0},
					  {2,    5,       1,0,0,0},
					  {2,    5,       1,0,0,0},
	                  },  
	                   {
		       		  {1,    2,       1,0,52,1},
					  {1,    2,       1,0,45,1},
					  {1,    1,       1,0,60,1},
					  {2,    1,       1,0,0,1},
					  {2,    3,       1,0,0,1},
					  {2,    3,       1,0,0,0},
					  {2,    4,       1,0,0,0},
					  {2,    4,       1,0,0,0},
					  {2,    5,       1,0,0,0},
					  {2,    5,       1,0,0,0},
	                   },
	                   {
		       		  {2,    2,       1,0,0,0},
					  {2,    2,       1,0,0,1},
					  {1,    1,       1,0,45,1},
					  {2,    1,       1,0,0,0},
					  {1,    3,       1,5,60,0},
					  {1,    3,       1,30,70,0},
					  {1,    3,       1,55,70,0},
					  {1,    3,       1,90,70,0},
					  {1,    3,       1,70,60,0},
					  {2,    5,       1,0,0,0},
	                   },
	                   {
		       		  {2,    2,       1,0,0,0},
					  {2,    2,       1,0,0,1},
					  {1,    1,       1,0,45,1},
					  {1,    1,       1,0,60,1},
					  {1,    1,       1,0,80,1},
					  {1,    3,       1,20,45,0},
					  {1,    3,       1,70,45,0},
					  {1,    3,       1,30,70,0},
					  {1,    3,       1,50,70,0},
					  {1,    3,       1,80,70,0},
					  {2,    4,       1,0,0,0},
					  {2,    4,       1,0,0,0},
					  {2,    5,       1,0,0,0},
					  {2,    5,       1,0,0,0},
	                   },
	                   {
		       		  {2,    2,       1,0,0,1},
					  {2,    2,       1,0,0,1},
					  {2,    1,       1,0,0,1},
					  {2,    1,       1,0,0,1},
					  {2,    3,       1,0,0,0},
					  {2,    3,       1,0,0,1},
					  {2,    4,       1,0,0,1},
					  {2,    4,       1,0,0,1},
					  {2,    5,       1,0,0,1},
					  {2,    5,       1,0,0,0},
	                   },
	                   {
		       		  {1,    2,       1,0,55,1},
					  {1,    2,       1,0,55,1},
					  {1,    1,       1,0,70,1},
					  {1,    1,       1,0,70,1},
					  {1,    3,       1,10,45,0},
					  {1,    3,       1,33,45,0},
					  {1,    3,       1,53,45,0},
					  {1,    3,       1,73,45,0},
					  {1,    3,       1,91,45,0},
					  {2,    4,       1,0,0,1},
					  {2,    4,       1,0,0,1},
					  {2,    5,       1,0,0,1},
					  {2,    5,       1,0,0,1},
	                   }
};
	/** 关卡中海螺的参数, 第二项为海螺类型(ConchType) */
    public static float[][][] LEVEL_CONCH_PARAMETERS = {
    	{      
	    	  {1, ConchType[0],    0.0f,  50.0f,1.0f},
	    	  {1, ConchType[0],    50.0f,  60.0f,1.0f},  
	    	  {1, ConchType[1],    40.0f,  80.0f,1.0f},
	    	  {1, ConchType[1],    80.0f,  85.0f,1.0f}, 
	    	  {1, ConchType[2],    10.0f,  70.0f,1.0f},
	    	  {2, ConchType[2],    0.0f,  0.0f,2.0f},
	    	  {2, ConchType[3],    0.0f,  0.0f,2.0f},
	    	  {2, ConchType[3],    0.0f,  0.0f,2.0f},
	    	  {2, ConchType[4],    0.0f,  0.0f,2.0f},
	    	  {2, ConchType[4],    0.0f,  0.0f,2.0f},
	    	  {2, ConchType[5],    0.0f,  0.0f,2.0f},
	    	  {2, ConchType[5],    0.0f,  0.0f,2.0f},
        },
    {
    	  {1, ConchType[0],    30.0f,  50.0f,1.0f},
    	  {1, ConchType[0],    60.0f,  50.0f,1.0f},
    	  {1, ConchType[1],    20.0f,  60.0f,1.0f},
    	  {1, ConchType[1],    50.0f,  65.0f,1.0f},
    	  {1, ConchType[2],    80.0f,  60.0f,1.0f},
    	  {1, ConchType[2],    0.0f,  80.0f,1.0f},
    	  {2, ConchType[3],    0.0f,  0.0f,1.0f},
    	  {2, ConchType[3],    0.0f,  0.0f,1.0f},
    	  {2, ConchType[4],    0.0f,  0.0f,1.0f},
    	  {2, ConchType[4],    0.0f,  0.0f,1.0f},
    	  {2, ConchType[5],    0.0f,  0.0f,1.0f},
    	  {2, ConchType[5],    0.0f,  0.0f,1.0f},

},{
    	  {1, ConchType[0],    10.0f,  50.0f,1.0f},
        {1, ConchType[0],    40.0f,  50.0f,1.0f},  
        {1, ConchType[1],    70.0f,  70.0f,1.0f},
        {1, ConchType[1],    85.0f,  80.0f,1.0f}, 
        {1, ConchType[2],    50.0f,  70.0f,1.0f},
        {1, ConchType[2],    10.0f,  80.0f,1.0f},
        {2, ConchType[3],    0.0f,  0.0f,2.0f},
        {2, ConchType[3],    0.0f,  0.0f,2.0f},
        {2, ConchType[4],    0.0f,  0.0f,2.0f},
        {2, ConchType[4],    0.0f,  0.0f,2.0f},
        {2, ConchType[5],    0.0f,  0.0f,2.0f},
        {2, ConchType[5],    0.0f,  0.0f,2.0f},

},{
    		{1, ConchType[0],    10.0f,  60.0f,1.0f},  
    		{1, ConchType[0],    50.0f,  70.0f,1.0f},
    		{1, ConchType[1],    75.0f,  65.0f,1.0f},
    		{1, ConchType[1],    40.0f,  85.0f,1.0f},
    		{1, ConchType[2],    60.0f,  80.0f,1.0f},
    		{1, ConchType[2],    15.0f,  70.0f,1.0f},
    		{1, ConchType[3],    35.0f,  65.0f,1.0f},
    		{2, ConchType[3],    0.0f,  0.0f,2.0f},
    		{2, ConchType[4],    0.0f,  0.0f,2.0f},
    		{2, ConchType[4],    0.0f,  0.0f,2.0f},
    		{2, ConchType[5],    0.0f,  0.0f,2.0f},
    		{2, ConchType[5],    0.0f,  0.0f,2.0f},
},{
		  {1, ConchType[0],    90.0f,  50.0f,1.0f},
		  {1, ConchType[0],    10.0f,  85.0f,1.0f},
		  {1, ConchType[1],    80.0f,  75.0f,2.0f},
		  {1, ConchType[1],    70.0f,  85.0f,2.0f},
		  {1, ConchType[2],    50.0f,  70.0f,2.0f},
		  {1, ConchType[2],    45.0f,  80.0f,2.0f},
		  {1, ConchType[3],    10.0f,  70.0f,2.0f},
		  {1, ConchType[3],    20.0f,  50.0f,2.0f},
		  {2, ConchType[4],    0.0f,  0.0f,2.0f},
		  {2, ConchType[4],    0.0f,  0.0f,2.0f},
		  {2, ConchType[5],    0.0f,  0.0f,2.0f},
		  {2, ConchType[5],    0.0f,  0.0f,2.0f},
  },{
		{1, ConchType[0],      15.0f,    55.0f,1.0f},
		{1, ConchType[0],      25.0f,    75.0f,1.0f},
		{1, ConchType[1],      35.0f,    65.0f,2.0f},
		{1, ConchType[1],      45.0f,    85.0f,2.0f},
		{1, ConchType[2],      20.0f,    88.0f,2.0f},
		{1, ConchType[2],      15.0f,    70.0f,2.0f},
		{1, ConchType[3],      40.0f,    80.0f,2.0f},
		{1, ConchType[3],      70.0f,    88.0f,2.0f},
	    {1, ConchType[4],      60.0f,    70.0f,2.0f},
	    {2, ConchType[4],      0.0f,     0.0f,2.0f},
	    {2, ConchType[5],      0.0f,     0.0f,2.0f},
	    {2, ConchType[5],      0.0f,     0.0f,2.0f},
},{
	  {1, ConchType[0],      15.0f,    70.0f,1.0f},
	  {1, ConchType[0],      25.0f,    60.0f,1.0f},
	  {1, ConchType[1],      40.0f,    75.0f,1.0f},
	  {1, ConchType[1],      60.0f,    80.0f,1.0f},
	  {1, ConchType[2],      80.0f,    80.0f,1.0f},
	  {1, ConchType[2],      70.0f,    88.0f,1.0f},
	  {2, ConchType[3],      0.0f,     0.0f,1.0f},
	  {2, ConchType[3],      0.0f,     0.0f,1.0f},
    {2, ConchType[4],      0.0f,     0.0f,1.0f},
    {2, ConchType[4],      0.0f,     0.0f,1.0f},
    {2, ConchType[5],      0.0f,     0.0f,1.0f},
    {2, ConchType[5],      0.0f,     0.0f,1.0f},
},{
	  {1, ConchType[0],      40.0f,    55.0f,1.0f},
	  {1, ConchType[0],      60.0f,    52.0f,1.0f},
	  {1, ConchType[1],      75.0f,    56.0f,1.0f},
	  {1, ConchType[1],      20.0f,    75.0f,1.0f},
	  {1, ConchType[2],      40.0f,    72.0f,1.0f},
	  {1, ConchType[2],      60.0f,    75.0f,1.0f},
	  {1, ConchType[3],      88.0f,    75.0f,1.0f},
	  {1, ConchType[3],      30.0f,    85.0f,1.0f},
    {1, ConchType[4],      50.0f,    85.0f,1.0f},
    {1, ConchType[4],      80.0f,    88.0f,1.0f},
    {2, ConchType[5],      0.0f,     0.0f,1.0f},
    {2, ConchType[5],      0.0f,     0.0f,1.0f},
},{
	  {1, ConchType[0],      60.0f,    65.0f,1.0f},
	  {1, ConchType[0],      80.0f,    65.0f,1.0f},
	  {1, ConchType[1],      80.0f,    80.0f,2.0f},
	  {1, ConchType[1],      20.0f,    80.0f,2.0f},
	  {1, ConchType[2],      20.0f,    65.0f,2.0f},
	  {1, ConchType[2],      40.0f,    65.0f,2.0f},
	  {1, ConchType[3],      40.0f,    50.0f,2.0f},
	  {1, ConchType[3],      40.0f,    80.0f,2.0f},
    {1, ConchType[4],      60.0f,    50.0f,2.0f},
    {1, ConchType[4],      60.0f,    80.0f,2.0f},
    {1, ConchType[5],      20.0f,    50.0f,2.0f},
    {1, ConchType[5],      80.0f,    50.0f,2.0f},
},{
	  {1, ConchType[0],    45.0f,    70.0f,1.0f},
	  {1, ConchType[0],    45.0f,    85.0f,1.0f},
	  {1, ConchType[1],    20.0f,    65.0f,2.0f},
	  {1, ConchType[1],    70.0f,    65.0f,2.0f},
	  {1, ConchType[2],    35.0f,    75.0f,2.0f},
	  {1, ConchType[2],    55.0f,    75.0f,2.0f},
	  {1, ConchType[3],    35.0f,    60.0f,2.0f},
	  {1, ConchType[3],    55.0f,    60.0f,2.0f},
    {2, ConchType[4],    0.0f,     0.0f,1.0f},
    {2, ConchType[4],    0.0f,     0.0f,1.0f},
    {2, ConchType[5],    0.0f,     0.0f,1.0f},
    {2, ConchType[5],    0.0f,     0.0f,1.0f},
    
    
    },   
    
  };

}
