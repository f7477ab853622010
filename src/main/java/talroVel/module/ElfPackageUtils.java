/*
 * Static helpers over the installed-package list from PackageManager. One joins every installed
 * package name that starts with an entry of packagePrefixes into a semicolon-separated string. One
 * tests whether an exact package name is installed. One returns a fixed base address that callers
 * finish with an id. Both queries ask PackageManager again on each call, and nothing is cached.
 */
package talroVel.module;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 一些和ElfEngine这套APP框架的包有关系的静态函数
 *
 */
final public class ElfPackageUtils {
    /**
     * 列出所有以这个数组里的内容为开头的包
     */
    private static String[] packagePrefixes = {"com.elf", "com.cylavo", "elf.game"};

    /**
     * The result ends in "id=", so the caller appends the id right after it; MoreActivity appends
     * its own package name.
     */
    public final static String getMoreUrl() {
        final String servicesPath = "https://services.studio.example/";
        return servicesPath + "more.php?id=";
    }

    /**
     * 列出当前系统上已安装的我们公司的所有包，构造一个;分开的串
     *
     * @param context
     * @return
     */
    public static String getElfPackageList(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        boolean isFirst = true;
        String result = "";
        // isFirst puts a separator only between matches. Installed com.elf.a, org.x and elf.game.b
        // give "com.elf.a;elf.game.b", and no match gives an empty string.
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            String packageName = packageInfo.packageName;
            boolean hasPrefix = false;
            for (int j = 0; j < packagePrefixes.length; j++) {
                // This is a plain prefix test, so any name that begins with the same characters
                // matches, even without a following dot.
                if (packageName.startsWith(packagePrefixes[j])) {
                    hasPrefix = true;
                    break;
                }
            }
            if (hasPrefix) {
                if (!isFirst)
                    result += ";";
                else
                    isFirst = false;
                result += packageInfo.packageName;
            }
        }
        return result;
    }

    /**
     * packageName must be non-null, because equals is called on it.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++)
            if (packageName.equals(packageInfos.get(i).packageName))
                return true;
        return false;
    }
}
