/*
 * Singleton that supplies the promotion AppInfo for this app. If getAppInfo has no remembered
 * result, it fetches JSON for the package name, downloads the icon and screenshot, and on success
 * writes the JSON and both images to three files in the app's data directory. If the fetch fails,
 * it rebuilds the info from those files. One lock serializes this work, so the prefetch thread and
 * a later caller share a single fetch.
 */
package talroVel.module.promote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得网络上的应用数据的辅助类,获得一个应用程序的应用程序信息包括名字，
 * 版本号，描述内容，图标，推广用的截图类别等信息
 * 
 */
public final class PromoteLoader {
	/**
	 * Created lazily in the synchronized getInstance; only the context from the first caller is
	 * kept.
	 */
	private static PromoteLoader instance = null;
	private Object lock = new Object();
	/**
	 * Stays null when both the network and the cache fail, so each later getAppInfo call tries
	 * again.
	 */
	private AppInfo appInfo = null;
	private String promoteFilePath; // 保存在本地的应用信息的文件路径
	private String iconFilePath; // 保存的应用图标文件路径
	private String promoteImageFilePath; // 保存的应用截图文件路径
	private Context context;// 决定包目录的东西，用于确定文件存储的地方

	private PromoteLoader(Context context) {
		this.context = context;
		promoteFilePath = "data/data/" + this.context.getPackageName()
				+ "/promote.dat";
		iconFilePath = "data/data/" + this.context.getPackageName()
				+ "/icon.png";
		promoteImageFilePath = "data/data/" + this.context.getPackageName()
				+ "/promoteImage.png";
	}
	// ----------------------基本的初始化以及其他---------------------------------------

	/**
	 * 从输入流解析出一个AppInfo，图标或截图的流为null时从网络加载
	 * 
	 * @param appInfoStream
	 * @param iconStream
	 * @param promoteImageStream
	 * @return
	 */
	private static AppInfo parseAppInfo(InputStream appInfoStream,
			InputStream iconStream, InputStream promoteImageStream) {
		AppInfo appInfo;
		try {
			BufferedReader appInfoReader = new BufferedReader(
					new InputStreamReader(appInfoStream));

			// A JSON syntax error, or any failure outside the image downloads, is caught by the
			// outer catch and makes the result null.
			JSONObject root = new JSONObject(readAll(appInfoReader));
			// optString never returns null: a missing key gives an empty string, and a JSON null
			// gives the text "null", which PromoteView treats as no app to promote.
			String id = root.optString("id");
			String name = root.optString("name");
			String appType = root.optString("appType");
			String description = root.optString("description");
			String iconName = root.optString("iconName");
			String promoteImageName = root.optString("promoteImageName");
			String latestVersion = root.optString("latestVersion");
			// A missing price gives NaN.
			double price = root.optDouble("price");
			String url = "market://details?id=" + id;

			// 加载图标，先从本地加载如果本地没有就从网络加载
			Bitmap appIcon;
			// The download path is the service base, then the id with dots turned into slashes,
			// then the file name; id a.b.c with icon i.png gives a/b/c/i.png.
			if (iconStream == null)
				try (InputStream iconDownload = new URL(
						"http://services.studio.example/"
								+ id.replace('.', '/') + "/" + iconName)
						.openStream()) {
					// A failed download, or data that is not an image, leaves this image null
					// without failing the whole parse.
					appIcon = BitmapFactory.decodeStream(iconDownload);
				} catch (Exception e) {
					e.printStackTrace();
					appIcon = null;
				}
			else
				appIcon = BitmapFactory.decodeStream(iconStream);
			// 加载配图，先从本地加载如果本地没有就从网络加载
			Bitmap promoteImage;
			if (promoteImageStream == null)
				try (InputStream imageDownload = new URL(
						"http://services.studio.example/"
								+ id.replace('.', '/') + "/"
								+ promoteImageName).openStream()) {
					promoteImage = BitmapFactory.decodeStream(imageDownload);
				} catch (Exception e) {
					e.printStackTrace();
					promoteImage = null;
				}
			else
				promoteImage = BitmapFactory.decodeStream(promoteImageStream);
			appInfo = new AppInfo(id, name, appType, description, iconName,
					promoteImageName, latestVersion, price, appIcon,
					promoteImage, url);
		} catch (Exception e) {
			appInfo = null;
			e.printStackTrace();
		}
		return appInfo;
	}

