/*
 * Keeps four integer activity counters selected by index 0 to 3, matching the constants A to D.
 * addActivity adds to a counter, getActivity reads one, and the setters overwrite them. The data
 * is saved as a version int followed by the four counters, and read must consume them in the same
 * order as write produces them.
 */
package com.norsatia.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//活动－－－－－－－－－－－－－－－－－－－－－－－－－
public class ActivityData implements Record{
	
	public static final int A = 0;
	public static final int B = 1;
	public static final int C = 2;
	public static final int D = 3;
	
	private final int version;
	
	int activityA;
	int activityB;
	int activityC;
	int activityD;
	
	public ActivityData(){
		version = 1;
	}
	//0--A 活动   1--B活动   2--C 活动   3--D活动
	public void addActivity(int index, int num) {
		// An index outside 0 to 3 matches no case, so the call changes nothing.
		switch (index) {
		case 0:
			activityA +=num;
			break;
		case 1:
			activityB +=num;
			break;
		case 2:
			activityC +=num;
			break;
		case 3:
			activityD+=num;
			break;
		}
	}
	public int getActivity(int index){
		int num=0;
		// An index outside 0 to 3 leaves num at 0, so it reads as zero rather than throwing.
		switch (index) {
		case 0:
			num=activityA;
			break;
		case 1:
			num=activityB;
			break;
		case 2:
			num=activityC;
			break;
		case 3:
			num=activityD;
			break;
		}
		return num;
	}
	
	public int getActivityA() {
		return activityA;
	}

	public void setActivityA(int activityA) {
		this.activityA = activityA;
	}

	public int getActivityB() {
		return activityB;
	}

	public void setActivityB(int activityB) {
		this.activityB = activityB;
	}

	public int getActivityC() {
		return activityC;
	}

	public void setActivityC(int activityC) {
		this.activityC = activityC;
	}

	public int getActivityD() {
		return activityD;
	}

	public void setActivityD(int activityD) {
		this.activityD = activityD;
	}

	@Override
	public void updateData() {
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		// The stored version is read and discarded, so every file is parsed with the same five-int
		// layout.
		dis.readInt();//版本号--当版本更新时使用
		activityA = dis.readInt();
		activityB = dis.readInt();
		activityC = dis.readInt();
		activityD = dis.readInt();
		System.err.println("readA="+activityA+" B="+activityB+" C="+activityC+" D="+activityD);
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		// The field order here must mirror read: version, then A, B, C and D.
		dos.writeInt(version);
		dos.writeInt(activityA);
		dos.writeInt(activityB);
		dos.writeInt(activityC);
		dos.writeInt(activityD);
	}

}
