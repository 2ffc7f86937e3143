/*
 * Holds an asset catalogue as compile-time constants. For each kind of asset, an int index names a
 * slot, a parallel String array holds the file name at that slot, and a folder prefix such as
 * FONT_PATH is kept separately. Images are further grouped by packNameStr, whose rows give a start
 * image index, an end image index and a pack name, in the same order as the PACK_ constants.
 * Indices run densely from 0 within each kind, so an index and the array position it reads must
 * change together. TMX_NAME has no index constants; after "act.xml", act_c_s sits at 1 + (c-1)*7 +
 * (s-1), so act_3_2 is at 16.
 */
package com.norsatia.pak;

/**
 * Holds only fields, so every field is implicitly public, static and final, and any class
 * implementing this interface can use the names unqualified. The int and boolean fields are
 * constant expressions, which Java copies into each class that reads them. Editing a value here
 * therefore reaches those classes only after they are recompiled. The arrays are not copied this
 * way, but their elements can still be written, and such a write is seen by every reader.
 */
public interface PAK_ASSETS {
    // 是否为调试模式
    boolean isDebugMode = false;


    //////////
    //图包//
    //////////
    // 类型
    int PACK_ACTIVITY = 0; // 活动包
    /**
     * Each PACK_ value is a row index into packNameStr, and the rows are listed in the same order,
     * so PACK_CANREN selects {"91", "94", "canren"}. The two bounds are stored as text and must be
     * parsed to int before they are compared with IMG_ indices. Inserting a pack means renumbering
     * every later PACK_ constant and its row together.
     */
    int PACK_CANREN = 1; // 残刃包
    /**
     * Row 2 starts at 94, which is IMG_CHANGJING07. The .jpg scenes IMG_CHANGJING01 to 06 sit at
     * 13 to 18, below the first pack start of 57, so they fall in no pack row at all.
     */
    int PACK_CHANGJING = 2; // 场景包
    /**
     * Row 3 spans 101 up to but not including 111, ten images: the IMG_GG button and label images
     * plus one more at 110.
     */
    int PACK_GUANGGAO = 3; // 广告包
    /**
     * Row 4, 111 to 122, holds exactly IMG_GUOGUAN001 through IMG_GUOGUAN011, eleven images.
     */
    int PACK_GUOGUAN = 4; // 过关包
    /**
     * This row and the next share one label, but they are separate rows with different names.
     * "imageAParticle" covers 122 to 185 and "imageParticle" covers 185 to 231, so the two values
     * cannot be swapped.
     */
    int PACK_IMAGEAPARTICLE = 5; // 特效包
    /**
     * Row 6 starts where row 5 ends, at 185 (IMG_016), and runs to 231.
     */
    int PACK_IMAGEPARTICLE = 6; // 特效包
    /**
     * Row 7 covers only 231 to 234, that is IMG_JIAZAI02 to IMG_JIAZAI04. IMG_JIAZAI01 and
     * IMG_JIAZAI05 sit at 31 and 32, outside every row, so the load images do not share one pack.
     */
    int PACK_LOAD = 7; // 加载包
    /**
     * Row 8, 234 to 363, is the largest pack at 129 images, from IMG_CHONGZHI to IMG_ZHU126.
     */
    int PACK_MAINUI = 8; // 主界面1
    /**
     * The row's name is spelled "mainui2", while row 8 is "mainUi". Java string comparison is
     * case-sensitive, so a lookup by name must use each row's exact casing.
     */
    int PACK_MAINUI2 = 9; // 主界面2
    /**
     * Row 10, 367 to 470, begins with IMG_ACTIVITY001. The ACTIVITY images are therefore in this
     * pack, while the "activity" row covers 57 to 91, the CHOUJIANG through MIBUTTON images.
     */
    int PACK_PLAYUI = 10; // 播放界面
    /**
     * Row 11, 470 to 531, begins at IMG_CLOSE and also takes in a few TONGJI and ZHANDOU images
     * whose siblings live in row 10.
     */
    int PACK_PUBLIC = 11; // 公共包
    /**
     * Row 12, 531 to 550, holds exactly IMG_SHANGCHEN001 through IMG_SHANGCHEN019.
     */
    int PACK_SHOP = 12; // 商店包
    /**
     * The last row ends at 614, which equals IMG_LEN. Each row's end equals the next row's start,
     * so the rows tile 57 up to 614 with no gap or overlap only if the end is read as exclusive.
     * Reading the end as inclusive would place 91, 94, 101 and the other boundaries in two packs
     * each.
     */
    int PACK_TIAO = 13; // 条包

    //pack的名字数组
    String[][] packNameStr = {
            {"57", "91", "activity"},
            {"91", "94", "canren"},
            {"94", "101", "changjing"},
            {"101", "111", "guanggao"},
            {"111", "122", "guoguan"},
            {"122", "185", "imageAParticle"},
            {"185", "231", "imageParticle"},
            {"231", "234", "load"},
            {"234", "363", "mainUi"},
            {"363", "367", "mainui2"},
            {"367", "470", "playUi"},
            {"470", "531", "public"},
            {"531", "550", "shop"},
            {"550", "614", "tiao"},

    };



    //////////
    //路径//
    //////////
    String FONT_PATH = "font/";
    /**
     * Every path constant ends in a slash, so prefix plus name is a relative path. For example,
     * DATAUI_PATH + DATAUI_NAME[DATAUI_MAP2] is "dataUI/map2.json".
     */
    String DATAUI_PATH = "dataUI/";
    /**
     * Pairs with DATATXT_NAME, whose single entry at DATATXT_TMXDIR = 0 gives
     * "dataTxt/tmxdir.txt".
     */
    String DATATXT_PATH = "dataTxt/";
    /**
     * The prefix is spelled "dataPartical/", matching the DATAPARTICAL_ constants. Pairing it with
     * index 44 gives "dataPartical/ui_teach_finger.px", so the folder name must match that
     * spelling exactly.
     */
    String DATAPARTICAL_PATH = "dataPartical/";
    /**
     * TMX_NAME has no named indices, so its entries are reached by position, for example
     * "tmx/act.xml" at 0.
     */
    String TMX_PATH = "tmx/";
    /**
     * MAPTILES_NAME is empty. A loop over it runs zero times, and any indexed read throws
     * ArrayIndexOutOfBoundsException.
     */
    String MAPTILES_PATH = "maptiles/";
    /**
     * Pairs with DATABASE_NAME; for example, DATABASE_SKILL_HURT = 7 gives
     * "database/skill_hurt.data".
     */
    String DATABASE_PATH = "database/";
    /**
     * SPINE_NAME entries carry no extension, unlike the other name arrays, so "spine/" +
     * SPINE_NAME[SPINE_GINGA] is "spine/ginga" with no file type.
     */
    String SPINE_PATH = "spine/";
    /**
     * SKIN_NAME is empty and has no index constants, so this prefix has nothing to pair with.
     */
    String SKIN_PATH = "skin/";
    /**
     * MUSIC_PATH + MUSIC_NAME[MUSIC_BGM_CUT] is "music/bgm_cut.ogg". That is the one .ogg among
     * the music files; the rest end in .mp3.
     */
    String MUSIC_PATH = "music/";
    /**
     * Every SOUND_NAME entry ends in .ogg, so SOUND_PATH + SOUND_NAME[SOUND_WIN] is
     * "sound/win.ogg".
     */
    String SOUND_PATH = "sound/";


    //////////
    // 字体//
    //////////
    // 索引
    // 字体名称
    int FONT_FONT1 = 0;
    /**
     * Fonts and their page images share one index space. Each .fnt file is followed by a .png with
     * the same stem plus "_0", so font1.fnt is at 0 and font1_0.png at 1.
     */
    int FONT_FONT1_0 = 1;
    /**
     * Following that pairing, info.fnt is at 2 and its page info_0.png at 3.
     */
    int FONT_INFO = 2;
    /**
     * Last valid font index; FONT_NAME has four entries, so index 4 or above throws
     * ArrayIndexOutOfBoundsException.
     */
    int FONT_INFO_0 = 3;
    // 字体文件
    static String[] FONT_NAME = new String[]{
            "font1.fnt",
            "font1_0.png",
            "info.fnt",
            "info_0.png"

    };



    //////////
    // 数据UI////
    //////////
    // 索引
    // 数据UI名称
    int DATAUI_LOCK0 = 0;
    /**
     * DATAUI indices are positions in DATAUI_NAME: five lock files at 0 to 4, then six map files
     * at 5 to 10.
     */
    int DATAUI_LOCK1 = 1;
    int DATAUI_LOCK2 = 2;
    int DATAUI_LOCK3 = 3;
    int DATAUI_LOCK4 = 4;
    /**
     * Map indices begin right after the lock ones, so the map number is the index minus 5;
     * DATAUI_MAP3 = 8 reads "map3.json". Adding a lock file would shift every map index by one.
     */
    int DATAUI_MAP0 = 5;
    int DATAUI_MAP1 = 6;
    int DATAUI_MAP2 = 7;
    int DATAUI_MAP3 = 8;
    int DATAUI_MAP4 = 9;
    /**
     * Highest DATAUI index; DATAUI_NAME holds eleven entries.
     */
    int DATAUI_MAP5 = 10;

    // 数据UI文件
    static String[] DATAUI_NAME = new String[]{
            "lock0.json",
            "lock1.json",
            "lock2.json",
            "lock3.json",
            "lock4.json",
            "map0.json",
            "map1.json",
            "map2.json",
            "map3.json",
            "map4.json",
            "map5.json"

    };



    //////////
    ////数据Txt/
    //////////
    // 索引
    // 数据Txt名称
    int DATATXT_TMXDIR = 0;
    // 数据Txt文件
    static String[] DATATXT_NAME = new String[]{
            "tmxdir.txt"

    };



    //////////////
    //数据Particle//
    //////////////
    // 索引
    // 数据Particle名称


    // 数据Particle效果
    int DATAPARTICAL_GAME_BIANSHENG = 0;
    /**
     * The DATAPARTICAL indices run on without restarting across the group labels, from 0 to
     * DATAPARTICAL_UI_TEACH_FINGER at 44, forty-five files in all. Each one is the position of its
     * file in DATAPARTICAL_NAME.
     */
    int DATAPARTICAL_GAME_CHUCHANG = 1;
    int DATAPARTICAL_GAME_SHENGLI_LINE = 2;
    /**
     * This constant is placed in the effect group by file order: "ginga_skill4.px" sorts after the
     * game_ files and before the mon_ files.
     */
    int DATAPARTICAL_GINGA_SKILL4 = 3;


