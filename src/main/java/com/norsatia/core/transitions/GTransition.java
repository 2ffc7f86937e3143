package com.norsatia.core.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

//画面转换,自行扩展
public abstract class GTransition {

    /**
     * Length in seconds, counted with frame delta; zero ends the switch on its first frame.
     */
    public float duration;

    /**
     * @param batch         把上下两个界面draw出来并实现转换效果即可
     * @param currTexture   当前的界面的纹理
     * @param nextTexture   下一个界面的纹理
     * @param alpha         传值时间比,范围是0~1
     */
    public abstract void render(Batch batch, Texture currTexture, Texture nextTexture, float alpha);
}
