// Stand-in for the AndEngine screen capture entity. There is no renderer, so on the frame after
// capture is asked it writes a blank PNG of the asked size to the path and calls back.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {
	private int captureWidth, captureHeight;
	private String filePath;
	private IScreenCaptureCallback callback;

	public void capture(int width, int height, String filePath, IScreenCaptureCallback callback) {
		this.captureWidth = width;
		this.captureHeight = height;
		this.filePath = filePath;
		this.callback = callback;
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		if (callback == null) {
			return;
		}
		IScreenCaptureCallback pending = callback;
		callback = null;
		try (FileOutputStream out = new FileOutputStream(filePath)) {
			Bitmap.createBitmap(captureWidth, captureHeight, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			pending.onScreenCaptureFailed(filePath, e);
			return;
		}
		pending.onScreenCaptured(filePath);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String filePath);

		void onScreenCaptureFailed(String filePath, Exception exception);
	}
}
