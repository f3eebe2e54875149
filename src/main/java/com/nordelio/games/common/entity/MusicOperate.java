/*
 * Holds a fixed number of music slots. Starting a slot through setMusicPlay or setMusicResume
 * stops every other filled slot. Indexes are checked only against the upper bound, so callers must
 * pass a non-negative index.
 */
package com.nordelio.games.common.entity;

import org.anddev.andengine.audio.music.Music;

public class MusicOperate{
	private Music[] musicArray;
	private int musicCount;
	
	public MusicOperate(int pCount){
		musicArray=new Music[pCount];
		this.musicCount=pCount;
	}
	
	/**
	 * release释放所有声音对象
	 */
	public void clearMusic(){
		// Releases and empties each filled slot so later calls skip it; a slot released only by
		// setMusicRelease stays filled.
		int j=this.musicCount;
		for(int i=0;i<j;i++){
			if (musicArray[i]!=null){
				this.setMusicRelease(i);
			    musicArray[i]=null;
			}
		}
	}
	
	/**
	 * 
	 * @param pIndex index of song;
	 * @param pMusic song
	 * @param pLoop replay
	 */
	public void setMusic(int pIndex,Music pMusic,boolean pLoop){
		// pIndex must lie between 0 and count-1 and pMusic must be non-null, since setLooping is
		// called on it directly.
		this.musicArray[pIndex]=pMusic;
		this.musicArray[pIndex].setLooping(pLoop);
	}
	
	public void setMusicLooping(int pIndex,boolean pLoop){}
	
	/**
	 * 播放暂停
	 * @param pIndex
	 */
	public void setMusicPause(int pIndex){
		if (pIndex < musicCount&&musicArray[pIndex]!=null){
			musicArray[pIndex].pause();
		}
	}
	/**
	 * 停止 可以重播
	 * @param pIndex
	 */
	public void setMusicStop(int pIndex){
		if (pIndex < musicCount&&musicArray[pIndex]!=null){
			musicArray[pIndex].stop();
		}
	}
	/**
	 * 播放
	 * @param pIndex
	 */
	public void setMusicPlay(int pIndex){
		if (pIndex < musicCount){
			int j=this.musicCount;
			for(int i=0;i<j;i++){
				if(pIndex==i){
					// A slot that is already playing is left alone, so repeated calls do not
					// restart it.
					if (musicArray[i]!=null&&musicArray[i].isPlaying()!=true){
						musicArray[i].play();
					}
				}else{
					if (musicArray[i]!=null){
						setMusicStop(i);
					}
				}
			}
		}
	}
	/**
	 * 释放资源 不可再使用
	 * @param pIndex
	 */
	public void setMusicRelease(int pIndex){
		if (pIndex < musicCount&&musicArray[pIndex]!=null){ 
			musicArray[pIndex].release();
		}
	}
	/**
	 * 恢复播放
	 * @param pIndex
	 */
	public void setMusicResume(int pIndex){
		if (pIndex < musicCount){
			int j=this.musicCount;
			for(int i=0;i<j;i++){
				if(pIndex==i){
					if (musicArray[i]!=null&&musicArray[i].isPlaying()!=true){
						musicArray[i].resume();
					}
				}else{
					if (musicArray[i]!=null){
						setMusicStop(i);
					}
				}
			}
		}
	}
}
