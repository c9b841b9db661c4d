/*
 * Writes one object by Java serialisation through GZIP, into a byte array or a file, and reads one
 * object back from such bytes; both writers go through the same write method.
 */
package sm.utilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Java serialisation over GZIP, to bytes or to a file.
 */
public class Compressor {

	public byte[] zipToBytes(Serializable o) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The bytes are complete only after write returns, because closing the streams there
		// writes the GZIP trailer.
		write(bytes, o);
		return bytes.toByteArray();
	}

	public Object unzipToObject(byte[] bytes) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new ByteArrayInputStream(bytes)))) {
			return in.readObject();
		}
	}

	public void zipToFile(File file, Serializable o) throws IOException {
		// The try block in write closes this file stream along with the wrappers.
		write(new FileOutputStream(file), o);
	}

	private void write(OutputStream out, Serializable o) throws IOException {
		try (ObjectOutputStream objects = new ObjectOutputStream(new GZIPOutputStream(out))) {
			objects.writeObject(o);
		}
	}
}