	/**
	 * 从网络加载应用程序信息
	 * 
	 * @param appId
	 * 
	 * @return
	 */
	private static AppInfo fetchAppInfo(String appId) {
		AppInfo appInfo;
		final String servicesPath = "http://services.studio.example/";
		// No local streams are passed, so parseAppInfo downloads both images.
		try (InputStream appInfoStream = new URL(servicesPath + "/promote.php?"
				+ "appid=" + appId).openStream()) {
			appInfo = parseAppInfo(appInfoStream, null, null);
		} catch (Exception e) {
			appInfo = null;
			e.printStackTrace();
		}
		return appInfo;
	}

	/**
	 * 读取一个Buffered Reader的所有数据
	 * 
	 * @throws IOException
	 */
	private static String readAll(BufferedReader appInfoReader)
			throws IOException {
		StringBuilder sb = new StringBuilder();
		String temp = null;
		// readLine drops line breaks, so the lines are joined with nothing between them; JSON
		// whitespace makes this leave the parse unchanged.
		while ((temp = appInfoReader.readLine()) != null)
			sb.append(temp);
		return sb.toString();
	}

	/**
	 * 预先在后台获得推广数据
	 * 
	 * @param context
	 */
	public static void prefetch(Context context) {
		// Each call starts a new thread, and a getAppInfo call made in the meantime waits on the
		// lock until the fetch ends.
		Runnable prefetchTask = new PromoteFetchTask(context);
		(new Thread(prefetchTask)).start();
	}

	/**
	 * 读取缓存里面的app信息
	 */
	private AppInfo loadCachedAppInfo() {
		AppInfo appInfo;
		// All three files must open. If any is missing, the FileNotFoundException makes the result
		// null, and the non-null streams keep parseAppInfo off the network.
		try (FileInputStream appInfoStream = new FileInputStream(promoteFilePath);
				FileInputStream iconStream = new FileInputStream(iconFilePath);
				FileInputStream promoteImageStream = new FileInputStream(
						promoteImageFilePath)) {
			appInfo = parseAppInfo(appInfoStream, iconStream, promoteImageStream);
		} catch (IOException e) {
			appInfo = null;
			e.printStackTrace();
		}
		return appInfo;
	}
	// ------------------------------对外的接口-------------------------------------

	/**
	 * 获得单例
	 * 
	 * @param context
	 * @return
	 */
	public static synchronized PromoteLoader getInstance(Context context) {
		if (instance == null)
			instance = new PromoteLoader(context);
		return instance;
	}

	/**
	 * 获得app信息，如果有的话<br>
	 * 
	 * @return
	 */
	public final AppInfo getAppInfo() {
		synchronized (lock) {
			if (appInfo != null)
				return appInfo; // 有现成的就直接返回现成的
			// The network is tried first even when cache files exist, so the cache is used only
			// when the fetch fails.
			appInfo = fetchAppInfo(context.getPackageName());
			// 首先联网下载app信息，下来了更新一下缓存里面的app信息
			if (appInfo == null) {
				appInfo = loadCachedAppInfo();
			} else {
				// 联网下载下来了就把代表文件存起来
				AppInfo appInfo = this.appInfo;

				// Writes the same keys that parseAppInfo reads, so loadCachedAppInfo can parse the
				// file back. url is left out because parsing rebuilds it from the id.
				final JSONObject root = new JSONObject();
				try {
					root.put("id", appInfo.getId());
					root.put("name", appInfo.getName());
					root.put("appType", appInfo.getAppType());
					root.put("description", appInfo.getDescription());
					root.put("iconName", appInfo.getIconName());
					root.put("promoteImageName",
							appInfo.getPromoteImageName());
					root.put("latestVersion", appInfo.getLatestVersion());
					root.put("price", appInfo.getPrice());

					try (BufferedWriter appInfoWriter = new BufferedWriter(
							new OutputStreamWriter(new FileOutputStream(
									promoteFilePath)))) {
						appInfoWriter.write(root.toString());
						appInfoWriter.close();

						// An image file is written only when that image was downloaded, and
						// without it a later cache load fails as a whole.
						if (appInfo.getIcon() != null)
							try (FileOutputStream iconFile = new FileOutputStream(iconFilePath)) {
								appInfo.getIcon().compress(Bitmap.CompressFormat.PNG,
										90, iconFile);
							}

						if (appInfo.getPromoteImage() != null)
							try (FileOutputStream promoteImageFile = new FileOutputStream(
									promoteImageFilePath)) {
								appInfo.getPromoteImage().compress(
										Bitmap.CompressFormat.PNG, 90, promoteImageFile);
							}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// 不管以没有以前存起来的缓存文件那好歹我也把appInfo存上了
			return appInfo;
		}
	}
}