    // 数据Particle怪物
    int DATAPARTICAL_MON_HURT1 = 4;
    /**
     * The monster group continues at 4, right after the four effect entries, so removing an effect
     * file would shift every monster index.
     */
    int DATAPARTICAL_MON_HURT2 = 5;
    int DATAPARTICAL_MON_HURT3 = 6;
    /**
     * Positions follow character order of the file names, so "mon_skill_a23.px" precedes
     * "mon_skill_a3.px". A23 gets 7 and A3 gets 8, although 23 is numerically larger than 3.
     */
    int DATAPARTICAL_MON_SKILL_A23 = 7;
    int DATAPARTICAL_MON_SKILL_A3 = 8;
    /**
     * A3A comes directly after A3 because "." in "a3.px" sorts before "a" in "a3a.px".
     */
    int DATAPARTICAL_MON_SKILL_A3A = 9;
    int DATAPARTICAL_MON_SKILL_A5 = 10;
    int DATAPARTICAL_MON_SKILL_A7 = 11;


    // 数据Particle玩家
    int DATAPARTICAL_ROLE_HURT1 = 12;
    /**
     * The player group occupies only 12 and 13, so the battle group starts at 14.
     */
    int DATAPARTICAL_ROLE_HURT2 = 13;

    // 数据Particle界面战斗
    int DATAPARTICAL_UI_BATTLE_APPEAR = 14;
    /**
     * The name array keeps mixed casing, as in "ui_battle_Appear.px" and "ui_battle_Hpflash.px",
     * while the constants are all upper case. A file name therefore cannot be rebuilt from a
     * constant's name.
     */
    int DATAPARTICAL_UI_BATTLE_BISHA = 15;
    int DATAPARTICAL_UI_BATTLE_BISHAMAN = 16;
    int DATAPARTICAL_UI_BATTLE_FIRE = 17;
    int DATAPARTICAL_UI_BATTLE_GO = 18;
    int DATAPARTICAL_UI_BATTLE_HPFLASH = 19;


    // 数据Particle界面效果
    int DATAPARTICAL_UI_EFFECT_BTN1 = 20;
    /**
     * BTN10 gets 21, between BTN1 at 20 and BTN1A at 22, because '0' sorts before 'a' in the file
     * names.
     */
    int DATAPARTICAL_UI_EFFECT_BTN10 = 21;
    int DATAPARTICAL_UI_EFFECT_BTN1A = 22;
    int DATAPARTICAL_UI_EFFECT_BTN1B = 23;
    int DATAPARTICAL_UI_EFFECT_BTN1C = 24;
    /**
     * BTN4 at 25 follows the three lettered BTN1 variants. BTN2, BTN3 and BTN5 have no files, so
     * there is no slot for them.
     */
    int DATAPARTICAL_UI_EFFECT_BTN4 = 25;
    int DATAPARTICAL_UI_EFFECT_BTN6 = 26;
    /**
     * BTN7 at 27 is followed by its lettered variants A to G at 28 to 34. Letter k therefore sits
     * at 27 + k, with A = 1, so BTN7D is 31.
     */
    int DATAPARTICAL_UI_EFFECT_BTN7 = 27;
    int DATAPARTICAL_UI_EFFECT_BTN7A = 28;
    int DATAPARTICAL_UI_EFFECT_BTN7B = 29;
    int DATAPARTICAL_UI_EFFECT_BTN7C = 30;
    int DATAPARTICAL_UI_EFFECT_BTN7D = 31;
    int DATAPARTICAL_UI_EFFECT_BTN7E = 32;
    int DATAPARTICAL_UI_EFFECT_BTN7F = 33;
    int DATAPARTICAL_UI_EFFECT_BTN7G = 34;
    int DATAPARTICAL_UI_EFFECT_BTN8 = 35;
    /**
     * BTN8A at 36 is the only lettered BTN8 variant, and BTN9 follows at 37.
     */
    int DATAPARTICAL_UI_EFFECT_BTN8A = 36;
    int DATAPARTICAL_UI_EFFECT_BTN9 = 37;
    int DATAPARTICAL_UI_EFFECT_ICON1 = 38;
    int DATAPARTICAL_UI_EFFECT_ICON2 = 39;
    int DATAPARTICAL_UI_EFFECT_LIGHT = 40;
    int DATAPARTICAL_UI_EFFECT_STAR = 41;
    /**
     * After UPLV at 42 comes 43, "UI_juese_jiesuo.px". Its capital prefix still sorts as if lower
     * case, so it falls between the ui_effect names and "ui_teach_finger.px" at 44.
     */
    int DATAPARTICAL_UI_EFFECT_UPLV = 42;


    // 数据Particle界面解锁
    int DATAPARTICAL_UI_JUESE_JIESUO = 43;


    // 数据Particle界面教学
    int DATAPARTICAL_UI_TEACH_FINGER = 44;


    // 数据Particle文件
    static String[] DATAPARTICAL_NAME = new String[]{
            "game_biansheng.px",
            "game_chuchang.px",
            "game_shengli_line.px",
            "ginga_skill4.px",
            "mon_hurt1.px",
            "mon_hurt2.px",
            "mon_hurt3.px",
            "mon_skill_a23.px",
            "mon_skill_a3.px",
            "mon_skill_a3a.px",
            "mon_skill_a5.px",
            "mon_skill_a7.px",
            "role_hurt1.px",
            "role_hurt2.px",
            "ui_battle_Appear.px",
            "ui_battle_bisha.px",
            "ui_battle_bishaman.px",
            "ui_battle_fire.px",
            "ui_battle_go.px",
            "ui_battle_Hpflash.px",
            "ui_effect_btn1.px",
            "ui_effect_btn10.px",
            "ui_effect_btn1a.px",
            "ui_effect_btn1b.px",
            "ui_effect_btn1c.px",
            "ui_effect_btn4.px",
            "ui_effect_btn6.px",
            "ui_effect_btn7.px",
            "ui_effect_btn7a.px",
            "ui_effect_btn7b.px",
            "ui_effect_btn7c.px",
            "ui_effect_btn7d.px",
            "ui_effect_btn7e.px",
            "ui_effect_btn7f.px",
            "ui_effect_btn7g.px",
            "ui_effect_btn8.px",
            "ui_effect_btn8a.px",
            "ui_effect_btn9.px",
            "ui_effect_icon1.px",
            "ui_effect_icon2.px",
            "ui_effect_light.px",
            "ui_effect_star.px",
            "ui_effect_upLV.px",
            "UI_juese_jiesuo.px",
            "ui_teach_finger.px"

    };



