/*
 * Caches bitmaps decoded from drawable resources, keyed by resource id, with least-recently-used
 * eviction bounded by an estimated byte total. On a miss, loadBitmap reads only the image bounds,
 * evicts from the tail of recentKeys, then decodes and stores an immutable ARGB_8888 copy; on a
 * hit it just moves the id to the front.
 */
package talroVel.basic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 图片缓存
 */
public final class BitmapCache {
	
	/**
	 * 限制缓存的图片大小
	 */
	private static final int sizeLimit = 8192 * 1024;
	private static HashMap<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();
	private static LinkedList<Integer> recentKeys = new LinkedList<Integer>();
	private static int cacheSize = 0;
	
	private static synchronized Bitmap loadBitmap(Resources resources, int id) {
		Bitmap bitmap = cache.get(id);
		if (bitmap == null) {
			TypedValue value = new TypedValue();
			resources.getValue(id, value, true);

			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			opts.inTargetDensity = value.density;
			BitmapFactory.decodeResource(resources, id, opts);
			int bytes = opts.outHeight * opts.outWidth * 4;

			// 淘汰最久未使用的图片，直到有足够空间
			while (cacheSize + bytes * 2 >= sizeLimit && !recentKeys.isEmpty()) {
				// Room is demanded for twice the new image: a 512x512 image (1,048,576 bytes)
				// evicts until the total is under 6,291,456 of the 8,388,608-byte limit.
				int key = recentKeys.getLast();
				recentKeys.removeLast();
				Bitmap old = cache.get(key);
				cacheSize -= old.getWidth() * old.getHeight() * 4;
				old.recycle();
				cache.remove(key);
			}
			cacheSize += bytes;
			
			opts.inJustDecodeBounds = false;
			Bitmap image = BitmapFactory.decodeResource(resources, id, opts);
			bitmap = image.copy(Bitmap.Config.ARGB_8888, false);
			image.recycle();
			cache.put(id, bitmap);
		} else {
			// Boxing picks remove(Object), not remove(int index).
			recentKeys.remove(new Integer(id));
		}
		recentKeys.addFirst(id);
		return bitmap;
	}

	/**
	 * 返回匹配给定id的图片
	 * @param game 游戏对象
	 * @param id 图片对应的数字标识
	 * @return 图片
	 */
	public static Bitmap getBitmap(BasicGame game, int id) {
		return loadBitmap(game.getResources(), id);
	}
}
