/*
 * Holds compile-time settings and ids shared by any class that implements this interface. That
 * includes display flags, the 848 by 480 design size, anchor codes, layer order and number-drawing
 * styles. Interface fields are implicitly public static final.
 */
package com.norsatia.pak;

public interface GameConstant extends PAK_ASSETS{

	boolean isShowFps = true;
	boolean isShowRender = true;
	int fps = 100;
    boolean isShowRect = false;
	//打开过滤
	boolean isFilter =true;
	
	//横向适配
	int SCREEN_WIDTH =848;
	//纵向适配
	int SCREEN_HEIGHT = 480;
	
	
    int ANTHOR_HCENTER_VCENTER   =1;    
    int ANTHOR_HCENTER_BOTTOM    =3;    
    int ANTHOR_HCENTER_TOP       =5;
    int ANTHOR_VCENTER_RIGHT     =17;    
    int ANTHOR_VCENTER_LEFT      =9;
    int ANTHOR_BOTTOM_RIGHT      =18;
    int ANTHOR_TOP_RIGHT         =20;
    int ANTHOR_BOTTOM_LEFT       =10;
    int ANTHOR_TOP_LEFT          =12;
    
    /**
     * Layer ids rise from 0 to 5 in the order given by their names, from bottom to max.
     */
    int LAYER0_BOTTOM	=0;
    int LAYER1_MAP			=1;
    int LAYER2_SPRITE		=2;
    int LAYER3_UI			=3;
    int LAYER4_TOP			=4;
    int LAYER5_MAX		=5;
    
    byte NUMBER_STYLE_0		= 0;
    byte NUMBER_STYLE_1					= 1;
    byte NUMBER_STYLE_2_task				= 2;
    byte NUMBER_STYLE_3_achie			= 3;
    byte NUMBER_STYLE_4_achi       = 4;
    byte NUMBER_STYLE_5_batt       = 5;
    byte NUMBER_STYLE_6_endle      = 6;
    byte NUMBER_STYLE_7_endl       = 7;
    byte NUMBER_STYLE_8_main       = 8;
    byte NUMBER_STYLE_9_ranki		  = 9;
    byte NUMBER_STYLE_10_rank		= 10;
    byte NUMBER_STYLE_11_rolek		= 11;
    byte NUMBER_STYLE_12_role		= 12;
    byte NUMBER_STYLE_13_shuzi		= 13;
    /**
     * This and NUMBER_STYLE_14_shop share the value 14, so code cannot tell them apart by value.
     */
    byte NUMBER_STYLE_14_cgold = 14;
    byte NUMBER_STYLE_14_shop		= 14;
    byte NUMBER_STYLE_15_GiftNum		= 15;
    


    
    /**
     * Alignment choices for drawn numbers: 0 left, 1 centre, 2 right.
     */
    byte NUMBER_LEFT =0;//靠左
    byte NUMBER_CENTER =1;//居中
    byte NUMBER_RIGHT =2;//靠右
    

}