    //////////
    // 图片////
    //////////
    // 索引
    int IMG_BACK = 0 ;
    /**
     * Indices 0 to 56, from IMG_BACK through IMG_ZUANSHIBAOXIANG, lie below the first packNameStr
     * start of 57, so they belong to no pack row. All the .jpg entries in imageNameStr are in this
     * block.
     */
    int IMG_BG = 1 ;
    int IMG_BG1_0 = 2 ;
    int IMG_BG1_1 = 3 ;
    int IMG_BG1_3 = 4 ;
    int IMG_BG1_4 = 5 ;
    int IMG_BG2_1 = 6 ;
    int IMG_BG2_3 = 7 ;
    int IMG_BG2_4 = 8 ;
    int IMG_BG3_1 = 9 ;
    int IMG_BG3_2 = 10 ;
    int IMG_BG3_3 = 11 ;
    int IMG_BG3_4 = 12 ;
    /**
     * The scene images continue at IMG_CHANGJING07 = 94 in a different block, so no single base
     * index works for the whole series. Adding 6 to CHANGJING01 gives 19, which is
     * IMG_CHAORENLIBAO, not CHANGJING07.
     */
    int IMG_CHANGJING01 = 13 ;
    int IMG_CHANGJING02 = 14 ;
    int IMG_CHANGJING03 = 15 ;
    int IMG_CHANGJING04 = 16 ;
    int IMG_CHANGJING05 = 17 ;
    int IMG_CHANGJING06 = 18 ;
    int IMG_CHAORENLIBAO = 19 ;
    int IMG_CHONGCULIBAO = 20 ;
    int IMG_DSJGG = 21 ;
    int IMG_FUHUO = 22 ;
    int IMG_GG100 = 23 ;
    int IMG_GGFUHUO = 24 ;
    int IMG_GGMEIRILIBAO = 25 ;
    int IMG_GGMIANFEILIBAO = 26 ;
    int IMG_GGSHANGCHEN019 = 27 ;
    int IMG_GUANGGAO21 = 28 ;
    int IMG_GUANGGAO211 = 29 ;
    int IMG_GUOGUANJIANGLI = 30 ;
    int IMG_JIAZAI01 = 31 ;
    int IMG_JIAZAI05 = 32 ;
    int IMG_JINBIBAOXIANG = 33 ;
    int IMG_JINGYING = 34 ;
    int IMG_KUANG = 35 ;
    int IMG_KUANGABOUT = 36 ;
    int IMG_LOGO = 37 ;
    int IMG_MEIJUN = 38 ;
    int IMG_QUAN = 39 ;
    int IMG_QUANBU = 40 ;
    int IMG_RANKBG = 41 ;
    int IMG_RUMEN = 42 ;
    int IMG_TIAO214 = 43 ;
    int IMG_TIAO221 = 44 ;
    int IMG_TIAO228 = 45 ;
    int IMG_TIYANDIJIA = 46 ;
    int IMG_TOUCH_SCREEN = 47 ;
    int IMG_XIANSHIBAOXIANG = 48 ;
    int IMG_XINSHOU = 49 ;
    int IMG_YUZHOUSHUIJING = 50 ;
    int IMG_ZHANCHANGBAOXIANG = 51 ;
    int IMG_ZHANSHEN = 52 ;
    int IMG_ZHAOHUANDIJIA = 53 ;
    int IMG_ZHAOHUANMENGBIYOUSI = 54 ;
    int IMG_ZHAOHUANX = 55 ;
    int IMG_ZUANSHIBAOXIANG = 56 ;
    /**
     * First index of the activity row {"57", "91", "activity"}. From here up to IMG_LEN, every
     * image lies inside exactly one pack row.
     */
    int IMG_CHOUJIANG01 = 57 ;
    int IMG_CHOUJIANG02 = 58 ;
    int IMG_CHOUJIANG03 = 59 ;
    int IMG_CHOUJIANG04 = 60 ;
    int IMG_CHOUJIANG05 = 61 ;
    int IMG_CHOUJIANG06 = 62 ;
    int IMG_GONGGAO003 = 63 ;
    int IMG_GONGGAO004 = 64 ;
    int IMG_GONGGAO005 = 65 ;
    int IMG_GONGGAONEIRONG001 = 66 ;
    int IMG_GONGGAONEIRONG002 = 67 ;
    int IMG_HAND = 68 ;
    int IMG_JIZI001 = 69 ;
    int IMG_JIZI002 = 70 ;
    int IMG_JIZI003 = 71 ;
    int IMG_JIZI004 = 72 ;
    int IMG_JIZI005 = 73 ;
    int IMG_JIZI006 = 74 ;
    int IMG_JIZI007 = 75 ;
    int IMG_JIZI008 = 76 ;
    int IMG_JIZI009 = 77 ;
    int IMG_JIZI010 = 78 ;
    int IMG_LEIJICHONGZHI = 79 ;
    int IMG_MI1 = 80 ;
    int IMG_MI10 = 81 ;
    int IMG_MI11 = 82 ;
    int IMG_MI2 = 83 ;
    int IMG_MI4 = 84 ;
    int IMG_MI5 = 85 ;
    int IMG_MI6 = 86 ;
    int IMG_MI7 = 87 ;
    int IMG_MI8 = 88 ;
    int IMG_MI9 = 89 ;
    int IMG_MIBUTTON = 90 ;
    /**
     * End of the activity row and start of canren. An image inserted before this index must raise
     * the end of row 0 and both bounds of every later row.
     */
    int IMG_CANREN01 = 91 ;
    int IMG_CANREN02 = 92 ;
    int IMG_CANREN03 = 93 ;
    /**
     * Start of the changjing row; it holds seven images, 94 to 100, ending where the guanggao row
     * begins.
     */
    int IMG_CHANGJING07 = 94 ;
    int IMG_CHANGJING08 = 95 ;
    int IMG_CHANGJING09 = 96 ;
    int IMG_CHANGJING10 = 97 ;
    int IMG_CHANGJING11 = 98 ;
    int IMG_CHANGJING12 = 99 ;
    int IMG_CHANGJING13 = 100 ;
    /**
     * First image of the guanggao row, whose bound in packNameStr is the text "101".
     */
    int IMG_GGBUTTON1 = 101 ;
    int IMG_GGBUTTON2 = 102 ;
    int IMG_GGBUTTON3 = 103 ;
    int IMG_GGBUTTON4 = 104 ;
    int IMG_GGBUTTON5 = 105 ;
    int IMG_GGDOUBLE = 106 ;
    int IMG_GGFREE = 107 ;
    int IMG_GGONCE = 108 ;
    int IMG_GGSHANGCHEN001 = 109 ;
    /**
     * Although named like the mainUi images, index 110 lies inside the guanggao row 101 to 111.
     * Pack membership follows index position, not name prefix.
     */
    int IMG_ZHU0025 = 110 ;
    /**
     * Start of the guoguan row; its eleven images end at 121, one before the imageAParticle start
     * of 122.
     */
    int IMG_GUOGUAN001 = 111 ;
    int IMG_GUOGUAN002 = 112 ;
    int IMG_GUOGUAN003 = 113 ;
    int IMG_GUOGUAN004 = 114 ;
    int IMG_GUOGUAN005 = 115 ;
    int IMG_GUOGUAN006 = 116 ;
    int IMG_GUOGUAN007 = 117 ;
    int IMG_GUOGUAN008 = 118 ;
    int IMG_GUOGUAN009 = 119 ;
    int IMG_GUOGUAN010 = 120 ;
    int IMG_GUOGUAN011 = 121 ;
    /**
     * Start of the imageAParticle row, 122 to 184. Names that begin with digits come first, then
     * capitals, then lower case, so "005.png" precedes "BOSS_deathA.png", which precedes
     * "bs01.png".
     */
    int IMG_005 = 122 ;
    int IMG_010 = 123 ;
    int IMG_010A2 = 124 ;
    int IMG_014 = 125 ;
    int IMG_016DJ = 126 ;
    int IMG_025 = 127 ;
    int IMG_1003A = 128 ;
    int IMG_210 = 129 ;
    int IMG_BOSS_DEATHA = 130 ;
    int IMG_JSCCA2 = 131 ;
    int IMG_JSCCA3 = 132 ;
    int IMG_JUMPFOG01B = 133 ;
    int IMG_LV20A = 134 ;
    int IMG_POINTY01A = 135 ;
    int IMG_UI_A208 = 136 ;
    int IMG_UI_A29 = 137 ;
    int IMG_UI_GUANKASHENGLI03 = 138 ;
    int IMG_UI_HUOHUATADJ = 139 ;
    int IMG_UI_JINBI01 = 140 ;
    int IMG_UI_JINBI02 = 141 ;
    int IMG_UI_JINBI03 = 142 ;
    int IMG_UI_JINBI04 = 143 ;
    int IMG_UI_LIGHT_PURPLE = 144 ;
    int IMG_UI_LS020 = 145 ;
    int IMG_UI_MAPFK = 146 ;
    int IMG_UI_PAOKU013 = 147 ;
    int IMG_UI_ZUANSHI01 = 148 ;
    int IMG_UI_ZUANSHI02 = 149 ;
    int IMG_UI_ZUANSHI03 = 150 ;
    int IMG_UI_ZUANSHI04 = 151 ;
    int IMG_UIWSPARTICLE37_Y = 152 ;
    int IMG_YJ20 = 153 ;
    int IMG_BS01 = 154 ;
    int IMG_BS02 = 155 ;
    int IMG_BTN4 = 156 ;
    int IMG_BTN6A = 157 ;
    int IMG_BTN9 = 158 ;
    int IMG_CLONE01 = 159 ;
    int IMG_GAME_SHENGLI = 160 ;
    int IMG_GLOW01 = 161 ;
    int IMG_HUOHUATA012B = 162 ;
    int IMG_HUOHUATA013B = 163 ;
    int IMG_LIGHT_YELLOW01 = 164 ;
    int IMG_LIGHT_YELLOW02 = 165 ;
    int IMG_LIGHT_YELLOW03 = 166 ;
    int IMG_LS016 = 167 ;
    int IMG_LS020 = 168 ;
    int IMG_RING = 169 ;
    int IMG_SAOGUANG01 = 170 ;
    int IMG_SDDILIE = 171 ;
    int IMG_SMOKEN01A = 172 ;
    int IMG_SMOKEN02 = 173 ;
    int IMG_STAR = 174 ;
    int IMG_STAR25 = 175 ;
    int IMG_UI_DADITU_SMOKE01 = 176 ;
    int IMG_UI_XUANGUAN_JIHUO_BOSS2 = 177 ;
    int IMG_VIPBOSSHUOQIU = 178 ;
    int IMG_WSPARTICLE_SUPERLIGHT01Y = 179 ;
    int IMG_WSPARTICLE_SUPERLIGHT04Y = 180 ;
    int IMG_XIANGOM02 = 181 ;
    int IMG_YXZ_GUAISHOUCHUXIAN_SHANDIAN06 = 182 ;
    int IMG_YXZ_GUAISHOUCHUXIAN_SHANDIANY = 183 ;
    int IMG_YXZ_KONGZHONGZHIYUAN_GUANGSHU = 184 ;
    /**
     * Start of the imageParticle row. IMG_016 ("016.png") and IMG_016DJ at 126 ("016dj.png") are
     * different files in different packs.
     */
    int IMG_016 = 185 ;
    int IMG_033 = 186 ;
    int IMG_1003B = 187 ;
    int IMG_BS014 = 188 ;
    int IMG_BSCLONE01 = 189 ;
    int IMG_BSCLONE02 = 190 ;
    int IMG_HPREDFRAME01 = 191 ;
    int IMG_LJF01 = 192 ;
    int IMG_LJF02 = 193 ;
    int IMG_LJF03 = 194 ;
    int IMG_POINTY01 = 195 ;
    int IMG_UI_TEACH_TIPS01 = 196 ;
    int IMG_BLACKHOLE = 197 ;
    int IMG_BOOMP = 198 ;
    int IMG_GAME_DAJI01 = 199 ;
    int IMG_GAME_DAJI02 = 200 ;
    int IMG_GAME_DAJI03 = 201 ;
    int IMG_GAME_DAJI04 = 202 ;
    int IMG_HIT14 = 203 ;
    int IMG_HIT15 = 204 ;
    int IMG_HIT16 = 205 ;
    int IMG_HIT18C = 206 ;
    int IMG_HIT20 = 207 ;
    int IMG_HIT20A = 208 ;
    int IMG_HIT21 = 209 ;
    int IMG_LIGHTNING1 = 210 ;
    int IMG_LIGHTNING2 = 211 ;
    int IMG_MONAPPEAR01 = 212 ;
    int IMG_MONAPPEAR02 = 213 ;
    int IMG_MONAPPEAR03 = 214 ;
    int IMG_MONAPPEAR04 = 215 ;
    int IMG_MONAPPEAR05 = 216 ;
    int IMG_MONSTERGX01 = 217 ;
    int IMG_MONSTERGX02 = 218 ;
    int IMG_MONSTERGX03 = 219 ;
    int IMG_MONSTERGX04 = 220 ;
    int IMG_MOVE01 = 221 ;
    int IMG_STARLIGHT = 222 ;
    int IMG_TEACH01 = 223 ;
    /**
     * IMG_ZHU066 to IMG_ZHU072 (224 to 230) fall in the imageParticle row, not with the mainUi ZHU
     * images. Treating all ZHU names as one pack would load the wrong pack for these.
     */
    int IMG_ZHU066 = 224 ;
    int IMG_ZHU067 = 225 ;
    int IMG_ZHU068 = 226 ;
    int IMG_ZHU069 = 227 ;
    int IMG_ZHU070 = 228 ;
    int IMG_ZHU071 = 229 ;
    int IMG_ZHU072 = 230 ;
    /**
     * Start of the three-image load row, 231 to 233.
     */
    int IMG_JIAZAI02 = 231 ;
    int IMG_JIAZAI03 = 232 ;
    int IMG_JIAZAI04 = 233 ;
    /**
     * Start of the mainUi row, which runs to IMG_ZHU126 at 362.
     */
    int IMG_CHONGZHI = 234 ;
    int IMG_CHUANGGUAN001 = 235 ;
    int IMG_CHUANGGUAN002 = 236 ;
    int IMG_CHUANGGUAN003 = 237 ;
    int IMG_CHUANGGUAN004 = 238 ;
    int IMG_CHUANGGUAN005 = 239 ;
    int IMG_CHUANGGUAN006 = 240 ;
    int IMG_CHUANGGUAN007 = 241 ;
    int IMG_CHUANGGUAN008 = 242 ;
    int IMG_CHUANGGUAN009 = 243 ;
    int IMG_CHUANGGUAN010 = 244 ;
    int IMG_CHUANGGUAN011 = 245 ;
    int IMG_CHUANGGUAN012 = 246 ;
    int IMG_CHUANGGUAN013 = 247 ;
    int IMG_CHUANGGUAN014 = 248 ;
    int IMG_CHUANGGUAN015 = 249 ;
    int IMG_CHUANGGUAN016 = 250 ;
    int IMG_CHUANGGUAN017 = 251 ;
    int IMG_CHUANGGUAN018 = 252 ;
    int IMG_CHUANGGUAN019 = 253 ;
    int IMG_CHUANGGUAN020 = 254 ;
    int IMG_CHUANGGUAN021 = 255 ;
    int IMG_CHUANGGUAN022 = 256 ;
    int IMG_CHUANGGUAN023 = 257 ;
    int IMG_CHUANGGUAN024 = 258 ;
    int IMG_CHUANGGUAN025 = 259 ;
    int IMG_CHUANGGUAN026 = 260 ;
    int IMG_DUIHUANMA = 261 ;
    int IMG_GONGGAO = 262 ;
    int IMG_HENGTIAO = 263 ;
    int IMG_HUOHUATA001 = 264 ;
    int IMG_HUOHUATA003 = 265 ;
    int IMG_HUOHUATA005 = 266 ;
    int IMG_HUOHUATA006 = 267 ;
    int IMG_HUOHUATA007 = 268 ;
    int IMG_HUOHUATA009 = 269 ;
    int IMG_HUOHUATA011 = 270 ;
    int IMG_HUOHUATA012 = 271 ;
    int IMG_HUOHUATA013 = 272 ;
    int IMG_HUOHUATA014 = 273 ;
    int IMG_HUOHUATA015 = 274 ;
    int IMG_HUOHUATA016 = 275 ;
    int IMG_HUOHUATA017 = 276 ;
    int IMG_HUOHUATA020 = 277 ;
    int IMG_HUOHUATA021 = 278 ;
    int IMG_HUOHUATA022 = 279 ;
    int IMG_HUOHUATA023 = 280 ;
    int IMG_HUOHUATA024 = 281 ;
    int IMG_JIANGLI002 = 282 ;
    int IMG_JIANGLI003 = 283 ;
    int IMG_JIANGLI004 = 284 ;
    int IMG_JIANGLI005 = 285 ;
    int IMG_JIANGLI006 = 286 ;
    int IMG_JIANGLI007 = 287 ;
    int IMG_JIANGLI008 = 288 ;
    int IMG_JIANGLI009 = 289 ;
    int IMG_JIANGLI010 = 290 ;
    int IMG_JIANGLI011 = 291 ;
    int IMG_JINENG001 = 292 ;
    int IMG_JINENG002 = 293 ;
    int IMG_JINENG003 = 294 ;
    int IMG_JINENG004 = 295 ;
    int IMG_JINENG005 = 296 ;
    int IMG_JINENG006 = 297 ;
    int IMG_JINGYAN010 = 298 ;
    int IMG_JINGYINGTUBIAO = 299 ;
    int IMG_JIZI = 300 ;
    int IMG_KEFU001 = 301 ;
    int IMG_KEFU002 = 302 ;
    int IMG_KEFU003 = 303 ;
    int IMG_KEFU004 = 304 ;
    int IMG_MIANFEICHOUJIANG = 305 ;
    int IMG_RUMENTUBIAO = 306 ;
    int IMG_SHENGJI012 = 307 ;
    int IMG_SHENGJI013 = 308 ;
    int IMG_XIAOSANJIAO = 309 ;
    int IMG_ZHANSHENTUBIAO = 310 ;
    int IMG_ZHU001 = 311 ;
    int IMG_ZHU002 = 312 ;
    int IMG_ZHU003 = 313 ;
    int IMG_ZHU004 = 314 ;
    /**
     * "zhu0097.png" sorts between zhu004 and zhu010 because names are compared character by
     * character, not by number. The digits in a ZHU name do not predict its index order.
     */
    int IMG_ZHU0097 = 315 ;
    int IMG_ZHU010 = 316 ;
    int IMG_ZHU011 = 317 ;
    int IMG_ZHU012 = 318 ;
    int IMG_ZHU013 = 319 ;
    int IMG_ZHU014 = 320 ;
    int IMG_ZHU015 = 321 ;
    int IMG_ZHU016 = 322 ;
    int IMG_ZHU017 = 323 ;
    int IMG_ZHU021 = 324 ;
    int IMG_ZHU022 = 325 ;
    int IMG_ZHU024 = 326 ;
    int IMG_ZHU025 = 327 ;
    int IMG_ZHU026 = 328 ;
    int IMG_ZHU027 = 329 ;
    int IMG_ZHU028 = 330 ;
    int IMG_ZHU029 = 331 ;
    int IMG_ZHU030 = 332 ;
    int IMG_ZHU031 = 333 ;
    int IMG_ZHU032 = 334 ;
    int IMG_ZHU033 = 335 ;
    int IMG_ZHU034 = 336 ;
    int IMG_ZHU040 = 337 ;
    int IMG_ZHU041 = 338 ;
    int IMG_ZHU042 = 339 ;
    int IMG_ZHU043 = 340 ;
    int IMG_ZHU044 = 341 ;
    int IMG_ZHU046 = 342 ;
    int IMG_ZHU047 = 343 ;
    int IMG_ZHU053 = 344 ;
    int IMG_ZHU054 = 345 ;
    int IMG_ZHU061 = 346 ;
    int IMG_ZHU063 = 347 ;
    int IMG_ZHU064 = 348 ;
    int IMG_ZHU082 = 349 ;
    int IMG_ZHU083 = 350 ;
    int IMG_ZHU090 = 351 ;
    int IMG_ZHU091 = 352 ;
    int IMG_ZHU092 = 353 ;
    int IMG_ZHU093 = 354 ;
    int IMG_ZHU094 = 355 ;
    int IMG_ZHU095 = 356 ;
    int IMG_ZHU096 = 357 ;
    /**
     * IMG_ZHU122 to IMG_ZHU126 (358 to 362) close the mainUi row. The lower-numbered ZHU098 to
     * ZHU101 come after them, at 363 to 366, in the mainui2 row.
     */
    int IMG_ZHU122 = 358 ;
    int IMG_ZHU123 = 359 ;
    int IMG_ZHU124 = 360 ;
    int IMG_ZHU125 = 361 ;
    int IMG_ZHU126 = 362 ;
    /**
     * Start of the mainui2 row, which holds only these four images, 363 to 366.
     */
    int IMG_ZHU098 = 363 ;
    int IMG_ZHU099 = 364 ;
    int IMG_ZHU100 = 365 ;
    int IMG_ZHU101 = 366 ;
    /**
     * Start of the playUi row, 367 to 469. It holds the ACTIVITY images, which are not part of the
     * activity pack.
     */
    int IMG_ACTIVITY001 = 367 ;
    int IMG_ACTIVITY002 = 368 ;
    int IMG_ACTIVITY003 = 369 ;
    int IMG_ACTIVITY004 = 370 ;
    int IMG_BOSSNAME01 = 371 ;
    int IMG_BOSSNAME02 = 372 ;
    int IMG_BOSSNAME03 = 373 ;
    int IMG_BOSSNAME04 = 374 ;
    int IMG_BOSSNAME05 = 375 ;
    int IMG_BOSSNAME06 = 376 ;
    int IMG_BOSSNAME07 = 377 ;
    int IMG_BOSSNAME08 = 378 ;
    int IMG_BOSSNAME09 = 379 ;
    int IMG_NUMBER_BAOJI = 380 ;
    int IMG_NUMBER_BOSS = 381 ;
    int IMG_NUMBER_EXP = 382 ;
    int IMG_NUMBER_EXP01 = 383 ;
    int IMG_NUMBER_SHANGHAI = 384 ;
    int IMG_NUMBER_SHANGHAI01 = 385 ;
    int IMG_SHADOW = 386 ;
    int IMG_TONGJI001 = 387 ;
    int IMG_TONGJI002 = 388 ;
    int IMG_TONGJI003 = 389 ;
    int IMG_TONGJI004 = 390 ;
    int IMG_TONGJI007 = 391 ;
    int IMG_TONGJI008 = 392 ;
    int IMG_TONGJI009 = 393 ;
    int IMG_TONGJI011 = 394 ;
    int IMG_TONGJI015 = 395 ;
    int IMG_TONGJI016 = 396 ;
    int IMG_TONGJI017 = 397 ;
    int IMG_TONGJI018 = 398 ;
    int IMG_TONGJI019 = 399 ;
    int IMG_TONGJI020 = 400 ;
    int IMG_TONGJI021 = 401 ;
    int IMG_TONGJI022 = 402 ;
    int IMG_TONGJI023 = 403 ;
    int IMG_ZHANDOU001 = 404 ;
    int IMG_ZHANDOU002 = 405 ;
    int IMG_ZHANDOU003 = 406 ;
    int IMG_ZHANDOU005 = 407 ;
    int IMG_ZHANDOU006 = 408 ;
    int IMG_ZHANDOU007 = 409 ;
    int IMG_ZHANDOU008 = 410 ;
    int IMG_ZHANDOU009 = 411 ;
    int IMG_ZHANDOU010 = 412 ;
    int IMG_ZHANDOU011 = 413 ;
    int IMG_ZHANDOU017 = 414 ;
    int IMG_ZHANDOU018 = 415 ;
    int IMG_ZHANDOU019 = 416 ;
    int IMG_ZHANDOU020 = 417 ;
    int IMG_ZHANDOU021 = 418 ;
    int IMG_ZHANDOU022 = 419 ;
    int IMG_ZHANDOU023 = 420 ;
    int IMG_ZHANDOU024 = 421 ;
    int IMG_ZHANDOU025 = 422 ;
    int IMG_ZHANDOU036 = 423 ;
    int IMG_ZHANDOU037 = 424 ;
    int IMG_ZHANDOU038 = 425 ;
    int IMG_ZHANDOU039 = 426 ;
    int IMG_ZHANDOU040 = 427 ;
    int IMG_ZHANDOU041 = 428 ;
    int IMG_ZHANDOU042 = 429 ;
    int IMG_ZHANDOU043 = 430 ;
    int IMG_ZHANDOU044 = 431 ;
    int IMG_ZHANDOU045 = 432 ;
    int IMG_ZHANDOU046 = 433 ;
    int IMG_ZHANDOU047 = 434 ;
    int IMG_ZHANDOU048 = 435 ;
    int IMG_ZHANDOU049 = 436 ;
    int IMG_ZHANDOU050 = 437 ;
    int IMG_ZHANDOU051 = 438 ;
    int IMG_ZHANDOU052 = 439 ;
    int IMG_ZHANDOU053 = 440 ;
    int IMG_ZHANDOU054 = 441 ;
    int IMG_ZHANDOU055 = 442 ;
    int IMG_ZHANDOU056 = 443 ;
    int IMG_ZHANDOU057 = 444 ;
    int IMG_ZHANDOU058 = 445 ;
    int IMG_ZHANDOU059 = 446 ;
    int IMG_ZHANDOU060 = 447 ;
    int IMG_ZHANDOU061 = 448 ;
    int IMG_ZHANDOU062 = 449 ;
    int IMG_ZHANDOU063 = 450 ;
    int IMG_ZHANDOU064 = 451 ;
    int IMG_ZHANDOU065 = 452 ;
    int IMG_ZHANDOU066 = 453 ;
    int IMG_ZHANDOU067 = 454 ;
    int IMG_ZHANDOU068 = 455 ;
    int IMG_ZHANDOU069 = 456 ;
    int IMG_ZHANDOU070 = 457 ;
    int IMG_ZHANDOU071 = 458 ;
    int IMG_ZHANDOU072 = 459 ;
    int IMG_ZHANDOU073 = 460 ;
    int IMG_ZHANDOU074 = 461 ;
    int IMG_ZHANDOU075 = 462 ;
    int IMG_ZHANDOU076 = 463 ;
    int IMG_ZHANDOU077 = 464 ;
    int IMG_ZHANDOU089 = 465 ;
    int IMG_ZHANDOU090 = 466 ;
    int IMG_ZHANDOU091 = 467 ;
    int IMG_ZHANDOU092 = 468 ;
    int IMG_ZHANDOU093 = 469 ;
    /**
     * Start of the public row. IMG_CLOSE1 and IMG_CLOSE2 at 588 and 589 are separate files in the
     * tiao row.
     */
    int IMG_CLOSE = 470 ;
    int IMG_NINE_FRAME = 471 ;
    int IMG_NINE_INNER = 472 ;
    int IMG_SHENGJITISHI001 = 473 ;
    int IMG_SHENGJITISHI002 = 474 ;
    int IMG_SHENGJITISHI003 = 475 ;
    int IMG_SHENGJITISHI004 = 476 ;
    int IMG_SHEZHI001 = 477 ;
    int IMG_SHEZHI002 = 478 ;
    int IMG_SHEZHI003 = 479 ;
    int IMG_SHEZHI004 = 480 ;
    int IMG_SHEZHI005 = 481 ;
    int IMG_SHEZHI006 = 482 ;
    int IMG_SHEZHI007 = 483 ;
    int IMG_SHEZHI008 = 484 ;
    int IMG_SHEZHI009 = 485 ;
    int IMG_SHEZHI010 = 486 ;
    int IMG_SHEZHI011 = 487 ;
    int IMG_SHEZHI012 = 488 ;
    int IMG_TIP01 = 489 ;
    int IMG_TIP02 = 490 ;
    int IMG_TIP03 = 491 ;
    int IMG_TIP04 = 492 ;
    int IMG_TIP05 = 493 ;
    int IMG_TIP06 = 494 ;
    int IMG_TIP07 = 495 ;
    /**
     * The TONGJI images are split between packs. 010, 012 and 013 sit here in the public row at
     * 496 to 498, while the other TONGJI numbers sit in playUi at 387 to 403.
     */
    int IMG_TONGJI010 = 496 ;
    int IMG_TONGJI012 = 497 ;
    int IMG_TONGJI013 = 498 ;
    /**
     * The ZHANDOU images are split too. 012 to 016, 026 to 035, 078 to 088 (without 083) and 094
     * to 100 are in the public row. The other ZHANDOU numbers are in playUi, so a ZHANDOU number
     * alone does not tell its pack.
     */
    int IMG_ZHANDOU012 = 499 ;
    int IMG_ZHANDOU013 = 500 ;
    int IMG_ZHANDOU014 = 501 ;
    int IMG_ZHANDOU015 = 502 ;
    int IMG_ZHANDOU016 = 503 ;
    int IMG_ZHANDOU026 = 504 ;
    int IMG_ZHANDOU027 = 505 ;
    int IMG_ZHANDOU028 = 506 ;
    int IMG_ZHANDOU029 = 507 ;
    int IMG_ZHANDOU030 = 508 ;
    int IMG_ZHANDOU031 = 509 ;
    int IMG_ZHANDOU032 = 510 ;
    int IMG_ZHANDOU033 = 511 ;
    int IMG_ZHANDOU034 = 512 ;
    int IMG_ZHANDOU035 = 513 ;
    int IMG_ZHANDOU078 = 514 ;
    int IMG_ZHANDOU079 = 515 ;
    int IMG_ZHANDOU080 = 516 ;
    int IMG_ZHANDOU081 = 517 ;
    int IMG_ZHANDOU082 = 518 ;
    int IMG_ZHANDOU084 = 519 ;
    int IMG_ZHANDOU085 = 520 ;
    int IMG_ZHANDOU086 = 521 ;
    int IMG_ZHANDOU087 = 522 ;
    int IMG_ZHANDOU088 = 523 ;
    int IMG_ZHANDOU094 = 524 ;
    int IMG_ZHANDOU095 = 525 ;
    int IMG_ZHANDOU096 = 526 ;
    int IMG_ZHANDOU097 = 527 ;
    int IMG_ZHANDOU098 = 528 ;
    int IMG_ZHANDOU099 = 529 ;
    int IMG_ZHANDOU100 = 530 ;
    /**
     * Start of the shop row. IMG_GGSHANGCHEN001 at 109 and IMG_GGSHANGCHEN019 at 27 are different
     * files, outside this row.
     */
    int IMG_SHANGCHEN001 = 531 ;
    int IMG_SHANGCHEN002 = 532 ;
    int IMG_SHANGCHEN003 = 533 ;
    int IMG_SHANGCHEN004 = 534 ;
    int IMG_SHANGCHEN005 = 535 ;
    int IMG_SHANGCHEN006 = 536 ;
    int IMG_SHANGCHEN007 = 537 ;
    int IMG_SHANGCHEN008 = 538 ;
    int IMG_SHANGCHEN009 = 539 ;
    int IMG_SHANGCHEN010 = 540 ;
    int IMG_SHANGCHEN011 = 541 ;
    int IMG_SHANGCHEN012 = 542 ;
    int IMG_SHANGCHEN013 = 543 ;
    int IMG_SHANGCHEN014 = 544 ;
    int IMG_SHANGCHEN015 = 545 ;
    int IMG_SHANGCHEN016 = 546 ;
    int IMG_SHANGCHEN017 = 547 ;
    int IMG_SHANGCHEN018 = 548 ;
    int IMG_SHANGCHEN019 = 549 ;
    /**
     * Start of the tiao row, the last pack, which runs to IMG_YUANDANLIBAO at 613.
     */
    int IMG_0014 = 550 ;
    int IMG_001YUAN = 551 ;
    int IMG_01 = 552 ;
    int IMG_02 = 553 ;
    int IMG_021 = 554 ;
    int IMG_028 = 555 ;
    int IMG_03 = 556 ;
    int IMG_04 = 557 ;
    int IMG_05 = 558 ;
    int IMG_06 = 559 ;
    int IMG_07 = 560 ;
    /**
     * The digit is part of the file name "1.png", not a position. IMG_1 is 561, while IMG_NUM1
     * ("num1.png") is 609.
     */
    int IMG_1 = 561 ;
    int IMG_10YUAN = 562 ;
    int IMG_14 = 563 ;
    int IMG_14YUAN = 564 ;
    int IMG_15YUAN = 565 ;
    int IMG_15YUAN2 = 566 ;
    int IMG_15YUAN3 = 567 ;
    int IMG_1JIAO = 568 ;
    int IMG_2 = 569 ;
    int IMG_20YUAN = 570 ;
    int IMG_21 = 571 ;
    int IMG_21YUAN = 572 ;
    int IMG_28 = 573 ;
    int IMG_28YUAN = 574 ;
    int IMG_29YUAN = 575 ;
    int IMG_3 = 576 ;
    int IMG_3YUAN = 577 ;
    int IMG_3YUANGM = 578 ;
    int IMG_3YUANLQ = 579 ;
    int IMG_4 = 580 ;
    int IMG_5 = 581 ;
    int IMG_5YUAN = 582 ;
    int IMG_5YUAN2 = 583 ;
    int IMG_5YUAN3 = 584 ;
    int IMG_6 = 585 ;
    int IMG_7 = 586 ;
    int IMG_CHA = 587 ;
    int IMG_CLOSE1 = 588 ;
    int IMG_CLOSE2 = 589 ;
    int IMG_GOU = 590 ;
    int IMG_GOUMAI1 = 591 ;
    int IMG_GOUMAI2 = 592 ;
    int IMG_JINBI = 593 ;
    int IMG_JINXU001 = 594 ;
    int IMG_JINXU03 = 595 ;
    int IMG_JINXU10 = 596 ;
    int IMG_JINXU1JIAO = 597 ;
    int IMG_JINXU20 = 598 ;
    int IMG_JINXU29 = 599 ;
    int IMG_JINXU3 = 600 ;
    int IMG_JINYANSHU = 601 ;
    int IMG_LIJIFUHUO1 = 602 ;
    int IMG_LIJIFUHUO2 = 603 ;
    int IMG_LIJIGOUMAI1 = 604 ;
    int IMG_LIJIGOUMAI2 = 605 ;
    int IMG_LIJILINGQU1 = 606 ;
    int IMG_LIJILINGQU2 = 607 ;
    int IMG_LINQU2 = 608 ;
    int IMG_NUM1 = 609 ;
    int IMG_QUXIAO1 = 610 ;
    int IMG_QUXIAO2 = 611 ;
    int IMG_SHUIJIN = 612 ;
    int IMG_YUANDANLIBAO = 613 ;
    /**
     * One past IMG_YUANDANLIBAO (613). It equals the number of entries in imageNameStr, since the
     * trailing comma adds none, and the end bound of the last pack row. It is a literal, so it
     * must be raised by hand along with the last row's end whenever an image is added.
     */
    int IMG_LEN = 614;

