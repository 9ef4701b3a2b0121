/*
 * Holds a 25-byte value behind the zzi interface for equality checks: the constructor checks the
 * length and caches the array's hash, zzb hands out getBytes through ObjectWrapper, and equals
 * compares hash codes first, then the unwrapped bytes, treating a RemoteException as not equal.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzi;
import com.google.android.gms.common.internal.zzj;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class ByteArrayWrapper extends zzj {

    public int hash;

	public ByteArrayWrapper(byte[] bytes)
	{
		Preconditions.checkArgument(bytes.length == 25);
		// hashCode and zzc both return this cached value, computed once from the constructor's
		// array.
		hash = Arrays.hashCode(bytes);
	}

	public static byte[] getLatin1Bytes(String value) {
		try {
			return value.getBytes("ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			// ISO-8859-1 is a charset every Java platform must support, so this branch is not
			// expected to run.
			throw new AssertionError(e);
		}
	}

	public abstract byte[] getBytes();

	@Override
	public final IRemoteService zzb() {
		return ObjectWrapper.wrap(getBytes());
	}

	@Override
	public final int zzc() {
		return hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof zzi)) {
			return false;
		}
		try {
			zzi other = (zzi) obj;
			if (other.zzc() != hashCode()) {
				return false;
			}
			IRemoteService wrapped = other.zzb();
			if (wrapped == null) {
				return false;
			}
			byte[] otherBytes = (byte[]) ObjectWrapper.unwrap(wrapped);
			if (Arrays.equals(getBytes(), otherBytes)) {
				return true;
			}
			return false;
		} catch (RemoteException e) {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return hash;
	}
}
