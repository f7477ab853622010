/*
 * Saves and loads one Java-serialized object per class under the app's data directory, at a path
 * built from the package name and the class's full name. save names the file after the object's
 * runtime class and load after the requested type, so an object read back uses the same class it
 * was saved as. Every failure is printed, not thrown.
 */
package talroVel.basic;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public final class SaveStore {
	
	/**
	 * If no object can be read, a fresh instance is made with the type's no-argument constructor;
	 * if that also fails, null is returned.
	 */
	public static Object load(Context context, Class type) {
		String path = new StringBuilder("data/data/")
				.append(context.getPackageName()).append("/")
				.append(type.getName())
				.toString();
		Object load = readObject(path);
		if (load == null) {
			try {
				load = type.newInstance();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		}
		return load;
	}
	
	private static Object readObject(String path) {
		// read the file
		Object result = null;
		
		FileInputStream dataFile = null;
		try {
			// A missing file is expected on first run; its stack trace is printed and null is
			// returned.
			dataFile = new FileInputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		if (dataFile != null) {
			// The try-with-resources closes the file stream even when reading fails.
			try (FileInputStream input = dataFile) {
				ObjectInputStream in = new ObjectInputStream(input);
				try {
					result = in.readObject();
					in.close();
				} catch (OptionalDataException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	/**
	 * The object must be Serializable; otherwise writeObject throws an IOException, which is
	 * printed and nothing is stored.
	 */
	public static void save(Context context, Object object) {
		String path = new StringBuilder("data/data/")
				.append(context.getPackageName()).append("/")
				.append(object.getClass().getName())
				.toString();

		// write the data
		FileOutputStream dataFile = null;
		try {
			dataFile = new FileOutputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		if (dataFile != null) {
			try (FileOutputStream output = dataFile) {
				ObjectOutputStream out = new ObjectOutputStream(output);
				out.writeObject(object);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