    // 图片名称
    static String[] imageNameStr = new String[]{
            "back.jpg",
            "bg.jpg",
            "bg1_0.png",
            "bg1_1.png",
            "bg1_3.png",
            "bg1_4.png",
            "bg2_1.png",
            "bg2_3.png",
            "bg2_4.png",
            "bg3_1.png",
            "bg3_2.png",
            "bg3_3.png",
            "bg3_4.png",
            "changjing01.jpg",
            "changjing02.jpg",
            "changjing03.jpg",
            "changjing04.jpg",
            "changjing05.jpg",
            "changjing06.jpg",
            "chaorenlibao.jpg",
            "chongculibao.jpg",
            "dsjgg.jpg",
            "fuhuo.jpg",
            "gg100.png",
            "ggfuhuo.jpg",
            "ggmeirilibao.jpg",
            "ggmianfeilibao.jpg",
            "ggshangchen019.png",
            "guanggao21.png",
            "guanggao211.png",
            "guoguanjiangli.jpg",
            "jiazai01.jpg",
            "jiazai05.jpg",
            "jinbibaoxiang.jpg",
            "jingying.jpg",
            "kuang.png",
            "kuangAbout.png",
            "logo.png",
            "meijun.png",
            "quan.png",
            "quanbu.png",
            "rankbg.jpg",
            "rumen.jpg",
            "tiao214.png",
            "tiao221.png",
            "tiao228.png",
            "tiyandijia.jpg",
            "touch_screen.png",
            "xianshibaoxiang.jpg",
            "xinshou.jpg",
            "yuzhoushuijing.jpg",
            "zhanchangbaoxiang.jpg",
            "zhanshen.jpg",
            "zhaohuandijia.jpg",
            "zhaohuanmengbiyousi.jpg",
            "zhaohuanX.jpg",
            "zuanshibaoxiang.jpg",
            "choujiang01.png",
            "choujiang02.png",
            "choujiang03.png",
            "choujiang04.png",
            "choujiang05.png",
            "choujiang06.png",
            "gonggao003.png",
            "gonggao004.png",
            "gonggao005.png",
            "gonggaoneirong001.png",
            "gonggaoneirong002.png",
            "hand.png",
            "jizi001.png",
            "jizi002.png",
            "jizi003.png",
            "jizi004.png",
            "jizi005.png",
            "jizi006.png",
            "jizi007.png",
            "jizi008.png",
            "jizi009.png",
            "jizi010.png",
            "leijichongzhi.png",
            "mi1.png",
            "mi10.png",
            "mi11.png",
            "mi2.png",
            "mi4.png",
            "mi5.png",
            "mi6.png",
            "mi7.png",
            "mi8.png",
            "mi9.png",
            "mibutton.png",
            "canren01.png",
            "canren02.png",
            "canren03.png",
            "changjing07.png",
            "changjing08.png",
            "changjing09.png",
            "changjing10.png",
            "changjing11.png",
            "changjing12.png",
            "changjing13.png",
            "ggbutton1.png",
            "ggbutton2.png",
            "ggbutton3.png",
            "ggbutton4.png",
            "ggbutton5.png",
            "ggdouble.png",
            "ggfree.png",
            "ggonce.png",
            "ggshangchen001.png",
            "zhu0025.png",
            "guoguan001.png",
            "guoguan002.png",
            "guoguan003.png",
            "guoguan004.png",
            "guoguan005.png",
            "guoguan006.png",
            "guoguan007.png",
            "guoguan008.png",
            "guoguan009.png",
            "guoguan010.png",
            "guoguan011.png",
            "005.png",
            "010.png",
            "010a2.png",
            "014.png",
            "016dj.png",
            "025.png",
            "1003a.png",
            "210.png",
            "BOSS_deathA.png",
            "JSCCa2.png",
            "JSCCa3.png",
            "JumpFog01b.png",
            "LV20A.png",
            "PointY01a.png",
            "UI_a208.png",
            "UI_a29.png",
            "UI_guankashengli03.png",
            "UI_huohuataDJ.png",
            "UI_jinbi01.png",
            "UI_jinbi02.png",
            "UI_jinbi03.png",
            "UI_jinbi04.png",
            "UI_light_purple.png",
            "UI_ls020.png",
            "UI_mapfk.png",
            "UI_paoku013.png",
            "UI_zuanshi01.png",
            "UI_zuanshi02.png",
            "UI_zuanshi03.png",
            "UI_zuanshi04.png",
            "UIwsparticle37_Y.png",
            "YJ20.png",
            "bs01.png",
            "bs02.png",
            "btn4.png",
            "btn6a.png",
            "btn9.png",
            "clone01.png",
            "game_shengli.png",
            "glow01.png",
            "huohuata012b.png",
            "huohuata013b.png",
            "light_yellow01.png",
            "light_yellow02.png",
            "light_yellow03.png",
            "ls016.png",
            "ls020.png",
            "ring.png",
            "saoguang01.png",
            "sddilie.png",
            "smoken01a.png",
            "smoken02.png",
            "star.png",
            "star25.png",
            "ui_daditu_smoke01.png",
            "ui_xuanguan_JiHuo_BOSS2.png",
            "vipbosshuoqiu.png",
            "wsparticle_superlight01Y.png",
            "wsparticle_superlight04Y.png",
            "xiangom02.png",
            "yxz_guaishouchuxian_shandian06.png",
            "yxz_guaishouchuxian_shandianY.png",
            "yxz_kongzhongzhiyuan_guangshu.png",
            "016.png",
            "033.png",
            "1003b.png",
            "BS014.png",
            "BSclone01.png",
            "BSclone02.png",
            "HPredframe01.png",
            "LJF01.png",
            "LJF02.png",
            "LJF03.png",
            "PointY01.png",
            "UI_teach_tips01.png",
            "blackhole.png",
            "boomp.png",
            "game_daji01.png",
            "game_daji02.png",
            "game_daji03.png",
            "game_daji04.png",
            "hit14.png",
            "hit15.png",
            "hit16.png",
            "hit18c.png",
            "hit20.png",
            "hit20a.png",
            "hit21.png",
            "lightning1.png",
            "lightning2.png",
            "monAppear01.png",
            "monAppear02.png",
            "monAppear03.png",
            "monAppear04.png",
            "monAppear05.png",
            "monsterGX01.png",
            "monsterGX02.png",
            "monsterGX03.png",
            "monsterGX04.png",
            "move01.png",
            "starlight.png",
            "teach01.png",
            "zhu066.png",
            "zhu067.png",
            "zhu068.png",
            "zhu069.png",
            "zhu070.png",
            "zhu071.png",
            "zhu072.png",
            "jiazai02.png",
            "jiazai03.png",
            "jiazai04.png",
            "chongzhi.png",
            "chuangguan001.png",
            "chuangguan002.png",
            "chuangguan003.png",
            "chuangguan004.png",
            "chuangguan005.png",
            "chuangguan006.png",
            "chuangguan007.png",
            "chuangguan008.png",
            "chuangguan009.png",
            "chuangguan010.png",
            "chuangguan011.png",
            "chuangguan012.png",
            "chuangguan013.png",
            "chuangguan014.png",
            "chuangguan015.png",
            "chuangguan016.png",
            "chuangguan017.png",
            "chuangguan018.png",
            "chuangguan019.png",
            "chuangguan020.png",
            "chuangguan021.png",
            "chuangguan022.png",
            "chuangguan023.png",
            "chuangguan024.png",
            "chuangguan025.png",
            "chuangguan026.png",
            "duihuanma.png",
            "gonggao.png",
            "hengtiao.png",
            "huohuata001.png",
            "huohuata003.png",
            "huohuata005.png",
            "huohuata006.png",
            "huohuata007.png",
            "huohuata009.png",
            "huohuata011.png",
            "huohuata012.png",
            "huohuata013.png",
            "huohuata014.png",
            "huohuata015.png",
            "huohuata016.png",
            "huohuata017.png",
            "huohuata020.png",
            "huohuata021.png",
            "huohuata022.png",
            "huohuata023.png",
            "huohuata024.png",
            "jiangli002.png",
            "jiangli003.png",
            "jiangli004.png",
            "jiangli005.png",
            "jiangli006.png",
            "jiangli007.png",
            "jiangli008.png",
            "jiangli009.png",
            "jiangli010.png",
            "jiangli011.png",
            "jineng001.png",
            "jineng002.png",
            "jineng003.png",
            "jineng004.png",
            "jineng005.png",
            "jineng006.png",
            "jingyan010.png",
            "jingyingtubiao.png",
            "jizi.png",
            "kefu001.png",
            "kefu002.png",
            "kefu003.png",
            "kefu004.png",
            "mianfeichoujiang.png",
            "rumentubiao.png",
            "shengji012.png",
            "shengji013.png",
            "xiaosanjiao.png",
            "zhanshentubiao.png",
            "zhu001.png",
            "zhu002.png",
            "zhu003.png",
            "zhu004.png",
            "zhu0097.png",
            "zhu010.png",
            "zhu011.png",
            "zhu012.png",
            "zhu013.png",
            "zhu014.png",
            "zhu015.png",
            "zhu016.png",
            "zhu017.png",
            "zhu021.png",
            "zhu022.png",
            "zhu024.png",
            "zhu025.png",
            "zhu026.png",
            "zhu027.png",
            "zhu028.png",
            "zhu029.png",
            "zhu030.png",
            "zhu031.png",
            "zhu032.png",
            "zhu033.png",
            "zhu034.png",
            "zhu040.png",
            "zhu041.png",
            "zhu042.png",
            "zhu043.png",
            "zhu044.png",
            "zhu046.png",
            "zhu047.png",
            "zhu053.png",
            "zhu054.png",
            "zhu061.png",
            "zhu063.png",
            "zhu064.png",
            "zhu082.png",
            "zhu083.png",
            "zhu090.png",
            "zhu091.png",
            "zhu092.png",
            "zhu093.png",
            "zhu094.png",
            "zhu095.png",
            "zhu096.png",
            "zhu122.png",
            "zhu123.png",
            "zhu124.png",
            "zhu125.png",
            "zhu126.png",
            "zhu098.png",
            "zhu099.png",
            "zhu100.png",
            "zhu101.png",
            "activity001.png",
            "activity002.png",
            "activity003.png",
            "activity004.png",
            "bossname01.png",
            "bossname02.png",
            "bossname03.png",
            "bossname04.png",
            "bossname05.png",
            "bossname06.png",
            "bossname07.png",
            "bossname08.png",
            "bossname09.png",
            "number_baoji.png",
            "number_boss.png",
            "number_exp.png",
            "number_exp01.png",
            "number_shanghai.png",
            "number_shanghai01.png",
            "shadow.png",
            "tongji001.png",
            "tongji002.png",
            "tongji003.png",
            "tongji004.png",
            "tongji007.png",
            "tongji008.png",
            "tongji009.png",
            "tongji011.png",
            "tongji015.png",
            "tongji016.png",
            "tongji017.png",
            "tongji018.png",
            "tongji019.png",
            "tongji020.png",
            "tongji021.png",
            "tongji022.png",
            "tongji023.png",
            "zhandou001.png",
            "zhandou002.png",
            "zhandou003.png",
            "zhandou005.png",
            "zhandou006.png",
            "zhandou007.png",
            "zhandou008.png",
            "zhandou009.png",
            "zhandou010.png",
            "zhandou011.png",
            "zhandou017.png",
            "zhandou018.png",
            "zhandou019.png",
            "zhandou020.png",
            "zhandou021.png",
            "zhandou022.png",
            "zhandou023.png",
            "zhandou024.png",
            "zhandou025.png",
            "zhandou036.png",
            "zhandou037.png",
            "zhandou038.png",
            "zhandou039.png",
            "zhandou040.png",
            "zhandou041.png",
            "zhandou042.png",
            "zhandou043.png",
            "zhandou044.png",
            "zhandou045.png",
            "zhandou046.png",
            "zhandou047.png",
            "zhandou048.png",
            "zhandou049.png",
            "zhandou050.png",
            "zhandou051.png",
            "zhandou052.png",
            "zhandou053.png",
            "zhandou054.png",
            "zhandou055.png",
            "zhandou056.png",
            "zhandou057.png",
            "zhandou058.png",
            "zhandou059.png",
            "zhandou060.png",
            "zhandou061.png",
            "zhandou062.png",
            "zhandou063.png",
            "zhandou064.png",
            "zhandou065.png",
            "zhandou066.png",
            "zhandou067.png",
            "zhandou068.png",
            "zhandou069.png",
            "zhandou070.png",
            "zhandou071.png",
            "zhandou072.png",
            "zhandou073.png",
            "zhandou074.png",
            "zhandou075.png",
            "zhandou076.png",
            "zhandou077.png",
            "zhandou089.png",
            "zhandou090.png",
            "zhandou091.png",
            "zhandou092.png",
            "zhandou093.png",
            "close.png",
            "nine_frame.png",
            "nine_inner.png",
            "shengjitishi001.png",
            "shengjitishi002.png",
            "shengjitishi003.png",
            "shengjitishi004.png",
            "shezhi001.png",
            "shezhi002.png",
            "shezhi003.png",
            "shezhi004.png",
            "shezhi005.png",
            "shezhi006.png",
            "shezhi007.png",
            "shezhi008.png",
            "shezhi009.png",
            "shezhi010.png",
            "shezhi011.png",
            "shezhi012.png",
            "tip01.png",
            "tip02.png",
            "tip03.png",
            "tip04.png",
            "tip05.png",
            "tip06.png",
            "tip07.png",
            "tongji010.png",
            "tongji012.png",
            "tongji013.png",
            "zhandou012.png",
            "zhandou013.png",
            "zhandou014.png",
            "zhandou015.png",
            "zhandou016.png",
            "zhandou026.png",
            "zhandou027.png",
            "zhandou028.png",
            "zhandou029.png",
            "zhandou030.png",
            "zhandou031.png",
            "zhandou032.png",
            "zhandou033.png",
            "zhandou034.png",
            "zhandou035.png",
            "zhandou078.png",
            "zhandou079.png",
            "zhandou080.png",
            "zhandou081.png",
            "zhandou082.png",
            "zhandou084.png",
            "zhandou085.png",
            "zhandou086.png",
            "zhandou087.png",
            "zhandou088.png",
            "zhandou094.png",
            "zhandou095.png",
            "zhandou096.png",
            "zhandou097.png",
            "zhandou098.png",
            "zhandou099.png",
            "zhandou100.png",
            "shangchen001.png",
            "shangchen002.png",
            "shangchen003.png",
            "shangchen004.png",
            "shangchen005.png",
            "shangchen006.png",
            "shangchen007.png",
            "shangchen008.png",
            "shangchen009.png",
            "shangchen010.png",
            "shangchen011.png",
            "shangchen012.png",
            "shangchen013.png",
            "shangchen014.png",
            "shangchen015.png",
            "shangchen016.png",
            "shangchen017.png",
            "shangchen018.png",
            "shangchen019.png",
            "0014.png",
            "001yuan.png",
            "01.png",
            "02.png",
            "021.png",
            "028.png",
            "03.png",
            "04.png",
            "05.png",
            "06.png",
            "07.png",
            "1.png",
            "10yuan.png",
            "14.png",
            "14yuan.png",
            "15yuan.png",
            "15yuan2.png",
            "15yuan3.png",
            "1jiao.png",
            "2.png",
            "20yuan.png",
            "21.png",
            "21yuan.png",
            "28.png",
            "28yuan.png",
            "29yuan.png",
            "3.png",
            "3yuan.png",
            "3yuangm.png",
            "3yuanlq.png",
            "4.png",
            "5.png",
            "5yuan.png",
            "5yuan2.png",
            "5yuan3.png",
            "6.png",
            "7.png",
            "cha.png",
            "close1.png",
            "close2.png",
            "gou.png",
            "goumai1.png",
            "goumai2.png",
            "jinbi.png",
            "jinxu001.png",
            "jinxu03.png",
            "jinxu10.png",
            "jinxu1jiao.png",
            "jinxu20.png",
            "jinxu29.png",
            "jinxu3.png",
            "jinyanshu.png",
            "lijifuhuo1.png",
            "lijifuhuo2.png",
            "lijigoumai1.png",
            "lijigoumai2.png",
            "lijilingqu1.png",
            "lijilingqu2.png",
            "linqu2.png",
            "num1.png",
            "quxiao1.png",
            "quxiao2.png",
            "shuijin.png",
            "yuandanlibao.png",

    };



