package com.elraro.pictureplayer;

import dalvik.system.BaseDexClassLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * The host's part of a DexClassLoader: on a device it reads the classes of the dex path; here it
 * reads them from the JVM jar at that path, with the app's class loader as parent.
 */
@Implements(BaseDexClassLoader.class)
public class ShadowBaseDexClassLoader {
	private ClassLoader jar;

	@Implementation
	protected void __constructor__(String dexPath, File optimizedDirectory, String librarySearchPath,
			ClassLoader parent) throws MalformedURLException {
		jar = new URLClassLoader(new URL[] {new File(dexPath).toURI().toURL()}, parent);
	}

	@Implementation
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		return jar.loadClass(name);
	}
}
