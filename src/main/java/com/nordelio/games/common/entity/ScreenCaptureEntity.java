/*
 * Turns the current GL frame into PNG bytes for a callback. capture() only stores the size and
 * callback and raises a pending flag. On the next onManagedDraw, which runs on the GL thread, the
 * pixels are read, flipped and recoloured into a Bitmap, and compressed to PNG. The bytes are
 * handed over once, and then the flag and callback are cleared.
 */
package com.nordelio.games.common.entity;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.StreamUtils;

public class ScreenCaptureEntity extends Entity
{
  private int mWidth;
  private int mHeight;
  private boolean mScreenCapturePending = false;
  private IScreenCaptureCallback mScreenCaptureCallback;
  private byte[] mScreenPicData;

  private static Bitmap capture(int pOffsetX, int pCaptureHeight, int pWidth, int pHeight, GL10 pGL)
  {
    // Room for pHeight + pCaptureHeight rows is read, but only the first pHeight rows are
    // converted.
    int[] pixels = new int[pWidth * (pHeight + pCaptureHeight)];
    int[] bitmap = new int[pWidth * pHeight];

    IntBuffer intBuffer = IntBuffer.wrap(pixels);
    intBuffer.position(0);
    pGL.glReadPixels(pOffsetX, 0, pWidth, pHeight + pCaptureHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);

    // OpenGL rows run bottom-up: flip vertically and swap red/blue
    for (int y = 0; y < pHeight; y++) {
      for (int x = 0; x < pWidth; x++) {
        int pixel = pixels[(y * pWidth + x)];
        int blue = pixel >> 16 & 0xFF;
        int red = pixel << 16 & 0xFF0000;
        // Bottom-up rows are mirrored, so row 0 lands at row pHeight-1. The byte swap turns red
        // read as 0xFF0000FF into ARGB 0xFFFF0000.
        bitmap[((pHeight - y - 1) * pWidth + x)] = (pixel & 0xFF00FF00 | red | blue);
      }
    }

    return Bitmap.createBitmap(bitmap, pWidth, pHeight, Bitmap.Config.ARGB_8888);
  }

  private static byte[] saveCapture(int pOffsetX, int pCaptureHeight, int pWidth, int pHeight, GL10 pGL)
  {
    Bitmap bitmap = capture(pOffsetX, pCaptureHeight, pWidth, pHeight, pGL);

    byte[] bs = null;
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
      bs = baos.toByteArray();
      StreamUtils.closeStream(baos);
    }
    catch (Exception e) {
      Debug.e("Error read the Bitmap data.", e);
    }
    // This is null if compression threw, and the callback then receives null.
    return bs;
  }

  private static byte[] saveCapture(int pWidth, int pHeight, GL10 pGL)
  {
    return saveCapture(0, 0, pWidth, pHeight, pGL);
  }

  /**
   * A second call before the next draw replaces the size and callback of the first.
   */
  public void capture(int pWidth, int pHeight, IScreenCaptureCallback pScreenCaptureCallback)
  {
    this.mWidth = pWidth;
    this.mHeight = pHeight;
    this.mScreenCaptureCallback = pScreenCaptureCallback;

    this.mScreenCapturePending = true;
  }

  @Override
  protected void onManagedDraw(GL10 pGL, Camera pCamera)
  {
    if (this.mScreenCapturePending) {
      this.mScreenPicData = saveCapture(this.mWidth, this.mHeight, pGL);
      this.mScreenCaptureCallback.onScreenCaptured(this.mScreenPicData);

      this.mScreenCapturePending = false;
      // Dropping the callback makes each request fire only once; another capture() call is needed
      // for the next shot.
      this.mScreenCaptureCallback = null;
    }
  }

  @Override
  protected void onManagedUpdate(float pSecondsElapsed)
  {
  }

  @Override
  public void reset()
  {
  }

  public interface IScreenCaptureCallback
  {
    void onScreenCaptured(byte[] pScreenPicData);
  }
}
