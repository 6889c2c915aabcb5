// Stand-in for the texture packer extension's loader: reads a pack's XML, in TexturePacker's
// AndEngine format, from the assets into a texture of the sheet's size and its regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final TextureManager textureManager;
	private final String assetBasePath;

	public TexturePackLoader(TextureManager textureManager, String assetBasePath) {
		this.textureManager = textureManager;
		this.assetBasePath = assetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager assetManager, String assetPath) throws Exception {
		Element texture;
		try (InputStream in = assetManager.open(assetBasePath + assetPath)) {
			texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		// Only the sheet size and region bounds are read here; AndEngine's loader also loads the
		// sheet image that the XML names.
		Texture sheet = new Texture(textureManager, intOf(texture, "width"), intOf(texture, "height"));
		TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		NodeList regions = texture.getElementsByTagName("textureregion");
		for (int i = 0; i < regions.getLength(); i++) {
			Element region = (Element) regions.item(i);
			library.put(new TexturePackerTextureRegion(sheet, intOf(region, "id"), intOf(region, "x"),
					intOf(region, "y"), intOf(region, "width"), intOf(region, "height")));
		}
		return new TexturePack(sheet, library);
	}

	private static int intOf(Element element, String attribute) {
		return Integer.parseInt(element.getAttribute(attribute));
	}
}
