/*
 * Opens a file through the shared resolver in GAssetsManager and returns its stream, which the
 * caller must close.
 */
package com.selrelio.tools;

import com.selrelio.AssetManger.GAssetsManager;
import com.norsatia.pak.PAK_ASSETS;

import java.io.InputStream;

/**
 * 文件名称：GameDataInputStream.java
 * <p/>
 * 文件描述：手机默认资源读取
 */
public class GameDataInputStream implements PAK_ASSETS {
	/*
	 *加载本地文件资源
	 */
	public static InputStream loadFile(String filePath) {
		return GAssetsManager.reolver.resolve(filePath).read();

	}

}
