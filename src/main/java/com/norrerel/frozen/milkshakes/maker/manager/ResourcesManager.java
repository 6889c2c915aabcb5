/*
 * Process-wide holder of the engine, activity, camera and vertex buffer manager, and loader for
 * textures, sounds, music and fonts. prepareManager must run before any loader, because every
 * loader reads the stored activity or engine, and SceneManager reads the engine once when it is
 * first created. The packed-sheet loaders share getTexturePack, which reads a sheet description
 * from the assets and uploads its texture, and then pick regions from the pack's library by index.
 * The single-image and tiled loaders each create and load a new bitmap atlas on every call.
 */
package com.norrerel.frozen.milkshakes.maker.manager;

import com.norrerel.frozen.milkshakes.maker.Game;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ResourcesManager {
	/**
	 * These four are null until prepareManager or the setters store them.
	 */
	private Engine engine;
	private Game activity;
	private Camera camera;
	private VertexBufferObjectManager vbom;	

	/**
	 * Shared instance, created on the first getInstance call.
	 */
	private static ResourcesManager INSTANCE;

	/**
	 * Each call goes through getInstance, which creates the instance if needed, and a later call
	 * overwrites all four stored values.
	 */
	public static void prepareManager(Engine engine, Game activity, Camera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().setCamera(camera);
		getInstance().setVbom(vbom);
	}

	/**
	 * Returns null if prepareManager has not run yet.
	 */
	public Engine getGameEngine() {
		return ResourcesManager.getInstance().engine;
	}

	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static ResourcesManager getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new ResourcesManager();
		}
		return INSTANCE;
	}
	/**
	 * Builds a tiled region whose tiles are regions of one packed sheet, all sharing that sheet's
	 * texture. With allOrNot 0, tile i is the region whose index is sprites[i], so sprites {3,1}
	 * gives a two-tile region with region 3 first. A nonzero allOrNot ignores sprites entirely,
	 * which is why MenuScene passes a dummy array with 6. A negative allOrNot throws
	 * NegativeArraySizeException.
	 */
	public TiledTextureRegion getAnimatedRegion(String absolutePath,String texturePakerXml ,int sprites[],int allOrNot){
		TexturePackTextureRegionLibrary texturePackLibrary;
		TexturePack texturePack;
		TiledTextureRegion spriteRegion=null;
		texturePack=getTexturePack(absolutePath, texturePakerXml);
		texturePackLibrary=texturePack.getTexturePackTextureRegionLibrary();

		if(allOrNot==0){
			TexturePackerTextureRegion[] spriteWiseTexturePack=new TexturePackerTextureRegion[sprites.length];
			for (int i = 0; i < spriteWiseTexturePack.length; i++) {
				spriteWiseTexturePack[i]=texturePackLibrary.get(sprites[i]);
			}
			spriteRegion=new TiledTextureRegion(texturePack.getTexture(), spriteWiseTexturePack);
		}else{
			// take the first allOrNot regions of the pack in order
			TexturePackerTextureRegion[] spriteWiseTexturePack=new TexturePackerTextureRegion[allOrNot];
			for (int i = 0; i <spriteWiseTexturePack.length; i++) {
				spriteWiseTexturePack[i]=texturePackLibrary.get(i);
			}
			spriteRegion=new TiledTextureRegion(texturePack.getTexture(), spriteWiseTexturePack);
		}
		return spriteRegion;
	}

	/**
	 * Uses absolutePath as the asset folder for the sheet image and xmlName as the asset holding
	 * the sheet description. Any exception is printed and null is returned.
	 */
	private TexturePack getTexturePack(String absolutePath,String xmlName){
		TexturePack texturePack=null;
		TexturePackLoader texturePackLoader;
		try {
			texturePackLoader=new TexturePackLoader(this.activity.getTextureManager(),absolutePath);
			texturePack=texturePackLoader.loadFromAsset(activity.getAssets(), xmlName);
			// Hands the texture to the texture manager, so regions taken from the pack refer to a
			// loaded texture.
			texturePack.loadTexture();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return texturePack;
	}

	/**
	 * Returns one region per id, in the order of imgIds; a repeated id yields the same region
	 * twice. An empty imgIds gives an empty array, but the sheet's texture is still loaded.
	 */
	public TextureRegion[] loadResource(String absolutePath,String texturePakerXml,int  imgIds[] ){
		TextureRegion[] tmpTextureRegion;
		TexturePackTextureRegionLibrary texturePackLibrary;
		TexturePack texturePack;
		texturePack=getTexturePack(absolutePath, texturePakerXml);
		texturePackLibrary=texturePack.getTexturePackTextureRegionLibrary();
		tmpTextureRegion=new TextureRegion[imgIds.length];
		for (int i = 0; i < tmpTextureRegion.length; i++) {
			tmpTextureRegion[i]=texturePackLibrary.get(imgIds[i]);
		}
		return tmpTextureRegion;
	}

	/**
	 * Takes regions 0 to totalCount-1 in pack order; a totalCount of 0 gives an empty array after
	 * loading the texture.
	 */
	public TextureRegion[] loadEntireResource(String absolutePath,String texturePakerXml,int totalCount ){
		TextureRegion[] tmpTextureRegion;
		TexturePackTextureRegionLibrary texturePackLibrary;
		TexturePack texturePack;
		texturePack=getTexturePack(absolutePath, texturePakerXml);
		texturePackLibrary=texturePack.getTexturePackTextureRegionLibrary();
		tmpTextureRegion=new TextureRegion[totalCount];
		for (int i = 0; i < tmpTextureRegion.length; i++) {
			tmpTextureRegion[i]=texturePackLibrary.get(i);
		}
		return tmpTextureRegion;
	}

	/**
	 * Returns one Music per name, in argument order. If one file throws an IOException, the loop
	 * stops, so that slot and every later slot stay null while earlier slots are kept.
	 */
	public Music[] loadMusicResource(String... musicFile){
		// The base path is static on MusicFactory, so it also applies to any later MusicFactory
		// call made elsewhere.
		MusicFactory.setAssetBasePath("mfx/");
		Music[] music =new Music[musicFile.length];
		try {
			for (int i = 0; i < music.length; i++) {
				music[i]= MusicFactory.createMusicFromAsset(this.activity.getMusicManager(), this.activity, musicFile[i]);
			}		
		} catch (IOException e) {
			e.printStackTrace();
		}
		return music;
	}

	/**
	 * Behaves like loadMusicResource, including the null slots left after a failed file, but
	 * creates Sound objects through the activity's sound manager.
	 */
	public Sound[] loadSoundResource(String... soundFile){
		SoundFactory.setAssetBasePath("mfx/");
		Sound[] sound =new Sound[soundFile.length];
		try {
			for (int i = 0; i < sound.length; i++) {
				sound[i]= SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity, soundFile[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sound;
	}

	/**
	 * Creates and loads a new atlas on every call. The atlas must be large enough for the image,
	 * which is placed at its top-left corner.
	 */
	public TextureRegion getSimpleRegion(int width,int height,String fileName){
		BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.engine.getTextureManager().loadTexture(commonAtlas);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonAtlas, this.activity, fileName, 0, 0);
	}

	/**
	 * Splits the image into col columns and row rows of equal tiles, so col 4 and row 2 give 8
	 * tiles. The atlas size rules of getSimpleRegion apply here too.
	 */
	public TiledTextureRegion getTiledRegion(int width,int height,String fileName,int col,int row){
		BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(commonTiledTextureAtlas, this.activity, fileName, 0, 0,col, row);
	}

	/**
	 * Glyphs are rendered antialiased and black into a 512×512 texture. The point size is the
	 * activity's getSize("w", fontSizeTobeSelected). load() uploads the font before it is
	 * returned.
	 */
	public Font loadFont(String selectedFont,float fontSizeTobeSelected){
		Font mFont;
		mFont=FontFactory.createFromAsset(this.activity.getEngine().getFontManager(), this.activity.getEngine().getTextureManager(), 512, 512,TextureOptions.BILINEAR,this.activity.getAssets(), selectedFont, this.activity.getSize("w", fontSizeTobeSelected), true, Color.BLACK_ARGB_PACKED_INT);
		mFont.load();
		return mFont;
	}

	/**
	 * @return the camera
	 */
	public Camera getCamera() {
		return camera;
	}

	/**
	 * @param camera the camera to set
	 */
	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	/**
	 * @return the vbom
	 */
	public VertexBufferObjectManager getVbom() {
		return vbom;
	}

	/**
	 * @param vbom the vbom to set
	 */
	public void setVbom(VertexBufferObjectManager vbom) {
		this.vbom = vbom;
	}

}
