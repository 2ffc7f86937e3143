/*
 * Builds and drives a skill upgrade screen as one shared group: a framed panel holding a sliding
 * carousel of five animated characters with arrow buttons, a block of stat numbers, and four skill
 * rows with upgrade buttons. The view is tied to a SkillPresenter. initUI stores the character id,
 * registers the presenter and calls its init, and create builds every actor and ends by calling
 * transform to request that character's data. Data comes back through onShowView, which fills the
 * stats and then asks for each of skills 1 to 4, and through onShowSkill, which fills one row.
 * Carousel picks call transform again, and row buttons call presenter.up.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.NinePatchActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.group.RuleGroup;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.components.SlideGrop;
import com.norsatia.gameLogic.ui.mvp.Contract;
import com.norsatia.gameLogic.ui.mvp.SkillPresenter;
import com.norsatia.gameLogic.ui.mvp.UIGroup;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.Util;

/**
 * Instances come only from getSkillUpUI, because the constructor is private. The roleId stored by
 * initUI is read by create for both the carousel selection and the first transform. If initUI has
 * not been called, that id is 0.
 */
public class SkillUpUI extends UIGroup implements Contract.ISkillView{

    private Group panel;                    ///模板

    RuleGroup group;

    //左上角
    private TextureButton leftButton;       ///左边按钮
    private TextureButton rightButton;      ///右边按钮
    private SlideGrop<RoleBoy> slideGrop;   ///滑动组
    private TextureActor roleName;          ///角色名字

    private GNumSprite lvNum;               ///  等级文字
    private GNumSprite expNum;              ///  经验文字
    private GNumSprite attackNum;           ///  攻击文字
    private GNumSprite hpNum;               ///  生命文字
    private GNumSprite defenceNum;          ///  防御文字
    private GNumSprite critNum;             ///  暴击文字

    private SkillPresenter presenter = new SkillPresenter();    ///中介
    private int roleId;                                         ///角色id

    /**
     * Holds the rows keyed 1 to 4, matching the skill ids passed to presenter.show. If onShowSkill
     * gets an id outside that range, the lookup returns null.
     */
    private ObjectMap<Integer,SkillItem> skillItems = new ObjectMap<>(4);

    private static SkillUpUI skillUpUI;

    private SkillUpUI(){

    }

    public void initUI() {
        int id = GameData.getCurrentAlienId();
        initUI(id);
    }

    /**
     * Records which character is shown first and hands this view to the presenter through init.
     */
    public void initUI(int roleId) {
        this.roleId = roleId;
        addPresenters(presenter);
        presenter.init(this);
    }