    //////////
    // 音乐////
    //////////
    // 索引
    // 音乐名称
    int MUSIC_BGM_BOSS = 0;
    /**
     * MUSIC indices are positions in MUSIC_NAME, 0 to 7. MUSIC_BGM_CUT at 1 is the one .ogg file
     * there.
     */
    int MUSIC_BGM_CUT = 1;
    int MUSIC_BGM_UI = 2;
    int MUSIC_BGM_ZHANDOU1 = 3;
    /**
     * The three ZHANDOU tracks are contiguous, so track n is MUSIC_BGM_ZHANDOU1 + n - 1; track 3
     * is 5.
     */
    int MUSIC_BGM_ZHANDOU2 = 4;
    int MUSIC_BGM_ZHANDOU3 = 5;
    int MUSIC_KAIJI = 6;
    /**
     * Last valid music index; MUSIC_NAME has eight entries.
     */
    int MUSIC_LOSE = 7;


    // 音乐文件
    static String MUSIC_NAME[] = new String[]{
            "bgm_boss.mp3",
            "bgm_cut.ogg",
            "bgm_UI.mp3",
            "bgm_zhandou1.mp3",
            "bgm_zhandou2.mp3",
            "bgm_zhandou3.mp3",
            "kaiji.mp3",
            "lose.mp3"

    };



