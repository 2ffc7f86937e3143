/*
 * Base for the config readers: each load variant parses XML from a different source with libGDX
 * XmlReader, passes the root Element to the subclass's read, and returns this reader so a call
 * like new TaskXmlReader().load(path) can be chained. Any exception from parsing or from read is
 * logged and turns the result into null, while whatever read stored before failing stays in the
 * reader's maps.
 */
package com.norsatia.gameLogic.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;
import com.selrelio.AssetManger.GAssetsManager;

import java.io.InputStream;

public abstract class GXmlReader extends XmlReader {

	public GXmlReader() {
		super();
	}

	/**
	 * Resolves the path through GAssetsManager.reolver; callers must check the result for null.
	 */
	public GXmlReader load(String path) {
		GXmlReader xmlReader = this;
		try {
			Element root = parse(GAssetsManager.reolver.resolve(path));
			read(root);
		} catch (Exception e) {
			Gdx.app.debug("GDX", "GXmlReader.load() " + e.getMessage());
			e.printStackTrace();
			xmlReader = null;
		}
		return xmlReader;
	}

    public GXmlReader load(FileHandle file) {
        GXmlReader xmlReader = this;
        try {
            Element root = parse(file);
            read(root);
        } catch (Exception e) {
            Gdx.app.debug("GDX", "GXmlReader.load()" + e.getMessage());
            e.printStackTrace();
            xmlReader =  null;
        }
        return xmlReader;
    }

    public GXmlReader loadAsString(String xml) {
        GXmlReader xmlReader = this;
        try {
            Element root = parse(xml);
            read(root);
        } catch (Exception e) {
            Gdx.app.debug("GDX", "GXmlReader.loadAsString()" + e.getMessage());
            e.printStackTrace();
            xmlReader = null;
        }
        return xmlReader;
    }

    /**
     * Reads from the classpath through getStream; unlike the other variants it logs the message
     * but prints no stack trace.
     */
    public GXmlReader loadAsAsset(String assetPath) {
        GXmlReader xmlReader = this;
        try {
            Element root = parse(getStream(assetPath));
            read(root);
        } catch (Exception e) {
            Gdx.app.debug("GDX", "GXmlReader.loadAsAsset()" + e.getMessage());
            xmlReader = null;
        }
        return xmlReader;
    }


    public abstract void read(Element root) throws Exception;

    /**
     * Adds a leading '/' so that Class.getResourceAsStream resolves from the classpath root
     * instead of relative to this class's package. For example, "data/ai.xml" becomes "/data/ai.xml".
     * An empty path throws on charAt(0).
     */
    public static InputStream getStream(String path) {
		String path1 = path;
		if (path1.charAt(0) != '/') {
			path1 = "/" + path1;
		}
		// Class.getResourceAsStream returns null when no resource matches the path.
		return GXmlReader.class.getResourceAsStream(path1);
	}
}
