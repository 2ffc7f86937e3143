/*
 * Saves and loads numbered records as local files named by a fixed prefix plus the id. Callers
 * supply a RecordReader or RecordWriter that does the actual field I/O. loadTxt reads a whole
 * resource obtained through GRes and decodes it as UTF-8.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GRecord {

	private static final String RECORD_NAME = "sg_game_act_";

	/**
	 * A missing file returns without calling the reader, so whatever state the reader would fill
	 * is left untouched.
	 */
	public static void readRecord(int recordID, RecordReader reader) {

		String name = RECORD_NAME + recordID;
		FileHandle file = Gdx.files.local(name);
		if (!file.exists()) {
			File f = new File(Gdx.files.getLocalStoragePath(), name);
			new FileHandle(f);
			return;
		}
		DataInputStream dis = new DataInputStream(file.read());
		try {
			reader.read(dis);
			dis.close();
		} catch (IOException e) {
			System.out.println("read record: " + recordID + " error !");
			e.printStackTrace();
		}
	}

	public static void writeRecord(int recordID, RecordWriter writer) {

		FileHandle file = Gdx.files.local(RECORD_NAME + recordID);
		// write(false) replaces any existing record rather than appending to it.
		DataOutputStream dos = new DataOutputStream(file.write(false));
		try {
			writer.write(dos);
			dos.close();
		} catch (IOException e) {
			System.out.println("write record: " + recordID + " error !");
			e.printStackTrace();
		}
	}

	public interface RecordReader {
		public void read(DataInputStream dis) throws IOException;
	}

	public interface RecordWriter {
		public void write(DataOutputStream dos) throws IOException;
	}

	/**
	 * Returns null if GRes yields no stream or if reading or decoding fails.
	 */
	public static String loadTxt(String name) {

		String strReturn = null;
		InputStream is = GRes.getInputStream(name);
		if (is != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			byte[] buffer = new byte[2 * 1024];
			try {
				int len;
				// Copies the stream in 2 KB chunks until read reports the end.
				while ((len = is.read(buffer)) > 0) {
					dos.write(buffer, 0, len);
				}
				strReturn = new String(baos.toByteArray(), "UTF-8");
				dos.close();
				baos.close();
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return strReturn;
	}
}