    //////////
    // 音效////
    //////////
    // 索引
    // 音效名称
    int SOUND_AIKESICHICHU = 0;
    /**
     * SOUND indices are positions in SOUND_NAME, 0 to 78, seventy-nine files, all .ogg.
     */
    int SOUND_ANNIUDIANJI = 1;
    int SOUND_BACKBUTTON = 2;
    int SOUND_BAOZHA3 = 3;
    int SOUND_BUZU = 4;
    int SOUND_CHONGJI = 5;
    int SOUND_CHUCHANG = 6;
    int SOUND_DAOPI = 7;
    int SOUND_DAOPI2 = 8;
    int SOUND_DAOPI3 = 9;
    int SOUND_DAZHAO = 10;
    int SOUND_DIANQIU = 11;
    int SOUND_DIJIACHU = 12;
    int SOUND_FUHUO = 13;
    int SOUND_GOUMAIQIAN = 14;
    int SOUND_GUAIWUCHUXIAN = 15;
    /**
     * Hero sounds run from 16 to 48 with no gaps, so a file that does not exist simply has no
     * slot. Hero 2 has one attack, and heroes 4 and 5 have attacks 1 and 4 only.
     */
    int SOUND_HERO_1_ATTACK_1 = 16;
    int SOUND_HERO_1_ATTACK_2 = 17;
    int SOUND_HERO_1_ATTACK_3 = 18;
    int SOUND_HERO_1_ATTACK_4 = 19;
    int SOUND_HERO_1_SKILL_1 = 20;
    int SOUND_HERO_1_SKILL_2 = 21;
    int SOUND_HERO_1_SKILL_3 = 22;
    int SOUND_HERO_1_SKILL_4 = 23;
    /**
     * Because hero 2 has only attack_1, its skill_1 is 25, directly after it. No formula maps
     * hero, attack and skill numbers to an index across all heroes.
     */
    int SOUND_HERO_2_ATTACK_1 = 24;
    int SOUND_HERO_2_SKILL_1 = 25;
    int SOUND_HERO_2_SKILL_2 = 26;
    int SOUND_HERO_2_SKILL_3 = 27;
    int SOUND_HERO_2_SKILL_4 = 28;
    int SOUND_HERO_3_ATTACK_1 = 29;
    int SOUND_HERO_3_ATTACK_2 = 30;
    int SOUND_HERO_3_ATTACK_3 = 31;
    int SOUND_HERO_3_ATTACK_4 = 32;
    int SOUND_HERO_3_SKILL_1 = 33;
    int SOUND_HERO_3_SKILL_2 = 34;
    int SOUND_HERO_3_SKILL_3 = 35;
    int SOUND_HERO_3_SKILL_4 = 36;
    /**
     * HERO_4_ATTACK_4 at 38 comes directly after ATTACK_1 at 37, since attacks 2 and 3 have no
     * files.
     */
    int SOUND_HERO_4_ATTACK_1 = 37;
    int SOUND_HERO_4_ATTACK_4 = 38;
    int SOUND_HERO_4_SKILL_1 = 39;
    int SOUND_HERO_4_SKILL_2 = 40;
    int SOUND_HERO_4_SKILL_3 = 41;
    int SOUND_HERO_4_SKILL_4 = 42;
    int SOUND_HERO_5_ATTACK_1 = 43;
    int SOUND_HERO_5_ATTACK_4 = 44;
    int SOUND_HERO_5_SKILL_1 = 45;
    int SOUND_HERO_5_SKILL_2 = 46;
    int SOUND_HERO_5_SKILL_3 = 47;
    int SOUND_HERO_5_SKILL_4 = 48;
    /**
     * The HIT sounds are contiguous from 49 to 53, so hit n is SOUND_HIT1 + n - 1; hit 4 is 52.
     */
    int SOUND_HIT1 = 49;
    int SOUND_HIT2 = 50;
    int SOUND_HIT3 = 51;
    int SOUND_HIT4 = 52;
    int SOUND_HIT5 = 53;
    int SOUND_HOUJIAO = 54;
    int SOUND_HUIQUAN = 55;
    int SOUND_HUXIAO = 56;
    int SOUND_JIGUANG = 57;
    int SOUND_LEIDIAN = 58;
    int SOUND_LEVELUP = 59;
    int SOUND_LIGHT_LOCK = 60;
    int SOUND_MENGBIYOUSICHU = 61;
    int SOUND_QILIU = 62;
    int SOUND_SAILUOCHU = 63;
    int SOUND_SHENGJI = 64;
    int SOUND_SHENGLIYIN = 65;
    int SOUND_SIWANG1 = 66;
    int SOUND_SIWANG2 = 67;
    int SOUND_SIWANG3 = 68;
    /**
     * The three WIN_STAR sounds directly follow SOUND_WIN, so star n for n from 1 to 3 is
     * SOUND_WIN + n; star 2 is 71.
     */
    int SOUND_WIN = 69;
    int SOUND_WIN_STAR_1 = 70;
    int SOUND_WIN_STAR_2 = 71;
    int SOUND_WIN_STAR_3 = 72;
    int SOUND_XUELIANGBUZU = 73;
    int SOUND_YINHECHU = 74;
    int SOUND_ZHUAJI = 75;
    int SOUND_ZHUAJI2 = 76;
    int SOUND_ZHUAJI3 = 77;
    /**
     * Last valid sound index; it must stay one less than the SOUND_NAME length.
     */
    int SOUND_ZHUJUESIWANG = 78;


