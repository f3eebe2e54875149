/*
 * Turns rows of level numbers into conch setup values: status, type, highlight flag, a score
 * looked up by type, and a pixel position. getConchByConst builds a grid of these from a
 * three-level float table. For each row it covers, it also writes a target into the shared
 * Const.LEVEL_LITE_PARAMETERS table.
 */
package com.nordelio.games.common.entity;

import com.nordelio.games.common.Const;

import java.util.Random;

public class ConchParameterEntity {
//	  mConchStatus; 0 无，1、可抓取，2、高亮
	private int mConchType=1; //海螺类型
    private int mConchSore=0; //分数
    private int mConchStatus=0; //status
    private int mEnableHighlight=0;  //高亮设置
	private float mConchPX=0; //当前海螺X轴位置
	private float mConchPY=0; //当前海螺Y轴位置
	// One preset spot per conch, so a random x and y come from the same row.
	private int mRodomIndex=new Random().nextInt(Const.POSTION_RODOM_CONCH.length);
	
	/**
	 * Percent inputs become pixels, so pConchPX 50 gives half of CAMERA_WIDTH; a zero or negative
	 * value takes the preset spot at mRodomIndex instead. Status, type and highlight are cast to
	 * int, which drops any fraction.
	 */
	public ConchParameterEntity(float pConchStatus,float pConchType,float pConchPX,float pConchPY,float pHighlight){
		this.mConchType=(int) pConchType;
		this.mConchStatus=(int) pConchStatus;
		this.mConchSore = setConchSoreByType(pConchType);
		this.mEnableHighlight=(int) pHighlight;
		if (pConchPX<=0){
			this.mConchPX=getRodomX();
		}else{
			this.mConchPX=(Const.CAMERA_WIDTH*pConchPX)/100;
		}
		if(pConchPY<=0){
			this.mConchPY=getRodomY();
		}else{
			this.mConchPY=(Const.CAMERA_HEIGHT*pConchPY)/100;
		}
	}
	
	/**
	 * Every row must be at least as long as row 0, and each entry must hold five values. For each
	 * row, the scores of entries with status 1 are summed, and the percentage of that sum given by
	 * column 2 is stored in column 1. For example, a sum of 300 with 60 in column 2 stores 180.
	 * Rows past the end of that table are skipped.
	 */
	public static ConchParameterEntity[][] getConchByConst(float[][][] ConchParameter){
		int x=ConchParameter.length;
		int y=ConchParameter[0].length;
		ConchParameterEntity[][] ConchArray= new ConchParameterEntity[x][y];
		for (int i=0;i<x;i++){
			   int tempScore=0;
			   for (int j=0;j<y;j++){
				   ConchArray[i][j]=new ConchParameterEntity(ConchParameter[i][j][0],ConchParameter[i][j][1],ConchParameter[i][j][2],ConchParameter[i][j][3],ConchParameter[i][j][4]);
				   if (ConchParameter[i][j][0]==1){
					   tempScore +=setConchSoreByType(ConchParameter[i][j][1]);
				   }
				}
			   if (Const.LEVEL_LITE_PARAMETERS.length-1>=i){
				  Const.LEVEL_LITE_PARAMETERS[i][1]=(tempScore*Const.LEVEL_LITE_PARAMETERS[i][2])/100;
			   }
			}
		return ConchArray;
	}
	
	/**
	 * 根据POSTION_RODOM_CONCH随机生成X轴位置
	 * @return
	 */
	private float getRodomX(){
		return (Const.CAMERA_WIDTH*Const.POSTION_RODOM_CONCH[mRodomIndex][0])/100f;
	}
	
	/**
	 * 根据POSTION_RODOM_CONCH随机生成Y轴位置
	 * @return
	 */
	private float getRodomY(){
		return (Const.CAMERA_HEIGHT*Const.POSTION_RODOM_CONCH[mRodomIndex][1])/100f;
	}
	
	/**
	 * 根据海螺类型获得分数
	 * @param mType
	 * @return
	 */
	public static int setConchSoreByType(float mType){
		int retScore=0;
		for(int i=0;i<Const.CONCH_SORE.length;i++){
			for (int j=0;j<Const.CONCH_SORE[i].length;j++){
				if (mType==Const.CONCH_SORE[i][0]){
					retScore=Const.CONCH_SORE[i][1];
					break;
				}
			}
		}
		return retScore;
	}
	
	public float getMConchPX() {
		return mConchPX;
	}

	public float getMConchPY() {
		return mConchPY;
	}

	public int getMConchSore() {
		return mConchSore;
	}

	public int getMConchStatus() {
		return mConchStatus;
	}

	public int getMConchType() {
		return mConchType;
	}

	public int getMEnableHighlight() {
		return mEnableHighlight;
	}

	public void setMConchPX(float mConchPX) {
		this.mConchPX = mConchPX;
	}

	public void setMConchPY(float mConchPY) {
		this.mConchPY = mConchPY;
	}

	public void setMConchSore(int mConchSore) {
		this.mConchSore = mConchSore;
	}

	public void setMConchStatus(int mConchStatus) {
		this.mConchStatus = mConchStatus;
	}

	public void setMConchType(int mConchType) {
		this.mConchType = mConchType;
	}

	public void setMEnableHighlight(int mEnableHighlight) {
		this.mEnableHighlight = mEnableHighlight;
	}

}
