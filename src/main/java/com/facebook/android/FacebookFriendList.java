package com.facebook.android;

import java.util.ArrayList;

/**
 * The signed-in user's friends, split by sex. Both lists are replaced together after each
 * users.getInfo reply that holds at least one friend.
 */
public class FacebookFriendList {

	public static ArrayList<FriendEntity> msBoyFriendList = new ArrayList<FriendEntity>();
	public static ArrayList<FriendEntity> msGirlFriendList = new ArrayList<FriendEntity>();

}
