/*
 * Loads table files into arrays of Entity subclasses: the file is read whole into bytes, decoded
 * as UTF-8 and split into lines, and each line is passed to the class's public String constructor.
 */
package com.selrelio.database;

import com.selrelio.AssetManger.GAssetsManager;
import com.sg.garrobex.entity.Entity;
import com.norsatia.pak.PAK_ASSETS;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

public class LoadDataBase {

	/**
	 * Copies the stream in 1024-byte chunks and closes it; on any exception it prints the trace
	 * and returns null.
	 */
	public static byte[] file2Bytes(InputStream inputStream) {
		byte[] buffer = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int n;
			while ((n = inputStream.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			inputStream.close();
			bos.close();
			buffer = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return buffer;
	}

	public static <T extends Entity> T[] getData(Class<T> clazz, int id) {
		return getData(clazz, "database/" + PAK_ASSETS.DATABASE_NAME[id]);
	}

	public static <T extends Entity> T[] getData(Class<T> clazz, String url) {
		T[] ts = null;
		byte[] ss = file2Bytes(GAssetsManager.reolver.resolve(url).read());
		try {
			String str = new String(ss, "UTF-8");
			// split drops trailing empty strings, so a final newline adds no entity; a carriage
			// return before it stays in the line.
			String[] strs = str.split("\n");
			ts = (T[]) Array.newInstance(clazz, strs.length);
			Constructor<T> constructor = clazz.getConstructor(String.class);
			for (int i = 0; i < strs.length; i++) {
				ts[i] = constructor.newInstance(strs[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ts = null;
		}

		return ts;
	}

}
