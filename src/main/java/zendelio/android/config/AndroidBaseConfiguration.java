/*
 * Holds the Android analysis settings as static fields and builds the output folder layout from
 * them. getApkPath joins the APK base path and name. initPath must run after APK_NAME is set. It
 * places a per-APK folder under the output base path, then creates or empties that folder and its
 * error and symbolic-path subfolders.
 */
package zendelio.android.config;

import java.io.File;

import zendelio.config.BaseConfiguration;

public class AndroidBaseConfiguration {
	public static String APK_BASE_PATH;
	public static String APK_NAME;
	public static String CONFIGURE_FILE = null;
	public static String ANDROID_PLATFORM_PATH = null;
	
	public static String getApkPath() {
		return APK_BASE_PATH + File.separator + APK_NAME;
	}
		
	public static void initPath() {
		// create output folder(if it doesn't exist)
		File outputFolder = new File(BaseConfiguration.OUTPUT_BASE_PATH);
		if (!outputFolder.exists()) {
			outputFolder.mkdir();
		}
		
		// Drops the last extension. For example, with OUTPUT_BASE_PATH "out" and APK_NAME
		// "test.apk", the path becomes "out/test"; a name with no dot is used whole.
		int extensionIndex = APK_NAME.lastIndexOf(".");
		BaseConfiguration.OUTPUT_BASE_PATH += File.separator + (extensionIndex < 0 ? APK_NAME : APK_NAME.substring(0, extensionIndex));
		initFileFolder(new File(BaseConfiguration.OUTPUT_BASE_PATH));
		
		File resultFolder = new File("./output/");
		if (!resultFolder.exists()) {
			resultFolder.mkdir();
		}
		
		// create other folder under output folder
		BaseConfiguration.ERROR_FOLDER = BaseConfiguration.OUTPUT_BASE_PATH + File.separator + BaseConfiguration.ERROR_FOLDER;
		BaseConfiguration.SYMBOLIC_PATH_FOLDER = BaseConfiguration.OUTPUT_BASE_PATH + File.separator + BaseConfiguration.SYMBOLIC_PATH_FOLDER;
		
		initFileFolder(new File(BaseConfiguration.ERROR_FOLDER));
		initFileFolder(new File(BaseConfiguration.SYMBOLIC_PATH_FOLDER));
	}
	
	/**
	 * Deletes each entry listed directly in an existing folder, or creates the folder with any
	 * missing parents.
	 */
	private static void initFileFolder(File fileFolder) {
		// clean output first
		if (fileFolder.exists()) {
			for (String fileName : fileFolder.list()) {
				new File(fileFolder + File.separator + fileName).delete();
			}
		} else {
			fileFolder.mkdirs();
		}
	}
}
