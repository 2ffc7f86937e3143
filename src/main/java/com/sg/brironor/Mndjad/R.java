package com.sg.brironor.Mndjad;

/**自动生成的资源 R.java类*/
public final class R {
	/** 布局文件*/
	public static final class layout {
		public static final int closeview_oppo=0x7f030004;
		public static final int closeview_other=0x7f030005;
		public static final int closeview_vivo=0x7f030006;
		public static final int closeview_xiaomi=0x7f030007;
	}

	/** 控件id*/
	public static final class id {
		public static final int center=0x7f0d0027;
		public static final int close=0x7f0d0024;//关闭按钮
		public static final int down=0x7f0d0023;//全量游戏下载按钮
		public static final int jump=0x7f0d0026;//跳转游戏按钮
		public static final int jump1=0x7f0d0022;//跳转游戏下载按钮
		public static final int jump3=0x7f0d0025;
	}
	
	/** 图片资源*/
	public static final class drawable {
		public static final int chahao=0x7f020007;
		public static final int close=0x7f020009;
		public static final int close01=0x7f02000a;
	}
	
}