    @Override
    public void create() {
        // Removing all children first lets create rebuild the whole screen on every call. right()
        // likewise clears skillItems so that old rows are not reused.
        clear();
        // pageAdd here is paired with pageRemove in the close handler.
        Util.pageAdd();
        setSize(GameConstant.SCREEN_WIDTH,GameConstant.SCREEN_HEIGHT);
        Image image = new Image(Tools.getImage(1));
        addActor(image);

        panel = new Group();
        panel.setSize(770,400);
        panel.setPosition(40,60);
        addActor(panel);

        NinePatchActor ninePatchActor = GameAssist.creatNinePatch(770f,400f);
        panel.addActor(ninePatchActor);

        //panel 框子

        leftTop();
        leftBottom();
        right();
        TextureButton close = GameAssist.getAllClose();
        close.setPosition(720,15);
        panel.addActor(close);
        close.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                Util.pageRemove();
                SkillUpUI.this.close();
                SkillUpUI.this.remove();
            }
        });

        // This runs last because the presenter's answers write into lvNum, roleName and the skill
        // rows, so all of them must already exist.
        transform(roleId);
    }


    /**
     * Used both by create and by the carousel callback. The field is updated before the presenter
     * is asked, because onShowView and onShowSkill read it.
     */
    public void transform(int roleId){
        this.roleId = roleId;
        presenter.transform(this.roleId);
    }

    private void right() {
        skillItems.clear();
        // The loop builds rows with ids 1 to 4 at y = 58 + (i - 1) * 76, which gives 58, 134, 210
        // and 286. Each row is 70 high, leaving a 6 pixel gap between rows.
        for(int i = 1;i < 5;i ++) {
            SkillItem item = new SkillItem();
            item.setName("skill" + i);
            item.setPosition(368,58+ (i - 1) * 76);
            item.init(i);
            skillItems.put(i,item);
            panel.addActor(item);
        }
    }

    /**
     * Called from onShowView, so the skills are requested only after the character's stats have
     * arrived.
     */
    private void showAllSkillInfo() {
        for(int i = 1;i < 5;i ++){
            presenter.show(roleId,i);
        }
    }


    private void leftTop() {
        // Builds carousel entries with ids 0 to 4. setSelectedIndex(roleId) relies on each entry's
        // index matching its role id.
        Array<RoleBoy> roleBoys = new Array<>(5);

        for(int i = 0;i < 5;i ++)
        {
            RoleBoy relo = new RoleBoy(i);
            roleBoys.add(relo);
        }

        slideGrop = new SlideGrop<>();
        slideGrop.initUI();
        slideGrop.setSpacing(60);
        slideGrop.setSize(230,230);
        slideGrop.setPosition(80,20);
        slideGrop.add(roleBoys);
        slideGrop.setSelectedIndex(roleId);
        slideGrop.setCallListener(new ClickCallListener<RoleBoy>() {
       @Override
       public void clicked(RoleBoy obj) {
           Gdx.app.error("GDX","SkillUpUI.leftTop().new ClickCallListener() {...}.clicked()"+obj.getId());
           // The clicked entry's id becomes the current character, and the whole screen is
           // refreshed through transform.
           roleId = obj.getId();
           transform(roleId);
       } 
    });

        // Only the starting name image is set here. onShowView swaps the region on each refresh
        // and centres it again at (185, 220).
        roleName = new TextureActor(Tools.getImage(A.getAlienNameResId(roleId)));
        roleName.setPosition(185,220,Align.center);

        leftButton = new TextureButton(Tools.getImage(324),true,1.1f);

        leftButton.setPosition(35,186);

        rightButton = new TextureButton(Tools.getImage(325),true,1.1f);
        rightButton.setPosition(301,186);

        panel.addActor(slideGrop);
        panel.addActor(leftButton);
        panel.addActor(rightButton);
        panel.addActor(roleName);
        //左上角

        leftButton.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // getTapCount grows for clicks that follow quickly one after another. Only the
                // first click of such a burst moves the carousel and plays the sound.
                if(getTapCount()<=1) {
                    MS.playButton();
                    // The left arrow calls goRight, and the right arrow below calls goLeft.
                    slideGrop.goRight();
                }
            }
        });

        rightButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(getTapCount()<=1) {
                    MS.playButton();
                    slideGrop.goLeft();
                }
            }
        });
    }

    private void leftBottom() {
        TextureActor leftBottonBg = new TextureActor(Tools.getImage(292));
         leftBottonBg.setName("leftBottonBg");
        leftBottonBg.setPosition(23,243);
        panel.addActor(leftBottonBg);

        // These starting numbers are overwritten on the first onShowView.
        lvNum = GNumSprite.getNumSprite(Tools.getImage(293),36,"/%",-4,(byte) 0);
        lvNum.setPosition(125,257);
        lvNum.setName("lvNum");
        expNum = GNumSprite.getNumSprite(Tools.getImage(293),"30/120","/%",-4,(byte) 0);
        expNum.setPosition(270,257);
        expNum.setName("expNum");
        attackNum = GNumSprite.getNumSprite(Tools.getImage(293),3699,"/%",-2,(byte) 0);
        attackNum.setPosition(125,295);
        attackNum.setName("attackNum");
        hpNum = GNumSprite.getNumSprite(Tools.getImage(293),360,"/%",-2,(byte) 0);
        hpNum.setPosition(270,295);
        hpNum.setName("hpNum");
        defenceNum = GNumSprite.getNumSprite(Tools.getImage(293),36,"/%",-2,(byte) 0);
        defenceNum.setPosition(125,333);
        defenceNum.setName("defenceNum");
        critNum = GNumSprite.getNumSprite(Tools.getImage(293),"10%","/%",-2,(byte) 0);
        critNum.setPosition(270,333);
        critNum.setName("critNum");

        panel.addActor(lvNum);
        panel.addActor(expNum);
        panel.addActor(attackNum);
        panel.addActor(hpNum);
        panel.addActor(defenceNum);
        panel.addActor(critNum);
    }



    @Override
    public void onShowView(AlienData alienData) {
        // The name image comes from the field roleId, not from alienData.
        roleName.setRegion(Tools.getImage(A.getAlienNameResId(roleId)));
        roleName.setPosition(185,220,Align.center);
        Gdx.app.error("GDX","SkillUpUI.onShowView()"+roleId);
        lvNum.setNum(alienData.getLevel());
        // Experience is shown as current over next, for example "30/120".
        expNum.setNum(alienData.getExp()+ "/" + alienData.getNextExp());
        attackNum.setNum(alienData.getAttack());
        hpNum.setNum(alienData.getHp());
        defenceNum.setNum(alienData.getDefence());
        critNum.setNum(alienData.getCrit()+"%");

        showAllSkillInfo();
    }

    @Override
    public void onShowSkill(int skillId,SkillData skillData,int roleLevel) {
        // setIcon also overwrites the row's own roleId and skillId, which its upgrade button then
        // uses.
        SkillItem item = skillItems.get(skillId);

        item.setIcon(roleId,skillId);
        item.setNL(skillData.getName(),skillData.getLevel());
        item.setCD(skillData.getCd());
        item.setAD(skillData.getBaseAttack(),skillData.getDamage(),skillData.getNextDamage());
        item.setInfo(skillData.getInfo());
        item.setGD(skillData.getNextLevelGold());

        // The tip mark is visible only while the skill level is below the character level. For
        // example, a level 11 skill on a level 12 character shows it, and a level 12 skill hides
        // it.
        item.tip(skillData.getLevel() < roleLevel);

    }

    @Override
    public void upSuccess() {
        // getX and getY with alignment 1, which is Align.center, return the carousel's centre.
        // Particle 42 is placed on the panel with centre y plus 50 as its x, and centre x as its
        // y.
        float x = slideGrop.getY(1)+ 50;
        float y = slideGrop.getX(1);
        GameAssist.addParticle(42,panel,x,y);
    }
    @Override
    protected void refresh() {

    }
    @Override
    public void visible(boolean visible) {
        setVisible(visible);
    }



    /**
     * Defers to refresh, which has an empty body.
     */
    @Override
    public void show() {
        refresh();
    }

    /**
     * An inner class, so each row reaches the outer presenter and the shared builder.
     */
    public class SkillItem extends Group{

        private int roleId;
        private int skillId;

        private TextureActor iconActor;
        private GTextActor skillName;
        private GTextActor cdTxt;
        private GTextActor adTxt;
        private GTextActor infoActor;

        private GTextActor goldActor;

        private BitmapFont bitmapFont;
        private BitmapFont bitmapFontSkill;

        private TextureActor tip;

        public SkillItem(){

        }

        public void init(int skillId){
            this.skillId = skillId;
            setSize(370,70);

            bitmapFont = GameAssist.getBitmapFont1();
            // Turning markup on makes tags such as [SN], [CD], [JC], [NL] and [GD] in the text
            // look up libGDX named colours. "[]" restores the previous colour. The fonts come from
            // GameAssist, so the setting applies to whatever else uses them.
            bitmapFont.getData().markupEnabled=true;
            bitmapFontSkill = GameAssist.getBitmapFontSkill();
            bitmapFontSkill.getData().markupEnabled=true;
            TextureActor bg = new TextureActor(Tools.getImage(297));
            addActor(bg);

            // This is a starting icon that setIcon replaces.
            iconActor = new TextureActor(Tools.getImage(A.getSkillResId(0,1)));
            iconActor.setPosition(34,46,Align.center);
            addActor(iconActor);

            TextureActor gold = new TextureActor(Tools.getImage(294));
            gold.setPosition(285,50);

            skillName = new GTextActor(bitmapFontSkill);
            // The texts set in init are starting content that the setters overwrite.
            skillName.setText("[SN]"+"银河猛击迪"+" "+"12级"+"[]");
            skillName.setSize(150,20);
            skillName.setFontSzie(18);
            skillName.setPosition(68,6);
            skillName.setName("skillName");

            cdTxt = new GTextActor(bitmapFontSkill);
            cdTxt.setText("[CD]"+5+"秒冷却"+"[]");
            cdTxt.setSize(80,15);
            cdTxt.setFontSzie(13);
            cdTxt.setPosition(186,8);
            cdTxt.setName("cdTxt");

            adTxt= new GTextActor(bitmapFontSkill);
            adTxt.setText("[JC]基础攻击:"+120+"%"+"\n"+"伤害加成:"+2775+"[]"+" "+"[NL](下级 +74)[]");
            adTxt.setSize(200,30);
            adTxt.setFontSzie(15);
            adTxt.setPosition(68,23);
            adTxt.setName("adTxt");

            infoActor = new GTextActor(bitmapFont);
            infoActor.setText("[WHITE]"+"铁甲熊愤怒的吼击，向前方发出冲击波"+"[]");
            infoActor.setSize(210,15);
            infoActor.setFontSzie(14);
            infoActor.setPosition(68,56);
            infoActor.setName("infoActor");

            goldActor = new GTextActor(bitmapFontSkill);
            goldActor.setText("[GD]"+2550+"[]");
            goldActor.setSize(60,15);
            goldActor.setFontSzie(18);
            goldActor.setPosition(307,55);
            goldActor.setName("goldActor");

            addActor(skillName);
            addActor(cdTxt);
            addActor(adTxt);
            addActor(infoActor);
            addActor(gold);
            addActor(goldActor);

            TouchButton button = new TouchButton(Tools.getImage(295),Tools.getImage(296));
            button.setPosition(254,10);
            addActor(button);

            // The tip is added as a child of the button, so it moves with the button and sits at
            // an offset from it.
            tip = new TextureActor(Tools.getImage(298));
            tip.setPosition(70,-5);
            button.addActor(tip);

            button.addListener(new ClickListener(){

                @Override
                public void clicked(InputEvent event, float x, float y) {
                   MS.playButton();
                    // roleId here is the row's own field, which hides the outer one. It stays 0
                    // until setIcon has run for this row.
                    presenter.up(roleId,SkillItem.this.skillId);
                }
            });
        }

        public void setIcon(int roleId,int skillId){
            this.roleId = roleId;
            this.skillId = skillId;
            // The resource index uses skillId - 1, so row 1 maps to index 0.
            iconActor.setRegion(Tools.getImage(A.getSkillResId(roleId,skillId - 1)));
        }

        public void setNL(String name,int level){
            // All rows share one builder, emptied before each use. Its text is copied out with
            // toString before the next row can reuse it.
            builder.delete(0,builder.length());
            builder.append("[SN]").append(name).append(" ").append(level).append("级").append("[]");
            skillName.setText(builder.toString());
        }

        public void setCD(int cd){
            builder.delete(0,builder.length());
            builder.append("[CD]").append(cd).append("秒冷却").append("[]");
            cdTxt.setText(builder.toString());
        }

        public void setAD(int attack,int add,int nl){
            builder.delete(0,builder.length());
            builder.append("[JC]基础攻击:").append(attack).append("%").append("\n");
            builder.append("伤害加成:").append(add).append("[]").append(" ");
            // Four extra spaces separate the damage bonus from the next-level text on the second
            // line.
            builder.append("    ");
            builder.append("[NL](下级 +").append(nl).append(")").append("[]");
            adTxt.setText(builder.toString());
        }

        public void setGD(int gold){
           // Writes the bare number, without the [GD] tag that init used.
           goldActor.setText(""+gold);
        }

        public void setInfo(String info){
            infoActor.setText(info);
        }

        public void tip(boolean can){
            tip.setVisible(can);
        }
    }

    private final String N = "\n";
    private final String COLOR_EDN = "[]";
    private final String S = " ";

    /**
     * A 230 by 230 carousel entry showing a looping Spine animation for character id.
     */
    public class RoleBoy extends Group{
        int id;
        public RoleBoy(int id){
            this.id = id;
            setSize(230, 230);
            SpineActor relo = new SpineActor(A.reloAnimationName(id));
            relo.setAnimation(0, "animation", true);
            relo.setScale(0.7f);
            relo.setSize(100,100);
            relo.setPosition(130, 130);
            // Ids 2 and 3 sit at y = 150 and id 4 at y = 140. The others stay at 130.
            if (id == 2) {
                relo.setPosition(130, 150);
            }
            if (id == 3) {
                relo.setPosition(130, 150);
            }
            if (id == 4) {
                relo.setPosition(130, 140);
            }
            addActor(relo);
        }

        public int getId() {
            return id;
        }

        @Override
        public Actor hit(float x, float y, boolean touchable) {
            // This only tests whether the point lies inside 0 to width and 0 to height, and it
            // returns this without asking the children. A touch anywhere in the box therefore
            // reaches the entry itself rather than the Spine actor.
            return  !touchable || getTouchable() == Touchable.enabled
                    ? (x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null)
                    : null;
        }
    }

    /**
     * The instance is created on the first call and the same one is returned afterwards, so its
     * state carries over between openings.
     */
    public static SkillUpUI getSkillUpUI(){
        if(skillUpUI == null){
            skillUpUI = new SkillUpUI();
        }
        return skillUpUI;
    }

    /**
     * Declared after the inner classes but shared by every SkillItem setter as a scratch buffer.
     */
    private StringBuilder builder = new StringBuilder();

}
