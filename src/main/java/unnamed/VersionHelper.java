package unnamed;

public final class VersionHelper {

	/** Returns null when the version class is missing at runtime. */
	public static String getVersionName() {
		String versionName = null;

		try {
			// NoClassDefFoundError is an Error, so it has to be caught by name.
			versionName = kotlin.KotlinVersion.CURRENT.toString();
		} catch (NoClassDefFoundError ignored) {
		}

		return versionName;
	}
}