    // 音效文件
    static String SOUND_NAME[] = new String[]{
            "aikesichichu.ogg",
            "anniudianji.ogg",
            "backbutton.ogg",
            "baozha3.ogg",
            "buzu.ogg",
            "chongji.ogg",
            "chuchang.ogg",
            "daopi.ogg",
            "daopi2.ogg",
            "daopi3.ogg",
            "dazhao.ogg",
            "dianqiu.ogg",
            "dijiachu.ogg",
            "fuhuo.ogg",
            "goumaiqian.ogg",
            "guaiwuchuxian.ogg",
            "hero_1_attack_1.ogg",
            "hero_1_attack_2.ogg",
            "hero_1_attack_3.ogg",
            "hero_1_attack_4.ogg",
            "hero_1_skill_1.ogg",
            "hero_1_skill_2.ogg",
            "hero_1_skill_3.ogg",
            "hero_1_skill_4.ogg",
            "hero_2_attack_1.ogg",
            "hero_2_skill_1.ogg",
            "hero_2_skill_2.ogg",
            "hero_2_skill_3.ogg",
            "hero_2_skill_4.ogg",
            "hero_3_attack_1.ogg",
            "hero_3_attack_2.ogg",
            "hero_3_attack_3.ogg",
            "hero_3_attack_4.ogg",
            "hero_3_skill_1.ogg",
            "hero_3_skill_2.ogg",
            "hero_3_skill_3.ogg",
            "hero_3_skill_4.ogg",
            "hero_4_attack_1.ogg",
            "hero_4_attack_4.ogg",
            "hero_4_skill_1.ogg",
            "hero_4_skill_2.ogg",
            "hero_4_skill_3.ogg",
            "hero_4_skill_4.ogg",
            "hero_5_attack_1.ogg",
            "hero_5_attack_4.ogg",
            "hero_5_skill_1.ogg",
            "hero_5_skill_2.ogg",
            "hero_5_skill_3.ogg",
            "hero_5_skill_4.ogg",
            "hit1.ogg",
            "hit2.ogg",
            "hit3.ogg",
            "hit4.ogg",
            "hit5.ogg",
            "houjiao.ogg",
            "huiquan.ogg",
            "huxiao.ogg",
            "jiguang.ogg",
            "leidian.ogg",
            "levelup.ogg",
            "light_lock.ogg",
            "mengbiyousichu.ogg",
            "qiliu.ogg",
            "sailuochu.ogg",
            "shengji.ogg",
            "shengliyin.ogg",
            "siwang1.ogg",
            "siwang2.ogg",
            "siwang3.ogg",
            "win.ogg",
            "win_star_1.ogg",
            "win_star_2.ogg",
            "win_star_3.ogg",
            "xueliangbuzu.ogg",
            "yinhechu.ogg",
            "zhuaji.ogg",
            "zhuaji2.ogg",
            "zhuaji3.ogg",
            "zhujuesiwang.ogg"

    };



