/*
 * Lists the fully qualified names of the classes that sit directly in one package, gathered from
 * every directory and jar on the JVM class path, and Robolectric runs it in place of that
 * ClassUtils method.
 */
package com.evlaza.games.testing;

import android.content.Context;

import java.io.File;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its route tables by scanning the APK's dex files; under Robolectric there is no APK, so
 * this shadow lists the package's classes from the JVM class path instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        // A set, so a class that appears both in a directory and in a jar is listed once.
        Set<String> names = new HashSet<>();
        // Turns "com.a.b" into "com/a/b", which serves both as a subdirectory and as a jar entry
        // prefix.
        String path = packageName.replace('.', '/');
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                String[] children = new File(file, path).list();
                // list() gives null when the class path entry has no such subdirectory, so that
                // entry adds nothing.
                for (int i = 0; children != null && i < children.length; i++) {
                    if (children[i].endsWith(".class")) {
                        // Strips the six characters of ".class", so "Foo$1.class" gives
                        // "com.a.b.Foo$1"; subfolders are not searched.
                        names.add(packageName + "." + children[i].substring(0, children[i].length() - 6));
                    }
                }
            } else if (entry.endsWith(".jar") && file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<java.util.jar.JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // Rejects subpackages: for path "com/a", the entry "com/a/b/C.class" has
                        // another '/' after index 6.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
