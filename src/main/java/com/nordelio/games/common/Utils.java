/*
 * Helpers for on-screen strings: a language suffix for image names, wrapping text to a pixel width
 * with a Font, measuring wrapped text, padding with spaces or zeros, and formatting digit strings
 * as seconds.
 */
package com.nordelio.games.common;

import org.anddev.andengine.opengl.font.Font;

public class Utils {
	public static String LANGUAGE = "";
	
	/**
	 * Inserts _LANGUAGE before ".png", e.g. "bg.png" with LANGUAGE "en" gives "bg_en.png"; a name
	 * without ".png" makes substring throw and is returned unchanged.
	 */
	public static String getImageName( String imageName ){
		String name = "";
		try{
			name = imageName.substring(0, imageName.indexOf(".png"));
		}catch( Exception e ){
			return imageName;
		}
		
		try{
			name += "_";
			name += LANGUAGE ;
			name += ".png";
		}catch( Exception e ){}

		return name;
	}
	
	/**
	 * Text that fits gets one trailing newline; wider text is cut by character count, not measured
	 * width: at two thirds when under twice lineWidth, otherwise into n = textWidth / lineWidth
	 * pieces, with a hyphen where a cut splits two ASCII letters.
	 */
	public static String getAutoLine( Font font , String text , int lineWidth , boolean space , int spaceLens ){
		String oringeStr = text;
		if( oringeStr == null || oringeStr.equals("") ) return "" ;

		//移除結行符號
		text = text.replaceAll("\n","");
		text = text.replaceAll("\r","");
		if( space ){
			text = addSpace( text , spaceLens , true );
		}
		
		int wordLens = text.length();
		int textWidth = font.getStringWidth(text);

		
		String result = "";
		
		//要不要自動換行？
		if( textWidth <= lineWidth ){
			return text + "\n";
		}
		
		//要換行
		if( textWidth / lineWidth == 1 ){//要換一次行
			if( textWidth % lineWidth != 0 ){
				// Example: 9 characters are cut at 9*2/3+1 = 7, giving lines of 7 and 2
				// characters.
				result = text.substring( 0 , ( wordLens * 2/3 ) + 1 );
				if( ( wordLens * 2/3 ) + 1 < wordLens ){
					result = increaseExpansion( result , text.charAt(( wordLens * 2/3 ) + 1 ));
				}
				result += "\n";
				result = result +text.substring( ( wordLens * 2/3 ) +1 , wordLens ) + "\n";
			}else{
				result = text + "\n";
			}
		}else{
			int currentIndex = 0;
			// Example: 30 characters with n = 3 are cut at 30/3+1 = 11 and 60/3+1 = 21, and the
			// rest from 21 forms the last line.
			for( int i = 0 ; i < textWidth / lineWidth - 1 ; i++ ){
				result += text.substring( currentIndex , ( ( 1+i ) * wordLens ) / ( textWidth / lineWidth ) + 1 );
				if( ( ( 1+i ) * wordLens ) / ( textWidth / lineWidth ) + 1 < text.length() ){
					result = increaseExpansion( result , text.charAt(( ( 1+i ) * wordLens ) / ( textWidth / lineWidth ) + 1)) ;
				}
				result += "\n";
				
				currentIndex = ( ( 1+i ) * wordLens ) / ( textWidth / lineWidth ) + 1 ;

				
			}
			if( currentIndex < wordLens ){
				result += text.substring( currentIndex , wordLens );
				result += "\n";
			}
		}
		
		return result;
	}
	
	public static String increaseExpansion( String str , char target ){
		if( str == null || str.equals("") ) return "" ;
		
		if( isLetter( str.charAt( str.length() - 1 ) ) && isLetter( target ) ){
			str += "-";
		}
		
		return str;
	}
	
	public static boolean isLetter( char target ){
		return ( 'a' <= target && target <= 'z' ) || ( 'A' <= target && target <= 'Z' );
	}
	
	/**
	 * Picks the line with the most characters, the first on a tie, and returns its pixel width,
	 * which need not be the widest line.
	 */
	public static int getMaxCharacterLens( Font font , String str ){
		String[] strs = str.split("\n");
		int maxLens =  0 ;
		int maxIndex = 0 ;
		for( int i = 0 ; i < strs.length ; i++ ){
			if( maxLens < strs[i].length() ){
				maxLens = strs[i].length();
				maxIndex = i ;
			}
		}
		
		return font.getStringWidth( strs[ maxIndex ] );
	}
	
	/**
	 * Empty text gives one line height; otherwise (parts after splitting on newlines minus 1)
	 * times it, e.g. "a\nb\n" splits into two parts and gives one line height.
	 */
	public static int getLineHight( Font font , String str ){
		int lineHight = font.getLineHeight();
		if( str == null || str.equals("") ) return lineHight;
		String[] strs = str.split("\n");
		
		lineHight = strs.length - 1 ;
		
		if( lineHight > 0 )
			lineHight *=  font.getLineHeight();
			
		return lineHight;
	}
	
	//字串的前端補空白字元
	public static String addSpace( String text , int wordLens , boolean front ){
		String space = " " ;
		
		if( text == null || text.equals("") ){
			text = space ;
		}
		
		if( front ){
			for( int i = 0 ; i < wordLens  ; i++ ){
				text = space + text;
			}
		}else{
			for( int i = 0 , count = wordLens - text.length() ; i < count ; i++ ){
				text = space + text;
			}
		}
		
		return text ;
	}
	
	//字串補零
	public static String addZero( String text , int wordLens , boolean front ){
		// Returns the text unchanged when it already has wordLens characters or more; otherwise
		// pads with zeros, e.g. "7" to 3 in front gives "007".
		String zero = "0" ;
		
		if( wordLens <= text.length() ) return text;
		
		if( text == null || text.equals("")  ){
			text = zero ;
		}
		
		for( int i = 0 , count = wordLens - text.length() ; i < count ; i++ ){
			if( front ){
				text = zero + text;
			}else{
				text = text + zero;
			}
		}

		return text ;
	}
	
	//拿到秒的格式
	public static String getSecondIniFormat( String mS  ){
		// Pads to four digits and adds ".00", e.g. "5" becomes "0005.00".
		int length = mS.length();
		for( int i = 0 ; i <= 3 - length ; i++ ){
			mS = "0" + mS ;
		}
		
		return mS + ".00" ;
	}
	
	/**
	 * Pads to five digits and puts a dot before the last two, e.g. "1234" becomes "012.34".
	 */
	public static String getSencondTimeFormat( String mS  ){
		mS = addZero( mS , 5 , true );
		return mS.substring(0,3) + "." + mS.substring(3);
	}
	
	public static float getRaleValue(float ori){
		return Const.RALE_SAMALL_VALUE * ori ;
	}
	
}