    //////////
    // 骨骼////
    //////////
    // 索引
    // 骨骼名称
    int SPINE_ACTCHUCHANG = 0;
    /**
     * SPINE indices are positions in SPINE_NAME, 0 to 27. Names keep their own casing, such as
     * "ACTChuChang" at 0 and "BossChuchang" at 3.
     */
    int SPINE_AIKESI = 1;
    int SPINE_BAOXIANG = 2;
    int SPINE_BOSSCHUCHANG = 3;
    int SPINE_BUWANG = 4;
    int SPINE_DIJIA = 5;
    int SPINE_DISHI = 6;
    int SPINE_FENGMIAN = 7;
    int SPINE_GINGA = 8;
    int SPINE_HUANGFENG = 9;
    int SPINE_MEBIUS = 10;
    /**
     * The thirteen monster names are contiguous, so MOSTER_n is 10 + n for n from 1 to 13;
     * MOSTER_13 is 23.
     */
    int SPINE_MOSTER_01 = 11;
    int SPINE_MOSTER_02 = 12;
    int SPINE_MOSTER_03 = 13;
    int SPINE_MOSTER_04 = 14;
    int SPINE_MOSTER_05 = 15;
    int SPINE_MOSTER_06 = 16;
    int SPINE_MOSTER_07 = 17;
    int SPINE_MOSTER_08 = 18;
    int SPINE_MOSTER_09 = 19;
    int SPINE_MOSTER_10 = 20;
    int SPINE_MOSTER_11 = 21;
    int SPINE_MOSTER_12 = 22;
    int SPINE_MOSTER_13 = 23;
    int SPINE_SAILUO = 24;
    /**
     * The entry here is "Skill" with a capital S, so the upper-case constant does not reproduce
     * it.
     */
    int SPINE_SKILL = 25;
    int SPINE_TIANFU = 26;
    /**
     * Last valid spine index; SPINE_NAME has twenty-eight entries.
     */
    int SPINE_WANGSHA = 27;


    // 骨骼文件
    static String SPINE_NAME[] = new String[]{
            "ACTChuChang",
            "aikesi",
            "baoxiang",
            "BossChuchang",
            "buwang",
            "dijia",
            "dishi",
            "fengmian",
            "ginga",
            "huangfeng",
            "mebius",
            "moster_01",
            "moster_02",
            "moster_03",
            "moster_04",
            "moster_05",
            "moster_06",
            "moster_07",
            "moster_08",
            "moster_09",
            "moster_10",
            "moster_11",
            "moster_12",
            "moster_13",
            "sailuo",
            "Skill",
            "tianfu",
            "wangsha"

    };
    //////////
    //皮肤//
    //////////
    //皮肤
    static String SKIN_NAME[] = new String[]{

    };
	//////////
    //TMX//
    //////////
    //TMX
    static String TMX_NAME[] = new String[]{
            "act.xml",
            "act_1_1.xml",
            "act_1_2.xml",
            "act_1_3.xml",
            "act_1_4.xml",
            "act_1_5.xml",
            "act_1_6.xml",
            "act_1_7.xml",
            "act_2_1.xml",
            "act_2_2.xml",
            "act_2_3.xml",
            "act_2_4.xml",
            "act_2_5.xml",
            "act_2_6.xml",
            "act_2_7.xml",
            "act_3_1.xml",
            "act_3_2.xml",
            "act_3_3.xml",
            "act_3_4.xml",
            "act_3_5.xml",
            "act_3_6.xml",
            "act_3_7.xml",
            "act_4_1.xml",
            "act_4_2.xml",
            "act_4_3.xml",
            "act_4_4.xml",
            "act_4_5.xml",
            "act_4_6.xml",
            "act_4_7.xml",
            "act_5_1.xml",
            "act_5_2.xml",
            "act_5_3.xml",
            "act_5_4.xml",
            "act_5_5.xml",
            "act_5_6.xml",
            "act_5_7.xml",
            "act_6_1.xml",
            "act_6_2.xml",
            "act_6_3.xml",
            "act_6_4.xml",
            "act_6_5.xml",
            "act_6_6.xml",
            "act_6_7.xml"

    };
	//////////
    //地图块//
    //////////
    //地图块
    static String MAPTILES_NAME[] = new String[]{

    };
    //////////
    //数据库//
    //////////
    //数据索引
    int DATABASE_AICONFIG = 0;
    /**
     * DATABASE indices are positions in DATABASE_NAME, 0 to 10. Files ending .xml and .data are
     * interleaved by name, so the index does not tell the format.
     */
    int DATABASE_ALIEN_VALUE = 1;
    int DATABASE_LOCK_EXTRA = 2;
    int DATABASE_LOCK_WULING = 3;
    int DATABASE_MONSTER_VALUE = 4;
    int DATABASE_RANK_RESULT = 5;
    /**
     * Reads "ShakeConfig.xml", an .xml file between two .data files.
     */
    int DATABASE_SHAKECONFIG = 6;
    int DATABASE_SKILL_HURT = 7;
    int DATABASE_STATUSCONFIG = 8;
    int DATABASE_STORYCONFIG = 9;
    /**
     * Last valid database index; DATABASE_NAME holds eleven entries.
     */
    int DATABASE_TASKCONFIG = 10;

    // 数据文件名称
    static String[] DATABASE_NAME = new String[]{
            "AIConfig.xml",
            "alien_value.data",
            "lock_extra.data",
            "lock_wuling.data",
            "monster_value.data",
            "rank_result.data",
            "ShakeConfig.xml",
            "skill_hurt.data",
            "StatusConfig.xml",
            "StoryConfig.xml",
            "TaskConfig.xml"

    };



}
